/*
 * Runs the main scanning screen, which takes card numbers from four sources: camera barcodes
 * through ZXingScannerView, NFC tags delivered as new intents, a hardware scanner that sends
 * broadcasts, and typed entry in the card fields. Each number is routed by HomeActivityPresenter
 * to a get-card, find-all-cards or verify-code request, and the presenter answers through the
 * HomeActivityView callbacks here, which fill ResultPanelView, show snackbars with a retry action,
 * or open MultipleCardsFragment. The isScanProgress flag ties these paths together: it is set when
 * a request starts and cleared on errors or two seconds after a result, and it keeps camera scans
 * from overlapping. The navigation drawer swaps fragments over the scan view; openFragment and the
 * set*ScanView methods keep the camera, flash state, battery saver binding and control icons
 * consistent with whichever screen is showing.
 */
package com.renvanor.smd.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.renvanor.smd.R;
import com.renvanor.smd.adapter.CustomerSelectionAdapter;
import com.renvanor.smd.apimanager.DevaluateSubscriptionsCallManager;
import com.renvanor.smd.core.ZXingScannerView;
import com.renvanor.smd.di.analytics.enums.EventName;
import com.renvanor.smd.di.analytics.enums.UserProperty;
import com.renvanor.smd.di.analytics.enums.Value;
import com.renvanor.smd.di.crashlytics.enums.CustomKey;
import com.renvanor.smd.fragment.AboutUsFragment;
import com.renvanor.smd.fragment.AppTourFragment;
import com.renvanor.smd.fragment.FragmentDrawer;
import com.renvanor.smd.fragment.HelpFragment;
import com.renvanor.smd.fragment.MultipleCardsFragment;
import com.renvanor.smd.fragment.SettingsFragment;
import com.renvanor.smd.fragment.TodaysVisitorFragment;
import com.renvanor.smd.listeners.IScanQRListener;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.ScannerConfig;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.FlashMode;
import com.renvanor.smd.utilities.enums.PlatformEnum;
import com.renvanor.smd.utilities.enums.ScanViews;
import com.renvanor.smd.webservicecalls.response.entities.DevaluateSubResultData;
import com.renvanor.smd.webservicecalls.response.entities.InvalidReasons;
import com.renvanor.smd.webservicecalls.response.entities.PersonCard;
import com.renvanor.smd.webservicecalls.response.entities.Subscription;
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData;
import com.renvanor.smd.widget.CustomEditText;
import com.renvanor.smd.widget.CustomTextView;
import com.renvanor.smd.widget.LogoutDialog;
import com.renvanor.smd.widget.SettingAuthDialog;

import dagger.hilt.android.AndroidEntryPoint;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements the scanner result handler, drawer, settings, editor-action, customer-selection,
 * tour-skip and visitor listeners, so every one of those callbacks arrives on this single activity
 * instance and shares its fields.
 */
