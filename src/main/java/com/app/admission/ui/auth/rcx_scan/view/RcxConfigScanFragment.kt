/*
 * Captures a configuration code from whichever source delivers one first: the camera through
 * ScanManager, a Newland scanner broadcast, a Zebra DataWedge broadcast, or ENTER/R1 key events in
 * two text fields. Each path posts the code as a fragment result under "rcx_configure_scan_key"
 * with key "rcx_configure_code" and then calls goBack. initializeViews configures both vendor
 * scanners by broadcast, registers the Newland receiver and binds ScanManager. observeLiveData
 * then chooses camera, scanner or switchable mode from the modes CameraViewModel reports.
 * Receivers registered along the way are tracked by mReceiver and isZebraReceiverRegistered so
 * that onDestroyView can unregister them.
 */
package com.app.admission.ui.auth.rcx_scan.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.app.admission.googlevision.CameraViewModel
import com.app.admission.googlevision.ScanManager
import com.app.admission.googlevision.ScanMode
import com.app.admission.utils.BatterSaverManager
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.changeStatusBarColor
import com.app.admission.utils.gone
import com.app.admission.utils.hideKeyboard
import com.app.admission.utils.visible
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentRcxConfigScanBinding
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import javax.inject.Inject

/**
 * Implementing ScanManager.OnScanListener lets scanManager, initialised with this fragment as
 * listener, deliver camera results to onScanResult.
 */
