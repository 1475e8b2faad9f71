package com.app.admission.ui.scan.scan_ticket.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import com.app.admission.app.AdmissionApp
import com.app.admission.di.firebase.enums.TraceName
import com.app.admission.googlevision.ScanManager
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponseNew
import com.app.admission.utils.getColorRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentScanTicketBinding
import com.renvanor.smd.databinding.ScanReultBottomsheetDialogBinding
import com.renvanor.smd.utilities.enums.EnvisoEnvironmentValues
import com.renvanor.smd.utilities.enums.NfcPreferences
import com.renvanor.smd.utilities.enums.ProfilePictureSizes
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class ScanTicketFragment : BaseFragment<FragmentScanTicketBinding>(),
    ScanManager.OnScanListener, ShowBottomSheetDialogForTicketActivation.ConfirmDialogListner {

    lateinit var bottomSheetDialog: BottomSheetDialog
    var cardToScan: String? = null
    var mReceiver: BroadcastReceiver? = null
    var isRCXConfigured: Boolean? = null
    var isEnvisoConfigured: Boolean? = null
    var currentNfcSelection: Int? = null


    fun showEnvisoResultDialog(
        result: EnvisoScanResponseNew?,
        isValid: Boolean
    ) {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }

        val dialogBinding = ScanReultBottomsheetDialogBinding.inflate(layoutInflater)
        bottomSheetDialog.setCancelable(true)

        dialogBinding.closeBotomsheet.visibility = View.GONE
        scanManager.isCameraScan = true

        setupEnvisoResult(dialogBinding, result, isValid)

        dialogBinding.layHandle.setOnClickListener {
            bottomSheetDialog.behavior.state =
                if (bottomSheetDialog.behavior.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        }

        bottomSheetDialog.behavior.addBottomSheetCallback(
            DialogBottomSheetCallback(
                dialogBinding
            )
        )

        bottomSheetDialog.setContentView(dialogBinding.root)

        dialogBinding.laySliderHandle.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(
                dialogBinding,
                this
            )
        )

        bottomSheetDialog.window?.let {
            it.navigationBarColor = Color.WHITE
            WindowCompat.getInsetsController(it, it.decorView).apply {
                isAppearanceLightNavigationBars = true
            }
        }
        bottomSheetDialog.show()
    }

    fun setupEnvisoResult(
        dialogBinding: ScanReultBottomsheetDialogBinding,
        result: EnvisoScanResponseNew?,
        isValid: Boolean
    ) {
        val defaultSizePicture =
            encryptedSharedPreferencesManager.readIntValue("profile_picture_size")
        val params = FrameLayout.LayoutParams(
            ProfilePictureSizes.getValueFromId(defaultSizePicture),
            ProfilePictureSizes.getValueFromId(defaultSizePicture)
        )
        dialogBinding.txtNameInitial.layoutParams = params
        dialogBinding.ivProfilePic.layoutParams = params

        dialogBinding.resultPanelView2.visibility = View.VISIBLE
        dialogBinding.tvStatus.text = if (isValid) getString(R.string.access_granted) else
            getString(R.string.access_denied)
        dialogBinding.layoutScanResult.layExtraInfo1.visibility = View.GONE
        dialogBinding.layoutScanResult.layExtraInfo2.visibility = View.GONE
        dialogBinding.layoutScanResult.layExtraInfo3.visibility = View.GONE
        if (isValid) {
            dialogBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorValid))
            dialogBinding.layHandle.setBackgroundResource(R.drawable.semicircle_valid)
            dialogBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorValid))
            dialogBinding.tvReasons.visibility = View.GONE
        } else {
            dialogBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorInvalid))
            dialogBinding.layHandle.setBackgroundResource(R.drawable.semicircle_invalid)
            dialogBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorInvalid))
            if (result?.accessDeniedReason != null) {
                dialogBinding.tvReasons.text = result.accessDeniedReason.toString()
            }
        }
        if (result?.holderName != null) {
            dialogBinding.tvName.text = result.holderName.toString()
        }
        if (result?.name != null) {
            dialogBinding.layoutScanResult.tvArticleName.text = result.name
        } else {
            dialogBinding.layoutScanResult.layArticle.visibility = View.GONE
        }
        if (result?.productName != null) {
            dialogBinding.layoutScanResult.tvPriceGroup.text = result.productName
            dialogBinding.layoutScanResult.lblPriceGroup.text =
                getString(R.string.product_name)
        } else {
            dialogBinding.layoutScanResult.layPriceGroup.visibility = View.GONE
        }

        dialogBinding.layoutScanResult.layScanDate.visibility = View.GONE
        dialogBinding.layoutScanResult.layDate.visibility = View.GONE
        dialogBinding.layoutScanResult.layTurn.visibility = View.GONE
        if (!TextUtils.isEmpty(cardToScan)) {
            dialogBinding.tvCardNumber.text = cardToScan
        }

        val isImageShowing = Ref.BooleanRef()
        var baseUrl =
            "${
                scanViewModel.profile.value?.envisoEnvironmentId?.let {
                    EnvisoEnvironmentValues.getProfileUrlFromId(it)
                }
            }"

        dialogBinding.txtNameInitial.visibility = View.VISIBLE
        dialogBinding.ivProfilePic.visibility = View.GONE
        dialogBinding.txtNameInitial.text = if (result?.holderName != null && result.holderName.toString().isNotEmpty()) {
            result.holderName.toString()[0].toString()
        } else {
            ""
        }
        baseUrl = if (result?.holderPictureKey != null) {
            baseUrl.plus(result.holderPictureKey)
        } else {
            "drawable://${R.drawable.icn_profile_default}"
        }

        if (encryptedSharedPreferencesManager.readBooleanValue(
                "prefPic",
                true
            )
        ) {
            Picasso.get().load(baseUrl)
                .placeholder(R.drawable.icn_profile_default)
                .into(
                    dialogBinding.ivProfilePic,
                    PicassoCallback(
                        isImageShowing = isImageShowing,
                        dialogBinding = dialogBinding,
                        result = result
                    )
                )
        } else {
            dialogBinding.ivProfilePic.visibility = View.GONE
        }

        dialogBinding.ivProfilePic.setOnClickListener {
            if (isImageShowing.element) {
                showProfileDialog(baseUrl)
            }
        }
    }

    fun getEventFromNewlandScanner() {
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.e("TAG", "onReceive: $intent")
                if (!AdmissionApp.isScannedStarted) {
                    appTracingManager.addLog(
                        14,
                        "NEW LAND Intent received",
                    )
                    val barcodeType = intent.getIntExtra("SCAN_BARCODE_TYPE", -1)
                    val state = intent.getStringExtra("SCAN_STATE")
                    if ("ok" == state) {
                        var scanResult = intent.getStringExtra("SCAN_BARCODE1")
                        appTracingManager.addLog(
                            14,
                            "Barcode Type $barcodeType"
                        )
                        appTracingManager.addLog(14, "Barcode value $scanResult")
                        if (scanResult != null) {
                            if (barcodeType == 260) {
                                val byte = scanResult.toByteArray(StandardCharsets.ISO_8859_1)
                                scanResult = Base64.encodeToString(byte, Base64.NO_WRAP)
                            }
                            scanResult = scanResult?.replace("\\000026", "")
                                ?.replace("\u0000", "")
                            if (scanResult != null && !AdmissionApp.isScannedStarted) {
                                if (isRCXConfigured == false && isEnvisoConfigured == true) {
                                    AdmissionApp.isScannedStarted = true
                                    scanViewModel.callEnvisoScan(
                                        scanResult.uppercase(),
                                        TraceName.ENVISO_MANUAL
                                    )
                                } else if (isEnvisoConfigured == true && scanResult.startsWith(
                                        prefix = cardReadingLibManager.getExclusiveAccessPrefix(
                                            encryptedSharedPreferencesManager
                                        ),
                                        ignoreCase = false
                                    ) && scanResult.length == cardReadingLibManager.getExclusiveAccessLength(
                                        encryptedSharedPreferencesManager
                                    )
                                ) {
                                    AdmissionApp.isScannedStarted = true
                                    scanViewModel.callEnvisoScan(
                                        scanResult,
                                        TraceName.ENVISO_SCANNER
                                    )
                                } else {
                                    if (isRCXConfigured == true) {
                                        AdmissionApp.isScannedStarted = true
                                        scanViewModel.callGetCard(
                                            scanResult,
                                            "",
                                            TraceName.RCX_SCANNER
                                        )
                                    } else {
                                        showToastMessage(
                                            resources.getString(
                                                R.string.no_search_result
                                            )
                                        )
                                    }
                                }
                            } else {
                                showToastMessage("Barcode Not getting.")
                            }
                        } else {
                            showToastMessage("Barcode Not getting.")
                        }
                    } else {
                        showToastMessage(
                            "Operation timeout. Failed to scan barcode/QR."
                        )
                    }


                }
            }
        }
        val intentFilter = IntentFilter("nlscan.action.SCANNER_RESULT")
        requireContext().registerReceiver(mReceiver, intentFilter)
    }

    fun initNewLandScanner() {
        val intent = Intent("ACTION_BAR_SCANCFG")
        intent.putExtra("EXTRA_SCAN_MODE", 3)
        intent.putExtra("EXTRA_SCAN_POWER", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_LED", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_VIB", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_SND", 1)
        intent.putExtra("SCAN_ENCODE", 3)
        requireContext().sendBroadcast(intent)
    }

    fun setCardReadingMode() {
        currentNfcSelection =
            if (encryptedSharedPreferencesManager.readIntValue("prefNfcReadSeq") == NfcPreferences.SEQ_2.getId()) 1 else 0
    }


    companion object {
    }
}
