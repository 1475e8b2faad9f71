/*
 * Shared helpers for an Android admission app, plus one stateful workflow per Activity. Static
 * members hold intent and preference keys, array indices and mutable session values used across
 * screens. They also cover daily exception logs on external storage, keyboard, toast, snackbar and
 * dialog helpers, a connectivity check, NFC foreground dispatch and hex conversion. The instance
 * side drives subscription devaluation: makeDevaluateSubCall builds a request from preferences and
 * the chosen subscription and sends it through Retrofit. It stores the listener and card_type on
 * the instance, and handleDevaluateResponse later reads them to turn the reply into one
 * SubscriptionData for that listener. registerSubscriptionRefusationLog separately reports a
 * refused entry for the card id held in the static PERSON_CARD_ID.
 */
package com.renvanor.smd.utilities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.renvanor.smd.R;
import com.renvanor.smd.apimanager.ApiClient;
import com.renvanor.smd.apimanager.ApiInterface;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.webservicecalls.ServiceUrlManager;
import com.renvanor.smd.webservicecalls.async.NetworkManager;
import com.renvanor.smd.webservicecalls.request.DevaluateSubRequest;
import com.renvanor.smd.webservicecalls.request.RegisterSubscriptionRefusationLogRequest;
import com.renvanor.smd.webservicecalls.request.SubscriptionRefusationLogCriteria;
import com.renvanor.smd.webservicecalls.request.entities.DevaluateSubCriteria;
import com.renvanor.smd.webservicecalls.response.DevaluateSubResult;
import com.renvanor.smd.webservicecalls.response.RegisterSubscriptionRefusationLogResponse;
import com.renvanor.smd.webservicecalls.response.entities.DevaluateSubResultData;
import com.renvanor.smd.webservicecalls.response.entities.PersonCard;
import com.renvanor.smd.webservicecalls.response.entities.Subscription;
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.NetworkInterface;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instances keep the Activity they were built for, the last progress Dialog, the devaluation
 * listener and card_type. Every static member works without an instance.
 */
public class Utility {

    public static final boolean LOG_FLAG = true;
    public final Activity activity;
    public static final String FROM_CONFIG = "FROM_CONFIG";
    public static final String VALIDITY = "validity";
    public static final String SELECTED_READER = "selected_reader";
    public static final String SELECTED_READER_NAME = "SELECTED_READER_NAME";
    public static final String SELECTED_READER_ID = "SELECTED_READER_ID";
    public static final String SELECTED_READER_SHORTNAME = "SELECTED_READER_SHORTNAME";
    /**
     * Unlike the constants around them, these session values are mutable statics that start empty
     * and are shared by every screen. PERSON_CARD_ID is read by registerSubscriptionRefusationLog,
     * so it must be set before that call to send a real card id.
     */
    public static String USER_EMAIL_VALUE = "";
    public static String USER_NAME_VALUE = "";
    public static String PERSON_CARD_ID = "";
    public static String LOGIN_TIME_VALUE = "";
    public static String LOGIN_REDER_VALUE = "";
    public static final String NO_SUBSCRIPTION = "hasSubscription";
    public static final String CARD_NM = "customer_name";
    public static final String CARD_VALID = "card_valid";
    public static final String CARD_MESSAGE = "customer_message";
    /**
     * createLogFile builds the same folder path from a literal rather than from this constant, so
     * changing this value does not move the log files.
     */
    public static final String FOLDER_NM = "/Admission/Log";

    public static final String FILE_NM = "SMD";
    public static final String FILE_NM_NFC = "NFC";
    public static final String FILE_EXT = ".txt";
    /**
     * Same date pattern that createLogFile uses for its daily file name.
     */
    public static final String FILE_NM_DT_FORMAT = "yyyyMMdd";
    public static final String READER_DATA = "reader_data";
    public static final String EMPLOYEE_DATA = "employee_data";
    public static final String DEVALDATA = "devaluate_data";
    public static final String INVALID = "invalid";
    public static final String VALID = "valid";
    public static final String INVALID_UNAME = "invalidUsername";
    public static final String INVALID_READER = "isInvalidReader";


    public static final String USER_NAME = "userName";
    public static final String USER_EMAIL = "userEmail";
    public static final String USER_PIC_URL = "userPictureUrl";
    public static final String LOGGED_IN_EMP_NAME = "employeeName";
    public static final String LOGGED_IN_EMP_ID = "employeeId";
    public static final String IS_VALID_MUSEUM_CARD = "valid_museum_card";
    public static final String CUSTOMER_PICTURE_BYTES = "customer_pic_bytes";
    public static final String CUSTOMER_PICTURE_URL = "customer_pic_url";
    public static final String DATA = "data";
    public static final String FULL_CARD_LIST = "full_card_list";

