/*
 * Declares what a home screen must offer to the code that drives it. This covers access to its
 * Activity, switching between auto, manual, camera and card scan views, and taking listeners for
 * clipboard and SDK scans. It also covers callbacks for NFC tags, card lookups, verification
 * codes, and subscription results or errors. Only signatures are declared, so each implementer
 * decides the behavior.
 */
package com.renvanor.smd.activity;

import android.app.Activity;
import android.os.Bundle;

import com.renvanor.smd.listeners.IScanQRListener;
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData;

import java.util.ArrayList;

public interface HomeActivityView {
    Activity getActivity();
    void showNfcConfigError();

    void showNfcConfigUpdateError();

    void enablePowerSavingMode();

    void disableCameraView();

    void startHandlingClipboardScans(IScanQRListener listener);
    void startHandlingSDKScans(IScanQRListener listener);

    void setAutoScanView();
    void setManualScanView();
    void setCameraScanView();
    void setCardScanView();

    void openHelpFragment();

    void onScanReceived(String code);
    void setCardNumber(String number);
    void toggleFlash();
    /**
     * Receives the tag's scan data along with a card number and an integer balance.
     */
    void gotNfcTag(String scandata, String cardNumber, int balance);

    void showUnknownCardError();
    void onWrongCard(String cardPrefix);
    void onWrongVerificationCode();
    void onErrorVerifyCode(String cardNumber, String cardPrefix);

    void onFindAllCardResponse(Bundle args);
    void onErrorFindCards(String cardPrefix);
    void onErrorGetCard(String cardNumber);
    void onFindSubscriptionResponse(Bundle args, ArrayList<SubscriptionData> items);
    void onFindSubscriptionError(String cardNumber);
    void noSubscriptionFound(boolean isVisible);
}
