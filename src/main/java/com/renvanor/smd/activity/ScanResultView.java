/*
 * Callbacks the presenter calls on its screen: build the tab or single-list layout and then the
 * shared header, pass on devaluation outcomes, and return the finished result bundle.
 */
package com.renvanor.smd.activity;

import android.os.Bundle;

import com.renvanor.smd.webservicecalls.response.entities.DevaluateSubResultData;
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData;

import java.util.ArrayList;

public interface ScanResultView {
    void devaluationSuccessListener(ArrayList<SubscriptionData> subscriptionDataList,DevaluateSubResultData devaluateSubResultData);

    void devaluationFailureListener(String message);

    void sendResultBack(Bundle resultBundle);

    void addTabLayout();

    void addSimpleLayout();

    void addCommonLayoutComponents();
}
