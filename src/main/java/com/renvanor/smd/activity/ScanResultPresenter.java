/*
 * Reads the scan data from the launch bundle, splits the subscription list into valid and invalid
 * sublists, picks the layout, sends devaluation requests and packs the result bundle. The
 * constructor reads the bundle. setSubscriptionParentList must come before initViews, getValidList
 * or getInitialSelectedPositionForTab, because all three use the lists it builds. Request
 * callbacks arrive here and are passed on to the view, which later calls prepareResultToSendBack
 * to return the result.
 */
package com.renvanor.smd.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.renvanor.smd.R;
import com.renvanor.smd.apimanager.DevaluateSubscriptionsCallManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.webservicecalls.response.entities.DevaluateSubResultData;
import com.renvanor.smd.webservicecalls.response.entities.PersonCard;
import com.renvanor.smd.webservicecalls.response.entities.Subscription;
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData;

import java.util.ArrayList;

public class ScanResultPresenter implements DevaluateSubscriptionsCallManager.DevaluationListener {

    public final Bundle resultBundle;
    public final ScanResultView view;
    public final Context context;

    /**
     * Both sublists are rebuilt only when setSubscriptionParentList runs.
     */
    public ArrayList<SubscriptionData> subscriptionParentList, invalidList, validList;
    public boolean IsOpenedForReason;
    public String card_number;
    public String customer_name;
    public String customerPictureUrl;

    /**
     * Last position found by getInitialSelectedPositionForTab; kept when a later lookup finds
     * nothing.
     */
    public int selectedPosition = 0;

    public ScanResultPresenter(ScanResultView view, Bundle resultBundle) {
        this.view = view;
        this.resultBundle = resultBundle;
        context = ManagerApplication.getAppContext();
        setBundleData();
    }

    public final void setBundleData() {
        card_number = resultBundle.getString("card_number");
        customer_name = resultBundle.getString("customer_name");
        customerPictureUrl = resultBundle.getString("customer_pic_url");
        IsOpenedForReason = resultBundle.getBoolean("open_reason");
    }

    public void setSubscriptionParentList(ArrayList<SubscriptionData> subscriptionDataLists) {
        subscriptionParentList = subscriptionDataLists;
        setValidList();
        setInvalidList();
    }

    /**
     * Null entries are skipped, and the order of the parent list is kept.
     */
    public final void setValidList() {
        ArrayList<SubscriptionData> validSubscriptionDataLists = new ArrayList<>();
        for (SubscriptionData subscriptionData : subscriptionParentList) {
            if (subscriptionData != null && subscriptionData.isValid())
                validSubscriptionDataLists.add(subscriptionData);
        }
        validList = validSubscriptionDataLists;
    }

    public ArrayList<SubscriptionData> getValidList() {
        return validList;
    }

    public final void setInvalidList() {
        ArrayList<SubscriptionData> invalidSubscriptionDataLists = new ArrayList<>();
        for (SubscriptionData subscriptionData : subscriptionParentList) {
            if (!subscriptionData.isValid())
                invalidSubscriptionDataLists.add(subscriptionData);
        }
        invalidList = invalidSubscriptionDataLists;
    }

    /**
     * Tabs are used only for more than one item, not opened for a reason, with at least one valid
     * and one invalid item. For example, three items that are all valid give the simple list. The
     * common components are added last because they need the content view set first.
     */
    public void initViews(){
        if (subscriptionParentList.size()>1 && !IsOpenedForReason) {
            if (validList.size()>=1 && invalidList.size()>=1)
                view.addTabLayout();
            else
                view.addSimpleLayout();
        }else{
            view.addSimpleLayout();
        }
        view.addCommonLayoutComponents();
    }

    public ArrayList<SubscriptionData> getSubscriptionParentList() {
        return subscriptionParentList;
    }

    public boolean isOpenedForReason() {
        return IsOpenedForReason;
    }

    public String getCardNumber() {
        return card_number;
    }

    public String getCustomerName() {
        return customer_name;
    }

    public String getCustomerPictureUrl() {
        return customerPictureUrl;
    }

