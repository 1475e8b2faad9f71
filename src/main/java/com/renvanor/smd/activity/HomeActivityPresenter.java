/*
 * Runs the home scan screen: it loads the card-reading configuration from the server, builds the
 * NFC card reader from it, and turns a scanned identifier into chained server lookups that end in
 * a subscription bundle handed to the view. A QR code or typed code goes through callGetCard, then
 * handleGetCardResponse, then callFindSubscription, then handleFindSubscriptionCall. An unknown
 * non-NFC code goes instead through the devaluation call, whose listener methods re-enter that
 * chain. NFC tags arrive through processIntent and process, and changeCardType flips between card
 * number and serial number when a lookup misses. The steps share the mutable fields cardNumber,
 * cardSerialNumber, cardName, pictureUrl, isNfcScanning and currentNfcSelection, which earlier
 * steps fill and later steps read. Nothing NFC-related works until the configuration callback has
 * stored cardConfigs and cardReadingLib.
 */
package com.renvanor.smd.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;

import com.telvovex.cardreading.CardData;
import com.telvovex.cardreading.CardReadingLib;
import com.telvovex.cardreading.enums.CardReadingMode;
import com.telvovex.cardreading.enums.EnumKeyType;
import com.telvovex.cardreading.enums.ErrorCode;
import com.telvovex.cardreading.security.KeyInfoProvider;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.utils.Utilities;
import com.renvanor.smd.R;
import com.renvanor.smd.apimanager.DevaluateSubscriptionsCallManager;
import com.renvanor.smd.apimanager.FindAllCardCallManager;
import com.renvanor.smd.apimanager.FindSubscriptionsCallManager;
import com.renvanor.smd.apimanager.GetCardCallManager;
import com.renvanor.smd.apimanager.LoadAppConfigCallManager;
import com.renvanor.smd.apimanager.VerifyCodeCallManager;
import com.renvanor.smd.core.CameraUtils;
import com.renvanor.smd.di.analytics.enums.EventName;
import com.renvanor.smd.di.analytics.enums.Value;
import com.renvanor.smd.di.analytics.manager.AnalyticsManager;
import com.renvanor.smd.di.performance.enums.MetricName;
import com.renvanor.smd.di.performance.enums.TraceName;
import com.renvanor.smd.listeners.IScanQRListener;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.DateUtils;
import com.renvanor.smd.utilities.KotlinUtils;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.ScannerConfig;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.VersionManager;
import com.renvanor.smd.utilities.enums.NfcCardType;
import com.renvanor.smd.utilities.enums.NfcPreferences;
import com.renvanor.smd.utilities.enums.ScanViews;
import com.renvanor.smd.utilities.enums.SubscriptionUtilization;
import com.renvanor.smd.webservicecalls.async.ReadCardTask;
import com.renvanor.smd.webservicecalls.response.FindSubscriptionResult;
import com.renvanor.smd.webservicecalls.response.GetCardResult;
import com.renvanor.smd.webservicecalls.response.GetFullCardResponse;
import com.renvanor.smd.webservicecalls.response.LoadAppConfigResult;
import com.renvanor.smd.webservicecalls.response.ValidationResult;
import com.renvanor.smd.webservicecalls.response.entities.Card;
import com.renvanor.smd.webservicecalls.response.entities.CardConfigs;
import com.renvanor.smd.webservicecalls.response.entities.DevaluateSubResultData;
import com.renvanor.smd.webservicecalls.response.entities.GuestDetails;
import com.renvanor.smd.webservicecalls.response.entities.InvalidReasons;
import com.renvanor.smd.webservicecalls.response.entities.InvalidSubscriptionReasonsData;
import com.renvanor.smd.webservicecalls.response.entities.Name;
import com.renvanor.smd.webservicecalls.response.entities.PersonCard;
import com.renvanor.smd.webservicecalls.response.entities.Subscription;
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.XML;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the devaluation listener so makeDevaluateSubCall can pass itself as the callback, and
 * the QR scan listener so startScanHandler can register it for external scan sources.
 */
public class HomeActivityPresenter implements DevaluateSubscriptionsCallManager.DevaluationListener, IScanQRListener {

    public static final String TAG = "HomeActivityNFCCARD";
    public final HomeActivityView homeActivityView;
    public final Context context;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the presenter. It only ever carries the battery-saver runnable.
     */
    public final Handler cameraIdleModeH;
    /**
     * Relative picture path of the current customer. It is set or cleared by the card-response
     * handlers and by getNameFromCard, and read only when the subscription bundle is built. A
     * value from an earlier scan stays until one of those handlers overwrites it.
     */
    public String pictureUrl;
    /**
     * Display name put into the subscription bundle under "customer_name". It is set by the card
     * handlers or by the museum-card devaluation callback before handleFindSubscriptionCall reads
     * it.
     */
    public String cardName;
    /**
     * Starts true and is cleared in the constructor when no camera is found. setDefaultLayout
     * reads it to choose between the camera view and the card-only view.
     */
    public boolean hasCamera = true;
    /**
     * Stays null until the configuration response has been parsed, and also stays null when
     * initCardReaderLib cannot build a reader. processIntent drops NFC intents while it is null.
     */
    public CardReadingLib cardReadingLib;
    /**
     * Set true only in process after a card read succeeds. Cleared after a successful subscription
     * lookup, a subscription failure, or a changeCardType flip. While true, misses trigger
     * changeCardType instead of error screens, and callGetCard picks the lookup key by
     * currentNfcSelection.
     */
    public boolean isNfcScanning = false;
    /**
     * Selects which NFC identifier is looked up. With 0, the lookup uses the number read from the
     * card data; with any other value, it uses the chip serial number. setCardReadingMode seeds it
     * and changeCardType toggles it between 0 and 1.
     */
    public int currentNfcSelection;
    /**
     * Last card number, either scanned or read from the card data. It is reused by changeCardType
     * and by the bundle.
     */
    public String cardNumber;
    /**
     * Hex serial number of the last NFC tag. It is the lookup key when currentNfcSelection is
     * non-zero.
     */
    public String cardSerialNumber;
    /**
     * Parsed server configuration. getCardConfigs and getCardDataForNfc report an error to the
     * view while it is null.
     */
    public CardConfigs cardConfigs;
    public final AnalyticsManager analyticsManager;
    public final FirebasePerformance firebasePerformance;

    /**
     * The constructor starts the configuration request through loadApplicationConfig. The fields
     * cardConfigs and cardReadingLib get values only when that request's callback runs.
     */
    public HomeActivityPresenter(HomeActivityView homeActivityView, AnalyticsManager analyticsManager, FirebasePerformance firebasePerformance){
        this.homeActivityView = homeActivityView;
        cameraIdleModeH = new Handler();
        // A camera id of -1 means no camera was found. One named device model is also treated as
        // having no camera, so the camera view is never offered on it.
        if (CameraUtils.getDefaultCameraId() == -1 || Build.MODEL.contains("Joya Touch A6")) {
            hasCamera = false;
        }
        // Uses the application context rather than the activity context for resource and
        // preference lookups, so those lookups do not depend on the activity instance.
        context = ManagerApplication.getAppContext();
        loadApplicationConfig();
        this.analyticsManager = analyticsManager;
        this.firebasePerformance = firebasePerformance;
    }

