/*
 * AppCompatRadioButton that shares the CustomTextView styleable: its first attribute names a font
 * file, which is loaded from the "fonts/" assets folder and set as the typeface during
 * construction.
 */
package com.renvanor.smd.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.renvanor.smd.R

class CustomRadioButton : AppCompatRadioButton {
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    ) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs
    ) {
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
            // getString returns null when the layout does not set the attribute, which leaves the
            // inherited typeface unchanged.
            val typefaceString = a.getString(0)
            if (typefaceString != null && !isInEditMode) {
                typeface = Typeface.createFromAsset(
                    context.assets,
                    "fonts/$typefaceString"
                )
            }
            // Recycling returns the TypedArray to a shared pool, so it must come after the last
            // read.
            a.recycle()
        }
    }
}
