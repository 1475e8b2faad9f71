/*
 * Lets the user pick one of two NFC read-sequence options from a radio list and stores the choice
 * under the key prefNfcReadSeq. initializeViews reads the stored id and builds one TitleData per
 * option, with its checked flag, for the adapter. radioClick keeps the tapped id in
 * currentSelection, and only the Save button writes it back before leaving. Leaving by the toolbar
 * or the system back button drops an unsaved choice. NFC foreground dispatch runs only while the
 * screen is resumed.
 */
package com.app.admission.ui.scan.settings.view

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.app.admission.ui.scan.settings.view.adapters.RadioAdapterNew
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.changeStatusBarColor
import com.renvanor.smd.utilities.Utility
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ActivityNfcPrefBinding
import com.renvanor.smd.model.TitleData
import com.renvanor.smd.utilities.enums.NfcPreferences
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NfcReadSequenceActivity : Hilt_NfcReadSequenceActivity<ActivityNfcPrefBinding>(ActivityNfcPrefBinding::inflate),
    RadioAdapterNew.RadioClickListener {
    lateinit var titleArray: ArrayList<TitleData>
    /**
     * Id of the option that Save will store; it starts as the stored value and changes on each
     * radioClick.
     */
    var currentSelection = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate, so these calls come first.
        installSplashScreen()
        changeStatusBarColor(R.color.scan_status_bar)
        changeNavBarColor()
        super.onCreate(savedInstanceState)
        initializeViews()
        setListeners()
    }

    fun setListeners() {
        mBinding.ivSave.setOnClickListener {
            encryptedSharedPreferencesManager.writeIntValue("prefNfcReadSeq", currentSelection)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    fun initializeViews() {
        mBinding.toolbarScan.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        val firstOption = NfcPreferences.SEQ_1
        // With no stored value this falls back to SEQ_1, so the first option starts checked. If
        // the stored id matches neither option, neither item starts checked.
        currentSelection =
            encryptedSharedPreferencesManager.readIntValue("prefNfcReadSeq", NfcPreferences.SEQ_1.id)
        val data1 = TitleData(
            firstOption.id.toString(), resources.getString(firstOption.value),
            currentSelection == firstOption.id
        )
        val secondOption = NfcPreferences.SEQ_2
        val data2 = TitleData(
            secondOption.id.toString(),
            resources.getString(secondOption.value),
            currentSelection == secondOption.id
        )

        titleArray = ArrayList()
        titleArray.add(data1)
        titleArray.add(data2)
        val adapter = com.app.admission.ui.scan.settings.view.adapters.RadioAdapterNew(this, titleArray, this)
        adapter.forNfcSeq(true)
        mBinding.lvNfcSeq.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Started here and stopped again in onPause.
        Utility.setupForegroundDispatch(this)
    }

    override fun onPause() {
        Utility.stopForegroundDispatch(this)
        super.onPause()
    }

    override fun radioClick(filterId: Int) {
        currentSelection = filterId
    }
}