    /**
     * Restarts the 30-second idle timer on every resume. It then shows the help screen until the
     * help preference is true; after that it asks the view for the automatic scan view.
     */
    public void resumeHomeActivityView() {
        bindBatterySaver();
        // open help screen if not already opened
        if (!Prefs.getBoolean(context.getResources().getString(R.string.pref_help), false)) {
            homeActivityView.openHelpFragment();
        } else {
            homeActivityView.setAutoScanView();
        }
    }

    /**
     * sets scan view according to camera availability and user preference
     */
    public void setDefaultLayout() {
        if (!hasCamera) {
            homeActivityView.disableCameraView();
        } else {
            // The stored scan-view id defaults to the camera id. Any other stored id, not only the
            // card id, selects the card scan view.
            int scanId = Prefs.getInt(context.getResources().getString(R.string.pref_scan_view), ScanViews.CAMERA.getId());
            if (scanId == ScanViews.CAMERA.getId())
                homeActivityView.setCameraScanView();
            else
                homeActivityView.setCardScanView();
        }
    }

    public boolean hasCamera() {
        return hasCamera;
    }

    public void setHasCamera(boolean hasCamera) {
        this.hasCamera = hasCamera;
    }

    /**
     * This builds the card reader from the loaded configuration. It returns null and shows an
     * update error when the configuration has no config section or no read key.
     */
    public final CardReadingLib initCardReaderLib() {
        EventLogManager.getInstance().addLog(12,"Inside initCardReaderLib method");
        // getCardConfigs already shows the generic config error when the configuration is missing,
        // so a missing configuration produces both that error and the update error here.
        if (getCardConfigs() == null) {
            homeActivityView.showNfcConfigUpdateError();
            return null;
        }

        Log.d(TAG,"initCardReaderLib: "+getCardConfigs());



        // The loop is diagnostic only. It logs the fields relevant to each custom card type
        // ("MF_Classic", "MF_DESFire", or any other type) and changes no state. It requires the
        // custom card list and every entry's type to be non-null.
        for (int i=0;i<getCardConfigs().getCustomCards().size();i++){

            if (getCardConfigs().getCustomCards().get(i).getType().equals("MF_Classic")) {
                Log.d(TAG,"\nType : "+getCardConfigs().getCustomCards().get(i).getType());
                Log.d(TAG,"aId : "+getCardConfigs().getCustomCards().get(i).getaId());
                Log.d(TAG,"AuthType : "+getCardConfigs().getCustomCards().get(i).getAuthType());
                Log.d(TAG,"DataLength : "+getCardConfigs().getCustomCards().get(i).getDataLength());
                Log.d(TAG,"FileNo : "+getCardConfigs().getCustomCards().get(i).getFileNo());
            }else if (getCardConfigs().getCustomCards().get(i).getType().equals("MF_DESFire")){
                Log.d(TAG,"\nType : "+getCardConfigs().getCustomCards().get(i).getType());
                Log.d(TAG,"aId : "+getCardConfigs().getCustomCards().get(i).getaId());
                Log.d(TAG,"AuthType : "+getCardConfigs().getCustomCards().get(i).getAuthType());
                Log.d(TAG,"DataLength : "+getCardConfigs().getCustomCards().get(i).getDataLength());
                Log.d(TAG,"cMode : "+getCardConfigs().getCustomCards().get(i).getcMode());
                Log.d(TAG,"DfName : "+getCardConfigs().getCustomCards().get(i).getDfName());
                Log.d(TAG,"fId : "+getCardConfigs().getCustomCards().get(i).getfId());
                Log.d(TAG,"FileNo : "+getCardConfigs().getCustomCards().get(i).getFileNo());
                Log.d(TAG,"KeyNo : "+getCardConfigs().getCustomCards().get(i).getKeyNo());
                Log.d(TAG,"RetType : "+getCardConfigs().getCustomCards().get(i).getRetType());
            }else {
                Log.d(TAG,"\nType : "+getCardConfigs().getCustomCards().get(i).getType());
                Log.d(TAG,"RetType : "+getCardConfigs().getCustomCards().get(i).getRetType());
                Log.d(TAG,"DataLength : "+getCardConfigs().getCustomCards().get(i).getDataLength());
            }

        }


        // Stays null when there is no read key, so the caller stores null and NFC intents are
        // ignored afterwards.
        CardReadingLib cardReadingLib = null;

        IKeyData keyData = null;
        if (getCardConfigs() != null && getCardConfigs().getCardReadKey() != null) {
            // The read key is configured as hex text and converted to raw bytes, two characters
            // per byte; for example "0A1B" becomes the two bytes 0x0A and 0x1B.
            byte[] keyBytes = Utility.hexStringToByteArray(getCardConfigs().getCardReadKey());
            KeyInfoProvider keyInfoProvider = KeyInfoProvider.getInstance(ManagerApplication.getAppContext());
            // Registers the key bytes as an AES key under the configured auth type, then reads the
            // key back as IKeyData. If the read-back throws, keyData stays null and the reader is
            // still built with null key data.
            keyInfoProvider.setKey(getCardConfigs().getAuthType(), EnumKeyType.AES_KEY, keyBytes);
            try {
                keyData = keyInfoProvider.getKey(getCardConfigs().getAuthType(), EnumKeyType.AES_KEY);
            } catch (Exception e) {
                Log.e(TAG, "initCardReaderLib: " + e.getMessage());
            }

            // The boolean DEBUG resource chooses which configured library key is passed to the
            // card reading library.
            if (ManagerApplication.getAppContext().getResources().getBoolean(R.bool.DEBUG)) {
                cardReadingLib = new CardReadingLib(homeActivityView.getActivity(), getCardConfigs().getNxpDebugKey());
            } else {
                cardReadingLib = new CardReadingLib(homeActivityView.getActivity(), getCardConfigs().getNxpReleaseKey());
            }
            EventLogManager.getInstance().addLog(12,"Card Reader Lib initialization");

            // Requires a DESFire entry in the custom card list whose aId and keyNo are decimal
            // strings, because both are parsed with Integer.parseInt before being passed to the
            // library.
            cardReadingLib.initializeDesFireCard(Integer.parseInt(getCardDataForNfc(NfcCardType.DESFIRE.getCode()).getaId()), Integer.parseInt(getCardDataForNfc(NfcCardType.DESFIRE.getCode()).getKeyNo()));
            // The DESFire Light setup reuses the same DESFire entry. Its DF name is hex text
            // converted to bytes, and the same key number is used.
            cardReadingLib.initializeDesFireLightCard(Utility.hexStringToByteArray(getCardDataForNfc(NfcCardType.DESFIRE.getCode()).getDfName()), Integer.parseInt(getCardDataForNfc(NfcCardType.DESFIRE.getCode()).getKeyNo()));
            // Classic card setup passes the key A, the secondary key and the application id from
            // the classic entry as they are stored.
            cardReadingLib.initializeMifareClassicCard(getCardDataForNfc(NfcCardType.CLASSIC.getCode()).getKeyA(), getCardDataForNfc(NfcCardType.CLASSIC.getCode()).getSecKey(), getCardDataForNfc(NfcCardType.CLASSIC.getCode()).getaId());
            cardReadingLib.setAuthType(IDESFireEV1.AuthType.AES);
            cardReadingLib.setCommunicationType(IDESFireEV1.CommunicationType.Enciphered);
            // The file number comes from the classic entry, not the DESFire entry, and must be a
            // decimal string.
            cardReadingLib.setFileNr(Integer.parseInt(getCardDataForNfc(NfcCardType.CLASSIC.getCode()).getFileNo()));
            cardReadingLib.setKeyType(KeyType.AES128);
            cardReadingLib.setKeyData(keyData);
            // Authentication, communication, key type, key data and reading mode are all set after
            // the card-type initializers and before the reader is returned and stored.
            cardReadingLib.setCardReadingMode(CardReadingMode.SERVICE_CARD_READING);
            EventLogManager.getInstance().addLog(12,"CardReadingLib Logs Info"+cardReadingLib.getLibLogsInfo());

        } else {
            homeActivityView.showNfcConfigUpdateError();
        }

        return cardReadingLib;
    }

