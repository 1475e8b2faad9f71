/*
 * Asks for a PIN in a dialog that the back key cannot cancel, with the soft keyboard forced open.
 * OK and the keyboard's Done action both send the entry to processAuthDialog, which compares it
 * against the stored pin preference. A match dismisses the dialog and calls
 * onAuthenticationSuccess. A mismatch clears the field and turns its hint red, leaving the dialog
 * open for another try. Cancel notifies the listener and always dismisses.
 */
package com.renvanor.smd.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.renvanor.smd.R
import com.renvanor.smd.utilities.Prefs
import com.renvanor.smd.utilities.Utility

class SettingAuthDialog(
    context: Context,
    val listener: SettingAuthListener?
) : Dialog(context) {
    var mcontext : Context? = null

    /**
     * Both callbacks are optional; with a null listener, success and cancel only close the dialog.
     */
    interface SettingAuthListener {
        fun onAuthenticationSuccess()
        fun onCancelButtonPressed()
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val displaymetrics = Rect()
        this.window!!.decorView.getWindowVisibleDisplayFrame(displaymetrics)
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.dialog_enter_data, null)
        layout.minimumWidth = (displaymetrics.width() * 0.9f).toInt()
        setCancelable(false)
        setContentView(layout)
        // Keeps the soft keyboard showing as the dialog opens, so the focused PIN field takes
        // input at once.
        window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        mcontext = context
        val etSecurityCode = findViewById<EditText>(R.id.dataEt)
        val okTV = findViewById<TextView>(R.id.okTv)
        val cancelTv = findViewById<TextView>(R.id.cancelTv)
        etSecurityCode.requestFocus()
        etSecurityCode.setHint(R.string.hint_enter_pin_number)
        // Only the Done action is consumed; other actions return false so the system still handles
        // them.
        etSecurityCode.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                processAuthDialog(etSecurityCode)
                return@setOnEditorActionListener true
            }
            false
        }
        cancelTv.setOnClickListener {
            if (null != listener) {
                listener.onCancelButtonPressed()
                Utility.hideKb(etSecurityCode)
            }
            dismiss()
        }
        okTV.setOnClickListener { processAuthDialog(etSecurityCode) }
    }

    /**
     * The comparison ignores case, and an unset pin preference falls back to a built-in default
     * value.
     */
    fun processAuthDialog(etSecurityCode: EditText) {
        if (!Prefs.getString(
                context.resources.getString(R.string.pref_pin), "1234")
                .equals(etSecurityCode.text.toString(), ignoreCase = true)
        ) {
            etSecurityCode.setHintTextColor(Color.RED)
            val zeroLenthMsg = etSecurityCode.text.toString()
            // Text that trims to empty, such as three spaces, picks invalid_pin, while other wrong
            // input such as 12 picks incorrect_pin. Trimming drops every character up to and
            // including space, control characters too.
            etSecurityCode.setHint(if (zeroLenthMsg.trim { it <= ' ' }.isEmpty()) R.string.invalid_pin else R.string.incorrect_pin)
            // Clearing the text is what makes the red hint show in place of the typed entry.
            etSecurityCode.setText("")
        } else {
            // Dismiss runs before the success callback, so the listener acts after the dialog has
            // closed.
            dismiss()
            if (null != listener) {
                listener.onAuthenticationSuccess()
            }
        }
    }
}
