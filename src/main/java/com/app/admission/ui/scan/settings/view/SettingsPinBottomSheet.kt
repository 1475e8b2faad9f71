/*
 * Asks the user to re-enter a PIN in a bottom-sheet dialog, and runs the supplied callback only
 * when the typed text exactly equals currentPin. The init block inflates the layout, styles the
 * navigation bar, then sets up focus and the listeners. The Yes button, or the keyboard's Done
 * action, clears any shown error and passes the field's text to validate. Close and No dismiss the
 * dialog without calling the callback.
 */
package com.app.admission.ui.scan.settings.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.core.view.WindowCompat
import com.app.admission.utils.hideKeyboard
import com.app.admission.utils.onAction
import com.app.admission.utils.setPasswordVisibleListener
import com.app.admission.utils.showError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvanor.smd.R
import com.renvanor.smd.databinding.LayoutSettingsPinBinding

class SettingsPinBottomSheet(context: Context,
                             val currentPin: String,
                             private val listener:()-> Unit)
    : BottomSheetDialog(context, R.style.BottomSheetDialogStyle) {

    private lateinit var mBinding: LayoutSettingsPinBinding

    companion object {
        fun newInstance(context: Context,
                         currentPin: String,
                         listener:()-> Unit): SettingsPinBottomSheet {
            return SettingsPinBottomSheet(context,currentPin,listener)
        }

    }

    init {
        mBinding = LayoutSettingsPinBinding.inflate(layoutInflater)
        // Sets a white navigation bar with light-bar appearance, so the system draws dark icons
        // that stay visible on it.
        window?.apply {
            navigationBarColor = Color.WHITE
            WindowCompat.getInsetsController(
                window!!,
                window?.decorView!!
            ).isAppearanceLightNavigationBars = true

        }
        setContentView(mBinding.root)
        initialize()
        listeners()
    }

    private fun initialize() {
        // Touches outside the sheet do not close it.
        this.setCanceledOnTouchOutside(false)
        // Focus is requested in a posted message, so it runs on a later turn of the main looper
        // rather than during construction.
        Handler(Looper.getMainLooper()).post {
            mBinding.etPin.requestFocus()

        }
    }

    private fun listeners() {
        mBinding.btnShowHidePassword.setPasswordVisibleListener(mBinding.etPin)
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }

        mBinding.btnNo.setOnClickListener {
            dismiss()
        }

        mBinding.btnYes.setOnClickListener {
            mBinding.tvError.showError(null,false)
            validate(mBinding.etPin.text.toString())
        }

        // Done is routed through the Yes button so both paths share the error reset and
        // validation.
        mBinding.etPin.onAction(EditorInfo.IME_ACTION_DONE) {
            mBinding.btnYes.callOnClick()
        }
    }

    private fun validate(pin: String) {
        // Empty input keeps the field as it is and asks for a PIN. A mismatch clears the field
        // before refocusing. The comparison is exact, so "1234 " does not match "1234".
        if (pin.isEmpty()){
            mBinding.tvError.showError(context.getString(R.string.invalid_pin))
            mBinding.etPin.requestFocus()
        }
        else if (pin != currentPin){
            mBinding.tvError.showError(context.getString(R.string.incorrect_pin))
            mBinding.etPin.text?.clear()
            mBinding.etPin.requestFocus()
        }

        else {
            // The dialog is dismissed before the listener runs, so the callback sees the sheet
            // already closing.
            mBinding.etPin.hideKeyboard()
            dismiss()
            listener()
        }


    }


}