    public static final String IS_VERIF_FAILED = "isVerificationFailed";

    public static final String FOLDER_LOG_NAME = "log";
    public static final String CRASH_FOLDER_LOG_NAME = "CrashLogs";
    public static final String FOLDER_NAME = "InfoPlay";
    public static final int CN = 0;
    public static final int CSN = 1;
    /**
     * Positions 0 to 8 of a per-subscription array. SIZE_SUBSCRIPTION is one past the highest
     * index, so it has to grow whenever a new index is added.
     */
    public static final int INDEX_ID = 0;
    public static final int INDEX_NAME = 1;
    public static final int INDEX_TURN = 2;
    public static final int INDEX_END_DATE = 3;
    public static final int INDEX_PRICE_GROUP = 4;
    public static final int INDEX_REM_TURN = 5;
    public static final int INDEX_IS_PERIOD = 6;
    public static final int INDEX_IS_VALID = 7;
    public static final int INDEX_IS_LAST_ENTRY = 8;
    public static final int SIZE_SUBSCRIPTION = 9;
    public static final int INTENT_SETTINGS = 100;
    public static final String PARENT_ARR = "parent_array";

    public static final String ERROR = "error";

    public static final String TAG = "SMD";
    public Dialog dialog;
    public static final String SUBSCRIPTION_LOG_TYPE_ALL = "";
    public static final String SUBSCRIPTION_LOG_TYPE_ACCESS_DENIED = "NoAccess";
    public static final String SUBSCRIPTION_LOG_TYPE_ACCESS = "Access";
    public DevaluationListener devaluationListener;
    /**
     * Holds -1 until makeDevaluateSubCall classifies the selected subscription as 0, 1 or 2 (or
     * leaves -1). It is read again when the response arrives, so it always reflects the latest
     * call on this instance.
     */
    public int card_type = -1;
    public static final int DIM_SCREEN = 16;
    public static final int SCAN_RESULT = 12;
    public static final int LANG_CHANGE = 13;
    public static final int EMPLOYEE_RESULT = 14;
    public static final int READER_RESULT = 15;
    public static final String OPEN_REASON = "open_reason";
    public static final String CARD_KLANT_MF = "KLANT-MF";
    public static final int ROBOTO_BOLD_CONDENSED = 0;
    public static final int SIZE_TYPEFACE = 2;
    public static final String CARD_NUM = "card_number";
    public static final String MIFARE_CARD_PREFIX = "MF";
    public static final String SELECTED_EMPLOYEE = "selected_employee";
    public static final String SELECTED_EMPLOYEE_POS = "selected_employee_position";

    public static final String FAILED_MSG = "FailedMessage";

    //Encryption related String Constants

    public static final String sharedPreference = "settings";
    /**
     * Key derivation settings for PBKDF2 with HMAC-SHA1 feeding an AES key: 1000 iterations and a
     * 256-bit key length. These fields are not final, so any code can reassign them at runtime.
     */
    public static String ALGO = "PBKDF2WithHmacSHA1";
    public static int ITERATION = 1000;
    public static String KEY_GEN_ALGO = "AES";
    public static String PUBLIC_KEY;
    public static String SALT = "SALT_PLACEHOLDER";
    public static int KEY_LENGTH = 256;
    public static String BUILD_NUM_TO_SHOW = "02";


    /**
     * Returns a new object on every call rather than a shared one, so a dialog or listener set on
     * one instance is not visible through another.
     */
    public static Utility getInstance(Activity activity) {
        return new Utility(activity);
    }


    public Utility(Activity activity) {
        this.activity = activity;
    }


    public static final String PIN_DEFAULT = "1234";

    /**
     * Any earlier dialog reference is dropped without being dismissed, and a fresh one is built.
     * The caller must show and later dismiss it. setCancelable(false) keeps the back key from
     * closing it while work runs.
     */
    public Dialog initDialog() {
        if (dialog != null) {
            dialog = null;
        }
        dialog = new Dialog(activity, android.R.style.Theme_Black);
        /** setting layout for dialog window. */
        final View _progressView = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(_progressView);

        dialog.setCancelable(false);
        return dialog;
    }



