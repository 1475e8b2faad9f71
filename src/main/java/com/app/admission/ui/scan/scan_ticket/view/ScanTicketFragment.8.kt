package com.app.admission.ui.scan.scan_ticket.view

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.app.admission.di.firebase.enums.TraceName
import com.app.admission.googlevision.ScanManager
import com.app.admission.googlevision.ScanMode
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation
import com.app.admission.utils.getColorRes
import com.app.admission.utils.hideKeyboard
import com.google.android.material.button.MaterialButton
import com.microsoft.appcenter.utils.HandlerUtils
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentScanTicketBinding
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import kotlin.text.startsWith
import kotlin.text.replace

@AndroidEntryPoint
class ScanTicketFragment :
    BaseBindingFragment<FragmentScanTicketBinding>(), ScanManager.OnScanListener,
    ShowBottomSheetDialogForTicketActivation.ConfirmDialogListner {

    companion object {
        private const val TRANSITION_DURATION = 150L
    }

    var mZebraReceiver: BroadcastReceiver? = null
    var isRCXConfigured: Boolean? = false
    var isEnvisoConfigured: Boolean? = false
    var isZebraBroadcastRegistered: Boolean? = false

    fun updateScanModeUI(
        mode: ScanMode,
        lastMode: ScanMode?,
    ) {
        val prevModeIcon =
            when (lastMode) {
                ScanMode.NFC -> mBinding.btnNfcMode
                ScanMode.CAMERA -> mBinding.btnCameraMode
                ScanMode.SCANNER -> mBinding.btnScannerMode
                else -> null
            }

        val currentModeIcon =
            when (mode) {
                ScanMode.NFC -> {
                    keyListener = null
                    dispose()
                    mBinding.previewGroup.isVisible = false
                    mBinding.btnFlash.isVisible = false
                    mBinding.ivMode.setImageResource(R.drawable.ic_nfc_mode)
                    mBinding.ivMode.isVisible = true
                    mBinding.etCardNum.isVisible = false
                    mBinding.etManualCardNum.isVisible = false
                    if (isZebraBroadcastRegistered == true) {
                        requireActivity().unregisterReceiver(zebraReceiver)
                        isZebraBroadcastRegistered = false
                    }
                    mBinding.btnNfcMode
                }

                ScanMode.CAMERA -> {
                    keyListener = null
                    dispose()
                    mBinding.ivMode.isVisible = false
                    mBinding.previewGroup.isVisible = true
                    mBinding.btnFlash.isVisible = true
                    mBinding.etCardNum.isVisible = false
                    mBinding.etManualCardNum.isVisible = false
                    if (isZebraBroadcastRegistered == true) {
                        requireActivity().unregisterReceiver(zebraReceiver)
                        isZebraBroadcastRegistered = false
                    }
                    mBinding.btnCameraMode
                }

                ScanMode.SCANNER ->
                    mBinding.run {
                        previewGroup.isVisible = false
                        btnFlash.isVisible = false
                        etCardNum.isVisible = true
                        etManualCardNum.isVisible = true
                        ivMode.setImageResource(R.drawable.ic_scanner_mode)
                        ivMode.isVisible = true
                        hideKeyboard()
                        registerReceivers()
                        mBinding.btnScannerMode
                    }
            }

        // Attach the slider to the selected mode button
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.clScanMode)
        constraintSet.connect(
            mBinding.cvSlider.id,
            ConstraintSet.START,
            currentModeIcon.id,
            ConstraintSet.START,
        )
        constraintSet.connect(
            mBinding.cvSlider.id,
            ConstraintSet.END,
            currentModeIcon.id,
            ConstraintSet.END,
        )
        constraintSet.applyTo(mBinding.clScanMode)

        // Animate the switch from the previously selected mode
        prevModeIcon?.let { prev ->
            val transition =
                ChangeBounds().apply {
                    duration = TRANSITION_DURATION
                    interpolator = AccelerateDecelerateInterpolator()
                }
            TransitionManager.beginDelayedTransition(
                mBinding.clScanMode,
                transition,
            )
            // Animate colors with same duration
            currentModeIcon.animateColor(
                colorTo = R.color.white,
            )
            prev.animateColor(
                colorTo = R.color.mode_unselected,
            )
        } ?: currentModeIcon.setIconTint(ColorStateList.valueOf(Color.WHITE))
    }

    fun MaterialButton.animateColor(
        @ColorRes colorTo: Int,
    ) {
        ValueAnimator.ofArgb(
            iconTint.defaultColor,
            getColorRes(colorTo),
        ).apply {
            duration = TRANSITION_DURATION
            addUpdateListener { anim ->
                setIconTint(
                    ColorStateList.valueOf(anim.animatedValue as Int),
                )
            }
        }.start()
    }

    // Handles card numbers typed or scanned into the card number fields

    var keyListener: View.OnKeyListener? = null

    var cardToScan: String? = null

    fun startHandlingClipboardScans() {
        keyListener =
            View.OnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    Log.e("TAG", "startHandlingClipboardScans$keyCode")
                    val enteredText = (v as EditText).text
                    if (enteredText.isNotEmpty()) {
                        cardToScan = (v as EditText).text.toString()
                        cardToScan?.let {
                            if (cardToScan!!.startsWith("#UT")) {
                                cardToScan = Base64.encodeToString(cardToScan!!.toByteArray(StandardCharsets.ISO_8859_1), Base64.NO_WRAP)
                            }
                            cardToScan = cardToScan?.replace("\\000026", "")
                            cardToScan = cardToScan?.replace("\u0000", "")
                            cardToScan?.let {
                                if (isRCXConfigured == false && isEnvisoConfigured == true) {
                                    scanViewModel.callEnvisoScan(cardToScan!!.uppercase(), TraceName.ENVISO_MANUAL)
                                } else if (isEnvisoConfigured == true && cardToScan!!.startsWith(cardReadingLibManager.getExclusiveAccessPrefix(encryptedSharedPreferencesManager), false) && cardToScan!!.length == cardReadingLibManager.getExclusiveAccessLength(encryptedSharedPreferencesManager)) {
                                    scanViewModel.callEnvisoScan(cardToScan!!, TraceName.ENVISO_SCANNER)
                                } else if (isRCXConfigured == true) {
                                    scanViewModel.callGetCard(cardToScan!!, "", traceName = TraceName.RCX_SCANNER)
                                } else {
                                    showToastMessage(resources.getString(R.string.no_search_result))
                                }
                            } ?: showToastMessage("Barcode Not getting.")
                        } ?: showToastMessage("Barcode Not getting.")
                        mBinding.etManualCardNum.setText("")
                        mBinding.etCardNum.setText("")
                    }
                    true
                } else {
                    false
                }
            }

        mBinding.etManualCardNum.setOnKeyListener(keyListener)
        mBinding.etCardNum.setOnKeyListener(keyListener)
    }

    // Barcodes starting with "#UT" are Base64-encoded before the card lookup
    fun newBarcodeScanned(barcode: String?) {
        HandlerUtils.runOnUiThread {
            var finalCardNumber = barcode

            if (finalCardNumber != null && finalCardNumber.startsWith("#UT")) {
                finalCardNumber = Base64.encodeToString(
                    finalCardNumber.toByteArray(StandardCharsets.ISO_8859_1),
                    Base64.NO_WRAP,
                )
            }

            finalCardNumber?.let {
                scanViewModel.callGetCard(cardNumber = it, type = "")
            }
        }
    }

    fun initZebraScanner() {
        val DWInterface = Intent()
        DWInterface.action = "com.zebra.intent.action.ACTIVE_MODIFIER_LIST"
        DWInterface.setPackage("com.zebra.keyeventservice")
        requireActivity().sendBroadcast(DWInterface)
    }

    /**
     * Registers a receiver for Zebra active modifier list broadcasts.
     */
    fun getEventFromZebra() {
        mZebraReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                }
            }
        val filter = IntentFilter()
        filter.addAction("com.zebra.intent.action.ACTIVE_MODIFIER_LIST")
        requireContext().registerReceiver(mZebraReceiver, filter)
    }

    val zebraReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // DataWedge delivers the scanned barcode as a string extra
                newBarcodeScanned(intent.getStringExtra(resources.getString(R.string.datawedge_intent_key_data)))
            }
        }

    fun registerReceivers() {
        val filter =
            IntentFilter().apply {
                addAction(resources.getString(R.string.activity_intent_filter_action))
                addAction(resources.getString(R.string.datawedge_intent_key_data))
            }
        Log.d("LOG_TAG", "DataWedge Action:zebraReceiver")
        requireContext().registerReceiver(zebraReceiver, filter)
        isZebraBroadcastRegistered = true
    }

    fun sendDataWedgeIntentWithExtra(
        action: String,
        extraKey: String,
        extras: Bundle,
    ) {
        val intent = Intent()
        intent.action = action
        intent.putExtra(extraKey, extras)
        requireActivity().sendBroadcast(intent)
    }

    fun sendDataWedgeIntentWithExtra(
        action: String,
        extraKey: String,
        extraValue: String,
    ) {
        val intent = Intent()
        intent.action = action
        intent.putExtra(extraKey, extraValue)
        requireActivity().sendBroadcast(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun isScannerDevice(isScannerDevice: Boolean) {
    }

    override fun onDialogPositiveClick() {
        scanViewModel.scanResultDataModel.value?.let {
            it.cardNumber?.let { cardNumber ->
                scanViewModel.callGetCard(
                    cardNumber = cardNumber,
                    type = "",
                )
            }
        }
    }

    fun dispose() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
