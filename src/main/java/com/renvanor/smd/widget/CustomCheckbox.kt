/*
 * AppCompatCheckBox that sets its typeface from a font named by the first CustomTextView styleable
 * attribute, loaded from the "fonts/" assets folder.
 */
package com.renvanor.smd.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.renvanor.smd.R

class CustomCheckbox: AppCompatCheckBox {
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    ) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs
    ) {
        // Only this two-argument constructor wraps init in the edit-mode test. The other two call
        // init directly and rely on the test inside it.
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
                // Assigning the typeface property calls setTypeface, so the attribute "a.ttf"
                // loads "fonts/a.ttf".
                typeface = Typeface.createFromAsset(
                    context.assets,
                    "fonts/$typefaceString"
                )
            }
            a.recycle()
        }
    }
}
