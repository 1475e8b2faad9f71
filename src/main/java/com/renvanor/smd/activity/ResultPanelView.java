/*
 * Fills and drives the scan result panel of the host activity after a card is read. setData stores
 * the scan bundle and the subscription list. init then picks the subscription to show and gathers
 * its failed reasons. It either paints a result at once or starts a devaluation call, whose
 * success or failure callback paints the granted or denied panel. showValidLayout,
 * showInvalidLayout and showWrongCardLayout each rewrite the same shared view fields, which
 * initViews finds once in the constructor, so the panel shows only the last call. The host must be
 * a HomeActivity or a TC55HomeActivity, because every host-specific step casts to one of the two.
 */
package com.renvanor.smd.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.ExpositionDetailsNew;
import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.DateUtils;
import com.renvanor.smd.utilities.KotlinUtils;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.VersionManager;
import com.renvanor.smd.utilities.enums.ProfilePictureSizes;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.ServiceUrlManager;
import com.renvanor.smd.webservicecalls.response.entities.DevaluateSubResultData;
import com.renvanor.smd.webservicecalls.response.entities.InvalidSubscriptionReasonsData;
import com.renvanor.smd.webservicecalls.response.entities.PersonCard;
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData;
import com.renvanor.smd.widget.CircleImageView;
import com.renvanor.smd.widget.CustomTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Controller for one result panel. It is also the callback target for the devaluation calls
 * started in init and processCard, and a click listener that opens or closes the sliding result
 * container.
 */
public class ResultPanelView implements Utility.DevaluationListener, View.OnClickListener {

    public Activity activity;
    /**
     * Decides whether a returned result is painted as granted. It is set from the bundle's
     * "validity" key and passed on to ScanResultActivity.
     */
    public boolean validity = false;
    public CircleImageView ivProfilePic;
    public LinearLayout layHandle;
    public LinearLayout laylayExtraInfo1;
    public LinearLayout laylayExtraInfo2;
    public LinearLayout laylayExtraInfo3;
    public LinearLayout layScanDate;
    public LinearLayout layInvalidReasons;
    public LinearLayout layResult;
    public RelativeLayout layHeader;
    public RelativeLayout layBasicInfo;
    public LinearLayout layDate;
    public LinearLayout layTurn;
    public LinearLayout layPriceGroup;
    public LinearLayout layExhibition;
    public CustomTextView tvStatus;
    public CustomTextView tvExtraInfo3;
    public CustomTextView tvExtraInfo2;
    public CustomTextView tvExtraInfo1;
    public CustomTextView tvName;
    public CustomTextView tvArticleName;
    public CustomTextView tvCardNumber;

    public CustomTextView tvInvalidMsg;
    public CustomTextView tvPriceGroup;
    public CustomTextView tvTurns;
    public CustomTextView tvDate;
    public CustomTextView tvReasons;
    public CustomTextView tvScanDate;
    public CustomTextView tvExhibition;
    /**
     * invalidMsg comes from the bundle's "FailedMessage" key. Only showWrongCardLayout shows it,
     * and only when the scan carries no subscription.
     */
    public String invalidMsg, card_number, customer_name, customerPictureUrl;

    public LinearLayout lnCardScanText,lnRowSeat;
    public CustomTextView tvRow,tvSeatNumber,lblRow,lblSeat;


    /**
     * Picture bytes taken from the bundle. Nothing here draws them; they are only forwarded to
     * ScanResultActivity.
     */
    public byte[] customerPicBytes;
    /**
     * Bundle from the last setData call. init and showWrongCardLayout read their flags from it, so
     * showWrongCardLayout needs setData to have run first.
     */
    public Bundle resultBundle;
    public ArrayList<SubscriptionData> subscriptionDataList;
    /**
     * Obtained in init, not in the constructor. Any layout method that vibrates therefore needs
     * init to have run before it.
     */
    public Vibrator resultVib;
    /**
     * Subscription whose name, dates, turns, price group and exhibition fill the panel. It is
     * chosen in init and swapped by subId after a successful devaluation. The granted and denied
     * layouts read it without a null check, so it must be set before either is painted.
     */
    public SubscriptionData firstSubscription;
    /**
     * Reasons of firstSubscription whose status is false. showInvalidLayout joins the first two of
     * them when no customer message is given.
     */
    public List<InvalidSubscriptionReasonsData> invalidReasonList;
    /**
     * Borrowed from the host activity in init. processCard shows it before a devaluation call, and
     * both devaluation callbacks hide it.
     */
    public Dialog progressDialog = null;
    /**
     * Devaluation result used for the row and seat. Only the four-argument setData writes this
     * field; the success callback passes its own result straight to the layout instead.
     */
    public DevaluateSubResultData devaluateSubResultData;
    public CustomTextView txtNameInitial;

    /**
     * Stored profile picture size id. Each layout reads it again and turns it into a square size
     * through ProfilePictureSizes, so the picture and the letter fallback always occupy the same
     * square.
     */
    public int checkedConnectionItem = 0;

