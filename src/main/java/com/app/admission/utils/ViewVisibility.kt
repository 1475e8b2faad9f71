package com.app.admission.utils

import android.view.View

/**
 * Shows the view.
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Hides the view and takes it out of the layout.
 */
fun View.gone() {
    visibility = View.GONE
}
