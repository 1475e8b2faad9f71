/*
 * AppCompatEditText that reads a font file name from the CustomTextView styleable and, outside the
 * layout editor, sets the typeface loaded from the "fonts/" assets folder.
 */
package com.renvanor.smd.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import com.renvanor.smd.R

class CustomEditText : androidx.appcompat.widget.AppCompatEditText {
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    ) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs
    ) {
        // Edit mode is checked here and again inside init, so the preview never loads assets. The
        // null attrs passed by the one-argument constructor makes init do nothing.
        if (!isInEditMode) init(attrs)
    }

    constructor(context: Context?) : super(context!!) {
        init(null)
    }

    fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val a: TypedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.CustomTextView
            )
            val typefaceString = a.getString(
                0
            )
            if (typefaceString != null && !isInEditMode) {
                typeface = Typeface.createFromAsset(
                    context.assets,
                    "fonts/$typefaceString"
                )
            }
            a.recycle()
        }
    }
}
