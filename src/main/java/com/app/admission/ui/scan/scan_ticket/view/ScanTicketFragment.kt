/*
 * Takes card codes from the camera via ScanManager, from hardware-scanner broadcasts, from ENTER
 * in the card fields and from NFC intents passed to processIntent, cleans them and routes them to
 * ScanFragmentViewModel as an Enviso scan or an RCX card lookup, chosen by isRCXConfigured,
 * isEnvisoConfigured and the exclusive-access prefix and length. The view model's LiveData drives
 * the UI: a result fills a fresh sheet binding inside one reused BottomSheetDialog, or starts a
 * devaluation or MultipleMembershipScanActivity, whose choice returns through startForResult. The
 * routing flags start false and only the configurations observer raises them. Receivers registered
 * in initializeViews and in SCANNER mode are released on a mode change or in onDestroyView.
 */
package com.app.admission.ui.scan.scan_ticket.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.MenuProvider
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.app.admission.app.AdmissionApp
import com.app.admission.di.cardreading_lib.manager.CardReadingLibManager
import com.app.admission.di.firebase.enums.EventName
import com.app.admission.di.firebase.enums.TraceName
import com.app.admission.di.firebase.manager.AnalyticsManager
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.googlevision.CameraViewModel
import com.app.admission.googlevision.ScanManager
import com.app.admission.googlevision.ScanMode
import com.app.admission.ui.dialogs.ShowBottomSheetDialog
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation
import com.app.admission.ui.scan.activity.view.ManualScanActivity
import com.app.admission.ui.scan.multiple_membership_scan.view.MultipleMembershipScanActivity
import com.app.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResultDataNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponseNew
import com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel
import com.app.admission.utils.BatterSaverManager
import com.app.admission.utils.FeedbackManager
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.changeStatusBarColor
import com.app.admission.utils.getColorRes
import com.app.admission.utils.hideKeyboard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.microsoft.appcenter.utils.HandlerUtils
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentScanTicketBinding
import com.renvanor.smd.databinding.LayoutCommonErrorDialogBinding
import com.renvanor.smd.databinding.ScanReultBottomsheetDialogBinding
import com.renvanor.smd.utilities.DateUtils
import com.renvanor.smd.utilities.Utility
import com.renvanor.smd.utilities.KotlinUtils
import com.renvanor.smd.utilities.enums.EnvisoEnvironmentValues
import com.renvanor.smd.utilities.enums.NfcPreferences
import com.renvanor.smd.utilities.enums.ProfilePictureSizes
import com.renvanor.smd.webservicecalls.response.entities.InvalidSubscriptionReasonsData
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import com.squareup.picasso.Picasso
import com.telvovex.cardreading.enums.ErrorCode
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.text.replace
import kotlin.text.startsWith