    /**
     * enables power saving mode when the screen goes idle
     */
    public final Runnable rBatterySaver = new Runnable() {
        @Override
        public void run() {
            homeActivityView.enablePowerSavingMode();
        }
    };

    /**
     * schedules power saving mode after 30 seconds of inactivity
     */
    public void bindBatterySaver() {
        // Removing the pending runnable first means repeated calls do not stack. Each call
        // restarts one 30000 ms (30 s) countdown before power saving is enabled.
        cameraIdleModeH.removeCallbacks(rBatterySaver);
        cameraIdleModeH.postDelayed(rBatterySaver, 30000);
    }

    /**
     * removes scheduled runnable object from handler
     */
    public void unBindBatterySaver() {
        cameraIdleModeH.removeCallbacks(rBatterySaver);
    }

    /**
     * verifies the verification code entered by user
     *
     * @param verificationNum
     * @param cardNumber
     */
    public void callVerifyCode(final String verificationNum, final String cardNumber) {

        // Builds a verification request from the card number and the code the user typed.
        VerifyCodeCallManager verifyCode = new VerifyCodeCallManager.VerifyCodeCallBuilder().prepareContext().prepareValidVerificationCodeCriteria(cardNumber, verificationNum).getRequest().build();
        verifyCode.request(new Callback<ValidationResult>() {
            @Override
            public void onResponse(Call<ValidationResult> call, Response<ValidationResult> response) {
                if (response != null) {
                    // A missing body is reported as a verification error. A valid code goes
                    // straight to the card lookup without a trace.
                    if (response.body() == null) {
                        homeActivityView.onErrorVerifyCode(verificationNum, cardNumber);
                        // Re-enables scanning so the next scan is accepted. On the valid-code
                        // path, this reset happens later in callGetCard's callback instead.
                        ScannerConfig.isScannerAllowed=true;
                    } else if (response.body().getValidationResult().isValid()) {
                        // Uses the two-argument overload, so this lookup records no performance
                        // trace and no scan analytics.
                        callGetCard(cardNumber, null);
                    } else {
                        homeActivityView.onWrongVerificationCode();
                        ScannerConfig.isScannerAllowed=true;
                    }
                }
            }

            @Override
            public void onFailure(Call<ValidationResult> call, Throwable t) {
                // A network failure is shown the same way as a missing body, with the code and
                // card number passed back to the view.
                homeActivityView.onErrorVerifyCode(verificationNum, cardNumber);
                ScannerConfig.isScannerAllowed=true;
            }
        });

    }

    /**
     * get card number for selected type of card reading
     *
     * @param cardNumber
     */
    public void callGetCard(final String cardNumber, final String serialNumber, final boolean isManual) {
        // starting trace for scan
        String traceName =  isManual? TraceName.MANUAL_CODE_TRACE.toString() : TraceName.QR_SCAN_TRACE.toString();
        // A new trace is started before the request, named after the scan source. TOTAL_SCAN is
        // counted before the outcome is known.
        final Trace trace = firebasePerformance.newTrace(traceName);
        trace.start();
        trace.incrementMetric(MetricName.TOTAL_SCAN.toString(), 1);

        String cardToScan;
        // During an NFC flow with a non-zero selection, the serial number is the lookup key;
        // otherwise the card number is. For example, an NFC read with number "N1", serial "S1" and
        // selection 1 looks up "S1"; a QR scan always looks up the number.
        if (isNfcScanning && currentNfcSelection != 0) {
            cardToScan = serialNumber;
        } else {
            cardToScan = cardNumber;
        }

        // Both identifiers are stored before the request so changeCardType and the bundle can
        // reuse them after the response arrives.
        cardSerialNumber = serialNumber;
        this.cardNumber = cardNumber;

        GetCardCallManager getCardCallManager = new GetCardCallManager.GetCardCallBuilder().prepareContext().prepareCriteria(cardToScan).getRequest().build();
        String otherCardDetail;
        // otherCardDetail is the identifier that was not used as the lookup key in the NFC flow.
        // handleGetCardResponse shows it when no card is found, before flipping the selection.
        if (currentNfcSelection == 0) {
            otherCardDetail = cardSerialNumber;
        } else {
            otherCardDetail = cardNumber;
        }
        getCardCallManager.request(new Callback<GetCardResult>() {
            @Override
            public void onResponse(Call<GetCardResult> call, Response<GetCardResult> response) {
                // Scanning is re-enabled on any HTTP response. A response without a body ends here
                // with no view update and no SCAN_SUCCESS count.
                ScannerConfig.isScannerAllowed=true;
                if (response.body() != null) {
                    // add scan success and measure the time taken
                    trace.incrementMetric(MetricName.SCAN_SUCCESS.toString(), 1);
                    trace.stop();

                    analyticsManager.logEvent(isManual? EventName.SCAN_TYPE_MANUAL : EventName.SCAN_TYPE_CAMERA, Value.SUCCESS);

                    // cardToScan and otherCardDetail are captured at request time, so later
                    // changes to the fields do not affect how this response is handled.
                    handleGetCardResponse(response.body(), cardToScan, otherCardDetail);
                }
            }

            @Override
            public void onFailure(Call<GetCardResult> call, Throwable t) {
                // add scan failed and measure the time taken
                trace.incrementMetric(MetricName.SCAN_FAILED.toString(), 1);
                trace.stop();

                analyticsManager.logEvent(isManual?EventName.SCAN_TYPE_MANUAL : EventName.SCAN_TYPE_CAMERA, Value.FAILURE);

                // Reports the card number, not the lookup key, even when the lookup used the
                // serial number.
                homeActivityView.onErrorGetCard(cardNumber);
                ScannerConfig.isScannerAllowed=true;
            }
        });
    }

