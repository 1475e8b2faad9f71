package com.app.admission.ui.scan.scan_ticket.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.googlevision.ScanManager
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation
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
import com.renvanor.smd.utilities.enums.ProfilePictureSizes
import com.renvanor.smd.webservicecalls.response.entities.InvalidSubscriptionReasonsData
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale

@AndroidEntryPoint
class ScanTicketFragment :
    BaseFragment<FragmentScanTicketBinding>(),
    ScanManager.OnScanListener,
    ShowBottomSheetDialogForTicketActivation.ConfirmDialogListner {


    lateinit var bottomSheetDialog: BottomSheetDialog



    // Shows the scan result bottom sheet for an invalid subscription
    fun showInvalidLayout(
        title: String,
        subscriptionDataList: ArrayList<SubscriptionData>?,
        devaluateResultData: DevaluateSubResultDataNew?,
        subData: SubscriptionData?,
        scanModel: ScanResultDataModel?,
        invalidReasonsList: List<InvalidSubscriptionReasonsData>?,
        scanReultView: ScanReultBottomsheetDialogBinding,
        bsd: BottomSheetDialog
    ) {
        // One stored size id sets both the width and height, so the initial and the picture occupy
        // the same square.
        val profilePicSize =
            encryptedSharedPreferencesManager!!.readIntValue("profile_picture_size")

        var layParams =
            FrameLayout.LayoutParams(
                ProfilePictureSizes.getValueFromId(profilePicSize),
                ProfilePictureSizes.getValueFromId(profilePicSize)
            )
        // Set the LayoutParams for TextView
        scanReultView.txtNameInitial.layoutParams = layParams

        // Set the LayoutParams for ImageView
        scanReultView.ivProfilePic.layoutParams = layParams


        scanReultView.layoutScanResult.layResult.visibility = View.VISIBLE
        scanReultView.layBasicInfo.visibility = View.VISIBLE
        scanReultView.tvInvalidMsg.visibility = View.INVISIBLE
        scanReultView.layHandle.setBackgroundResource(R.drawable.semicircle_invalid)
        scanReultView.layHeader.setBackgroundColor(getColorRes(R.color.colorInvalid))
        scanReultView.tvStatus.text = resources.getString(R.string.access_denied)
        // Signals the refusal to the operator at the moment the denied layout is set up.
        showScanFeedback(false)

        scanReultView.tvName.text = scanModel?.cardName
        scanReultView.tvCardNumber.text = scanModel?.cardNumber
        scanReultView.layoutScanResult.tvArticleName.text = subData?.subName

        // Extra info fields come only from the first subscription. A null or empty value hides its
        // row, so a stale value from an earlier scan is not left visible.
        if(encryptedSharedPreferencesManager!!.readBooleanValue("prefExtraInfo")) {
            //Extra Info
            if (subscriptionDataList != null) {
                if (subscriptionDataList[0].extraInfo1 != null && subscriptionDataList[0].extraInfo1 != "") {
                    scanReultView.layoutScanResult.layExtraInfo1.visibility = View.VISIBLE
                    scanReultView.layoutScanResult.tvExtraInfo1.text =
                        subscriptionDataList[0].extraInfo1

                } else {
                    scanReultView.layoutScanResult.layExtraInfo1.visibility = View.GONE
                }
                if (subscriptionDataList[0].extraInfo2 != null && subscriptionDataList[0].extraInfo2 != "") {
                    scanReultView.layoutScanResult.layExtraInfo2.visibility = View.VISIBLE
                    scanReultView.layoutScanResult.tvExtraInfo2.text =
                        subscriptionDataList[0].extraInfo2

                } else {
                    scanReultView.layoutScanResult.layExtraInfo2.visibility = View.GONE
                }
                if (subscriptionDataList[0].extraInfo3 != null && subscriptionDataList[0].extraInfo3 != "") {
                    scanReultView.layoutScanResult.layExtraInfo3.visibility = View.VISIBLE
                    scanReultView.layoutScanResult.tvExtraInfo3.text =
                        subscriptionDataList[0].extraInfo3

                } else {
                    scanReultView.layoutScanResult.layExtraInfo3.visibility = View.GONE
                }
            } else {
                scanReultView.layoutScanResult.layExtraInfo1.visibility = View.GONE
                scanReultView.layoutScanResult.layExtraInfo2.visibility = View.GONE
                scanReultView.layoutScanResult.layExtraInfo3.visibility = View.GONE
            }
        }else{
            scanReultView.layoutScanResult.layExtraInfo1.visibility = View.GONE
            scanReultView.layoutScanResult.layExtraInfo2.visibility = View.GONE
            scanReultView.layoutScanResult.layExtraInfo3.visibility = View.GONE
        }

        // This is captured and updated by the Glide callbacks below, so the click handler reads
        // the state at tap time, not at setup. Until a load finishes, taps do nothing.
        var isImageShowing : Boolean = false
        // Either the picture URL or the admission bitmap
        var profileUrl : Any? = null
        if(encryptedSharedPreferencesManager!!.readBooleanValue("prefPic",true)) {

            //Profile Picture
            val profileEntity: ProfileEntity? = scanViewModel.getProfile().value
            val rcxWebServiceUrl: String? = profileEntity?.rcxWebServiceUrl

            // The initial is shown first and the picture stays hidden until Glide reports success.
            // If there is no card name, "U" is used.
            scanReultView.txtNameInitial.setVisibility(View.VISIBLE)
            scanReultView.ivProfilePic.setVisibility(View.GONE)
            scanReultView.txtNameInitial.text = if ((scanModel==null ||scanModel.cardName.isNullOrEmpty()))"U" else scanModel.cardName?.first()?.toString()

            // after RCX version 8220
            if(scanViewModel.isAfterRCXVersion8220()) {
               if(scanModel?.admissionManualValidation != true) {
                   val url: String =
                       if ((rcxWebServiceUrl == null || !rcxWebServiceUrl.lowercase(Locale.getDefault())
                               .contains("/json"))
                       ) "" else rcxWebServiceUrl.substring(
                           0,
                           rcxWebServiceUrl.lowercase(Locale.getDefault()).indexOf("/json")
                       )
               //Files from respected url : "url" + "/WebShopImageService.svc/"+Filename in which location the image is stored.
               val pictureUrl: String =
                   (if (scanModel == null || scanModel.pictureUrl.isNullOrEmpty()) "drawable://2131231061" else (url + "/WebShopImageService.svc/" + scanModel.pictureUrl))

               // The full URL is stored so the profile dialog can load the same picture the sheet
               // shows.
               profileUrl = pictureUrl
               Glide.with(scanReultView.ivProfilePic)
                   .load(pictureUrl)
                   .listener(
                       object : RequestListener<Drawable> {
                           // Returning false lets Glide continue its own failure handling. This
                           // handler switches back to the name initial so the sheet never shows an
                           // empty image slot.
                           override fun onLoadFailed(
                               e: GlideException?,
                               model: Any?,
                               target: Target<Drawable>?,
                               isFirstResource: Boolean
                           ): Boolean {
                               isImageShowing = false
                               scanReultView.ivProfilePic.visibility = View.GONE
                               scanReultView.txtNameInitial.visibility = View.VISIBLE
                               scanReultView.txtNameInitial.text = if (scanModel == null || scanModel.cardName.isNullOrEmpty()) "U" else scanModel.cardName?.first()?.toString()
                               return false
                           }

                           // Returning false lets Glide still set the drawable on the target. This
                           // handler only swaps which view is visible.
                           override fun onResourceReady(
                               resource: Drawable?,
                               model: Any?,
                               target: Target<Drawable>?,
                               dataSource: DataSource?,
                               isFirstResource: Boolean
                           ): Boolean {
                               isImageShowing = true
                               scanReultView.txtNameInitial.visibility = View.GONE
                               scanReultView.ivProfilePic.visibility = View.VISIBLE
                               return false
                           }
                       }
                   )
                   .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                   .into(scanReultView.ivProfilePic)


                } else
                {
                   // A manually validated admission shows the captured bitmap instead of a
                   // downloaded picture. The image view is made visible even when the bitmap is
                   // null.
                   scanModel?.admissionImage?.let { scanReultView.ivProfilePic.setImageBitmap(it) }
                   isImageShowing = true
                   scanReultView.txtNameInitial.visibility=View.GONE
                   scanReultView.ivProfilePic.visibility=View.VISIBLE
                   profileUrl = scanModel?.admissionImage
               }

            }
            else
            {
                val url: String =
                    if ((rcxWebServiceUrl == null || !rcxWebServiceUrl.lowercase(Locale.getDefault())
                            .contains("/json"))
                    ) "" else rcxWebServiceUrl.substring(
                        0,
                        rcxWebServiceUrl.lowercase(Locale.getDefault()).indexOf("/json")
                    )

                val pictureUrl: String =
                    (if (scanModel == null || scanModel.pictureUrl.isNullOrEmpty()) "drawable://2131231061" else (url + "/WebShopImageService.svc/" + scanModel.pictureUrl))

                profileUrl = pictureUrl
                Glide.with(scanReultView.ivProfilePic)
                    .load(pictureUrl)
                    .listener(
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                isImageShowing = false
                                scanReultView.ivProfilePic.visibility = View.GONE
                                scanReultView.txtNameInitial.visibility = View.VISIBLE
                                scanReultView.txtNameInitial.text = if (scanModel == null || scanModel.cardName.isNullOrEmpty()) "U" else scanModel.cardName?.first()?.toString()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                isImageShowing = true
                                scanReultView.txtNameInitial.visibility = View.GONE
                                scanReultView.ivProfilePic.visibility = View.VISIBLE
                                return false
                            }
                        }
                    )
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(scanReultView.ivProfilePic)
            }
        }else
        {
            scanReultView.ivProfilePic.visibility= View.GONE
        }

        // Opens the enlarged picture only while an image is actually shown. The name initial alone
        // never opens the dialog.
        scanReultView.ivProfilePic.setOnClickListener{
            if(isImageShowing)
            showProfileDialog(profileUrl)
        }


        if (!scanModel?.invalidReasonList.isNullOrEmpty()) {
            val reasonList: MutableList<Int>? = scanModel?.invalidReasonList

            // A first reason code of zero marks an inactive membership. The activation button
            // appears only then, and only if the activation preference is on.
            if (reasonList!![0] == 0) {
                if (encryptedSharedPreferencesManager!!.readBooleanValue("prefActiveMembership")) {
                    scanReultView.layoutScanResult.btnActiveMembership.visibility = View.VISIBLE
                }
            }
        }
        var reasons = ""
        // At most two reasons are joined, as "first, second". A zero in the scan model's reason
        // code at the same index replaces the whole text with the not-active-membership message,
        // dropping any reasons already appended.
        if (!invalidReasonsList.isNullOrEmpty()) {
            for (i in invalidReasonsList!!.indices) {
                if (scanModel?.invalidReasonList!![i] == 0) {
                    reasons = getString(R.string.not_active_membership)
                } else {
                    reasons += resources.getString(invalidReasonsList[i].reasonNameId)
                    if (invalidReasonsList.size > 1 && i == 0) {
                        reasons += ", "
                    }
                    if (i == 1) {
                        break
                    }
                }
            }
            scanReultView.tvReasons.visibility = View.VISIBLE
            scanReultView.layInvalidReasons.visibility = View.VISIBLE
        } else {
            scanReultView.tvReasons.visibility = View.GONE
            scanReultView.layInvalidReasons.visibility = View.GONE
        }
        // Activation applies to the first subscription of the scan model. The sheet is dismissed
        // even when no subscription id exists.
        scanReultView.layoutScanResult.btnActiveMembership.setOnClickListener {
            val sub = scanModel?.subscriptionDataList?.get(0)?.subId
            if (sub != null) {
                scanViewModel.callChangeSubscriptionActiveState(sub, true)
            }
            bottomSheetDialog.dismiss()
        }

        // A non-empty title takes precedence over the reasons built above, so the reasons text
        // shows only when no title is passed.
        if (title.isEmpty())
            scanReultView.tvReasons.text = reasons
        else
            scanReultView.tvReasons.text = title


        // Last Scan
        if (subData?.lastEntryDate != null) {
            scanReultView.layoutScanResult.layScanDate.visibility = View.VISIBLE
            scanReultView.layoutScanResult.tvScanDate.text =
                DateUtils.getLastScanDateFormat(subData.lastEntryDate)
                    .toString()

        } else {
            scanReultView.layoutScanResult.tvScanDate.setText(R.string.no_past_records)

        }

        // The turn count and the end date are shown depending on which of the two flags are set.
        if (subData?.isTurnRemain == true && subData.isPeriod) {
            // For Passage Card
            scanReultView.layoutScanResult.layDate.visibility = View.VISIBLE
            scanReultView.layoutScanResult.layTurn.visibility = View.VISIBLE
            scanReultView.layoutScanResult.tvTurns.text = subData.turn
            scanReultView.layoutScanResult.tvDate.text = subData.subEndDate
        } else if (subData?.isPeriod == true && !subData.isTurnRemain) {
            // For Period Card
            scanReultView.layoutScanResult.layTurn.visibility = View.GONE
            scanReultView.layoutScanResult.layDate.visibility = View.VISIBLE
            // A period card with no end date has not been activated yet.
            if (subData.subEndDate == null)
                scanReultView.layoutScanResult.tvDate.text =
                    resources.getString(R.string.first_time_activation)
            else
                scanReultView.layoutScanResult.tvDate.text = subData.subEndDate
        } else if (subData?.isTurnRemain == true && !subData.isPeriod) {
            // For PoinCard
            scanReultView.layoutScanResult.layTurn.visibility = View.VISIBLE
            scanReultView.layoutScanResult.layDate.visibility = View.GONE
            scanReultView.layoutScanResult.tvTurns.text = subData.turn
        } else {
            scanReultView.layoutScanResult.layTurn.visibility = View.GONE
            scanReultView.layoutScanResult.layDate.visibility = View.GONE
            // For neither passage card nor period card
        }

        scanReultView.layoutScanResult.layDate.visibility = View.GONE

        // Price group
        if (subData?.subPriceGroup != "") {
            scanReultView.layoutScanResult.layPriceGroup.visibility = View.VISIBLE
            scanReultView.layoutScanResult.tvPriceGroup.text = subData?.subPriceGroup
        } else {
            scanReultView.layoutScanResult.layPriceGroup.visibility = View.GONE
        }



        if (subscriptionDataList != null && subscriptionDataList.size > 0) {
            val subId = subData!!.subId
        }

        scanReultView.tvStatus.setOnClickListener {
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.cancel()
            }
        }

        // Every refused scan of a known subscription is logged against the first subscription's
        // id.
        if (scanModel != null && scanModel.subscriptionDataList != null && scanModel.subscriptionDataList!![0] != null)
            scanModel.subscriptionDataList!![0]?.subId?.let {
                scanViewModel.registerSubscriptionRefusationLog(
                    it,
                )
            }

        setExhibitionDetails(subData,scanReultView)

        // The reader-selection prompt is shown only once. The flag is written before the dialog
        // opens, so later scans without a reader do not prompt again.
        if(!scanViewModel.isReaderSelected() && !encryptedSharedPreferencesManager.readBooleanValue("prefReaderSelectedFirstAttempt")){
            encryptedSharedPreferencesManager.writeBooleanValue("prefReaderSelectedFirstAttempt",true)
            val error = resources.getString(R.string.scan_not_recorded)
            showReaderSElectionDialog(error)
        }
        // The same dialog toggles here: an already visible sheet is dismissed instead of shown
        // again, so a second call for an open sheet closes it.
        if (bsd.isShowing)
            bsd.dismiss()
        else
            bsd.show()

    }

}