@AndroidEntryPoint
class ScanTicketFragment :Hilt_ScanTicketFragment<FragmentScanTicketBinding>(FragmentScanTicketBinding::inflate),
    ScanManager.OnScanListener, ShowBottomSheetDialogForTicketActivation.ConfirmDialogListner{

    companion object  {
        /**
         * Duration in milliseconds. The ChangeBounds slider transition and the icon tint animation
         * in animateColor both use it, so the two finish together.
         */
        private const val TRANSITION_DURATION = 150L
    }


    @Inject
    lateinit var cardReadingLibManager: CardReadingLibManager



    @Inject
    lateinit var scanManager:ScanManager
    /**
     * Scoped to this fragment by viewModels(), so the scan state survives configuration changes of
     * the fragment but is not shared with the host activity.
     */
    val scanViewModel: ScanFragmentViewModel by viewModels()
    val cameraViewModel: CameraViewModel by viewModels()
    /**
     * Read from encrypted preferences once, on first access, and defaults to true. setListeners
     * and the scanMode observer read the same key again each time, so unlike this field they see
     * later changes.
     */
    val isBatterSaverModeEnabled: Boolean by lazy { encryptedSharedPreferencesManager.readBooleanValue(
            "setting_battery_saver_mode", true)
    }
    /**
     * The last code from the camera or from the card fields, after cleanup. setupEnvisoResult
     * shows it as the card number on the Enviso result sheet.
     */
    var cardToScan: String? = null
    /**
     * One dialog reused for every result sheet and for the reader-selection notice. It is lateinit
     * and created in initializeViews, so every show method depends on that having run.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var feedbackManager: FeedbackManager

    @Inject
    lateinit var showBottomSheetDialog: ShowBottomSheetDialog

    @Inject
    lateinit var showBottomSheetDialogForTicketActivation: ShowBottomSheetDialogForTicketActivation

    @Inject
    lateinit var batterSaverManager: BatterSaverManager
    var isDWRegistered =  false
    /**
     * Holds 0 or 1. setCardReadingMode sets it on each resume, and processIntent copies it into
     * the view model before every NFC lookup.
     */
    var currentNfcSelection:Int? = null
    var devaluateFailReaso: String? = null


    /**
     * The ENTER handler shared by both card text fields in SCANNER mode. The camera and NFC paths
     * set it to null when they switch away.
     */
    var keyListener: View.OnKeyListener? = null
    /**
     * The callback last added to the reused dialog's BottomSheetBehavior, kept so that the next
     * result can remove it before adding its own; without that, callbacks from earlier sheets
     * would pile up on the same behavior.
     */
    private var resultSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Card number of the latest RCX result after cleanup, written by showResultDialog. The
     * activation success and failure texts format it into their description.
     */
    @JvmField
    var CARD_NUMBER:String? = null

    /**
     * Colors the status bar with scan_status_bar, applies the navigation bar color and makes the
     * toolbar visible for this screen.
     */
    override fun setToolbar() {
        changeStatusBarColor(R.color.scan_status_bar)
        changeNavBarColor()
        toolbar?.show()
    }

    override fun createMenu() {
        super.createMenu()

        // Tied to viewLifecycleOwner at STARTED, so the menu is added while the view is started
        // and removed again when the view lifecycle drops below that or is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.menu_scan, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only the manual-entry item opens ManualScanActivity. Every item returns false,
                // leaving the selection unconsumed so the activity and other providers can still
                // handle it.
                if(menuItem.itemId == R.id.action_manual_entry){
                Intent( requireContext(), ManualScanActivity::class.java).also {
                   requireActivity().startActivity(it)
                }
                }
                return false
            }

        }, viewLifecycleOwner, Lifecycle.State.STARTED)
    }

    /**
     * Nullable flags, always compared with == true or == false. Both start false and only the
     * configurations observer sets them to true, so a scan that arrives before the configuration
     * has loaded falls through to the no-results toast.
     */
    var isRCXConfigured: Boolean? = false

    var isEnvisoConfigured: Boolean? = false

    var mZebraReceiver: BroadcastReceiver? = null
    var isZebraBroadcastRegistered: Boolean? = false
    /**
     * Action and extra keys for the DataWedge broadcasts that initializeViews sends to create and
     * configure the scanner profile.
     */
    val ACTION_DATAWEDGE = "com.symbol.datawedge.api.ACTION"
    val EXTRA_SOFT_SCAN_TRIGGER = "com.symbol.datawedge.api.SOFT_SCAN_TRIGGER"
    private val EXTRA_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG"
    private val EXTRA_VALUE = "TOGGLE_SCANNING"
    private val EXTRA_SEND_RESULT = "SEND_RESULT"
    val EXTRA_KEY_APPLICATION_NAME = "com.symbol.datawedge.api.APPLICATION_NAME"
    private val EXTRA_KEY_NOTIFICATION_TYPE = "com.symbol.datawedge.api.NOTIFICATION_TYPE"
    private val EXTRA_KEY_VALUE_SCANNER_STATUS = "SCANNER_STATUS"
    private val EXTRA_UNREGISTER_NOTIFICATION = "com.symbol.datawedge.api.UNREGISTER_FOR_NOTIFICATION"
    private val EXTRA_CREATE_PROFILE = "com.symbol.datawedge.api.CREATE_PROFILE"
    /**
     * Created and registered by getEventFromNewlandScanner during initializeViews; onDestroyView
     * unregisters it and sets it back to null.
     */
    var mReceiver:BroadcastReceiver? = null

    // Zebra Barcode DataWedge
    private val zebraReceiver = object : BroadcastReceiver() {

        // Handles decoded barcodes while SCANNER mode has this receiver registered. Only intents
        // whose action equals activity_intent_filter_action are read; the data and label type come
        // from the extras named in string resources. Aztec data is Base64-encoded first, and then
        // the routing shared with the other inputs applies. Any exception thrown inside the try is
        // caught and ignored.
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            Log.d("LOG_TAG", "DataWedge Action:$action")
            if (action == resources.getString(R.string.activity_intent_filter_action)) {
                try {

                    //  let's read the intent keys
                    var decodedData = intent.getStringExtra(resources.getString(R.string.datawedge_intent_key_data)) // Barcode value
                    val labelType = intent.getStringExtra(resources.getString(R.string.datawedge_intent_barcode_type_data)) // Barcode type

                    if (decodedData != null) {
                        Log.e("TAG", "AztecCode: $decodedData")

                        // Aztec payloads may carry raw bytes. ISO-8859-1 maps each character 0 to
                        // 255 to exactly one byte, so Base64 keeps them intact; for example "AB"
                        // becomes bytes 0x41 0x42 and then "QUI=". NO_WRAP keeps the result on one
                        // line.
                        if (labelType.equals("LABEL-TYPE-AZTEC")) {
                            // Encode bytes using ISO-8859-1 (Latin-1) to preserve special characters
                            val bytes = decodedData.toByteArray(StandardCharsets.ISO_8859_1)
                            val base64Encoded = Base64.encodeToString(bytes, Base64.NO_WRAP) // Encode to Base64
                            decodedData = base64Encoded

                        }
                        if (decodedData != null) {
                            // Routing shared by the scan inputs. If only Enviso is configured, the
                            // uppercased code goes to callEnvisoScan. If Enviso is configured and
                            // the code starts with the exclusive-access prefix and has exactly the
                            // exclusive-access length, it goes to Enviso unchanged. Otherwise an
                            // RCX configuration looks the card up with callGetCard, and with
                            // neither configured a toast appears. Example: with both platforms on,
                            // a matching code goes to Enviso and any other code to RCX.
                            if(isRCXConfigured == false && isEnvisoConfigured == true) {
                                //Its Enviso Configured....
                                scanViewModel.callEnvisoScan(
                                    decodedData.uppercase(),
                                    traceName = TraceName.ENVISO_MANUAL
                                )
                            }
                            else if(isEnvisoConfigured == true && decodedData.startsWith(cardReadingLibManager.getExclusiveAccessPrefix(encryptedSharedPreferencesManager)) && decodedData?.length == cardReadingLibManager.getExclusiveAccessLength(encryptedSharedPreferencesManager)){
                                scanViewModel.callEnvisoScan(decodedData, traceName = TraceName.ENVISO_SCANNER)
                            }
                            else if(isRCXConfigured == true) {
                                // Search card api
                                scanViewModel.callGetCard(decodedData, "", traceName = TraceName.RCX_SCANNER)
                            }
                            else{
                                showToastMessage(resources.getString(R.string.no_search_result))
                            }
                        }else{
                            showToastMessage( "Barcode Not getting.")
                        }

                    }else{
                        showToastMessage( "Barcode Not getting.")
                    }

                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. It receives the choice made in MultipleMembershipScanActivity,
     * which openScanResultActivity launches with the same parent_array list.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->


            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    // markdown_counts defaults to 1 and SELECTED_POSITION to 0, so a result
                    // missing both devaluates one unit of the first subscription.
                    val markdownCounts = data.getIntExtra("markdown_counts",1)
                    val position = data.getIntExtra("SELECTED_POSITION", 0) // Default to 0 if not found
                    val isActive = data.getBooleanExtra("ACTIVE_MEMEBERSHIP", false)
                    val listSubData = ArrayList<SubscriptionData>()
                    val list = data.getSerializableExtra("parent_array") as ArrayList<SubscriptionData>
                    // Only the chosen subscription is passed on, in a one-element list. For
                    // example, position 2 of a five-item parent_array sends just that third item.
                    listSubData.add(list[position])
                    // ACTIVE_MEMEBERSHIP set to true asks for the chosen subscription to be
                    // activated instead of devaluated. A null subId skips the call entirely.
                    if(isActive){
                        val subId = list.get(position).subId
                        if (subId != null) {
                            scanViewModel.callChangeSubscriptionActiveState(
                                subId,
                                true
                            )
                        }
                    }else{
                        // This devaluation passes isActivityResult = true and isAdditioalCase =
                        // false. The devaluations started from showResultDialog and processCard
                        // pass the opposite pair.
                        scanViewModel.callDevaluateSubscription(data.getStringExtra("card_number").toString(),"",markdownCounts,false,scanViewModel.scanResultDataModel, listSubData,isActivityResult = true, isAdditioalCase =false)
                    }
                }
            }
    }

    override fun getViewModel(): ScanFragmentViewModel = scanViewModel

    /**
     * Runs once per view: places layouts below the toolbar, creates the reused result dialog,
     * starts camera scanning, configures the hardware scanner and registers its receiver, requests
     * the platform configuration that sets the routing flags, and sets up the DataWedge profile.
     */
    override fun initializeViews() {
        // Apply dynamic padding to batterySaverView based on the toolbar height
        val typedValue = TypedValue()
        // resolveAttribute returns false when the theme defines no actionBarSize. Both offsets are
        // then skipped and the layouts keep their XML spacing.
        if (requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )
        ) {
            // Converts the attribute's dimension to pixels using the display density; for example,
            // 56dp at density 2.0 gives 112 px.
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
        // Gives ScanManager the camera preview and the view lifecycle, with this fragment as the
        // listener for onScanResult and the flash callbacks.
        scanManager.init(mBinding.previewView, viewLifecycleOwner, this@ScanTicketFragment)
        // The scanner configuration broadcast goes out first, and then mReceiver is registered for
        // the scanner's result broadcasts.
        initNewLandScanner()
        getEventFromNewlandScanner()
        // The answer arrives through the configurations observer, which sets isRCXConfigured and
        // isEnvisoConfigured and, for RCX, loads the card-reading configuration.
        scanViewModel.getConfigurations_2()

        val profileName: String
        // The DEBUG resource flag picks the profile name. The configurations observer makes the
        // same choice for callLoadAppConfig, so both names stay in step.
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
            // PROFILE_NAME ties this configuration to the profile named in the CREATE_PROFILE
            // broadcast just above, so that broadcast has to be sent first.
            putString("PROFILE_NAME", profileName)
            putString("PROFILE_ENABLED", "true")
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
                // The "*" activity list links the profile to every activity in this app's package,
                // not only the scan screen.
                putStringArray("ACTIVITY_LIST", arrayOf("*"))
            }
            putParcelableArray("APP_LIST", arrayOf(appConfig))
            // The barcode plugin bundle is removed again before sending. As a result, the first
            // SET_CONFIG carries only the profile settings and the app list.
            remove("PLUGIN_CONFIG")
        }

        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileConfig)

        // Step 3: Configure intent output
        val intentConfig = Bundle().apply {
            // The intent output plugin sends decoded data with the action set below;
            // intent_delivery "2" is the broadcast option according to the inline note.
            putString("PLUGIN_NAME", "INTENT")
            putString("RESET_CONFIG", "true")
            val intentProps = Bundle().apply {
                putString("intent_output_enabled", "true")
                putString("intent_action", "com.zebra.datacapture1.ACTION")
                putString("intent_delivery", "2")  // Send via broadcast intent
            }
            putBundle("PARAM_LIST", intentProps)
        }
        // The same profileConfig bundle is reused with PLUGIN_CONFIG now pointing to the intent
        // plugin, so the second SET_CONFIG repeats the profile and app settings alongside it.
        profileConfig.putBundle("PLUGIN_CONFIG", intentConfig)


        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileConfig)
    }



    @SuppressLint("ClickableViewAccessibility")
    override fun setListeners() {
        // Any touch on the battery-saver overlay stops the saver. Returning false leaves the touch
        // unconsumed, so the view's normal touch handling still runs.
        mBinding.llBatterySaver.root.setOnTouchListener { _, _ ->
            batterSaverManager.stopBatterySaver()
            false
        }

        val isBatterySaverModeEnable = encryptedSharedPreferencesManager.readBooleanValue(
            "setting_battery_saver_mode", true
        )

        // BatterSaverManager is only given the lifecycle while the preference is on, and it
        // defaults to on. Its callback shows the overlay and pauses scanning, or hides the overlay
        // and resumes scanning.
        if (isBatterySaverModeEnable) {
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

        // The camera and NFC buttons clear the key handler and call dispose before changing mode.
        // The scanMode observer then applies the visible change through updateScanModeUI.
        mBinding.btnCameraMode.setOnClickListener {
            keyListener = null
            dispose()
            scanViewModel.setScanMode(ScanMode.CAMERA)
        }

        mBinding.btnNfcMode.setOnClickListener {
            keyListener = null
            dispose()
            scanViewModel.setScanMode(ScanMode.NFC)
        }

        // SCANNER only changes the mode here; updateScanModeUI registers the receiver and installs
        // the key handler.
        mBinding.btnScannerMode.setOnClickListener {
            scanViewModel.setScanMode(ScanMode.SCANNER)
        }

    }


    override fun observeLiveData() {
        super.observeLiveData()
        // This is observed with viewLifecycleOwner, so the observer ends with the view.
        // CARD_NUMBER may still be null when the text is formatted.
        scanViewModel.isMembershipActivated.observe(viewLifecycleOwner) {
            // A null response or result counts as a failed activation and shows the failure sheet.
            if (it?.result?.isValid == true) {
                val title = getString(R.string.membership_actiated)
                val description = getString(R.string.activation_description, CARD_NUMBER)
                val buttonText = getString(R.string.scan_again)

                // Passes this fragment as the sheet's ConfirmDialogListner; its
                // onDialogPositiveClick looks the card up again.
                showBottomSheetDialogForTicketActivation.showErrorDialog(
                    title,
                    description,
                    R.drawable.ic_membership_activated,
                    buttonText,
                    this@ScanTicketFragment
                )
            } else {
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

        // The value is a pair: first is the RCX flag and second the Enviso flag. Flags are only
        // raised here, never lowered, so a later (false, false) leaves the earlier values in
        // place.
        scanViewModel.configurations.observe(viewLifecycleOwner) {
            var platform = ""
            if (it.first) {
                isRCXConfigured = true
                // This screen's card-reading library is set up from the RCX application configuration.
                scanViewModel.callLoadAppConfig(
                    getString(if (resources.getBoolean(R.bool.DEBUG)) R.string.app_config_name_debug else R.string.app_config_name)
                )
            }
            if (it.second) {
                isEnvisoConfigured = true
            }

            // Example: a pair (true, false) leaves RCX on and Enviso off and logs "RCX". When
            // neither flag is on, no platform event is logged.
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

        // Completes the chain started by callLoadAppConfig. The loaded configuration goes to the
        // card-reading library and the library is set up, after which processIntent can read NFC
        // cards.
        scanViewModel.xmlConfigData.observe(viewLifecycleOwner) { data ->
            cardReadingLibManager.setCardConfigs(data)
            cardReadingLibManager.setCardReadingLib()
        }

        // errorRes is a string resource id, resolved here for the library's alert dialog.
        scanViewModel.xmlConfigError.observe(viewLifecycleOwner) { errorRes ->
            cardReadingLibManager.showErrorDialog(getString(R.string.alert), getString(errorRes))
        }

        scanViewModel.showErrorDialog.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage != null) {
                val title = resources.getString(R.string.problem_while_scanning)
                showErrorDialog(title, errorMessage)
            }
        }

        // A plain result is shown with the emitted value as devaluation data and isDevaluateFail
        // set to false.
        scanViewModel.showResultDialog.observe(viewLifecycleOwner) {
            val value = scanViewModel.scanResultDataModel.value as? ScanResultDataModel
            showResultDialog(
                it, value?.subscriptionDataList, scanViewModel.scanResultDataModel,
                isDevaluateFail = false, showValid = false, showInvalid = false
            )
        }

        // A devaluation failure reuses showResultDialog with no devaluation data. The emitted
        // reason is only stored in devaluateFailReaso.
        scanViewModel.devaluateFailureDialog.observe(viewLifecycleOwner) {
            devaluateFailReaso = it
            val value = scanViewModel.scanResultDataModel.value as? ScanResultDataModel
            showResultDialog(
                null,
                value?.subscriptionDataList,
                scanViewModel.scanResultDataModel,
                isDevaluateFail = true,
                showValid = false,
                showInvalid = false
            )
        }

        // A null response takes the denied branch; setupEnvisoResult then hides or skips the
        // fields it cannot fill.
        scanViewModel.envisoScanResponse.observe(viewLifecycleOwner) { esrn ->
            if (esrn?.accessGranted == true) {
                showEnvisoResultDialog(esrn, true)
                showScanFeedback(true)
            } else {
                showEnvisoResultDialog(esrn, false)
                showScanFeedback(false)
            }
        }

        // Whatever value is emitted, ScanManager is switched to camera scanning; the value itself
        // is not read.
        scanViewModel.isOnlyCamera.observe(viewLifecycleOwner) {
            scanManager.scanMode = ScanMode.CAMERA
        }

        // The value pairs the new mode with the previous one. ScanManager only ever receives
        // CAMERA or SCANNER, because NFC is mapped to SCANNER. While the saver preference is on,
        // BatterSaverManager is told about each new mode.
        scanViewModel.scanMode.observe(viewLifecycleOwner) {
            val mode = it.first
            updateScanModeUI(mode, it.second)
            when (mode) {
                ScanMode.CAMERA -> {
                    scanManager.scanMode = mode
                }

                ScanMode.NFC, ScanMode.SCANNER -> {
                    scanManager.scanMode = ScanMode.SCANNER
                }

                else -> {}
            }
            val isBatterySaverModeEnable = encryptedSharedPreferencesManager.readBooleanValue(
                "setting_battery_saver_mode", true
            )
            if (isBatterySaverModeEnable) {
                batterSaverManager.setScanMode(mode)
            }
        }

        // The when has no else branch, so it covers every ScanMode value. Example: modes [CAMERA,
        // NFC] make both buttons visible, give the camera button the dp_8 end margin and leave
        // NFC, the last one, without it.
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
                    val params = button.layoutParams as ConstraintLayout.LayoutParams
                    params.marginEnd = resources.getDimensionPixelSize(R.dimen.dp_8)
                }
            }
            mBinding.cvScanMode.visibility = View.VISIBLE
        }

        // The observer is only attached when getProcessCameraProvider returns non-null;
        // ScanManager receives each provider it emits.
        cameraViewModel.getProcessCameraProvider()?.observe(viewLifecycleOwner) {
            scanManager.cameraProvider = it
        }
    }

    /**
     * Builds a fresh sheet binding for each Enviso result and puts it into the shared dialog. Any
     * open sheet is dismissed, setupEnvisoResult fills the content, the handle toggles between
     * expanded and collapsed, the previous sheet callback is swapped for a new one, and the
     * navigation bar gets a white color with dark icons before the sheet shows.
     */
    fun showEnvisoResultDialog(
        result: EnvisoScanResponseNew?,
        isValid: Boolean
    ) {
        // The dialog instance is shared, so it is closed before its content is replaced.
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }

        val dialogBinding = ScanReultBottomsheetDialogBinding.inflate(layoutInflater)
        bottomSheetDialog.setCancelable(true)

        dialogBinding.closeBotomsheet.visibility = View.GONE
        scanManager.setCameraScan(true)

        setupEnvisoResult(dialogBinding, result, isValid)

        dialogBinding.layHandle.setOnClickListener {
            bottomSheetDialog.behavior.state =
                if (bottomSheetDialog.behavior.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        }

        // Removing the previous callback first keeps exactly one sheet callback on the reused
        // behavior.
        resultSheetCallback?.let { bottomSheetDialog.behavior.removeBottomSheetCallback(it) }
        val sheetCallback = DialogBottomSheetCallback(
            dialogBinding
        )
        bottomSheetDialog.behavior.addBottomSheetCallback(sheetCallback)
        resultSheetCallback = sheetCallback

        bottomSheetDialog.setContentView(dialogBinding.root)

        dialogBinding.laySliderHandle.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(
                dialogBinding,
                this
            )
        )

        // The dialog has its own window, so the fragment's bar colors do not carry over. A white
        // bar with the light-appearance flag gives dark navigation icons.
        bottomSheetDialog.window?.let {
            it.navigationBarColor = Color.WHITE
            WindowCompat.getInsetsController(it, it.decorView).apply {
                isAppearanceLightNavigationBars = true
            }
        }
        bottomSheetDialog.show()
    }

    /**
     * Fills the sheet from an Enviso response. Any field of result may be null, and each missing
     * field hides or skips its row.
     */
    fun setupEnvisoResult(
        dialogBinding: ScanReultBottomsheetDialogBinding,
        result: EnvisoScanResponseNew?,
        isValid: Boolean
    ) {
        // ProfilePictureSizes maps the stored size id to one pixel value, used as both width and
        // height, so the initial and the picture take the same square.
        val defaultSizePicture =
            encryptedSharedPreferencesManager.readIntValue("profile_picture_size")
        val params = FrameLayout.LayoutParams(
            ProfilePictureSizes.getValueFromId(defaultSizePicture),
            ProfilePictureSizes.getValueFromId(defaultSizePicture)
        )
        dialogBinding.txtNameInitial.layoutParams = params
        dialogBinding.ivProfilePic.layoutParams = params

        dialogBinding.resultPanelView2.visibility = View.VISIBLE
        dialogBinding.tvStatus.text = if (isValid) getString(R.string.access_granted) else
            getString(R.string.access_denied)
        // The extra-info, scan-date, date and turn rows have no Enviso data and are always hidden
        // on this sheet.
        dialogBinding.layoutScanResult.layExtraInfo1.visibility = View.GONE
        dialogBinding.layoutScanResult.layExtraInfo2.visibility = View.GONE
        dialogBinding.layoutScanResult.layExtraInfo3.visibility = View.GONE
        if (isValid) {
            dialogBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorValid))
            dialogBinding.layHandle.setBackgroundResource(R.drawable.semicircle_valid)
            dialogBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorValid))
            dialogBinding.tvReasons.visibility = View.GONE
        } else {
            dialogBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorInvalid))
            dialogBinding.layHandle.setBackgroundResource(R.drawable.semicircle_invalid)
            dialogBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorInvalid))
            // A denied response without accessDeniedReason leaves the reasons block in the state
            // the layout gives it.
            if (result?.accessDeniedReason != null) {
                dialogBinding.tvReasons.text = result.accessDeniedReason.toString()
                dialogBinding.layInvalidReasons.visibility = View.VISIBLE
            }
        }
        if (result?.holderName != null) {
            dialogBinding.tvName.text = result.holderName.toString()
        }
        if (result?.name != null) {
            dialogBinding.layoutScanResult.tvArticleName.text = result.name
        } else {
            dialogBinding.layoutScanResult.layArticle.visibility = View.GONE
        }
        if (result?.productName != null) {
            dialogBinding.layoutScanResult.tvPriceGroup.text = result.productName
            dialogBinding.layoutScanResult.lblPriceGroup.text =
                getString(R.string.product_name)
        } else {
            dialogBinding.layoutScanResult.layPriceGroup.visibility = View.GONE
        }

        dialogBinding.layoutScanResult.layScanDate.visibility = View.GONE
        dialogBinding.layoutScanResult.layDate.visibility = View.GONE
        dialogBinding.layoutScanResult.layTurn.visibility = View.GONE
        if (!TextUtils.isEmpty(cardToScan)) {
            dialogBinding.tvCardNumber.text = cardToScan
        }

        val isImageShowing = Ref.BooleanRef()
        // The string template turns the let result into text; holderPictureKey is appended to it
        // below.
        var baseUrl =
            "${
                scanViewModel.profile.value?.envisoEnvironmentId?.let {
                    EnvisoEnvironmentValues.getProfileUrlFromId(it)
                }
            }"

        dialogBinding.txtNameInitial.visibility = View.VISIBLE
        dialogBinding.ivProfilePic.visibility = View.GONE
        // The initial is the first letter of the holder name, so "Ann Lee" gives "A". A missing or
        // empty name leaves the text blank.
        dialogBinding.txtNameInitial.text = if (result?.holderName != null && result.holderName.toString().isNotEmpty()) {
            result.holderName.toString()[0].toString()
        } else {
            ""
        }
        baseUrl = if (result?.holderPictureKey != null) {
            baseUrl.plus(result.holderPictureKey)
        } else {
            "drawable://${R.drawable.icn_profile_default}"
        }

        // prefPic defaults to true. When it is off, the picture view stays hidden and only the
        // initial is visible.
        if (encryptedSharedPreferencesManager.readBooleanValue(
                "prefPic",
                true
            )
        ) {
            // PicassoCallback receives the shared BooleanRef, the binding and the response. The
            // click listener below reads that ref at tap time, so it sees whatever the callback
            // has stored by then.
            Picasso.get().load(baseUrl)
                .placeholder(R.drawable.icn_profile_default)
                .into(
                    dialogBinding.ivProfilePic,
                    PicassoCallback(
                        isImageShowing = isImageShowing,
                        dialogBinding = dialogBinding,
                        result = result
                    )
                )
        } else {
            dialogBinding.ivProfilePic.visibility = View.GONE
        }

        // The enlarged view opens only if isImageShowing.element is true when the picture is
        // tapped.
        dialogBinding.ivProfilePic.setOnClickListener {
            if (isImageShowing.element) {
                showProfileDialog(baseUrl)
            }
        }
    }

    /**
     * Creates mReceiver and registers it for "nlscan.action.SCANNER_RESULT". Broadcasts are
     * ignored while AdmissionApp.isScannedStarted is set. Otherwise a successful scan is cleaned
     * and routed like the other inputs, and the flag is set before each lookup, so further
     * broadcasts are dropped until it is cleared. A SCAN_STATE other than "ok" shows the timeout
     * toast.
     */
    fun getEventFromNewlandScanner() {
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.e("TAG", "onReceive: $intent")
                if (!AdmissionApp.isScannedStarted) {
                    appTracingManager.addLog(
                        14,
                        "NEW LAND Intent received",
                    )
                    val barcodeType = intent.getIntExtra("SCAN_BARCODE_TYPE", -1)
                    val state = intent.getStringExtra("SCAN_STATE")
                    if ("ok" == state) {
                        var scanResult = intent.getStringExtra("SCAN_BARCODE1")
                        appTracingManager.addLog(
                            14,
                            "Barcode Type $barcodeType"
                        )
                        appTracingManager.addLog(14, "Barcode value $scanResult")
                        if (scanResult != null) {
                            // For one fixed barcode type code, the text is converted to Base64
                            // through ISO-8859-1 bytes, as the Aztec path in zebraReceiver does.
                            if (barcodeType == 260) {
                                val byte = scanResult.toByteArray(StandardCharsets.ISO_8859_1)
                                scanResult = Base64.encodeToString(byte, Base64.NO_WRAP)
                            }
                            // Removes every literal backslash-000026 sequence and every NUL
                            // character, wherever they appear; for example "ABC" followed by a NUL
                            // becomes "ABC".
                            scanResult = scanResult?.replace("\\000026", "")
                                ?.replace("\u0000", "")
                            // isScannedStarted is checked a second time here, just before the flag
                            // is set and the lookup starts.
                            if (scanResult != null && !AdmissionApp.isScannedStarted) {
                                if (isRCXConfigured == false && isEnvisoConfigured == true) {
                                    AdmissionApp.isScannedStarted = true
                                    scanViewModel.callEnvisoScan(
                                        scanResult.uppercase(),
                                        TraceName.ENVISO_MANUAL
                                    )
                                } else if (isEnvisoConfigured == true && scanResult.startsWith(
                                        prefix = cardReadingLibManager.getExclusiveAccessPrefix(
                                            encryptedSharedPreferencesManager
                                        ),
                                        ignoreCase = false
                                    ) && scanResult.length == cardReadingLibManager.getExclusiveAccessLength(
                                        encryptedSharedPreferencesManager
                                    )
                                ) {
                                    AdmissionApp.isScannedStarted = true
                                    scanViewModel.callEnvisoScan(
                                        scanResult,
                                        TraceName.ENVISO_SCANNER
                                    )
                                } else {
                                    if (isRCXConfigured == true) {
                                        AdmissionApp.isScannedStarted = true
                                        scanViewModel.callGetCard(
                                            scanResult,
                                            "",
                                            TraceName.RCX_SCANNER
                                        )
                                    } else {
                                        showToastMessage(
                                            resources.getString(
                                                R.string.no_search_result
                                            )
                                        )
                                    }
                                }
                            } else {
                                showToastMessage("Barcode Not getting.")
                            }
                        } else {
                            showToastMessage("Barcode Not getting.")
                        }
                    } else {
                        showToastMessage(
                            "Operation timeout. Failed to scan barcode/QR."
                        )
                    }


                }
            }
        }
        val intentFilter = IntentFilter("nlscan.action.SCANNER_RESULT")
        requireContext().registerReceiver(mReceiver, intentFilter)
    }

    /**
     * Sends one configuration broadcast with fixed integer settings to the scanner service.
     * initializeViews sends it just before registering mReceiver.
     */
    fun initNewLandScanner() {
        val intent = Intent("ACTION_BAR_SCANCFG")
        intent.putExtra("EXTRA_SCAN_MODE", 3)
        intent.putExtra("EXTRA_SCAN_POWER", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_LED", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_VIB", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_SND", 1)
        intent.putExtra("SCAN_ENCODE", 3)
        requireContext().sendBroadcast(intent)
    }

    /**
     * A tapped NFC card, handed on by ScanActivity: the card-reading library reads it and the card
     * is looked up. Nothing happens while the library has no configuration.
     */
    fun processIntent(intent: Intent) {
        // A null error code does nothing. The unknown-card and unknown-error codes show the
        // unsupported-card toast, and an uninitialised library is only logged.
        when (cardReadingLibManager.getErrorCode(intent)) {
            ErrorCode.SUCCESSFUL -> try {
                // If getCardData returns null, processing stops with no toast.
                val cardData = cardReadingLibManager.getCardData() ?: return
                // A null or empty card number falls back to the hex form of the raw card data.
                val cardNumber = cardData.cardNumber.takeUnless { it.isNullOrEmpty() }
                    ?: Utility.byteArrayToHexString(cardData.cardData)
                // The NFC flag and the read sequence are set on the view model before the lookup.
                // The card UID, as hex, is passed as the serial number.
                scanViewModel.isNFCScanning.value = true
                scanViewModel.currentNfcSelection = currentNfcSelection
                scanViewModel.callGetCard(cardNumber, Utility.byteArrayToHexString(cardData.uid), TraceName.RCX_NFC)
            } catch (e: Exception) {
                appTracingManager.addLog(12, "Exception thrown " + e.localizedMessage)
                showToastMessage(getString(R.string.unsupported_card))
            }
            ErrorCode.UNKNOWN_CARD, ErrorCode.UNKNOWN_ERROR -> showToastMessage(getString(R.string.unsupported_card))
            ErrorCode.LIBRARY_NOT_INITIALIZED -> appTracingManager.addLog(12, "Library not initialized")
            null -> {}
        }
    }

    /**
     * The NFC read sequence is read again on every resume, so a change made in settings takes
     * effect on return.
     */
    override fun onResume() {
        super.onResume()
        setCardReadingMode()
    }

    fun setCardReadingMode() {
        // Example: if prefNfcReadSeq equals the id of NfcPreferences.SEQ_2 the result is 1; any
        // other stored value gives 0.
        currentNfcSelection =
            if (encryptedSharedPreferencesManager.readIntValue("prefNfcReadSeq") == NfcPreferences.SEQ_2.getId()) 1 else 0
    }

    /**
     * Central handler for RCX results. It picks the subscription to show, collects its failed
     * reasons and cleans the card number into CARD_NUMBER, then dismisses the shared dialog and
     * inflates a new sheet. A result returning from the selection screen shows the valid or
     * invalid layout according to validity. A valid card either goes to a layout or starts a
     * devaluation or the selection screen. An invalid card shows the wrong-card layout unless
     * verification failed.
     */
    @SuppressLint("SetTextI18n")
    fun showResultDialog(
        devalData: DevaluateSubResultDataNew?,
        subscriptionDataList: ArrayList<SubscriptionData>?,
        scanResultDataModel: MutableLiveData<ScanResultDataModel>,
        isDevaluateFail: Boolean,
        showValid: Boolean,
        showInvalid: Boolean
    ) {
        val subscriptionData: SubscriptionData?
        var invSubReasonList: ArrayList<InvalidSubscriptionReasonsData>? = null
        // getFirstValidSubscription needs a non-empty list, and this check guarantees one.
        if (!subscriptionDataList.isNullOrEmpty()) {
            subscriptionData = getFirstValidSubscription(subscriptionDataList)
            invSubReasonList = ArrayList()
            if (subscriptionDataList.isNotEmpty()) {
                // Keeps the reasons whose status is false, which are the checks the chosen
                // subscription failed. For example, reasons with statuses true, false, false keep
                // the last two.
                for (index in 0 until subscriptionData?.invalidSubReasonData!!.size) {
                    if (!subscriptionData.invalidSubReasonData[index].status) {
                        invSubReasonList.add(subscriptionData.invalidSubReasonData[index])
                    }
                }
            }
        } else {
            subscriptionData = null
        }

        val isValidCard = scanResultDataModel.value?.isValidCard
        val isValidMusiumCard = scanResultDataModel.value?.isValidMusiumCard
        var cardNumber = ""
        // Only a non-empty card number is logged and cleaned; otherwise CARD_NUMBER becomes "".
        if (scanResultDataModel.value?.cardNumber?.isNotEmpty() == true) {
            cardNumber = scanResultDataModel.value?.cardNumber ?: ""
            appTracingManager.addLog(13, cardNumber)
            analyticsManager.logEvent(
                EventName.SHOW_SCAN_DIALOG,
                cardNumber
            )
            // Strip newline markers that some scanners append to the card number
            val findReplace = cardNumber
            // Only the first suffix style that matches is used, but replace removes every
            // occurrence of it, not just the trailing one. For example "0042/n" becomes "0042" and
            // "A/nB/n" becomes "AB".
            cardNumber = when {
                findReplace.endsWith("\\n") -> findReplace.replace(oldValue = "\\n", newValue = "")
                findReplace.endsWith("//n") -> findReplace.replace(oldValue = "//n", newValue = "")
                findReplace.endsWith("/n") -> findReplace.replace(oldValue = "/n", newValue = "")
                findReplace.endsWith("\n") -> findReplace.replace(oldValue = "\n", newValue = "")
                else -> findReplace
            }
        }
        // Stored for the activation sheets in observeLiveData, which format it into their text.
        CARD_NUMBER = cardNumber
        val cardName = scanResultDataModel.value?.cardName
        val picUrl = scanResultDataModel.value?.pictureUrl
        val bytePicUrl = scanResultDataModel.value?.pictureBytes

        val invalidMessage = scanResultDataModel.value?.invalidMessage
        val isVerificationFailed = scanResultDataModel.value?.isVerificationFailed
        // From here on, subscriptionDataList refers to the model's list and shadows the parameter;
        // every branch below uses the model's list.
        val subscriptionDataList = scanResultDataModel.value?.subscriptionDataList
        val validity = scanResultDataModel.value?.validity

        if (bottomSheetDialog.isShowing == true) {
            bottomSheetDialog.dismiss()
        }

        val dialogSheetDialog = ScanReultBottomsheetDialogBinding.inflate(this.layoutInflater)
        bottomSheetDialog.apply {
            setCancelable(true)
            dialogSheetDialog.closeBotomsheet.visibility = View.GONE

            scanManager.setCameraScan(true)
            dialogSheetDialog.layoutScanResult.tvPlatformName.text = getString(R.string.recreatex)
            //set text according to message
            if (isDevaluateFail) {
                // Both outer branches, isDevaluateFail true and false, run the same decision tree.
                // The only difference is how showWrongCardLayout receives the model.
                if (scanResultDataModel.value?.isActivityResult == true) {
                    if (validity == true) {
                        showValidLayout(
                            devalData,
                            subscriptionDataList,
                            scanResultDataModel.value!!,
                            subscriptionData,
                            dialogSheetDialog,
                            bottomSheetDialog
                        )
                    } else {
                        showInvalidLayout(
                            scanResultDataModel.value?.cardMessage.toString(),
                            subscriptionDataList,
                            devalData,
                            subscriptionData,
                            scanResultDataModel.value,
                            invSubReasonList,
                            dialogSheetDialog,
                            bottomSheetDialog
                        )
                    }
                } else {
                    if (isValidCard == true) {
                        // With several subscriptions and Auto-select on, processCard decides.
                        // Without Auto-select, the code checks for a single valid subscription.
                        if (subscriptionDataList!!.size > 1) {
                            if (encryptedSharedPreferencesManager.readBooleanValue(
                                    "Auto-select"
                                )
                            ) {
                                processCard(
                                    isValidMusiumCard,
                                    devalData,
                                    subscriptionDataList,
                                    scanResultDataModel.value!!,
                                    subscriptionData,
                                    dialogSheetDialog,
                                    bottomSheetDialog
                                )
                            } else {
                                // Direct devaluation needs exactly one valid subscription with
                                // both prefDeval and prefMultiMark off. For example, two valid
                                // subscriptions give null here, and the selection screen opens
                                // instead.
                                val anySubscription =
                                    getAnySingleValidSubscription(subscriptionDataList)
                                val subList = ArrayList<SubscriptionData>()
                                anySubscription?.let { subList.add(it) }
                                if (anySubscription != null && !encryptedSharedPreferencesManager.readBooleanValue(
                                        "prefDeval"
                                    ) && !encryptedSharedPreferencesManager.readBooleanValue(
                                        "prefMultiMark"
                                    )
                                ) {
                                    // Devaluates one unit of the single valid subscription. The
                                    // outcome comes back later through the view model's LiveData,
                                    // not in this method.
                                    scanViewModel.callDevaluateSubscription(
                                        cardNumber,
                                        "", 1, false,
                                        scanViewModel.scanResultDataModel, subList,
                                        isActivityResult = false,
                                        isAdditioalCase = true,
                                    )
                                } else {
                                    openScanResultActivity(
                                        false,
                                        scanResultDataModel.value!!
                                    )
                                }
                            }
                        } else {
                            processCard(
                                isValidMusiumCard,
                                devalData,
                                subscriptionDataList,
                                scanResultDataModel.value!!,
                                subscriptionData,
                                dialogSheetDialog,
                                bottomSheetDialog
                            )
                        }
                    } else {
                        // When verification failed, no layout method runs, so no sheet appears for
                        // this result.
                        if (isVerificationFailed != true) {
                            scanResultDataModel.value?.let {
                                showWrongCardLayout(
                                    devalData,
                                    subscriptionDataList,
                                    it,
                                    subscriptionData,
                                    dialogSheetDialog,
                                    bottomSheetDialog
                                )
                            }
                        }
                    }
                }
            } else {
                if (scanResultDataModel.value?.isActivityResult == true) {
                    if (validity == true) {
                        showValidLayout(
                            devalData,
                            subscriptionDataList,
                            scanResultDataModel.value!!,
                            subscriptionData,
                            dialogSheetDialog,
                            bottomSheetDialog
                        )
                    } else {
                        showInvalidLayout(
                            scanResultDataModel.value?.cardMessage.toString(),
                            subscriptionDataList,
                            devalData,
                            subscriptionData,
                            scanResultDataModel.value,
                            invSubReasonList,
                            dialogSheetDialog,
                            bottomSheetDialog
                        )
                    }
                } else {
                    if (isValidCard == true) {
                        if (subscriptionDataList!!.size > 1) {
                            if (encryptedSharedPreferencesManager.readBooleanValue(
                                    "Auto-select"
                                )
                            ) {
                                processCard(
                                    isValidMusiumCard,
                                    devalData,
                                    subscriptionDataList,
                                    scanResultDataModel.value!!,
                                    subscriptionData,
                                    dialogSheetDialog,
                                    bottomSheetDialog
                                )
                            } else {
                                val anySubscription =
                                    getAnySingleValidSubscription(subscriptionDataList)
                                val subList = ArrayList<SubscriptionData>()
                                anySubscription?.let { subList.add(it) }
                                if (anySubscription != null && !encryptedSharedPreferencesManager.readBooleanValue(
                                        "prefDeval"
                                    ) && !encryptedSharedPreferencesManager.readBooleanValue(
                                        "prefMultiMark"
                                    )
                                ) {
                                    scanViewModel.callDevaluateSubscription(
                                        cardNumber,
                                        "", 1, false,
                                        scanViewModel.scanResultDataModel, subList,
                                        isActivityResult = false,
                                        isAdditioalCase = true,
                                    )
                                } else {
                                    openScanResultActivity(
                                        false,
                                        scanResultDataModel.value!!
                                    )
                                }
                            }
                        } else {
                            processCard(
                                isValidMusiumCard,
                                devalData,
                                subscriptionDataList,
                                scanResultDataModel.value!!,
                                subscriptionData,
                                dialogSheetDialog,
                                bottomSheetDialog
                            )
                        }
                    } else {
                        if (isVerificationFailed != true) {
                            showWrongCardLayout(
                                devalData,
                                subscriptionDataList,
                                scanResultDataModel.value,
                                subscriptionData,
                                dialogSheetDialog,
                                bottomSheetDialog
                            )
                        }
                    }
                }
            }

            // Only the layout methods call show. Branches that start a devaluation or open the
            // selection screen leave the freshly filled dialog hidden. Tapping the handle toggles
            // between expanded and collapsed.
            dialogSheetDialog.layHandle.setOnClickListener {
                bottomSheetDialog.behavior.state = if (bottomSheetDialog.behavior.state ==
                    BottomSheetBehavior.STATE_EXPANDED
                ) {
                    BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // The dialog instance is reused, so the callback from the previous result is removed
            // before a new one is added.
            resultSheetCallback?.let { bottomSheetDialog.behavior.removeBottomSheetCallback(it) }
            val sheetCallback = DialogBottomSheetCallback(
                dialogSheetDialog
            )
            bottomSheetDialog.behavior.addBottomSheetCallback(sheetCallback)
            resultSheetCallback = sheetCallback
            setContentView(dialogSheetDialog.root)
            // GlobalLayoutListener receives the sheet binding and this fragment, and is attached
            // to the slider handle's view tree.
            dialogSheetDialog.laySliderHandle.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(dialogSheetDialog, this@ScanTicketFragment)
            )
            // The dialog has its own window, so it is given a white navigation bar with dark
            // icons, as the Enviso sheet is.
            window?.run {
                navigationBarColor = Color.WHITE
                WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars =
                    true
            }
        }
    }

    // Shows the scan result bottom sheet for an invalid subscription
    fun showInvalidLayout(
        title: String,
        subscriptionDataList: ArrayList<SubscriptionData>?,
        devaluateResultData: DevaluateSubResultDataNew?,
        subData: SubscriptionData?,
        scanModel: ScanResultDataModel?,
        invalidReasonsList: List<InvalidSubscriptionReasonsData>?,
        scanReultView: ScanReultBottomsheetDialogBinding,
        bsd: BottomSheetDialog
    ) {
        // Sized as in setupEnvisoResult: one square size for both the initial and the picture.
        val profilePicSize =
            encryptedSharedPreferencesManager!!.readIntValue("profile_picture_size")

        var layParams =
            FrameLayout.LayoutParams(
                ProfilePictureSizes.getValueFromId(profilePicSize),
                ProfilePictureSizes.getValueFromId(profilePicSize)
            )
        // Set the LayoutParams for TextView
        scanReultView.txtNameInitial.layoutParams = layParams

        // Set the LayoutParams for ImageView
        scanReultView.ivProfilePic.layoutParams = layParams


        // The result block and basic info are shown. The invalid message is INVISIBLE, so it still
        // takes its space. The handle and header turn red, the status reads access denied, and
        // failure sound and vibration play.
        scanReultView.layoutScanResult.layResult.visibility = View.VISIBLE
        scanReultView.layBasicInfo.visibility = View.VISIBLE
        scanReultView.tvInvalidMsg.visibility = View.INVISIBLE
        scanReultView.layHandle.setBackgroundResource(R.drawable.semicircle_invalid)
        scanReultView.layHeader.setBackgroundColor(getColorRes(R.color.colorInvalid))
        scanReultView.tvStatus.text = resources.getString(R.string.access_denied)
        showScanFeedback(false)

        scanReultView.tvName.text = scanModel?.cardName
        scanReultView.tvCardNumber.text = scanModel?.cardNumber
        scanReultView.layoutScanResult.tvArticleName.text = subData?.subName

        // Extra info is only shown with prefExtraInfo on and only comes from the first
        // subscription in the list. Each field appears when it is non-null and non-empty.
        if(encryptedSharedPreferencesManager!!.readBooleanValue("prefExtraInfo")) {
            //Extra Info
            if (subscriptionDataList != null) {
                if (subscriptionDataList[0].extraInfo1 != null && subscriptionDataList[0].extraInfo1 != "") {
                    scanReultView.layoutScanResult.layExtraInfo1.visibility = View.VISIBLE
                    scanReultView.layoutScanResult.tvExtraInfo1.text =
                        subscriptionDataList[0].extraInfo1

                } else {
                    scanReultView.layoutScanResult.layExtraInfo1.visibility = View.GONE
                }
                if (subscriptionDataList[0].extraInfo2 != null && subscriptionDataList[0].extraInfo2 != "") {
                    scanReultView.layoutScanResult.layExtraInfo2.visibility = View.VISIBLE
                    scanReultView.layoutScanResult.tvExtraInfo2.text =
                        subscriptionDataList[0].extraInfo2

                } else {
                    scanReultView.layoutScanResult.layExtraInfo2.visibility = View.GONE
                }
                if (subscriptionDataList[0].extraInfo3 != null && subscriptionDataList[0].extraInfo3 != "") {
                    scanReultView.layoutScanResult.layExtraInfo3.visibility = View.VISIBLE
                    scanReultView.layoutScanResult.tvExtraInfo3.text =
                        subscriptionDataList[0].extraInfo3

                } else {
                    scanReultView.layoutScanResult.layExtraInfo3.visibility = View.GONE
                }
            } else {
                scanReultView.layoutScanResult.layExtraInfo1.visibility = View.GONE
                scanReultView.layoutScanResult.layExtraInfo2.visibility = View.GONE
                scanReultView.layoutScanResult.layExtraInfo3.visibility = View.GONE
            }
        }else{
            scanReultView.layoutScanResult.layExtraInfo1.visibility = View.GONE
            scanReultView.layoutScanResult.layExtraInfo2.visibility = View.GONE
            scanReultView.layoutScanResult.layExtraInfo3.visibility = View.GONE
        }

        // The Glide listeners and the click listener below both capture this variable, and Kotlin
        // shares a captured var between them, so an onResourceReady that has already run is seen
        // at tap time.
        var isImageShowing : Boolean = false
        // Either the picture URL or the admission bitmap
        var profileUrl : Any? = null
        if(encryptedSharedPreferencesManager!!.readBooleanValue("prefPic",true)) {

            //Profile Picture
            val profileEntity: ProfileEntity? = scanViewModel.profile.value
            val rcxWebServiceUrl: String? = profileEntity?.rcxWebServiceUrl

            scanReultView.txtNameInitial.setVisibility(View.VISIBLE)
            scanReultView.ivProfilePic.setVisibility(View.GONE)
            // The initial is the first letter of the card name, so "Card Holder" gives "C"; a
            // missing model or name gives "U".
            scanReultView.txtNameInitial.text = if ((scanModel==null ||scanModel.cardName.isNullOrEmpty()))"U" else scanModel.cardName?.first()?.toString()

            // after RCX version 8220
            if(scanViewModel.isAfterRCXVersion8220()) {
               // Manually validated admissions show the bitmap stored in the model. All others
               // load the picture from the web service.
               if(scanModel?.admissionManualValidation != true) {
                   // The image service base is the web service URL cut before its first "/json",
                   // matched case-insensitively. For example "svc/Api/Json/v1" gives "svc/Api";
                   // without a "/json" part the base is "".
                   val url: String =
                       if ((rcxWebServiceUrl == null || !rcxWebServiceUrl.lowercase(Locale.getDefault())
                               .contains("/json"))
                       ) "" else rcxWebServiceUrl.substring(
                           0,
                           rcxWebServiceUrl.lowercase(Locale.getDefault()).indexOf("/json")
                       )
               //Files from respected url : "url" + "/WebShopImageService.svc/"+Filename in which location the image is stored.
               val pictureUrl: String =
                   (if (scanModel == null || scanModel.pictureUrl.isNullOrEmpty()) "drawable://2131231061" else (url + "/WebShopImageService.svc/" + scanModel.pictureUrl))

               profileUrl = pictureUrl
               Glide.with(scanReultView.ivProfilePic)
                   .load(pictureUrl)
                   .listener(
                       object : RequestListener<Drawable> {
                           // On failure the sheet falls back to the initial letter. Returning
                           // false lets Glide still pass the failure on to its target.
                           override fun onLoadFailed(
                               e: GlideException?,
                               model: Any?,
                               target: Target<Drawable>?,
                               isFirstResource: Boolean
                           ): Boolean {
                               isImageShowing = false
                               scanReultView.ivProfilePic.visibility = View.GONE
                               scanReultView.txtNameInitial.visibility = View.VISIBLE
                               scanReultView.txtNameInitial.text = if (scanModel == null || scanModel.cardName.isNullOrEmpty()) "U" else scanModel.cardName?.first()?.toString()
                               return false
                           }

                           // Marks the picture as showing so that a tap opens the enlarged view,
                           // and swaps the initial for the image.
                           override fun onResourceReady(
                               resource: Drawable?,
                               model: Any?,
                               target: Target<Drawable>?,
                               dataSource: DataSource?,
                               isFirstResource: Boolean
                           ): Boolean {
                               isImageShowing = true
                               scanReultView.txtNameInitial.visibility = View.GONE
                               scanReultView.ivProfilePic.visibility = View.VISIBLE
                               return false
                           }
                       }
                   )
                   .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                   .into(scanReultView.ivProfilePic)


                } else
                {
                   // The bitmap is only set when it is present, but the picture is marked as
                   // showing either way.
                   scanModel?.admissionImage?.let { scanReultView.ivProfilePic.setImageBitmap(it) }
                   isImageShowing = true
                   scanReultView.txtNameInitial.visibility=View.GONE
                   scanReultView.ivProfilePic.visibility=View.VISIBLE
                   profileUrl = scanModel?.admissionImage
               }

            }
            else
            {
                // Older RCX versions always load the picture from the web service, with the same
                // base and path rules as above.
                val url: String =
                    if ((rcxWebServiceUrl == null || !rcxWebServiceUrl.lowercase(Locale.getDefault())
                            .contains("/json"))
                    ) "" else rcxWebServiceUrl.substring(
                        0,
                        rcxWebServiceUrl.lowercase(Locale.getDefault()).indexOf("/json")
                    )

                val pictureUrl: String =
                    (if (scanModel == null || scanModel.pictureUrl.isNullOrEmpty()) "drawable://2131231061" else (url + "/WebShopImageService.svc/" + scanModel.pictureUrl))

                profileUrl = pictureUrl
                Glide.with(scanReultView.ivProfilePic)
                    .load(pictureUrl)
                    .listener(
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                isImageShowing = false
                                scanReultView.ivProfilePic.visibility = View.GONE
                                scanReultView.txtNameInitial.visibility = View.VISIBLE
                                scanReultView.txtNameInitial.text = if (scanModel == null || scanModel.cardName.isNullOrEmpty()) "U" else scanModel.cardName?.first()?.toString()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                isImageShowing = true
                                scanReultView.txtNameInitial.visibility = View.GONE
                                scanReultView.ivProfilePic.visibility = View.VISIBLE
                                return false
                            }
                        }
                    )
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(scanReultView.ivProfilePic)
            }
        }else
        {
            scanReultView.ivProfilePic.visibility= View.GONE
        }

        // Opens the enlarged view with profileUrl, which holds a URL string or a bitmap, but only
        // once a picture is showing.
        scanReultView.ivProfilePic.setOnClickListener{
            if(isImageShowing)
            showProfileDialog(profileUrl)
        }


        // If the first invalid-reason code is 0, which the reasons text below maps to
        // not_active_membership, the activate button appears when prefActiveMembership is on.
        if (!scanModel?.invalidReasonList.isNullOrEmpty()) {
            val reasonList: List<Int>? = scanModel?.invalidReasonList

            if (reasonList!![0] == 0) {
                if (encryptedSharedPreferencesManager!!.readBooleanValue("prefActiveMembership")) {
                    scanReultView.layoutScanResult.btnActiveMembership.visibility = View.VISIBLE
                }
            }
        }
        // Builds the text from at most the first two entries, joined by ", ". For example, entries
        // A, B and C with non-zero codes give "A, B". A code of 0 at an index replaces the whole
        // text with not_active_membership.
        var reasons = ""
        if (!invalidReasonsList.isNullOrEmpty()) {
            for (i in invalidReasonsList!!.indices) {
                if (scanModel?.invalidReasonList?.getOrNull(i) == 0) {
                    reasons = getString(R.string.not_active_membership)
                } else {
                    reasons += resources.getString(invalidReasonsList[i].reasonNameId)
                    if (invalidReasonsList.size > 1 && i == 0) {
                        reasons += ", "
                    }
                    if (i == 1) {
                        break
                    }
                }
            }
            scanReultView.tvReasons.visibility = View.VISIBLE
            scanReultView.layInvalidReasons.visibility = View.VISIBLE
        } else {
            scanReultView.tvReasons.visibility = View.GONE
            scanReultView.layInvalidReasons.visibility = View.GONE
        }
        // Activates the model's first subscription when it has an id, then closes the sheet.
        scanReultView.layoutScanResult.btnActiveMembership.setOnClickListener {
            val sub = scanModel?.subscriptionDataList?.get(0)?.subId
            if (sub != null) {
                scanViewModel.callChangeSubscriptionActiveState(sub, true)
            }
            bottomSheetDialog.dismiss()
        }

        // A non-empty title, the card message from the caller, is shown instead of the built
        // reasons text.
        if (title.isEmpty())
            scanReultView.tvReasons.text = reasons
        else
            scanReultView.tvReasons.text = title


        // Last Scan
        if (subData?.lastEntryDate != null) {
            scanReultView.layoutScanResult.layScanDate.visibility = View.VISIBLE
            scanReultView.layoutScanResult.tvScanDate.text =
                DateUtils.getLastScanDateFormat(subData.lastEntryDate)
                    .toString()

        } else {
            scanReultView.layoutScanResult.tvScanDate.setText(R.string.no_past_records)

        }

        // The card type follows from two flags. Turns and period show both the turn count and the
        // end date. Period only shows the end date, or first_time_activation when there is none.
        // Turns only shows the turn count. Otherwise both rows are hidden.
        if (subData?.isTurnRemain == true && subData.isPeriod) {
            // For Passage Card
            scanReultView.layoutScanResult.layDate.visibility = View.VISIBLE
            scanReultView.layoutScanResult.layTurn.visibility = View.VISIBLE
            scanReultView.layoutScanResult.tvTurns.text = subData.turn
            scanReultView.layoutScanResult.tvDate.text = subData.subEndDate
        } else if (subData?.isPeriod == true && !subData.isTurnRemain) {
            // For Period Card
            scanReultView.layoutScanResult.layTurn.visibility = View.GONE
            scanReultView.layoutScanResult.layDate.visibility = View.VISIBLE
            if (subData.subEndDate == null)
                scanReultView.layoutScanResult.tvDate.text =
                    resources.getString(R.string.first_time_activation)
            else
                scanReultView.layoutScanResult.tvDate.text = subData.subEndDate
        } else if (subData?.isTurnRemain == true && !subData.isPeriod) {
            // For PoinCard
            scanReultView.layoutScanResult.layTurn.visibility = View.VISIBLE
            scanReultView.layoutScanResult.layDate.visibility = View.GONE
            scanReultView.layoutScanResult.tvTurns.text = subData.turn
        } else {
            scanReultView.layoutScanResult.layTurn.visibility = View.GONE
            scanReultView.layoutScanResult.layDate.visibility = View.GONE
            // For neither passage card nor period card
        }

        // Hides the date row whichever branch above ran, so on this sheet only the turn row can
        // stay visible.
        scanReultView.layoutScanResult.layDate.visibility = View.GONE

        // Price group
        if (subData?.subPriceGroup != "") {
            scanReultView.layoutScanResult.layPriceGroup.visibility = View.VISIBLE
            scanReultView.layoutScanResult.tvPriceGroup.text = subData?.subPriceGroup
        } else {
            scanReultView.layoutScanResult.layPriceGroup.visibility = View.GONE
        }



        if (subscriptionDataList != null && subscriptionDataList.size > 0) {
            val subId = subData!!.subId
        }

        // Tapping the status text cancels the sheet.
        scanReultView.tvStatus.setOnClickListener {
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.cancel()
            }
        }

        // Reports a refusal to the view model for the model's first subscription, if it has an id.
        if (scanModel != null && scanModel.subscriptionDataList != null && scanModel.subscriptionDataList!![0] != null)
            scanModel.subscriptionDataList!![0]?.subId?.let {
                scanViewModel.registerSubscriptionRefusationLog(
                    it,
                )
            }

        setExhibitionDetails(subData,scanReultView)

        // Runs only while no reader is selected and only once, because the preference is written
        // true straight away. The notice is posted, so it runs after this method has shown the
        // sheet, and it then takes over the same dialog.
        if(!scanViewModel.isReaderSelected() && !encryptedSharedPreferencesManager.readBooleanValue("prefReaderSelectedFirstAttempt")){
            encryptedSharedPreferencesManager.writeBooleanValue("prefReaderSelectedFirstAttempt",true)
            val error = resources.getString(R.string.scan_not_recorded)
            mBinding.root.post { showReaderSElectionDialog(error) }
        }
        // showResultDialog dismissed the dialog before calling this method, so this toggle shows
        // the sheet.
        if (bsd.isShowing)
            bsd.dismiss()
        else
            bsd.show()

    }

    /**
     * Replaces the shared dialog's content with the common error layout, showing errorMsg with no
     * title. All three buttons simply dismiss it.
     */
    fun showReaderSElectionDialog(errorMsg: String) {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
        val bsd = bottomSheetDialog
        val dialogBinding = LayoutCommonErrorDialogBinding.inflate(layoutInflater)
        dialogBinding.tvTitle.visibility = View.GONE
        dialogBinding.tvDescription.text = errorMsg

        dialogBinding.btnClose.setOnClickListener { bsd.dismiss() }
        dialogBinding.btnNo.setOnClickListener { bsd.dismiss() }
        dialogBinding.btnYes.setOnClickListener { bsd.dismiss() }


        bsd.setContentView(dialogBinding.root)
        bottomSheetDialog.window?.let { window ->
            window.navigationBarColor = Color.WHITE
            WindowCompat.getInsetsController(window, window.decorView)?.apply {
                // Light navigation bar items (dark text if supported)
                isAppearanceLightNavigationBars = true
            }
        }
        if (bsd.isShowing) {
            bsd.dismiss()
        } else {
            bsd.show()
        }
    }

    /**
     * Fills the granted sheet. It uses the same sizing, extra-info and picture rules as the
     * invalid sheet, plays success feedback, shows row and seat from devalData on newer RCX
     * versions, and fills the last scan date, turn and date rows, price group and exhibition.
     */
    fun showValidLayout(
        devalData: DevaluateSubResultDataNew?,
        scanResultSubscriptionList: ArrayList<SubscriptionData>?,
        scanResultDataModel: ScanResultDataModel,
        spd: SubscriptionData?,
        binding: ScanReultBottomsheetDialogBinding,
        bsd: BottomSheetDialog
    ) {
        val profileSize = encryptedSharedPreferencesManager.readIntValue("profile_picture_size")

        val layoutParams = FrameLayout.LayoutParams(
            ProfilePictureSizes.getValueFromId(profileSize),
            ProfilePictureSizes.getValueFromId(profileSize)
        )
        binding.txtNameInitial.layoutParams = layoutParams
        binding.ivProfilePic.layoutParams = layoutParams

        //read extra info from preference
        if (encryptedSharedPreferencesManager.readBooleanValue("prefExtraInfo")) {
            if (scanResultSubscriptionList != null) {
                if (scanResultSubscriptionList[0].extraInfo1 != null && scanResultSubscriptionList[0].extraInfo1 != "") {
                    binding.layoutScanResult.layExtraInfo1.visibility = View.VISIBLE
                    binding.layoutScanResult.tvExtraInfo1.text =
                        scanResultSubscriptionList[0].extraInfo1
                } else {
                    binding.layoutScanResult.layExtraInfo1.visibility = View.GONE
                }
                if (scanResultSubscriptionList[0].extraInfo2 != null && scanResultSubscriptionList[0].extraInfo2 != "") {
                    binding.layoutScanResult.layExtraInfo2.visibility = View.VISIBLE
                    binding.layoutScanResult.tvExtraInfo2.text =
                        scanResultSubscriptionList[0].extraInfo2
                } else {
                    binding.layoutScanResult.layExtraInfo2.visibility = View.GONE
                }
                if (scanResultSubscriptionList[0].extraInfo3 != null && scanResultSubscriptionList[0].extraInfo3 != "") {
                    binding.layoutScanResult.layExtraInfo3.visibility = View.VISIBLE
                    binding.layoutScanResult.tvExtraInfo3.text =
                        scanResultSubscriptionList[0].extraInfo3
                } else {
                    binding.layoutScanResult.layExtraInfo3.visibility = View.GONE
                }
            } else {
                binding.layoutScanResult.layExtraInfo2.visibility = View.GONE
                binding.layoutScanResult.layExtraInfo1.visibility = View.GONE
                binding.layoutScanResult.layExtraInfo3.visibility = View.GONE
            }
        } else {
            binding.layoutScanResult.layExtraInfo2.visibility = View.GONE
            binding.layoutScanResult.layExtraInfo1.visibility = View.GONE
            binding.layoutScanResult.layExtraInfo3.visibility = View.GONE
        }

        binding.layBasicInfo.visibility = View.VISIBLE
        binding.tvInvalidMsg.visibility = View.INVISIBLE
        binding.layoutScanResult.layResult.visibility = View.VISIBLE
        binding.layInvalidReasons.visibility = View.GONE
        binding.tvReasons.visibility = View.GONE
        binding.layHandle.setBackgroundResource(R.drawable.semicircle_valid)
        binding.layHeader.setBackgroundColor(this@ScanTicketFragment.getColorRes(R.color.colorValid))
        binding.tvStatus.text = resources.getString(R.string.access_granted)
        showScanFeedback(true)

        binding.tvName.text = scanResultDataModel.cardName
        binding.tvCardNumber.text = scanResultDataModel.cardNumber

        // When isAfterRCXVersion8110 is false, the row-and-seat block is hidden. When it is true,
        // the block depends on devalData.
        if (scanViewModel.isAfterRCXVersion8110()) {
            Log.e("TAG", "showValidLayout: $devalData")

            // With devalData or its cultureEventInfo null, lnRowSeact keeps its layout visibility.
            if (devalData != null) {
                if (devalData.cultureEventInfo != null) {
                    binding.lnRowSeact.visibility = View.VISIBLE
                    // A missing or empty row or seat hides only its label, and lnRowSeact stays
                    // visible.
                    if (!devalData.cultureEventInfo!!.row.isNullOrEmpty()) {
                        binding.tvRow.text = devalData.cultureEventInfo!!.row
                    } else {
                        binding.lblRow.visibility = View.GONE
                    }
                    if (!devalData.cultureEventInfo!!.seatNumber.isNullOrEmpty()) {
                        binding.tvSeat.text = devalData.cultureEventInfo!!.seatNumber
                    } else {
                        binding.lblSeat.visibility = View.GONE
                    }
                }
            }
        } else {
            binding.lnRowSeact.visibility = View.GONE
        }

        binding.layoutScanResult.tvArticleName.text = spd?.subName

        var isImageShowing = false
        var imagePath: Any? = null
        if (encryptedSharedPreferencesManager.readBooleanValue(
                "prefPic",
                true
            )
        ) {
            val profileDetails = scanViewModel.profile.value
            val webServicePath = profileDetails?.rcxWebServiceUrl
            binding.txtNameInitial.visibility = View.VISIBLE
            binding.ivProfilePic.visibility = View.GONE
            val imageText = if (!scanResultDataModel.cardName.isNullOrEmpty())
                scanResultDataModel.cardName?.get(0)?.toString()
            else
                "U"
            binding.txtNameInitial.text = imageText

            if (scanViewModel.isAfterRCXVersion8220()) {
                if (scanResultDataModel.admissionManualValidation == true) {
                    isImageShowing = true
                    binding.txtNameInitial.visibility = View.GONE
                    binding.ivProfilePic.visibility = View.VISIBLE
                    scanResultDataModel.admissionImage?.let {
                        binding.ivProfilePic.setImageBitmap(it)
                    }
                    imagePath = scanResultDataModel.admissionImage
                } else {
                    val mWebServicePath =
                        if (webServicePath != null && webServicePath.lowercase(Locale.getDefault())
                                .contains("/json")
                        ) {
                            webServicePath.substring(
                                0,
                                webServicePath.lowercase(Locale.getDefault())
                                    .indexOf(
                                        "/json"
                                    )
                            )

                        } else {
                            ""
                        }
                    imagePath = if (!scanResultDataModel.pictureUrl.isNullOrEmpty())
                        "$mWebServicePath/WebShopImageService.svc/" + scanResultDataModel.pictureUrl
                    else
                        "drawable://" + R.drawable.profile_icon

                    Glide.with(binding.ivProfilePic)
                        .load(imagePath)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.txtNameInitial.visibility = View.VISIBLE
                                binding.ivProfilePic.visibility = View.GONE
                                val imageText = if (!scanResultDataModel.cardName.isNullOrEmpty())
                                    scanResultDataModel.cardName?.get(0).toString()
                                else
                                    "U"
                                binding.txtNameInitial.text = imageText
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Only a non-null drawable marks the picture as showing and swaps
                                // out the initial.
                                if (resource != null) {
                                    isImageShowing = true
                                    //show profile picture
                                    binding.txtNameInitial.visibility = View.GONE
                                    binding.ivProfilePic.visibility = View.VISIBLE
                                }
                                return false
                            }

                        })
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.ivProfilePic)
                }


            } else {
                val mWebServicePathPath =
                    if (webServicePath != null && webServicePath.lowercase(Locale.getDefault())
                            .contains("/json")
                    ) {
                        webServicePath.substring(
                            0,
                            webServicePath.lowercase(Locale.getDefault())
                                .indexOf("/json")
                        )

                    } else {
                        ""
                    }

                imagePath = if (!scanResultDataModel.pictureUrl.isNullOrEmpty())
                    "$mWebServicePathPath/WebShopImageService.svc/" + scanResultDataModel.pictureUrl
                else
                    "drawable://" + R.drawable.profile_icon

                Glide.with(binding.ivProfilePic)
                    .load(imagePath)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.txtNameInitial.visibility = View.VISIBLE
                            binding.ivProfilePic.visibility = View.GONE
                            val imageText = if (!scanResultDataModel.cardName.isNullOrEmpty())
                                scanResultDataModel.cardName?.get(0).toString()
                            else
                                "U"
                            binding.txtNameInitial.text = imageText
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (resource != null) {
                                isImageShowing = true
                                //show profile picture
                                binding.txtNameInitial.visibility = View.GONE
                                binding.ivProfilePic.visibility = View.VISIBLE
                            }
                            return false
                        }

                    })
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivProfilePic)
            }


        } else {
            binding.ivProfilePic.visibility = View.GONE
        }

        binding.ivProfilePic.setOnClickListener {
            if (isImageShowing) {
                showProfileDialog(imagePath)
            }
        }

        if (spd?.lastEntryDate != null) {
            binding.layoutScanResult.layScanDate.visibility = View.VISIBLE
            binding.layoutScanResult.tvScanDate.text =
                DateUtils.getLastScanDateFormat(spd.lastEntryDate).toString()
        } else {
            binding.layoutScanResult.tvScanDate.setText(R.string.no_past_records)
        }

        // Same card-type rules as on the invalid sheet, except that the date row keeps whatever
        // this branch chooses.
        if (spd != null && spd.isTurnRemain && spd.isPeriod) {
            binding.layoutScanResult.layDate.visibility = View.VISIBLE
            binding.layoutScanResult.layTurn.visibility = View.VISIBLE
            // Remaining turns come from devalData's first subscription, else from spd (the devaluated one)
            binding.layoutScanResult.tvTurns.text = devalData?.subscriptions?.get(0)?.remainTurns?.toString() ?: spd.turn
            binding.layoutScanResult.tvDate.text = spd.subEndDate
        } else if (spd != null && spd.isPeriod && !spd.isTurnRemain) {
            binding.layoutScanResult.layTurn.visibility = View.GONE
            binding.layoutScanResult.layDate.visibility = View.VISIBLE
            if (spd.subEndDate == null) {
                binding.layoutScanResult.tvDate.text =
                    resources.getString(R.string.first_time_activation)
            } else {
                binding.layoutScanResult.tvDate.text = spd.subEndDate
            }
        } else if (spd != null && spd.isTurnRemain && !spd.isPeriod) {
            binding.layoutScanResult.layTurn.visibility = View.VISIBLE
            binding.layoutScanResult.layDate.visibility = View.GONE
            // Example: devalData whose first subscription has remainTurns 4 shows "4". Without
            // devalData, its subscriptions or remainTurns, spd.turn is shown.
            binding.layoutScanResult.tvTurns.text = devalData?.subscriptions?.get(0)?.remainTurns?.toString() ?: spd.turn
        } else {
            binding.layoutScanResult.layTurn.visibility = View.GONE
            binding.layoutScanResult.layDate.visibility = View.GONE
        }

        // Same price-group rule as the invalid sheet: only "" hides the row.
        if (spd?.subPriceGroup != "") {
            binding.layoutScanResult.layPriceGroup.visibility = View.VISIBLE
            binding.layoutScanResult.tvPriceGroup.text = spd?.subPriceGroup
        } else {
            binding.layoutScanResult.layPriceGroup.visibility = View.GONE
        }

        // set exhibition details
        setExhibitionDetails(spd, binding)

        if (bsd.isShowing) {
            bsd.dismiss()
        } else {
            bsd.show()
        }
    }

    /**
     * customerStatus carries the model's isValidMusiumCard, and true shows the granted sheet at
     * once. Otherwise, prefDeval or prefMultiMark sends the user to the selection screen. With
     * both off, the whole list goes to callDevaluateSubscription with a count of 1, and the
     * outcome arrives later through the view model.
     */
    private fun processCard(
        customerStatus: Boolean?,
        devData: DevaluateSubResultDataNew?,
        subscriptionDataList: ArrayList<SubscriptionData>,
        scanResultDataModel: ScanResultDataModel,
        subscriptionData: SubscriptionData?,
        bsdBinding: ScanReultBottomsheetDialogBinding,
        bsd: BottomSheetDialog
    ) {
        if (customerStatus == true) {
            showValidLayout(devData, subscriptionDataList, scanResultDataModel, subscriptionData, bsdBinding, bsd)
        } else {
            val checkNoDevalSubStatus =
                encryptedSharedPreferencesManager.readBooleanValue("prefDeval")
            val checkMultiMarkStatus =
                encryptedSharedPreferencesManager.readBooleanValue("prefMultiMark")
            if (checkNoDevalSubStatus || checkMultiMarkStatus) {
                openScanResultActivity(false, scanResultDataModel)
            } else {
                scanViewModel.callDevaluateSubscription(
                    scanResultDataModel.cardNumber,
                    "",
                    1,
                    false,
                    scanViewModel.scanResultDataModel,
                    subscriptionDataList,
                    isActivityResult = false,
                    isAdditioalCase = true
                )
            }
        }
    }

    /**
     * Shows the no-subscription or invalid-card sheet. The result block is hidden, basic info is
     * made invisible, and only the message shows. The shown message is logged as SCAN_FAILURE
     * before failure feedback plays.
     */
    private fun showWrongCardLayout(
        devData: DevaluateSubResultDataNew?,
        subscriptionDataList: ArrayList<SubscriptionData>?,
        scanResultDataModel: ScanResultDataModel?,
        subscriptionData: SubscriptionData?,
        bsdBinding: ScanReultBottomsheetDialogBinding,
        bsd: BottomSheetDialog
    ) {

        val spValue = encryptedSharedPreferencesManager.readIntValue("profile_picture_size")
        val layoutParams = FrameLayout.LayoutParams(
            ProfilePictureSizes.getValueFromId(spValue),
            ProfilePictureSizes.getValueFromId(spValue)
        )
        bsdBinding.txtNameInitial.layoutParams = layoutParams
        bsdBinding.ivProfilePic.layoutParams = layoutParams

        val isNoSubscription = scanResultDataModel?.isNoSubscription ?: false
        val isNoSub = scanResultDataModel?.isNoSubscriptionForReader ?: false
        bsdBinding.layoutScanResult.layResult.visibility = View.GONE
        bsdBinding.layBasicInfo.visibility = View.INVISIBLE
        bsdBinding.tvInvalidMsg.visibility = View.VISIBLE
        bsdBinding.layInvalidReasons.visibility = View.GONE
        bsdBinding.tvReasons.visibility = View.GONE
        bsdBinding.layHandle.setBackgroundResource(R.drawable.semicircle_invalid)
        bsdBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorInvalid))
        bsdBinding.tvStatus.text = resources.getString(R.string.no_sub)
        // Message order: a missing subscription first, then the model's invalidMessage, then a
        // generic text. The status line changes with it.
        if (isNoSubscription) {

            bsdBinding.tvInvalidMsg.text = resources.getString(R.string.invalid_subscription_msg)
            // isNoSubscriptionForReader only changes the message when isNoSubscription is also
            // set.
            if (isNoSub) {
                bsdBinding.tvInvalidMsg.text = resources.getString(R.string.invalid_subscription_for_reader)
            }
            bsdBinding.tvStatus.text = resources.getString(R.string.no_sub)
        } else if (scanResultDataModel?.invalidMessage?.isNotEmpty() == true) {
            bsdBinding.tvStatus.text = resources.getString(R.string.invalid_card)
            bsdBinding.tvInvalidMsg.text = scanResultDataModel.invalidMessage
        } else {
            bsdBinding.tvInvalidMsg.text = resources.getString(R.string.no_valid_subscription_found)
            bsdBinding.tvStatus.text = getString(R.string.invalid_card)
        }
        analyticsManager.logEvent(EventName.SCAN_FAILURE, value = bsdBinding.tvInvalidMsg.text.toString())

        showScanFeedback(false)
        if (bsd.isShowing) {
            bsd.dismiss()
        } else bsd.show()
    }

    /**
     * Requires a non-empty list, because otherwise indexing [0] throws. Returns the first entry
     * that KotlinUtils.getValidSubscriptions keeps, or the first entry overall when it keeps none.
     */
    private fun getFirstValidSubscription(subscriptionDataList: ArrayList<SubscriptionData>): SubscriptionData? {
        val filteredList = KotlinUtils.getValidSubscriptions(subscriptionDataList)
        return if (filteredList.isNotEmpty()) filteredList[0] else subscriptionDataList[0]

    }

    // Returns the valid subscription only when exactly one of them is valid
    private fun getAnySingleValidSubscription(subscriptionDataList: ArrayList<SubscriptionData>): SubscriptionData? {
        var subscriptionData: SubscriptionData? = null
        // Example: validity [true, false, true] counts 2 and returns null, [false, true] returns
        // the second entry, and an empty list returns null.
        var count = 0
        for (sub in subscriptionDataList) {
            if (sub.isValid) {
                count++
                subscriptionData = sub
            }
        }
        if (count == 1) return subscriptionData
        return null
    }

    /**
     * Launched through startForResult so the choice comes back to its handler, which indexes
     * parent_array by SELECTED_POSITION. validity is only added when the model is non-null, and
     * card_valid is always true.
     */
    private fun openScanResultActivity(openReasons: Boolean, scanResultDataModel: ScanResultDataModel?) {
        val intent = Intent(requireContext(), MultipleMembershipScanActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("open_reason", openReasons)
        scanResultDataModel?.let { bundle.putBoolean("validity", it.validity) }
        bundle.putBoolean("card_valid", true)
        bundle.putByteArray("customer_pic_bytes", scanResultDataModel?.pictureBytes)
        bundle.putString("customer_pic_url", scanResultDataModel?.pictureUrl)
        bundle.putString("card_number", scanResultDataModel?.cardNumber)
        bundle.putString("customer_name", scanResultDataModel?.cardName)
        bundle.putSerializable("parent_array", scanResultDataModel?.subscriptionDataList)
        intent.putExtras(bundle)
        startForResult.launch(intent)
    }

    /**
     * Shows the first exhibition period as its name on one line and its start and end hours,
     * separated by " - ", on the next. The ?: branch runs only when subscription or its
     * expositionDetails is null. For present details, run returns Unit, which is non-null, so
     * details with no periods leave layExhibition as it was.
     */
    private fun setExhibitionDetails(
        subscription: SubscriptionData?,
        bsdBinding: ScanReultBottomsheetDialogBinding
    ) {
        subscription?.expositionDetails?.run {
            if (!this.periods.isNullOrEmpty()) {
                bsdBinding.layoutScanResult.layExhibition.visibility = View.VISIBLE
                // Destructuring skips the first component and takes the second and third as start
                // and end times.
                val (_, startTime, endTime) = this.periods!![0]
                val exhibitionInfo =
                    "${this.expositionName}"+ "\n" +"${
                        DateUtils.getHoursFromString(
                            startTime
                        )
                    } - ${DateUtils.getHoursFromString(endTime)}"
                bsdBinding.layoutScanResult.tvExhibition.text = exhibitionInfo
            }
        } ?: run {
            bsdBinding.layoutScanResult.layExhibition.visibility = View.GONE
        }
    }

    private fun showErrorDialog(title: String, desc: String) {
        // Shows the injected ShowBottomSheetDialog with the warning icon, the given title and the
        // description.
        showBottomSheetDialog.showErrorDialog(title, desc, R.drawable.ic_warning_1)
    }

    // Shows the profile picture full screen; tapping the close button or the background dismisses it.
    private fun showProfileDialog(baseurl: Any?) {
        val cuDialog =
            Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        cuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the back key leaves the dialog open; only the two click listeners
        // below close it.
        cuDialog.setCancelable(false)
        cuDialog.setContentView(R.layout.custom_profile_layout)
        val closeBtn = cuDialog.findViewById<View>(R.id.closeBotomsheet) as ImageView
        val layExpand = cuDialog.findViewById<View>(R.id.root) as ConstraintLayout
        val imageView = cuDialog.findViewById<View>(R.id.ivExpandProfilePic) as ImageView
        // baseurl may be a URL string or a Bitmap, and Glide accepts either as its model. Both
        // listener methods return false, leaving Glide's default handling in place.
        Glide.with(imageView).load(baseurl).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {

                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView)

        closeBtn.setOnClickListener {
            cuDialog.dismiss()
        }
        layExpand.setOnClickListener {
            cuDialog.dismiss()
        }
        cuDialog.show()
    }

    override fun onScanResult(scanCode: String, scanMode: ScanMode, isAztec: Boolean) {
        // launchWhenStarted suspends until the fragment is at least STARTED, so a code that
        // arrives while it is stopped is handled on return.
        lifecycleScope.launchWhenStarted {
            appTracingManager.addLog(15, "Camera scan received $scanCode")
            // Stored in cardToScan so that the Enviso result sheet can show the scanned code.
            cardToScan = scanCode

            cardToScan = cardToScan?.replace("\\000026", "")
            cardToScan = cardToScan?.replace("\u0000", "")

            Log.d(
                "TAG",
                "getExclusiveAccessPrefix: ${cardReadingLibManager.getExclusiveAccessPrefix(
                    encryptedSharedPreferencesManager)} | " +
                        "getExclusiveAccessLength: ${cardReadingLibManager.getExclusiveAccessLength(
                            encryptedSharedPreferencesManager
                        )}"
            )
            if (isRCXConfigured == false && isEnvisoConfigured == true) {
                scanViewModel.callEnvisoScan(cardToScan!!.uppercase(), TraceName.ENVISO_MANUAL)

            } else if (isEnvisoConfigured == true && (cardToScan!!.startsWith(
                    cardReadingLibManager.getExclusiveAccessPrefix(
                        encryptedSharedPreferencesManager
                    )
                ) && cardToScan!!.length == cardReadingLibManager.getExclusiveAccessLength(
                    encryptedSharedPreferencesManager
                ))
            ) {
                // The trace name records where the code came from: camera mode gives the CAMERA
                // variant and any other mode the SCANNER variant.
                val traceName = if (scanMode == ScanMode.CAMERA) {
                    TraceName.ENVISO_CAMERA
                } else {
                    TraceName.ENVISO_SCANNER
                }
                scanViewModel.callEnvisoScan(cardToScan!!, traceName)

            } else if (isRCXConfigured == true) {

                // isAztec takes priority over the mode when the RCX trace name is chosen.
                val traceName = if (isAztec) {
                    TraceName.RCX_AZTEC
                } else if (scanMode == ScanMode.CAMERA) {
                    TraceName.RCX_CAMERA
                } else {
                    TraceName.RCX_SCANNER
                }
                scanViewModel.callGetCard(cardToScan!!, "", traceName)
            } else {
                showToastMessage(resources.getString(R.string.no_search_result))
            }
        }
    }

    override fun isFlashSupported(isSupported: Boolean) {
        // Shows the flash button only when ScanManager reports flash support for the current
        // camera.
        mBinding.btnFlash.visibility = if (isSupported) View.VISIBLE else View.GONE
    }

    override fun setFlash(isEnabled: Boolean) {
        // The icon shows the action a tap will take: with flash on, the off icon is displayed.
        val icon = if (isEnabled) R.drawable.ic_flash_off else R.drawable.ic_flash_on
        mBinding.btnFlash.setIconResource(icon)
    }

    /**
     * The sound and vibration preferences both default to true. A valid result plays success_beep
     * and a single haptic; an invalid one plays failure_sound and the haptic pattern.
     */
    private fun showScanFeedback(status: Boolean) {

        val checkVibratePref = encryptedSharedPreferencesManager.readBooleanValue("setting_vibrate", true)
        val checkBeepSoundPref = encryptedSharedPreferencesManager.readBooleanValue("setting_sound", true)
        if (status) {
            // valid
            if (checkBeepSoundPref) feedbackManager.soundFeedback(R.raw.success_beep)
            if (checkVibratePref) feedbackManager.hapticFeedback()
        } else {
            // invalid
            if (checkBeepSoundPref) feedbackManager.soundFeedback(R.raw.failure_sound)
            if (checkVibratePref) feedbackManager.hapticFeedbackPattern()
        }
    }

    /**
     * Applies a mode to the screen. It shows or hides the preview, flash, mode icon and text
     * fields, registers or releases the scanner receiver, then moves the slider to the selected
     * button and animates from lastMode when there is one.
     */
    fun updateScanModeUI(
        mode: ScanMode,
        lastMode: ScanMode?,
    ) {
        val prevModeIcon =
            when (lastMode) {
                ScanMode.NFC -> mBinding.btnNfcMode
                ScanMode.CAMERA -> mBinding.btnCameraMode
                ScanMode.SCANNER -> mBinding.btnScannerMode
                else -> null
            }

        val currentModeIcon =
            when (mode) {
                ScanMode.NFC -> {
                    keyListener = null
                    dispose()
                    mBinding.previewGroup.isVisible = false
                    mBinding.btnFlash.isVisible = false
                    mBinding.ivMode.setImageResource(R.drawable.ic_nfc_mode)
                    mBinding.ivMode.isVisible = true
                    mBinding.etCardNum.isVisible = false
                    mBinding.etManualCardNum.isVisible = false
                    // The flag guards unregisterReceiver, which throws for a receiver that is not
                    // registered, and is reset so the release happens once.
                    if (isZebraBroadcastRegistered == true) {
                        requireActivity().unregisterReceiver(zebraReceiver)
                        isZebraBroadcastRegistered = false
                    }
                    mBinding.btnNfcMode
                }

                ScanMode.CAMERA -> {
                    keyListener = null
                    dispose()
                    mBinding.ivMode.isVisible = false
                    mBinding.previewGroup.isVisible = true
                    mBinding.btnFlash.isVisible = true
                    mBinding.etCardNum.isVisible = false
                    mBinding.etManualCardNum.isVisible = false
                    if (isZebraBroadcastRegistered == true) {
                        requireActivity().unregisterReceiver(zebraReceiver)
                        isZebraBroadcastRegistered = false
                    }
                    mBinding.btnCameraMode
                }

                // Scanner mode hides the keyboard, registers zebraReceiver and installs the ENTER
                // handler on both card fields.
                ScanMode.SCANNER ->
                    mBinding.run {
                        previewGroup.isVisible = false
                        btnFlash.isVisible = false
                        etCardNum.isVisible = true
                        etManualCardNum.isVisible = true
                        ivMode.setImageResource(R.drawable.ic_scanner_mode)
                        ivMode.isVisible = true
                        hideKeyboard()
                        registerReceivers()
                        startHandlingClipboardScans()
                        mBinding.btnScannerMode
                    }
            }

        // Attach the slider to the selected mode button
        val constraintSet = ConstraintSet()
        // Tying both START and END of cvSlider to the selected button makes the slider take that
        // button's horizontal span.
        constraintSet.clone(mBinding.clScanMode)
        constraintSet.connect(
            mBinding.cvSlider.id,
            ConstraintSet.START,
            currentModeIcon.id,
            ConstraintSet.START,
        )
        constraintSet.connect(
            mBinding.cvSlider.id,
            ConstraintSet.END,
            currentModeIcon.id,
            ConstraintSet.END,
        )
        constraintSet.applyTo(mBinding.clScanMode)

        // Animate the switch from the previously selected mode
        prevModeIcon?.let { prev ->
            val transition =
                ChangeBounds().apply {
                    duration = TRANSITION_DURATION
                    interpolator = AccelerateDecelerateInterpolator()
                }
            // ChangeBounds and the two tint animations share TRANSITION_DURATION. With no previous
            // mode, the selected icon is tinted white without animation.
            TransitionManager.beginDelayedTransition(
                mBinding.clScanMode,
                transition,
            )
            // Animate colors with same duration
            currentModeIcon.animateColor(
                colorTo = R.color.white,
            )
            prev.animateColor(
                colorTo = R.color.mode_unselected,
            )
        } ?: currentModeIcon.setIconTint(ColorStateList.valueOf(Color.WHITE))
    }

    /**
     * Animates the icon tint from its current default color to the given color resource over
     * TRANSITION_DURATION, setting the tint on every frame.
     */
    fun MaterialButton.animateColor(
        @ColorRes colorTo: Int,
    ) {
        ValueAnimator.ofArgb(
            iconTint.defaultColor,
            getColorRes(colorTo),
        ).apply {
            duration = TRANSITION_DURATION
            addUpdateListener { anim ->
                setIconTint(
                    ColorStateList.valueOf(anim.animatedValue as Int),
                )
            }
        }.start()
    }

    // Handles card numbers typed or scanned into the card number fields

    fun startHandlingClipboardScans() {
        // Acts only on ENTER key-down with non-empty text, and returns true to consume it; ENTER
        // key-up and all other keys return false and pass on. Text starting with "#UT" is
        // Base64-encoded through ISO-8859-1. Marker characters are then removed, and the code is
        // routed as with the other inputs.
        keyListener =
            View.OnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    Log.e("TAG", "startHandlingClipboardScans$keyCode")
                    val enteredText = (v as EditText).text
                    if (enteredText.isNotEmpty()) {
                        cardToScan = (v as EditText).text.toString()
                        cardToScan?.let {
                            if (cardToScan!!.startsWith("#UT")) {
                                cardToScan = Base64.encodeToString(cardToScan!!.toByteArray(StandardCharsets.ISO_8859_1), Base64.NO_WRAP)
                            }
                            cardToScan = cardToScan?.replace("\\000026", "")
                            cardToScan = cardToScan?.replace("\u0000", "")
                            cardToScan?.let {
                                if (isRCXConfigured == false && isEnvisoConfigured == true) {
                                    scanViewModel.callEnvisoScan(cardToScan!!.uppercase(), TraceName.ENVISO_MANUAL)
                                } else if (isEnvisoConfigured == true && cardToScan!!.startsWith(cardReadingLibManager.getExclusiveAccessPrefix(encryptedSharedPreferencesManager), false) && cardToScan!!.length == cardReadingLibManager.getExclusiveAccessLength(encryptedSharedPreferencesManager)) {
                                    scanViewModel.callEnvisoScan(cardToScan!!, TraceName.ENVISO_SCANNER)
                                } else if (isRCXConfigured == true) {
                                    scanViewModel.callGetCard(cardToScan!!, "", traceName = TraceName.RCX_SCANNER)
                                } else {
                                    showToastMessage(resources.getString(R.string.no_search_result))
                                }
                            } ?: showToastMessage("Barcode Not getting.")
                        } ?: showToastMessage("Barcode Not getting.")
                        // Both fields are cleared, whichever one received the text, ready for the
                        // next entry.
                        mBinding.etManualCardNum.setText("")
                        mBinding.etCardNum.setText("")
                    }
                    true
                } else {
                    false
                }
            }

        mBinding.etManualCardNum.setOnKeyListener(keyListener)
        mBinding.etCardNum.setOnKeyListener(keyListener)
    }

    // Barcodes starting with "#UT" are Base64-encoded before the card lookup
    fun newBarcodeScanned(barcode: String?) {
        // Runs on the UI thread through HandlerUtils. It always calls callGetCard with the default
        // trace name and skips the Enviso routing; a null barcode does nothing.
        HandlerUtils.runOnUiThread {
            var finalCardNumber = barcode

            if (finalCardNumber != null && finalCardNumber.startsWith("#UT")) {
                finalCardNumber = Base64.encodeToString(
                    finalCardNumber.toByteArray(StandardCharsets.ISO_8859_1),
                    Base64.NO_WRAP,
                )
            }

            finalCardNumber?.let {
                scanViewModel.callGetCard(cardNumber = it, serialNumber = "")
            }
        }
    }

    fun initZebraScanner() {
        val DWInterface = Intent()
        DWInterface.action = "com.zebra.intent.action.ACTIVE_MODIFIER_LIST"
        // setPackage makes the broadcast explicit, so only the named package receives it.
        DWInterface.setPackage("com.zebra.keyeventservice")
        requireActivity().sendBroadcast(DWInterface)
    }

    /**
     * Registers a receiver for Zebra active modifier list broadcasts.
     */
    fun getEventFromZebra() {
        mZebraReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                }
            }
        val filter = IntentFilter()
        filter.addAction("com.zebra.intent.action.ACTIVE_MODIFIER_LIST")
        requireContext().registerReceiver(mZebraReceiver, filter)
    }

    /**
     * Registers zebraReceiver and raises isZebraBroadcastRegistered, so that updateScanModeUI and
     * onDestroyView release it only while it is registered.
     */
    fun registerReceivers() {
        val filter =
            IntentFilter().apply {
                addAction(resources.getString(R.string.activity_intent_filter_action))
                addAction(resources.getString(R.string.datawedge_intent_key_data))
            }
        Log.d("LOG_TAG", "DataWedge Action:zebraReceiver")
        requireContext().registerReceiver(zebraReceiver, filter)
        isZebraBroadcastRegistered = true
    }

    /**
     * The Bundle overload carries the SET_CONFIG configurations; the String overload below carries
     * the profile name for CREATE_PROFILE. Both broadcast through the host activity.
     */
    fun sendDataWedgeIntentWithExtra(
        action: String,
        extraKey: String,
        extras: Bundle,
    ) {
        val intent = Intent()
        intent.action = action
        intent.putExtra(extraKey, extras)
        requireActivity().sendBroadcast(intent)
    }

    fun sendDataWedgeIntentWithExtra(
        action: String,
        extraKey: String,
        extraValue: String,
    ) {
        val intent = Intent()
        intent.action = action
        intent.putExtra(extraKey, extraValue)
        requireActivity().sendBroadcast(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun isScannerDevice(isScannerDevice: Boolean) {
    }

    /**
     * Positive button of the activation sheet. It looks up the card from the current model again
     * and does nothing when the model or its card number is null.
     */
    override fun onDialogPositiveClick() {
        scanViewModel.scanResultDataModel.value?.let {
            it.cardNumber?.let { cardNumber ->
                scanViewModel.callGetCard(
                    cardNumber = cardNumber,
                    serialNumber = "",
                )
            }
        }
    }

    fun dispose() {
    }

    override fun onDestroyView() {
        // mReceiver is set to null after unregistering, so a repeated call cannot unregister it
        // twice. zebraReceiver is released only while its flag shows it is registered.
        mReceiver?.let { requireContext().unregisterReceiver(it) }
        mReceiver = null
        if (isZebraBroadcastRegistered == true) {
            requireContext().unregisterReceiver(zebraReceiver)
            isZebraBroadcastRegistered = false
        }
        super.onDestroyView()
    }
}
