/*
 * Collects a web service URL, shop id and password for the RECREATEX platform and stores them as
 * the app's connection settings. The fields can be typed, filled from stored preferences, read
 * from a QR code through the embedded ZBar camera view, entered by a hardware scanner that ends
 * with Enter, or set by ConfigurePresenter through the ConfigureView setters. The activity passes
 * user actions to the presenter and receives its results through callbacks. The reader and
 * employee results are kept here, then UpdateManager is asked about the stored WSDL version. Its
 * onSkip and onUpdate callbacks lead either to loading the config or to a storage permission check
 * and download. The camera is started and stopped in onResume, onPause and on touches, and one
 * progress dialog is shared with UpdateManager.
 */
package com.renvanor.smd.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.FirebaseFirestore
import com.renvanor.smd.R
import com.renvanor.smd.appupdate.OnUpdateListener
import com.renvanor.smd.appupdate.UpdateManager
import com.renvanor.smd.barcode.Result
import com.renvanor.smd.barcode.ZBarScannerView
import com.renvanor.smd.databinding.ActivityConfigurationBinding
import com.renvanor.smd.di.analytics.enums.EventName
import com.renvanor.smd.di.analytics.enums.UserProperty
import com.renvanor.smd.di.analytics.enums.Value
import com.renvanor.smd.di.crashlytics.enums.CustomKey
import com.renvanor.smd.listeners.IScanQRListener
import com.renvanor.smd.manager.EventLogManager
import com.renvanor.smd.manager.checkSelfPermissionCompat
import com.renvanor.smd.manager.requestPermissionsCompat
import com.renvanor.smd.manager.shouldShowRequestPermissionRationaleCompat
import com.renvanor.smd.manager.showSnackbar
import com.renvanor.smd.utilities.Prefs
import com.renvanor.smd.webservicecalls.ServiceUrlManager
import com.renvanor.smd.utilities.Utility
import com.renvanor.smd.utilities.enums.PlatformEnum
import com.renvanor.smd.webservicecalls.response.FindEmployeesResult
import com.renvanor.smd.webservicecalls.response.GetReaderResult
import com.renvanor.smd.widget.FloatingActionButton

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfigurationActivity : Hilt_ConfigurationActivity(), ConfigureView, ZBarScannerView.ResultHandler, View.OnTouchListener,
    OnUpdateListener {

    /**
     * Request code passed by requestStoragePermission and matched again in
     * onRequestPermissionsResult, so both places must use this same field.
     */
    private val PERMISSION_REQUEST_STORAGE = 101
    private var context: Activity? = null
    /**
     * Comes from the third part of a scanned "url|shop|key" code or from setPublicKey, is mirrored
     * into Utility.PUBLIC_KEY, and is written to preferences by saveConfig, which stores null if
     * no key was ever set.
     */
    private var publicKey: String? = null
    private var etPassword: EditText? = null
    private var scannerView: ZBarScannerView? = null
    private var etConfig: EditText? = null
    private var etShopId: EditText? = null
    private var okTv: FloatingActionButton? = null
    private var imgCamera: ImageView? = null
    /**
     * Both results are stored only so that launchLoginActivity can attach them as intent extras;
     * each stays null if its call never succeeded.
     */
    private var getReaderResult: GetReaderResult? = null
    private var findEmployeesResult: FindEmployeesResult? = null
    private var rootLayout: LinearLayout? = null

    private var updateManager: UpdateManager? = null

    /**
     * Created once in onCreate and handed to UpdateManager, so both show and hide the same dialog
     * instance.
     */
    private var progressDialog: Dialog? = null

    var db: FirebaseFirestore? = null
    private var binding: ActivityConfigurationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated and set as content view before initViews, which mixes findViewById and binding
        // lookups that both need the layout attached.
        binding = ActivityConfigurationBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        db = FirebaseFirestore.getInstance()
        // Must exist before initViews, because initViews asks presenter.hasCamera() to decide
        // whether to build the scanner view.
        presenter = ConfigurePresenter(this)
        context = this
        if (progressDialog == null)
            progressDialog = Utility.getInstance(this).initDialog()
        updateManager = UpdateManager(this, this, progressDialog!!)

        initViews()


        // Prefills the three fields from stored preferences, so a saved configuration reappears;
        // each falls back to an empty string when never saved.
        etConfig?.setText(
            Prefs.getString(
                resources.getString(R.string.pref_config),
                ""
            )
        )
        etShopId?.setText(
            Prefs.getString(
                resources.getString(R.string.pref_shop),
                ""
            )
        )
        etPassword?.setText(
            Prefs.getString(
                resources.getString(R.string.pref_webservice_password),
                ""
            )
        )
        // A hardware Enter key reports IME_NULL, so a scanner that types into this field and ends
        // with Enter hands the whole text to the presenter; returning false keeps default
        // handling.
        etConfig?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL) {

                presenter?.handleScanResult(v.text.toString())
            }
            false
        }

        // Moves the cursor to the end of the prefilled text.
        etConfig?.setSelection(etConfig?.text.toString().length)
        etPassword?.setSelection(etPassword?.text.toString().length)

        // Done or Enter on the last field acts as a click on the confirm button.
        etShopId?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                okTv?.performClick()
            }
            false
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    fun initViews() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = ""

        val tvTitle = findViewById<TextView>(R.id.title)
        tvTitle.text = resources.getString(R.string.config_sett)
        setSupportActionBar(toolbar)

        rootLayout = findViewById(R.id.rootLayout)
        // Gives focus to the container so that no text field takes focus and opens the keyboard on
        // start.
        findViewById<View>(R.id.layConfig).requestFocus()
        etConfig = findViewById<View>(R.id.configEt) as EditText
        etConfig?.setOnTouchListener(this)
        resetHinColor(etConfig)

        etPassword = findViewById<View>(R.id.passwordEt) as EditText
        resetHinColor(etPassword)

        etShopId = findViewById<View>(R.id.shopIdEt) as EditText
        etShopId?.setOnTouchListener(this)
        resetHinColor(etShopId)

        okTv = findViewById<View>(R.id.okTv) as FloatingActionButton

        etPassword?.setTextIsSelectable(false)
        etPassword?.isLongClickable = false
        // Blocks the copy/paste action mode on the password field
        etPassword?.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }
        etPassword?.setOnTouchListener(this)

        // Touching the empty background hides the keyboard; returning false lets the touch
        // continue normally.
        rootLayout?.setOnTouchListener { _, _ ->
            Utility.hideKb(etConfig)
            Utility.hideKb(etShopId)
            false
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // This icon reopens the camera; it starts hidden and is shown by onTouch or
        // notifyPositiveScan.
        imgCamera = findViewById<View>(R.id.ivSave) as ImageView?
        imgCamera?.visibility = View.GONE
        imgCamera?.setOnTouchListener(this)

        // With a camera, a square, scale-to-fill scanner without laser is added to container_body;
        // without one, the camera layout is hidden and focus goes to the URL field.
        if (presenter?.hasCamera() == true) {
            val contentFrame = findViewById<View>(R.id.container_body) as ViewGroup
            scannerView = ZBarScannerView(this)
            scannerView?.setSquareViewFinder(true)
            scannerView?.setShouldScaleToFill(true)
            scannerView?.setLaserEnabled(false)
            contentFrame.addView(scannerView)
        } else {
            disableCameraView()
        }

        binding?.btnConnect?.setOnClickListener {
            presenter?.doConnection()
        }

        // Once a connection has been saved as successful, the Save button is hidden. Otherwise it
        // stores the fields with isConnected false.
        if(Prefs.getBoolean(resources.getString(R.string.pref_is_connected), false)){
            binding?.btnSave?.visibility  = View.GONE


        }
        else {
            binding?.btnSave?.setOnClickListener {
                saveConnectionDetails(false)
            }

        }

        // Clears all three fields, makes this activity the result handler again and restarts the
        // camera for a fresh scan.
        binding?.imgScanAgain?.setOnClickListener {
            etShopId?.setText("")
            etPassword?.setText("")
            etConfig?.setText("")
            scannerView?.setResultHandler(this)
            scannerView?.startCamera()
            binding?.imgScanAgain!!.visibility = View.GONE
        }
    }

    override fun showInvalidServiceURLError() {
        etConfig?.error = getString(R.string.invalid_url)
        etConfig?.requestFocus()
    }

    var presenter: ConfigurePresenter? = null
    override fun handleResult(rawResult: Result) {
        if (rawResult.contents.contains("|")) {
            val arrayResult = rawResult.contents.split("|")
            if (arrayResult.isNotEmpty()) {
                etConfig?.setText(arrayResult[0].trim { it <= ' ' })
            }
            if (arrayResult.size == 2) {
                etShopId?.setText(arrayResult[1].trim { it <= ' ' })
            }
            if (arrayResult.size == 3) {
                etShopId?.setText(arrayResult[1].trim { it <= ' ' })
                publicKey = arrayResult[2].trim { it <= ' ' }
                Utility.PUBLIC_KEY = publicKey
            }
            findViewById<View>(R.id.layCameraView).visibility = View.GONE
        } else {
            etConfig?.setText(rawResult.contents)
        }

        binding?.imgScanAgain?.visibility = View.VISIBLE
    }

    /**
     * Restarts the camera on every resume. It also enables foreground dispatch and the presenter's
     * scan handler while the activity is in front.
     */
    override fun onResume() {
        super.onResume()
        if (presenter?.hasCamera() == true) {
            scannerView?.setResultHandler(this)
            scannerView?.startCamera()
        }
        Utility.setupForegroundDispatch(this)
        presenter?.startScanHandler()
    }

    /**
     * Mirrors onResume: foreground dispatch stops and the camera is released while the activity is
     * not visible.
     */
    override fun onPause() {
        super.onPause()
        Utility.stopForegroundDispatch(this)

        if (presenter?.hasCamera() == true) {
            scannerView?.stopCamera()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_config_settings, menu)

        return true
    }

    /**
     * The platform is fixed to RECREATEX; saveConfig and saveConnectionDetails store the same
     * type.
     */
    override fun getCurrentPlatform(): PlatformEnum {
        return PlatformEnum.RECREATEX
    }


    /**
     * Only the Done item starts a connection, with the progress dialog shown; true is returned for
     * every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.miDone) {
            progressDialog?.show()
            presenter?.doConnection()
        }
        return true
    }


    /**
     * Restores the grey hint colour after any text change, undoing the colorInvalid hint set by
     * showEmptyServiceURLError, showEmptyShopIdError and showInvalidServiceUrlError.
     */
    fun resetHinColor(et: EditText?) {
        et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Restores the regular hint colour once the field is edited again
                et.setHintTextColor(resources.getColor(android.R.color.darker_gray))
            }
        })
    }

    override fun hideKeyboard() {
        Utility.hideKb(etConfig)
        Utility.hideKb(etShopId)
        Utility.hideKb(etPassword)
    }

    /**
     * Sends the trimmed URL, trimmed shop id and untrimmed password to the presenter. It records
     * URL and shop id with the inherited analytics and crash reporting managers.
     */
    override fun callGetWsdlVersion() {
        progressDialog?.show()
        presenter?.callGetWsdlVersion(serviceURL, shopId, password)

        analyticsManager.setUserProperty(UserProperty.WEB_SERVICE_URL, serviceURL)
        analyticsManager.setUserProperty(UserProperty.WEB_SHOP_ID, shopId)
        crashlyticsManager.setCustomKey(CustomKey.WEB_SERVICE_URL, serviceURL)
        crashlyticsManager.setCustomKey(CustomKey.WEB_SHOP_ID, shopId)

    }

    override fun makeFindEmployeesCall() {
        presenter?.makeFindEmployeesCall()
    }

    override fun makeGetReaderCall() {
        presenter?.makeGetReaderCall()
    }

    /**
     * Stores the result, then asks UpdateManager to check the stored WSDL version; this activity
     * was passed as its listener, so it continues through onSkip or onUpdate.
     */
    override fun onFindEmployeeCallSuccess(findEmployeesResult: FindEmployeesResult) {
        this.findEmployeesResult = findEmployeesResult
        hideProgressBar()
        updateManager?.getLatestVersion(
            Prefs.getString(
            resources.getString(R.string.pref_wsdl_version)
        ))
    }

    /**
     * A failed version lookup does not stop setup; it falls back to loading the application
     * config.
     */
    override fun onGetWsdlVersionFailed() {
        presenter?.loadApplicationConfig()
    }

    override fun onFindEmployeeCallFailed() {
        showServiceNotReachableError()
    }

    override fun onGetReaderCallFailed() {
        showServiceNotReachableError()
    }

    /**
     * Same continuation as onFindEmployeeCallSuccess, but keeps the reader result for
     * launchLoginActivity.
     */
    override fun onGetReaderCallSuccess(getReaderResult: GetReaderResult) {
        this.getReaderResult = getReaderResult

        Log.d(TAG, "onGetReaderCallSuccess: ")
        hideProgressBar()

        updateManager?.getLatestVersion(
            Prefs.getString(
            resources.getString(R.string.pref_wsdl_version)
        ))
    }

    /**
     * Stops the camera if there is one, hides the camera layout and icon, and moves focus to the
     * URL field.
     */
    fun disableCameraView() {
        imgCamera?.visibility = View.VISIBLE
        if (presenter?.hasCamera() == true) {
            scannerView?.stopCamera()
        }
        imgCamera?.visibility = View.GONE
        etConfig?.requestFocus()
        findViewById<View>(R.id.layCameraView).visibility = View.GONE
    }

    override fun getServiceURL(): String {
        // The trimmed field text; validation in saveConnectionDetails depends on this trimming, so
        // a URL of only spaces counts as empty.
        return etConfig?.text.toString().trim { it <= ' ' }
    }

    override fun showNfcConfigError() {
        EventLogManager.getInstance().addLog(12, "showNfcConfigError")
        Utility.showSnackBar(
            findViewById(android.R.id.content), getString(R.string.nfc_config_error)
        )
    }

    override fun showNfcConfigUpdateError() {
        EventLogManager.getInstance().addLog(12, "showNfcConfigUpdateError")
        Utility.showSnackBar(
            findViewById(android.R.id.content), getString(R.string.nfc_config_update_error)
        )
    }

    override fun openMainActivityAfterConfigFileValidation() {
        launchLoginActivity()
    }

    /**
     * Marks the missing URL with the invalid hint colour instead of error text; resetHinColor
     * undoes it on the next edit.
     */
    override fun showEmptyServiceURLError() {
        etConfig?.setHintTextColor(resources.getColor(R.color.colorInvalid))
        etConfig?.requestFocus()

    }

    override fun getShopId(): String {
        return etShopId?.text.toString().trim { it <= ' ' }
    }

    override fun showEmptyShopIdError() {
        etShopId?.setHintTextColor(resources.getColor(R.color.colorInvalid))
        etShopId?.requestFocus()
    }

    /**
     * Unlike showInvalidServiceURLError, this clears the typed text and shows the message as a red
     * hint.
     */
    override fun showInvalidServiceUrlError() {
        etConfig?.setText("")

        etConfig?.hint = resources.getString(R.string.invalid_url)
        etConfig?.setHintTextColor(resources.getColor(R.color.colorInvalid))
        etConfig?.requestFocus()
    }

    override fun getPassword(): String {
        // Not trimmed, so leading and trailing spaces stay part of the password.
        return etPassword?.text.toString()
    }

    override fun isInternetConnectionAvailable(): Boolean {
        return Utility.isConnectedToInternet(this)
    }

    override fun showNoInternetConnectionError() {
        hideProgressBar()
        Utility.showSnackBar(
            findViewById(android.R.id.content), getString(R.string.no_internet)
        )
    }

    override fun showResponseError(message: String) {
        hideProgressBar()
        Utility.showSnackBar(findViewById(android.R.id.content), message)
    }


    /**
     * Stores the connection fields as connected, then version, public key and platform. All are
     * written before ServiceUrlManager.init so it reads the new values.
     */
    override fun saveConfig(serviceVersion: String) {
        saveConnectionDetails(true)
        Log.d(TAG, "saveConfig: $serviceVersion")
        Prefs.putString(resources.getString(R.string.pref_wsdl_version), serviceVersion)
        Prefs.putString(resources.getString(R.string.pref_public_key), publicKey)
        Prefs.putInt("PLATFORM_CONFIG", PlatformEnum.RECREATEX.type)
        // the calls' service context (shop, password, access token) from the stored configuration
        ServiceUrlManager.getInstance().init()

        analyticsManager.setUserProperty(UserProperty.WEB_SERVICE_VERSION, serviceVersion)
        crashlyticsManager.setCustomKey(CustomKey.WEB_SERVICE_VERSION, serviceVersion)
        Utility.showToast(resources.getString(R.string.conn_succ))
        if (presenter?.hasCamera() == true) {
            scannerView?.stopCamera()
        }
        findViewById<View>(R.id.layCameraView).visibility = View.GONE

        EventLogManager.getInstance().startTracking()
    }

    /**
     * Validates URL first, then shop id. The first empty one gets an error message and nothing is
     * stored. An empty password is accepted. The stored isConnected flag decides whether onCreate
     * hides the Save button next time.
     */
    fun saveConnectionDetails(isConnected: Boolean){
        if (TextUtils.isEmpty(serviceURL.trim { it <= ' ' })) {
            etConfig?.error = resources.getString(R.string.url_missing)
            return
        }

        if (TextUtils.isEmpty(shopId.trim { it <= ' ' })) {
            etShopId?.error = resources.getString(R.string.shopid_missing)
            return
        }


        Prefs.putInt("PLATFORM_CONFIG", PlatformEnum.RECREATEX.type)
        Prefs.putString(resources.getString(R.string.pref_config), serviceURL)
        Prefs.putString(resources.getString(R.string.pref_shop), shopId)
        Prefs.putString(resources.getString(R.string.pref_webservice_password), password)
        Prefs.putBoolean(resources.getString(R.string.pref_is_connected), isConnected)

        Utility.showToast(resources.getString(R.string.save_success))
        analyticsManager.logEvent(EventName.SAVE_CONFIG, Value.SUCCESS)
    }

    override fun isLoginAuthenticationEnabled(): Boolean {
        // Defaults to true when the preference was never stored.
        return Prefs.getBoolean(resources.getString(R.string.pref_auth), true)
    }

    override fun isReaderSelectionEnabled(): Boolean {
        // Defaults to true when the preference was never stored.
        return Prefs.getBoolean(resources.getString(R.string.pref_select_reader), true)
    }

    /**
     * Adds the reader and employee results only when they arrived and marks the start with
     * FROM_CONFIG. It clears the task so the login screen becomes its root. finish is delayed 3000
     * ms through a Handler on the calling thread's looper.
     */
    override fun launchLoginActivity() {
        Prefs.putBoolean(resources.getString(R.string.pref_battery_saver), true)
        analyticsManager.logEvent(
            EventName.COMPLETE_CONFIG, Value.SUCCESS
        )
        hideProgressBar()
        val intent = Intent(context, LoginActivity::class.java)

        if (getReaderResult != null) {
            intent.putExtra("reader_data", getReaderResult)
        }
        if (findEmployeesResult != null) {
            intent.putExtra("employee_data", findEmployeesResult)
        }
        intent.putExtra("FROM_CONFIG", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        Handler().postDelayed({ finish() }, 3000)
    }

    override fun setWebServiceUrl(webServiceUrl: String) {
        etConfig?.setText(webServiceUrl)
        etConfig?.error = null
    }

    override fun setWebShopId(webShopId: String) {
        etShopId?.setText(webShopId)
    }

    override fun setWebShopPassword(webShopPassword: String) {
        etPassword?.setText(webShopPassword)
    }

    /**
     * Same effect as the three-part branch of handleResult: kept here for saveConfig and published
     * through Utility.PUBLIC_KEY.
     */
    override fun setPublicKey(publicKey: String) {
        this.publicKey = publicKey
        Utility.PUBLIC_KEY = publicKey
    }

    /**
     * After a valid scan the camera layout is hidden and the camera icon is shown so the user can
     * scan again.
     */
    override fun notifyPositiveScan() {
        analyticsManager.logEvent(
            EventName.SCAN_CONFIG, Value.SUCCESS
        )
        imgCamera?.visibility = View.VISIBLE
        findViewById<View>(R.id.layCameraView).visibility = View.GONE
    }

    override fun onScanReceived(text: String) {
        presenter?.handleScanResult(text)
    }

    override fun startHandlingSDKScans(listener: IScanQRListener) {
        attachScanReceiver(listener)
    }

    /**
     * Enter on key-down in any of the three fields forwards the field's text when
     * ConfigurePresenter.isValid accepts it. Enter is consumed even for invalid text, and other
     * keys pass through. The cast is sound because the listener is only set on EditTexts.
     */
    override fun startHandlingClipboardScans(iScanQRListener: IScanQRListener) {
        //Host Device Barcode Scan Listener
        val listener = View.OnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                val editText = view as EditText
                if (ConfigurePresenter.isValid(editText.text)) {
                    iScanQRListener.onScanReceived(editText.text.toString())
                }
                return@OnKeyListener true
            }
            false
        }

        etConfig?.setOnKeyListener(listener)
        etPassword?.setOnKeyListener(listener)
        etShopId?.setOnKeyListener(listener)
    }

    /**
     * Same message as showIncorrectConfigurationError, but without logging a failed configuration
     * event.
     */
    override fun showServiceNotReachableError() {
        hideProgressBar()
        Utility.showSnackBar(
            findViewById(android.R.id.content), getString(R.string.incorrect_config)
        )
    }

    override fun showIncorrectConfigurationError() {
        analyticsManager.logEvent(
            EventName.COMPLETE_CONFIG, Value.FAILURE
        )
        hideProgressBar()
        Utility.showSnackBar(
            findViewById(android.R.id.content), getString(R.string.incorrect_config)
        )
    }

    public override fun onStart() {
        super.onStart()
        EventLogManager.getInstance().addLog(4, this.javaClass.simpleName)
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventLogManager.getInstance().addLog(5, this.javaClass.simpleName)
    }

    /**
     * hide keeps the dialog instance, so the later progressDialog.show calls can reuse it.
     */
    fun hideProgressBar() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.hide()
        }
    }

    /**
     * Touching a field stops the camera, hides its layout and shows the camera icon, so typing and
     * scanning don't overlap. Touching the icon restarts the camera, shows the layout and hides
     * keyboard and icon. ACTION_UP calls performClick for accessibility. Returning false lets the
     * EditText still take focus and place the cursor.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (v.id) {
            R.id.configEt, R.id.passwordEt, R.id.shopIdEt -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (presenter?.hasCamera() == true) {
                            imgCamera?.visibility = View.VISIBLE
                        }
                        if (presenter?.hasCamera() == true) {
                            scannerView?.stopCamera()
                        }
                        findViewById<View>(R.id.layCameraView).visibility = View.GONE
                    }
                    MotionEvent.ACTION_UP -> {
                        v.performClick()
                    }
                }
            }
            R.id.ivSave -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding?.imgScanAgain?.visibility = View.GONE
                        if (presenter?.hasCamera() == true) {
                            scannerView?.startCamera()
                            scannerView?.resumeCameraPreview(this)
                        }
                        findViewById<View>(R.id.layCameraView).visibility = View.VISIBLE

                        findViewById<View>(R.id.layConfig).requestFocus()
                        Utility.hideKeyboard(this)

                        imgCamera?.visibility = View.GONE
                    }
                    MotionEvent.ACTION_UP -> {
                        v.performClick()
                    }
                }
            }
        }
        return false
    }


    /**
     * The update download starts only after write access to external storage is granted; otherwise
     * permission is requested.
     */
    fun checkStoragePermission() {
        if (checkSelfPermissionCompat(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            updateManager?.startDownload()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * When the system advises an explanation, an indefinite snackbar asks first and its OK action
     * sends the request; otherwise the request is sent at once.
     */
    fun requestStoragePermission() {
        if (shouldShowRequestPermissionRationaleCompat(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            rootLayout?.showSnackbar(
                R.string.storage_access_required,
                Snackbar.LENGTH_INDEFINITE, R.string.ok
            ) {
                requestPermissionsCompat(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_STORAGE
                )
            }
        } else {
            requestPermissionsCompat(this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_STORAGE) {
            // One permission was requested, so exactly one granted result counts as success; any
            // other outcome, including an empty array from a cancelled request, shows the denied
            // message.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateManager?.startDownload()

            } else {
                rootLayout?.showSnackbar(R.string.storage_permission_denied, Snackbar.LENGTH_SHORT)
            }
        }
    }

    /**
     * No update is taken, so setup continues by loading the application config.
     */
    override fun onSkip() {
        hideProgressBar()
        presenter?.loadApplicationConfig()

    }

    /**
     * An update was chosen, so the download path begins with the storage permission check.
     */
    override fun onUpdate() {
        hideProgressBar()
        checkStoragePermission()

    }

    override fun getActivity(): Activity {
        return this
    }

    companion object {
        /**
         * Tag used by the Log.d calls in this activity.
         */
        const val TAG = "FireStore"
    }

}
