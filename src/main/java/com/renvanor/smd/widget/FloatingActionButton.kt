package com.renvanor.smd.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The floating action button of the older screens' layouts; it is Material's FloatingActionButton.
 */
class FloatingActionButton : com.google.android.material.floatingactionbutton.FloatingActionButton {
    /**
     * Adds nothing to Material's button; only the package and class it is referenced by differ.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)
}
