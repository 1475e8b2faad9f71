/*
 * Shows a radio-button list of five languages, preselects the one matching the given locale code,
 * and reports the choice as a Language value when Yes is tapped. Mapping happens in both
 * directions, from locale code to radio button on open and from checked button to enum on confirm.
 * English is the fallback both ways, so the sheet always opens with a selection and always returns
 * a language.
 */
package com.app.admission.ui.scan.settings.view

import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat
import com.app.admission.ui.scan.settings.enums.Language
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvanor.smd.R
import com.renvanor.smd.databinding.LayoutSettingsLanguageBinding

class LanguageBottomSheet(
    context: Context,
    val languageCode: String,
    private val onLanguageSelected: (Language) -> Unit
) :
    BottomSheetDialog(context, R.style.BottomSheetScanStyle) {

    private lateinit var mBinding: LayoutSettingsLanguageBinding

    init {
        mBinding = LayoutSettingsLanguageBinding.inflate(layoutInflater)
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
        // Only Dutch, French, German and Polish codes are matched explicitly, so any other code
        // opens with English checked.
        when(languageCode) {
            Language.DUTCH.localeCode -> mBinding.rgLanguage.check(mBinding.rbDutch.id)
            Language.FRENCH.localeCode -> mBinding.rgLanguage.check(mBinding.rbFrench.id)
            Language.GERMAN.localeCode -> mBinding.rgLanguage.check(mBinding.rbGerman.id)
            Language.POLISH.localeCode -> mBinding.rgLanguage.check(mBinding.rbPolish.id)
            else -> mBinding.rgLanguage.check(mBinding.rbEnglish.id)
        }
    }

    private fun listeners() {
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        mBinding.btnNo.setOnClickListener {
            dismiss()
        }
        mBinding.btnYes.setOnClickListener {
            // Maps the checked button id back to the enum. If no button is checked, RadioGroup
            // reports -1, which also falls through to ENGLISH.
            val language = when (mBinding.rgLanguage.checkedRadioButtonId) {
                mBinding.rbDutch.id -> Language.DUTCH
                mBinding.rbFrench.id -> Language.FRENCH
                mBinding.rbGerman.id -> Language.GERMAN
                mBinding.rbPolish.id -> Language.POLISH
                else -> Language.ENGLISH
            }
            // The sheet closes before the callback runs, so the callback executes with the dialog
            // already dismissed.
            dismiss()
            onLanguageSelected.invoke(language)
        }
    }

    companion object {
        fun newInstance(
            context: Context,
            languageCode: String,
            onLanguageSelected: (Language) -> Unit
        ): LanguageBottomSheet {
            return LanguageBottomSheet(context, languageCode, onLanguageSelected)
        }
    }
}
