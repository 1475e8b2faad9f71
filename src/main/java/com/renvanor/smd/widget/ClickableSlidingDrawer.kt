package com.renvanor.smd.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.SlidingDrawer

/**
 * Sliding drawer whose handle may hold clickable views: a touch on a visible, clickable child of
 * the handle goes to that child instead of dragging or toggling the drawer.
 */
@Suppress("DEPRECATION")
class ClickableSlidingDrawer : SlidingDrawer {
    private val hitRect = Rect()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val handleView = handle
        // While the drawer is moving, every touch goes to the drawer's own drag handling.
        if (handleView is ViewGroup && !isMoving) {
            // Child hit rects are relative to the handle, the event to this drawer.
            val x = event.x.toInt() - handleView.left
            val y = event.y.toInt() - handleView.top
            // Only direct children of the handle are tested; a clickable view nested deeper still
            // drags the drawer.
            for (i in 0 until handleView.childCount) {
                val child = handleView.getChildAt(i)
                if (child.visibility == VISIBLE && child.isClickable) {
                    child.getHitRect(hitRect)
                    if (hitRect.contains(x, y)) {
                        // Not intercepting leaves the touch to the child, so the drawer neither
                        // drags nor toggles.
                        return false
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