@AndroidEntryPoint
class RcxConfigScanFragment :
    Hilt_RcxConfigScanFragment<FragmentRcxConfigScanBinding>(FragmentRcxConfigScanBinding::inflate),
    ScanManager.OnScanListener {

    @Inject
    lateinit var batterSaverManager: BatterSaverManager

    @Inject
    lateinit var scanManager: ScanManager

    private val cameraViewModel: CameraViewModel by viewModels()


    /**
     * One listener instance is shared by both text fields. It is built in
     * startHandlingClipboardScans and set to null when switching to camera mode.
     */
    private var keyListener: View.OnKeyListener? = null
    /**
     * Holds the Newland receiver created in getEventFronMewlandScanner so that onDestroyView can
     * unregister it.
     */
    var mReceiver: BroadcastReceiver? = null
    /**
     * Set once zebraReceiver is registered. The scanner-only branch and onScanModeChanged can both
     * call registerReceivers, so this flag blocks a second registration and tells onDestroyView
     * whether to unregister.
     */
    private var isZebraReceiverRegistered = false

    /**
     * Each DataWedge broadcast below pairs this action with one of the following extra keys.
     */
    private val ACTION_DATAWEDGE = "com.symbol.datawedge.api.ACTION"
    private val EXTRA_SOFT_SCAN_TRIGGER = "com.symbol.datawedge.api.SOFT_SCAN_TRIGGER"
    private val EXTRA_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG"
    private val EXTRA_VALUE = "TOGGLE_SCANNING"
    private val EXTRA_SEND_RESULT = "SEND_RESULT"
    private val EXTRA_KEY_APPLICATION_NAME = "com.symbol.datawedge.api.APPLICATION_NAME"
    private val EXTRA_KEY_NOTIFICATION_TYPE = "com.symbol.datawedge.api.NOTIFICATION_TYPE"
    private val EXTRA_KEY_VALUE_SCANNER_STATUS = "SCANNER_STATUS"
    private val EXTRA_UNREGISTER_NOTIFICATION = "com.symbol.datawedge.api.UNREGISTER_FOR_NOTIFICATION"
    private val EXTRA_CREATE_PROFILE = "com.symbol.datawedge.api.CREATE_PROFILE"

    override fun createMenu() {
        super.createMenu()
    }

    override fun setToolbar() {
        changeStatusBarColor(R.color.bg_default, true)
        changeNavBarColor()
    }

    /**
     * Order matters: Newland is configured and its receiver registered first, then the camera
     * preview is bound. Three DataWedge broadcasts follow: create the profile, attach the app to
     * it, then configure its intent plugin.
     */
    override fun initializeViews() {

        initNewLandScanner()
        getEventFronMewlandScanner()

        scanManager.init(mBinding.previewView, viewLifecycleOwner, this)
        // The profile name comes from the R.bool.DEBUG resource, so debug and release builds use
        // separate profiles.
        var profileName = if (resources.getBoolean(R.bool.DEBUG)) {
            getString(R.string.app_config_name_debug)
        } else {
            getString(R.string.app_config_name)
        }
        sendDataWedgeIntentWithExtra(
            ACTION_DATAWEDGE,
            EXTRA_CREATE_PROFILE,
            profileName
        )
        // CREATE_IF_NOT_EXIST means that running this again on each view creation leaves an
        // existing profile in place instead of failing.
        val profileConfig = Bundle()
        profileConfig.putString("PROFILE_NAME", profileName)
        profileConfig.putString("PROFILE_ENABLED", "true")
        profileConfig.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST")


        //Barcode plugin with an empty parameter list
        val barcodeConfig = Bundle()
        barcodeConfig.putString("PLUGIN_NAME", "BARCODE")
        barcodeConfig.putString("RESET_CONFIG", "true")
        val barcodeProps = Bundle()
        barcodeConfig.putBundle("PARAM_LIST", barcodeProps)
        profileConfig.putBundle("PLUGIN_CONFIG", barcodeConfig)

        //Associate the profile with all activities of this app
        val appConfig = Bundle()
        appConfig.putString("PACKAGE_NAME", requireActivity().packageName)
        appConfig.putStringArray("ACTIVITY_LIST", arrayOf<String>("*"))
        profileConfig.putParcelableArray("APP_LIST", arrayOf(appConfig))
        // Removing PLUGIN_CONFIG means this first SET_CONFIG carries only the profile fields and
        // APP_LIST, without the barcode bundle built above.
        profileConfig.remove("PLUGIN_CONFIG")
        sendDataWedgeIntentWithExtra(
            ACTION_DATAWEDGE,
            EXTRA_SET_CONFIG,
            profileConfig
        )
        //Configure the created profile's intent plugin
        val intentConfig = Bundle()
        intentConfig.putString("PLUGIN_NAME", "INTENT")
        intentConfig.putString("RESET_CONFIG", "true")
        val intentProps = Bundle()
        intentProps.putString("intent_output_enabled", "true")
        intentProps.putString(
            "intent_action",
            "com.zebra.datacapture1.ACTION"
        )
        intentProps.putString("intent_delivery", "2")
        intentConfig.putBundle("PARAM_LIST", intentProps)
        // The same profileConfig, still holding APP_LIST, is reused, so the second SET_CONFIG
        // sends the app association again together with the intent plugin.
        profileConfig.putBundle("PLUGIN_CONFIG", intentConfig)
        sendDataWedgeIntentWithExtra(
            ACTION_DATAWEDGE,
            EXTRA_SET_CONFIG,
            profileConfig
        )


    }

    /**
     * Both overloads broadcast through requireActivity(), so they may only run while the fragment
     * is attached. This one carries a Bundle extra and the next one a String extra.
     */
    fun sendDataWedgeIntentWithExtra(
        action: String,
        extraKey: String,
        extras: Bundle
    ) {
        val dwIntent = Intent()
        dwIntent.action = action
        dwIntent.putExtra(extraKey, extras)
        requireActivity().sendBroadcast(dwIntent)
    }
    fun sendDataWedgeIntentWithExtra(
        action: String,
        extraKey: String,
        extraValue: String
    ) {
        val dwIntent = Intent()
        dwIntent.action = action
        dwIntent.putExtra(extraKey, extraValue)
        requireActivity().sendBroadcast(dwIntent)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setListeners() {
        // Touching the battery-saver overlay stops the saver. Returning false leaves the touch
        // unconsumed.
        mBinding.llBatterySaver.root.setOnTouchListener { _, _ ->
            batterSaverManager.stopBatterySaver()
            false
        }
        // The battery saver is wired up only when the stored setting is true; a missing setting
        // defaults to true.
        if (encryptedSharedPreferencesManager.readBooleanValue(
                "setting_battery_saver_mode",
                true
            )
        ) {
            // While the saver is active, scanning is paused and the overlay shown. When it turns
            // inactive, scanning resumes and the overlay hides.
            batterSaverManager.init(viewLifecycleOwner.lifecycle) { isActive: Boolean ->
                if (isActive) {
                    scanManager.setScan(false)
                    mBinding.llBatterySaver.root.visible()
                } else {
                    scanManager.setScan(true)
                    mBinding.llBatterySaver.root.gone()
                }
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // If getProcessCameraProvider returns null, no observer is attached and scanManager never
        // receives a provider from here.
        cameraViewModel.getProcessCameraProvider()?.observe(viewLifecycleOwner) { cameraProvider ->
            scanManager.cameraProvider = cameraProvider
        }
        // Only a true value acts; false leaves the current scan state unchanged.
        cameraViewModel.isOnlyCamera.observe(viewLifecycleOwner) { isOnlyCamera ->
            if (isOnlyCamera) {
                scanManager.setScan(true)
                mBinding.previewGroup.visible()
            }
        }
        // Four cases: both modes add a menu toggle over a camera start, camera only shows the
        // preview, scanner only switches to text-field and broadcast input, and neither turns
        // scanning off.
        cameraViewModel.supportedModes.observe(viewLifecycleOwner) { supportedModes ->
            if (supportedModes.contains(ScanMode.CAMERA) && supportedModes.contains(ScanMode.SCANNER)) {//Both supported
                    scanManager.setScan(true)
                    mBinding.previewGroup.visible()
                    // Tying the provider to viewLifecycleOwner at STARTED removes the menu when
                    // the view drops below STARTED and re-adds it when the view returns.
                    menuHost.addMenuProvider(object : MenuProvider {

                        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                            menuInflater.inflate(R.menu.menu_config_scan, menu)
                        }

                        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                            menuItem.isVisible = true
                            if (menuItem.itemId == R.id.actionScanMode) {
                                // toggleScanMode returns the mode now in effect, and
                                // onScanModeChanged uses it to switch the views and the menu icon.
                                onScanModeChanged(
                                    scanManager.toggleScanMode(),
                                    menuItem = menuItem
                                )
                            }
                            // Returning false reports the item as not consumed, even after
                            // toggling.
                            return false
                        }

                    }, viewLifecycleOwner, Lifecycle.State.STARTED)

            } else if (supportedModes.contains(ScanMode.CAMERA)) {//Only camera
                scanManager.setScan(true)
                mBinding.previewGroup.visible()
            } else if (supportedModes.contains(ScanMode.SCANNER)) { //Only scanner
                // Forces SCANNER mode without the camera. Focus moves to the manual field with the
                // keyboard hidden, so hardware scanner keystrokes land in the field. Both key
                // handling and the Zebra receiver are enabled.
                scanManager.setScan(false)
                scanManager.scanMode = ScanMode.SCANNER
                mBinding.etCardNum.visible()
                mBinding.etManualCardNum.visible()
                mBinding.previewGroup.gone()

                //Zebra
                mBinding.tvScanInfo.visible()
                mBinding.etManualCardNum.requestFocus()
                hideKeyboard()
                startHandlingClipboardScans()
                registerReceivers()
            } else {
                scanManager.setScan(false)
                mBinding.previewGroup.gone()
            }
        }
    }

    /**
     * launchWhenStarted defers the result and navigation until the fragment is at least STARTED.
     * scanMode and isAztec are not used.
     */
    override fun onScanResult(scanCode: String, scanMode: ScanMode, isAztec: Boolean) {
        lifecycleScope.launchWhenStarted {
            setFragmentResult("rcx_configure_scan_key", bundleOf("rcx_configure_code" to scanCode))
            goBack()
        }
    }

    /**
     * The menu icon is set to the drawable of the opposite mode. Switching back to camera does not
     * unregister the Zebra receiver; only onDestroyView does.
     */
    fun onScanModeChanged(scanMode: ScanMode, menuItem: MenuItem) {
        batterSaverManager.setScanMode(scanMode)
        if (scanMode == ScanMode.CAMERA) {
            mBinding.etCardNum.gone()
            mBinding.etManualCardNum.gone()
            keyListener = null
            menuItem.setIcon(R.drawable.ic_scan_mode_scanner)
            mBinding.tvScanInfo.gone()
            mBinding.previewGroup.visible()
        } else {
            menuItem.setIcon(R.drawable.ic_scan_mode_camera)
            mBinding.previewGroup.gone()
            mBinding.tvScanInfo.visible()
            mBinding.etCardNum.visible()
            mBinding.etManualCardNum.visible()
            mBinding.etManualCardNum.requestFocus()
            hideKeyboard()
            startHandlingClipboardScans()

            //Zebra
            registerReceivers()
        }
    }

    /**
     * Required by OnScanListener; intentionally does nothing here.
     */
    override fun isScannerDevice(isScannerDevice: Boolean) {

    }


    //----------------------------Newland scanner-----------------------//

    fun initNewLandScanner() {
        // A configuration broadcast for the Newland scanner service, sent with fixed integer
        // settings.
        val intentConfig = Intent("ACTION_BAR_SCANCFG")
        intentConfig.putExtra("EXTRA_SCAN_MODE", 3)
        intentConfig.putExtra("EXTRA_SCAN_POWER", 1)
        intentConfig.putExtra("EXTRA_SCAN_NOTY_LED", 1)
        intentConfig.putExtra("EXTRA_SCAN_NOTY_VIB", 1)
        intentConfig.putExtra("EXTRA_SCAN_NOTY_SND", 1)
        requireContext().sendBroadcast(intentConfig)
    }

    /**
     * The receiver reads SCAN_BARCODE1 and toasts the SCAN_BARCODE_TYPE value, which is -1 when
     * absent. A non-null barcode is posted as the result; otherwise a toast reports failure.
     */
    fun getEventFronMewlandScanner() {
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.e("TAG", "onReceive: $intent")
                val barcodeStr = intent.getStringExtra("SCAN_BARCODE1")
                val sourceByte = intent.getIntExtra("SCAN_BARCODE_TYPE", -1)
                showToastMessage(sourceByte.toString())
                if (barcodeStr != null) {
                    lifecycleScope.launchWhenStarted {
                        setFragmentResult("rcx_configure_scan_key", bundleOf("rcx_configure_code" to barcodeStr))
                        goBack()
                    }
                } else {
                    showToastMessage("Barcode Not getting.")
                }
            }
        }

        // Each call replaces mReceiver, so only the latest receiver would be unregistered.
        // initializeViews calls this once per view.
        val filter = IntentFilter("nlscan.action.SCANNER_RESULT")
        requireContext().registerReceiver(mReceiver, filter)
    }

    fun startHandlingClipboardScans() {
        keyListener = View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BUTTON_R1 && (event.action == KeyEvent.ACTION_DOWN) || keyCode == KeyEvent.KEYCODE_ENTER && (event.action == KeyEvent.ACTION_DOWN)) {
                Log.e("TAG", "startHandlingClipboardScans$keyCode")
                // The cast holds because the listener is only set on the two EditTexts. Empty text
                // posts nothing, but both fields are still cleared below.
                if ((v as EditText).text?.isEmpty()?.not() == true) {
                    val qrCode = v.text.toString()
                    lifecycleScope.launchWhenStarted {
                        setFragmentResult("rcx_configure_scan_key", bundleOf("rcx_configure_code" to qrCode))
                        goBack()
                    }
                }
                // Both fields are cleared after every trigger, so the next scan starts from an
                // empty field.
                mBinding.etManualCardNum.setText("")
                mBinding.etCardNum.setText("")
                true
            } else {
                false
            }
        }

        mBinding.etManualCardNum.setOnKeyListener(keyListener)
        mBinding.etCardNum.setOnKeyListener(keyListener)
    }

    /**
     * This parameterless overload toggles a DataWedge soft scan and asks for the result to be sent
     * back.
     */
    fun sendDataWedgeIntentWithExtra() { //Send an intent to trigger a scan, send the result to the activity
        val dwIntent = Intent()
        dwIntent.action = ACTION_DATAWEDGE
        dwIntent.putExtra(EXTRA_SOFT_SCAN_TRIGGER, EXTRA_VALUE)
        dwIntent.putExtra(EXTRA_SEND_RESULT, "true")
        requireActivity().sendBroadcast(dwIntent)
    }

    fun registerReceivers() {
        // This guard makes repeated calls harmless; registering the same receiver twice would need
        // two matching unregisters.
        if (isZebraReceiverRegistered) return
        val filter = IntentFilter()
        // Both actions come from string resources. onReceive handles only the first of them.
        filter.addAction(resources.getString(R.string.activity_intent_filter_action))
        filter.addAction(resources.getString(R.string.datawedge_intent_key_data))
        Log.d("LOG_TAG", "DataWedge Action:zebraReceiver")
        requireContext().registerReceiver(zebraReceiver, filter)
        isZebraReceiverRegistered = true
    }

    /*
     * This class receives the intents from Datawedge for the scan data
     * We check for the Intent match to receive the scanned barcode
     */
    private val zebraReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The payload is read from the extra named by datawedge_intent_key_data, and any exception
        // inside the block drops the scan silently.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Log.d("LOG_TAG", "DataWedge Action:$action")
            if (action == resources.getString(R.string.activity_intent_filter_action)) { //  Received a barcode scan
                try {
                    //  Store the data from the scan into a variable
                    var decodedData = intent.getStringExtra(resources.getString(R.string.datawedge_intent_key_data))
                    val decodedLabelType = intent.getStringExtra(resources.getString(R.string.datawedge_intent_barcode_type_data))
                    // Aztec data may be binary, so the string is turned back into bytes with
                    // ISO-8859-1, one byte per char, and Base64-encoded without line breaks. For
                    // example, chars U+00FF U+0000 give bytes FF 00 and the result "/wA=".
                    if (decodedLabelType == "LABEL-TYPE-AZTEC") {
                        decodedData = Base64.encodeToString(decodedData?.toByteArray(StandardCharsets.ISO_8859_1), Base64.NO_WRAP)
                    }
                    lifecycleScope.launchWhenStarted {
                        setFragmentResult("rcx_configure_scan_key", bundleOf("rcx_configure_code" to decodedData))
                        goBack()
                    }
                } catch (e: Exception) { //  The scan is dropped on any failure
                }
            }
        }
    }

    /**
     * Builds a bundle naming this package and the SCANNER_STATUS notification type, then
     * broadcasts it under the unregister-notification extra.
     */
    fun unRegisterScannerStatus() {

        // Prepare bundle with config parameters
        val bConfig = Bundle()
        bConfig.putString(EXTRA_KEY_APPLICATION_NAME, requireActivity().packageName)
        bConfig.putString(EXTRA_KEY_NOTIFICATION_TYPE, EXTRA_KEY_VALUE_SCANNER_STATUS)

        // Unregister for "SCANNER_STATUS" notifications
        val i = Intent()
        i.action = "android.intent.action.INSERT"
        i.putExtra(EXTRA_UNREGISTER_NOTIFICATION, bConfig)

        requireActivity().sendBroadcast(i)

    }


    /**
     * Receivers are unregistered before super while requireContext() is still valid. The Zebra
     * receiver is unregistered only if registered, because unregisterReceiver throws
     * IllegalArgumentException for an unknown receiver. The flag is reset so a new view can
     * register again.
     */
    override fun onDestroyView() {
        mReceiver?.let { requireContext().unregisterReceiver(it) }
        mReceiver = null
        if (isZebraReceiverRegistered) {
            requireContext().unregisterReceiver(zebraReceiver)
            isZebraReceiverRegistered = false
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
