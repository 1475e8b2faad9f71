/*
 * Drives the configuration screen: it checks the service URL and shop id the view supplies, then
 * chains remote calls. The first call is the version call; its callback routes to the employee
 * lookup, the reader lookup or straight to login. Scanned text arrives through IScanQRListener and
 * is split into URL, shop id and key fields. A separate path loads the application configuration,
 * converts its XML to JSON into the shared cardConfigs field, and builds a CardReadingLib from it.
 * getCardConfigs and getCardDataForNfc both read cardConfigs, so it must be loaded before
 * initCardReaderLib runs.
 */
package com.renvanor.smd.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvovex.cardreading.CardReadingLib;
import com.telvovex.cardreading.enums.CardReadingMode;
import com.telvovex.cardreading.enums.EnumKeyType;
import com.telvovex.cardreading.security.KeyInfoProvider;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.renvanor.smd.R;
import com.renvanor.smd.apimanager.ConfigurationManager;
import com.renvanor.smd.apimanager.FindEmployeeCallManager;
import com.renvanor.smd.apimanager.GenericApiCallback;
import com.renvanor.smd.apimanager.GetReaderCallManager;
import com.renvanor.smd.apimanager.LoadAppConfigCallManager;
import com.renvanor.smd.core.CameraUtils;
import com.renvanor.smd.listeners.IScanQRListener;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.NfcCardType;
import com.renvanor.smd.webservicecalls.response.FindEmployeesResult;
import com.renvanor.smd.webservicecalls.response.GetReaderResult;
import com.renvanor.smd.webservicecalls.response.GetWsdlVersionResult;
import com.renvanor.smd.webservicecalls.response.LoadAppConfigResult;
import com.renvanor.smd.webservicecalls.response.entities.CardConfigs;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigurePresenter implements IScanQRListener {
    /**
     * Starts true and is only ever set to false by hasCamera(), so once a check clears it, later
     * calls keep returning false.
     */
    public boolean hasCamera = true;
    public static final String TAG = "LoginActivityNFCCARD";

    public Context context;
    public ConfigureView view;
    public CardReadingLib cardReadingLib;
    /**
     * Assigned only on the success path of loadApplicationConfig; while it is null, getCardConfigs
     * and getCardDataForNfc report an error to the view and return null.
     */
    public CardConfigs cardConfigs;

    public ConfigurePresenter(ConfigureView view) {
        this.view = view;
        // Application context, used for resources and strings; dialogs and the card library use
        // view.getActivity() instead.
        this.context = ManagerApplication.getAppContext();
    }

    /**
     * Clears the flag when there is no default camera (id -1) or the device model string contains
     * one excluded model name; an exception from the camera lookup is printed and leaves the
     * previous value.
     */
    public boolean hasCamera() {
        try {
            if (CameraUtils.getDefaultCameraId() == -1 || (Build.MODEL).contains("Joya Touch A6")) {
                hasCamera = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hasCamera;
    }

    /**
     * Starting connection with remote service
     */
    public void doConnection() {
        String serviceUrl = view.getServiceURL();

        // Checks stop at the first failure, in this order: empty URL, URL not fully matching the
        // web-URL pattern, empty shop id, then no "http" prefix; e.g. "example.com" passes the
        // pattern check but fails the prefix check.
        if (TextUtils.isEmpty(serviceUrl)) {
            view.showEmptyServiceURLError();
            return;
        }

        if (!isValidURL(serviceUrl)) {
            view.showInvalidServiceURLError();
            return;
        }

        if (view.getShopId().isEmpty()) {
            view.showEmptyShopIdError();
            return;
        }

        view.getPassword();

        // check url protocol
        if (!(serviceUrl.startsWith("http"))) {
            view.showInvalidServiceUrlError();
            return;
        }

        // The version request is started through the view only when a connection is reported;
        // otherwise only the no-internet error is shown.
        if (view.isInternetConnectionAvailable()) {
            view.callGetWsdlVersion();
        } else {
            view.showNoInternetConnectionError();
        }

        // Reached on both the request and the no-internet path; the earlier validation failures
        // return before this and leave the keyboard open.
        view.hideKeyboard();
    }

    /**
     * Validates URL using regex
     */
    public final boolean isValidURL(String url) {
        // matches() requires the whole string to fit the pattern, so text with trailing spaces or
        // extra words is rejected.
        Pattern pattern = Patterns.WEB_URL;
        return pattern.matcher(url).matches();
    }

    /**
     * Handles the {@link GetWsdlVersionResult} response and continues with the next configuration step
     */
    public void validateResponse(Response<GetWsdlVersionResult> response) {
        // A null response means unreachable, and a null body (e.g. an HTTP error) means incorrect
        // configuration. A body with a success flag that is false shows the server's message.
        if (response == null) {
            view.showServiceNotReachableError();
        } else if (response.body() != null) {
            // A missing success flag counts as success, so older responses without it still
            // proceed.
            if (response.body().getSucces() == null || response.body().getSucces()) {
                view.saveConfig(response.body().getResult().getServiceVersion());

                // Routing: login authentication off leads to the employee lookup. With it on,
                // reader selection on leads to the reader call, and otherwise login opens
                // directly.
                if (!view.isLoginAuthenticationEnabled()) {
                    view.makeFindEmployeesCall();
                } else {
                    if (view.isReaderSelectionEnabled()) {
                        view.makeGetReaderCall();
                    } else {
                        view.launchLoginActivity();
                    }
                }
            } else {
                view.showResponseError(response.body().getMessage());
            }
        } else {
            view.showIncorrectConfigurationError();
        }
    }

    public void callGetWsdlVersion(String serviceUrl, String shopId, String password) {
        // Builds a one-off request from the entered URL, password and shop id; every outcome ends
        // in validateResponse or the unreachable error.
        ConfigurationManager manager = new ConfigurationManager.ConfigurationBuilder().url(serviceUrl)
                .password(password).shopId(shopId).prepareRequest().build();

        manager.request(new Callback<GetWsdlVersionResult>() {

            @Override
            public void onResponse(Call<GetWsdlVersionResult> call, Response<GetWsdlVersionResult> response) {
                // HTTP error responses arrive here too, with a null body, and validateResponse
                // turns them into the incorrect-configuration error.
                validateResponse(response);
            }

            @Override
            public void onFailure(Call<GetWsdlVersionResult> call, Throwable t) {
                view.showServiceNotReachableError();
            }
        });
    }

    /**
     * After a successful lookup, the reader-selection preference (true when unset) sends the flow
     * on to the reader call; only when it is false is the employee result handed to the view.
     */
    public void makeFindEmployeesCall() {
        new FindEmployeeCallManager.FindEmployeeCallBuilder().prepareContext().prepareCriteria()
                .prepareRequest().build()
                .request(new GenericApiCallback<FindEmployeesResult>() {
                    @Override
                    public void onResponse(Call<FindEmployeesResult> call, Object response) {
                        // The generic callback delivers an Object, cast here to the expected
                        // result type.
                        FindEmployeesResult result = (FindEmployeesResult) response;
                        if(Prefs.getBoolean(context.getResources().getString(R.string.pref_select_reader), true)) {
                            view.makeGetReaderCall();
                        } else {
                            view.onFindEmployeeCallSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(Call<FindEmployeesResult> call, Throwable t) {
                        view.onFindEmployeeCallFailed();
                    }
                });
    }

    public void makeGetReaderCall() {
        GetReaderCallManager manager = new GetReaderCallManager.GetReaderCallBuilder()
                .prepareContext().getRequest().build();

        manager.request(new Callback<GetReaderResult>() {

            @Override
            public void onResponse(Call<GetReaderResult> call, Response<GetReaderResult> response) {
                // A non-null response passes its body on even when that body is null, as for an
                // HTTP error status.
                if(response!=null){
                    view.onGetReaderCallSuccess(response.body());
                }else{
                    view.onGetReaderCallFailed();
                }
            }

            @Override
            public void onFailure(Call<GetReaderResult> call, Throwable t) {
                view.onGetReaderCallFailed();
            }
        });
    }

    /**
     * Delegates to the String overload after a null check, so a null Editable is invalid.
     */
    public static boolean isValid(Editable editable) {
        return editable != null && isValid(editable.toString());
    }

    public static boolean isValid(String str) {
        // True only for non-null text with at least one non-whitespace character; e.g. "  " gives
        // false and " a " gives true.
        return str != null && str.trim().length() > 0;
    }

    public void handleScanResult(String value) {
        // Text without a pipe is ignored entirely, with no positive-scan notification.
        if (value.contains("|")) {
            // Trailing empty fields are dropped by split, so "u|" yields one field and "|" alone
            // yields none, which the length check below guards.
            String[] values = value.split("\\|");

            if (values.length > 0) {
                view.setWebServiceUrl(values[0].trim());
            }

            // Two fields set URL and shop id, three also set the public key; four or more set only
            // the URL, and each field is trimmed.
            if (values.length == 2) {
                view.setWebShopId(values[1].trim());
            } else if (values.length == 3) {
                view.setWebShopId(values[1].trim());
                view.setPublicKey(values[2].trim());
            }

            view.notifyPositiveScan();
        }
    }

    /**
     * Registers this presenter with both scan sources; every value either delivers arrives in
     * onScanReceived.
     */
    public void startScanHandler() {
        // start handling SDK scan
        view.startHandlingSDKScans(this);

        // start handling clipboard scans
        view.startHandlingClipboardScans(this);
    }

    @Override
    public void onScanReceived(String value) {
        // Passes the raw value back to the view; handleScanResult is not called here.
        view.onScanReceived(value);
    }
    /**
     * Success needs a body with at least one configuration entry. The entry is parsed into
     * cardConfigs, the card library is built and the main screen opens. An empty result or a parse
     * error shows a blocking error dialog instead.
     */
    public void loadApplicationConfig() {
            LoadAppConfigCallManager.LoadAppConfigCallBuilder builder = new LoadAppConfigCallManager.LoadAppConfigCallBuilder();
            LoadAppConfigCallManager loadAppConfigCallManager = builder.prepareContext().prepareCriteria().getRequest().build();
            loadAppConfigCallManager.request(new Callback<LoadAppConfigResult>() {
                @Override
                public void onResponse(Call<LoadAppConfigResult> call, Response<LoadAppConfigResult> response) {
                    // A null body covers HTTP error statuses as well as an empty response.
                    if ((response.body() == null) || (response.body().getApplicationConfigurations().size() <= 0)) {
                        LayoutInflater inflater = (LayoutInflater) view.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View dialogView = inflater.inflate(R.layout.dialog_logout, null);
                        AlertDialog dialogConfig = new AlertDialog.Builder(view.getActivity()).setView(dialogView).create();
                        // Not cancelable and with the cancel option hidden, so OK is the only way
                        // to close it.
                        dialogConfig.setCancelable(false);
                        TextView dialogMsg = dialogView.findViewById(R.id.dialogMsg);
                        dialogMsg.setText(context.getString(R.string.error_configuration_not_found));
                        TextView cancelTv = (TextView) dialogView.findViewById(R.id.cancelTv);
                        cancelTv.setVisibility(View.GONE);
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogConfig.dismiss();

                            }
                        });

                        TextView okTv = (TextView) dialogView.findViewById(R.id.okTv);
                        okTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogConfig.dismiss();

                            }
                        });
                        dialogConfig.show();
                        // Ends the callback after the dialog; the main screen is not opened on
                        // this path.
                        return;
                    } else {
                        // Only the first configuration entry is read; any further entries are
                        // ignored.
                        String config = response.body().getApplicationConfigurations().get(0).getConfiguration();
                        try {
                            // The configuration arrives as XML and is converted to JSON because
                            // CardConfigs.parse reads JSON; malformed XML throws the JSONException
                            // handled below.
                            JSONObject responseJSON = XML.toJSONObject(config);
                            cardConfigs = (CardConfigs) CardConfigs.parse(responseJSON.toString());
                            Utility.showLog("Card Config", responseJSON.toString());

                            // initCardReaderLib can return null after showing its own error, and
                            // the main screen is still opened afterwards.
                            cardReadingLib = initCardReaderLib();
                            view.openMainActivityAfterConfigFileValidation();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Builds the same error dialog as the empty-configuration case.
                            LayoutInflater inflater = (LayoutInflater) view.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View dialogView = inflater.inflate(R.layout.dialog_logout, null);
                            AlertDialog dialogConfig = new AlertDialog.Builder(view.getActivity()).setView(dialogView).create();
                            dialogConfig.setCancelable(false);
                            TextView dialogMsg = dialogView.findViewById(R.id.dialogMsg);
                            dialogMsg.setText(context.getString(R.string.error_configuration_not_found));
                            TextView cancelTv = (TextView) dialogView.findViewById(R.id.cancelTv);
                            cancelTv.setVisibility(View.GONE);
                            cancelTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogConfig.dismiss();

                                }
                            });

                            TextView okTv = (TextView) dialogView.findViewById(R.id.okTv);
                            okTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogConfig.dismiss();

                                }
                            });
                            dialogConfig.show();
                            Utility.showLog("App Config", e.toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoadAppConfigResult> call, Throwable t) {
                    // A transport failure is only logged: no dialog is shown and the main screen
                    // is not opened.
                    Utility.showLog("App Config", "Failed");
                }
            });
    }


    /**
     * Reads cardConfigs, logs its card entries, then builds a CardReadingLib keyed by build type
     * and loads it with DESFire, DESFire Light and Classic settings plus an AES key. Returns null,
     * after an update error, when the config or its read key is missing.
     */
    public final CardReadingLib initCardReaderLib() {
        EventLogManager.getInstance().addLog(12, "Inside initCardReaderLib method");
        // When cardConfigs itself is null, getCardConfigs has already shown the config error, so
        // both errors appear.
        if (getCardConfigs() == null) {
            view.showNfcConfigUpdateError();
            return null;
        }

        Log.d(TAG, "initCardReaderLib: " + getCardConfigs());

        // Only whether each key is present is logged, never its value.
        Log.d(TAG, "NxpReleaseKey present: " + (getCardConfigs().getNxpReleaseKey() != null));
        Log.d(TAG, "NxpDebugKey present: " + (getCardConfigs().getNxpDebugKey() != null));
        Log.d(TAG, "CardReadKey present: " + (getCardConfigs().getCardReadKey() != null));

        // Debug dump of every card entry; each type branch logs the fields that type uses.
        for (int i = 0; i < getCardConfigs().getCustomCards().size(); i++) {
            if (getCardConfigs().getCustomCards().get(i).getType().equals("MF_Classic")) {
                Log.d(TAG, "\nType : " + getCardConfigs().getCustomCards().get(i).getType());
                Log.d(TAG, "aId : " + getCardConfigs().getCustomCards().get(i).getaId());
                Log.d(TAG, "AuthType : " + getCardConfigs().getCustomCards().get(i).getAuthType());
                Log.d(TAG, "DataLength : " + getCardConfigs().getCustomCards().get(i).getDataLength());
                Log.d(TAG, "FileNo : " + getCardConfigs().getCustomCards().get(i).getFileNo());
                Log.d(TAG, "KeyA present : " + (getCardConfigs().getCustomCards().get(i).getKeyA() != null));
                Log.d(TAG, "SecKey present : " + (getCardConfigs().getCustomCards().get(i).getSecKey() != null));
            } else if (getCardConfigs().getCustomCards().get(i).getType().equals("MF_DESFire")) {
                Log.d(TAG, "\nType : " + getCardConfigs().getCustomCards().get(i).getType());
                Log.d(TAG, "aId : " + getCardConfigs().getCustomCards().get(i).getaId());
                Log.d(TAG, "AuthType : " + getCardConfigs().getCustomCards().get(i).getAuthType());
                Log.d(TAG, "DataLength : " + getCardConfigs().getCustomCards().get(i).getDataLength());
                Log.d(TAG, "cMode : " + getCardConfigs().getCustomCards().get(i).getcMode());
                Log.d(TAG, "DfName : " + getCardConfigs().getCustomCards().get(i).getDfName());
                Log.d(TAG, "fId : " + getCardConfigs().getCustomCards().get(i).getfId());
                Log.d(TAG, "FileNo : " + getCardConfigs().getCustomCards().get(i).getFileNo());
                Log.d(TAG, "HexKey present : " + (getCardConfigs().getCustomCards().get(i).getHexKey() != null));
                Log.d(TAG, "KeyNo : " + getCardConfigs().getCustomCards().get(i).getKeyNo());
                Log.d(TAG, "RetType : " + getCardConfigs().getCustomCards().get(i).getRetType());
            } else {
                Log.d(TAG, "\nType : " + getCardConfigs().getCustomCards().get(i).getType());
                Log.d(TAG, "Key present : " + (getCardConfigs().getCustomCards().get(i).getKey() != null));
                Log.d(TAG, "RetType : " + getCardConfigs().getCustomCards().get(i).getRetType());
                Log.d(TAG, "DataLength : " + getCardConfigs().getCustomCards().get(i).getDataLength());
            }
        }
        CardConfigs.Config config = getCardConfigs();
        CardReadingLib cardReaderObjLib = null;
        IKeyData iKeyData = null;
        // Library setup needs both a config and a card read key; otherwise the update error is
        // shown and null is returned.
        if (!((config == null) || (getCardConfigs().getCardReadKey() == null))) {

            // The hex read key is converted to bytes, stored in the key provider under the
            // config's auth type as an AES key, and read back as IKeyData.
            byte[] cardReaderKey = Utility.hexStringToByteArray(getCardConfigs().getCardReadKey());
            KeyInfoProvider keyInfoProvider = KeyInfoProvider.getInstance(ManagerApplication.getAppContext());
            keyInfoProvider.setKey(getCardConfigs().getAuthType(), EnumKeyType.AES_KEY, cardReaderKey);
            try {
                iKeyData = keyInfoProvider.getKey(getCardConfigs().getAuthType(), EnumKeyType.AES_KEY);
            } catch (Exception ex) {
                // If reading the key back fails, iKeyData stays null and is still passed to
                // setKeyData below.
                Log.e(TAG, "initCardReaderLib: " + ex.getMessage());
            }

            // The DEBUG boolean resource chooses whether the library gets the debug or the release
            // key.
            if (ManagerApplication.getAppContext().getResources().getBoolean(R.bool.DEBUG)) {
                cardReaderObjLib = new CardReadingLib(view.getActivity(), getCardConfigs().getNxpDebugKey());
            } else {
                cardReaderObjLib = new CardReadingLib(view.getActivity(), getCardConfigs().getNxpReleaseKey());
            }

            EventLogManager.getInstance().addLog(12, "Card Reader Lib initialization");


            // Values are looked up by type code on every call: aId and keyNo are parsed as decimal
            // integers and the DF name as hex. getCardDataForNfc returns null when no entry has
            // that type.
            cardReaderObjLib.initializeDesFireCard(Integer.parseInt(getCardDataForNfc(NfcCardType.DESFIRE.getCode()).getaId()),
                    Integer.parseInt(getCardDataForNfc(NfcCardType.DESFIRE.getCode()).getKeyNo()));
            cardReaderObjLib.initializeDesFireLightCard(Utility.hexStringToByteArray(getCardDataForNfc(NfcCardType.DESFIRE.getCode()).getDfName()),
                    Integer.parseInt(getCardDataForNfc(NfcCardType.DESFIRE.getCode()).getKeyNo()));
            cardReaderObjLib.initializeMifareClassicCard(getCardDataForNfc(NfcCardType.CLASSIC.getCode()).getKeyA(),
                    getCardDataForNfc(NfcCardType.CLASSIC.getCode()).getSecKey(),
                    getCardDataForNfc(NfcCardType.CLASSIC.getCode()).getaId());

            // Fixed settings: AES authentication, enciphered communication, AES128 keys and
            // service reading mode, with the file number taken from the Classic card entry.
            cardReaderObjLib.setAuthType(IDESFireEV1.AuthType.AES);
            cardReaderObjLib.setCommunicationType(IDESFireEV1.CommunicationType.Enciphered);
            cardReaderObjLib.setFileNr(Integer.parseInt(getCardDataForNfc(NfcCardType.CLASSIC.getCode()).getFileNo()));
            cardReaderObjLib.setKeyType(KeyType.AES128);
            cardReaderObjLib.setKeyData(iKeyData);
            cardReaderObjLib.setCardReadingMode(CardReadingMode.SERVICE_CARD_READING);
            EventLogManager.getInstance().addLog(12, "CardReadingLib Logs Info" + cardReaderObjLib.getLibLogsInfo());


        } else {
            view.showNfcConfigUpdateError();

        }
        return cardReaderObjLib;
    }

    /**
     * Every call re-checks cardConfigs, so repeated calls while it is null show the config error
     * each time.
     */
    public final CardConfigs.Config getCardConfigs() {
        if (cardConfigs == null) {
            view.showNfcConfigError();
            return null;
        }
        return cardConfigs.getConfig();
    }

    public final CardConfigs.Config.NfcCard getCardDataForNfc(String nfcType) {
        if (cardConfigs == null) {
            view.showNfcConfigError();
            return null;
        }

        CardConfigs.Config.NfcCard nfcCard = null;
        // Type matching ignores case; when several entries match, the last one wins, and none
        // gives null.
        for (CardConfigs.Config.NfcCard card : cardConfigs.getConfig().getCustomCards()) {
            if (card.getType().equalsIgnoreCase(nfcType)) {
                nfcCard = card;
            }
        }
        return nfcCard;
    }


}
