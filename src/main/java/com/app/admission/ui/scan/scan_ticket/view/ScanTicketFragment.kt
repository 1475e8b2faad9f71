package com.app.admission.ui.scan.scan_ticket.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.app.admission.di.cardreading_lib.manager.CardReadingLibManager
import com.app.admission.di.firebase.enums.TraceName
import com.app.admission.di.firebase.manager.AnalyticsManager
import com.app.admission.googlevision.CameraViewModel
import com.app.admission.googlevision.ScanManager
import com.app.admission.ui.dialogs.ShowBottomSheetDialog
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation
import com.app.admission.ui.scan.activity.view.ManualScanActivity
import com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel
import com.app.admission.utils.BatterSaverManager
import com.app.admission.utils.FeedbackManager
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.changeStatusBarColor
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentScanTicketBinding
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import javax.inject.Inject

@AndroidEntryPoint
class ScanTicketFragment :Hilt_ScanTicketFragment<FragmentScanTicketBinding>(FragmentScanTicketBinding::inflate),
    ScanManager.OnScanListener, ShowBottomSheetDialogForTicketActivation.ConfirmDialogListner{

    companion object  {
        const val MODE_ANIM_DURATION = 150L
    }


    @Inject
    lateinit var cardReadingLibManager: CardReadingLibManager



    @Inject
    lateinit var scanManager:ScanManager
    val scanViewModel: ScanFragmentViewModel by viewModels()
    val cameraViewModel: CameraViewModel by viewModels()
    /**
     * Read once on first access and cached for the fragment's lifetime; a missing preference
     * counts as enabled.
     */
    val isBatterSaverModeEnabled: Boolean by lazy { encryptedSharedPreferencesManager.readBooleanValue(
            "setting_battery_saver_mode", true)
    }
    var cardToScan: String? = null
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
    var currentNfcSelection:Int? = null
    var devaluateFailReaso: String? = null


    var keyListener: View.OnKeyListener? = null

    var CARD_NUMBER:String? = null

    override fun setToolbar() {
        changeStatusBarColor(R.color.scan_status_bar)
        changeNavBarColor()
        toolbar?.show()
    }

    override fun createMenu() {
        super.createMenu()

        // The provider is tied to the view lifecycle and only active from STARTED, so it is
        // removed automatically when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.menu_scan, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if(menuItem.itemId == R.id.action_manual_entry){
                Intent( requireContext(), ManualScanActivity::class.java).also {
                   requireActivity().startActivity(it)
                }
                }
                // Returning false reports the item as unhandled, so other menu providers and the
                // host still receive the same selection.
                return false
            }

        }, viewLifecycleOwner, Lifecycle.State.STARTED)
    }

    /**
     * Nullable flags are compared with == true / == false, so a null value matches neither branch
     * below.
     */
    var isRCXConfigured: Boolean? = false

    var isEnvisoConfigured: Boolean? = false

    var mZebraReceiver: BroadcastReceiver? = null
    var isZebraBroadcastRegistered: Boolean? = false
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
    var mReceiver:BroadcastReceiver? = null

    // Zebra Barcode DataWedge
    private val zebraReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            Log.d("LOG_TAG", "DataWedge Action:$action")
            // Only broadcasts whose action equals the app's configured intent-filter string are
            // handled; any other action is logged and ignored.
            if (action == resources.getString(R.string.activity_intent_filter_action)) {
                try {

                    //  let's read the intent keys
                    var decodedData = intent.getStringExtra(resources.getString(R.string.datawedge_intent_key_data)) // Barcode value
                    val labelType = intent.getStringExtra(resources.getString(R.string.datawedge_intent_barcode_type_data)) // Barcode type

                    if (decodedData != null) {
                        Log.e("TAG", "AztecCode: $decodedData")

                        // DataWedge delivers the payload as a String; taking its chars back out
                        // through ISO-8859-1 yields one byte per char for values U+0000 to U+00FF,
                        // so binary Aztec content round-trips before Base64. Any char above U+00FF
                        // is replaced with '?' by the encoder.
                        if (labelType.equals("LABEL-TYPE-AZTEC")) {
                            // Encode bytes using ISO-8859-1 (Latin-1) to preserve special characters
                            val bytes = decodedData.toByteArray(StandardCharsets.ISO_8859_1)
                            val base64Encoded = Base64.encodeToString(bytes, Base64.NO_WRAP) // Encode to Base64
                            decodedData = base64Encoded

                        }
                        // The Aztec branch replaced decodedData with Base64 text, so matching
                        // below runs on the encoded form for Aztec labels and on the raw value for
                        // all others.
                        if (decodedData != null) {
                            // Order matters: when only Enviso is configured every scan goes to
                            // Enviso uppercased; when both are configured, only values with the
                            // exclusive-access prefix and exact length go to Enviso unchanged, and
                            // everything else falls through to the RCX card search.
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
     * Must be registered as a property initializer, before the fragment reaches STARTED, as the
     * Activity Result API requires.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->


            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    val markdownCounts = data.getIntExtra("markdown_counts",1)
                    val position = data.getIntExtra("SELECTED_POSITION", 0) // Default to 0 if not found
                    val isActive = data.getBooleanExtra("ACTIVE_MEMEBERSHIP", false)
                    val listSubData = ArrayList<SubscriptionData>()
                    val list = data.getSerializableExtra("parent_array") as ArrayList<SubscriptionData>
                    // Only the selected entry is forwarded, as a one-element list. A position
                    // outside the returned list throws here, and a missing "parent_array" extra
                    // fails the cast, since the launcher's result is read without checks.
                    listSubData.add(list[position])
                    // An active membership is switched on by subId and skipped when subId is null;
                    // otherwise the card is devaluated by force with the markdown count, which
                    // defaults to 1 when absent.
                    if(isActive){
                        val subId = list.get(position).subId
                        if (subId != null) {
                            scanViewModel.callChangeSubscriptionActiveState(
                                subId,
                                true
                            )
                        }
                    }else{
                        // A missing "card_number" extra becomes the text "null" through toString()
                        // rather than a null argument.
                        scanViewModel.callDevaluateSubscription(data.getStringExtra("card_number").toString(),"",markdownCounts,false,scanViewModel.scanResultDataModel, listSubData,isActivityResult = true, isAdditioalCase =false)
                    }
                }
            }
    }
}