@AndroidEntryPoint
public class HomeActivity extends Hilt_HomeActivity implements ZXingScannerView.ResultHandler, FragmentDrawer.FragmentDrawerListener
        , HomeActivityView, View.OnClickListener, View.OnTouchListener, SettingsFragment.SettingChangedListener
        , TextView.OnEditorActionListener, CustomerSelectionAdapter.CustomerSelectionListener
        , AppTourFragment.OnHelpSkipListener, TodaysVisitorFragment.TodaysVisitorListener {
    /**
     * Log tag for every log line in this class, including the NFC timing lines written in
     * gotNfcTag.
     */
    public static final String TAG = "NFCCARDTIME";
    /**
     * Looked up in onCreate; it is null on devices without NFC, and onResume and onPause then skip
     * foreground dispatch.
     */
    public NfcAdapter mNfcAdapter;
    /**
     * Set through onSettingChanged; onBackPressed checks it after closing the drawer and result
     * panel, opens LoginActivity, and then resets it to false.
     */
    public boolean needRelogin = false;
    /**
     * The only request code that onRequestPermissionsResult handles itself; any other code is
     * passed to super.
     */
    public static final int REQUEST_CAMERA_PERMISSIONS = 101;
    /**
     * Holds the single CAMERA permission, so hasCameraPermission and askForCameraPermissions each
     * deal with just that one entry.
     */
    public static final String[] permissionsCamera = { Manifest.permission.CAMERA };
    /**
     * True while the manual entry view is shown. It decides which fields are cleared after a
     * result, whether onResume restores the manual view, whether highlightScreen runs, and how
     * onBackPressed and onEditorAction behave.
     */
    public boolean isManual = false;
    /**
     * Holds a FlashMode id. toggleFlash switches it between the FLASH_ON and FLASH_OFF ids, and
     * onPause and stopCamera force it back to FLASH_OFF so the next toggle turns the torch on.
     */
    public int FLASH_MODE = FlashMode.FLASH_OFF.getId();
    /**
     * Drawer index that initViews selects at start; checkReload reads it from the
     * "reload_selection" extra, and onActivityResult sets it to 3 before restarting.
     */
    public int currentFragmentSelection = 0;
    // global progress dialog
    public Dialog progressDialog = null;
    // the zxing scanner view
    public ZXingScannerView mScannerView;
    /**
     * Created in onCreate and then given result bundles by onActivityResult, onWrongCard,
     * onFindSubscriptionResponse, noSubscriptionFound and makeDevaluateCall.
     */
    public ResultPanelView resultView;
    // edittext to type the id / scan id from bar code scanner
    public CustomEditText etManualCardNum;
    // edittext to type the barcode scanner id
    public CustomEditText etCardNum;
    /**
     * Shown in the manual view only when the pref_verif_code preference is true; pressing Enter in
     * it sends the code together with the number in etManualCardNum.
     */
    public CustomEditText etManualVerificationNum;
    // custom menu handler to show the required fragments
    public FragmentDrawer drawerFragment;
    // custom toolbar items
    public Toolbar mToolbar;
    // sliding drawer container to show the results
    public SlidingDrawer sdResultContainer;
    /**
     * The scan-mode icons are shown and hidden as a group by the set*ScanView methods and
     * openFragment; ivHandle is the result drawer handle that rotateView turns.
     */
    public ImageView ivCameraScan, ivManualScan, ivCardScan, ivFlashToggle, ivBackButton,ivHandle, ivAppTracingWarning;
    /**
     * layPowerSaver is the overlay shown by enablePowerSavingMode; a touch on it is sent to
     * onTouch, which restores the camera view.
     */
    public RelativeLayout layPowerSaver, layManualScan, layCameraScan, layCardScan;
    /**
     * The fragment most recently opened with openFragment, or null while the scan screen is shown.
     * onDrawerItemSelected compares its type so that an already open screen is not opened again.
     */
    public Fragment currentFragment;
    public CustomTextView tvCardNum;
    // container of card scan(displayscan id)
    public LinearLayout lnCardScanText;
    /**
     * Full-screen overlay that highlightScreen tints green or red and then fades out.
     */
    public View layerHighlight;
    /**
     * Last drawer index that was actually accepted. It is written back to the drawer when the
     * settings authentication, logout or platform switch dialogs are cancelled, and it drives the
     * tracing warning and the focus handling when the drawer closes.
     */
    public int previousSelection;
    public HomeActivityPresenter homeActivityPresenter;
    /**
     * Set when a request starts. Error callbacks clear it at once; result callbacks clear it after
     * 2000 ms. handleResult drops camera scans while it is true, but proceedToCallGetCard and
     * proceedToCallFindCards refuse only a null number while it is true.
     */
    public boolean isScanProgress;
    /**
     * start is taken in onNewIntent and end in gotNfcTag; gotNfcTag logs the difference in
     * milliseconds between the NFC intent arriving and the tag callback.
     */
    public Long start, end;
    /**
     * Formats the time of day with milliseconds, for example 14:03:07.250, which onNewIntent
     * stores as the scan start time.
     */
    public final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss.SSS");
    /**
     * The presenter must exist before initViews, because initViews and checkReload call hasCamera
     * on it. The progress dialog and result panel are created here before any scan path can run,
     * and the scanner receiver registered at the end stays registered until onDestroy.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        homeActivityPresenter = new HomeActivityPresenter(this,analyticsManager,firebasePerformance);
        initViews();
        if (progressDialog == null)
            progressDialog = Utility.getInstance(HomeActivity.this).initDialog();
        // Returns null when the device has no NFC hardware.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        resultView = new ResultPanelView(this);
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        setFirebaseProperties();
        initNewLandScanner();

        // Handles results from the external scanner's broadcast. The SCAN_BARCODE1 text goes to
        // proceedToCallGetCard with no serial number; SCAN_STATE only decides which toast is
        // shown.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.e("TAG", "onReceive: "+intent );
                // A null intent only produces a toast, and no request is made.
                if (intent != null) {
                    String barcodeStr = intent.getStringExtra("SCAN_BARCODE1");
                    intent.getIntExtra("SCAN_BARCODE_TYPE", -1);
                    String succ = intent.getStringExtra("SCAN_STATE");
                    if ("ok".equals(succ)) {
                        Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "failiur", Toast.LENGTH_LONG).show();
                    }
                    // The state toast has already been shown at this point, so a barcode that is
                    // present is submitted even when the state is not "ok".
                    if (barcodeStr != null) {
                        proceedToCallGetCard(barcodeStr,null);
                    } else {
                        Toast.makeText(getApplicationContext(), "Barcode Not getting.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Scan Failed", Toast.LENGTH_LONG).show();
                }
            }
        };
        // Only broadcasts with this action reach mReceiver.
        IntentFilter filter = new IntentFilter("nlscan.action.SCANNER_RESULT");

        registerReceiver(mReceiver, filter);
    }

    /**
     * Broadcasts the ACTION_BAR_SCANCFG configuration with fixed integer extras.
     * onDrawerItemSelected sends the same set again on returning to the scan item, and a reduced
     * set with zero values when leaving it.
     */
    public final void initNewLandScanner()
    {
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 3);
        intent.putExtra("EXTRA_SCAN_POWER", 1);
        intent.putExtra("EXTRA_SCAN_NOTY_LED", 1);
        intent.putExtra("EXTRA_SCAN_NOTY_VIB", 1);
        intent.putExtra("EXTRA_SCAN_NOTY_SND", 1);
        intent.putExtra("SCAN_ENCODE", 3);
        sendBroadcast(intent);
    }
    /**
     * Registered in onCreate, unregistered and registered again in onDrawerItemSelected(0), and
     * unregistered in onDestroy.
     */
    public BroadcastReceiver mReceiver;

    /**
     * method to set firebase properties like platform , username etc.
     */
    public final void setFirebaseProperties() {
        // Any exception thrown while reading preferences or reporting them is caught and printed,
        // so a failure here does not stop onCreate.
        try {
            //wsdl version
            String wsdlVersion = Prefs.getString(getResources().getString(R.string.pref_wsdl_version));
            analyticsManager.setUserProperty(UserProperty.WEB_SERVICE_VERSION, wsdlVersion);
            crashlyticsManager.setCustomKey(CustomKey.WEB_SERVICE_VERSION, wsdlVersion);

            ///webservice url
            String config = Prefs.getString(getResources().getString(R.string.pref_config));
            analyticsManager.setUserProperty(UserProperty.WEB_SERVICE_URL, config);
            crashlyticsManager.setCustomKey(CustomKey.WEB_SERVICE_URL, config);

            //Webshop ID
            String shopId = Prefs.getString(getResources().getString(R.string.pref_shop));
            analyticsManager.setUserProperty(UserProperty.WEB_SHOP_ID, shopId);
            crashlyticsManager.setCustomKey(CustomKey.WEB_SHOP_ID, shopId);

            //Username
            String userName = Prefs.getString("employeeName");
            analyticsManager.setUserProperty(UserProperty.USERNAME, userName);
            crashlyticsManager.setCustomKey(CustomKey.USERNAME, userName);

           // Platform selected by user
            if(Prefs.getInt("PLATFORM_CONFIG")==PlatformEnum.RECREATEX.getType()){
                analyticsManager.logEvent(EventName.SELECT_PLATFORM, Value.RECREATEX);
                analyticsManager.setUserProperty(UserProperty.PLATFORM, Value.RECREATEX);
                crashlyticsManager.setCustomKey(CustomKey.PLATFORM, Value.RECREATEX);
                Prefs.putString(getString(R.string.current_platform),Value.RECREATEX.toString());
            }
            else {
                analyticsManager.logEvent(EventName.SELECT_PLATFORM, Value.ENVISO);
                analyticsManager.setUserProperty(UserProperty.PLATFORM, Value.ENVISO);
                crashlyticsManager.setCustomKey(CustomKey.PLATFORM, Value.ENVISO);
                Prefs.putString(getString(R.string.current_platform),Value.ENVISO.toString());
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Must run after the presenter is created. The camera view is added only when hasCamera is
     * true; setUserInfoInMenu and checkReload come last because both use drawerFragment, which is
     * assigned earlier in this method.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        // get the views
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.landing_scanning));
        final ViewGroup contentFrame = findViewById(R.id.container_body);

        // Without a camera mScannerView stays null, so every later use of it first checks
        // hasCamera.
        if (homeActivityPresenter.hasCamera()) {
            mScannerView = new ZXingScannerView(this);
            mScannerView.setSquareViewFinder(true);
            mScannerView.setShouldScaleToFill(true);
            mScannerView.setLaserEnabled(false);
            Log.e(TAG, "initViews: " );
            contentFrame.addView(mScannerView);
        }

        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);

        // handling custom menu for setting up the drawerfragment
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setSelection(currentFragmentSelection);
        drawerFragment.setDrawerListener(this);
        // sliding bottom drawer to set the results of the barcode

        sdResultContainer = findViewById(R.id.sdResultContainer);
        // The result panel stays hidden until a result arrives; it is hidden again on mode
        // changes, on drawer open and on back press.
        sdResultContainer.setVisibility(View.GONE);
        ivCardScan = findViewById(R.id.ivCardScan);
        lnCardScanText = findViewById(R.id.layout_scan_text);
        ivCardScan.setOnClickListener(this);

        // barcode flash light toggle
        ivFlashToggle = findViewById(R.id.ivFlashToggle);
        ivFlashToggle.setOnClickListener(this);

        ivCameraScan = findViewById(R.id.ivCameraScan);
        ivCameraScan.setOnClickListener(this);

        ivManualScan = findViewById(R.id.ivManualScan);
        ivManualScan.setOnClickListener(this);

        ivBackButton = findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(this);
        ivHandle = findViewById(R.id.ivHandle);

        ivAppTracingWarning = findViewById(R.id.ivAppTracingWarning);
        ivAppTracingWarning.setOnClickListener(this);
        setAppTracingWarning();

        layerHighlight = findViewById(R.id.layerHighlight);

        layCardScan = findViewById(R.id.layCardScan);

        layManualScan = findViewById(R.id.layManualScan);

        layCameraScan = findViewById(R.id.layCameraScan);

        layPowerSaver = findViewById(R.id.layPowerSaver);
        // layPowerSaver and vDummyEt share onTouch, which consumes every event, so touches on
        // these views never reach the views underneath.
        layPowerSaver.setOnTouchListener(this);

        findViewById(R.id.vDummyEt).setOnTouchListener(this);

        etManualCardNum = findViewById(R.id.etManualCardNum);
        etManualCardNum.setOnEditorActionListener(this);

        etManualVerificationNum = findViewById(R.id.etManualVerificationNum);
        etManualVerificationNum.setOnEditorActionListener(this);

        tvCardNum = findViewById(R.id.tvCardNum);

        etCardNum = findViewById(R.id.etCardNum);
        etCardNum.setOnEditorActionListener(this);


        // The handle turns 180 degrees when the result drawer opens and turns back when it closes.
        sdResultContainer.setOnDrawerOpenListener(() -> rotateView(ivHandle,0f,180f));
        sdResultContainer.setOnDrawerCloseListener(() ->  rotateView(ivHandle,180f,0f));

        // VERSION_CODES.Q is API level 29; on that level and above an extra line of camera text is
        // shown.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ((CustomTextView) findViewById(R.id.tvCameraLine3)).setVisibility(View.VISIBLE);
        }
        setUserInfoInMenu();
        checkReload();
    }

    /**
     * Shows the warning icon only when the pref_app_tracing preference is true; the default is
     * false.
     */
    public final void setAppTracingWarning(){
        boolean isAppTracing = Prefs.getBoolean(getResources().getString(R.string.pref_app_tracing),false);
        if(isAppTracing)
            ivAppTracingWarning.setVisibility(View.VISIBLE);
        else
            ivAppTracingWarning.setVisibility(View.GONE);
    }

    /**
     * Intent extras replace the static Utility values only when they are present and non-empty; an
     * empty "userName" extra keeps whatever Utility.USER_NAME_VALUE already holds.
     */
    public final void setUserInfoInMenu() {
        Intent i = getIntent();
        if (i.hasExtra("userName") && i.getStringExtra("userName") != null && i.getStringExtra("userName").length() > 0)
            Utility.USER_NAME_VALUE = i.getStringExtra("userName");
        if (i.hasExtra("userEmail") && i.getStringExtra("userEmail") != null && i.getStringExtra("userEmail").length() > 0)
            Utility.USER_EMAIL_VALUE = i.getStringExtra("userEmail");
        drawerFragment.setProfileName(Utility.USER_NAME_VALUE);
        // The reader name is shown when pref_select_reader is true, which is also the default;
        // otherwise the drawer gets an empty name.
        if (Prefs.getBoolean(getResources().getString(R.string.pref_select_reader),true))
            drawerFragment.setReaderName(Utility.LOGIN_REDER_VALUE);
        else
            drawerFragment.setReaderName("");
        drawerFragment.setLoginTime(Utility.LOGIN_TIME_VALUE);
        drawerFragment.setProfilePic(i.getStringExtra("userPictureUrl"),Utility.USER_NAME_VALUE);
    }

    /**
     * The "reload_selection" extra is set by onActivityResult before it restarts the activity.
     * This opens SettingsFragment directly, without SettingAuthDialog, selects drawer item 3 and
     * registers the scan result handler.
     */
    public final void checkReload() {
        Intent i = getIntent();
        if (i.hasExtra("reload_selection")) {
            currentFragmentSelection = getIntent().getIntExtra("reload_selection", 0);
            openFragment(SettingsFragment.newInstance());
            drawerFragment.setSelection(3);
            if (homeActivityPresenter.hasCamera()) {
                mScannerView.setResultHandler(this);
            }
        }
    }

    /**
     * Returns RECREATEX no matter which platform is stored in preferences.
     */
    @Override
    public PlatformEnum getCurrentPlatform()
    {
        return PlatformEnum.RECREATEX;
    }

    /**
     * When pref_keyboard is true the manual field gets a text keyboard; otherwise, including the
     * default false, it gets a numeric one.
     */
    public final void setKeyboardType() {
        if (Prefs.getBoolean(this.getResources().getString(R.string.pref_keyboard), false))
            etManualCardNum.setInputType(InputType.TYPE_CLASS_TEXT);
        else
            etManualCardNum.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * @param cardNumber card number scanned by any resource.
     *                   A public method to control the calling getCard api.
     */
    public final void proceedToCallGetCard(String cardNumber,String serialNumber) {
        // Returns silently while offline, so no dialog appears and isScanProgress is left
        // unchanged.
        if (!Utility.isConnectedToInternet(HomeActivity.this)) return;
        // A null number is dropped while a request is running, but a non-null number starts a new
        // request even if isScanProgress is already true.
        if (cardNumber == null && isScanProgress) return;
        progressDialog.show();
        // The battery saver is bound when pref_battery_saver is true, which is also the default;
        // the same rule is used throughout this class.
        if (Prefs.getBoolean(getResources().getString(R.string.pref_battery_saver), true))
            homeActivityPresenter.bindBatterySaver();

        // The flag is set before the presenter call and cleared only by a later error callback or
        // after a delay following a result.
        isScanProgress = true;
        homeActivityPresenter.callGetCard(cardNumber, serialNumber,isManual);
    }

    /**
     * Checks only for a null code, not for connectivity; onEditorAction checks connectivity before
     * it calls this method.
     */
    public final void proceedToCallVerifyCode(String verificationNum,String cardNum) {
        if (verificationNum == null) {
            return;
        }
        // onScanReceived drops incoming scans while ScannerConfig.isScannerAllowed is false.
        ScannerConfig.isScannerAllowed = false;
        progressDialog.show();
        if (Prefs.getBoolean(getResources().getString(R.string.pref_battery_saver), true))
            homeActivityPresenter.bindBatterySaver();

        isScanProgress = true;
        homeActivityPresenter.callVerifyCode(verificationNum,cardNum);
    }

    /**
     * Used for numbers of six characters or fewer, both typed and scanned. It applies the same
     * guards as proceedToCallGetCard and also closes the scanner gate that onScanReceived checks.
     */
    public final void proceedToCallFindCards(String cardNumber) {
        if (!Utility.isConnectedToInternet(HomeActivity.this)) return;
        if (cardNumber == null && isScanProgress) return;
        ScannerConfig.isScannerAllowed = false;
        progressDialog.show();
        if (Prefs.getBoolean(getResources().getString(R.string.pref_battery_saver), true))
            homeActivityPresenter.bindBatterySaver();

        isScanProgress = true;
        homeActivityPresenter.callFindAllCards(cardNumber);
    }

    /**
     * Marks {@param etTextBox} as invalid until text is entered
     **/
    public final void setError(final TextView etTextBox) {
        // Turns the hint red. The watcher restores the hint and text colours as soon as the field
        // holds any text, so the error shows only while the field is empty.
        etTextBox.setHintTextColor(getResources().getColor(R.color.invalid_font_color));
        etTextBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    etTextBox.setHintTextColor(getResources().getColor(R.color.separator));
                    etTextBox.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the start of this screen under its class name with EventLogManager; onDestroy logs
        // its end the same way.
        EventLogManager.getInstance().addLog(4,getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: " );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(mReceiver);
        EventLogManager.getInstance().addLog(5,getClass().getSimpleName());
    }

    /**
     * Scan-view setup runs only when no fragment is on the back stack, meaning the scan screen is
     * showing. The manual view is restored as it was; otherwise the presenter picks the view. The
     * scan handler, card reading mode and NFC foreground dispatch are started on every resume, so
     * NFC tags are delivered to onNewIntent while this screen is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(getSupportFragmentManager().getBackStackEntryCount()==0) {
            if(homeActivityPresenter.hasCamera())
                mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.

            if (isManual)
                setManualScanView();
            else {
                homeActivityPresenter.resumeHomeActivityView();
            }
        }
        homeActivityPresenter.startScanHandler();
        homeActivityPresenter.setCardReadingMode();
        if (mNfcAdapter != null) {
            Utility.setupForegroundDispatch(this);
        }
    }


    /**
     * Resets the flash icon and FLASH_MODE because the camera is stopped below. It also unbinds
     * the battery saver and stops NFC dispatch, undoing what onResume started.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: " );
        ivFlashToggle.setImageResource(R.drawable.flash_on);
        FLASH_MODE = FlashMode.FLASH_OFF.getId();
        homeActivityPresenter.unBindBatterySaver();
        if (mNfcAdapter != null) {
            Utility.stopForegroundDispatch(this);
        }
        if(homeActivityPresenter.hasCamera())
        mScannerView.stopCamera();
    }


    /**
     * Request code 12 with RESULT_OK rebuilds the devaluation result from the "devaluate_data" and
     * "parent_array" extras and gives the panel all the extras; card-field focus is posted 10 ms
     * later. Codes 13 and 16 with RESULT_OK restart this activity with reload_selection 3, so
     * checkReload opens settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == RESULT_OK) {
            DevaluateSubResultData devaluateResult = new DevaluateSubResultData();
            devaluateResult.setSubscriptions(data.getParcelableArrayListExtra("devaluate_data"));
            ArrayList<SubscriptionData> mainList = (ArrayList<SubscriptionData>) data.getSerializableExtra("parent_array");
            resultView.setData(data.getExtras(), mainList, true, devaluateResult);
            Log.e(TAG, "onActivityResult: result 1" );
            new Handler().postDelayed(() -> requestFocus(etCardNum),10);
        } else if ((requestCode == 13 && resultCode == RESULT_OK) || (requestCode == 16 && resultCode == RESULT_OK)) {
            Intent i = getIntent();
            i.putExtra("reload_selection", 3);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            currentFragmentSelection = 3;
            // finish is called before startActivity on the same intent, and
            // FLAG_ACTIVITY_NO_ANIMATION hides the swap between the old and new instance.
            finish();
            startActivity(i);
        }

    }

    /**
     * @see android.app.Activity#onNewIntent(Intent)
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The start time and log entry are recorded for every intent, including ones that the
        // back-stack check below then ignores.
        ManagerApplication.getIntance().scanStartTime = timeFormatter.format(new Date());
        EventLogManager.getInstance().addLog(12,"Scan start");
        // While a fragment covers the scan screen, NFC intents are ignored.
        if(getSupportFragmentManager().getBackStackEntryCount() > 0){
            return;
        }
        // Timestamp that gotNfcTag subtracts from end.
        start = System.currentTimeMillis();
        Log.d(TAG, "onNewIntent: Card Found " + new Date());
        // setIntent makes later getIntent calls return this tag intent rather than the launch
        // intent.
        setIntent(intent);
        homeActivityPresenter.processIntent(intent);
    }

    /**
     * ZXing callback for a decoded barcode. After a scan the camera preview stays paused until
     * resumeCameraPreview is called, which happens in the posted runnable below.
     */
    @Override
    public void handleResult(final Result result) {
        Log.e(TAG, "barcode scanned: " );
        lnCardScanText.setVisibility(View.GONE);
        String latestBarCode = result.getText();
        // Aztec text is turned back into its ISO-8859-1 bytes and sent as Base64 without line
        // breaks; for example, text "AB" becomes bytes 0x41 0x42 and is sent as "QUI=". Any other
        // format only has its NUL characters removed, so "AB\0" becomes "AB".
        if(result.getBarcodeFormat() == BarcodeFormat.AZTEC){
            byte[] data = latestBarCode.getBytes(StandardCharsets.ISO_8859_1);
            latestBarCode = Base64.encodeToString(data, Base64.NO_WRAP);
        }
        else
        latestBarCode =latestBarCode.replace("\0","");
        String finalLatestBarCode = latestBarCode;
        // A zero delay still posts to the main thread queue, so the work runs after this callback
        // returns. The preview is resumed first so the next barcode can be read, and the number is
        // submitted only if no request is running.
        new Handler().postDelayed(() -> {
            if(homeActivityPresenter.hasCamera())
                mScannerView.resumeCameraPreview(this);
            if (finalLatestBarCode != null && !isScanProgress) {
                if (Prefs.getBoolean(getResources().getString(R.string.pref_battery_saver), true))
                    homeActivityPresenter.bindBatterySaver();
                // The flag is set only when online, because proceedToCallGetCard returns without
                // doing anything while offline.
                if (Utility.isConnectedToInternet(HomeActivity.this))
                    isScanProgress = true;
                proceedToCallGetCard(finalLatestBarCode,null);
            }
        }, 0);
    }

    /**
     * called when user selects on drawer item from the dashboard
     */
    @Override
    public void onDrawerItemSelected(final int position) {
        // Drawer indexes: 0 scan, 1 today's visitors, 2 platform switch, 3 settings, 4 about us, 5
        // app tour, 6 help, 7 logout.
        switch (position) {
            case 0:
                // Popping the whole back stack removes any open fragment and returns to the scan
                // screen.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.landing_scanning));
                setAutoScanView();
                analyticsManager.logEvent(EventName.SELECT_SCAN, "");
                previousSelection = position;
                currentFragment = null;
                break;

            case 1:
                // Selecting the screen that is already open does nothing, and previousSelection
                // keeps its value.
                if (!(currentFragment instanceof TodaysVisitorFragment)) {
                    Fragment fragment = TodaysVisitorFragment.newInstance();
                    ((TextView) getActivity().findViewById(R.id.title)).setText(getString(R.string.todays_visitors));
                    openFragment(fragment);
                    analyticsManager.logEvent(EventName.SELECT_TODAY_VISITORS, "");
                    previousSelection = position;
                }
                break;
            case 2:
                // enviso to recreateX or vice versa
                switchPlatform();
                break;
            case 3: // settings
                ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.settings));
                // Settings are opened only after SettingAuthDialog succeeds, so previousSelection
                // changes only then; cancelling puts the drawer back on the last accepted item.
                if (!(currentFragment instanceof SettingsFragment)){
                    Dialog dialog = new SettingAuthDialog(this, new SettingAuthDialog.SettingAuthListener() {
                        @Override
                        public void onAuthenticationSuccess() {
                            Fragment fragment = SettingsFragment.newInstance();
                            openFragment(fragment);
                            previousSelection = position;
                        }

                        @Override
                        public void onCancelButtonPressed() {
                            drawerFragment.setSelection(previousSelection);
                        }
                    });
                    analyticsManager.logEvent(EventName.SELECT_SETTINGS, "");
                    dialog.show();
                }
                break;
            case 4:
                if (!(currentFragment instanceof AboutUsFragment)) {
                    openFragment(new AboutUsFragment());
                    previousSelection = position;
                    ((TextView) getActivity().findViewById(R.id.title)).setText(getString(R.string.about_us));
                    analyticsManager.logEvent(EventName.SELECT_ABOUT_US, "");
                }
                break;
            case 5:
                if (!(currentFragment instanceof AppTourFragment)) {
                    Fragment fragment = new AppTourFragment();
                    ((AppTourFragment)fragment).setOnHelpSkipListener(this);
                    openFragment(fragment);
                    previousSelection = position;
                    ((TextView) getActivity().findViewById(R.id.title)).setText(getString(R.string.app_tour));
                    analyticsManager.logEvent(EventName.SELECT_APP_TOUR, "");
                }
                break;
            case 6:
                if (!(currentFragment instanceof HelpFragment)) {
                    openFragment(new HelpFragment());
                    previousSelection = position;
                    ((TextView) getActivity().findViewById(R.id.title)).setText(getString(R.string.help));
                    analyticsManager.logEvent(EventName.SELECT_HELP, "");
                }
                break;
            case 7: // logout
                // On OK the camera is stopped and the activity finishes; on cancel the failure is
                // logged and the previous drawer item is selected again.
                Dialog dialog = new LogoutDialog(this, new LogoutDialog.LogoutDialogListener() {
                    @Override
                    public void onOkButtonPressed() {
                    if(homeActivityPresenter.hasCamera())
                        mScannerView.stopCamera();
                        HomeActivity.this.finish();
                        analyticsManager.logEvent(EventName.LOGOUT, Value.SUCCESS);
                        previousSelection = position;
                    }

                    @Override
                    public void onCancelButtonPressed() {
                        analyticsManager.logEvent(EventName.LOGOUT, Value.FAILURE);
                        drawerFragment.setSelection(previousSelection);
                    }
                });
                dialog.show();
            default:
                //Do nothing
        }
        // The warning is hidden when the visitors item is picked or is still the last accepted
        // item. For example, picking settings (3) while on visitors leaves previousSelection at 1
        // until authentication succeeds, so the icon stays hidden.
        if(position == 1 || previousSelection == 1)
            ivAppTracingWarning.setVisibility(View.GONE);
        else
            setAppTracingWarning();


        // Returning to the scan item sends the full scanner configuration and re-registers
        // mReceiver. Unregistering comes first because the receiver is already registered from
        // onCreate.
        if (position == 0) {
            Intent intent = new Intent("ACTION_BAR_SCANCFG");
            intent.putExtra("EXTRA_SCAN_MODE", 3);
            intent.putExtra("EXTRA_SCAN_POWER", 1);
            intent.putExtra("EXTRA_SCAN_NOTY_LED", 1);
            intent.putExtra("EXTRA_SCAN_NOTY_VIB", 1);
            intent.putExtra("EXTRA_SCAN_NOTY_SND", 1);
            intent.putExtra("SCAN_ENCODE", 3);
            sendBroadcast(intent);
            IntentFilter filter = new IntentFilter("nlscan.action.SCANNER_RESULT");

            unregisterReceiver(mReceiver);
            registerReceiver(mReceiver, filter);
        } else {
            // Any other item sends the configuration broadcast with zero power and notification
            // extras and leaves mReceiver registered.
            Intent intent = new Intent("ACTION_BAR_SCANCFG");
            intent.putExtra("EXTRA_SCAN_POWER", 0);
            intent.putExtra("EXTRA_SCAN_NOTY_LED", 0);
            intent.putExtra("EXTRA_SCAN_NOTY_VIB", 0);
            intent.putExtra("EXTRA_SCAN_NOTY_SND", 0);
            sendBroadcast(intent);
        }
    }

    /**
     * On OK this opens PlatformConfigurationActivity and finishAffinity closes this task's
     * activities, so the user goes back through configuration. Cancel restores the previous drawer
     * selection.
     */
    public final void switchPlatform(){
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.alert_switch))
                .setPositiveButton(getString(R.string.ok), (dialogInterface, i) ->{
                    analyticsManager.logEvent(EventName.SELECT_SWITCH_PLATFORM, Value.SUCCESS);
                    startActivity(new Intent(HomeActivity.this,PlatformConfigurationActivity.class));
                    finishAffinity();
                })
                .setNegativeButton(getString(R.string.cancel_caps), (dialogInterface, i) -> {
                    analyticsManager.logEvent(EventName.SELECT_SWITCH_PLATFORM, Value.FAILURE);
                    drawerFragment.setSelection(previousSelection);
                }).create().show();
    }
    @Override
    public void onDrawerClosedListener() {
         // When the scan screen is active and the drawer closes, focus goes back to etCardNum so
         // the next typed or key-delivered number lands there.
         if(previousSelection==0){
            ((DrawerLayout)findViewById(R.id.drawer_layout)).clearFocus();
            requestFocus(etCardNum);
        }
    }

    @Override
    public void onDrawerOpenListener() {
        // Opening the menu hides the result panel.
        if (sdResultContainer.getVisibility() == View.VISIBLE)
            sdResultContainer.setVisibility(View.GONE);
    }

    /**
     * replaces the scan screen with the given fragment and hides the scan controls.
     **/
    public final void openFragment(Fragment fragment) {
        // The battery saver is unbound because nothing is scanned while a fragment covers the
        // screen.
        homeActivityPresenter.unBindBatterySaver();
        currentFragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frag_container_body, fragment);
        // Each fragment adds one back stack entry; onBackPressed and onResume use the entry count
        // to tell whether the scan screen is showing.
        fragmentTransaction.addToBackStack(fragment.toString());
        fragmentTransaction.commit();
        ivFlashToggle.setVisibility(View.GONE);
        ivCardScan.setVisibility(View.GONE);
        ivCameraScan.setVisibility(View.GONE);
        ivManualScan.setVisibility(View.GONE);
        sdResultContainer.setVisibility(View.GONE);
        lnCardScanText.setVisibility(View.VISIBLE);
        layCardScan.setVisibility(View.GONE);
        // stopCamera also resets the flash icon and FLASH_MODE.
        stopCamera();
        tvCardNum.setVisibility(View.GONE);
        tvCardNum.setText("");
        // The back button is left as it is only for MultipleCardsFragment; for that fragment
        // onClick sends the back button to super.onBackPressed.
        if (!(fragment instanceof MultipleCardsFragment))
            ivBackButton.setVisibility(View.GONE);
    }

    @Override
    public void disableCameraView() {
        setCardScanView();
        ivCameraScan.setVisibility(View.GONE);
        ivCardScan.setVisibility(View.GONE);
        ivFlashToggle.setVisibility(View.GONE);
    }

    @Override
    public void setCameraScanView() {

        // Without permission a request is started instead. If it is granted,
        // onRequestPermissionsResult calls this method again.
        if (hasCameraPermission()) {
            // Both layouts are checked for null before use; if either is null, nothing in this
            // block runs.
            if(layCardScan!=null && layCameraScan!=null) {
                layCameraScan.setVisibility(View.VISIBLE);
                if(homeActivityPresenter.hasCamera())
                mScannerView.startCamera();
                Log.e(TAG, "setCameraScanView" );
                layCardScan.setVisibility(View.GONE);
                ivCameraScan.setVisibility(View.GONE);
                ivBackButton.setVisibility(View.GONE);
                layPowerSaver.setVisibility(View.GONE);
                ivCardScan.setVisibility(View.VISIBLE);
                ivFlashToggle.setVisibility(View.VISIBLE);
                ivManualScan.setVisibility(View.VISIBLE);
                // Saves the camera view as the chosen scan view in pref_scan_view, while
                // setCardScanView saves the card view.
                Prefs.putInt(getResources().getString(R.string.pref_scan_view), ScanViews.CAMERA.getId());
                if (Prefs.getBoolean(getResources().getString(R.string.pref_battery_saver), true))
                    homeActivityPresenter.bindBatterySaver();
                tvCardNum.setText("");
            }
        } else {
            // Ask for permision if not provided already's
            askForCameraPermissions();
        }
    }

    @Override
    public void setCardScanView() {
        Log.e(TAG, "setCardScanView: " );
        if(layCardScan!=null && layCameraScan!=null) {
            layCameraScan.setVisibility(View.GONE);
            stopCamera();
            ivBackButton.setVisibility(View.GONE);
            layCardScan.setVisibility(View.VISIBLE);
            ivCameraScan.setVisibility(View.VISIBLE);
            ivCardScan.setVisibility(View.GONE);
            ivFlashToggle.setVisibility(View.GONE);
            ivManualScan.setVisibility(View.VISIBLE);
            Prefs.putInt(getResources().getString(R.string.pref_scan_view), ScanViews.CARD.getId());
            homeActivityPresenter.unBindBatterySaver();
            etManualCardNum.setVisibility(View.GONE);
            etCardNum.setVisibility(View.VISIBLE);
            requestFocus(etCardNum);
        }
    }

    /**
     * shows the manual card entry view
     */
    @Override
    public void setManualScanView() {
        // Locks the drawer so the menu cannot open over manual entry; setAutoScanView unlocks it.
        // The verification field is cleared each time it is shown.
        isManual = true;
        ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.manual));
        ivBackButton.setVisibility(View.VISIBLE);
        ivManualScan.setVisibility(View.GONE);
        layManualScan.setVisibility(View.VISIBLE);
        ivCameraScan.setVisibility(View.GONE);
        ivCardScan.setVisibility(View.GONE);
        ivFlashToggle.setVisibility(View.GONE);
        drawerFragment.lockDrawer();
        stopCamera();
        if (Prefs.getBoolean(getResources().getString(R.string.pref_verif_code), false)) {
            etManualVerificationNum.setVisibility(View.VISIBLE);
            etManualVerificationNum.setText("");
        } else {
            etManualVerificationNum.setVisibility(View.GONE);
        }
        // Applies the keyboard type before the field is shown and focused, so the keyboard that
        // opens matches the preference.
        setKeyboardType();
        etCardNum.setVisibility(View.GONE);
        etManualCardNum.setVisibility(View.VISIBLE);
        etManualCardNum.setText("");
        tvCardNum.setVisibility(View.GONE);
        tvCardNum.setText("");
        requestFocus(etManualCardNum);
    }

    /**
     * switches back from the manual entry to the default scan view
     */
    @Override
    public void setAutoScanView() {
        // Clears the current fragment and selects drawer item 0, then lets
        // presenter.setDefaultLayout choose the scan view. The manual layout is hidden and the
        // keyboard dismissed.
        Log.e(TAG, "setAutoScanView: " );
        currentFragment = null;
        drawerFragment.setSelection(0);
        isManual = false;
        ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.landing_scanning));
        homeActivityPresenter.setDefaultLayout();
        ivBackButton.setVisibility(View.GONE);
        drawerFragment.unlockDrawer();
        layManualScan.setVisibility(View.GONE);
        Utility.hideKb(etManualCardNum);
        if (Prefs.getBoolean(getResources().getString(R.string.pref_battery_saver), true))
            homeActivityPresenter.bindBatterySaver();
    }

    public final boolean hasCameraPermission() {
        // Returns false as soon as any listed permission is not granted.
        for (String permission : permissionsCamera) {
            if (ContextCompat.checkSelfPermission(HomeActivity.this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public void askForCameraPermissions() {
        // The rationale dialog is shown when the system says one is needed; otherwise permission
        // is requested directly. Both paths end in onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showExplanation(getString(R.string.title_permission_required), getString(R.string.msg_additional_permission), permissionsCamera, REQUEST_CAMERA_PERMISSIONS);
        } else {
            ActivityCompat.requestPermissions(HomeActivity.this, permissionsCamera, REQUEST_CAMERA_PERMISSIONS);
        }
    }

    /**
     * shows the power saver overlay and stops the camera
     */
    @Override
    public void enablePowerSavingMode() {
        // Shows the power saver overlay; touching it leads through onTouch back to
        // setCameraScanView.
        layPowerSaver.setVisibility(View.VISIBLE);
        stopCamera();
        ivFlashToggle.setVisibility(View.GONE);
    }

    @Override
    public void toggleFlash() {
        // The icon shows the action the next tap performs: with the flash on it shows flash_on,
        // and with the flash off it shows flash_off. The torch itself changes only when a camera
        // exists, while the mode and analytics are updated either way.
        if (FLASH_MODE == FlashMode.FLASH_ON.getId()) {
            ivFlashToggle.setImageResource(R.drawable.flash_on);
            if(homeActivityPresenter.hasCamera())
                mScannerView.setFlash(false);
            FLASH_MODE = FlashMode.FLASH_OFF.getId();
            analyticsManager.logEvent(EventName.FLASH, Value.OFF);
        } else {
            ivFlashToggle.setImageResource(R.drawable.flash_off);
            if(homeActivityPresenter.hasCamera())
                mScannerView.setFlash(true);
            FLASH_MODE = FlashMode.FLASH_ON.getId();
            analyticsManager.logEvent(EventName.FLASH, Value.ON);
        }
    }



    @Override
    public void openHelpFragment() {
        // openFragment stops the camera as well; the listener lets the tour's skip button reach
        // onSkipButtonClicked.
        if(homeActivityPresenter.hasCamera())
            mScannerView.stopCamera();
        Fragment fragment = new AppTourFragment();
        ((AppTourFragment)fragment).setOnHelpSkipListener(this);
        openFragment(fragment);

    }

    /**
     * handles a read NFC tag and requests the card details for it
     */
    @Override
    public void gotNfcTag(final String cardNumber,String cardSerialNumber, int currentNfcSelection) {
         // Measures the time since onNewIntent set start.
         end = System.currentTimeMillis();
        EventLogManager.getInstance().addLog(12,"Inside gotNfcTag method");
         Log.d(TAG, "gotNfcTag: " + new Date());
        Log.d(TAG, "gotNfcTag: "+(end - start));
        // The UI work is posted to the main thread through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The card field is cleared and the card view shown before the request, so the
                // read number is shown in that view.
                clearCardNumberFromEditText();
                setCardScanView();
                if (cardNumber != null) {
                    EventLogManager.getInstance().addLog(12,"Card number "+cardNumber);
                    Utility.showLog("NFC Log", "full card num " + cardNumber);
                    // When pref_reverse_hex is true, the value returned by Utility.byteRevesed is
                    // sent as both the card number and the serial number; otherwise the original
                    // number and serial are sent.
                    if(Prefs.getBoolean(getResources().getString(R.string.pref_reverse_hex),false)) {
                        String resversed = Utility.byteRevesed(cardNumber);
                        proceedToCallGetCard(resversed, resversed);
                        Log.e(TAG, "byteRevesed: "+ Utility.byteRevesed(resversed) );
                    }
                    else {
                        proceedToCallGetCard(cardNumber, cardSerialNumber);
                    }
                    // Resets the invalid-reason state before the new result arrives.
                    InvalidReasons.resetEnum();
                    if (Utility.isConnectedToInternet(HomeActivity.this))
                        isScanProgress = true;
                    // tvCardNum is made visible here and filled later by setCardNumber.
                    tvCardNum.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * set the result of the serial number on card scan panel
     * set to {@param cardId}
     */
    @Override
    public void setCardNumber(final String cardId) {
        // Called with the card id to show it in the card scan panel.
        tvCardNum.setText(cardId);
        tvCardNum.setVisibility(View.VISIBLE);

    }

    /**
     * handle the exception from GetCard call
     * {@param cardId} is used to retry the call
     */
    @Override
    public void onErrorGetCard(final String cardId) {
        // Hides the dialog and clears the flag at once, so a new scan can start while the snackbar
        // is showing; Retry sends the same card id again with no serial number.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();

        isScanProgress = false;
        // show snackbar if exeception or retry the api call with previously sent params
        Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.exception_msg)).setAction(getResources().getString(R.string.retry), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                proceedToCallGetCard(cardId,null);
                if (Utility.isConnectedToInternet(HomeActivity.this))
                    isScanProgress = true;
            }
        });
    }

    @Override
    public void onErrorFindCards(final String cardId) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        isScanProgress = false;
        // show snackbar if exeception or retry the api call with previously sent params
        Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.exception_msg)).setAction(getResources().getString(R.string.retry), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                proceedToCallFindCards(cardId);
                if (Utility.isConnectedToInternet(HomeActivity.this))
                    isScanProgress = true;
            }
        });
    }

    @Override
    public void onErrorVerifyCode(final String verificationText, final String cardId) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();

        isScanProgress = false;
        // show snackbar if exeception or retry the api call with previously sent params
        Utility.showSnackBar(findViewById(android.R.id.content), "Something went wrong.").setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                proceedToCallVerifyCode(verificationText, cardId);
                isScanProgress = true;
            }
        });
    }


    @Override
    public void onWrongVerificationCode() {
        // The verification text turns red and setError marks the hint until new text is typed; the
        // flag is cleared at once so the code can be entered again.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        isScanProgress = false;
        etManualVerificationNum.setTextColor(getResources().getColor(R.color.invalid_font_color));
        setError(etManualVerificationNum);
    }

    /**
     * set result of the invalid card on card scan panel
     */
    @Override
    public void onWrongCard(final String message) {
        // Clears the entry fields for the current mode, then shows an invalid-card result with the
        // server message under the "FailedMessage" key.
        clearCardNumberFromEditText();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        if (isManual) {
            etManualVerificationNum.setText("");
            etManualCardNum.setText("");
        } else {

            clearCardNumberFromEditText();
        }

        final Bundle bundle = new Bundle();
        bundle.putBoolean("card_valid", false);
        bundle.putBoolean("isVerificationFailed", false);
        bundle.putString("FailedMessage", message);
        resultView.setData(bundle, null, false);
        Log.e(TAG, "onActivityResult: result 2" );
        // Clearing the flag two seconds later keeps camera scans from starting while the invalid
        // result is shown.
        new Handler().postDelayed(() -> isScanProgress = false,2000);

    }

    /**
     * when find subscription call fails this callback returns
     {@param cardId} to retry the find subscription call with the same id
     *
     */
    @Override
    public void onFindSubscriptionError(final String cardId) {

        // Retry calls the presenter directly, so unlike the other retries it does not show the
        // progress dialog or bind the battery saver.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();

        isScanProgress = false;
        // show snackbar if exeception or retry the api call with previously sent params
        Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.exception_msg)).setAction(getResources().getString(R.string.retry), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                homeActivityPresenter.callFindSubscription(cardId);
                isScanProgress = true;
            }
        });
    }


    /**
     * @param scanQRListener attaches the broadcast receiver for SDK scans
     */
    @Override
    public void startHandlingSDKScans(IScanQRListener scanQRListener) {
        // Hands the listener to attachScanReceiver so that SDK scan results reach onScanReceived.
        attachScanReceiver(scanQRListener);
        Log.e(TAG, "startHandlingSDKScans: " );
    }

    /**
     * @param scanQRListener receives the text of the card fields when enter is pressed
     */
    @Override
    public void startHandlingClipboardScans(final IScanQRListener scanQRListener) {

        // Enter on key-down is always consumed, and the text is passed on only when
        // HomeActivityPresenter.isValid accepts it. All other keys return false and get normal
        // handling.
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    EditText mEdit = (EditText) v;
                    if (HomeActivityPresenter.isValid(mEdit.getText())) {
                        scanQRListener.onScanReceived(mEdit.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        };
        // The same listener is set on both card fields, so either field can feed onScanReceived.
        etCardNum.setOnKeyListener(onKeyListener);
        etManualCardNum.setOnKeyListener(onKeyListener);
    }


    @Override
    public void onScanReceived(String scanString) {
        Log.e(TAG, "onScanReceived: " );
        // Scans are dropped while ScannerConfig.isScannerAllowed is false, which
        // proceedToCallFindCards and proceedToCallVerifyCode set.
        if (!ScannerConfig.isScannerAllowed) return;
        // Length decides the call: "123456" (six characters) searches for cards, while "1234567"
        // asks for that card directly.
        if (scanString.length() <= 6) {
            proceedToCallFindCards(scanString);
        } else {
            proceedToCallGetCard(scanString,null);
        }

        // In manual mode the scanned text is shown in the manual field; otherwise that field is
        // cleared.
        if (isManual)
            etManualCardNum.setText(scanString);
        else
            etManualCardNum.setText("");
    }

    /**
     * @param cardDetails list of multiple subscription .*/
    @Override
    public void onFindSubscriptionResponse(final Bundle cardDetails, final ArrayList<SubscriptionData> parentList) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        if (isManual) {
            etManualVerificationNum.setText("");
            etManualCardNum.setText("");
        } else {
            clearCardNumberFromEditText();
        }

        // Keeps only the valid subscriptions. For example, three subscriptions that are all
        // invalid leave tempList empty.
        ArrayList<SubscriptionData> tempList = new ArrayList<>();
        for (SubscriptionData data : parentList) {
            if (data.isValid())
                tempList.add(data);
        }

        // When none are valid, the result panel is filled by the devaluation callbacks; otherwise
        // the full list, including invalid entries, is shown at once.
        if (tempList.isEmpty()) { // overview invalid. flow continues with devaluation of subscription.
            makeDevaluateCall(cardDetails, parentList);

        } else {
            resultView.setData(cardDetails, parentList, false);
            Log.e(TAG, "onActivityResult: result 3" );
        }

        // Two seconds pass before the next camera scan is accepted, the same as in onWrongCard.
        new Handler().postDelayed(() -> isScanProgress = false,2000);
    }

    /**
     * Builds and sends a devaluation request for the card number stored under "card_number" in
     * cardDetails, with a markdown count of 1. The callbacks fill the result panel with the
     * original subscription list.
     */
    public final void makeDevaluateCall(Bundle cardDetails, ArrayList<SubscriptionData> parentList) {
        new DevaluateSubscriptionsCallManager.DevaluateSubscriptionsCallBuilder()
                .prepareContext()
                .setCardNumber(cardDetails.getString("card_number"))
                .setMarkdowns(1)
                .prepareCriteria()
                .getRequest()
                .build()
                .request(new DevaluateSubscriptionsCallManager.DevaluationListener() {
            @Override
            public void devaluationSuccessListener(ArrayList<SubscriptionData> devaluedList, PersonCard personCard) {
                lnCardScanText.setVisibility(View.GONE);
                // Setting "validity" to true makes the panel show the card as valid after
                // devaluation; this overload also hides the scan prompt text.
                cardDetails.putBoolean("validity", true);
                resultView.setData(cardDetails, parentList,true);
            }

            @Override
            public void devaluationSuccessListener(Subscription mainSubscription, ArrayList<SubscriptionData> devaluedList, PersonCard personCard, DevaluateSubResultData devaluateSubResultData) {
                cardDetails.putBoolean("validity", true);
                // This overload passes the devaluation data so the panel can show it together with
                // the list.
                resultView.setData(cardDetails, parentList,true,devaluateSubResultData);
            }

            @Override
            public void devaluationFailureListener(String message, boolean isNetworkException) {
                // A network failure shows only a snackbar; any other failure shows the original
                // list as not valid.
                if (isNetworkException)
                    Utility.showSnackBar(findViewById(android.R.id.content), message);
                else {
                    resultView.setData(cardDetails, parentList,false);
                }

            }
        });
    }

    @Override
    public void onFindAllCardResponse(Bundle bundle) {

        // Opens the card selection list with the presenter's bundle; picking an entry arrives in
        // onCustomerSelected.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        Fragment fragment = new MultipleCardsFragment();
        fragment.setArguments(bundle);
        openFragment(fragment);
    }

    @Override
    public void noSubscriptionFound(final boolean isInvalidReader) {
        // Shows a no-subscription result; "isInvalidReader" passes on the presenter's reason and
        // "hasSubscription" is set to true for the panel.
        clearCardNumberFromEditText();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        if (isManual) {
            etManualVerificationNum.setText("");
            etManualCardNum.setText("");
        } else {
            clearCardNumberFromEditText();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("card_valid", false);
        bundle.putBoolean("isVerificationFailed", false);
        bundle.putBoolean("hasSubscription", true);
        bundle.putBoolean("isInvalidReader", isInvalidReader);
        resultView.setData(bundle, null, false);
        // Same two-second block on camera scans as the other result callbacks.
        new Handler().postDelayed(() -> isScanProgress = false,2000);
    }

    /**
     * @param newConfig configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // set up navigation drawer
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        // The drawer is set up again before super handles the configuration change.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void showNfcConfigError() {
       // Both NFC configuration errors are logged through EventLogManager and shown as a snackbar.
       EventLogManager.getInstance().addLog(12,"showNfcConfigError");
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.nfc_config_error));
    }

    @Override
    public void showNfcConfigUpdateError() {
        EventLogManager.getInstance().addLog(12,"showNfcConfigUpdateError");
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.nfc_config_update_error));
    }

    @Override
    public void onSettingChanged(boolean relogin) {
        // Only stores the value; the relogin happens later, in onBackPressed.
        needRelogin = relogin;
    }

    @Override
    public void onAppTracingClicked() {
        // Refreshes the warning icon after the tracing setting changes.
        setAppTracingWarning();
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(final View v) {
        // Each mode icon switches the view and hides the result panel. The back button pops
        // MultipleCardsFragment through super.onBackPressed, which skips the checks in this
        // class's override; in every other case it returns to the automatic scan view.
        switch (v.getId()) {
            case R.id.ivCameraScan:
                setCameraScanView();
                sdResultContainer.setVisibility(View.GONE);
                break;
            case R.id.ivCardScan:
                setCardScanView();
                sdResultContainer.setVisibility(View.GONE);
                break;
            case R.id.ivManualScan:
                setManualScanView();
                sdResultContainer.setVisibility(View.GONE);
                break;
            case R.id.ivBackButton:
                if (currentFragment instanceof MultipleCardsFragment) {
                    super.onBackPressed();
                } else
                    setAutoScanView();
                break;
            case R.id.ivFlashToggle:
                toggleFlash();
                break;
            case R.id.ivAppTracingWarning:
                // Goes through the same settings path as the drawer, including authentication.
                onDrawerItemSelected(3);
                break;
        }
    }

    /**
     * wake up the app from idle mode
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(final View v, final MotionEvent event) {
        // Only ACTION_UP on the power saver overlay restores the camera view; returning true
        // consumes every touch on the views that share this listener.
        if (event.getAction() == MotionEvent.ACTION_UP && (v.getId() == R.id.layPowerSaver)) {
            setCameraScanView();
        }
        return true;
    }



    /**
     * coloured screen effect after a card scan, green for valid and red for invalid.
     */
    public void highlightScreen(boolean isValid) {
        // Runs only when the camera layout is hidden and manual mode is off. For example, isValid
        // false tints the layer with colorInvalidTrans and fades it from alpha 1 to 0 over 2000
        // ms; fillAfter keeps it transparent afterwards, although the view stays VISIBLE.
        if (layCameraScan.getVisibility() != View.VISIBLE && !isManual) {
            final int colorRes = isValid ? R.color.colorValidTrans : R.color.colorInvalidTrans;
            layerHighlight.setBackgroundColor(getResources().getColor(colorRes));
            layerHighlight.setVisibility(View.VISIBLE);
            Animation animationAlpha = new AlphaAnimation(1f, 0f);
            animationAlpha.setFillAfter(true);
            animationAlpha.setDuration(2000);
            layerHighlight.startAnimation(animationAlpha);
        }
    }

    public void retainFocus() {
        // In manual mode only etCardNum loses focus; otherwise focus moves from the manual field
        // to etCardNum.
        if (isManual) {
            etCardNum.clearFocus();
        } else {
            etManualCardNum.clearFocus();
            requestFocus(etCardNum);
            etCardNum.setFocusableInTouchMode(true);
        }
    }

    /**
     * edit text Manual card entry
     ..Handle the Manual card entery event
     */
    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Reacts to an Enter key event or to the IME Done action; the card fields and the
        // verification field each have their own case.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
            switch (v.getId()) {
                case R.id.etCardNum:
                case R.id.etManualCardNum:
                    if (v.length() > 0) {
                        String cardId = v.getText().toString();
                        // With a verification field showing, Enter on the card number moves focus
                        // to that field instead of sending a request.
                        if (isManual && etManualVerificationNum.getVisibility() == View.VISIBLE) {
                            requestFocus(etManualVerificationNum);
                        } else {
                            if(!isManual) {
                                tvCardNum.setVisibility(View.VISIBLE);
                                tvCardNum.setText(cardId);
                            }
                            // The same length rule as onScanReceived: six characters or fewer
                            // search for cards, longer numbers ask for the card.
                            if (cardId.length() <= 6) {
                                proceedToCallFindCards(cardId);

                            } else {
                                proceedToCallGetCard(cardId,null);
                            }
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            // The card scan field keeps the number it just sent, while the manual
                            // field is cleared for the next entry.
                            if(v.getId()==R.id.etCardNum){
                                v.setText(cardId);
                            }
                            else
                            v.setText("");
                        }
                    } else {
                        // An empty field is marked as an error only in manual mode; in card mode
                        // an empty Enter does nothing.
                        if (isManual)
                            setError(v);
                    }
                    break;
                case R.id.etManualVerificationNum:
                    if (v.length() > 0) {
                        String cardNum = etManualCardNum.getText().toString();
                        // The code is sent only when online, together with the manual card number;
                        // offline, a snackbar is shown and the keyboard is still hidden.
                        if(Utility.isConnectedToInternet(this)){
                            proceedToCallVerifyCode(v.getText().toString(),cardNum);
                        }else{
                            Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.no_internet));
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    } else {
                        setError(v);
                    }
                    break;
                default:
                    break;
            }
        }
        // Returns false so the system's default editor action handling still runs.
        return false;
    }

    public final void showLogoutDialog() {
        // Used when back is pressed on the scan screen; unlike the drawer logout it logs no
        // analytics and does nothing on cancel.
        Dialog dialog = new LogoutDialog(this, new LogoutDialog.LogoutDialogListener() {
            @Override
            public void onOkButtonPressed() {
                if(homeActivityPresenter.hasCamera())
                    mScannerView.stopCamera();
                HomeActivity.this.finish();
            }

            @Override
            public void onCancelButtonPressed() {

            }
        });
        dialog.show();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // On the scan screen any interaction binds the battery saver again, when the preference
        // allows it; while a fragment is open it is unbound.
        if(getSupportFragmentManager().getBackStackEntryCount()==0) {
            if (Prefs.getBoolean(getResources().getString(R.string.pref_battery_saver), true))
                homeActivityPresenter.bindBatterySaver();
        }
        else
            homeActivityPresenter.unBindBatterySaver();

    }

    @Override
    public void onBackPressed() {
        // Back first closes the drawer, then the result panel, then handles a pending relogin,
        // then leaves manual mode; on the bare scan screen it offers logout, and otherwise it pops
        // a fragment.
        lnCardScanText.setVisibility(View.VISIBLE);
        if (drawerFragment.isDrawerOpen())
            drawerFragment.closeDrawer();
        else if (sdResultContainer.getVisibility() == View.VISIBLE) {
            sdResultContainer.setVisibility(View.GONE);
        } else if (needRelogin) {
            Intent i = new Intent(this, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            needRelogin = false;
        } else {
            // MultipleCardsFragment can be open while isManual is true; in that case back pops the
            // fragment rather than leaving manual mode.
            if(isManual && !(currentFragment instanceof MultipleCardsFragment)){
                setAutoScanView();
                return;
            }
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                showLogoutDialog();
                return;
            }
            // With one entry left, popping it shows the scan screen, so the scan view is restored
            // before super pops it.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                setAutoScanView();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCustomerSelected(final String cardId, final String configId, String passNr, final String posRestriction) {
        // Closes the card selection list and asks for the chosen card by passNr, with no serial
        // number.
        getSupportFragmentManager().popBackStack();
        proceedToCallGetCard(passNr,null);
    }

    @Override
    public void onFragmentClosed() {
        // Clearing currentFragment lets the drawer reopen that screen later.
        currentFragment = null;
    }

    /**
     * @param view        view to rotate
     * @param fromDegrees rotation from particular degree
     * @param toDegrees   rotation to particular degree
     */
    public void rotateView(View view, float fromDegrees, float toDegrees) {
        // Rotates about the view's centre over 250 ms, and fillAfter keeps the final angle; it is
        // used for the 0 and 180 degree turns of the result drawer handle.
        Animation anim = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true);
        anim.setDuration(250);
        view.startAnimation(anim);
    }

    /**
     * clear card field
     */
    public void clearCardNumberFromEditText() {
        // Posting to the UI thread lets callers clear the field from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                etCardNum.setText("");
            }
        });
    }

    /**
     * stops the camera and resets the flash state
     */
    public final void stopCamera() {
        // The flash icon and mode are reset even without a camera, so the UI always shows the
        // flash as off afterwards.
        if(homeActivityPresenter.hasCamera())
            mScannerView.stopCamera();
        ivFlashToggle.setImageResource(R.drawable.flash_on);
        FLASH_MODE = FlashMode.FLASH_OFF.getId();
    }

    /**
     * delegate callback for {@link com.renvanor.smd.fragment.AppTourFragment.OnHelpSkipListener}
     */
    @Override
    public void onSkipButtonClicked() {
        // Leaving the tour clears the whole back stack and returns to scan item 0.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.landing_scanning));
        setAutoScanView();
        previousSelection = 0;
        currentFragment = null;
    }

    /**
     * @param editText Bring keyboard to focus
     */
    public final void showKb(View editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as an implicit request, not a forced one.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * @param editText Request focus to edit text
     */
    public final void requestFocus(final View editText) {
        // Posting to the view runs the request after pending layout and visibility changes, so
        // focus lands on a view that is already showing. The keyboard is opened only for the
        // manual card field.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                if (editText.getId() == R.id.etManualCardNum) {
                    showKb(editText);
                }
            }
        });
    }

    /**
     * helper function to toggle the drawer.
     */
    public void toggleDrawer() {
        // Opens or closes the result sliding drawer depending on its current state.
        if (sdResultContainer.isOpened())
            sdResultContainer.close();
        else
            sdResultContainer.open();
    }

    /**
     * Handles the result of the camera permission request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // When granted, the presenter records that a camera is available and the camera view is
        // shown; when refused, the screen falls back to card scanning without camera icons.
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            if (allPermissionGranted(grantResults)) {
                homeActivityPresenter.setHasCamera(true);
                setCameraScanView();
            } else {
                homeActivityPresenter.setHasCamera(false);
                disableCameraView();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Check all permissions asked by Application
     * @param grantResults
     */
    public final boolean allPermissionGranted(int[] grantResults) {
        // A null or empty result array counts as all granted; any single refusal returns false.
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows the explanation of Perission Asked
     * @param title Title Of dialog.
     * @param message Message of Dialog
     * @param permissions Accepted Permission list.
     * @param permissionRequestCode Result Code.
     */
    public final void showExplanation(String title, String message, final String[] permissions, final int permissionRequestCode) {

        // The positive button requests the permissions and marks the camera as available before
        // the answer arrives; onRequestPermissionsResult then corrects this if permission is
        // refused. The negative button falls back to card scanning.
        Utility.getConfirmation(this, title, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(HomeActivity.this, permissions, permissionRequestCode);
                homeActivityPresenter.setHasCamera(true);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                homeActivityPresenter.setHasCamera(false);
                disableCameraView();
            }
        });

    }

    @Override
    public void showUnknownCardError() {
        // Only shows a toast; no result panel is filled and isScanProgress is not touched.
        Utility.showToast(getResources().getString(R.string.unsupported_card));
    }

    @Override
    public void onAppTracingWarningClicked() {
        // Opens settings through the drawer path, which requires authentication.
        onDrawerItemSelected(3);

    }

    @Override
    public Activity getActivity() {
        // Returns this activity; onDrawerItemSelected uses it to look up the title view.
        return this;
    }
}
