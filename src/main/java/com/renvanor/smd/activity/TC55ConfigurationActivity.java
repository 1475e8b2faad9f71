/*
 * Collects the connection settings (service URL, shop ID and password) either by typing or by
 * scanning a code with the embedded camera scanner. Validation and the network calls are handed to
 * a ConfigurePresenter, which reports back through the ConfigureView methods here. Saved values
 * are read from Prefs into the three fields on create and written back by saveConnectionDetails.
 * The camera starts in onResume and stops in onPause, and touching a field or the camera icon
 * switches between the form and the camera view. Successful employee and reader calls lead to
 * LoginActivity, which receives their results as extras.
 */
package com.renvanor.smd.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renvanor.smd.R;
import com.renvanor.smd.barcode.Result;
import com.renvanor.smd.barcode.ZBarScannerView;
import com.renvanor.smd.databinding.ActivityConfigurationBinding;
import com.renvanor.smd.listeners.IScanQRListener;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.webservicecalls.response.FindEmployeesResult;
import com.renvanor.smd.webservicecalls.response.GetReaderResult;
import com.renvanor.smd.widget.FloatingActionButton;

/**
 * Activity to receive configuration and set it
 */
public class TC55ConfigurationActivity extends BaseActivity implements ConfigureView, ZBarScannerView.ResultHandler, View.OnTouchListener {

    /**
     * Created in onCreate before initViews, which already asks it hasCamera; it owns validation
     * and the web calls and calls back into this view.
     */
    public ConfigurePresenter presenter;
    /**
     * Kept so the login Intent can be built from inside callbacks; it always refers to this
     * activity.
     */
    public Activity context;

    /**
     * Stays null when presenter.hasCamera() is false, which is why the camera calls below check
     * that first.
     */
    public ZBarScannerView scannerView;

    public ImageView imgCamera;
    public EditText etConfig, etPassword, etShopId;
    public FloatingActionButton okTv;
    /**
     * Third part of a scanned code or set by setPublicKey; it is mirrored to Utility.PUBLIC_KEY
     * and written to prefs by saveConfig.
     */
    public String publicKey;

    /**
     * One dialog is reused: it is shown before connecting and hidden, not dismissed, by
     * hideProgressBar.
     */
    public Dialog progressDialog = null;
    /**
     * Held until openLoginActivity, which adds only the non-null results as extras.
     */
    public FindEmployeesResult findEmployeesResult;
    public GetReaderResult getReaderResult;
    public ActivityConfigurationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding inflates the layout; views are then reached both through findViewById and
        // through the binding.
        binding = ActivityConfigurationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter must exist before initViews, which queries hasCamera.
        presenter = new ConfigurePresenter(this);
        context = this;
        // The field starts null, so a dialog is created on every fresh onCreate.
        if (progressDialog == null) {
            progressDialog = Utility.getInstance(TC55ConfigurationActivity.this).initDialog();
        }
        initViews();
        // Restores the last saved values; an empty string is used when nothing was saved.
        etConfig.setText(Prefs.getString(getResources().getString(R.string.pref_config), ""));
        etShopId.setText(Prefs.getString(getResources().getString(R.string.pref_shop), ""));
        etPassword.setText(Prefs.getString(getResources().getString(R.string.pref_webservice_password), ""));


