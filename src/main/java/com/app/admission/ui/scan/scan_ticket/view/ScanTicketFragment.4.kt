package com.app.admission.ui.scan.scan_ticket.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import com.app.admission.di.firebase.enums.EventName
import com.app.admission.googlevision.ScanManager
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation
import com.app.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResultDataNew
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentScanTicketBinding
import com.renvanor.smd.databinding.ScanReultBottomsheetDialogBinding
import com.renvanor.smd.webservicecalls.response.entities.InvalidSubscriptionReasonsData
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanTicketFragment :
    BaseFragment<FragmentScanTicketBinding>(FragmentScanTicketBinding::inflate),
    ScanManager.OnScanListener,
    ShowBottomSheetDialogForTicketActivation.ConfirmDialogListner {


    lateinit var bottomSheetDialog: BottomSheetDialog
    @JvmField
    var CARD_NUMBER: String? = null


    @SuppressLint("SetTextI18n")
    fun showResultDialog(
        devalData: DevaluateSubResultDataNew?,
        subscriptionDataList: ArrayList<SubscriptionData>?,
        scanResultDataModel: MutableLiveData<ScanResultDataModel>,
        isDevaluateFail: Boolean,
        showValid: Boolean,
        showInvalid: Boolean
    ) {
        val subscriptionData: SubscriptionData?
        var invSubReasonList: ArrayList<InvalidSubscriptionReasonsData>? = null
        if (!subscriptionDataList.isNullOrEmpty()) {
            subscriptionData = getFirstValidSubscription(subscriptionDataList)
            invSubReasonList = ArrayList()
            // Always true at this point, since the enclosing check already rejected null and empty
            // lists.
            if (subscriptionDataList.isNotEmpty()) {
                // Only reached with a non-empty list, yet the result of getFirstValidSubscription
                // may be null or carry no reason list, and either case throws here.
                for (index in 0 until subscriptionData?.invalidSubReasonData!!.size) {
                    // Only reasons whose status is false are kept, so invSubReasonList lists the
                    // failed checks for the invalid layout.
                    if (!subscriptionData.invalidSubReasonData[index].status) {
                        invSubReasonList.add(subscriptionData.invalidSubReasonData[index])
                    }
                }
            }
        } else {
            subscriptionData = null
        }

        // Each field is read from the LiveData's current value separately, so a null value makes
        // all of them null and the card is treated as not valid.
        val isValidCard = scanResultDataModel.value?.isValidCard
        val isValidMusiumCard = scanResultDataModel.value?.isValidMusiumCard
        var cardNumber = ""
        if (scanResultDataModel.value?.cardNumber?.isNotEmpty() == true) {
            cardNumber = scanResultDataModel.value?.cardNumber ?: ""
            appTracingManager.addLog(13, cardNumber)
            analyticsManager.logEvent(
                EventName.SHOW_SCAN_DIALOG,
                cardNumber
            )
            // Strip newline markers that some scanners append to the card number
            val findReplace = cardNumber
            cardNumber = when {
                // Checks run in this order and the first matching suffix decides which marker is
                // removed; replace() then strips every occurrence of that marker, not just the
                // trailing one, so "12/n34/n" becomes "1234".
                findReplace.endsWith("\\n") -> findReplace.replace(oldValue = "\\n", newValue = "")
                // Because "//n" also ends with "/n", this case must stay ahead of the "/n" case or
                // only the final "/n" pattern would be stripped and a stray "/" would remain.
                findReplace.endsWith("//n") -> findReplace.replace(oldValue = "//n", newValue = "")
                findReplace.endsWith("/n") -> findReplace.replace(oldValue = "/n", newValue = "")
                // Only a real newline character is matched here; the earlier cases match the
                // literal backslash or slash text followed by "n".
                findReplace.endsWith("\n") -> findReplace.replace(oldValue = "\n", newValue = "")
                else -> findReplace
            }
        }
        // Set even when no card number was scanned, so an empty scan clears the previous value to
        // "" rather than leaving it stale or null.
        CARD_NUMBER = cardNumber
        val cardName = scanResultDataModel.value?.cardName
        val picUrl = scanResultDataModel.value?.pictureUrl
        val bytePicUrl = scanResultDataModel.value?.pictureBytes

        val invalidMessage = scanResultDataModel.value?.invalidMessage
        val isVerificationFailed = scanResultDataModel.value?.isVerificationFailed
        // Shadows the parameter of the same name; every use below reads the list from the scan
        // result model, not the argument.
        val subscriptionDataList = scanResultDataModel.value?.subscriptionDataList
        val validity = scanResultDataModel.value?.validity

        // A dialog left open from an earlier scan is dismissed before the shared dialog instance
        // is refilled with a new binding.
        if (bottomSheetDialog.isShowing == true) {
            bottomSheetDialog.dismiss()
        }

        val dialogSheetDialog = ScanReultBottomsheetDialogBinding.inflate(this.layoutInflater)
        bottomSheetDialog.apply {
            setCancelable(true)
            dialogSheetDialog.closeBotomsheet.visibility = View.GONE

            // Camera scanning is re-enabled as soon as a result is being shown, independent of
            // which layout is chosen below.
            scanManager.setCameraScan(true)
            dialogSheetDialog.layoutScanResult.tvPlatformName.text = getString(R.string.recreatex)
            //set text according to message
            if (isDevaluateFail) {
                // Activity results skip the card validity checks and depend only on the validity
                // flag.
                if (scanResultDataModel.value?.isActivityResult == true) {
                    if (validity == true) {
                        showValidLayout(
                            devalData,
                            subscriptionDataList,
                            scanResultDataModel.value!!,
                            subscriptionData,
                            dialogSheetDialog,
                            bottomSheetDialog
                        )
                    } else {
                        showInvalidLayout(
                            scanResultDataModel.value?.cardMessage.toString(),
                            subscriptionDataList,
                            devalData,
                            subscriptionData,
                            scanResultDataModel.value,
                            invSubReasonList,
                            dialogSheetDialog,
                            bottomSheetDialog
                        )
                    }
                } else {
                    if (isValidCard == true) {
                        // Throws if a valid card arrives without a subscription list.
                        if (subscriptionDataList!!.size > 1) {
                            // With more than one subscription, auto-select hands the choice to
                            // processCard; otherwise a single valid subscription may be devalued
                            // directly.
                            if (encryptedSharedPreferencesManager.readBooleanValue(
                                    "Auto-select"
                                )
                            ) {
                                processCard(
                                    isValidMusiumCard,
                                    devalData,
                                    subscriptionDataList,
                                    scanResultDataModel.value!!,
                                    subscriptionData,
                                    dialogSheetDialog,
                                    bottomSheetDialog
                                )
                            } else {
                                val anySubscription =
                                    getAnySingleValidSubscription(subscriptionDataList)
                                val subList = ArrayList<SubscriptionData>()
                                anySubscription?.let { subList.add(it) }
                                // Direct devaluation happens only when a valid subscription was
                                // found and both the deval and multi-mark preferences are off; any
                                // other case opens the result screen instead.
                                if (anySubscription != null && !encryptedSharedPreferencesManager.readBooleanValue(
                                        "prefDeval"
                                    ) && !encryptedSharedPreferencesManager.readBooleanValue(
                                        "prefMultiMark"
                                    )
                                ) {
                                    // The devaluation call uses the cleaned card number with a
                                    // count of 1 and a single-entry list.
                                    scanViewModel.callDevaluateSubscription(
                                        cardNumber,
                                        "", 1, false,
                                        scanViewModel.getScanResultDataModel(), subList,
                                        isQueue = false,
                                        isCardNumberPresent = true,
                                    )
                                } else {
                                    openScanResultActivity(
                                        false,
                                        scanResultDataModel.value!!
                                    )
                                }
                            }
                        } else {
                            processCard(
                                isValidMusiumCard,
                                devalData,
                                subscriptionDataList,
                                scanResultDataModel.value!!,
                                subscriptionData,
                                dialogSheetDialog,
                                bottomSheetDialog
                            )
                        }
                    } else {
                        // A failed verification shows no layout here, so the dialog is configured
                        // but left with no result content.
                        if (isVerificationFailed != true) {
                            scanResultDataModel.value?.let {
                                showWrongCardLayout(
                                    devalData,
                                    subscriptionDataList,
                                    it,
                                    subscriptionData,
                                    dialogSheetDialog,
                                    bottomSheetDialog
                                )
                            }
                        }
                    }
                }
            } else {
                // This branch repeats the failed-devaluation branch; both flags lead to the same
                // layouts, so changes must be made in both.
                if (scanResultDataModel.value?.isActivityResult == true) {
                    if (validity == true) {
                        showValidLayout(
                            devalData,
                            subscriptionDataList,
                            scanResultDataModel.value!!,
                            subscriptionData,
                            dialogSheetDialog,
                            bottomSheetDialog
                        )
                    } else {
                        showInvalidLayout(
                            scanResultDataModel.value?.cardMessage.toString(),
                            subscriptionDataList,
                            devalData,
                            subscriptionData,
                            scanResultDataModel.value,
                            invSubReasonList,
                            dialogSheetDialog,
                            bottomSheetDialog
                        )
                    }
                } else {
                    if (isValidCard == true) {
                        if (subscriptionDataList!!.size > 1) {
                            if (encryptedSharedPreferencesManager.readBooleanValue(
                                    "Auto-select"
                                )
                            ) {
                                processCard(
                                    isValidMusiumCard,
                                    devalData,
                                    subscriptionDataList,
                                    scanResultDataModel.value!!,
                                    subscriptionData,
                                    dialogSheetDialog,
                                    bottomSheetDialog
                                )
                            } else {
                                val anySubscription =
                                    getAnySingleValidSubscription(subscriptionDataList)
                                val subList = ArrayList<SubscriptionData>()
                                anySubscription?.let { subList.add(it) }
                                if (anySubscription != null && !encryptedSharedPreferencesManager.readBooleanValue(
                                        "prefDeval"
                                    ) && !encryptedSharedPreferencesManager.readBooleanValue(
                                        "prefMultiMark"
                                    )
                                ) {
                                    scanViewModel.callDevaluateSubscription(
                                        cardNumber,
                                        "", 1, false,
                                        scanViewModel.getScanResultDataModel(), subList,
                                        isQueue = false,
                                        isCardNumberPresent = true,
                                    )
                                } else {
                                    openScanResultActivity(
                                        false,
                                        scanResultDataModel.value!!
                                    )
                                }
                            }
                        } else {
                            processCard(
                                isValidMusiumCard,
                                devalData,
                                subscriptionDataList,
                                scanResultDataModel.value!!,
                                subscriptionData,
                                dialogSheetDialog,
                                bottomSheetDialog
                            )
                        }
                    } else {
                        if (isVerificationFailed != true) {
                            // Unlike the matching call above, the model value is passed without a
                            // null check.
                            showWrongCardLayout(
                                devalData,
                                subscriptionDataList,
                                scanResultDataModel.value,
                                subscriptionData,
                                dialogSheetDialog,
                                bottomSheetDialog
                            )
                        }
                    }
                }
            }

            // Tapping the handle toggles between expanded and collapsed; any other state, such as
            // half-expanded, goes to expanded.
            dialogSheetDialog.layHandle.setOnClickListener {
                bottomSheetDialog.behavior.state = if (bottomSheetDialog.behavior.state ==
                    BottomSheetBehavior.STATE_EXPANDED
                ) {
                    BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // A new callback is added on every call while the dialog instance is reused, so
            // earlier callbacks stay attached and still hold their old bindings.
            bottomSheetDialog.behavior.addBottomSheetCallback(
                ScanTicketFragmentDialogBindingCallback(
                    dialogSheetDialog
                )
            )
            // The content view must be set before the layout listener is attached, so the slider
            // handle is in the dialog's view tree when layout runs.
            setContentView(dialogSheetDialog.root)
            // This listener is also added on each call and is not removed here.
            dialogSheetDialog.laySliderHandle.viewTreeObserver.addOnGlobalLayoutListener(
                ScanTicketFragmentSliderLayoutListener(dialogSheetDialog, this@ScanTicketFragment)
            )
            // The navigation bar is set to white with dark icons so they stay readable against the
            // white sheet.
            window?.run {
                navigationBarColor = Color.WHITE
                WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars =
                    true
            }
        }
    }

}