    /**
     * The activity's current layout must already contain the panel views. initViews looks them up
     * only once here, and the layout methods use the results without null checks.
     */
    public ResultPanelView(Activity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * This form leaves devaluateSubResultData unchanged. A value stored by an earlier
     * four-argument call is therefore still handed to the layouts.
     */
    public void setData(Bundle resultBundle, ArrayList<SubscriptionData> subs, boolean isActivityResult) {
        this.resultBundle = resultBundle;
        this.subscriptionDataList = subs;
        // Read here with a default of true, but init reads the same key again with a default of
        // false. A bundle without the key ends up not valid.
        this.validity = resultBundle.getBoolean("validity", true);
        init(isActivityResult);
    }
    /**
     * Same as the three-argument form, but it also stores the devaluation result that supplies the
     * row and seat on the granted panel.
     */
    public void setData(Bundle resultBundle, ArrayList<SubscriptionData> subs, boolean isActivityResult, DevaluateSubResultData devaluateSubResultData) {
        this.resultBundle = resultBundle;
        this.subscriptionDataList = subs;
        this.devaluateSubResultData=devaluateSubResultData;
        this.validity = resultBundle.getBoolean("validity", true);
        init(isActivityResult);
    }

    public void init(boolean isActivityResult) {

        // Runs only for a non-empty list, which getFirstValidSubscription needs because it falls
        // back to get(0). With an empty or null list, firstSubscription and invalidReasonList keep
        // their values from an earlier scan.
        if (subscriptionDataList != null && !subscriptionDataList.isEmpty()) {
            firstSubscription = getFirstValidSubscription();
            invalidReasonList = new ArrayList<>();
            if (subscriptionDataList != null) {
                // Keeps only the reasons whose status is false. For three reasons with status
                // true, false, false, the list holds the last two.
                for (int i = 0; i < firstSubscription.getInvalidSubReasonData().size(); i++) {
                    if (!firstSubscription.getInvalidSubReasonData().get(i).status) {
                        invalidReasonList.add(firstSubscription.getInvalidSubReasonData().get(i));
                    }
                }
            }
        }
        // Any host that is not a HomeActivity is cast to TC55HomeActivity. A host of any other
        // type throws ClassCastException here.
        if (activity instanceof HomeActivity) {
            progressDialog = ((HomeActivity) activity).progressDialog;
        } else {
            progressDialog = ((TC55HomeActivity) activity).progressDialog;
        }

        boolean isValidCard = resultBundle.getBoolean("card_valid");
        boolean isValidMuseumPass = resultBundle.getBoolean("valid_museum_card");
        Log.e("TAG", "init: " + resultBundle.getString("card_number"));
        if (resultBundle.getString("card_number") != null) {
            card_number = resultBundle.getString("card_number");
            // The number is logged before the suffix cleanup below, so the log keeps the raw
            // scanned text.
            EventLogManager.getInstance().addLog(13, card_number);
            // Only the first matching suffix form is handled, and replace removes every occurrence
            // of it, not just the trailing one. The longer "//n" must be tested before "/n":
            // "12//n" also ends with "/n", and removing "/n" from it would leave "12/".
            if (card_number.endsWith("\\n")) {
                card_number = card_number.replace("\\n", "");
            } else if (card_number.endsWith("//n")) {
                card_number = card_number.replace("//n", "");
            } else if (card_number.endsWith("/n")) {
                card_number = card_number.replace("/n", "");
            } else if (card_number.endsWith("\n")) {
                // The last case removes real newline characters, so "1234\n" becomes "1234".
                card_number = card_number.replace("\n", "");
            }
        }

        customer_name = resultBundle.getString("customer_name");
        customerPictureUrl = resultBundle.getString("customer_pic_url");
        customerPicBytes = resultBundle.getByteArray("customer_pic_bytes");
        invalidMsg = resultBundle.getString("FailedMessage");
        boolean isVerificationFailed = resultBundle.getBoolean("isVerificationFailed");
        // Subscriptions carried inside the bundle. They are used only when painting a result that
        // came back from ScanResultActivity.
        ArrayList<SubscriptionData> subscriptions = (ArrayList<SubscriptionData>) resultBundle.getSerializable("parent_array");
        // Overwrites the value set in setData. A missing key gives false here, which leads to the
        // denied panel on the returned-result path.
        validity = resultBundle.getBoolean("validity");
        resultVib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // A result returned from ScanResultActivity is painted directly, with no devaluation call
        // and no progress dialog.
        if (isActivityResult) {
            if (validity) {
                showValidLayout(devaluateSubResultData, subscriptions);
            } else {
                showInvalidLayout(resultBundle.getString("customer_message"), subscriptions,devaluateSubResultData);
            }
        } else {
            // On a fresh scan, a card with several subscriptions is devalued only in two cases:
            // auto-select is on, or exactly one subscription is valid and neither the deval nor
            // the multi-mark preference is set. The other cases reach ScanResultActivity, where
            // the user chooses.
            if (isValidCard) {
                if (subscriptionDataList.size() > 1) {
                    // Auto-select hands the card to processCard, which works on firstSubscription,
                    // the first valid entry.
                    if (Prefs.getBoolean(activity.getString(R.string.pref_auto_select_sub), false)) {
                        processCard(isValidMuseumPass);
                    } else {
                        // A subscription comes back only when exactly one is valid. When one does
                        // and neither preference is set, it is devalued directly, and the
                        // callbacks paint the result.
                        SubscriptionData subscriptionData = getAnySingleValidSubscription();

                        if (subscriptionData != null && !Prefs.getBoolean(activity.getResources().getString(R.string.pref_deval), false) && !Prefs.getBoolean(activity.getResources().getString(R.string.pref_multi_mark), false)) {
                            Utility.getInstance(activity).makeDevaluateSubCall(activity, subscriptionData, card_number, 1, this);
                        } else {
                            openScanResultActivity(false);
                        }
                    }
                } else {
                    // A card with a single subscription goes to processCard without the
                    // auto-select check.
                    processCard(isValidMuseumPass);
                }

            } else {
                // When verification has failed, nothing is painted here.
                if (!isVerificationFailed) {
                    showWrongCardLayout();
                }
            }
        }
    }



    /**
     * KotlinUtils filters the list to its valid subscriptions, and the first of those is taken.
     * With none valid it falls back to the first entry of the whole list, so the panel still has a
     * subscription to describe. The list must be non-empty, because get(0) throws on an empty
     * list.
     */
    public final SubscriptionData getFirstValidSubscription() {
        List<SubscriptionData> validSubscriptions = KotlinUtils.INSTANCE.getValidSubscriptions(subscriptionDataList);

        if (validSubscriptions != null && !validSubscriptions.isEmpty()) {
            return validSubscriptions.get(0);
        }
        return subscriptionDataList.get(0);
    }

    public final void processCard(boolean isValidMuseumPass) {

        // A valid museum pass is shown as granted at once, without contacting the server.
        if (isValidMuseumPass) {
            showValidLayout(devaluateSubResultData, subscriptionDataList);
        } else {
            // With neither the deval nor the multi-mark preference on, firstSubscription is
            // devalued with this object as listener, and the progress dialog stays up until one of
            // the callbacks hides it. With either preference on, the choice moves to
            // ScanResultActivity.
            if (!Prefs.getBoolean(activity.getResources().getString(R.string.pref_deval), false) &&
                    !Prefs.getBoolean(activity.getResources().getString(R.string.pref_multi_mark), false)) {
                progressDialog.show();
                Utility.getInstance(activity).makeDevaluateSubCall(activity, firstSubscription, card_number, 1, this);
            } else {
                openScanResultActivity(false);
            }
        }
    }


    /**
     * Looks up every panel view once in the activity's current layout. The layout methods only
     * change visibility, text and backgrounds on these fields; they never look the views up again.
     */
    public final void initViews() {
        layExhibition = activity.findViewById(R.id.layExhibition);
        lnRowSeat=activity.findViewById(R.id.lnRowSeact);
        lblRow=activity.findViewById(R.id.lblRow);
        lblSeat=activity.findViewById(R.id.lblSeat);
        lnCardScanText=activity.findViewById(R.id.layout_scan_text);
        layResult = activity.findViewById(R.id.layResult);
        layBasicInfo = activity.findViewById(R.id.layBasicInfo);
        layHandle =activity.findViewById(R.id.layHandle);
        layHeader =activity.findViewById(R.id.layHeader);
        layInvalidReasons = activity.findViewById(R.id.layInvalidReasons);
        layDate = activity.findViewById(R.id.layDate);
        layTurn = activity.findViewById(R.id.layTurn);
        layPriceGroup = activity.findViewById(R.id.layPriceGroup);
        layScanDate = activity.findViewById(R.id.layScanDate);
        laylayExtraInfo3 = activity.findViewById(R.id.layExtraInfo3);
        laylayExtraInfo2 = activity.findViewById(R.id.layExtraInfo2);
        laylayExtraInfo1 = activity.findViewById(R.id.layExtraInfo1);
        tvStatus =activity.findViewById(R.id.tvStatus);
        tvExtraInfo1 =activity.findViewById(R.id.tvExtraInfo1);
        tvExtraInfo2 =activity.findViewById(R.id.tvExtraInfo2);
        tvExtraInfo3 =activity.findViewById(R.id.tvExtraInfo3);
        tvRow=activity.findViewById(R.id.tvRow);
        tvSeatNumber=activity.findViewById(R.id.tvSeat);
        tvArticleName =activity.findViewById(R.id.tvArticleName);
        tvName =activity.findViewById(R.id.tvName);
        tvCardNumber =activity.findViewById(R.id.tvCardNumber);

        tvPriceGroup =activity.findViewById(R.id.tvPriceGroup);
        tvTurns =activity.findViewById(R.id.tvTurns);
        tvDate =activity.findViewById(R.id.tvDate);
        tvReasons =activity.findViewById(R.id.tvReasons);
        tvScanDate =activity.findViewById(R.id.tvScanDate);
        tvInvalidMsg =activity.findViewById(R.id.tvInvalidMsg);

        txtNameInitial =activity.findViewById(R.id.txtNameInitial);
        tvExhibition =activity.findViewById(R.id.tvExhibition);

        ivProfilePic = activity.findViewById(R.id.ivProfilePic);

    }

    public final void showValidLayout(DevaluateSubResultData devaluateSubResultData,ArrayList<SubscriptionData> subscriptions) {
        // Hides the prompt text shown before a scan, so only the result is visible.
        lnCardScanText.setVisibility(View.GONE);
        checkedConnectionItem = Prefs.getInt(activity.getString(R.string.profile_picture_size));
        // Builds one square size from the stored id and applies it to both the letter fallback and
        // the picture, so switching between them does not move the layout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ProfilePictureSizes.getValueFromId(checkedConnectionItem), ProfilePictureSizes.getValueFromId(checkedConnectionItem));
        txtNameInitial.setLayoutParams(layoutParams);
        ivProfilePic.setLayoutParams(layoutParams);
        // Shows and unlocks the sliding result container so the user can drag it. highlightScreen
        // receives true for a granted scan.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).highlightScreen(true);
            ((HomeActivity) activity).sdResultContainer.setVisibility(View.VISIBLE);
            ((HomeActivity) activity).sdResultContainer.unlock();
        } else {
            ((TC55HomeActivity) activity).highlightScreen(true);
            ((TC55HomeActivity) activity).sdResultContainer.setVisibility(View.VISIBLE);
            ((TC55HomeActivity) activity).sdResultContainer.unlock();
        }

        // Extra info comes from the first entry of the passed list, not from firstSubscription.
        // Each of the three rows shows only when its text is non-null and non-empty. With the
        // preference off, or with no list, all three rows are hidden.
        if (Prefs.getBoolean(activity.getResources().getString(R.string.pref_extra_info), false)) {
            if (subscriptions != null) {
                if (subscriptions.get(0).getExtraInfo1() != null &&
                        !Objects.equals(subscriptions.get(0).getExtraInfo1(), "")) {
                    laylayExtraInfo1.setVisibility(View.VISIBLE);
                    tvExtraInfo1.setText(subscriptions.get(0).getExtraInfo1());
                } else {
                    laylayExtraInfo1.setVisibility(View.GONE);
                }
                if (subscriptions.get(0).getExtraInfo2() != null &&
                        !Objects.equals(subscriptions.get(0).getExtraInfo2(), "")) {
                    laylayExtraInfo2.setVisibility(View.VISIBLE);
                    tvExtraInfo2.setText(subscriptions.get(0).getExtraInfo2());
                } else {
                    laylayExtraInfo2.setVisibility(View.GONE);
                }
                if (subscriptions.get(0).getExtraInfo3() != null &&
                        !Objects.equals(subscriptions.get(0).getExtraInfo3(), "")) {
                    laylayExtraInfo3.setVisibility(View.VISIBLE);
                    tvExtraInfo3.setText(subscriptions.get(0).getExtraInfo3());
                } else {
                    laylayExtraInfo3.setVisibility(View.GONE);
                }
            } else {
                laylayExtraInfo2.setVisibility(View.GONE);
                laylayExtraInfo1.setVisibility(View.GONE);
                laylayExtraInfo3.setVisibility(View.GONE);
            }
        } else {
            laylayExtraInfo2.setVisibility(View.GONE);
            laylayExtraInfo1.setVisibility(View.GONE);
            laylayExtraInfo3.setVisibility(View.GONE);
        }

        layBasicInfo.setVisibility(View.VISIBLE);
        // INVISIBLE hides the failure message but keeps its space. The reasons area is removed,
        // because a granted scan has none.
        tvInvalidMsg.setVisibility(View.INVISIBLE);
        layResult.setVisibility(View.VISIBLE);
        layInvalidReasons.setVisibility(View.GONE);
        tvReasons.setVisibility(View.GONE);
        layHandle.setBackgroundResource(R.drawable.semicircle_valid);
        layHeader.setBackgroundColor(activity.getResources().getColor(R.color.colorValid));
        // On the granted panel, a header tap toggles the host's drawer. The denied panel replaces
        // this listener with one that opens ScanResultActivity.
        layHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).toggleDrawer();
                } else {
                    ((TC55HomeActivity) activity).toggleDrawer();
                }
            }
        });

        tvStatus.setText(activity.getResources().getString(R.string.access_granted));
        // Sound and vibration both default to on. A granted scan vibrates once for 200 ms.
        if (Prefs.getBoolean(activity.getResources().getString(R.string.pref_sound), true)) {
            Utility.getInstance(activity).playTone(R.raw.success_beep, activity);
        }
        if (Prefs.getBoolean(activity.getResources().getString(R.string.pref_vibrate), true)) {
            resultVib.vibrate(200);
        }
        tvName.setText(customer_name);
        tvCardNumber.setText(card_number);
        // Row and seat are shown only for versions after 8110 and only when the devaluation result
        // carries culture-event info. A missing or empty row or seat hides just its label; the row/seat
        // container stays visible.
        if(VersionManager.isAfterRCXVersion8110()){
            Log.e("TAG", "showValidLayout: "+devaluateSubResultData );
            if(devaluateSubResultData!=null && devaluateSubResultData.getCultureEventInfo()!=null) {

                lnRowSeat.setVisibility(View.VISIBLE);;
                if (!TextUtils.isEmpty(devaluateSubResultData.getCultureEventInfo().getRow())) {
                    lblRow.setVisibility(View.VISIBLE);
                    tvRow.setText(devaluateSubResultData.getCultureEventInfo().getRow());
                }else{
                    // The text is cleared so that a row from the previous scan does not stay
                    // behind the hidden label.
                    tvRow.setText("");
                    lblRow.setVisibility(View.GONE);;
                }
                if (!TextUtils.isEmpty(devaluateSubResultData.getCultureEventInfo().getSeatNumber())) {
                    lblSeat.setVisibility(View.VISIBLE);
                    tvSeatNumber.setText(devaluateSubResultData.getCultureEventInfo().getSeatNumber());
                } else{
                    tvSeatNumber.setText("");
                    lblSeat.setVisibility(View.GONE);;
                }


            } else {
                lnRowSeat.setVisibility(View.GONE);
            }}else{
            lnRowSeat.setVisibility(View.GONE);;
        }


        tvArticleName.setText(firstSubscription.getSubName());
        if (Prefs.getBoolean(activity.getResources().getString(R.string.pref_pic), true)) {
            // The base for the picture URL is the visitors service URL cut before its first
            // "/json", matched without regard to case. For "X/Svc/JSON/Today" the base is "X/Svc",
            // so the picture path "p.jpg" becomes "X/Svc/WebShopImageService.svc/p.jpg". Without
            // "/json" the base stays empty, and the URL starts with "/WebShopImageService.svc/".
            String visitorOverviewUrl = ServiceUrlManager.getInstance().getServiceUrl(RequestType.GET_TODAYS_VISITORS);

            String baseUrl = "";
            if (visitorOverviewUrl != null && visitorOverviewUrl.toLowerCase().contains("/json")) {
                baseUrl = visitorOverviewUrl.substring(0, visitorOverviewUrl.toLowerCase().indexOf("/json"));
            }

            String img_path = customerPictureUrl;


            if (img_path != null && img_path.length() > 0) {
                img_path = baseUrl + "/WebShopImageService.svc/" + img_path;
            }

            String url;
            // With no picture path, a fixed drawable URI string is handed to Picasso instead of a
            // server URL.
            if (customerPictureUrl != null && customerPictureUrl.length() > 0) {
                url = img_path;
            } else {
                url = "drawable://2131231061";
            }


            // The initial letter shows first and stays unless Picasso loads the picture. A null or
            // empty name shows "U".
            txtNameInitial.setVisibility(View.VISIBLE);
            ivProfilePic.setVisibility(View.GONE);

            txtNameInitial.setText(customer_name != null && !customer_name.isEmpty() ? String.valueOf(customer_name.charAt(0)) : "U");
            // On success the picture replaces the letter; on error the letter comes back. Either
            // callback leaves exactly one of the two visible.
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.icn_profile_default)
                    .into(ivProfilePic, new Callback() {
                        @Override
                        public void onSuccess() {
                            txtNameInitial.setVisibility(View.GONE);
                            ivProfilePic.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Exception e) {
                            txtNameInitial.setVisibility(View.VISIBLE);
                            ivProfilePic.setVisibility(View.GONE);
                            txtNameInitial.setText(customer_name != null && !customer_name.isEmpty() ?
                                    String.valueOf(customer_name.charAt(0)) : "U");
                        }
                    });
        } else {
            ivProfilePic.setVisibility(View.GONE);
        }

        /* Set scan date text */
        if (firstSubscription.getLastEntryDate() != null) {
            layScanDate.setVisibility(View.VISIBLE);
            tvScanDate.setText(String.valueOf(DateUtils.getLastScanDateFormat(firstSubscription.getLastEntryDate())));
        } else {
            layScanDate.setVisibility(View.GONE);
        }
        /* Set Turn and date */
        if (firstSubscription.isTurnRemain() && firstSubscription.isPeriod()) {
            layDate.setVisibility(View.VISIBLE);
            layTurn.setVisibility(View.VISIBLE);
            tvTurns.setText(firstSubscription.getTurn());
            tvDate.setText(firstSubscription.getSubEndDate());
        } else if (firstSubscription.isPeriod() && !firstSubscription.isTurnRemain()) {
            layTurn.setVisibility(View.GONE);
            layDate.setVisibility(View.VISIBLE);
            String endDate = firstSubscription.getSubEndDate();
            if (endDate == null) {
                tvDate.setText(activity.getResources().getString(R.string.first_time_activation));
            } else {
                tvDate.setText(endDate);
            }
        } else if (firstSubscription.isTurnRemain() && !firstSubscription.isPeriod()) {
            layTurn.setVisibility(View.VISIBLE);
            layDate.setVisibility(View.GONE);
            tvTurns.setText(firstSubscription.getTurn());
        } else {
            layTurn.setVisibility(View.GONE);
            layDate.setVisibility(View.GONE);
        }


        /* Set subprice */
        if (!firstSubscription.getSubPriceGroup().equals("")) {
            layPriceGroup.setVisibility(View.VISIBLE);
            tvPriceGroup.setText(firstSubscription.getSubPriceGroup());
        } else {
            layPriceGroup.setVisibility(View.GONE);
        }

        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).retainFocus();
        } else {
            ((TC55HomeActivity) activity).retainFocus();
        }


       // The exhibition row is painted last and reads firstSubscription again.
       setExhibitionDetails();

    }

    /**
     * Shows the exposition name, then a line with the first period's from and until hours,
     * converted by DateUtils.getHoursFromString and joined by " - ". Only the first period is
     * used, however many there are. Without exposition details, the row is hidden.
     */
    public final void setExhibitionDetails() {

        ExpositionDetailsNew expositionDetails = firstSubscription.getExpositionDetails();
        if (expositionDetails != null) {
            if (expositionDetails.getPeriods() != null && !expositionDetails.getPeriods().isEmpty()) {

                layExhibition.setVisibility(View.VISIBLE);
                ExpositionDetailsNew.Period period = expositionDetails.getPeriods().get(0);
                String exhibitionString = expositionDetails.getExpositionName() + "\n"
                        + DateUtils.getHoursFromString(period.getFrom()) + " - "
                        + DateUtils.getHoursFromString(period.getUntil());
                tvExhibition.setText(exhibitionString);

            }
        } else {
            layExhibition.setVisibility(View.GONE);
        }
    }

    /**
     * Paints the denied state from firstSubscription and invalidReasonList, so init or
     * refreshFirstSubscription must have set both. customerMessage, when given, replaces the
     * joined reasons as the reason text.
     */
    public final void showInvalidLayout(String customerMessage, ArrayList<SubscriptionData> subscriptions,DevaluateSubResultData devaluateSubResultData) {
        lnCardScanText.setVisibility(View.GONE);
        // Uses the same square sizing as the granted panel.
        checkedConnectionItem = Prefs.getInt(activity.getString(R.string.profile_picture_size));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ProfilePictureSizes.getValueFromId(checkedConnectionItem), ProfilePictureSizes.getValueFromId(checkedConnectionItem));

        txtNameInitial.setLayoutParams(layoutParams);
        ivProfilePic.setLayoutParams(layoutParams);

        // The container is shown and unlocked, as on the granted panel, so the reasons can be
        // dragged into view. highlightScreen receives false.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).highlightScreen(false);
            ((HomeActivity) activity).sdResultContainer.setVisibility(View.VISIBLE);
            ((HomeActivity) activity).sdResultContainer.unlock();
        } else {
            ((TC55HomeActivity) activity).highlightScreen(false);
            ((TC55HomeActivity) activity).sdResultContainer.setVisibility(View.VISIBLE);
            ((TC55HomeActivity) activity).sdResultContainer.unlock();
        }



        layResult.setVisibility(View.VISIBLE);
        layBasicInfo.setVisibility(View.VISIBLE);
        tvInvalidMsg.setVisibility(View.INVISIBLE);
        layHandle.setBackgroundResource(R.drawable.semicircle_invalid);
        layHeader.setBackgroundColor(activity.getResources().getColor(R.color.colorInvalid));
        tvStatus.setText(activity.getResources().getString(R.string.access_denied));
        if (Prefs.getBoolean(activity.getResources().getString(R.string.pref_sound), true)) {
            Utility.getInstance(activity).playTone(R.raw.failure_sound, activity);
        }
        if (Prefs.getBoolean(activity.getResources().getString(R.string.pref_vibrate), true)) {
            // The pattern starts at once, vibrates 500 ms, pauses 200 ms, then vibrates 500 ms
            // more. The -1 means it does not repeat.
            long[] pattern = {0, 500, 200, 500};
            resultVib.vibrate(pattern, -1);
        }
        tvName.setText(customer_name);
        tvCardNumber.setText(card_number);
        tvArticleName.setText(firstSubscription.getSubName());

        /* Add or remove Extra info depending on setting */
        if (Prefs.getBoolean(activity.getResources().getString(R.string.pref_extra_info), false)) {
            // As on the granted panel, extra info comes from the first entry of the passed list.
            // The error dialog path passes null here, which hides all three rows.
            if (subscriptions != null) {
                if (subscriptions.get(0).getExtraInfo1() != null &&
                        !Objects.equals(subscriptions.get(0).getExtraInfo1(), "")) {
                    laylayExtraInfo1.setVisibility(View.VISIBLE);
                    tvExtraInfo1.setText(subscriptions.get(0).getExtraInfo1());
                } else {
                    laylayExtraInfo1.setVisibility(View.GONE);
                }
                if (subscriptions.get(0).getExtraInfo2() != null &&
                        !Objects.equals(subscriptions.get(0).getExtraInfo2(), "")) {
                    laylayExtraInfo2.setVisibility(View.VISIBLE);
                    tvExtraInfo2.setText(subscriptions.get(0).getExtraInfo2());
                } else {
                    laylayExtraInfo2.setVisibility(View.GONE);
                }
                if (subscriptions.get(0).getExtraInfo3() != null &&
                        !Objects.equals(subscriptions.get(0).getExtraInfo3(), "")) {
                    laylayExtraInfo3.setVisibility(View.VISIBLE);
                    tvExtraInfo3.setText(subscriptions.get(0).getExtraInfo3());
                } else {
                    laylayExtraInfo3.setVisibility(View.GONE);
                }
            } else {
                laylayExtraInfo2.setVisibility(View.GONE);
                laylayExtraInfo1.setVisibility(View.GONE);
                laylayExtraInfo3.setVisibility(View.GONE);
            }

        } else {
            laylayExtraInfo2.setVisibility(View.GONE);
            laylayExtraInfo1.setVisibility(View.GONE);
            laylayExtraInfo3.setVisibility(View.GONE);
        }
        if (Prefs.getBoolean(activity.getResources().getString(R.string.pref_pic), true)) {
            String visitorOverviewUrl = ServiceUrlManager.getInstance().getServiceUrl(RequestType.GET_TODAYS_VISITORS);

            String baseUrl = "";
            if (visitorOverviewUrl != null && visitorOverviewUrl.toLowerCase().contains("/json")) {
                baseUrl = visitorOverviewUrl.substring(0, visitorOverviewUrl.toLowerCase().indexOf("/json"));
            }

            String imgpath = customerPictureUrl;


            if (imgpath != null && imgpath.length() > 0) {
                imgpath = baseUrl + "/WebShopImageService.svc/" + imgpath;
            }

            String url;
            if (customerPictureUrl != null && customerPictureUrl.length() > 0) {
                url = imgpath;
            } else {
                url = "drawable://2131231061";
            }


            txtNameInitial.setVisibility(View.VISIBLE);
            ivProfilePic.setVisibility(View.GONE);

            txtNameInitial.setText(customer_name != null && !customer_name.isEmpty() ? String.valueOf(customer_name.charAt(0)) : "U");
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.icn_profile_default)
                    .into(ivProfilePic, new Callback() {
                        @Override
                        public void onSuccess() {
                            txtNameInitial.setVisibility(View.GONE);
                            ivProfilePic.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Exception e) {
                            txtNameInitial.setVisibility(View.VISIBLE);
                            ivProfilePic.setVisibility(View.GONE);
                            txtNameInitial.setText(customer_name != null && !customer_name.isEmpty() ?
                                    String.valueOf(customer_name.charAt(0)) : "U");
                        }
                    });
        } else {
            ivProfilePic.setVisibility(View.GONE);
        }




        // Joins at most two reason texts: the loop stops after index 1, and a comma follows the
        // first text only when more reasons exist. Reasons A, B, C give "A, B"; a single reason A
        // gives "A". Each reasonNameId is a string resource id.
        String reason = "";
        for (int i = 0; i < invalidReasonList.size(); i++) {
            reason = reason + activity.getResources().getString(invalidReasonList.get(i).reasonNameId);

            if (invalidReasonList.size() > 1 && i == 0) {
                reason = reason + ", ";
            }

            if (i == 1) {
                break;
            }
        }
        // The reasons area shows when there is any failed reason or a customer message. A non-null
        // message is shown in place of the joined text.
        if (invalidReasonList.size() > 0 || customerMessage != null) {
            tvReasons.setVisibility(View.VISIBLE);
            layInvalidReasons.setVisibility(View.VISIBLE);
        } else {
            tvReasons.setVisibility(View.GONE);
            layInvalidReasons.setVisibility(View.GONE);
        }
        if (customerMessage == null) {
            tvReasons.setText(reason);
        } else {
            tvReasons.setText(customerMessage);
        }


        /* Set scan date text */
        if (firstSubscription.getLastEntryDate() != null) {
            layScanDate.setVisibility(View.VISIBLE);
            tvScanDate.setText(String.valueOf(DateUtils.getLastScanDateFormat(firstSubscription.getLastEntryDate())));
        } else {
            layScanDate.setVisibility(View.GONE);
        }
        /* Set Turn and date */
        if (firstSubscription.isTurnRemain() && firstSubscription.isPeriod()) {
            layDate.setVisibility(View.VISIBLE);
            layTurn.setVisibility(View.VISIBLE);
            tvTurns.setText(firstSubscription.getTurn());
            tvDate.setText(firstSubscription.getSubEndDate());
        } else if (firstSubscription.isPeriod() && !firstSubscription.isTurnRemain()) {
            layTurn.setVisibility(View.GONE);
            layDate.setVisibility(View.VISIBLE);

            String endDate = firstSubscription.getSubEndDate();
            if (endDate == null) {
                tvDate.setText(activity.getResources().getString(R.string.first_time_activation));
            } else {
                tvDate.setText(endDate);
            }
        } else if (firstSubscription.isTurnRemain() && !firstSubscription.isPeriod()) {
            layTurn.setVisibility(View.VISIBLE);
            layDate.setVisibility(View.GONE);

            tvTurns.setText(firstSubscription.getTurn());
        } else {
            layTurn.setVisibility(View.GONE);
            layDate.setVisibility(View.GONE);
        }


        layDate.setVisibility(View.GONE);
        /* Set subprice */
        if (!firstSubscription.getSubPriceGroup().equals("")) {
            layPriceGroup.setVisibility(View.VISIBLE);
            tvPriceGroup.setText(firstSubscription.getSubPriceGroup());
        } else {
            layPriceGroup.setVisibility(View.GONE);
        }


        // On the denied panel, a header tap opens ScanResultActivity with open_reason true,
        // replacing the drawer toggle that the other panels install.
        layHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openScanResultActivity(true);
            }
        });
        // subId is taken only when a list was passed. The error dialog path passes null, so an
        // empty id is logged.
        String subId = "";
        if (subscriptions != null && subscriptions.size() > 0) {
            subId = firstSubscription.getSubId();
        }


        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).retainFocus();
        } else {
            ((TC55HomeActivity) activity).retainFocus();
        }


        // Records the refused subscription through Utility, using the id chosen above.
        Utility.getInstance(activity).registerSubscriptionRefusationLog(activity, subId);

        setExhibitionDetails();


        /* Reader selection dialog */
        if (!(Prefs.getBoolean(activity.getResources().getString(R.string.pref_select_reader), true))
                && !(Prefs.getBoolean(activity.getResources().getString(R.string.pref_reader_selcted_first_attempt), false))) {
            // The flag is stored before the dialog is shown, so later denied scans skip it. The
            // dialog appears only when the select-reader preference is false and the first-attempt
            // flag is not yet set.
            Prefs.putBoolean(activity.getResources().getString(R.string.pref_reader_selcted_first_attempt), true);
            showReaderSElectionDialog(activity.getResources().getString(R.string.scan_not_recorded));
        }
    }

    /**
     * Paints the panel for a card with no usable subscription. It reads no subscription fields, so
     * it works even when init received an empty list.
     */
    public final void showWrongCardLayout() {
        checkedConnectionItem = Prefs.getInt(activity.getString(R.string.profile_picture_size));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ProfilePictureSizes.getValueFromId(checkedConnectionItem), ProfilePictureSizes.getValueFromId(checkedConnectionItem));

        txtNameInitial.setLayoutParams(layoutParams);
        ivProfilePic.setLayoutParams(layoutParams);

        // Both flags default to false when the bundle lacks them.
        boolean hasSubscription = resultBundle.getBoolean("hasSubscription", false);
        boolean isInvalidReader = resultBundle.getBoolean("isInvalidReader", false);

        // Unlike the other panels, the container is closed and locked, so the user cannot drag out
        // details that do not exist.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).highlightScreen(false);
            ((HomeActivity) activity).sdResultContainer.setVisibility(View.VISIBLE);
            ((HomeActivity) activity).sdResultContainer.close();
            ((HomeActivity) activity).sdResultContainer.lock();
        } else {
            ((TC55HomeActivity) activity).highlightScreen(false);
            ((TC55HomeActivity) activity).sdResultContainer.setVisibility(View.VISIBLE);
            ((TC55HomeActivity) activity).sdResultContainer.close();
            ((TC55HomeActivity) activity).sdResultContainer.lock();
        }


        layResult.setVisibility(View.GONE);
        // INVISIBLE keeps the space of the basic info while hiding it. The failure message takes
        // its place.
        layBasicInfo.setVisibility(View.INVISIBLE);
        tvInvalidMsg.setVisibility(View.VISIBLE);
        layInvalidReasons.setVisibility(View.GONE);
        tvReasons.setVisibility(View.GONE);
        layHandle.setBackgroundResource(R.drawable.semicircle_invalid);
        layHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).toggleDrawer();
                } else {
                    ((TC55HomeActivity) activity).toggleDrawer();
                }
            }
        });

        layHeader.setBackgroundColor(activity.getResources().getColor(R.color.colorInvalid));
        tvStatus.setText(activity.getResources().getString(R.string.no_sub));
        // With a subscription, the message depends on the reader flag: isInvalidReader picks the
        // reader-specific text. Without a subscription, the status becomes invalid_card, replacing
        // the no_sub text set above.
        if (hasSubscription) {
            tvInvalidMsg.setText(activity.getResources().getString(R.string.invalid_subscription_msg));
            if (isInvalidReader)
                tvInvalidMsg.setText(activity.getResources().getString(R.string.invalid_subscription_for_reader));
            tvStatus.setText(activity.getResources().getString(R.string.no_sub));
        } else {
            // Show the error message from the devaluation call if there is one
            if (invalidMsg != null && invalidMsg.length() > 0) {
                tvStatus.setText(activity.getResources().getString(R.string.invalid_card));
                tvInvalidMsg.setText(invalidMsg);
            } else {
                tvInvalidMsg.setText(activity.getResources().getString(R.string.no_valid_subscription_found));
                tvStatus.setText(activity.getResources().getString(R.string.invalid_card));
            }
        }
        if (Prefs.getBoolean(activity.getResources().getString(R.string.pref_sound), true)) {
            Utility.getInstance(activity).playTone(R.raw.failure_sound, activity);
        }
        if (Prefs.getBoolean(activity.getResources().getString(R.string.pref_vibrate), true)) {
            long[] pattern = {0, 500, 200, 500};
            resultVib.vibrate(pattern, -1);
        }
    }

    /**
     * Passes the scan to ScanResultActivity under the same keys that init reads, with card_valid
     * forced to true. Request code 12 lets the host match the returned result. open_reason is true
     * only from the denied panel's header tap.
     */
    public final void openScanResultActivity(boolean open_reason) {
        Intent intent = new Intent(activity, ScanResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("open_reason", open_reason);
        bundle.putBoolean("validity", validity);
        bundle.putBoolean("card_valid", true);
        bundle.putByteArray("customer_pic_bytes", customerPicBytes);
        bundle.putString("customer_pic_url", customerPictureUrl);
        bundle.putString("card_number", card_number);
        bundle.putString("customer_name", customer_name);
        bundle.putSerializable("parent_array", subscriptionDataList);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 12);
    }

    @Override
    public void devaluationSuccessListener(ArrayList<SubscriptionData> subscriptionDataList, PersonCard personCard, DevaluateSubResultData devaluateSubResultData) {
        // The order matters: the list is replaced and firstSubscription is re-pointed before
        // showValidLayout reads them. The returned devaluation data goes straight to the layout
        // and is not stored in the field.
        progressDialog.hide();
        this.subscriptionDataList = subscriptionDataList;
        refreshFirstSubscription(subscriptionDataList);

        showValidLayout(devaluateSubResultData,subscriptionDataList);
    }

    @Override
    public void devaluationFailureListener(String message, ArrayList<SubscriptionData> subscriptionDataList) {
        // With a list, the scan is painted as denied with no customer message, so the reason text
        // is built from invalidReasonList, which this path does not rebuild. Without a list, the
        // server message goes to a dialog, and the denied panel follows only after OK.
        progressDialog.hide();
        if (subscriptionDataList != null) {
            this.subscriptionDataList = subscriptionDataList;
            showInvalidLayout(null, subscriptionDataList,devaluateSubResultData);
        } else {
            showErrorDialog(message);
        }
    }

    /**
     * Reuses the dialog_logout layout with its cancel button hidden and the dialog not cancelable,
     * so OK is the only way out. OK paints the denied panel with the message as its reason text
     * and no subscription list. That panel still reads firstSubscription, so one must already be
     * set.
     */
    public void showErrorDialog(final String message) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_logout, null);
        final AlertDialog dialogConfig = new AlertDialog.Builder(activity)
                .setView(dialogView)
                .create();

        dialogConfig.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.dialogMsg)).setText(message);
        final TextView cancelTXt = dialogView.findViewById(R.id.cancelTv);
        cancelTXt.setVisibility(View.GONE);
        cancelTXt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConfig.dismiss();
            }
        });

        (dialogView.findViewById(R.id.okTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogConfig.dismiss();
                showInvalidLayout(message, null, devaluateSubResultData);
            }
        });
        dialogConfig.show();
    }

    /* Open reader selection if not selected */
    public void showReaderSElectionDialog(final String message) {
        // A one-button notice in the same layout. OK only dismisses it and triggers nothing else.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_logout, null);
        final AlertDialog dialogConfig = new AlertDialog.Builder(activity)
                .setView(dialogView)
                .create();

        dialogConfig.setCancelable(false);
        ((TextView) (dialogView.findViewById(R.id.dialogMsg))).setText(message);
        ((TextView) dialogView.findViewById(R.id.cancelTv)).setVisibility(View.GONE);
        (dialogView.findViewById(R.id.okTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogConfig.dismiss();
            }
        });
        dialogConfig.show();
    }

    @Override
    public void onClick(View view) {
        // Toggles the host's sliding container when layBasicInfo or layResultContainer is tapped
        // with this object as their listener. Any other id is ignored.
        switch (view.getId()) {
            case R.id.layBasicInfo:
            case R.id.layResultContainer:
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).sdResultContainer.toggle();
                } else {
                    ((TC55HomeActivity) activity).sdResultContainer.toggle();
                }
                break;
        }
    }

    /**
     * Counts the valid entries and keeps the last one seen, returning it only when exactly one was
     * found. Three entries with two valid give null, and an empty list gives null.
     */
    public final SubscriptionData getAnySingleValidSubscription() {
        int validCount = 0;
        SubscriptionData validSubscription = null;
        for (SubscriptionData subscriptionData : subscriptionDataList) {
            if (subscriptionData.isValid()) {
                validCount += 1;
                validSubscription = subscriptionData;
            }
        }

        return validCount == 1 ? validSubscription : null;

    }

    /**
     * Replaces firstSubscription with the entry of the given list that has the same subId, and
     * rebuilds invalidReasonList from its reasons with status false.
     */
    private void refreshFirstSubscription(ArrayList<SubscriptionData> subs) {
        // Does nothing without a new list or a current subscription to match against.
        if (subs == null || firstSubscription == null) {
            return;
        }
        // Objects.equals lets two null ids match. If no entry matches, the old firstSubscription
        // is kept, and its reasons are still rebuilt below.
        for (SubscriptionData sub : subs) {
            if (Objects.equals(sub.getSubId(), firstSubscription.getSubId())) {
                firstSubscription = sub;
                break;
            }
        }
        // A fresh list is built each time, so reasons from the previous subscription never carry
        // over.
        invalidReasonList = new ArrayList<>();
        for (int i = 0; i < firstSubscription.getInvalidSubReasonData().size(); i++) {
            if (!firstSubscription.getInvalidSubReasonData().get(i).status) {
                invalidReasonList.add(firstSubscription.getInvalidSubReasonData().get(i));
            }
        }
    }
}