    /**
     * The request is sent first. The count is stored only if it is 1 or more, so a 0 is sent but
     * never saved as the default.
     */
    public void onContinueScanning(int markDownCount, int selectedPosition, Activity act) {
        makeDevaluateSubCall(markDownCount,act,selectedPosition);
        if (markDownCount>=1)
            Prefs.putInt(context.getResources().getString(R.string.pref_mark_down_count),markDownCount);
    }

    /**
     * card_valid is always true, and validity carries the isDevaluate flag. Only the first
     * devaluated subscription is returned, parent_array holds only the given item, and
     * customer_message is added only when there is an alert message.
     */
    public void prepareResultToSendBack(SubscriptionData subscriptionData, boolean isDevaluate, String alertMsg, DevaluateSubResultData devaluateSubResultData) {
        boolean cardValid = true;
        ArrayList<Subscription> toBeDevaluatedData = new ArrayList<>();
        ArrayList<SubscriptionData> singleArrayList = new ArrayList<>();
        singleArrayList.add(subscriptionData);

        if (devaluateSubResultData!=null && !devaluateSubResultData.getSubscriptions().isEmpty())
            toBeDevaluatedData.add(devaluateSubResultData.getSubscriptions().get(0));

        Bundle resultBundle = new Bundle();
        resultBundle.putBoolean("validity", isDevaluate);
        resultBundle.putParcelableArrayList("devaluate_data", toBeDevaluatedData);
        resultBundle.putBoolean("card_valid", cardValid);
        resultBundle.putString("customer_pic_url", customerPictureUrl);
        resultBundle.putString("card_number", card_number);
        resultBundle.putString("customer_name",customer_name);
        if (alertMsg!=null)
            resultBundle.putString("customer_message",alertMsg);
        resultBundle.putSerializable("parent_array",singleArrayList);
        view.sendResultBack(resultBundle);
    }

    /**
     * When the item's turn is "0", ignoring case, a failure tone plays, but the request is still
     * sent. Passing this to request makes the presenter receive the outcome callbacks.
     */
    public void makeDevaluateSubCall(int markDownCount, Activity act, int selectedPosition) {
        SubscriptionData subscriptionData = subscriptionParentList.get(selectedPosition);
        if (subscriptionData.getTurn() != null &&subscriptionData.getTurn().equalsIgnoreCase("0"))
            Utility.getInstance(act).playTone(R.raw.failure_sound,act);
        new DevaluateSubscriptionsCallManager.DevaluateSubscriptionsCallBuilder()
                .prepareContext()
                .setCardNumber(card_number)
                .setSubId(subscriptionData.getSubId())
                .setMarkdowns(markDownCount)
                .setLastEntryDate(subscriptionData.getLastEntryDate())
                .setSubPriceGroup(subscriptionData.getSubPriceGroup())
                .prepareCriteria()
                .getRequest()
                .build()
                .request(this);
    }

    /**
     * This overload carries no devaluation result data, so the view gets null for it.
     */
    @Override
    public void devaluationSuccessListener(ArrayList<SubscriptionData> subscriptionDataList,PersonCard personCard) {
        view.devaluationSuccessListener(subscriptionDataList,null);
    }

    @Override
    public void devaluationSuccessListener(Subscription subscriptionData,ArrayList<SubscriptionData> subscriptionDataList,PersonCard personCard,DevaluateSubResultData devaluateSubResultData) {
        view.devaluationSuccessListener(subscriptionDataList,devaluateSubResultData);
    }

    /**
     * The network flag is not passed on; the view sees only the alert text.
     */
    @Override
    public void devaluationFailureListener(String alert, boolean isNetwork) {
        view.devaluationFailureListener(alert);
    }

    /**
     * Returns the parent-list index of the first item in the chosen sublist; any tabType other
     * than "valid" uses the invalid list. With [A invalid, B valid, C valid], "valid" gives 1. An
     * empty sublist keeps the previous value.
     */
    public int getInitialSelectedPositionForTab(String tabType) {
        ArrayList<SubscriptionData> list = tabType.equals("valid")?validList:invalidList;
        if (!list.isEmpty()){
            for (int i = 0; i < subscriptionParentList.size(); i++) {
                if (subscriptionParentList.get(i).getSubId().equalsIgnoreCase(list.get(0).getSubId())) {
                    selectedPosition=i;
                    break;
                }
            }
        }
        return selectedPosition;
    }
}
