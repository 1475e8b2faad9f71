/*
 * AppCompatButton that, outside the layout editor, loads a font named by an XML attribute from the
 * "font/" assets folder and sets it as its typeface.
 */
package com.renvanor.smd.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.renvanor.smd.R

class CustomButton : AppCompatButton {
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    ) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs
    ) {
        init(attrs)
    }

    constructor(context: Context?) : super(context!!) {
        init(null)
    }

    fun init(attrs: AttributeSet?) {
        // The edit-mode test comes first, so the layout editor never reads the attributes. The
        // one-argument constructor passes null and so skips everything.
        if (!isInEditMode && attrs != null) {
            val a: TypedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.CustomButton
            )
            val typefaceString: String? =
                a.getString(0)
            if (typefaceString != null) {
                val typeface: Typeface =
                    Typeface.createFromAsset(getContext().assets, "font/$typefaceString")
                setTypeface(typeface)
            }
            a.recycle()
        }
    }


}
