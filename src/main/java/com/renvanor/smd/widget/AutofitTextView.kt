package com.renvanor.smd.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * Single-line text view that shrinks its text until it fits the view's width, down to
 * MIN_TEXT_SIZE_SP; the text size set in the layout is the largest size used. The fitting is
 * AppCompat's uniform auto-size.
 */
open class AutofitTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        // With one line the text shrinks instead of wrapping.
        maxLines = 1
        // At density scale 2, 8 sp is 16 px; toInt() drops any fraction.
        val minSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, resources.displayMetrics
        ).toInt()
        // The largest size may not be below the smallest one, or AppCompat rejects the range.
        val maxSize = maxOf(textSize.toInt(), minSize + 1)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX
        )
    }

    companion object {
        const val MIN_TEXT_SIZE_SP = 8f
    }
}
