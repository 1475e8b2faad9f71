/*
 * Shows a bottom sheet that guards developer settings behind a password stored in encrypted
 * preferences. Construction styles the window, sets the layout, fills the switch and optional
 * environment picker from devSettings, and then wires the buttons. In the picker, position 0 is a
 * disabled placeholder, so a real choice is required. Tapping Yes or pressing the keyboard Done
 * action runs validate. Only when every check passes is the sheet dismissed and onSaveListener
 * given the switch state and the chosen environment id, or 0 when there is no picker.
 */
package com.app.admission.ui.auth.profile_login.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter

import androidx.core.view.WindowCompat

import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.utils.getColorRes
import com.app.admission.utils.hideKeyboard
import com.app.admission.utils.onAction
import com.app.admission.utils.setPasswordVisibleListener
import com.app.admission.utils.showError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ItemSpinnerEnvBinding
import com.renvanor.smd.databinding.LayoutDeveloperSettingsBinding
import com.renvanor.smd.databinding.ListItemTextviewBinding

/**
 * devSettings carries the switch state first and the saved environment id second. An id of 0
 * leaves the picker on its placeholder.
 */
class DeveloperSettingsBottomSheet(
    context: Context,
    private val isEnvisoConfigured: Boolean,
    private val devSettings: Pair<Boolean, Int>,
    private val onSaveListener: (value: Pair<Boolean, Int>) -> Unit,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle) {

    /**
     * Property initializers run before the init block below, so the binding is inflated before
     * setContentView uses its root.
     */
    private var mBinding: LayoutDeveloperSettingsBinding =
        LayoutDeveloperSettingsBinding.inflate(layoutInflater)

    /**
     * Entries are passed to context.getString, so each one is a string resource id shown as a
     * dropdown row.
     */
    private val environmentValues = EnvisoEnvironmentValues.getEnvironmentValues()

    init {
        // Light navigation bar icons keep them visible against the white bar set just above.
        window?.apply {
            navigationBarColor = Color.WHITE
            WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars = true
        }
        setContentView(mBinding.root)

        initialize()
        listeners()
    }

    private fun initialize() {
        // Taps outside the sheet do not dismiss it.
        setCanceledOnTouchOutside(false)

        // Focus the password field once the main looper gets to it
        Handler(Looper.getMainLooper()).post {
            mBinding.etPassword.requestFocus()
        }

        // Set Developer Settings
        mBinding.swDeveloperSettings.isChecked = devSettings.first
        // When this is false, the picker is neither given an adapter nor made visible, and
        // validate skips the environment check.
        if (isEnvisoConfigured) {
            mBinding.spEnv.adapter =
                object : ArrayAdapter<Int>(context, R.layout.item_spinner_env, environmentValues) {
                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        // A new row is inflated on every call, and convertView is not reused.
                        val binding =
                            ListItemTextviewBinding.inflate(layoutInflater)
                        // The placeholder row gets gray text and no highlight. Other rows get
                        // black text, and the row at the current selection also gets a highlight
                        // background.
                        if (position == 0) {
                            binding.ctvEnvironmentName.setTextColor(
                                context.getColorRes(R.color.textColorGrayLight)
                            )
                            binding.ctvEnvironmentName.setBackgroundResource(0)
                        } else {
                            binding.ctvEnvironmentName.setTextColor(
                                context.getColorRes(R.color.textColorBlack)
                            )
                            if (mBinding.spEnv.selectedItemPosition == position) {
                                binding.ctvEnvironmentName.setBackgroundResource(R.color.bg_tab_deselec)
                            } else {
                                binding.ctvEnvironmentName.setBackgroundResource(0)
                            }
                        }
                        binding.ctvEnvironmentName.text =
                            context.getString(environmentValues[position])

                        return binding.root
                    }

                    // Because the placeholder can't be picked from the dropdown,
                    // selectedItemPosition != 0 means a real environment was chosen.
                    override fun isEnabled(position: Int): Boolean = position != 0


                    @SuppressLint("ViewHolder")
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        // This draws the closed spinner's selected item. When the selection is
                        // still the placeholder at 0, it shows in gray as a hint.
                        val binding = ItemSpinnerEnvBinding.inflate(layoutInflater)
                        if (position == 0) {
                            binding.tvEnvName.setTextColor(
                                context.getColorRes(R.color.textColorGrayLight)
                            )
                        } else {
                            binding.tvEnvName.setTextColor(
                                context.getColorRes(R.color.textColorBlack)
                            )
                        }
                        // The label comes from the enum entry at this position, so enum order must
                        // match the adapter's list order.
                        binding.tvEnvName.text =
                            context.getString(EnvisoEnvironmentValues.values()[position].value)
                        return binding.root
                    }
                }

            // A saved id is mapped back to its spinner position. An id of 0 means nothing was
            // saved, so the spinner stays on the placeholder.
            if (devSettings.second != 0) {
                mBinding.spEnv.setSelection(
                    EnvisoEnvironmentValues.getPositionFromId(
                        devSettings.second
                    )
                )
            }
            mBinding.cvEnv.visibility = View.VISIBLE
        }
    }

    private fun listeners() {
        mBinding.btnShowHidePassword.setPasswordVisibleListener(mBinding.etPassword)

        mBinding.btnClose.setOnClickListener { dismiss() }
        mBinding.btnNo.setOnClickListener { dismiss() }
        mBinding.btnYes.setOnClickListener {
            // Any earlier error is hidden before the new checks run, so a message left on screen
            // belongs to the latest attempt.
            mBinding.tvError.showError(isErrorVisible = false)
            validate(
                password = mBinding.etPassword.text.toString(),
                isEnvSelected = mBinding.spEnv.selectedItemPosition != 0
            )
        }
        // The Done key goes through the same path as tapping Yes.
        mBinding.etPassword.onAction(EditorInfo.IME_ACTION_DONE) {
            mBinding.btnYes.callOnClick()
        }
    }

    /**
     * The first failing check wins: missing environment, then empty password, then a password that
     * differs from the value stored under ADMISSION_DEVELOPER_SETTINGS. For example, with the
     * picker on the placeholder and an empty password, only the select-environment error shows.
     */
    private fun validate(password: String, isEnvSelected: Boolean) {
        if (isEnvisoConfigured && !isEnvSelected) {
            mBinding.tvError.showError(context.getString(R.string.select_environment))
        } else if (password.isEmpty()) {
            mBinding.tvError.showError(context.getString(R.string.empty_password))
            mBinding.etPassword.requestFocus()
        } else if (password != encryptedSharedPreferencesManager.readStringValue("ADMISSION_DEVELOPER_SETTINGS")) {
            mBinding.tvError.showError(context.getString(R.string.invalid_password))
            mBinding.etPassword.requestFocus()
        } else {
            // The id is taken from the enum entry at the selected position. Without a picker it is
            // 0, which the constructor treats as "no environment saved".
            val environmentId =
                if (isEnvisoConfigured) EnvisoEnvironmentValues.values()[mBinding.spEnv.selectedItemPosition].id else 0
            val isChecked = mBinding.swDeveloperSettings.isChecked
            // The keyboard is hidden and the sheet dismissed before the caller receives the saved
            // pair.
            mBinding.etPassword.hideKeyboard()
            dismiss()
            onSaveListener.invoke(
                Pair(
                    isChecked,
                    environmentId
                )
            )
        }
    }

    companion object {
        /**
         * Forwards every argument by name. Its parameter order differs from the constructor's, so
         * positional calls must follow this signature.
         */
        fun newInstance(
            context: Context,
            isEnvisoConfigured: Boolean,
            encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
            devSettings: Pair<Boolean, Int>,
            onSaveListener: (value: Pair<Boolean, Int>) -> Unit
        ) = DeveloperSettingsBottomSheet(
            context = context,
            isEnvisoConfigured = isEnvisoConfigured,
            devSettings = devSettings,
            onSaveListener = onSaveListener,
            encryptedSharedPreferencesManager = encryptedSharedPreferencesManager
        )
    }
}