    /**
     * Same lookup logic and key choice as the traced overload, without performance trace or
     * analytics. The verification-code path uses it.
     */
    public void callGetCard(final String cardNumber, final String serialNumber) {
        String cardToScan;
        if (isNfcScanning && currentNfcSelection != 0) {
            cardToScan = serialNumber;
        } else {
            cardToScan = cardNumber;
        }

        cardSerialNumber = serialNumber;
        this.cardNumber = cardNumber;

        GetCardCallManager getCardCallManager = new GetCardCallManager.GetCardCallBuilder().prepareContext().prepareCriteria(cardToScan).getRequest().build();
        String otherCardDetail;
        if (currentNfcSelection == 0) {
            otherCardDetail = cardSerialNumber;
        } else {
            otherCardDetail = cardNumber;
        }

        getCardCallManager.request(new Callback<GetCardResult>() {
            @Override
            public void onResponse(Call<GetCardResult> call, Response<GetCardResult> response) {
                ScannerConfig.isScannerAllowed=true;
                if (response.body() != null) {
                    handleGetCardResponse(response.body(), cardToScan, otherCardDetail);
                }
            }

            @Override
            public void onFailure(Call<GetCardResult> call, Throwable t) {
                homeActivityView.onErrorGetCard(cardNumber);
                ScannerConfig.isScannerAllowed=true;
            }
        });
    }

    public final void handleGetCardResponse(GetCardResult getCardResult, String cardToScan, String otherCardDetail) {
        Card card = getCardResult.getCard();
        // Decision tree for the lookup result: card with a person, card without a person, or no
        // card. Each outcome leads to a subscription lookup, a flip of the NFC identifier, a
        // wrong-card message, or a devaluation call.
        if (card != null) { //card found
            homeActivityView.setCardNumber(cardToScan);
            List<PersonCard> personCards = card.getPersonCard();
            // Only the first person card is used, both for the picture and for the subscription
            // lookup.
            if (personCards.size() > 0) { //person created
                if (personCards.get(0).getPerson() != null) {
                    // The picture path is built from the person id. getNameFromCard, called next,
                    // clears it again when the card has guests.
                    pictureUrl = getPictureUrl(personCards.get(0).getPersonId());
                } else
                    pictureUrl = null;

                cardName = getNameFromCard(card);
                // The blocked-card check applies only when the server version passes the version
                // check. On older servers, blocked cards proceed to the subscription lookup.
                if (VersionManager.isAfterRCXVersion7510()) {
                    if (card.isBlocked()) { // card blocked
                        homeActivityView.onWrongCard(context.getResources().getString(R.string.card_blocked));
                        return;
                    } else {
                        // Passes the person card's own id, not its person id, to
                        // callFindSubscription.
                        callFindSubscription(personCards.get(0).getId());
                    }
                } else {
                    callFindSubscription(personCards.get(0).getId());
                }
            } else { //no person
                if (isNfcScanning) {
                    // An NFC card that has no person may still match through the other identifier,
                    // so the selection is flipped rather than reporting an error.
                    changeCardType();
                } else {
                    homeActivityView.onWrongCard(null);
                }
            }
        } else { //no card
            if (isNfcScanning) {
                // Shows the identifier that was not looked up before flipping the selection.
                homeActivityView.setCardNumber(otherCardDetail);
                changeCardType();
            } else { //not nfc
                // A non-NFC code that matches no card is sent to the devaluation call with 1 as
                // the month argument. The result comes back through the devaluation listener
                // methods below.
                makeDevaluateSubCall(1, cardToScan);
            }
        }
    }

    /**
     * returns full name from card object
     *
     * @param cardData
     */
    public final String getNameFromCard(Card cardData) {
        // Guests take priority over the person. Both sources join the available parts with a
        // single space; for example first name "Ann" and name "Lee" give "Ann Lee", and only "Lee"
        // gives "Lee". With no guests and no person, the result is "". Without guests, the person
        // card list must be non-empty because index 0 is read.
        StringBuilder name = new StringBuilder();
        //card name
        List<GuestDetails> guestDetailsList = cardData.getGuests();
        if (guestDetailsList != null && !guestDetailsList.isEmpty()) {
            // Guest cards show no person picture, so the path set by the caller is cleared here as
            // a side effect.
            pictureUrl = null;
            GuestDetails guest = guestDetailsList.get(0);
            if (!TextUtils.isEmpty(guest.getFirstName()))
                name.append(guest.getFirstName());
            if (!TextUtils.isEmpty(guest.getName())) {
                if (name.length() > 0)
                    name.append(" ");
                name.append(guest.getName());
            }
        } else if (cardData.getPersonCard().get(0).getPerson() != null) { //person card
            Name personName = cardData.getPersonCard().get(0).getPerson().getName();
            if (!TextUtils.isEmpty(personName.getFirstName()))
                name.append(personName.getFirstName());
            if (!TextUtils.isEmpty(personName.getLastName())) {
                if (name.length() > 0)
                    name.append(" ");
                name.append(personName.getLastName());
            }
        }
        return name.toString();
    }

    /**
     * returns full name built from first and last name
     *
     */
    public final String getPersonFullName(Name personName) {
        // Both parts must be non-null. For example, "Ann" and "Lee" give "Ann Lee", "" and "Lee"
        // give "Lee", and "Ann" and "" give "Ann". Unlike getNameFromCard, a blank first name is
        // not trimmed or checked for whitespace.
        String name = personName.getFirstName();
        String lastName = personName.getLastName();
        if (!name.equalsIgnoreCase("") && !lastName.equalsIgnoreCase("")) {
            name = name + " " + lastName;
        } else if (name.equalsIgnoreCase("")) {
            name = lastName;
        }
        return name;
    }

    /**
     * call for account group markdown
     *
     * @param month
     * @param cardNumber
     */
    public void makeDevaluateSubCall(int month, String cardNumber) {
        // Builds the markdown request for the given card number and month count.
        DevaluateSubscriptionsCallManager devaluateSubscriptionsCallManager = new DevaluateSubscriptionsCallManager.DevaluateSubscriptionsCallBuilder().prepareContext().setCardNumber(cardNumber).setMarkdowns(month).prepareCriteria().getRequest().build();
        // The presenter itself receives the result through devaluationSuccessListener or
        // devaluationFailureListener.
        devaluateSubscriptionsCallManager.request(this);
    }

    /**
     * call is made to find all the cards of the scanned person
     *
     * @param cardNumber
     */
    public void callFindAllCards(final String cardNumber) {
        // Builds a request for every card belonging to the holder of the given card number.
        FindAllCardCallManager findAllCardCallManager = new FindAllCardCallManager.FindAllCardCallBuilder().prepareContext().prepareCriteria(cardNumber).getRequest().build();
        findAllCardCallManager.request(new Callback<GetFullCardResponse>() {
            @Override
            public void onResponse(Call<GetFullCardResponse> call, Response<GetFullCardResponse> response) {
                ScannerConfig.isScannerAllowed=true;
                // A null response or a missing body is treated as a lookup error for this card
                // number.
                if (response != null && response.body() != null) {
                    handleFullCardResponse(response.body());
                } else {
                    homeActivityView.onErrorFindCards(cardNumber);
                }
            }

            @Override
            public void onFailure(Call<GetFullCardResponse> call, Throwable t) {
                homeActivityView.onErrorFindCards(cardNumber);
                ScannerConfig.isScannerAllowed=true;
            }
        });

    }

