package com.app.admission.ui.scan.scan_ticket.view

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.app.admission.di.firebase.enums.EventName
import com.app.admission.di.firebase.enums.TraceName
import com.app.admission.googlevision.ScanManager
import com.app.admission.googlevision.ScanMode
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation
import com.app.admission.ui.scan.multiple_membership_scan.view.MultipleMembershipScanActivity
import com.app.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResultDataNew
import com.app.admission.utils.getColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentScanTicketBinding
import com.renvanor.smd.databinding.ScanReultBottomsheetDialogBinding
import com.renvanor.smd.utilities.DateUtils
import com.renvanor.smd.utilities.KotlinUtils
import com.renvanor.smd.utilities.enums.ProfilePictureSizes
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlin.text.startsWith

@AndroidEntryPoint
class ScanTicketFragment :
    Hilt_ScanTicketFragment<FragmentScanTicketBinding>(),
    ScanManager.OnScanListener,
    ShowBottomSheetDialogForTicketActivation.ConfirmDialogListner {

    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private var cardToScan: String? = null
    private var isRCXConfigured: Boolean? = null
    private var isEnvisoConfigured: Boolean? = null

    private fun processCard(
        customerStatus: Boolean?,
        devData: DevaluateSubResultDataNew?,
        subscriptionDataList: ArrayList<SubscriptionData>,
        scanResultDataModel: ScanResultDataModel,
        subscriptionData: SubscriptionData?,
        bsdBinding: ScanReultBottomsheetDialogBinding,
        bsd: BottomSheetDialog
    ) {
        // Only an explicit true shows the valid layout; false and null both take the invalid path.
        if (customerStatus == true) {
            showValidLayout(devData, subscriptionDataList, scanResultDataModel, subscriptionData, bsdBinding, bsd)
        } else {
            val checkNoDevalSubStatus =
                encryptedSharedPreferencesManager.readBooleanValue("prefDeval")
            val checkMultiMarkStatus =
                encryptedSharedPreferencesManager.readBooleanValue("prefMultiMark")
            // If either the no-devaluation or the multi-mark preference is on, the result screen
            // opens instead of devaluing; otherwise a non-devaluating call is made with quantity
            // 1.
            if (checkNoDevalSubStatus || checkMultiMarkStatus) {
                openScanResultActivity(false, scanResultDataModel)
            } else {
                scanViewModel.callDevaluateSubscription(
                    scanResultDataModel.cardNumber,
                    "",
                    1,
                    false,
                    scanViewModel.scanResultDataModel,
                    subscriptionDataList,
                    isMultiMark = false,
                    isNonDevaluate = true
                )
            }
        }
    }

    private fun showWrongCardLayout(
        devData: DevaluateSubResultDataNew?,
        subscriptionDataList: ArrayList<SubscriptionData>,
        scanResultDataModel: ScanResultDataModel?,
        subscriptionData: SubscriptionData?,
        bsdBinding: ScanReultBottomsheetDialogBinding,
        bsd: BottomSheetDialog
    ) {

        // The stored size id is mapped to pixels once and used for both width and height, so the
        // initial and the picture stay square and the same size.
        val spValue = encryptedSharedPreferencesManager.readIntValue("profile_picture_size")
        val layoutParams = FrameLayout.LayoutParams(
            ProfilePictureSizes.getValueFromId(spValue),
            ProfilePictureSizes.getValueFromId(spValue)
        )
        bsdBinding.txtNameInitial.layoutParams = layoutParams
        bsdBinding.ivProfilePic.layoutParams = layoutParams

        val isNoSubscription = scanResultDataModel?.isNoSubscription ?: false
        val isNoSub = scanResultDataModel?.isNoSubscriptionForReader ?: false
        bsdBinding.layoutScanResult.layResult.visibility = View.GONE
        bsdBinding.layBasicInfo.visibility = View.INVISIBLE
        bsdBinding.tvInvalidMsg.visibility = View.VISIBLE
        bsdBinding.layInvalidReasons.visibility = View.GONE
        bsdBinding.tvReasons.visibility = View.GONE
        bsdBinding.layHandle.setBackgroundResource(R.drawable.semicircle_invalid)
        bsdBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorInvalid))
        bsdBinding.tvStatus.text = resources.getString(R.string.no_sub)
        // A no-subscription result is checked before any invalid message; the reader-specific text
        // overrides the general no-subscription text.
        if (isNoSubscription) {

            bsdBinding.tvInvalidMsg.text = resources.getString(R.string.invalid_subscription_msg)
            if (isNoSub) {
                bsdBinding.tvInvalidMsg.text = resources.getString(R.string.invalid_subscription_for_reader)
            }
            bsdBinding.tvStatus.text = resources.getString(R.string.no_sub)
        } else if (scanResultDataModel?.invalidMessage?.isNotEmpty() == true) {
            bsdBinding.tvStatus.text = resources.getString(R.string.invalid_card)
            bsdBinding.tvInvalidMsg.text = scanResultDataModel.invalidMessage
        } else {
            bsdBinding.tvInvalidMsg.text = resources.getString(R.string.no_valid_subscription_found)
            bsdBinding.tvStatus.text = getString(R.string.invalid_card)
        }
        // The failure reason logged is whatever text the message view ends up with, so it follows
        // the branch chosen above.
        analyticsManager.logEvent(EventName.SCAN_FAILURE, reason = bsdBinding.tvInvalidMsg.text.toString())

        showScanFeedback(false)
        // Toggles the sheet: a sheet already showing is dismissed rather than refreshed, so a
        // repeated failure hides it.
        if (bsd.isShowing) {
            bsd.dismiss()
        } else bsd.show()
    }

    private fun getFirstValidSubscription(subscriptionDataList: ArrayList<SubscriptionData>): SubscriptionData? {
        val filteredList = KotlinUtils.getValidSubscriptions(subscriptionDataList)
        // Falls back to the first subscription when none is valid; an empty list throws
        // IndexOutOfBoundsException, so callers must pass at least one subscription.
        return if (filteredList.isNotEmpty()) filteredList[0] else subscriptionDataList[0]

    }

    // Returns the valid subscription only when exactly one of them is valid
    private fun getAnySingleValidSubscription(subscriptionDataList: ArrayList<SubscriptionData>): SubscriptionData? {
        var subscriptionData: SubscriptionData? = null
        var count = 0
        for (sub in subscriptionDataList) {
            if (sub.isValid) {
                count++
                subscriptionData = sub
            }
        }
        // Zero valid or two or more valid subscriptions both yield null, so callers cannot tell
        // "none" from "ambiguous" by the result.
        if (count == 1) return subscriptionData
        return null
    }

    private fun openScanResultActivity(openReasons: Boolean, scanResultDataModel: ScanResultDataModel?) {
        val intent = Intent(requireContext(), MultipleMembershipScanActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("open_reason", openReasons)
        // "validity" is only put when a model exists; "card_valid" is always true here whatever
        // the validity.
        scanResultDataModel?.let { bundle.putBoolean("validity", it.validity) }
        bundle.putBoolean("card_valid", true)
        bundle.putByteArray("customer_pic_bytes", scanResultDataModel?.pictureBytes)
        bundle.putString("customer_pic_url", scanResultDataModel?.pictureUrl)
        bundle.putString("card_number", scanResultDataModel?.cardNumber)
        bundle.putString("customer_name", scanResultDataModel?.cardName)
        // The subscription list travels as a Serializable extra, so its type must stay
        // serializable.
        bundle.putSerializable("parent_array", scanResultDataModel?.subscriptionDataList)
        intent.putExtras(bundle)
        startForResult.launch(intent)
    }

    private fun setExhibitionDetails(
        subscription: SubscriptionData?,
        bsdBinding: ScanReultBottomsheetDialogBinding
    ) {
        subscription?.expositionDetails?.run {
            // Only the first period is displayed; with no periods the section keeps its previous
            // visibility, while a null exposition hides it.
            if (!this.periods.isNullOrEmpty()) {
                bsdBinding.layoutScanResult.layExhibition.visibility = View.VISIBLE
                // The first component of the period is ignored; the second and third are start and
                // end times formatted as hours.
                val (_, startTime, endTime) = this.periods!![0]
                val exhibitionInfo =
                    "${this.expositionName}"+ "\n" +"${
                        DateUtils.getHoursFromString(
                            startTime
                        )
                    } - ${DateUtils.getHoursFromString(endTime)}"
                bsdBinding.layoutScanResult.tvExhibition.text = exhibitionInfo
            }
        } ?: run {
            bsdBinding.layoutScanResult.layExhibition.visibility = View.GONE
        }
    }

    private fun showErrorDialog(title: String, desc: String) {
        showBottomSheetDialog.showErrorDialog(title, desc, R.drawable.ic_warning_1)
    }

    // Shows the profile picture full screen; tapping the close button or the background dismisses it.
    private fun showProfileDialog(baseurl: Any?) {
        val cuDialog =
            Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        cuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses do not close the dialog; only the close button or a tap on the root layout
        // does.
        cuDialog.setCancelable(false)
        cuDialog.setContentView(R.layout.custom_profile_layout)
        val closeBtn = cuDialog.findViewById<View>(R.id.closeBotomsheet) as ImageView
        val layExpand = cuDialog.findViewById<View>(R.id.root) as ConstraintLayout
        val imageView = cuDialog.findViewById<View>(R.id.ivExpandProfilePic) as ImageView
        Glide.with(imageView).load(baseurl).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {

                // Returning false lets Glide continue with its default handling for both failure
                // and success.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView)

        closeBtn.setOnClickListener {
            cuDialog.dismiss()
        }
        layExpand.setOnClickListener {
            cuDialog.dismiss()
        }
        cuDialog.show()
    }

    override fun onScanResult(scanCode: String, scanMode: ScanMode, isAztec: Boolean) {
        // Work is deferred until the fragment is at least STARTED, so scans arriving while stopped
        // are handled on return rather than touching views early.
        lifecycleScope.launchWhenStarted {
            appTracingManager.addLog(15, "Camera scan received $scanCode")
            cardToScan = scanCode

            // Strips the literal text "\000026" and NUL characters from the raw scan before
            // routing, so the prefix and length checks run on the cleaned code.
            cardToScan = cardToScan?.replace("\\000026", "")
            cardToScan = cardToScan?.replace("\u0000", "")

            Log.d(
                "TAG",
                "getExclusiveAccessPrefix: ${cardReadingLibManager.getExclusiveAccessPrefix(
                    encryptedSharedPreferencesManager)} | " +
                        "getExclusiveAccessLength: ${cardReadingLibManager.getExclusiveAccessLength(
                            encryptedSharedPreferencesManager
                        )}"
            )
            // Enviso-only configuration sends every scan to Enviso, upper-cased and traced as
            // manual, with no prefix or length check; the RCX branch below is never reached here.
            if (isRCXConfigured == false && isEnvisoConfigured == true) {
                scanViewModel.callEnvisoScan(cardToScan!!.uppercase(), TraceName.ENVISO_MANUAL)

            } else if (isEnvisoConfigured == true && (cardToScan!!.startsWith(
                    cardReadingLibManager.getExclusiveAccessPrefix(
                        encryptedSharedPreferencesManager
                    )
                ) && cardToScan!!.length == cardReadingLibManager.getExclusiveAccessLength(
                    encryptedSharedPreferencesManager
                ))
            ) {
                val traceName = if (scanMode == ScanMode.CAMERA) {
                    TraceName.ENVISO_CAMERA
                } else {
                    TraceName.ENVISO_SCANNER
                }
                scanViewModel.callEnvisoScan(cardToScan!!, traceName)

            } else if (isRCXConfigured == true) {

                val traceName = if (isAztec) {
                    TraceName.RCX_AZTEC
                } else if (scanMode == ScanMode.CAMERA) {
                    TraceName.RCX_CAMERA
                } else {
                    TraceName.RCX_SCANNER
                }
                scanViewModel.callGetCard(cardToScan!!, "", traceName)
            } else {
                showToastMessage(resources.getString(R.string.no_search_result))
            }
        }
    }

    override fun isFlashSupported(isSupported: Boolean) {
        mBinding.btnFlash.visibility = if (isSupported) View.VISIBLE else View.GONE
    }

    override fun setFlash(isEnabled: Boolean) {
        // The icon shows the action a tap would take: flash off while enabled, flash on while
        // disabled.
        val icon = if (isEnabled) R.drawable.ic_flash_off else R.drawable.ic_flash_on
        mBinding.btnFlash.setIconResource(icon)
    }

    private fun showScanFeedback(status: Boolean) {

        // Both feedback preferences default to true when never set, so sound and vibration are on
        // out of the box.
        val checkVibratePref = encryptedSharedPreferencesManager.readBooleanValue("setting_vibrate", true)
        val checkBeepSoundPref = encryptedSharedPreferencesManager.readBooleanValue("setting_sound", true)
        // Success uses a beep and a single vibration; failure uses a distinct sound and a
        // vibration pattern so the two can be told apart without looking.
        if (status) {
            // valid
            if (checkBeepSoundPref) feedbackManager.soundFeedback(R.raw.success_beep)
            if (checkVibratePref) feedbackManager.hapticFeedback()
        } else {
            // invalid
            if (checkBeepSoundPref) feedbackManager.soundFeedback(R.raw.failure_sound)
            if (checkVibratePref) feedbackManager.hapticFeedbackPattern()
        }
    }

}
