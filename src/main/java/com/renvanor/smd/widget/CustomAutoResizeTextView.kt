/*
 * Extends AutofitTextView so that a font file named in the XML layout is loaded from the app's
 * assets and set as the typeface.
 */
package com.renvanor.smd.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import com.renvanor.smd.R

class CustomAutoResizeTextView : AutofitTextView {
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    ) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs) {
        init(attrs)
    }

    constructor(context: Context?) : super(context!!) {
        init(null)
    }

    fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            // Index 0 of the CustomTextView styleable holds a font file name, looked up under
            // "font/" in assets. It is skipped when the attribute is absent or when the view is
            // drawn in the layout editor.
            val a: TypedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.CustomTextView)
            val typefaceString = a.getString(0)
            if (typefaceString != null&&!isInEditMode) {
                val typeface = Typeface.createFromAsset(getContext().assets, "font/"+typefaceString)
                setTypeface(typeface)
            }
            // Runs whether or not a font was applied, so the array must not be read after this
            // line.
            a.recycle()
        }
    }
}