    public final void handleFullCardResponse(final GetFullCardResponse getFullCardResponse) {
        ArrayList<PersonCard> personCard = getFullCardResponse.getCards();
        // More than one card hands the whole response to the view in a bundle so the user can
        // choose. Exactly one card continues straight to the subscription lookup. A null or empty
        // list is reported as a wrong card.
        if (personCard != null && personCard.size() > 0) {
            if (personCard.size() > 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("full_card_list", getFullCardResponse);
                homeActivityView.onFindAllCardResponse(bundle);
            } else {
                PersonCard card = personCard.get(0);
                if (card.getPerson() != null) {
                    // Picture and name follow the same rules as getNameFromCard, but they are read
                    // from this PersonCard and its card rather than from a Card's person card
                    // list.
                    pictureUrl = getPictureUrl(personCard.get(0).getPersonId());
                } else {
                    pictureUrl = null;
                }
                // The card number is replaced by the number of the single card found, so the
                // bundle shows that card's number.
                cardNumber = card.getCard().getCardNum();
                StringBuilder name = new StringBuilder();
                //card name
                List<GuestDetails> guestDetailsList = card.getCard().getGuests();
                if (guestDetailsList != null && !guestDetailsList.isEmpty()) {
                    pictureUrl = null;
                    GuestDetails guest = guestDetailsList.get(0);
                    if (!TextUtils.isEmpty(guest.getFirstName()))
                        name.append(guest.getFirstName());
                    if (!TextUtils.isEmpty(guest.getName())) {
                        if (name.length() > 0)
                            name.append(" ");
                        name.append(guest.getName());
                    }
                } else if (card.getPerson() != null) { //person card
                    Name personName = card.getPerson().getName();
                    if (!TextUtils.isEmpty(personName.getFirstName()))
                        name.append(personName.getFirstName());
                    if (!TextUtils.isEmpty(personName.getLastName())) {
                        if (name.length() > 0)
                            name.append(" ");
                        name.append(personName.getLastName());
                    }
                }

                cardName = name.toString();
                // As in handleGetCardResponse, the person card's id is passed on as the
                // subscription lookup key.
                callFindSubscription(card.getId());
            }
        } else {
            homeActivityView.onWrongCard(null);
        }
    }