        etConfig.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is what an Enter key press reports, so an entry finished with Enter is
                // passed to the presenter like a scan; returning false keeps the default handling.
                if (actionId == EditorInfo.IME_NULL) {
                    presenter.handleScanResult(v.getText().toString());
                }
                return false;
            }
        });

        // Puts the cursor after the restored text instead of at position 0.
        etConfig.setSelection(etConfig.getText().toString().length());
        etPassword.setSelection(etPassword.getText().toString().length());

        etShopId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or Done on the shop ID field acts as a press of the OK button.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    okTv.performClick();
                }
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.config_sett));
        setSupportActionBar(toolbar);
        View mainView = findViewById(R.id.rootLayout);
        // Focus goes to the container rather than a field, so no text field starts focused.
        findViewById(R.id.layConfig).requestFocus();

        etConfig = findViewById(R.id.configEt);
        // This activity's onTouch swaps the camera view for the form when a field is touched.
        etConfig.setOnTouchListener(this);
        resetHinColor(etConfig);
        etPassword = findViewById(R.id.passwordEt);
        resetHinColor(etPassword);
        etShopId = findViewById(R.id.shopIdEt);
        etShopId.setOnTouchListener(this);
        resetHinColor(etShopId);

        okTv = findViewById(R.id.okTv);

        // Selection, long-press and the text action mode are all turned off so the password cannot
        // be copied; returning false from onCreateActionMode cancels the menu.
        etPassword.setTextIsSelectable(false);
        etPassword.setLongClickable(false);
        etPassword.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        etPassword.setOnTouchListener(this);

        // Touching outside a field hides the keyboard; returning false lets the touch continue.
        mainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Utility.hideKb(TC55ConfigurationActivity.this.etConfig);
                Utility.hideKb(TC55ConfigurationActivity.this.etShopId);
                return false;
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The camera icon starts hidden; it appears once the camera view is closed and, when
        // touched, reopens it through onTouch.
        imgCamera = findViewById(R.id.ivSave);
        imgCamera.setVisibility(View.GONE);
        imgCamera.setOnTouchListener(this);
        // Without a camera the scanner view is never created and the camera area is hidden.
        if (presenter.hasCamera()) {
            ViewGroup contentFrame = findViewById(R.id.container_body);
            scannerView = new ZBarScannerView(this);
            scannerView.setSquareViewFinder(true);
            scannerView.setShouldScaleToFill(true);
            scannerView.setLaserEnabled(false);
            contentFrame.addView(scannerView);
        } else {
            disableCameraView();
        }

        // Connect only asks the presenter; the OK menu item also shows the progress dialog first.
        binding.btnConnect.setOnClickListener(view -> {
            presenter.doConnection();
        });

        // Once a connection has been saved as successful, the plain save button is hidden;
        // otherwise saving stores the fields with the connected flag false.
        if (Prefs.getBoolean(getResources().getString(R.string.pref_is_connected), false)) {
            binding.btnSave.setVisibility(View.GONE);
        } else {
            binding.btnSave.setOnClickListener(view -> {
                saveConnectionDetails(false);
            });
        }


        // Clears all three fields and restarts the camera for a new scan, then hides itself until
        // the next result.
        binding.imgScanAgain.setOnClickListener(view -> {
            etShopId.setText("");
            etPassword.setText("");
            etConfig.setText("");
            scannerView.setResultHandler(TC55ConfigurationActivity.this);
            scannerView.startCamera();
            binding.imgScanAgain.setVisibility(View.GONE);
        });

    }

    @Override
    public void handleResult(Result rawResult) {
        // The scan-again button is offered after any result.
        binding.imgScanAgain.setVisibility(View.VISIBLE);
        String contents = rawResult.getContents();
        // Splits on '|' into URL, shop ID and public key. split drops trailing empty parts, so
        // 'url|' gives one part and fills only the URL. Two parts also fill the shop ID, three
        // also set the key, and four or more fill only the URL. Text without '|' goes whole into
        // the URL field and leaves the camera showing.
        if (contents.contains("|")) {
            String arr[] = contents.split("\\|"); // server URL|shop ID|public key
            if (arr.length > 0) {
                etConfig.setText(arr[0].trim());
            }
            if (arr.length == 2) {
                etShopId.setText(arr[1].trim());
            } else if (arr.length == 3) {
                etShopId.setText(arr[1].trim());
                publicKey = arr[2].trim();
                // Mirrored into the static field so code outside this activity can read the key
                // before it is saved.
                Utility.PUBLIC_KEY = publicKey;
            }
            imgCamera.setVisibility(View.VISIBLE);
            View camera = findViewById(R.id.layCameraView);
            camera.setVisibility(View.GONE);
        } else {
            etConfig.setText(contents);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Results go back to handleResult; the camera is released again in onPause.
        if (presenter.hasCamera()) {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
        }
        // Foreground dispatch is set up only while resumed and torn down in onPause.
        Utility.setupForegroundDispatch(this);
        presenter.startScanHandler();
    }

    @Override
    public void onPause() {
        super.onPause();
        Utility.stopForegroundDispatch(this);
        if (presenter.hasCamera()) {
            scannerView.stopCamera();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_config_settings, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.miDone) {
            // Returns true for every item, so all menu selections count as handled here.
            progressDialog.show();
            presenter.doConnection();
        }
        return true;
    }

    /**
     * Adds a watcher that switches the hint to the selection colour once the trimmed text has two
     * or more characters, and for the config field resets the hint to the URL label on every
     * change.
     */
    public final void resetHinColor(final EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 1) {
                    et.setHintTextColor(getResources().getColor(R.color.login_selection_txt));
                }
                if (et.getId() == R.id.configEt) {
                    et.setHint(getResources().getString(R.string.web_service_url));
                }
            }
        });
    }

    @Override
    public void hideKeyboard() {
        Utility.hideKb(etConfig);
        Utility.hideKb(etShopId);
        Utility.hideKb(etPassword);
    }

    @Override
    public void callGetWsdlVersion() {
        progressDialog.show();
        presenter.callGetWsdlVersion(getServiceURL(), getShopId(), getPassword());
    }

    @Override
    public void makeFindEmployeesCall() {
        presenter.makeFindEmployeesCall();
    }

    @Override
    public void makeGetReaderCall() {
        presenter.makeGetReaderCall();
    }

    @Override
    public void onFindEmployeeCallSuccess(FindEmployeesResult result) {
        // Stored so openLoginActivity can pass it as the employee_data extra.
        this.findEmployeesResult = result;
        openLoginActivity();
    }

    @Override
    public void onGetWsdlVersionFailed() {
        openLoginActivity();
    }

    @Override
    public void onFindEmployeeCallFailed() {
        showServiceNotReachableError();
    }

    @Override
    public void onGetReaderCallFailed() {
        showServiceNotReachableError();
    }

    @Override
    public void onGetReaderCallSuccess(GetReaderResult result) {
        this.getReaderResult = result;
        openLoginActivity();
    }

    /**
     * Hides the dialog and starts LoginActivity with CLEAR_TOP, so if it is already in the task
     * the activities above it are removed. This screen is finished 3000 ms later through a Handler
     * on the calling thread.
     */
    public final void openLoginActivity() {
        hideProgressBar();
        Intent loginIntent = new Intent(this.context, LoginActivity.class);
        if (getReaderResult != null) {
            loginIntent.putExtra("reader_data", getReaderResult);
        }

        if (findEmployeesResult != null) {
            loginIntent.putExtra("employee_data", findEmployeesResult);
        }
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    /**
     * Used when there is no camera: it hides the icon and the camera area and moves focus to the
     * URL field.
     */
    public void disableCameraView() {
        imgCamera.setVisibility(View.VISIBLE);
        if (presenter.hasCamera()) {
            scannerView.stopCameraPreview();
        }
        imgCamera.setVisibility(View.GONE);
        etConfig.requestFocus();
        View camera = findViewById(R.id.layCameraView);
        camera.setVisibility(View.GONE);
    }

    @Override
    public String getServiceURL() {
        // Trimmed, so surrounding spaces from a scan or from typing never reach the presenter or
        // prefs.
        return etConfig.getText().toString().trim();
    }

    @Override
    public void showEmptyServiceURLError() {
        // Only the hint colour changes, so the error shows while the field is empty.
        this.etConfig.setHintTextColor(getResources().getColor(R.color.colorInvalid));
        this.etConfig.requestFocus();
    }

    @Override
    public String getShopId() {
        return etShopId.getText().toString().trim();
    }

    @Override
    public void showEmptyShopIdError() {
        this.etShopId.setHintTextColor(getResources().getColor(R.color.colorInvalid));
        this.etShopId.requestFocus();
    }

    @Override
    public void showInvalidServiceUrlError() {
        // Clearing the text fires the resetHinColor watcher, which sets the URL hint; the
        // invalid-URL hint set next replaces it, so this order matters.
        this.etConfig.setText("");
        this.etConfig.setHint(getResources().getString(R.string.invalid_url));
        this.etConfig.setHintTextColor(getResources().getColor(R.color.colorInvalid));
        this.etConfig.requestFocus();
    }

    @Override
    public void openMainActivityAfterConfigFileValidation() {

    }

    @Override
    public String getPassword() {
        // Not trimmed, unlike the URL and shop ID, so spaces stay part of the password.
        return etPassword.getText().toString();
    }


    @Override
    public boolean isInternetConnectionAvailable() {
        return Utility.isConnectedToInternet(this);
    }

    @Override
    public void showNoInternetConnectionError() {
        hideProgressBar();
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.no_internet));
    }

    @Override
    public void showResponseError(String message) {
        hideProgressBar();
        Utility.showSnackBar(findViewById(android.R.id.content), message);

    }

    @Override
    public void showNfcConfigError() {

    }

    @Override
    public void showNfcConfigUpdateError() {

    }

    @Override
    public void saveConfig(String serviceVersion) {
        // Saves the fields with the connected flag true, which hides the save button next time,
        // then stores the service version and public key.
        saveConnectionDetails(true);
        Prefs.putString(getResources().getString(R.string.pref_wsdl_version), serviceVersion);
        Prefs.putString(getResources().getString(R.string.pref_public_key), publicKey);
        Utility.showToast(getResources().getString(R.string.conn_succ));
        // The camera is released because configuration is finished.
        if (presenter.hasCamera())
            scannerView.stopCamera();
        View camera = findViewById(R.id.layCameraView);
        camera.setVisibility(View.GONE);
        EventLogManager.getInstance().startTracking();
    }

    /**
     * Nothing is written unless both the URL and the shop ID are non-empty after trimming; the
     * password may be empty. isConnected is true from saveConfig and false from the save button.
     */
    public final void saveConnectionDetails(boolean isConnected) {
        String serviceURL = getServiceURL();
        String shopId = getShopId();

        if (TextUtils.isEmpty(serviceURL.trim()) || TextUtils.isEmpty(shopId.trim())) {
            Utility.showToast(getResources().getString(R.string.url_missing));
        } else {
            Prefs.putString(getResources().getString(R.string.pref_config), getServiceURL());
            Prefs.putString(getResources().getString(R.string.pref_shop), getShopId());
            Prefs.putString(getResources().getString(R.string.pref_webservice_password), getPassword());
            Prefs.putBoolean(getResources().getString(R.string.pref_is_connected), isConnected);
            Utility.showToast(getResources().getString(R.string.save_success));
        }
    }

    @Override
    public boolean isLoginAuthenticationEnabled() {
        // Both this flag and the reader-selection flag default to true when never saved.
        return Prefs.getBoolean(getResources().getString(R.string.pref_auth), true);
    }

    @Override
    public boolean isReaderSelectionEnabled() {
        return Prefs.getBoolean(getResources().getString(R.string.pref_select_reader), true);
    }

    @Override
    public void launchLoginActivity() {
        hideProgressBar();
        Intent loginIntent = new Intent(this.context, LoginActivity.class);
        if (getReaderResult != null) {
            loginIntent.putExtra("reader_data", getReaderResult);
        }

        if (findEmployeesResult != null) {
            loginIntent.putExtra("employee_data", findEmployeesResult);
        }
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setWebServiceUrl(String webServiceUrl) {
        this.etConfig.setText(webServiceUrl);
        // Clears any error marker left by showInvalidServiceURLError.
        this.etConfig.setError(null);
    }

    @Override
    public void setWebShopId(String webShopId) {
        this.etShopId.setText(webShopId);
    }

    @Override
    public void setWebShopPassword(String webShopPassword) {
        this.etPassword.setText(webShopPassword);
    }

    @Override
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
        Utility.PUBLIC_KEY = publicKey;
    }

    @Override
    public void showInvalidServiceURLError() {
        // Unlike showInvalidServiceUrlError, this keeps the text and shows an error marker on the
        // field.
        this.etConfig.setError(getString(R.string.invalid_url));
        this.etConfig.requestFocus();
    }

    @Override
    public void notifyPositiveScan() {
        // Same switch as after a pipe-separated scan: the camera icon is shown and the camera area
        // hidden.
        imgCamera.setVisibility(View.VISIBLE);
        View camera = findViewById(R.id.layCameraView);
        camera.setVisibility(View.GONE);
    }

    @Override
    public void startHandlingSDKScans(IScanQRListener iScanQRListener) {

    }

    @Override
    public void onScanReceived(String data) {
        presenter.handleScanResult(data);
    }

    @Override
    public void startHandlingClipboardScans(final IScanQRListener iScanQRListener) {
        // Enter key-down on any of the three fields is consumed; the text is forwarded only when
        // ConfigurePresenter.isValid accepts it. Only ACTION_DOWN is matched, so one press is not
        // sent twice.
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    EditText editText = (EditText) v;
                    if (ConfigurePresenter.isValid(editText.getText()))
                        iScanQRListener.onScanReceived(editText.getText().toString());
                    return true;
                }
                return false;
            }
        };
        etConfig.setOnKeyListener(onKeyListener);
        etPassword.setOnKeyListener(onKeyListener);
        etShopId.setOnKeyListener(onKeyListener);
    }

    @Override
    public void showServiceNotReachableError() {
        hideProgressBar();
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.incorrect_config));
    }

    @Override
    public void showIncorrectConfigurationError() {
        hideProgressBar();
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.incorrect_config));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the class name with event code 4 here and 5 in onDestroy.
        EventLogManager.getInstance().addLog(4, this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLogManager.getInstance().addLog(5, this.getClass().getSimpleName());
    }

    public final void hideProgressBar() {
        // hide keeps the dialog for reuse; the null and isShowing checks make this a no-op when
        // nothing is shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns false, so focus, cursor and click handling still run after these view
        // switches.
        switch (v.getId()) {
            case R.id.configEt:
            case R.id.passwordEt:
            case R.id.shopIdEt:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Touching a field pauses the preview, hides the camera area and shows the
                        // camera icon as a way back.
                        if (presenter.hasCamera())
                            imgCamera.setVisibility(View.VISIBLE);
                        if (presenter.hasCamera())
                            scannerView.stopCameraPreview();
                        View camera = findViewById(R.id.layCameraView);
                        camera.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Calls performClick on release, as expected of views with custom touch
                        // listeners.
                        v.performClick();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ivSave:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Touching the camera icon resumes the preview, rebinds handleResult and
                        // shows the camera area. It also moves focus off the fields and hides both
                        // the keyboard and the icon itself.
                        binding.imgScanAgain.setVisibility(View.GONE);
                        if (presenter.hasCamera()) {
                            scannerView.resumeCameraPreview();
                            scannerView.setResultHandler(TC55ConfigurationActivity.this);
                        }
                        View camera1 = findViewById(R.id.layCameraView);
                        camera1.setVisibility(View.VISIBLE);
                        findViewById(R.id.layConfig).requestFocus();
                        Utility.hideKeyboard(this);
                        imgCamera.setVisibility(View.GONE);
                        break;

                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        break;
                    default:
                        break;
                }
                break;
        }
        return false;
    }

}
