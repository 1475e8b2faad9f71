package com.app.admission.ui.scan.scan_ticket.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.admission.di.firebase.enums.EventName
import com.app.admission.googlevision.ScanManager
import com.app.admission.googlevision.ScanMode
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation
import com.app.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel
import com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel
import com.app.admission.utils.BatterSaverManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentScanTicketBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ScanTicketFragment :
    BaseFragment<FragmentScanTicketBinding, ScanFragmentViewModel>(R.layout.fragment_scan_ticket),
    ScanManager.OnScanListener, ShowBottomSheetDialogForTicketActivation.ConfirmDialogListner {

    @Inject lateinit var batterSaverManager: BatterSaverManager

    @Inject
    lateinit var showBottomSheetDialogForTicketActivation: ShowBottomSheetDialogForTicketActivation

    override fun getViewModel(): ScanFragmentViewModel = scanViewModel

    var keyListener: View.OnKeyListener? = null

    var CARD_NUMBER: String? = null

    lateinit var bottomSheetDialog: BottomSheetDialog

    val ACTION_DATAWEDGE = "com.symbol.datawedge.api.ACTION"
    val EXTRA_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG"
    val EXTRA_CREATE_PROFILE = "com.symbol.datawedge.api.CREATE_PROFILE"
    var isRCXConfigured: Boolean? = null
    var isEnvisoConfigured: Boolean? = null
    override fun initializeViews() {
        // Apply dynamic padding to batterySaverView based on the toolbar height
        val typedValue = TypedValue()
        // resolveAttribute returns false when the theme has no actionBarSize; the padding and
        // margin are then skipped and keep their layout defaults.
        if (requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )
        ) {
            val toolbarHeightPx =
                TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
            mBinding.llBatterySaver.root.setPadding(0, toolbarHeightPx, 0, 0)

            // Apply the margin to cvScanMode layout
            val topMargin = toolbarHeightPx + resources.getDimensionPixelSize(R.dimen.dp_15)
            mBinding.cvScanMode.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, topMargin, 0, 0)
                layoutParams = params
            }
        }
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetScanStyle)
        // The scan manager is set up before the configuration request below, so later observers
        // can call into it safely.
        scanManager.init(mBinding.previewView, viewLifecycleOwner, this@ScanTicketFragment)
        initNewLandScanner()
        getEventFromNewlandScanner()
        scanViewModel.getConfigurations()

        val profileName: String
        // Debug builds use a separate DataWedge profile name so they don't overwrite the release
        // profile on the same device.
        if (resources.getBoolean(R.bool.DEBUG)) {
            profileName = getString(R.string.app_config_name_debug)
        } else {
            profileName = getString(R.string.app_config_name)
        }

        // Step 1: Create a profile
        sendDataWedgeIntentWithExtra(
            ACTION_DATAWEDGE,
            EXTRA_CREATE_PROFILE,
            profileName
        )

        // Step 2: Configure the created profile
        val profileConfig = Bundle().apply {
            putString("PROFILE_NAME", profileName)
            putString("PROFILE_ENABLED", "true")
            // CREATE_IF_NOT_EXIST lets this run on every view setup without failing when the
            // profile from step 1 already exists.
            putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST")

            // Configure barcode input plugin
            val barcodeConfig = Bundle().apply {
                putString("PLUGIN_NAME", "BARCODE")
                putString("RESET_CONFIG", "true")
                val barcodeProps = Bundle()
                putBundle("PARAM_LIST", barcodeProps)
            }
            putBundle("PLUGIN_CONFIG", barcodeConfig)

            val appConfig = Bundle().apply {
                putString("PACKAGE_NAME", requireActivity().packageName)
                // The "*" wildcard binds the profile to every activity of this package, so scans
                // route here whichever activity is in front.
                putStringArray("ACTIVITY_LIST", arrayOf("*"))
            }
            putParcelableArray("APP_LIST", arrayOf(appConfig))
            // PLUGIN_CONFIG is dropped here so the first SET_CONFIG carries only the profile
            // settings and app binding; the intent plugin is added back below and sent as a
            // separate second SET_CONFIG.
            remove("PLUGIN_CONFIG")
        }

        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileConfig)

        // Step 3: Configure intent output
        val intentConfig = Bundle().apply {
            putString("PLUGIN_NAME", "INTENT")
            putString("RESET_CONFIG", "true")
            val intentProps = Bundle().apply {
                putString("intent_output_enabled", "true")
                putString("intent_action", "com.zebra.datacapture1.ACTION")
                putString("intent_delivery", "2")  // Send via broadcast intent
            }
            putBundle("PARAM_LIST", intentProps)
        }
        // This reuses the same profileConfig bundle, so the second SET_CONFIG repeats
        // PROFILE_NAME, CONFIG_MODE and APP_LIST along with the intent plugin settings.
        profileConfig.putBundle("PLUGIN_CONFIG", intentConfig)


        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileConfig)
    }



    @SuppressLint("ClickableViewAccessibility")
    override fun setListeners() {
        mBinding.llBatterySaver.root.setOnTouchListener { _, _ ->
            batterSaverManager.stopBatterySaver()
            // Returning false leaves the touch unconsumed, so the overlay still passes the event
            // on after stopping the saver.
            false
        }

        // Defaults to true, so battery saver is active unless the user has turned it off
        // explicitly.
        val isBatterySaverModeEnable = encryptedSharedPreferencesManager.readBooleanValue(
            "setting_battery_saver_mode", true
        )

        if (isBatterySaverModeEnable) {
            // The callback is tied to the view lifecycle. While the saver overlay shows, scanning
            // is paused, and it resumes when the overlay hides.
            batterSaverManager.init(viewLifecycleOwner.lifecycle) { shouldShow ->
                if (shouldShow) {
                    mBinding.llBatterySaver.root.visibility = View.VISIBLE
                    scanManager.setScan(false)
                } else {
                    scanManager.setScan(true)
                    mBinding.llBatterySaver.root.visibility = View.GONE
                }
            }
        }

        mBinding.btnFlash.setOnClickListener {
            scanManager.setFlash()
        }

        mBinding.btnCameraMode.setOnClickListener {
            // Dropping the key listener and disposing before the mode switch stops hardware-key
            // scan events from reaching the camera or NFC modes.
            keyListener = null
            dispose()
            scanViewModel.setScanMode(ScanMode.CAMERA)
        }

        mBinding.btnNfcMode.setOnClickListener {
            keyListener = null
            dispose()
            scanViewModel.setScanMode(ScanMode.NFC)
        }

        // Unlike the other mode buttons, this keeps the key listener and does not dispose, since
        // scanner mode uses them.
        mBinding.btnScannerMode.setOnClickListener {
            scanViewModel.setScanMode(ScanMode.SCANNER)
        }

    }


    override fun observeLiveData() {
        super.observeLiveData()
        // This is observed with the fragment as owner, not viewLifecycleOwner, so the observer
        // outlives the view. CARD_NUMBER may still be null when the text is formatted.
        scanViewModel.isMembershipActivated.observe(this) {
            if (it?.result?.isValid == true) {
                val title = getString(R.string.membership_actiated)
                val description = getString(R.string.activation_description, CARD_NUMBER)
                val buttonText = getString(R.string.scan_again)

                showBottomSheetDialogForTicketActivation.showErrorDialog(
                    title,
                    description,
                    R.drawable.ic_membership_activated,
                    buttonText,
                    this@ScanTicketFragment
                )
            } else {
                // This branch also runs when the result is null, and the message argument is then
                // null.
                val title = getString(R.string.activation_failed)
                val buttonText = getString(R.string.ok)
                val description = getString(
                    R.string.failure_description,
                    CARD_NUMBER,
                    it?.result?.message
                )
                showBottomSheetDialogForTicketActivation.showErrorDialog(
                    title,
                    description,
                    R.drawable.ic_activation_failed,
                    buttonText,
                    this@ScanTicketFragment
                )
            }
        }

        scanViewModel.configurations.observe(viewLifecycleOwner) {
            // Stays empty when neither branch matches, and no event is logged then.
            var platform = ""
            if (it.first) {
                isRCXConfigured = true
            }
            if (it.second) {
                isEnvisoConfigured = true
            }

            // These flags start as null and are only ever set to true, so the "== false" branches
            // below never match; an event is logged only when both platforms report configured.
            if (isRCXConfigured == true && isEnvisoConfigured == true) {
                platform = "RCX, ENVISO"
                analyticsManager.logEvent(EventName.SELECT_PLATFORM, platform)
            } else if (isRCXConfigured == false && isEnvisoConfigured == true) {
                platform = "ENVISO"
                analyticsManager.logEvent(EventName.SELECT_PLATFORM, platform)
            } else if (isRCXConfigured == true && isEnvisoConfigured == false) {
                platform = "RCX"
                analyticsManager.logEvent(EventName.SELECT_PLATFORM, platform)
            }
        }

        scanViewModel.showErrorDialog.observe(this) { errorMessage ->
            if (errorMessage != null) {
                val title = resources.getString(R.string.problem_while_scanning)
                showErrorDialog(title, errorMessage)
            }
        }

        scanViewModel.showResultDialog.observe(this) {
            // A safe cast is used, so a value of another type gives a null subscription list
            // instead of a crash.
            val value = scanViewModel.scanResultDataModel.value as? ScanResultDataModel
            showResultDialog(
                it, value?.subscriptionDataList, scanViewModel.scanResultDataModel,
                isDevaluatedFail = false, isLoading = false, shouldSaveOnNetworkErrorTwo = false
            )
        }

        scanViewModel.devaluateFailureDialog.observe(this) {
            // This is stored before showResultDialog so the failure reason is set when the dialog
            // is built with isDevaluatedFail = true.
            devaluateFailReaso = it
            val value = scanViewModel.scanResultDataModel.value as? ScanResultDataModel
            showResultDialog(
                null,
                value?.subscriptionDataList,
                scanViewModel.scanResultDataModel,
                isDevaluatedFail = true,
                isLoading = false,
                shouldSaveOnNetworkErrorTwo = false
            )
        }

        scanViewModel.envisoScanResponse.observe(viewLifecycleOwner) { esrn ->
            if (esrn?.accessGranted == true) {
                showEnvisoResultDialog(esrn, true)
                showScanFeedback(true)
            } else {
                showEnvisoResultDialog(esrn, false)
                showScanFeedback(false)
            }
        }

        // Any emission forces camera mode; the emitted value itself is ignored.
        scanViewModel.isOnlyCamera.observe(viewLifecycleOwner) {
            scanManager.setScanMode(ScanMode.CAMERA)
        }

        scanViewModel.scanMode.observe(viewLifecycleOwner) {
            val mode = it.first
            updateScanModeUI(mode, it.second)
            when (mode) {
                ScanMode.CAMERA -> {
                    scanManager.setScanMode(mode)
                }

                // NFC and SCANNER both drive the scan manager in SCANNER mode; only CAMERA uses
                // the camera preview path.
                ScanMode.NFC, ScanMode.SCANNER -> {
                    scanManager.setScanMode(ScanMode.SCANNER)
                }

                else -> {}
            }
            // The preference is read again on every mode change, so toggling battery saver in
            // settings takes effect on the next mode update without recreating the view.
            val isBatterySaverModeEnable = encryptedSharedPreferencesManager.readBooleanValue(
                "setting_battery_saver_mode", true
            )
            if (isBatterySaverModeEnable) {
                batterSaverManager.setScanMode(mode)
            }
        }

        scanViewModel.supportedModes.observe(viewLifecycleOwner) { modes ->
            modes.forEachIndexed { index, mode ->
                val button = when (mode) {
                    ScanMode.CAMERA -> mBinding.btnCameraMode
                    ScanMode.NFC -> mBinding.btnNfcMode
                    ScanMode.SCANNER -> mBinding.btnScannerMode
                }

                button.visibility = View.VISIBLE

                // Apply margin end for all but the last button
                if (index != modes.lastIndex) {
                    // The margin is changed on the existing params object without reassigning
                    // layoutParams, so it may only show after the next layout pass.
                    val params = button.layoutParams as ConstraintLayout.LayoutParams
                    params.marginEnd = resources.getDimensionPixelSize(R.dimen.dp_8)
                }
            }
            // The mode card is shown only after the buttons are set, so it never appears empty; an
            // empty list still makes it visible.
            mBinding.cvScanMode.visibility = View.VISIBLE
        }

        cameraViewModel.processCameraProvider?.observe(viewLifecycleOwner) {
            scanManager.setCameraProvider(it)
        }
    }

    var devaluateFailReaso: String? = null
}
