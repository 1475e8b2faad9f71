/*
 * Shows a bottom sheet that asks for a new PIN twice and hands the PIN to the caller only when
 * both entries are filled in and match. Construction inflates the layout, styles the navigation
 * bar, sets the content view, and then runs initialize and listeners in that order, because both
 * use the bound views. Tapping Yes, or pressing Done on the confirm field, sends both texts
 * through validate. Validate either shows an error and refocuses a field, or closes the sheet and
 * calls the listener.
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
import com.renvanor.smd.databinding.LayoutChangeSettingsPinBinding

class ChangeSettingsPinBottomSheet(context: Context, private val listener: (String) -> Unit) :
    BottomSheetDialog(context, R.style.BottomSheetDialogStyle) {

    private lateinit var mBinding: LayoutChangeSettingsPinBinding

    init {
        mBinding = LayoutChangeSettingsPinBinding.inflate(layoutInflater)
        window?.let {
            it.navigationBarColor = Color.WHITE
            val windowInsetsController = WindowCompat.getInsetsController(it, it.decorView)
            windowInsetsController.isAppearanceLightNavigationBars = true
        }
        setContentView(mBinding.root)
        initialize()
        listeners()
    }

    private fun initialize() {
        setCanceledOnTouchOutside(false)
        // Posting the focus request runs it after the current main-thread work, including this
        // constructor, has finished, rather than immediately while the sheet is still being built.
        Handler(Looper.getMainLooper()).post {
            mBinding.etNewPin.requestFocus()
        }
    }

    private fun listeners() {
        mBinding.btnNewPinShowHidePassword.setPasswordVisibleListener(mBinding.etNewPin)
        mBinding.btnConfirmShowHidePassword.setPasswordVisibleListener(mBinding.etConfirmPin)
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        mBinding.btnNo.setOnClickListener {
            dismiss()
        }
        mBinding.btnYes.setOnClickListener {
            // Resets the error view before each new check, so a failed attempt followed by a valid
            // one does not keep the old message.
            mBinding.tvError.showError(null, false)
            validate(mBinding.etNewPin.text.toString(), mBinding.etConfirmPin.text.toString())
        }
        // Done on the keyboard for the confirm field goes through the same path as tapping Yes.
        mBinding.etConfirmPin.onAction(EditorInfo.IME_ACTION_DONE) {
            mBinding.btnYes.callOnClick()
        }
    }

    /**
     * The checks run in order and only the first match acts. For example, "1234" and "" shows
     * err_cpin and focuses the confirm field, while "1234" and "1243" clears both fields and
     * returns focus to the first field.
     */
    private fun validate(newPin: String, confirmNewPin: String) {
        when {
            newPin.isEmpty() -> {
                mBinding.tvError.showError(context.getString(R.string.err_pin))
                mBinding.etNewPin.requestFocus()
            }

            confirmNewPin.isEmpty() -> {
                mBinding.tvError.showError(context.getString(R.string.err_cpin))
                mBinding.etConfirmPin.requestFocus()
            }

            newPin != confirmNewPin -> {
                mBinding.tvError.showError(context.getString(R.string.invalid_cpin))
                mBinding.etNewPin.text?.clear()
                mBinding.etConfirmPin.text?.clear()
                mBinding.etNewPin.requestFocus()
            }

            else -> {
                // Hides the keyboard through the focused view while the window still has it,
                // before dismiss tears the dialog down.
                window?.currentFocus?.hideKeyboard()
                dismiss()
                // The listener runs after dismiss and gets the PIN as typed; the only checks it
                // has passed are that it is non-empty and equal to the confirmation.
                listener.invoke(newPin)
            }
        }
    }

    companion object {
        fun newInstance(context: Context, listener: (String) -> Unit): ChangeSettingsPinBottomSheet {
            return ChangeSettingsPinBottomSheet(context, listener)
        }
    }
}
