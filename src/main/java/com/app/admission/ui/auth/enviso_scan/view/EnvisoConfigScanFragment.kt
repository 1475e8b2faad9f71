/*
 * Lets the user pick an environment in a spinner and capture a configuration code, then returns
 * the code with that environment's id to the caller as a fragment result and navigates back. Codes
 * arrive by four paths: camera results from ScanManager through onScanResult, the mReceiver
 * broadcast receiver, zebraReceiver once hardware scanner mode is chosen, and Enter presses in the
 * two card number fields. Every path reads the spinner's selected position at delivery time, so
 * that selection decides which environment id is returned. initializeViews registers mReceiver and
 * broadcasts the scanner profile setup, and onDestroyView unregisters both receivers.
 */
package com.app.admission.ui.auth.enviso_scan.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText

import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.app.admission.base.fragment.BaseFragment
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.app.admission.googlevision.CameraViewModel
import com.app.admission.googlevision.ScanManager
import com.app.admission.googlevision.ScanMode
import com.app.admission.ui.auth.enviso_scan.viewmodel.EnvisoConfigScanViewModel
import com.app.admission.utils.BatterSaverManager
import com.app.admission.utils.getColorRes
import com.app.admission.utils.hideKeyboard
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentEnvisoConfigScanBinding
import com.renvanor.smd.databinding.ItemSpinnerEnvBinding
import com.renvanor.smd.databinding.ListItemTextviewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class EnvisoConfigScanFragment :
    Hilt_EnvisoConfigScanFragment<FragmentEnvisoConfigScanBinding>(
        FragmentEnvisoConfigScanBinding::inflate
    ), ScanManager.OnScanListener {

    /**
     * Both view models are scoped to this fragment: envisoEnvironment drives the spinner
     * selection, and the camera provider is handed to scanManager in observeLiveData.
     */
    val envisoConfigScanViewModel: EnvisoConfigScanViewModel by viewModels()
    val cameraViewModel: CameraViewModel by viewModels()
    /**
     * Resource ids shown by the spinner, where position 0 is drawn grey and cannot be picked.
     */
    private val environmentValues = EnvisoEnvironmentValues.getEnvironmentValues()

    @Inject
    lateinit var batterSaverManager: BatterSaverManager

    @Inject
    lateinit var scanManager: ScanManager
    /**
     * Action and extra keys for the profile broadcasts sent from initializeViews through
     * sendDataWedgeIntentWithExtra.
     */
    private val ACTION_DATAWEDGE = "com.symbol.datawedge.api.ACTION"
    private val EXTRA_SOFT_SCAN_TRIGGER = "com.symbol.datawedge.api.SOFT_SCAN_TRIGGER"
    private val EXTRA_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG"
    private val EXTRA_VALUE = "TOGGLE_SCANNING"
    private val EXTRA_SEND_RESULT = "SEND_RESULT"
    private val EXTRA_KEY_APPLICATION_NAME = "com.symbol.datawedge.api.APPLICATION_NAME"
    private val EXTRA_KEY_NOTIFICATION_TYPE = "com.symbol.datawedge.api.NOTIFICATION_TYPE"
    private val EXTRA_KEY_VALUE_SCANNER_STATUS = "SCANNER_STATUS"
    private val EXTRA_UNREGISTER_NOTIFICATION =
        "com.symbol.datawedge.api.UNREGISTER_FOR_NOTIFICATION"
    private val EXTRA_CREATE_PROFILE = "com.symbol.datawedge.api.CREATE_PROFILE"


    override fun createMenu() {
        super.createMenu()
    }


    /**
     * mReceiver is registered before scanManager is set up, so hardware results can arrive as soon
     * as the view exists.
     */
    override fun initializeViews() {
        initNewLandScanner()
        getEventFronMewlandScanner()

        val previewView: PreviewView = mBinding.previewView
        // Passing this as the listener routes camera results to onScanResult and device detection
        // to isScannerDevice.
        scanManager.init(
            previewView,
            viewLifecycleOwner, this
        )

        mBinding.spEnv.adapter = object : ArrayAdapter<Int>(
            requireContext(),
            R.layout.item_spinner_env, environmentValues
        ) {
            @SuppressLint("ViewHolder")
            override fun getView(
                position: Int, convertView: View?, parent: ViewGroup
            ): View {
                // A new row is inflated on every call and convertView is not reused, which is why
                // the ViewHolder lint warning is suppressed.
                val binding = ItemSpinnerEnvBinding.inflate(layoutInflater)
                if (position == 0) {
                    binding.tvEnvName.setTextColor(getColorRes(R.color.textColorGrayLight))
                } else {
                    binding.tvEnvName.setTextColor(getColorRes(R.color.textColorBlack))
                }
                // The closed spinner takes its text from the enum entry at the same position, so
                // the enum order must match environmentValues for both views to show the same
                // name.
                binding.tvEnvName.text = getString(
                    EnvisoEnvironmentValues
                        .values()[position]
                        .value
                )
                return binding.root
            }

            // Blocks position 0 in the dropdown, so the user can only choose a real environment
            // row.
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val binding = ListItemTextviewBinding.inflate(layoutInflater)
                if (position == 0) {
                    binding.ctvEnvironmentName.setTextColor(getColorRes(R.color.textColorGrayLight))
                    binding.ctvEnvironmentName.setBackgroundResource(0)
                } else {
                    binding.ctvEnvironmentName.setTextColor(getColorRes(R.color.textColorBlack))
                    // Only the row matching the spinner's current selection gets the highlight
                    // background, and every other row clears its background with 0.
                    if (mBinding.spEnv.selectedItemPosition == position) {
                        // Apply selectedItemBackground style
                        binding.ctvEnvironmentName.setBackgroundResource(R.color.bg_tab_deselec)
                    } else {
                        // Apply normal item background
                        binding.ctvEnvironmentName.setBackgroundResource(0)
                    }
                }
                binding.ctvEnvironmentName.text = getString(environmentValues[position])
                return binding.root
            }
        }


        // The DEBUG boolean resource selects which profile name is created and configured, so
        // debug and release builds use separate profiles.
        val profileName = if (resources.getBoolean(R.bool.DEBUG)) {
            getString(R.string.app_config_name_debug)
        } else {
            getString(R.string.app_config_name)
        }
        // The profile name is sent first as a plain String extra, before any SET_CONFIG bundle
        // refers to it.
        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_CREATE_PROFILE, profileName)
        val profileConfig = Bundle()
        profileConfig.putString("PROFILE_NAME", profileName)
        profileConfig.putString("PROFILE_ENABLED", "true")
        // CREATE_IF_NOT_EXIST lets repeated visits to this screen reuse an existing profile
        // instead of failing.
        profileConfig.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST") //Create the profile if it does not exist
        val barcodeConfig = Bundle()
        barcodeConfig.putString("PLUGIN_NAME", "BARCODE")
        barcodeConfig.putString("RESET_CONFIG", "true")
        val barcodeProps = Bundle()
        barcodeConfig.putBundle("PARAM_LIST", barcodeProps)
        profileConfig.putBundle("PLUGIN_CONFIG", barcodeConfig)
        val appConfig = Bundle()
        // The profile is bound to this app's package, and "*" applies it to all of its activities.
        appConfig.putString("PACKAGE_NAME", requireActivity().packageName)      //Associate the profile with this app
        appConfig.putStringArray("ACTIVITY_LIST", arrayOf("*"))
        profileConfig.putParcelableArray("APP_LIST", arrayOf<Parcelable>(appConfig))
        // PLUGIN_CONFIG is taken out again, so the first SET_CONFIG broadcast carries only the
        // profile settings and APP_LIST.
        profileConfig.remove("PLUGIN_CONFIG")

        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileConfig)

        // Second configuration: enables intent output for the profile under the given action name,
        // with RESET_CONFIG replacing earlier plugin settings.
        val intent = Bundle()
        intent.putString("PLUGIN_NAME", "INTENT")
        intent.putString("RESET_CONFIG", "true")
        val intentProps = Bundle()
        intentProps.putString("intent_output_enabled", "true")
        intentProps.putString("intent_action", "com.zebra.datacapture1.ACTION")
        intentProps.putString("intent_delivery", "2")
        intent.putBundle("PARAM_LIST", intentProps)
        // profileConfig is reused, so this second SET_CONFIG still carries APP_LIST along with the
        // INTENT plugin bundle.
        profileConfig.putBundle("PLUGIN_CONFIG", intent)
        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileConfig)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun setListeners() {
        // Any touch on the battery saver overlay stops battery saver, and returning false leaves
        // the touch unconsumed.
        mBinding.llBatterySaver.root.setOnTouchListener { _, _ ->
            batterSaverManager.stopBatterySaver()
            false
        }

        // read whether the battery saver mode is enabled
        val isEnabled = encryptedSharedPreferencesManager
            .readBooleanValue("setting_battery_saver_mode", true)

        // The preference defaults to true, so battery saver monitoring runs unless the setting was
        // stored as false.
        if (isEnabled) {
            // The callback flag true shows the overlay and pauses scanning; false resumes scanning
            // and hides the overlay.
            batterSaverManager.init(viewLifecycleOwner.lifecycle) {
                if (it) {
                    mBinding.llBatterySaver.root.isVisible = true
                    scanManager.setScan(false)
                } else {
                    scanManager.setScan(true)
                    mBinding.llBatterySaver.root.isVisible = false
                }
            }
        }
    }

    override fun getViewModel(): BaseViewModel = envisoConfigScanViewModel

    override fun observeLiveData() {
        super.observeLiveData()

        // The environment id from the view model is turned into a spinner position, so a stored
        // environment is preselected.
        envisoConfigScanViewModel.envisoEnvironment.observe(viewLifecycleOwner) {
            mBinding.spEnv.setSelection(EnvisoEnvironmentValues.getPositionFromId(it))
        }

        // When getProcessCameraProvider returns null, the safe call skips observing and
        // scanManager gets no provider from here.
        cameraViewModel.getProcessCameraProvider()?.observe(viewLifecycleOwner) {
            scanManager.cameraProvider = it
        }

    }

    /**
     * scanMode and isAztec are not used; only the code and the spinner selection go into the
     * result.
     */
    override fun onScanResult(
        scanCode: String, scanMode: ScanMode,
        isAztec : Boolean,
    ) {
        // launchWhenStarted holds delivery until the fragment is at least started, so a result
        // arriving while stopped is sent after the fragment is started again.
        lifecycleScope.launchWhenStarted {
            // send the result
            val pos = mBinding.spEnv.selectedItemPosition
            // The caller must listen on "enviso_configure_scan_key"; for example, with the spinner
            // on position 2, the bundle holds the code and EnvisoEnvironmentValues.values()[2].id.
            setFragmentResult(
                "enviso_configure_scan_key",
                bundleOf(
                    "enviso_configure_code" to scanCode,
                    "enviso_configure_environment" to EnvisoEnvironmentValues.values()[pos].id
                )
            )
            // go back
            goBack()
        }
    }

    /**
     * The scan mode menu is added only on scanner devices, and binding it to viewLifecycleOwner at
     * STARTED removes it when the view is no longer started.
     */
    override fun isScannerDevice(isScanner: Boolean) {
        if (isScanner) {
            menuHost.addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_config_scan, menu)
                }

                // Each tap on actionScanMode switches scanManager's mode and applies the new mode
                // to the views and the icon, and returning false leaves the item unconsumed.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId == R.id.actionScanMode) {
                        val scanMode = scanManager.toggleScanMode()
                        onScanModeChanged(scanMode, menuItem)
                    }
                    return false
                }
            }, viewLifecycleOwner, Lifecycle.State.STARTED)
        }

    }

    /**
     * The mode is passed to batterSaverManager first so the saver knows which mode is active
     * before the views change.
     */
    private fun onScanModeChanged(scanMode: ScanMode, menuItem: MenuItem) {
        batterSaverManager.setScanMode(scanMode)
        when (scanMode) {
            // Camera mode hides both input fields and the scan hint, clears the keyListener field,
            // shows the preview group, and changes the icon to offer scanner mode.
            ScanMode.CAMERA -> {
                mBinding.etCardNum.isVisible = false
                mBinding.etManualCardNum.isVisible = false
                keyListener = null
                menuItem.setIcon(R.drawable.ic_scan_mode_scanner)
                mBinding.tvScanInfo.isVisible = false
                mBinding.previewGroup.isVisible = true
            }

            else -> {
                // Every mode other than CAMERA shows the input fields, focuses the manual field,
                // hides the soft keyboard, attaches the Enter key listener and registers
                // zebraReceiver.
                menuItem.setIcon(R.drawable.ic_scan_mode_camera);
                mBinding.previewGroup.isVisible = false
                mBinding.tvScanInfo.isVisible = true
                mBinding.etCardNum.isVisible = true
                mBinding.etManualCardNum.isVisible = true
                mBinding.etManualCardNum.requestFocus()
                hideKeyboard()
                startHandlingClipboardScans()
                // Switching into this branch repeatedly is harmless for the receiver, because
                // registerReceivers returns early once isZebraReceiverRegistered is set.
                registerReceivers()
            }
        }
    }

    /**
     * Bundle overload, used for SET_CONFIG, where the extra is a full profile bundle; it is
     * broadcast through the host activity.
     */
    fun sendDataWedgeIntentWithExtra(action: String, extraKey: String, extras: Bundle?) {
        val dwIntent = Intent()
        dwIntent.setAction(action)
        dwIntent.putExtra(extraKey, extras)
        requireActivity().sendBroadcast(dwIntent)
    }

    /**
     * String overload, used for CREATE_PROFILE, where the extra is only the profile name.
     */
    fun sendDataWedgeIntentWithExtra(action: String, extraKey: String, extraValue: String) {
        val dwIntent = Intent()
        dwIntent.setAction(action)
        dwIntent.putExtra(extraKey, extraValue)
        requireActivity().sendBroadcast(dwIntent)
    }

    /**
     * Broadcasts the fixed scanner settings in "ACTION_BAR_SCANCFG" each time initializeViews
     * runs.
     */
    fun initNewLandScanner() {
        val intent = Intent("ACTION_BAR_SCANCFG")
        intent.putExtra("EXTRA_SCAN_MODE", 3)
        intent.putExtra("EXTRA_SCAN_POWER", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_LED", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_VIB", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_SND", 1)
        requireContext().sendBroadcast(intent)
    }

    /**
     * Creates mReceiver for "nlscan.action.SCANNER_RESULT" and registers it on the fragment's
     * context, and onDestroyView later unregisters it.
     */
    fun getEventFronMewlandScanner() {
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.e("TAG", "onReceive: $intent")
                val data = intent.getStringExtra("SCAN_BARCODE1")
                val format = intent.getIntExtra("SCAN_BARCODE_TYPE", -1)
                // The barcode type is shown as a number, and it reads -1 when the intent has no
                // SCAN_BARCODE_TYPE extra.
                this@EnvisoConfigScanFragment.showToastMessage(format.toString())
                // Only intents with a SCAN_BARCODE1 string produce a result; without one, only a
                // toast is shown and the screen stays open.
                if (data != null) {
                    lifecycleScope.launchWhenStarted {
                        // send the result
                        val pos = mBinding.spEnv.selectedItemPosition
                        setFragmentResult(
                            "enviso_configure_scan_key",
                            bundleOf(
                                "enviso_configure_code" to data,
                                "enviso_configure_environment" to EnvisoEnvironmentValues.values()[pos].id
                            )
                        )
                        // go back
                        goBack()
                    }
                } else {
                    this@EnvisoConfigScanFragment.showToastMessage("Barcode Not getting.")
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction("nlscan.action.SCANNER_RESULT")
        requireContext().registerReceiver(mReceiver, filter)
    }

    /**
     * Holds the Enter listener set in scanner mode; clearing it in camera mode does not remove the
     * listener already attached to the fields.
     */
    private var keyListener: View.OnKeyListener? = null
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Tracks zebraReceiver registration so it is never registered twice and is only unregistered
     * when registered.
     */
    private var isZebraReceiverRegistered = false

    /**
     * managing the key listener of scanner type device when clipboard scan
     */
    private fun startHandlingClipboardScans() {
        // Only an Enter key-down is handled; other keys return false so normal typing still
        // reaches the field.
        keyListener =
            View.OnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
                //You can identify which key pressed buy checking keyCode value with KeyEvent.KEYCODE_
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    Log.e("TAG", "startHandlingClipboardScans$keyCode")
                    // The cast holds because this listener is only attached to etManualCardNum and
                    // etCardNum.
                    val et: EditText = v as EditText
                    // Enter on an empty field is still consumed by returning true, but no result
                    // is sent and the screen stays.
                    if (et.text.isNotEmpty()) {
                        val scannedCode = et.text.toString()
                        if (scannedCode != null) {
                            lifecycleScope.launchWhenStarted {
                                // send the result
                                val pos = mBinding.spEnv.selectedItemPosition
                                setFragmentResult(
                                    "enviso_configure_scan_key",
                                    bundleOf(
                                        "enviso_configure_code" to scannedCode,
                                        "enviso_configure_environment" to EnvisoEnvironmentValues.values()[pos].id
                                    )
                                )
                                // go back
                                goBack()
                            }
                        } else {
                            this.showToastMessage("Barcode Not getting.")
                        }
                    }
                    true
                } else false
            }
        mBinding.etManualCardNum.setOnKeyListener(keyListener)
        mBinding.etCardNum.setOnKeyListener(keyListener)
    }

    /**
     * zebraReceiver handles only intents whose action equals activity_intent_filter_action,
     * matching the filter built in registerReceivers.
     */
    private val zebraReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            val action: String? = intent.getAction()
            Log.d("LOG_TAG", "DataWedge Action:" + action)
            if (action == resources.getString(R.string.activity_intent_filter_action)) {
                try {
                    // The scanned text is read under the datawedge_intent_key_data resource key,
                    // and a null value leads to a toast instead of a result.
                    val mExtraScanData: String? = intent.getStringExtra(
                        resources.getString(R.string.datawedge_intent_key_data)
                    )
                    val mBarcodePrefix: String? = intent.getStringExtra(
                        resources.getString(R.string.datawedge_intent_barcode_type_data)
                    )
                    if (mExtraScanData != null) {
                        lifecycleScope.launchWhenStarted {
                            // send the result
                            val pos = mBinding.spEnv.selectedItemPosition
                            setFragmentResult(
                                "enviso_configure_scan_key",
                                bundleOf(
                                    "enviso_configure_code" to mExtraScanData,
                                    "enviso_configure_environment" to EnvisoEnvironmentValues.values()[pos].id
                                )
                            )
                            // go back
                            goBack()
                        }
                    } else {
                        this@EnvisoConfigScanFragment.showToastMessage("Barcode Not getting.")
                    }

                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Registers zebraReceiver for two actions taken from string resources, at most once until
     * onDestroyView clears the flag.
     */
    private fun registerReceivers() {
        if (isZebraReceiverRegistered) return
        val filter = IntentFilter()
        filter.addAction(resources.getString(R.string.activity_intent_filter_action))
        filter.addAction(resources.getString(R.string.datawedge_intent_key_data))
        Log.d("LOG_TAG", "DataWedge Action:" + "zebraReceiver")
        requireContext().registerReceiver(zebraReceiver, filter)
        isZebraReceiverRegistered = true
    }


    /**
     * Both receivers are unregistered before super.onDestroyView while requireContext() is still
     * available, and resetting mReceiver and the flag keeps these calls in step with what is
     * registered.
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

}
