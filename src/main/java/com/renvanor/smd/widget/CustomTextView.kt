/*
 * AppCompatTextView that applies a font named in XML from the "fonts/" assets folder and can later
 * switch to a bold font file through makeBold.
 */
package com.renvanor.smd.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import com.renvanor.smd.R

class CustomTextView : androidx.appcompat.widget.AppCompatTextView {
    /**
     * Each of the three constructors assigns the constructor's context here before init runs.
     */
    lateinit var mcontext: Context

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        mcontext = context
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        mcontext = context
        init(attrs)
    }

    constructor(context: Context) : super(context) {
        mcontext = context
        init(null)
    }

    fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val a: TypedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.CustomTextView
            )
            val typefaceString = a.getString(0)
            if (typefaceString != null && !isInEditMode) {
                val typeface = Typeface.createFromAsset(getContext().assets, "fonts/$typefaceString")
                setTypeface(typeface)
            }
            a.recycle()
        }
    }

    /**
     * Replaces any font chosen in XML with the asset "fonts/roboto_bold.ttf". Unlike init, it has
     * no edit-mode test, and each call loads the file again instead of reusing an earlier
     * typeface.
     */
    fun makeBold() {
        val typefaceString = "roboto_bold.ttf"
        val typeface = Typeface.createFromAsset(getContext().assets, "fonts/$typefaceString")
        setTypeface(typeface)

    }
}