    /**
     * Uses the application context, so it works from any caller. Views with no window token (not
     * attached) are skipped, because there is no window to hide the keyboard from.
     */
    public static void hideKb(View view) {
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) ManagerApplication
                    .getAppContext().getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }

    /**
     * The previous activity is finished first, then the new one is started with the given context.
     * The context parameter named activity shadows the instance field of the same name.
     */
    public void restartActivity(Context activity, Activity preActivity, Intent intent) {
        preActivity.finish();
        activity.startActivity(intent);
    }

    /**
     * Appends the formatted exception text to one file per day under /Admission/Log in the
     * external storage root. The file is named FILE_NM, then the date as yyyyMMdd digits, then
     * FILE_EXT.
     */
    public static void createLogFile(Exception ex) {
        String exceptionToStr = getExceptionString(ex).toString();
        File sdcard = Environment.getExternalStorageDirectory();

        File dir = new File(sdcard.getAbsolutePath() + "/Admission/Log");
        // The result of mkdirs is ignored; it returns false when the folders already exist, which
        // is the normal case after the first log.
        dir.mkdirs();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        // This local shadows the static CRASH_FOLDER_LOG_NAME constant; the constant itself keeps
        // its value.
        String CRASH_FOLDER_LOG_NAME = FILE_NM + sdf.format(new Date()) + FILE_EXT;

        File file = new File(dir, CRASH_FOLDER_LOG_NAME);
        // The check is not strictly needed, since FileOutputStream creates a missing file on its
        // own. A failure here is only printed, and the write below is still tried.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Append mode lets several exceptions from the same day accumulate in one file instead
            // of overwriting each other.
            FileOutputStream fOut = new FileOutputStream(file, true);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);

            myOutWriter.write(exceptionToStr);
            myOutWriter.flush();
            myOutWriter.close();

        } catch (IOException e) {

            // Write failures are handed to showLog, whose body is empty, so nothing about them
            // reaches the user or logcat.
            for (int i = 0; i < e.getStackTrace().length; i++) {
                final String className = e.getStackTrace()[i].getClassName();
                final String methodName = e.getStackTrace()[i].getMethodName();
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                showLog("Morgan", className + " " + methodName + " " + errors.toString());
            }
        }
    }

    /**
     * Builds the text in this order: the exception's toString, each frame indented four spaces,
     * then a dashed separator. When a direct cause exists, a second section follows with each
     * frame prefixed by its class and method name. Only one level of cause is included.
     */
    public static StringBuffer getExceptionString(Throwable exception) {
        StackTraceElement[] trace = exception.getStackTrace();
        StringBuffer stackTrace = new StringBuffer();
        stackTrace.append(exception + "\n\n");
        stackTrace.append("--------- Stack trace ---------\n\n");
        for (StackTraceElement aTrace : trace) {
            stackTrace.append("    " + aTrace.toString() + "\n");
        }
        stackTrace.append("-------------------------------\n\n");

        Throwable cause = exception.getCause();
        if (cause != null) {
            stackTrace.append("--------- Cause ---------\n\n");
            stackTrace.append(cause + "\n\n");
            for (StackTraceElement aTrace : cause.getStackTrace()) {
                stackTrace.append("Class Name : " + aTrace.getClassName() + " Method : "
                        + aTrace.getMethodName() + "\t" + aTrace.toString() + "\n");
            }
            stackTrace.append("-------------------------------\n\n");
        }
        return stackTrace;
    }

    // Logging is disabled; these are intentionally no-ops.
    public static void showLog(String strTag, Exception ex) {
    }

    public static void showLog(String strTag, String sInfo) {
    }

    /**
     * Uses the application context so it can be called without an Activity. Toast.show still needs
     * a thread with a Looper, normally the main thread.
     */
    public static void showToast(String msg) {
        Toast.makeText(ManagerApplication.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Returns true at the first network found in CONNECTED state. Otherwise it shows the
     * no-internet snackbar on the content view before returning false. Callers such as
     * makeDevaluateSubCall rely on that message and just return without notifying anyone.
     */
    public static boolean isConnectedToInternet(Activity activity) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        View view = activity.findViewById(android.R.id.content);
        showSnackBar(view, activity.getResources().getString(R.string.no_internet));
        return false;
    }


    /**
     * Scales by density relative to the 160 dpi baseline. For example, 10 dp on a 480 dpi screen
     * gives 10 × 3 = 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }


    /**
     * When nothing has focus, a new View is made so there is still something to pass to the input
     * manager.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View view = activity.getCurrentFocus();
        if (view == null)
            view = new View(activity);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Returns the name of the first Google-type account, or an empty string when there is none.
     * The null check also turns a null account name into an empty string.
     */
    public static String getEmailId(Context context) {
        String possibleEmail = "";
        AccountManager am = AccountManager.get(context);
        Account[] accounts = am.getAccountsByType("com.google");

        if (accounts.length > 0)
            possibleEmail = accounts[0].name;
        if (possibleEmail != null)
            return possibleEmail;
        return "";
    }

    /**
     * Looks only for the interface named wlan0 and formats its hardware address as upper-case hex
     * pairs joined by colons. For example, bytes 0x0A and 0xFF give "0A:FF". An empty string comes
     * back when there is no wlan0, no hardware address, or any exception.
     */
    public static String getMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = intf.getHardwareAddress();

                    if (mac == null)
                        return "";

                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        // Each pair is written with a trailing colon; the last one is removed
                        // after the loop, so a non-empty address never ends with ":".
                        buf.append(String.format("%02X:", aMac));
                    }

                    if (buf.length() > 0)
                        buf.deleteCharAt(buf.length() - 1);

                    return buf.toString();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * On success the list holds exactly one SubscriptionData, built from the server reply, along
     * with the first card of that subscription. On failure the list is either null or holds the
     * originally selected subscription.
     */
    public interface DevaluationListener {
        public void devaluationSuccessListener(ArrayList<SubscriptionData> available_sub_data, PersonCard mainPersonCard, DevaluateSubResultData devaluateSubResultData);

        public void devaluationFailureListener(String errMsg, ArrayList<SubscriptionData> sub_data);
    }

    /**
     * Offline checks, request building and the network call happen here. The response is turned
     * into listener calls by handleDevaluateResponse, using the listener and card_type stored on
     * this instance.
     */
    public void makeDevaluateSubCall(Activity activity, SubscriptionData selected_sub_data, String card_number, int markDowns, DevaluationListener listener) {

        // When offline, isConnectedToInternet has already shown a snackbar, and neither listener
        // method is called.
        if (!Utility.isConnectedToInternet(activity))
            return;

        devaluationListener = listener;
        // The API base URL comes from the configuration preference and defaults to an empty
        // string.
        String baseUrl = Prefs.getString(ManagerApplication.getAppContext().getResources()
                .getString(R.string.pref_config), "");

        ApiInterface apiService = ApiClient.getClient(baseUrl).create(ApiInterface.class);

        // Classification example: if no turns remain, isPeriod is true and the end date text
        // equals the first_time_activation string, card_type becomes 0. The same period with a
        // real end date gives 2, and remaining turns give 1 first. A null selection is treated as
        // 1.
        if (selected_sub_data != null) {
            // The failure tone plays on its own thread as soon as the turn count reads "0", before
            // the request is even sent.
            if (selected_sub_data.getTurn() != null && selected_sub_data.getTurn().equalsIgnoreCase("0"))
                playTone(R.raw.failure_sound,activity);
            card_type = -1;
            if (selected_sub_data.isTurnRemain())
                card_type = 1;
            else if (selected_sub_data.isPeriod()
                    && !selected_sub_data.getSubEndDate().equalsIgnoreCase(
                    activity.getResources()
                            .getString(R.string.first_time_activation)))
                card_type = 2;
            else if (selected_sub_data.isPeriod()
                    && selected_sub_data.getSubEndDate().equalsIgnoreCase(
                    activity.getResources()
                            .getString(R.string.first_time_activation)))
                card_type = 0;
        } else {
            card_type = 1;
        }


        try {

            DevaluateSubCriteria criteria = new DevaluateSubCriteria();
            // A null selection sends no subscription id.
            if (selected_sub_data != null) criteria.setSubId(selected_sub_data.getSubId());

            EventLogManager.getInstance().addLog(13, card_number);
            // Trailing newline markers from card readers are stripped. "\\n" here is a literal
            // backslash followed by n. The "//n" test must come before "/n", because a string
            // ending in "//n" also ends in "/n". replace removes every occurrence, not only the
            // last; for example "1234/n" becomes "1234".
            if (card_number.endsWith("\\n"))
                criteria.setCardNumber(card_number.replace("\\n", ""));
            else if (card_number.endsWith("//n"))
                criteria.setCardNumber(card_number.replace("//n", ""));
            else if (card_number.endsWith("/n"))
                criteria.setCardNumber(card_number.replace("/n", ""));
            else if (card_number.endsWith("\n"))
                criteria.setCardNumber(card_number.replace("\n", ""));
            else
                criteria.setCardNumber(card_number);

            criteria.setEmpId(Prefs.getString(LOGGED_IN_EMP_ID, ""));
            criteria.setMarkdowns(markDowns);
            // The flag is inverted: a stored holiday preference of true sends false, and the
            // default of false sends true.
            criteria.setHoliday(!Prefs.getBoolean(activity.getResources().getString(R.string.pref_holiday), false));

            // The culture event detail is requested only when VersionManager reports a server
            // newer than the version it checks for.
            if (VersionManager.isAfterRCXVersion8110()) {
                DevaluateSubCriteria.Includes includes = new DevaluateSubCriteria.Includes();
                includes.setCultureEventInfo(true);
                criteria.setIncludeDetail(includes);
            }

            // A reader id is sent only when reader selection is enabled (it defaults to on) and a
            // non-empty reader id has been stored.
            if (Prefs.getBoolean(activity.getResources().getString(R.string.pref_select_reader), true) &&
                    !Prefs.getString(SELECTED_READER_ID).equalsIgnoreCase(""))
                criteria.setReaderId(Prefs.getString(SELECTED_READER_ID,
                        Prefs.getString(SELECTED_READER_ID)));


            final DevaluateSubRequest devaluateSubRequest = new DevaluateSubRequest();
            devaluateSubRequest.setContext(ServiceUrlManager.getInstance().getServiceContext());
            devaluateSubRequest.setDevaluateSubCriteria(criteria);

            Utility.showLog("Admission", "Request (DevaluateSubscription): " + NetworkManager.getInstance().getJsonStringFromObject(devaluateSubRequest));
            EventLogManager.getInstance().addLog(0, "DevaluateSubscription");
            Call<DevaluateSubResult> devaluateSubResultCall = apiService.devaluateSubscription(devaluateSubRequest);
            // Retrofit on Android delivers these callbacks on the main thread, so they can touch
            // views and the listener directly. They read the card_type field as it stands when the
            // reply arrives.
            devaluateSubResultCall.enqueue(new Callback<DevaluateSubResult>() {
                @Override
                public void onResponse(@NonNull Call<DevaluateSubResult> call, @NonNull Response<DevaluateSubResult> response) {

                    DevaluateSubResult getDeval = response.body();
                    // The response body can be null on an HTTP error. handleDevaluateResponse then
                    // throws on getDeval and its catch reports it through the failure listener.
                    handleDevaluateResponse(activity, getDeval, selected_sub_data, card_type);
                    EventLogManager.getInstance().addLog(1, "DevaluateSubscription");
                }

                @Override
                public void onFailure(@NonNull Call<DevaluateSubResult> call, @NonNull Throwable t) {
                    // A transport failure reports the exception message with a null list. It then
                    // offers a retry action that repeats the whole call with the same arguments.
                    listener.devaluationFailureListener(t.getMessage(), null);

                    Utility.showSnackBar(activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.exception_msg))
                            .setAction(activity.getResources().getString(R.string.retry),
                                    view -> makeDevaluateSubCall(activity, selected_sub_data, card_number, markDowns, listener));

                    EventLogManager.getInstance().addLog(2, "DevaluateSubscription");

                }
            });
        } catch (Exception e) {
            // Covers failures while building the request; for example, a null card_number throws
            // at endsWith and ends up here as a failure callback.
            e.printStackTrace();
            listener.devaluationFailureListener(e.getMessage(), null);
        }
    }

    /**
     * Reads devaluationListener from the instance, so it is meant to run after
     * makeDevaluateSubCall has stored one. Any exception inside, including a null getDeval, is
     * caught and turned into the generic failure message.
     */
    public final void handleDevaluateResponse(Activity activity, DevaluateSubResult getDeval, SubscriptionData selected_sub_data, int card_type) {
        try {

            ArrayList<SubscriptionData> available_sub_data = new ArrayList<>();
            DevaluateSubResultData devaluateSubResultData = getDeval.getDevaluateSubResultData();
            // When the result data or its state is null, the method returns without calling either
            // listener method.
            if ((devaluateSubResultData != null) && (devaluateSubResultData.getdevalSubState() != null)) {
                int status = devaluateSubResultData.getdevalSubState();

                // State 0 is the only success value; any other non-null state goes to the failure
                // branch.
                if (status == 0) {
                    List<Subscription> dSub = devaluateSubResultData.getSubscriptions();
                    Subscription subscription = null;
                    // A single returned subscription is used whatever its id. With several, the id
                    // is matched case-insensitively against the selection and the last match wins.
                    // With no match, or with a null selection, nothing is reported.
                    if (dSub.size() == 1) subscription = dSub.get(0);
                    else {
                        for (Subscription subs : dSub)
                            if ((selected_sub_data != null) && subs.getId().equalsIgnoreCase(selected_sub_data.getSubId()))
                                subscription = subs;
                    }
                    if (subscription != null) {
                        String endDate = (String) subscription.getEndDate();
                        // _endDate is parsed from the raw server string before endDate is
                        // reformatted below.
                        Date _endDate = DateUtils.getDate(endDate);
                        if (endDate != null) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date date;
                            // Only the first ten characters, in the form yyyy-MM-dd, are kept and
                            // rewritten as dd/MM/yyyy. A string shorter than ten characters
                            // throws, and the outer catch reports it. A parse failure leaves the
                            // ten-character form in place.
                            endDate = endDate.substring(0, 10);
                            try {
                                date = inputFormat.parse(endDate);
                                SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
                                String outputDateStr = outputFormat.format(date);
                                endDate = outputDateStr;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        String subName = subscription.getArticle().getName();
                        String subId = subscription.getId();
                        // A null selection can reach this point through the single-subscription
                        // branch; the price group and last entry are then left null.
                        String subPriceGroup = selected_sub_data != null ? selected_sub_data.getSubPriceGroup() : null;
                        String last_entry = selected_sub_data != null ? selected_sub_data.getLastEntryDate() : null;
                        SubscriptionData showData;

                        boolean checkTurns = subscription.getCheckTurns();
                        boolean checkPeriod = subscription.getCheckPeriod();
                        boolean checkTPP = subscription.getArticle().getCheckTurnsPerPeriod();

                        // turns only
                        if ((checkTurns && !checkPeriod && !checkTPP) || (checkTurns && !checkPeriod && checkTPP))
                            showData = new SubscriptionData(subId, subName,
                                    String.valueOf(subscription.getRemainTurns()),
                                    endDate, subPriceGroup, true, false,
                                    _endDate, last_entry, subscription.getExtraInfo1(),
                                    subscription.getExtraInfo2(), subscription.getExtraInfo3());
                            // period only
                        else if ((!checkTurns && checkPeriod && !checkTPP) || (!checkTurns && checkPeriod && checkTPP)) {
                            // A period subscription with no end date shows the
                            // first_time_activation text. That is the same text
                            // makeDevaluateSubCall compares against to set card_type 0.
                            if (endDate != null)
                                showData = new SubscriptionData(subId, subName, null, endDate,
                                        subPriceGroup, false, true, _endDate, last_entry,
                                        subscription.getExtraInfo1(),
                                        subscription.getExtraInfo2(), subscription.getExtraInfo3());
                            else
                                showData = new SubscriptionData(subId, subName, null, activity.getResources().getString(R.string.first_time_activation), subPriceGroup, false, true, _endDate, last_entry, subscription.getExtraInfo1(),
                                        subscription.getExtraInfo2(), subscription.getExtraInfo3());
                        }
                        // turns and period
                        else if ((checkTurns && !checkTPP) || (checkTurns && checkPeriod && checkTPP))
                            showData = new SubscriptionData(subId, subName,
                                    String.valueOf(subscription.getRemainTurns()),
                                    endDate, subPriceGroup, true, true, _endDate, last_entry,
                                    subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                        else
                            showData = new SubscriptionData(subId, subName, null, activity
                                    .getResources()
                                    .getString(
                                            R.string.no_addition_info),
                                    subPriceGroup, false, false, _endDate,
                                    last_entry, subscription.getExtraInfo1(),
                                    subscription.getExtraInfo2(), subscription.getExtraInfo3());

                        showData.setExtraInfo1(subscription.getExtraInfo1());
                        showData.setExtraInfo2(subscription.getExtraInfo2());
                        showData.setExtraInfo3(subscription.getExtraInfo3());

                        available_sub_data.add(showData);

                        // Only the first card of the subscription is passed on; an empty card list
                        // throws and is reported as a failure by the catch below.
                        devaluationListener.devaluationSuccessListener(available_sub_data,subscription.getCard().get(0),devaluateSubResultData);
                    }


                } else {
                    // With a server message, the failure list carries the original selection,
                    // which may be a null element. Without one, the generic devaluation-failed
                    // text is sent with a null list.
                    if (!TextUtils.isEmpty(devaluateSubResultData.getMessage())) {
                        ArrayList<SubscriptionData> sub_data = new ArrayList<>();
                        sub_data.add(selected_sub_data);
                        devaluationListener.devaluationFailureListener(devaluateSubResultData.getMessage(), sub_data);
                    } else
                        devaluationListener.devaluationFailureListener(activity.getResources().getString(R.string.Devaluate_Failed), null);
                }

            }
        } catch (Exception e) {
            // The failure callback runs only when a listener is set; otherwise the error is only
            // written to logcat.
            Log.e(TAG, "handleDevaluateResponse: " + e.getMessage());
            if (devaluationListener != null)
                devaluationListener.devaluationFailureListener(activity.getResources().getString(R.string.Devaluate_Failed), null);
        }
    }

    /**
     * Each call starts its own thread, so overlapping calls play at the same time. The thread
     * sleeps for the clip length plus 100 ms before releasing the player. A null from
     * MediaPlayer.create, meaning the resource could not be loaded, ends the thread silently.
     */
    public void playTone(final int resourceId, Activity activity){
        Thread Oreo = new Thread(() -> {
            MediaPlayer zedPlay = MediaPlayer.create(activity.getApplicationContext(), resourceId);
            if (zedPlay == null)
                return;
            zedPlay.start();
            try {
                Thread.sleep(zedPlay.getDuration() + 100);
                zedPlay.release();
            } catch (InterruptedException anException) {

                for (int i = 0; i < anException.getStackTrace().length; i++) {
                    final StringWriter errors = new StringWriter();
                    anException.printStackTrace(new PrintWriter(errors));
                    showLog("Play tone", errors.toString());
                }
            }
        });
        Oreo.start();
    }



    /**
     * Sends a refused-access log for the given subscription and the card in PERSON_CARD_ID, with
     * the stored reader and employee ids. Nothing is returned to the caller; the outcome only
     * reaches the event log or a snackbar.
     */
    public void registerSubscriptionRefusationLog(Activity activity, String subscription_id) {
        if (!Utility.isConnectedToInternet(activity))
            return;
        String baseUrl = Prefs.getString(ManagerApplication.getAppContext().getResources()
                .getString(R.string.pref_config), "");

        ApiInterface apiService = ApiClient.getClient(baseUrl).create(ApiInterface.class);
        SubscriptionRefusationLogCriteria criteria = new SubscriptionRefusationLogCriteria();

        // An empty string is sent when PERSON_CARD_ID was never set in this process.
        criteria.setPersonCardId(PERSON_CARD_ID);
        if (Prefs.getBoolean(activity.getResources().getString(R.string.pref_select_reader), true) &&
                !Prefs.getString(SELECTED_READER_ID).equalsIgnoreCase(""))
            criteria.setReaderId(Prefs.getString(SELECTED_READER_ID,
                    Prefs.getString(SELECTED_READER_ID)));

        String employee_id = Prefs.getString(LOGGED_IN_EMP_ID, "");

        criteria.setSubscriptionId(subscription_id);
        criteria.setEmployeeId(employee_id);

        final RegisterSubscriptionRefusationLogRequest regSubRefusLogRequest = new RegisterSubscriptionRefusationLogRequest();
        regSubRefusLogRequest.setSubscriptionRefusationLogCriteria(criteria);
        regSubRefusLogRequest.setContext(ServiceUrlManager.getInstance().getServiceContext());
        Call<RegisterSubscriptionRefusationLogResponse> getLog = apiService.registerSubscriptionRefusationLog(regSubRefusLogRequest);

        Utility.showLog("Admission", "Request (RegisterSubscriptionRefusionLog): " + NetworkManager.getInstance().getJsonStringFromObject(regSubRefusLogRequest));
        EventLogManager.getInstance().addLog(0, "RegisterSubscriptionRefusionLog");
        getLog.enqueue(new Callback<RegisterSubscriptionRefusationLogResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegisterSubscriptionRefusationLogResponse> call, @NonNull Response<RegisterSubscriptionRefusationLogResponse> response) {

                // Only a reply with a non-null body and result is logged; any other response is
                // ignored without a message.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    Utility.showLog("Admission", "Response : " + NetworkManager.getInstance().getJsonStringFromObject(response.body()));
                    EventLogManager.getInstance().addLog(3,
                            "Person Card Id: " + regSubRefusLogRequest.getSubscriptionRefusationLogCriteria().getPersonCardId());

                    EventLogManager.getInstance().addLog(3,
                            "Reader Id: " + regSubRefusLogRequest.getSubscriptionRefusationLogCriteria().getReaderId());

                    EventLogManager.getInstance().addLog(1, "RegisterSubscriptionRefusionLog");

                }

            }

            @Override
            public void onFailure(@NonNull Call<RegisterSubscriptionRefusationLogResponse> call, @NonNull Throwable t) {
                EventLogManager.getInstance().addLog(2, "RegisterSubscriptionRefusionLog");
                // The retry action repeats the full call, including the connectivity check.
                Utility.showSnackBar(activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.exception_msg))
                        .setAction(activity.getResources().getString(R.string.retry),
                                view -> registerSubscriptionRefusationLog(activity, subscription_id));

            }
        });
    }


    /**
     * 8000 is a custom duration in milliseconds. The message is set to white at 14 sp and action
     * text to red. The snackbar is shown before it is returned, and callers still add an action
     * through setAction on the returned object.
     */
    public static Snackbar showSnackBar(View view, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, 8000);
        snackbar.setActionTextColor(Color.RED);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.WHITE);
        snackbar.show();

        return snackbar;
    }

    /**
     * Routes NFC tag intents to the current activity instead of letting the system choose one.
     * SINGLE_TOP makes them arrive through onNewIntent on the same instance. It must be called
     * while the activity is in the foreground and paired with stopForegroundDispatch before it
     * pauses.
     */
    public static void setupForegroundDispatch(final Activity activity) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);

        if (adapter != null) {

            Intent intent = new Intent(activity.getApplicationContext(), activity.getClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Mutable, since the NFC service fills in the tag; from API 31 the flag must be given.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity.getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

            adapter.enableForegroundDispatch(activity, pendingIntent, null, new String[][]{});
        }
    }

    /**
     * Does nothing on devices without an NFC adapter, matching setupForegroundDispatch.
     */
    public static void stopForegroundDispatch(final Activity activity) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null) {
            adapter.disableForegroundDispatch(activity);
        }
    }


    //Permission related code

    public static void getConfirmation(Context context, String title, String msg, int iconResId, String positiveButton, DialogInterface.OnClickListener positiveListener,
                                       String negativeButton, DialogInterface.OnClickListener negativeListener, boolean isCancellable) {

        // Title and message are set only when they are not blank, and an icon id of -1 means no
        // icon. Blank button labels fall back to the platform yes and no strings. The
        // application's permission flag is false while the dialog is up and becomes true on any
        // dismissal.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (isValid(title)) {
            builder.setTitle(title);
        }

        if (isValid(msg)) {
            builder.setMessage(msg);
        }

        if (iconResId != -1) {
            builder.setIcon(iconResId);
        }

        if (!isValid(positiveButton)) {
            positiveButton = context.getString(android.R.string.yes);
        }

        if (!isValid(negativeButton)) {
            negativeButton = context.getString(android.R.string.no);
        }
        builder.setPositiveButton(positiveButton, positiveListener);
        builder.setNegativeButton(negativeButton, negativeListener);
        builder.setCancelable(isCancellable);
        // AlertDialog dismisses itself after a button press, so this listener runs for button
        // clicks as well as cancellation.
        builder.setOnDismissListener(dialogInterface -> ManagerApplication.getIntance().setPermissionAdded(true));
        ManagerApplication.getIntance().setPermissionAdded(false);
        builder.show();
    }

    /**
     * Shorthand with no icon, default yes/no labels and a dialog that can be cancelled.
     */
    public static void getConfirmation(Context context, String title, String msg, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        getConfirmation(context, title, msg, -1, null, positiveListener, null,
                negativeListener, true);
    }

    public static boolean isValid(Editable text) {
        return ((text != null) && isValid(text.toString()));
    }

    /**
     * Whitespace-only text counts as invalid; for example "  " gives false and " a " gives true.
     */
    public static boolean isValid(String text) {
        return ((text != null) && (text.trim().length() > 0));
    }

    /**
     * converts the hex value into byte array
     *
     * @param s hex value in string format
     * @return byte array format
     */
    public static byte[] hexStringToByteArray(String s) throws IllegalArgumentException {
        int len = s.length();
        try {
            if (len % 2 == 1) {
                throw new IllegalArgumentException("Hex string must have even number of characters");
            }
        } catch (Exception e) {
            Log.e(TAG, "hexStringToByteArray: " + e);
        }
        // Each pair of hex characters becomes one byte: the first digit shifted left by four plus
        // the second. For example, "1F" gives 1 × 16 + 15 = 31. Character.digit accepts both
        // upper- and lower-case letters.
        byte[] data = new byte[len / 2]; // Allocate 1 byte per 2 hex characters
        for (int i = 0; i < len; i += 2) {
            // Convert each character into a integer (base-16), then bit-shift into place
            data[i / 2] = (byte) ((Character
                    .digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }


    /**
     * converts the byte array into hex value
     */
    public static String byteArrayToHexString(byte[] data) {
        // A null array gives an empty string rather than an exception.
        if (data == null)
            return "";
        int i;
        byte[] temp = new byte[data.length];
        System.arraycopy(data, 0, temp, 0, data.length);
        char[] hexArrayz = new char[]{'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[temp.length * 2];
        for (i = 0; i < temp.length; i++) {
            // Masking with 0xFF turns negative bytes into 0 to 255, so the table lookups stay in
            // range. For example, byte -1 becomes 255 and gives "FF", and 0x0A gives "0A".
            int v = temp[i] & 0xFF;
            hexChars[i * 2] = hexArrayz[v >>> 4];
            hexChars[i * 2 + 1] = hexArrayz[v & 0x0F];
        }
        return new String(hexChars);
    }


    public static String removeLastChar(String s) {
        // Removes only a trailing two-character "/n", as in "12/n" becoming "12". Null,
        // one-character strings and anything else are returned unchanged.
        if ((s != null) && (s.length() > 1) && (s.charAt(s.length() - 1) == 'n') && (s.charAt(s.length() - 2) == '/')) {
            s = s.substring(0, s.length() - 2);
        }
        return s;
    }

    public static String byteRevesed(String value) {
        StringBuilder b = new StringBuilder();

        // Reverses the order of two-character groups, taken from the end. For example, "A1B2C3"
        // gives "C3B2A1". With an odd length the first character is dropped, so "ABC" gives "BC".
        for (int i = value.length(); i >= 2; i = i - 2) {
            b.append(value.substring(i - 2, i));
        }
        return b.toString();
    }


}