    public void callFindSubscription(final String personId) {
        // The id is saved to preferences before the request is sent, so it is stored even when the
        // lookup fails.
        Prefs.putString(context.getString(R.string.person_id), personId);
        FindSubscriptionsCallManager findSubscriptionsCallManager = new FindSubscriptionsCallManager.FindSubscriptionsCallBuilder().prepareContext().prepareCriteria(personId, 0, 99999, true).getRequest().build();
        findSubscriptionsCallManager.request(new Callback<FindSubscriptionResult>() {
            @Override
            public void onResponse(Call<FindSubscriptionResult> call, Response<FindSubscriptionResult> response) {
                if (response != null && response.body()!= null) {
                    // handleFindSubscriptionCall runs while isNfcScanning is still true. It
                    // therefore chooses the bundle's card number by selection and flips the
                    // selection when no subscriptions remain; only afterwards is the NFC flag
                    // cleared.
                    if (response.body().isSuccess()) {
                        handleFindSubscriptionCall(response.body(), false);
                        isNfcScanning = false;
                    } else {
                        // A server-side failure shows the server's message and leaves
                        // isNfcScanning unchanged.
                        homeActivityView.onWrongCard(response.body().getMessage());
                    }
                } else {
                    // During an NFC flow, a missing body is treated like a miss and the other
                    // identifier is tried.
                    if (isNfcScanning) {
                        changeCardType();
                    } else {
                        homeActivityView.onFindSubscriptionError(personId);
                        isNfcScanning = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<FindSubscriptionResult> call, Throwable t) {
                // A network failure always ends the NFC flow, even mid-scan, and no retry with the
                // other identifier is made.
                homeActivityView.onFindSubscriptionError(personId);
                isNfcScanning = false;
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    public final void handleFindSubscriptionCall(FindSubscriptionResult findSubscriptionResult, boolean isValidMuseumCard) {
        List<Subscription> findSubData = findSubscriptionResult.getSubscriptions();
        // The size is read before sorting. The sorted list returned is then indexed with this
        // count.
        int subSize = findSubData.size();

        // sort subscriptions according to utilization
        findSubData = sortSubscriptionsAccordingToUtilization(findSubData);

        if (subSize > 0) { // subscriptions available
            ArrayList<SubscriptionData> parentList = new ArrayList<>();

            // Reassigned for every subscription, so after the loop it holds the validity of the
            // last subscription processed. That value goes into the bundle under "validity".
            boolean subscriptionValidity = true;
            for (int i = 0; i < subSize; i++) {
                Subscription findSubData1 = findSubData.get(i);
                // The enum constants carry a mutable valid flag that this loop sets. resetEnum is
                // called at the start of each subscription, before any flag is set for it.
                InvalidReasons.resetEnum();
                InvalidReasons reasonEnum;
                ArrayList<InvalidSubscriptionReasonsData> reasonsList = new ArrayList<>();
                SubscriptionData parentCardData;

                String articleName = findSubData1.getArticle().getName();
                String subscriptionId = findSubData1.getId();
                String lastEntryDate = findSubData1.getLastEntryDate();
                String endDate = (String) findSubData1.getEndDate();

                // The parsed date comes from the raw end date, before the text is shortened and
                // reformatted below.
                Date parsedDate = DateUtils.getDate(endDate);
                String priceGroup = "";
                // Joins code and name with " - "; for example code "A" and name "Adult" give "A -
                // Adult". It stays "" when there is no price group.
                if (findSubData1.getPriceGroup() != null)
                    priceGroup = findSubData1.getPriceGroup().getCode() + " - " + findSubData1.getPriceGroup().getName();
                if (endDate != null) {
                    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
                    // Keeps the first ten characters, the yyyy-MM-dd part, and reformats them to
                    // dd/MM/yyyy. If parsing fails, the ten-character text is kept. A non-null end
                    // date must be at least ten characters long.
                    endDate = endDate.substring(0, 10);
                    try {
                        Date date1 = formatter1.parse(endDate);
                        SimpleDateFormat formatter2 = new SimpleDateFormat("dd/MM/yyyy");
                        endDate = formatter2.format(date1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                boolean checkTurns = findSubData1.getCheckTurns();
                boolean checkPeriod = findSubData1.getCheckPeriod();
                boolean checkTurnsPerPeriod = findSubData1.getArticle().getCheckTurnsPerPeriod();

                // In each branch the two alternatives differ only in checkTurnsPerPeriod, so the
                // branch taken depends only on checkTurns and checkPeriod. The two booleans passed
                // to SubscriptionData mirror those same two flags.
                if ((checkTurns && !checkPeriod && !checkTurnsPerPeriod) || (checkTurns && !checkPeriod && checkTurnsPerPeriod)) { // only turns
                    parentCardData = new SubscriptionData(subscriptionId, articleName, String.valueOf(findSubData1.getRemainTurns()), endDate, priceGroup, true, false, parsedDate, lastEntryDate, findSubData1.getExtraInfo1(), findSubData1.getExtraInfo2(), findSubData1.getExtraInfo3());

                } else if ((!checkTurns && checkPeriod && !checkTurnsPerPeriod) || (!checkTurns && checkPeriod && checkTurnsPerPeriod)) { // only period
                    // A period subscription with no end date shows the first-activation text in
                    // the date slot instead of a date.
                    if (endDate != null) {
                        parentCardData = new SubscriptionData(subscriptionId, articleName, null, endDate, priceGroup, false, true, parsedDate, lastEntryDate, findSubData1.getExtraInfo1(), findSubData1.getExtraInfo2(), findSubData1.getExtraInfo3());
                    } else {
                        parentCardData = new SubscriptionData(subscriptionId, articleName, null, context.getResources().getString(R.string.first_time_activation), priceGroup, false, true, parsedDate, lastEntryDate, findSubData1.getExtraInfo1(), findSubData1.getExtraInfo2(), findSubData1.getExtraInfo3());
                    }
                } else if ((checkTurns && checkPeriod && !checkTurnsPerPeriod) || (checkTurns && checkPeriod && checkTurnsPerPeriod)) { //turns and period both
                    parentCardData = new SubscriptionData(subscriptionId, articleName, String.valueOf(findSubData1.getRemainTurns()), endDate, priceGroup, true, true, parsedDate, lastEntryDate, findSubData1.getExtraInfo1(), findSubData1.getExtraInfo2(), findSubData1.getExtraInfo3());
                } else if ((!checkTurns && !checkPeriod && checkTurnsPerPeriod) || (!checkTurns && !checkPeriod && !checkTurnsPerPeriod)) { //no turns no period
                    // With neither turns nor period checked, the no-additional-info text takes the
                    // date slot and remaining turns is null.
                    parentCardData = new SubscriptionData(subscriptionId, articleName, null, context.getResources().getString(R.string.no_addition_info), priceGroup, false, false, parsedDate, lastEntryDate, findSubData1.getExtraInfo1(), findSubData1.getExtraInfo2(), findSubData1.getExtraInfo3());
                } else { //not handle
                    parentCardData = null;
                }

                // Remaining days and turns are set from the source subscription after
                // construction, whatever branch built the object. The extra-info values are set
                // again here as well.
                parentCardData.setRemainingDays(findSubData1.getRemainingDays());
                parentCardData.setRemainingTurns(findSubData1.getRemainTurns());
                parentCardData.setExtraInfo1(findSubData1.getExtraInfo1());
                parentCardData.setExtraInfo2(findSubData1.getExtraInfo2());
                parentCardData.setExtraInfo3(findSubData1.getExtraInfo3());

                List<Integer> invalidReasons = findSubData1.getInvalidityReasons();

                int invalidReasonSize = invalidReasons.size();
                boolean isValid = true;
                for (int index = 0; index < invalidReasonSize; index++) {
                    // Ids with no matching enum constant give null and are ignored. Each known id
                    // first marks its reason invalid; the two preference-driven ids below may then
                    // mark it valid again.
                    reasonEnum = InvalidReasons.getInvalidReasonForId(invalidReasons.get(index));

                    if (reasonEnum != null) {
                        reasonEnum.setReasonValid(false);

                        // holiday and account group reasons take their valid status from the preferences

                        // setting up holiday reason valid status based on choices, if the reason is holiday
                        if (invalidReasons.get(index) == 5) {
                            //boolean value of holiday preference
                            boolean isHoliday = Prefs.getBoolean(context.getResources().getString(R.string.pref_holiday), false);
                            reasonEnum.setReasonValid(isHoliday);
                        }

                        // setting up account group reason valid status based on choices, if the reason is account group
                        else if (invalidReasons.get(index) == 6) {
                            //boolean value of account group
                            boolean isAccountGroup = Prefs.getBoolean(context.getResources().getString(R.string.pref_acc_group), false);
                            reasonEnum.setReasonValid(isAccountGroup);
                        }
                    }
                }

                // sorting according to status
                InvalidReasons[] sortedReasons = InvalidReasons.values();
                // Collections.sort on Arrays.asList sorts the backing array sortedReasons in
                // place. The comparator puts invalid reasons before valid ones, and the stable
                // sort keeps enum order within each group. values() returns a fresh array, so the
                // enum's own order is unchanged.
                Collections.sort(Arrays.asList(sortedReasons), (left, right) -> {
                    boolean currentReasonStatus = left.isReasonValid();
                    boolean nextReasonStatus = right.isReasonValid();

                    if (currentReasonStatus && !nextReasonStatus)
                        return 1;
                    else if (!currentReasonStatus && nextReasonStatus)
                        return -1;
                    else return 0;
                });

                //card validity is calculated here
                for (InvalidReasons reason : sortedReasons) {
                    // Every enum reason is listed with its status, not only the reasons the server
                    // returned. A single reason still flagged invalid makes the subscription
                    // invalid; for example, a holiday reason with the holiday preference on is
                    // marked valid and does not invalidate it.
                    reasonsList.add(new InvalidSubscriptionReasonsData(reason.getReasonId(), reason.getReasonNameId(), reason.isReasonValid()));
                    if (!reason.isReasonValid())
                        isValid = false;
                }

                parentCardData.setInvalidSubReasonData(reasonsList);
                parentCardData.setValid(isValid);
                subscriptionValidity = isValid;

                // skip inactive subscriptions when reader selection and membership by reader are enabled
                boolean selectableReaders = Prefs.getBoolean(context.getResources().getString(R.string.pref_select_reader), true);
                boolean membershipByReader = Prefs.getBoolean(context.getResources().getString(R.string.pref_membership_by_reader), false);

                if (selectableReaders && membershipByReader) {
                    // A subscription dropped here still set subscriptionValidity above, so a
                    // dropped last subscription can decide the bundle's "validity" flag.
                    if (!invalidReasons.contains(InvalidReasons.InactiveSetting.getReasonId()))
                        parentList.add(parentCardData);
                } else
                    parentList.add(parentCardData);

            }
            // "card_valid" is always true at this point. "valid_museum_card" is true only when the
            // call came from the museum-card devaluation callback.
            if (parentList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("customer_name", cardName);
                bundle.putBoolean("validity", subscriptionValidity);
                bundle.putBoolean("card_valid", true);
                bundle.putBoolean("valid_museum_card", isValidMuseumCard);
                bundle.putString("customer_pic_url", pictureUrl);
                if (isNfcScanning) {
                    // Puts the identifier that matches the current selection: the number for 0 and
                    // the serial number otherwise. The NFC flag is still set here on the normal
                    // NFC path.
                    bundle.putString("card_number", currentNfcSelection == 0 ? cardNumber : cardSerialNumber);
                } else {
                    bundle.putString("card_number", cardNumber);
                }
                bundle.putSerializable("parent_array", parentList);
                homeActivityView.onFindSubscriptionResponse(bundle, parentList);
            } else {
                // When the filter dropped every subscription, noSubscriptionFound gets true. When
                // the server returned none at all, it gets false, which lets the view tell the two
                // cases apart.
                if (isNfcScanning)
                    changeCardType();
                else
                    homeActivityView.noSubscriptionFound(true);
            }
        } else { //no subscriptions
            if (isNfcScanning) {
                changeCardType();
            } else {
                homeActivityView.noSubscriptionFound(false);
            }
        }
    }

    /**
     * returns the sorted subscriptionsList according to utilization
     */
    public final List<Subscription> sortSubscriptionsAccordingToUtilization(List<Subscription> subscriptionsList) {
        // The utilization type is read with the single-argument preference getter and mapped to an
        // enum constant.
        int subscriptionType = Prefs.getInt(context.getString(R.string.pref_subscription_utilization));

        SubscriptionUtilization subscriptionUtilization = SubscriptionUtilization.getSubscription(subscriptionType);
        switch (subscriptionUtilization) {
            case REMAINING_DAYS:
                // Each case passes a boolean preference, stored under the constant's name and
                // defaulting to false, to the matching sort helper. Any constant without a case
                // returns the list unsorted.
                subscriptionsList = KotlinUtils.INSTANCE.sortByRemainingDays(subscriptionsList, Prefs.getBoolean(SubscriptionUtilization.REMAINING_DAYS.toString(),false));
                break;
            case REMAINING_TURNS:
                subscriptionsList = KotlinUtils.INSTANCE.sortByRemainingTurns(subscriptionsList, Prefs.getBoolean(SubscriptionUtilization.REMAINING_TURNS.toString(),false));
                break;
            case END_DATE:
                subscriptionsList = KotlinUtils.INSTANCE.sortByEndDate(subscriptionsList, Prefs.getBoolean(SubscriptionUtilization.END_DATE.toString(),false));
                break;
            case CREATION_DATE:
                subscriptionsList = KotlinUtils.INSTANCE.sortByCreationDate(subscriptionsList,Prefs.getBoolean(SubscriptionUtilization.CREATION_DATE.toString(),false));
                break;
        }

        return subscriptionsList;
    }

    /**
     * returns the picture url for pictures to be loaded from server
     */
    public final String getPictureUrl(String id) {
        // Builds a relative path from the shop id and the given id; for example shop 7 and id
        // "abc" give "PERSON/7/abc".
        return "PERSON/" + ManagerApplication.SHOP_ID + "/" + id;
    }

    /**
     * changes scanning type if first scan failed
     */
    public final void changeCardType() {
        // Toggles 0 to 1 and 1 to 0; any other value is left unchanged. The view then receives the
        // stored number, the stored serial and the new selection.
        if (currentNfcSelection == 0) {
            currentNfcSelection = 1;
        } else if (currentNfcSelection == 1) {
            currentNfcSelection = 0;
        }
        homeActivityView.gotNfcTag(cardNumber, cardSerialNumber, currentNfcSelection);
        // Clears the NFC flag. Any lookup that follows sees isNfcScanning false and takes the
        // non-NFC branches instead of flipping again.
        isNfcScanning = false;
    }

    /**
     * sets the card reading mode chosen by user in settings
     */
    public void setCardReadingMode() {
        // The SEQ_2 preference selects the serial number first (selection 1); every other stored
        // value selects the card number first (selection 0).
        if (Prefs.getInt(context.getResources().getString(R.string.pref_nfc_read_seq)) == NfcPreferences.SEQ_2.getId()) {
            currentNfcSelection = 1;
        } else {
            currentNfcSelection = 0;
        }
    }

    public void loadApplicationConfig() {
        LoadAppConfigCallManager loadAppConfigCallManager = new LoadAppConfigCallManager.LoadAppConfigCallBuilder().prepareContext().prepareCriteria().getRequest().build();
        loadAppConfigCallManager.request(new Callback<LoadAppConfigResult>() {
            @Override
            public void onResponse(Call<LoadAppConfigResult> call, Response<LoadAppConfigResult> response) {
                // Only the first application configuration is used. A missing body or an empty
                // list shows the configuration-not-found dialog.
                if (response.body() != null && response.body().getApplicationConfigurations().size() > 0) {
                    String  data = response.body().getApplicationConfigurations().get(0).getConfiguration();
                    try {
                        // The configuration text is XML. It is converted to a JSON object, turned
                        // back into a string, and parsed into CardConfigs; a JSONException shows
                        // the same dialog.
                        cardConfigs = (CardConfigs) CardConfigs.parse( String.valueOf(XML.toJSONObject(data)) );
                        Utility.showLog("Card Config" , String.valueOf(XML.toJSONObject(data)));
                        // The reader is built only here, right after cardConfigs is set. A null
                        // result is stored as well, which keeps NFC intents ignored.
                        cardReadingLib = initCardReaderLib();
                    } catch (JSONException e) {
                        e.printStackTrace();

                        final AlertDialog.Builder builder = new AlertDialog.Builder(homeActivityView.getActivity());
                        builder.setTitle(context.getString(R.string.alert));
                        builder.setMessage(context.getString(R.string.error_configuration_not_found));
                        builder.setNegativeButton(context.getString(R.string.cancel_caps), (dialog1, which) -> {
                            dialog1.dismiss();
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        Utility.showLog("App Config" ,e.toString());
                    }
                } else{
                    final AlertDialog.Builder builder = new AlertDialog.Builder(homeActivityView.getActivity());
                    builder.setTitle(context.getString(R.string.alert));
                    builder.setMessage(context.getString(R.string.error_configuration_not_found));
                    builder.setNegativeButton(context.getString(R.string.cancel_caps), (dialog12, which) -> dialog12.dismiss());
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Call<LoadAppConfigResult> call, Throwable t) {
                // A network failure only logs. cardConfigs stays null, so later config reads show
                // the config error and NFC intents are ignored.
                Utility.showLog("App Config" ,"Failed");
            }
        });
    }

    /**
     * Returns the config section, or null when nothing is loaded yet. Each null return also shows
     * the config error on the view.
     */
    public final CardConfigs.Config getCardConfigs() {
        if (cardConfigs != null) {
            return cardConfigs.getConfig();
        }
        homeActivityView.showNfcConfigError();
        return null;
    }

    /**
     * Matches the type case-insensitively. When several entries share a type, the last one wins;
     * null is returned when none matches or nothing is loaded.
     */
    public final CardConfigs.Config.NfcCard getCardDataForNfc(String cardType) {
        CardConfigs.Config.NfcCard nfcCard = null;
        if (cardConfigs != null) {
            for (CardConfigs.Config.NfcCard card : cardConfigs.getConfig().getCustomCards()) {
                if (card.getType().equalsIgnoreCase(cardType)) {
                    nfcCard = card;
                }
            }
        } else {
            homeActivityView.showNfcConfigError();
        }
        return nfcCard;
    }

    /**
     * list of parent card data returned after account group markdown
     *
     * @param parentList
     */
    @Override
    public void devaluationSuccessListener(ArrayList<SubscriptionData> parentList, PersonCard personCard) {
        // The markdown result list is not used. Subscriptions are fetched again by the person
        // card's person id, and the response goes through the normal lookup path.
        callFindSubscription(personCard.getPersonId());
    }

    /**
     * successful response gives a single subscription for markdown call by museum card scanning
     *
     * @param subscription
     * @param parentCardData
     * @param personCard
     * @param devaluateSubResultData
     */
    @Override
    public void devaluationSuccessListener(Subscription subscription, ArrayList<SubscriptionData> parentCardData, PersonCard personCard, DevaluateSubResultData devaluateSubResultData) {
        // A single subscription from a museum-card markdown is added to the list of a new result,
        // so it can go through the same bundle building as a full lookup.
        FindSubscriptionResult findSubscriptionResult = new FindSubscriptionResult();
        List<Subscription> subscriptions = findSubscriptionResult.getSubscriptions();
        subscriptions.add(subscription);
        // The name comes from the subscription's person. pictureUrl is not touched here, so the
        // bundle carries whatever that field already holds.
        cardName = getPersonFullName(subscription.getPerson().getName());
        handleFindSubscriptionCall(findSubscriptionResult, true);
    }

    @Override
    public void devaluationFailureListener(String errorMessage, boolean isNetworkError) {
        // Any markdown failure, network or not, is shown as a wrong card with the given message.
        homeActivityView.onWrongCard(errorMessage);
    }

    public void startScanHandler() {
        // Registers the presenter with both external scan sources. Scans from either source reach
        // onScanReceived and are passed on to the view.
        homeActivityView.startHandlingSDKScans(this);
        homeActivityView.startHandlingClipboardScans(this);
    }

    @Override
    public void onScanReceived(String qrCodeText) {
        homeActivityView.onScanReceived(qrCodeText);
    }

    public static boolean isValid(Editable text) {
        // An Editable is valid when it is non-null and its text passes the String check below.
        return text != null && isValid(text.toString());
    }

    public static boolean isValid(String text) {
        // Valid means non-null with at least one non-whitespace character; for example "  " is
        // invalid and " a " is valid.
        return text != null && text.trim().length() > 0;
    }

    // formats scan start and stop times to measure the scan duration
    public final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss.SSS");

    /**
     * handle nfc tag scanned
     *
     * @param launchIntent
     */
    public void processIntent(Intent launchIntent) {
        Log.d(TAG, "processIntent: Scan start " + System.currentTimeMillis());

        // NFC intents are ignored until a card reader has been built from the configuration.
        // Otherwise the intent and this presenter are handed to the read task.
        if (cardReadingLib != null) {
            new ReadCardTask(launchIntent, this).execute();
        }
    }

    /**
     * The library parses the intent first. A new card trace is started for every tag and stopped
     * after the switch, whatever the outcome. Parsing the stored times can throw ParseException.
     */
    public void process(Intent launchIntent) throws ParseException {
        // Passing launched activity intent to CardReadingLib to parse and check different error cases
        ErrorCode error = cardReadingLib.parseIntent(launchIntent);

        final Trace trace = firebasePerformance.newTrace(TraceName.CARD_TRACE.toString());
        trace.start();
        trace.incrementMetric(MetricName.TOTAL_SCAN.toString(), 1);

        // Check error code to whether card successfully detected or not
        switch (error) {
            case SUCCESSFUL:
                Log.d(TAG, "SUCCESSFUL: " + error);

                // Duration is the stop time minus the scanStartTime stored on the application; for
                // example a start at 10:00:00.000 and a stop at 10:00:01.250 log 1250 ms.
                ManagerApplication.getIntance().scanStopTime = timeFormatter.format(new Date());
                Date d1 = timeFormatter.parse(ManagerApplication.getIntance().scanStartTime);
                Date d2 = timeFormatter.parse(ManagerApplication.getIntance().scanStopTime);
                EventLogManager.getInstance().addLog(12,"Scan stop : Success | TIME : " + (d2.getTime() - d1.getTime()));

                CardData cardData;
                try {
                    cardData = cardReadingLib.readData();
                    // Prefers the card number text from the card data. When that is empty, the raw
                    // data bytes are used as hex instead.
                    if (!TextUtils.isEmpty(cardData.getCardNumber())) {
                        cardNumber = cardData.getCardNumber();
                    } else {
                        cardNumber = Utilities.byteToHexString(cardData.getCardData());
                    }
                    // Marks an NFC flow, so later lookups pick the identifier by
                    // currentNfcSelection and treat misses as a reason to flip.
                    isNfcScanning = true;
                    Log.e(TAG, "process: " + cardNumber);
                    cardNumber = cardNumber.replaceAll("[^u0000-u007F]+", "");
                    // The serial number is the tag UID written as hex.
                    cardSerialNumber = Utility.byteArrayToHexString(cardData.getUid());

                    Utility.showLog("Card number", cardNumber);
                    Log.e(TAG, "process: " + cardNumber);
                    Utility.showLog("Card serial number", cardSerialNumber);
                    // The view receives both identifiers and the current selection, which decides
                    // which of them is looked up first.
                    homeActivityView.gotNfcTag(cardNumber, cardSerialNumber, currentNfcSelection);

                    analyticsManager.logEvent(EventName.SCAN_TYPE_CARD, Value.SUCCESS);

                    Log.d(TAG, "processIntent: Scan Stop " + System.currentTimeMillis());
                    ManagerApplication.getIntance().scanStopTime = timeFormatter.format(new Date());
                    d1 = timeFormatter.parse(ManagerApplication.getIntance().scanStartTime);
                    d2 = timeFormatter.parse(ManagerApplication.getIntance().scanStopTime);
                    EventLogManager.getInstance().addLog(12,"Card Number " + cardNumber + " | TIME : " + (d2.getTime() - d1.getTime()));

                    Log.e(TAG, "process: " + cardNumber);
                    EventLogManager.getInstance().addLog(12,"Card Serial Number " + cardSerialNumber);

                    // add scan success to firebase
                    trace.incrementMetric(MetricName.SCAN_SUCCESS.toString(), 1);

                } catch (Exception e) {
                    // Any exception during the read, reformatting or timing counts as a failed
                    // scan. The wrong-card message is posted to the UI thread with runOnUiThread.
                    Log.d(TAG, "process: " + e.getLocalizedMessage());
                    homeActivityView.getActivity().runOnUiThread(() -> homeActivityView.onWrongCard(null));
                    EventLogManager.getInstance().addLog(12,"Exception thrown " + e.getLocalizedMessage());

                    analyticsManager.logEvent(EventName.SCAN_TYPE_CARD, Value.FAILURE);
                    trace.incrementMetric(MetricName.SCAN_FAILED.toString(), 1);
                }
                break;
            // UNKNOWN_CARD has no break, so after logging its duration it falls through into the
            // UNKNOWN_ERROR handling and shows the unknown-card error.
            case UNKNOWN_CARD:
                ManagerApplication.getIntance().scanStopTime = timeFormatter.format(new Date());
                d1 = timeFormatter.parse(ManagerApplication.getIntance().scanStartTime);
                d2 = timeFormatter.parse(ManagerApplication.getIntance().scanStopTime);
                EventLogManager.getInstance().addLog(12,"Scan stop : Unknown Card error | TIME : " + (d2.getTime() - d1.getTime()));

            case UNKNOWN_ERROR:
                Log.d(TAG, "UNKNOWN_ERROR UNKNOWN_CARD: " + error);
                homeActivityView.getActivity().runOnUiThread(() -> homeActivityView.showUnknownCardError());
                EventLogManager.getInstance().addLog(12,"Scan stop : Unknown Error " + error);

                analyticsManager.logEvent(EventName.SCAN_TYPE_CARD, Value.FAILURE);
                trace.incrementMetric(MetricName.SCAN_FAILED.toString(), 1);

                break;
            // An uninitialized library is only logged. No analytics event or failure metric is
            // recorded, so the trace keeps only its TOTAL_SCAN count.
            case LIBRARY_NOT_INITIALIZED:
                EventLogManager.getInstance().addLog(12,"Library not initialized");
                break;
        }

        // Reached for every error code, including codes with no case in the switch, so each
        // started trace is stopped.
        trace.stop();
    }
}
