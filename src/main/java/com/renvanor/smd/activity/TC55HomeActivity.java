/*
 * Runs the scanning home screen. It hosts a barcode camera view, a card-number field for a reader,
 * a manual entry mode with an optional verification code, a navigation drawer that swaps fragments
 * over the scanner, and a sliding result panel. Camera results (handleResult), NFC intents
 * (onNewIntent, then the presenter, then gotNfcTag) and typed or Enter-terminated input
 * (onEditorAction, key listeners, onScanReceived) all funnel into the proceedToCall methods. Those
 * methods show the progress dialog, bind the battery saver, set isScanProgress and ask
 * HomeActivityPresenter for data. The presenter answers through the HomeActivityView callbacks,
 * which hide the dialog, fill ResultPanelView and clear isScanProgress. The presenter must exist
 * before initViews runs, because view setup asks it whether a camera exists.
 */
package com.renvanor.smd.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvanor.smd.R;
import com.renvanor.smd.adapter.CustomerSelectionAdapter;
import com.renvanor.smd.barcode.Result;
import com.renvanor.smd.barcode.ZBarScannerView;
import com.renvanor.smd.fragment.AboutUsFragment;
import com.renvanor.smd.fragment.AppTourFragment;
import com.renvanor.smd.fragment.FragmentDrawer;
import com.renvanor.smd.fragment.HelpFragment;
import com.renvanor.smd.fragment.MultipleCardsFragment;
import com.renvanor.smd.fragment.SettingsFragment;
import com.renvanor.smd.fragment.TodaysVisitorFragment;
import com.renvanor.smd.listeners.IScanQRListener;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.FlashMode;
import com.renvanor.smd.utilities.enums.ScanViews;
import com.renvanor.smd.webservicecalls.response.entities.InvalidReasons;
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData;
import com.renvanor.smd.widget.CustomEditText;
import com.renvanor.smd.widget.CustomTextView;
import com.renvanor.smd.widget.LogoutDialog;
import com.renvanor.smd.widget.SettingAuthDialog;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

/**
 * Serves as the HomeActivityView the presenter drives. It also listens for the drawer, clicks,
 * touches, editor actions, customer selection and app-tour skip, and Hilt provides the generated
 * base class.
 */
