/*
 * Shows a title-less dialog that the back key cannot cancel, sized to about 90% of the visible
 * window width. OK sets the preference keyed by R.string.pref_reader_selcted_first_attempt to
 * false, dismisses, then calls onOkButtonPressed. Cancel only dismisses and calls
 * onCancelButtonPressed.
 */
package com.renvanor.smd.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import com.renvanor.smd.R
import com.renvanor.smd.utilities.Prefs

class LogoutDialog(
        context: Context,
        val listener: LogoutDialogListener?
) : Dialog(context) {

    var mcontext: Context? = null

    /**
     * Both callbacks are optional; with a null listener each button just closes the dialog.
     */
    interface LogoutDialogListener {
        fun onOkButtonPressed()
        fun onCancelButtonPressed()
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val displaymetrics = Rect()
        window!!.decorView.getWindowVisibleDisplayFrame(displaymetrics)
        val layout = LayoutInflater.from(context)
                .inflate(R.layout.dialog_logout, null)
        // For example, a 1080-pixel-wide visible frame gives a minimum width of 972.
        layout.minimumWidth = (displaymetrics.width() * 0.9f).toInt()
        setCancelable(false)
        setContentView(layout)
        mcontext = context

        val cancelTv = findViewById<TextView>(R.id.cancelTv)
        val okTv = findViewById<TextView>(R.id.okTv)

        cancelTv.setOnClickListener {
            dismiss()
            listener?.onCancelButtonPressed()
        }
        okTv.setOnClickListener {
            // The preference is written before the listener runs, so onOkButtonPressed already
            // sees false.
            Prefs.putBoolean(context.resources.getString(R.string.pref_reader_selcted_first_attempt), false)
            dismiss()
            listener?.onOkButtonPressed()
        }
    }
}
