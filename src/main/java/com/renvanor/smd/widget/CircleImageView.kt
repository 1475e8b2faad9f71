package com.renvanor.smd.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Image view that shows its picture cut to a circle (profile pictures); the clipping is Material's
 * ShapeableImageView with every corner at half the view's size.
 */
class CircleImageView : ShapeableImageView {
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
        // RelativeCornerSize is a fraction of the shorter side, so only a square view gives a
        // circle. A 100×60 view gets 30 px corners, which makes a pill shape.
        shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(RelativeCornerSize(0.5f))
            .build()
    }
}