@AndroidEntryPoint
public class TC55HomeActivity extends Hilt_TC55HomeActivity implements ZBarScannerView.ResultHandler, FragmentDrawer.FragmentDrawerListener,
        HomeActivityView, View.OnClickListener, View.OnTouchListener, SettingsFragment.SettingChangedListener,
        TextView.OnEditorActionListener, CustomerSelectionAdapter.CustomerSelectionListener, AppTourFragment.OnHelpSkipListener {

    /**
     * currentFragmentSelection takes the "reload_selection" extra and is set to 3 before a
     * restart. previousSelection is the last drawer position actually opened, so cancelling the
     * settings or logout dialog can put the drawer highlight back on it.
     */
    public int currentFragmentSelection = 0, previousSelection;
    public ZBarScannerView mScannerView;

    /**
     * Holds the id of a FlashMode value. It is reset to off whenever the camera is stopped or the
     * activity pauses, so the icon and the torch state line up again.
     */
    public int FLASH_MODE = FlashMode.FLASH_OFF.getId();

    // Views
    public ImageView ivCardScan, ivFlashToggle, ivCameraScan, ivManualScan, ivBackButton, ivHandle;
    public CustomEditText etManualCardNum,etManualVerificationNum, etCardNum;
    public CustomTextView tvCardNum;
    public RelativeLayout layCameraScan,layCardScan, layPowerSaver, layManualScan;
    public View layerHighlight;
    public ResultPanelView resultView;
    public SlidingDrawer sdResultContainer;
    public FragmentDrawer drawerFragment;
    public Toolbar mToolbar;
    /**
     * isManual is true while the manual-entry layout is shown and steers onEditorAction,
     * onBackPressed, highlightScreen and the result callbacks. needRelogin comes from the settings
     * fragment and makes the next back press go to LoginActivity.
     */
    public boolean isManual = false, needRelogin = false;

    /**
     * Holds the fragment last passed to openFragment, or null while the scanning screen is
     * showing. Drawer handling compares against it so selecting the entry already open does
     * nothing.
     */
    public Fragment currentFragment;
    public HomeActivityPresenter homeActivityPresenter;
    /**
     * Set when a request starts and cleared on error, or 2000 ms after a result. handleResult
     * drops camera results while it is set, and proceedToCallGetCard/FindCards drop null input
     * while it is set.
     */
    public boolean isScanProgress = false;

    //NFC
    public NfcAdapter mNfcAdapter;

    //progressBar
    public Dialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Created before initViews because initViews and checkReload call hasCamera on the
        // presenter.
        homeActivityPresenter = new HomeActivityPresenter(this,analyticsManager,firebasePerformance);

        initViews();
        // The dialog is created once. Each proceedToCall method shows it and each response or
        // error callback hides it if it is showing.
        if(progressDialog == null) {
            progressDialog = Utility.getInstance(this).initDialog();
        }

        //NFC
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // The panel receives the bundles built by the result callbacks and by onActivityResult.
        resultView = new ResultPanelView(this);
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        // Toolbar
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.landing_scanning));

        ViewGroup contentFrame = findViewById(R.id.container_body);

        // The scanner view exists only on devices with a camera. Every later use of mScannerView
        // is wrapped in the same hasCamera check, since the field stays null otherwise.
        if (homeActivityPresenter.hasCamera()) {
            mScannerView = new ZBarScannerView(this);
            mScannerView.setSquareViewFinder(true);
            mScannerView.setShouldScaleToFill(true);
            mScannerView.setLaserEnabled(false);
            contentFrame.addView(mScannerView);
        }

        // Navigation Drawer
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // Binds the drawer to the toolbar. onConfigurationChanged repeats this call so the toggle
        // matches the new configuration.
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setSelection(currentFragmentSelection);
        drawerFragment.setDrawerListener(this);

        sdResultContainer = findViewById(R.id.sdResultContainer);
        // Stays hidden until a result is shown, and each scan-mode switch or drawer opening hides
        // it again.
        sdResultContainer.setVisibility(View.GONE);

        // Views
        ivCardScan = findViewById(R.id.ivCardScan);
        ivCardScan.setOnClickListener(this);

        ivFlashToggle = findViewById(R.id.ivFlashToggle);
        ivFlashToggle.setOnClickListener(this);

        ivCameraScan = findViewById(R.id.ivCameraScan);
        ivCameraScan.setOnClickListener(this);

        ivManualScan = findViewById(R.id.ivManualScan);
        ivManualScan.setOnClickListener(this);

        ivBackButton = findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(this);

        ivHandle = findViewById(R.id.ivHandle);
        layerHighlight = findViewById(R.id.layerHighlight);

        layCardScan = findViewById(R.id.layCardScan);
        layManualScan = findViewById(R.id.layManualScan);
        layCameraScan = findViewById(R.id.layCameraScan);

        layPowerSaver = findViewById(R.id.layPowerSaver);
        // A touch on the power-saver overlay that ends in ACTION_UP restores the camera view.
        // vDummyEt gets the same listener, but onTouch only acts for layPowerSaver and consumes
        // every touch, so touches on vDummyEt do nothing.
        layPowerSaver.setOnTouchListener(this);
        findViewById(R.id.vDummyEt).setOnTouchListener(this);

        etManualCardNum = findViewById(R.id.etManualCardNum);
        etManualCardNum.setOnEditorActionListener(this);

        etManualVerificationNum = findViewById(R.id.etManualVerificationNum);
        etManualVerificationNum.setOnEditorActionListener(this);

        tvCardNum = findViewById(R.id.tvCardNum);

        etCardNum = findViewById(R.id.etCardNum);
        etCardNum.setOnEditorActionListener(this);

        // The handle turns 180 degrees when the result drawer opens and back to 0 when it closes.
        sdResultContainer.setOnDrawerOpenListener(() -> rotateView(ivHandle, 0, 180));
        sdResultContainer.setOnDrawerCloseListener(() -> rotateView(ivHandle, 180, 0));

        // Set UserInfo in Menu
        setUserInfoInMenu();
        // Runs last, after the drawer and all fields are bound, because it may open the settings
        // fragment and use the scanner view.
        checkReload();
    }

    /**
     * The static user name and email are replaced only when the intent carries a non-empty value.
     * With no such extra, the values already held in Utility stay in use.
     */
    public final void setUserInfoInMenu() {
        Intent intent = getIntent();
        if (intent.hasExtra("userName") && intent.getStringExtra("userName") != null && intent.getStringExtra("userName").length() > 0)
            Utility.USER_NAME_VALUE = intent.getStringExtra("userName");
        if (intent.hasExtra("userEmail") && intent.getStringExtra("userEmail") != null && intent.getStringExtra("userEmail").length() > 0)
            Utility.USER_EMAIL_VALUE = intent.getStringExtra("userEmail");

        drawerFragment.setProfileName(Utility.USER_NAME_VALUE);
        // The reader name is shown only while pref_select_reader is true, which is also its
        // default. Otherwise the drawer gets an empty string.
        if (Prefs.getBoolean(getResources().getString(R.string.pref_select_reader), true))
            drawerFragment.setReaderName(Utility.LOGIN_REDER_VALUE);
        else
            drawerFragment.setReaderName("");
        drawerFragment.setLoginTime(Utility.LOGIN_TIME_VALUE);
        // The picture URL may be absent. The name is passed along with it to setProfilePic.
        drawerFragment.setProfilePic(intent.getStringExtra("userPictureUrl"), Utility.USER_NAME_VALUE);
    }

    // Check if opening from settings
    public final void checkReload() {
        // The extra is put there by onActivityResult before the activity restarts itself. Its
        // presence alone opens settings and highlights drawer item 2. The value only goes into
        // currentFragmentSelection.
        if (getIntent().hasExtra("reload_selection")) {
            currentFragmentSelection = getIntent().getIntExtra("reload_selection", 0);
            openFragment(SettingsFragment.newInstance());
            drawerFragment.setSelection(2);
            // Attaches the result handler here as well, so camera results still have a handler
            // while the reopened settings fragment is on the back stack.
            if (homeActivityPresenter.hasCamera()) {
                mScannerView.setResultHandler(this);
            }
        }
    }


    /**
     * Affects only the manual card field. With pref_keyboard false (the default) it gets a numeric
     * keypad, and with true a text keyboard.
     */
    public final void setKeyboardType() {
        if (!Prefs.getBoolean(getResources().getString(R.string.pref_keyboard), false)) {
            etManualCardNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            etManualCardNum.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Returns silently when offline, before any dialog or flag is touched, so a caller that sets
     * isScanProgress itself must check connectivity the same way.
     */
    public final void proceedToCallGetCard(String card, String serialNumber) {
        /*Check if internet is not availbale*/
        if (!Utility.isConnectedToInternet(this))
            return;
         /*Check if card serial number is available or call from manual then proceed*/
        if (card == null && isScanProgress)
            return;
        // Order matters: the dialog and battery saver come first, the busy flag is set, and only
        // then is the request issued. The presenter's callbacks (onFindSubscriptionResponse,
        // onWrongCard, noSubscriptionFound, onErrorGetCard) undo the dialog and the flag.
        progressDialog.show();
        homeActivityPresenter.bindBatterySaver();
        isScanProgress = true;
        homeActivityPresenter.callGetCard(card, serialNumber);

    }

    /**
     * Checks no connectivity here. The editor path checks it before calling, and the result or
     * failure comes back through onWrongVerificationCode or onErrorVerifyCode.
     */
    public final void proceedToCallVerifyCode(String verificationCode, String cardNum) {
        /*Proceed only if a verification code is given*/
        if (verificationCode == null)
            return;
        progressDialog.show();
        homeActivityPresenter.bindBatterySaver();
        isScanProgress = true;
        homeActivityPresenter.callVerifyCode(verificationCode, cardNum);
    }

    /**
     * Used for entries of six characters or fewer. A successful lookup opens MultipleCardsFragment
     * through onFindAllCardResponse, and a failure comes back through onErrorFindCards.
     */
    public final void proceedToCallFindCards(String cardNumber) {
        /*Check if internet is not availbale*/
        if (!Utility.isConnectedToInternet(this))
            return;
         /*Check if card serial number is available or call from manual then proceed*/
        if (cardNumber == null && isScanProgress)
            return;
        progressDialog.show();
        homeActivityPresenter.bindBatterySaver();
        isScanProgress = true;
        homeActivityPresenter.callFindAllCards(cardNumber);
    }

    /**
     * Paints the hint in the invalid colour. The watcher restores the separator hint colour and
     * primary text colour once the field holds text.
     */
    public final void setError(final TextView view) {
        view.setHintTextColor(getResources().getColor(R.color.invalid_font_color));
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Colours change back only when text is present. Deleting back to empty leaves the
                // normal colours in place.
                if (s.length() > 0) {
                    view.setHintTextColor(getResources().getColor(R.color.separator));
                    view.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        EventLogManager.getInstance().addLog(4, getClass().getSimpleName()); //onStart.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLogManager.getInstance().addLog(5, getClass().getSimpleName());//onDestroy.
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty back stack means the scanning screen is visible. In that case the handler is
        // reattached and either the manual layout is restored or the presenter picks the layout.
        // With a fragment showing, the camera is left off.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (homeActivityPresenter.hasCamera()) {
                mScannerView.setResultHandler(this);
            }
            if (isManual) {
                setManualScanView();
            } else {
                homeActivityPresenter.resumeHomeActivityView();
            }
        }

        // Starts the presenter's scan handling whether or not a fragment is showing.
        homeActivityPresenter.startScanHandler();

        // NFC
        if (mNfcAdapter != null) {
            // Foreground dispatch is set up only on devices with an NFC adapter and is stopped in
            // onPause under the same check.
            Utility.setupForegroundDispatch(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera stops on pause, which turns the torch off, so the icon and FLASH_MODE are
        // reset to match. The flash_on icon marks the off state, as in toggleFlash.
        ivFlashToggle.setImageResource(R.drawable.flash_on);
        FLASH_MODE = FlashMode.FLASH_OFF.getId();
        homeActivityPresenter.unBindBatterySaver();

        // NFC
        if (mNfcAdapter != null) {
            Utility.stopForegroundDispatch(this);
        }

        if (homeActivityPresenter.hasCamera()) {
            mScannerView.stopCamera();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 12 returns subscription data under "parent_array" plus extras for the result
        // panel; only this caller passes true as setData's third argument. Focus returns to
        // etCardNum after 10 ms so the next reader input lands there.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            ArrayList<SubscriptionData> subscriptionDataList = (ArrayList<SubscriptionData>) data.getSerializableExtra("parent_array");
            resultView.setData(data.getExtras(), subscriptionDataList, true);

            new Handler().postDelayed(() -> requestFocus(etCardNum), 10);
        } else if ((requestCode == 13 || requestCode == 16) && resultCode == RESULT_OK) {
            // Requests 13 and 16 restart this activity with the same intent plus reload_selection
            // 3, without animation. checkReload then reopens settings in the new instance.
            Intent intent = getIntent();
            intent.putExtra("reload_selection", 3);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            currentFragmentSelection = 3;
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        /*Check if any fragment is opened, do not recive scan in that case*/
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            return;
        }
        // Stores the tag intent as the current one so later getIntent calls see it. The presenter
        // then reads the NFC data and reports back through gotNfcTag or its error methods.
        setIntent(intent);
        homeActivityPresenter.processIntent(intent);//NFC
    }

    @Override
    public void handleResult(Result rawResult) {
        final String result = rawResult.getContents();

        // Handling waits 500 ms. The camera preview is resumed first, so scanning continues even
        // when this result is then dropped as null or arriving while busy.
        new Handler().postDelayed(() -> {
            if (homeActivityPresenter.hasCamera()) {
                mScannerView.resumeCameraPreview(TC55HomeActivity.this);
            }
            if (result == null || isScanProgress)
                return;
            homeActivityPresenter.bindBatterySaver();
            // Sets the flag only when online, because proceedToCallGetCard returns at once when
            // offline and no callback would clear it.
            if (Utility.isConnectedToInternet(TC55HomeActivity.this))
                isScanProgress = true;
            // isScanProgress may already be true here, but the result is non-null, so the guard in
            // proceedToCallGetCard still lets it through; that guard only blocks a null card.
            proceedToCallGetCard(result, null);
        }, 500);

    }

    @Override
    public void onDrawerItemSelected(final int position) {
        // Drawer positions: 0 scanning, 1 today's visitors, 2 settings behind an authentication
        // dialog, 3 about, 4 app tour, 5 help, 6 logout. Each fragment case is skipped when that
        // fragment type is already current, and previousSelection changes only when a switch
        // actually happens.
        switch (position) {
            case 0:
                // Clears every fragment from the back stack before restoring the auto scan view,
                // so back does not return to an old screen.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0)
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.landing_scanning));
                setAutoScanView();
                previousSelection = position;
                currentFragment = null;
                break;
            case 1:
                if (!(currentFragment instanceof TodaysVisitorFragment)) {
                    Fragment visitorFrag = TodaysVisitorFragment.newInstance();
                    openFragment(visitorFrag);
                    previousSelection = position;
                }
                break;
            case 2:
                if (!(currentFragment instanceof SettingsFragment)) {
                    // Settings opens only after authentication succeeds. Cancelling puts the
                    // drawer highlight back on the previous entry.
                    new SettingAuthDialog(this, new SettingAuthDialog.SettingAuthListener() {
                        @Override
                        public void onAuthenticationSuccess() {
                            Fragment settingsFrag = SettingsFragment.newInstance();
                            openFragment(settingsFrag);
                            previousSelection = position;
                        }

                        @Override
                        public void onCancelButtonPressed() {
                            drawerFragment.setSelection(previousSelection);
                        }
                    }).show();
                }
                break;
            case 3:
                if (!(currentFragment instanceof AboutUsFragment)) {
                    openFragment(new AboutUsFragment());
                    previousSelection = position;
                }
                break;
            case 4:
                if (!(currentFragment instanceof AppTourFragment)) {
                    AppTourFragment fragment = new AppTourFragment();
                    fragment.setOnHelpSkipListener(this);
                    openFragment(fragment);
                    previousSelection = position;
                    ((TextView) this.getActivity().findViewById(R.id.title)).setText(getString(R.string.app_tour));
                }
                break;
            case 5:
                if (!(currentFragment instanceof HelpFragment)) {
                    openFragment(new HelpFragment());
                    previousSelection = position;
                }
                break;
            case 6:
                // Confirming stops the camera when there is one and finishes the activity.
                // Cancelling restores the drawer highlight.
                new LogoutDialog(this, new LogoutDialog.LogoutDialogListener() {
                    @Override
                    public void onOkButtonPressed() {
                        if (homeActivityPresenter.hasCamera()) {
                            mScannerView.stopCamera();
                        }
                        finish();
                        previousSelection = position;
                    }

                    @Override
                    public void onCancelButtonPressed() {
                        drawerFragment.setSelection(previousSelection);
                    }
                }).show();
                break;
        }

    }

    @Override
    public void onDrawerClosedListener() {
        // Refocuses the card field only when the scanning screen was the last selection, so reader
        // input goes there again after the drawer closes.
        if (previousSelection == 0) {
            ((DrawerLayout) findViewById(R.id.drawer_layout)).clearFocus();
            requestFocus(etCardNum);
        }
    }

    @Override
    public void onDrawerOpenListener() {
        // Hides the result panel so it does not sit under the opened drawer.
        if (sdResultContainer.getVisibility() == View.VISIBLE) {
            sdResultContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the given fragment into frag_container_body and adds it to the back stack under its
     * toString, so back returns to scanning. All scan controls are hidden and the camera is
     * stopped. The controls come back through setAutoScanView when the stack is emptied.
     */
    public final void openFragment(Fragment fragment) {
        // The battery saver is released while a fragment is showing. onUserInteraction does the
        // same on every touch while the back stack is non-empty.
        homeActivityPresenter.unBindBatterySaver();
        currentFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frag_container_body, fragment);
        transaction.addToBackStack(fragment.toString());
        transaction.commit();

        ivFlashToggle.setVisibility(View.GONE);
        ivCardScan.setVisibility(View.GONE);
        ivCameraScan.setVisibility(View.GONE);
        ivManualScan.setVisibility(View.GONE);
        ivBackButton.setVisibility(View.GONE);
        sdResultContainer.setVisibility(View.GONE);

        layCardScan.setVisibility(View.GONE);
        stopCamera();

        tvCardNum.setVisibility(View.GONE);
        tvCardNum.setText("");
    }

    @Override
    public void disableCameraView() {
        // Shows the card-reader layout and then hides the camera, card and flash buttons, leaving
        // no way to switch into camera mode.
        setCardScanView();
        ivCameraScan.setVisibility(View.GONE);
        ivCardScan.setVisibility(View.GONE);
        ivFlashToggle.setVisibility(View.GONE);
    }

    @Override
    public void setCameraScanView() {
        // Does nothing if the layouts are not bound yet, since they are assigned in initViews.
        if (layCardScan == null || layCameraScan == null) {
            return;
        }
        layCameraScan.setVisibility(View.VISIBLE);

        if (homeActivityPresenter.hasCamera()) {
            mScannerView.startCamera();
        }

        layCardScan.setVisibility(View.GONE);
        ivCameraScan.setVisibility(View.GONE);
        ivBackButton.setVisibility(View.GONE);
        layPowerSaver.setVisibility(View.GONE);

        ivCardScan.setVisibility(View.VISIBLE);
        ivFlashToggle.setVisibility(View.VISIBLE);
        ivManualScan.setVisibility(View.VISIBLE);
        // Stores the CAMERA id under pref_scan_view. setCardScanView stores the CARD id under the
        // same key.
        Prefs.putInt(getResources().getString(R.string.pref_scan_view), ScanViews.CAMERA.getId());

        // The battery saver is bound in camera mode and unbound in card mode.
        homeActivityPresenter.bindBatterySaver();
        tvCardNum.setText("");
    }

    @Override
    public void setCardScanView() {
        if (layCardScan == null || layCameraScan == null) {
            return;
        }
        layCameraScan.setVisibility(View.GONE);
        stopCamera();
        ivBackButton.setVisibility(View.GONE);
        layCardScan.setVisibility(View.VISIBLE);
        ivCameraScan.setVisibility(View.VISIBLE);
        ivCardScan.setVisibility(View.GONE);
        ivFlashToggle.setVisibility(View.GONE);
        ivManualScan.setVisibility(View.VISIBLE);
        // Records card mode as the chosen scan view.
        Prefs.putInt(getResources().getString(R.string.pref_scan_view), ScanViews.CARD.getId());

        homeActivityPresenter.unBindBatterySaver();

        etManualCardNum.setVisibility(View.GONE);
        etCardNum.setVisibility(View.VISIBLE);
        // Focus moves to etCardNum so input from a card reader is received without a tap.
        requestFocus(etCardNum);
    }

    @Override
    public void setManualScanView() {
        // Set first so onEditorAction, highlightScreen, onBackPressed and the result callbacks
        // take their manual branches. The drawer is locked, so leaving goes through the back
        // button or back key, and setAutoScanView unlocks it.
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
        // The verification field is shown and emptied only when pref_verif_code is true. Enter in
        // the card field then moves focus to it instead of sending the request.
        if(Prefs.getBoolean(getResources().getString(R.string.pref_verif_code), false)) {
            etManualVerificationNum.setVisibility(View.VISIBLE);
            etManualVerificationNum.setText("");
        }else{
            etManualVerificationNum.setVisibility(View.GONE);
        }
        setKeyboardType();

        etCardNum.setVisibility(View.GONE);
        etManualCardNum.setVisibility(View.VISIBLE);
        etManualCardNum.setText("");

        tvCardNum.setVisibility(View.GONE);
        tvCardNum.setText("");
        // requestFocus also opens the soft keyboard for this field.
        requestFocus(etManualCardNum);
    }

    @Override
    public void setAutoScanView() {
        // Returns to the scanning state: no current fragment, drawer highlight on 0, and the
        // layout chosen by setDefaultLayout. The keyboard opened by manual mode is hidden.
        currentFragment = null;
        drawerFragment.setSelection(0);
        isManual = false;
        ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.landing_scanning));
        homeActivityPresenter.setDefaultLayout();
        ivBackButton.setVisibility(View.GONE);
        drawerFragment.unlockDrawer();
        layManualScan.setVisibility(View.GONE);
        Utility.hideKb(etManualCardNum);
        homeActivityPresenter.bindBatterySaver();
    }

    @Override
    public void enablePowerSavingMode() {
        // Covers the screen with the overlay and stops the camera. A tap on the overlay goes
        // through onTouch to setCameraScanView, which hides it and starts the camera again.
        layPowerSaver.setVisibility(View.VISIBLE);
        stopCamera();
        ivFlashToggle.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true for every event, so touches on both registered views are consumed whether
        // or not they end in ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP && v.getId() == R.id.layPowerSaver)
            setCameraScanView();
        return true;
    }

    @Override
    public void toggleFlash() {
        // Flips between the two FlashMode ids. The torch is switched only when a scanner view
        // exists, but the icon and state change regardless.
        if (FLASH_MODE == FlashMode.FLASH_ON.getId()) {
            ivFlashToggle.setImageResource(R.drawable.flash_on);
            if (homeActivityPresenter.hasCamera()) {
                mScannerView.setFlash(false);
            }
            FLASH_MODE = FlashMode.FLASH_OFF.getId();
        } else {
            ivFlashToggle.setImageResource(R.drawable.flash_off);
            if (homeActivityPresenter.hasCamera()) {
                mScannerView.setFlash(true);
            }
            FLASH_MODE = FlashMode.FLASH_ON.getId();
        }
    }

    @Override
    public void openHelpFragment() {
        if (homeActivityPresenter.hasCamera()) {
            mScannerView.stopCamera();
        }
        AppTourFragment fragment = new AppTourFragment();
        fragment.setOnHelpSkipListener(this);
        openFragment(fragment);
    }

    @Override
    public void gotNfcTag(String tagId, String serialNumber, int currentNfcSelection) {
        // An NFC read always moves to card mode and empties the card field first, even when tagId
        // is null and no request follows.
        clearCardNumberFromEditText();
        setCardScanView();
        if (tagId != null) {
            Utility.showLog("NFC Log", "full card num " + tagId);
            // Resets the invalid-reason state before a new card is looked up.
            InvalidReasons.resetEnum();
            proceedToCallGetCard(tagId, serialNumber);
            if (Utility.isConnectedToInternet(this))
                isScanProgress = true;
            // Selection 0 displays the tag id and any other value displays the serial number. The
            // request itself always sends the tag id together with the serial number.
            String cardNum = (currentNfcSelection == 0) ? tagId : serialNumber;
            tvCardNum.setText(cardNum);
            tvCardNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorGetCard(final String cardNum) {
        // Hides the dialog and frees the busy flag. The retry action repeats the same card request
        // and sets the flag only when online, matching the offline early return in
        // proceedToCallGetCard.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        isScanProgress = false;
        Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.exception_msg))
                .setAction(getResources().getString(R.string.retry), view -> {
                    proceedToCallGetCard(cardNum, null);
                    if (Utility.isConnectedToInternet(this))
                        isScanProgress = true;
                });
    }

    @Override
    public void onErrorFindCards(final String cardNumber) {
        // Same pattern as onErrorGetCard, but the retry repeats the short-number lookup.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        isScanProgress = false;
        Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.exception_msg))
                .setAction(getResources().getString(R.string.retry), view -> {
                    proceedToCallFindCards(cardNumber);
                    if (Utility.isConnectedToInternet(this))
                        isScanProgress = true;
                });
    }

    @Override
    public void onErrorVerifyCode(final String verificationCode, final String cardNumber) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        isScanProgress = false;
        Utility.showSnackBar(findViewById(android.R.id.content), "Something went wrong.")
                .setAction("Retry", view -> {
                    proceedToCallVerifyCode(verificationCode,cardNumber);
                    isScanProgress = true;
                });
    }

    @Override
    public void onWrongVerificationCode() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        // The progress dialog is hidden and isScanProgress is cleared here.
        isScanProgress = false;
        // Shows the wrong code in the invalid colour. setError then restores normal colours once
        // the user types again.
        etManualVerificationNum.setTextColor(getResources().getColor(R.color.invalid_font_color));
        setError(etManualVerificationNum);
    }

    @Override
    public void onFindSubscriptionError(final String personId) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        isScanProgress = false;
        Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.exception_msg))
                .setAction(getResources().getString(R.string.retry), view -> {
                    // The retry repeats the subscription lookup for the same person id through the
                    // presenter.
                    homeActivityPresenter.callFindSubscription(personId);
                    isScanProgress = true;
                });
    }

    @Override
    public void startHandlingSDKScans(IScanQRListener sdkDataListener) {

    }

    @Override
    public void startHandlingClipboardScans(final IScanQRListener scanQRListener) {
        // Enter on key-down sends the field's text to the listener only when the presenter's
        // isValid accepts it. Enter is consumed either way, while other keys pass through.
        etCardNum.setOnKeyListener((v, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                EditText editText = (EditText) v;
                if (HomeActivityPresenter.isValid(editText.getText())) {
                    scanQRListener.onScanReceived(editText.getText().toString());
                }
                return true;
            }
            return false;
        });

        etManualCardNum.setOnKeyListener((v, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                EditText editText = (EditText) v;
                if (HomeActivityPresenter.isValid(editText.getText())) {
                    scanQRListener.onScanReceived(editText.getText().toString());
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void setCardNumber(String number) {

    }

    @Override
    public void onScanReceived(String scanData) {

        // Six characters or fewer means a partial number, which goes to the all-cards lookup. For
        // example, "123456" calls proceedToCallFindCards and "1234567" calls proceedToCallGetCard.
        if (scanData.length() <= 6) {
            proceedToCallFindCards(scanData);
        } else {
            proceedToCallGetCard(scanData, null);
        }

        // In manual mode the manual field shows what was scanned, otherwise that field is emptied.
        if (isManual) {
            etManualCardNum.setText(scanData);
        } else {
            etManualCardNum.setText("");
        }

    }

    @Override
    public void onFindSubscriptionResponse(Bundle bundle, ArrayList<SubscriptionData> arrSubscriptionData) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        // Clears whichever input the user was in, then shows the result. isScanProgress stays set
        // for 2000 ms, so camera results in that window are dropped by handleResult.
        if (isManual) {
            etManualVerificationNum.setText("");
            etManualCardNum.setText("");
        } else {
            clearCardNumberFromEditText();
        }

        resultView.setData(bundle, arrSubscriptionData, false);
        new Handler().postDelayed(() -> isScanProgress = false, 2000);
    }

    @Override
    public void onFindAllCardResponse(Bundle bundle) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        // Shows the list of matching cards. Picking one comes back through onCustomerSelected,
        // which pops this fragment and requests that card.
        Fragment customerSelectFragment = new MultipleCardsFragment();
        customerSelectFragment.setArguments(bundle);
        openFragment(customerSelectFragment);
    }

    @Override
    public void noSubscriptionFound(boolean isInvalidReader) {
        clearCardNumberFromEditText();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.hide();
        if (isManual) {
            etManualVerificationNum.setText("");
            etManualCardNum.setText("");
        } else {
            clearCardNumberFromEditText();
        }

        // Builds the panel input for an unknown or unsubscribed card: card_valid false,
        // isVerificationFailed false, hasSubscription true, plus isInvalidReader from the
        // presenter. No subscription list is passed.
        Bundle bundle = new Bundle();
        bundle.putBoolean("card_valid", false);
        bundle.putBoolean("isVerificationFailed", false);
        bundle.putBoolean("hasSubscription", true);
        bundle.putBoolean("isInvalidReader", isInvalidReader);

        resultView.setData(bundle, null, false);
        new Handler().postDelayed(() -> isScanProgress = false, 2000);
    }

    @Override
    public void onWrongCard(String reason) {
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

        // The rejection reason reaches the panel under FailedMessage. The 2000 ms delay before
        // clearing the flag matches the other result callbacks.
        bundle.putString("FailedMessage", reason);
        resultView.setData(bundle, null, false);
        new Handler().postDelayed(() -> isScanProgress = false, 2000);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-runs the drawer setup before the superclass handles the new configuration.
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void showNfcConfigError() {
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.nfc_config_error));
    }

    @Override
    public void showNfcConfigUpdateError() {
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.nfc_config_update_error));
    }

    @Override
    public void onSettingChanged(boolean value) {
        // Only records the flag, which onBackPressed acts on.
        needRelogin = value;
    }

    @Override
    public void showUnknownCardError() {
        Utility.showToast(getResources().getString(R.string.unsupported_card));
    }

    @Override
    public void onAppTracingClicked() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each mode button hides the result panel before switching layouts.
        switch (v.getId()) {
            case R.id.ivCameraScan:
                sdResultContainer.setVisibility(View.GONE);
                setCameraScanView();
                break;
            case R.id.ivManualScan:
                sdResultContainer.setVisibility(View.GONE);
                setManualScanView();
                break;
            case R.id.ivCardScan:
                sdResultContainer.setVisibility(View.GONE);
                setCardScanView();
                break;
            case R.id.ivBackButton:
                // With the card list open, super.onBackPressed pops it directly, skipping this
                // class's override and its checks. Otherwise the back button leaves manual mode.
                if (currentFragment instanceof MultipleCardsFragment) {
                    super.onBackPressed();
                    break;
                }
                setAutoScanView();
                break;
            case R.id.ivFlashToggle:
                toggleFlash();
                break;
            default:
                break;
        }
    }

    public void highlightScreen(boolean valid) {
        // Flashes the overlay only in card-reader mode, meaning camera layout hidden and not
        // manual. It fades from opaque to transparent over 2000 ms, and fill-after keeps it
        // transparent.
        if (layCameraScan.getVisibility() != View.VISIBLE && !isManual) {
            int color = (valid) ? R.color.colorValidTrans : R.color.colorInvalidTrans;
            layerHighlight.setBackgroundColor(getResources().getColor(color));
            layerHighlight.setVisibility(View.VISIBLE);
            Animation fadeInAnimation = new AlphaAnimation(1, 0);
            fadeInAnimation.setFillAfter(true);
            fadeInAnimation.setDuration(2000);
            layerHighlight.startAnimation(fadeInAnimation);
        }
    }

    public void retainFocus() {
        // In manual mode etCardNum gives up focus. Otherwise the manual field gives up focus and
        // the reader field takes it.
        if (isManual) {
            etCardNum.clearFocus();
        } else {
            etManualCardNum.clearFocus();
            requestFocus(etCardNum);
            etCardNum.setFocusableInTouchMode(true);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to a hardware Enter key or the IME done action. It returns false in every case,
        // so the framework's default editor handling still runs.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            switch (v.getId()) {
                case R.id.etCardNum:
                case R.id.etManualCardNum:
                    // An empty card field only shows an error in manual mode, and in reader mode
                    // nothing happens.
                    if (v.length() > 0) {
                        String cardNum = v.getText().toString();
                        /*If it is manual and vc is enable then move focus to vc*/
                        if (isManual && etManualVerificationNum.getVisibility() == View.VISIBLE) {
                            requestFocus(etManualVerificationNum);
                        } else {
                            if (!isManual) {
                                tvCardNum.setVisibility(View.VISIBLE);
                                tvCardNum.setText(cardNum);
                            }
                            // Uses the same six-character split as onScanReceived, for example
                            // "1234" goes to find cards.
                            if (cardNum.length() <= 6)
                                proceedToCallFindCards(cardNum);
                            else
                            proceedToCallGetCard(cardNum, null);
                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                                    hideSoftInputFromWindow(v.getWindowToken(), 0);
                            // The reader field keeps the number on screen, while the manual field
                            // is emptied for the next entry.
                            if (v.getId() == R.id.etCardNum) {
                                v.setText(cardNum);
                            } else {
                                v.setText("");
                            }
                        }
                    } else {
                        if (isManual) {
                            setError(v);
                        }
                    }

                    break;
                case R.id.etManualVerificationNum:
                    if (v.length() > 0) {
                        // The verification code is sent together with the number currently typed
                        // in the manual card field.
                        String cardNum = etManualCardNum.getText().toString();

                        if(Utility.isConnectedToInternet(this)){
                            proceedToCallVerifyCode(v.getText().toString(),cardNum);
                        }else{
                            Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.no_internet));
                        }

                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                                hideSoftInputFromWindow(v.getWindowToken(), 0);
                    } else {
                       setError(v);
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
        return false;
    }

    public final void showLogoutDialog() {
        new LogoutDialog(this, new LogoutDialog.LogoutDialogListener() {
            @Override
            public void onOkButtonPressed() {
                if (homeActivityPresenter.hasCamera()) {
                    mScannerView.stopCamera();
                }
                finish();
            }

            @Override
            public void onCancelButtonPressed() {
            }
        }).show();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch while a fragment is showing releases the battery saver.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            homeActivityPresenter.unBindBatterySaver();
        }
    }

    @Override
    public void onBackPressed() {
        // Checks in order: close the drawer, go to login after a settings change, leave manual
        // mode unless the card list is open, offer logout on the bare scanning screen, or pop one
        // fragment.
        if (drawerFragment.isDrawerOpen()) {
            drawerFragment.closeDrawer();
        } else if (needRelogin) {
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TOP together with finish sends the user back to the login screen, and the flag
            // is reset.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            needRelogin = false;
        } else if (isManual && !(currentFragment instanceof MultipleCardsFragment)) {
            setAutoScanView();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showLogoutDialog();
        } else {
            // This reads the support fragment manager, through which fragments here are added.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                // Popping the last entry returns to scanning, so the scan view is restored first.
                setAutoScanView();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCustomerSelected(String cardStatus, String custId, String cardNumber, String cardId) {
        // Removes the card list and requests the chosen card by number. The status, customer id
        // and card id are not used here.
        getSupportFragmentManager().popBackStack();
        proceedToCallGetCard(cardNumber, null);
    }

    @Override
    public void onFragmentClosed() {
        // Lets drawer checks reopen the same fragment type after it closes itself.
        currentFragment = null;
    }

    public void rotateView(View v, float startAngle, float endAngle) {
        // Turns about the view's centre. Fill-after keeps the handle at the end angle.
        Animation rotate = new RotateAnimation(startAngle, endAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setFillAfter(true);
        rotate.setDuration(250);
        v.startAnimation(rotate);
    }

    public void clearCardNumberFromEditText() {
        etCardNum.setText("");
    }

    /**
     * Resets the flash icon and state along with the camera, since stopping the camera turns the
     * torch off.
     */
    public final void stopCamera() {
        if (homeActivityPresenter.hasCamera()) {
            mScannerView.stopCamera();
        }
        ivFlashToggle.setImageResource(R.drawable.flash_on);
        FLASH_MODE = FlashMode.FLASH_OFF.getId();
    }

    @Override
    public void onSkipButtonClicked() {
        // Leaves the tour the same way as drawer position 0: it clears the back stack, restores
        // scanning and resets the selection.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.landing_scanning));
        setAutoScanView();
        previousSelection = 0;
        currentFragment = null;
    }

    public final void showKb(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void requestFocus(final View v) {
        // Posted so the focus change runs after pending layout and visibility changes. The soft
        // keyboard is shown only for the manual card field.
        v.post(() -> {
            v.requestFocus();
            if (v.getId() == R.id.etManualCardNum) {
                showKb(v);
            }
        });
    }

    public void toggleDrawer() {
        // Opens or closes the result panel depending on its current state.
        if (sdResultContainer.isOpened()) {
            sdResultContainer.close();
        } else {
            sdResultContainer.open();
        }
    }

}
