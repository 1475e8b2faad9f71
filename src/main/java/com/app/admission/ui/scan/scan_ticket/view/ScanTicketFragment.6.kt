package com.app.admission.ui.scan.scan_ticket.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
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
import com.renvanor.smd.databinding.LayoutCommonErrorDialogBinding
import com.renvanor.smd.databinding.ScanReultBottomsheetDialogBinding
import com.renvanor.smd.utilities.DateUtils
import com.renvanor.smd.utilities.enums.ProfilePictureSizes
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale

@AndroidEntryPoint
class ScanTicketFragment :
    Hilt_ScanTicketFragment<FragmentScanTicketBinding?>(), ScanManager.OnScanListener,
    ShowBottomSheetDialogForTicketActivation.ConfirmDialogListner {

    lateinit var bottomSheetDialog: BottomSheetDialog

    fun showReaderSElectionDialog(errorMsg: String) {
        // Any dialog already showing is closed before its content is swapped, so the new layout is
        // never put into a visible sheet.
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
        val bsd = bottomSheetDialog
        val dialogBinding = LayoutCommonErrorDialogBinding.inflate(layoutInflater)
        dialogBinding.tvTitle.visibility = View.GONE
        dialogBinding.tvDescription.text = errorMsg

        // All three buttons only close the sheet; the message is shown for information only.
        dialogBinding.btnClose.setOnClickListener { bsd.dismiss() }
        dialogBinding.btnNo.setOnClickListener { bsd.dismiss() }
        dialogBinding.btnYes.setOnClickListener { bsd.dismiss() }


        bsd.setContentView(dialogBinding.root)
        // A white navigation bar needs light-style bar items, or its icons would be white on
        // white.
        bottomSheetDialog.window?.let { window ->
            window.navigationBarColor = Color.WHITE
            WindowCompat.getInsetsController(window, window.decorView)?.apply {
                // Light navigation bar items (dark text if supported)
                isAppearanceLightNavigationBars = true
            }
        }
        // The dialog was dismissed above if it was showing, so this toggle always reaches show()
        // here.
        if (bsd.isShowing) {
            bsd.dismiss()
        } else {
            bsd.show()
        }
    }

    fun showValidLayout(
        devalData: DevaluateSubResultDataNew?,
        scanResultSubscriptionList: ArrayList<SubscriptionData>?,
        scanResultDataModel: ScanResultDataModel,
        spd: SubscriptionData?,
        binding: ScanReultBottomsheetDialogBinding,
        bsd: BottomSheetDialog
    ) {
        // The same stored size id sets both width and height, so the initial and the picture
        // always share one square size.
        val profileSize = encryptedSharedPreferencesManager.readIntValue("profile_picture_size")

        val layoutParams = FrameLayout.LayoutParams(
            ProfilePictureSizes.getValueFromId(profileSize),
            ProfilePictureSizes.getValueFromId(profileSize)
        )
        binding.txtNameInitial.layoutParams = layoutParams
        binding.ivProfilePic.layoutParams = layoutParams

        //read extra info from preference
        if (encryptedSharedPreferencesManager.readBooleanValue("prefExtraInfo")) {
            // Only the first subscription is read; an empty, non-null list throws here.
            if (scanResultSubscriptionList != null) {
                // Each extra-info row is shown only for a non-null, non-blank value; anything else
                // hides it, so a reused binding keeps no stale text.
                if (scanResultSubscriptionList[0].extraInfo1 != null && scanResultSubscriptionList[0].extraInfo1 != "") {
                    binding.layoutScanResult.layExtraInfo1.visibility = View.VISIBLE
                    binding.layoutScanResult.tvExtraInfo1.text =
                        scanResultSubscriptionList[0].extraInfo1
                } else {
                    binding.layoutScanResult.layExtraInfo1.visibility = View.GONE
                }
                if (scanResultSubscriptionList[0].extraInfo2 != null && scanResultSubscriptionList[0].extraInfo2 != "") {
                    binding.layoutScanResult.layExtraInfo2.visibility = View.VISIBLE
                    binding.layoutScanResult.tvExtraInfo2.text =
                        scanResultSubscriptionList[0].extraInfo2
                } else {
                    binding.layoutScanResult.layExtraInfo2.visibility = View.GONE
                }
                if (scanResultSubscriptionList[0].extraInfo3 != null && scanResultSubscriptionList[0].extraInfo3 != "") {
                    binding.layoutScanResult.layExtraInfo3.visibility = View.VISIBLE
                    binding.layoutScanResult.tvExtraInfo3.text =
                        scanResultSubscriptionList[0].extraInfo3
                } else {
                    binding.layoutScanResult.layExtraInfo3.visibility = View.GONE
                }
            } else {
                binding.layoutScanResult.layExtraInfo2.visibility = View.GONE
                binding.layoutScanResult.layExtraInfo1.visibility = View.GONE
                binding.layoutScanResult.layExtraInfo3.visibility = View.GONE
            }
        } else {
            binding.layoutScanResult.layExtraInfo2.visibility = View.GONE
            binding.layoutScanResult.layExtraInfo1.visibility = View.GONE
            binding.layoutScanResult.layExtraInfo3.visibility = View.GONE
        }

        // These fixed settings change the shared result sheet into its valid state and clear any
        // invalid-state views left from an earlier scan.
        binding.layBasicInfo.visibility = View.VISIBLE
        binding.tvInvalidMsg.visibility = View.INVISIBLE
        binding.layoutScanResult.layResult.visibility = View.VISIBLE
        binding.layInvalidReasons.visibility = View.GONE
        binding.tvReasons.visibility = View.GONE
        binding.layHandle.setBackgroundResource(R.drawable.semicircle_valid)
        binding.layHeader.setBackgroundColor(this@ScanTicketFragment.getColorRes(R.color.colorValid))
        binding.tvStatus.text = resources.getString(R.string.access_granted)
        showScanFeedback(true)

        binding.tvName.text = scanResultDataModel.cardName
        binding.tvCardNumber.text = scanResultDataModel.cardNumber

        if (scanViewModel.isAfterRCXVersion8110) {
            Log.e("TAG", "showValidLayout: $devalData")

            // With a null devalData or no cultureEventInfo, lnRowSeact is left as it was instead
            // of hidden.
            if (devalData != null) {
                if (devalData.cultureEventInfo != null) {
                    binding.lnRowSeact.visibility = View.VISIBLE
                    // row and seatNumber are force-unwrapped, so a cultureEventInfo with either
                    // one null throws. An empty value hides only its label, and lnRowSeact stays
                    // visible.
                    if (devalData.cultureEventInfo!!.row!!.isNotEmpty()) {
                        binding.tvRow.text = devalData.cultureEventInfo!!.row
                    } else {
                        binding.lblRow.visibility = View.GONE
                    }
                    if (devalData.cultureEventInfo!!.seatNumber!!.isNotEmpty()) {
                        binding.tvSeat.text = devalData.cultureEventInfo!!.seatNumber
                    } else {
                        binding.lblSeat.visibility = View.GONE
                    }
                }
            }
        } else {
            binding.lnRowSeact.visibility = View.GONE
        }

        binding.layoutScanResult.tvArticleName.text = spd?.subName

        var isImageShowing = false
        var imagePath: Any? = null
        // The profile picture option defaults to true when no value is stored.
        if (encryptedSharedPreferencesManager.readBooleanValue(
                "prefPic",
                true
            )
        ) {
            val profileDetails = scanViewModel.profile.value
            val webServicePath = profileDetails?.rcxWebServiceUrl
            binding.txtNameInitial.visibility = View.VISIBLE
            binding.ivProfilePic.visibility = View.GONE
            // The first character of the card name becomes the placeholder; "U" is used when the
            // name is null or empty.
            val imageText = if (!scanResultDataModel.cardName.isNullOrEmpty())
                scanResultDataModel.cardName?.get(0)?.toString()
            else
                "U"
            binding.txtNameInitial.text = imageText

            if (scanViewModel.isAfterRCXVersion8220) {
                // Manual validation carries its own bitmap, so no URL is built and no Glide load
                // runs; the image counts as shown even when admissionImage is null.
                if (scanResultDataModel.admissionManualValidation == true) {
                    isImageShowing = true
                    binding.txtNameInitial.visibility = View.GONE
                    binding.ivProfilePic.visibility = View.VISIBLE
                    scanResultDataModel.admissionImage?.let {
                        binding.ivProfilePic.setImageBitmap(it)
                    }
                    imagePath = scanResultDataModel.admissionImage
                } else {
                    val mWebServicePath =
                        if (webServicePath != null && webServicePath.lowercase(Locale.getDefault())
                                .contains("/json")
                        ) {
                            webServicePath.substring(
                                0,
                                webServicePath.lowercase(Locale.getDefault())
                                    .indexOf(
                                        "/json"
                                    )
                            )

                        } else {
                            ""
                        }
                    imagePath = if (!scanResultDataModel.pictureUrl.isNullOrEmpty())
                        "$mWebServicePath/WebShopImageService.svc/" + scanResultDataModel.pictureUrl
                    else
                        "drawable://" + R.drawable.profile_icon

                    Glide.with(binding.ivProfilePic)
                        .load(imagePath)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.txtNameInitial.visibility = View.VISIBLE
                                binding.ivProfilePic.visibility = View.GONE
                                // The initial is set again here because a failed load may come
                                // after other view changes; with a non-empty name, get(0) is never
                                // null.
                                val imageText = if (!scanResultDataModel.cardName.isNullOrEmpty())
                                    scanResultDataModel.cardName?.get(0).toString()
                                else
                                    "U"
                                binding.txtNameInitial.text = imageText
                                // Returning false lets Glide go on with its own failure handling
                                // for the target after the initial letter is shown.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // isImageShowing turns true only once a drawable really arrives,
                                // so the full-image dialog never opens over the initial-letter
                                // placeholder.
                                if (resource != null) {
                                    isImageShowing = true
                                    //show profile picture
                                    binding.txtNameInitial.visibility = View.GONE
                                    binding.ivProfilePic.visibility = View.VISIBLE
                                }
                                // Returning false lets Glide still set the drawable on
                                // ivProfilePic itself.
                                return false
                            }

                        })
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.ivProfilePic)
                }


            } else {
                val mWebServicePathPath =
                    if (webServicePath != null && webServicePath.lowercase(Locale.getDefault())
                            .contains("/json")
                    ) {
                        // Same cut as the newer branch: everything before the first
                        // case-insensitive "/json", or an empty base when the URL is null or has
                        // no "/json".
                        webServicePath.substring(
                            0,
                            webServicePath.lowercase(Locale.getDefault())
                                .indexOf("/json")
                        )

                    } else {
                        ""
                    }

                imagePath = if (!scanResultDataModel.pictureUrl.isNullOrEmpty())
                    "$mWebServicePathPath/WebShopImageService.svc/" + scanResultDataModel.pictureUrl
                else
                    "drawable://" + R.drawable.profile_icon

                Glide.with(binding.ivProfilePic)
                    .load(imagePath)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.txtNameInitial.visibility = View.VISIBLE
                            binding.ivProfilePic.visibility = View.GONE
                            val imageText = if (!scanResultDataModel.cardName.isNullOrEmpty())
                                scanResultDataModel.cardName?.get(0).toString()
                            else
                                "U"
                            binding.txtNameInitial.text = imageText
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (resource != null) {
                                isImageShowing = true
                                //show profile picture
                                binding.txtNameInitial.visibility = View.GONE
                                binding.ivProfilePic.visibility = View.VISIBLE
                            }
                            return false
                        }

                    })
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivProfilePic)
            }


        } else {
            binding.ivProfilePic.visibility = View.GONE
        }

        // The listener reads isImageShowing and imagePath when tapped, not when set, so it sees a
        // Glide load that finished after this method returned.
        binding.ivProfilePic.setOnClickListener {
            if (isImageShowing) {
                openFullProfileImageDialog(imagePath)
            }
        }

        // With no last entry date, layScanDate's visibility is not changed and only the text is
        // replaced.
        if (spd?.lastEntryDate != null) {
            binding.layoutScanResult.layScanDate.visibility = View.VISIBLE
            binding.layoutScanResult.tvScanDate.text =
                DateUtils.getLastScanDateFormat(spd.lastEntryDate).toString()
        } else {
            binding.layoutScanResult.tvScanDate.setText(R.string.no_past_records)
        }

        // Turns and period are handled as four cases; only the period-only case shows the
        // first-activation text when the end date is null.
        if (spd != null && spd.isTurnRemain && spd.isPeriod) {
            binding.layoutScanResult.layDate.visibility = View.VISIBLE
            binding.layoutScanResult.layTurn.visibility = View.VISIBLE
            // Remaining turns come from devalData's first subscription, not from spd; a null
            // anywhere in the chain shows the text "null".
            binding.layoutScanResult.tvTurns.text = devalData?.subscriptions?.get(0)?.remainTurns.toString()
            binding.layoutScanResult.tvDate.text = spd.subEndDate
        } else if (spd != null && spd.isPeriod && !spd.isTurnRemain) {
            binding.layoutScanResult.layTurn.visibility = View.GONE
            binding.layoutScanResult.layDate.visibility = View.VISIBLE
            if (spd.subEndDate == null) {
                binding.layoutScanResult.tvDate.text =
                    resources.getString(R.string.first_time_activation)
            } else {
                binding.layoutScanResult.tvDate.text = spd.subEndDate
            }
        } else if (spd != null && spd.isTurnRemain && !spd.isPeriod) {
            binding.layoutScanResult.layTurn.visibility = View.VISIBLE
            binding.layoutScanResult.layDate.visibility = View.GONE
            binding.layoutScanResult.tvTurns.text = devalData?.subscriptions?.get(0)?.remainTurns.toString()
        } else {
            binding.layoutScanResult.layTurn.visibility = View.GONE
            binding.layoutScanResult.layDate.visibility = View.GONE
        }

        // A null spd or null price group is not "", so the row is shown with empty text; only an
        // empty string hides it.
        if (spd?.subPriceGroup != "") {
            binding.layoutScanResult.layPriceGroup.visibility = View.VISIBLE
            binding.layoutScanResult.tvPriceGroup.text = spd?.subPriceGroup
        } else {
            binding.layoutScanResult.layPriceGroup.visibility = View.GONE
        }

        // set exhibition details
        setExhibitionDetails(spd, binding)

        // Acts as a toggle: a dialog already on screen is closed rather than refreshed, so calling
        // this twice in a row hides the result.
        if (bsd.isShowing) {
            bsd.dismiss()
        } else {
            bsd.show()
        }
    }

}
