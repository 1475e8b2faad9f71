/*
 * Contract the configuration screen implements for ConfigurePresenter. It supplies the entered
 * URL, shop id and password and reports connection and preference state. It shows each validation,
 * network and NFC error, receives scanned field values, and carries out the navigation and
 * remote-call steps the presenter picks.
 */
package com.renvanor.smd.activity;

import android.app.Activity;

import com.renvanor.smd.listeners.IScanQRListener;
import com.renvanor.smd.webservicecalls.response.FindEmployeesResult;
import com.renvanor.smd.webservicecalls.response.GetReaderResult;

public interface ConfigureView {

    String getServiceURL();

    String getPassword();

    String getShopId();

    void showEmptyServiceURLError();

    void showInvalidServiceURLError();

    void showEmptyShopIdError();

    /**
     * Shown when the URL passes the pattern check but lacks the http prefix, separate from
     * showInvalidServiceURLError.
     */
    void showInvalidServiceUrlError();

    void showServiceNotReachableError();

    void showNoInternetConnectionError();

    void hideKeyboard();

    boolean isInternetConnectionAvailable();

    /**
     * Called by the presenter only after every input check passes and a connection is reported.
     */
    void callGetWsdlVersion();

    void showResponseError(String message);

    void showIncorrectConfigurationError();

    boolean isLoginAuthenticationEnabled();

    boolean isReaderSelectionEnabled();

    void saveConfig(String version);

    void launchLoginActivity();

    void makeGetReaderCall();

    void onGetReaderCallSuccess(GetReaderResult getReaderResult);

    void onGetReaderCallFailed();

    void onGetWsdlVersionFailed();

    void setWebServiceUrl(String value);

    void setWebShopId(String value);

    void setWebShopPassword(String value);

    void setPublicKey(String value);

    void onFindEmployeeCallSuccess(FindEmployeesResult employeesResult);

    void onFindEmployeeCallFailed();

    void notifyPositiveScan();

    void startHandlingSDKScans(IScanQRListener listener);

    void startHandlingClipboardScans(IScanQRListener listener);

    void onScanReceived(String value);

    void makeFindEmployeesCall();

    void openMainActivityAfterConfigFileValidation();

    /**
     * Used for dialogs and for building the card library, since the presenter holds only the
     * application context.
     */
    Activity getActivity();

    void showNfcConfigError();

    void showNfcConfigUpdateError();
}
