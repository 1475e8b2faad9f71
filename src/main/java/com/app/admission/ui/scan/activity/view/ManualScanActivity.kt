/*
 * Takes a typed card number, and optionally a verification code, routes it to a card lookup or a
 * ticket scan, and shows the outcome in a bottom sheet. Pressing Enter on either field goes
 * through one key listener, which picks a ScanFragmentViewModel call from the isRCXConfigured and
 * isEnvisoConfigured flags that the configurations observer fills in. Results come back through
 * the LiveData observers set in observeLiveData: find-person responses go to
 * handleFullCardResponse, scan results go to showResultDialog, and Enviso responses go to
 * showEnvisoResultDialog. showResultDialog either picks one of the valid, invalid or wrong-card
 * layouts or hands the choice to MultipleMembershipScanActivity, whose result starts a
 * devaluation. One BottomSheetDialog instance is reused for every sheet, and each display inflates
 * a fresh binding into it.
 */
package com.app.admission.ui.scan.activity.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.admission.di.cardreading_lib.manager.CardReadingLibManager
import com.app.admission.di.firebase.enums.EventName
import com.app.admission.di.firebase.enums.TraceName
import com.app.admission.di.firebase.manager.AnalyticsManager
import com.app.admission.ui.dialogs.ShowBottomSheetDialog
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation
import com.app.admission.ui.scan.activity.view.adapters.CustomerSelectionAdapterNew
import com.app.admission.ui.scan.multiple_membership_scan.view.MultipleMembershipScanActivity
import com.app.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResultDataNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponseNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.GetFullCardResponseNew
import com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel
import com.app.admission.utils.FeedbackManager
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.changeStatusBarColor
import com.app.admission.utils.getColorRes
import com.app.admission.utils.showKeyboard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ActivityManualEntryBinding
import com.renvanor.smd.databinding.LayoutCommonErrorDialogBinding
import com.renvanor.smd.databinding.ScanReultBottomsheetDialogBinding
import com.renvanor.smd.utilities.DateUtils
import com.renvanor.smd.utilities.KotlinUtils
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.renvanor.smd.utilities.enums.ProfilePictureSizes
import com.renvanor.smd.webservicecalls.response.entities.InvalidSubscriptionReasonsData
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ManualScanActivity : Hilt_ManualScanActivity<ActivityManualEntryBinding>(
    ActivityManualEntryBinding::inflate
), CustomerSelectionAdapterNew.CustomerSelectionListener,
    ShowBottomSheetDialogForTicketActivation.ConfirmDialogListner {
    /**
     * Backs the public showErrorDialog, which the showErrorDialog LiveData observer uses to show
     * scanning problems with a warning icon.
     */
    @Inject
    lateinit var showBottomSheetDialog: ShowBottomSheetDialog

    /**
     * Plays the success or failure sound and vibration pattern chosen in showScanFeedback.
     */
    @Inject
    lateinit var feedbackManager: FeedbackManager

    /**
     * Records SHOW_SCAN_DIALOG when a result sheet is built for a non-empty card number, and
     * SCAN_FAILURE with the final message text from the wrong-card layout.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager


    /**
     * Shows the membership activation outcome. It is passed this activity as its listener, so its
     * positive button reaches onDialogPositiveClick.
     */
    @Inject
    lateinit var showBottomSheetDialogForTicketActivation: ShowBottomSheetDialogForTicketActivation

    /**
     * Hands the base class the same activity-scoped instance that this class observes, so both
     * sides see the same LiveData.
     */
    override fun getViewModel(): ScanFragmentViewModel = scanViewModel

    /**
     * Status bar and navigation bar colours are set before super.onCreate. initializeViews runs
     * after it because it reads mBinding and the injected managers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen API has to be installed before super.onCreate, so this call
        // must stay first.
        installSplashScreen()
        changeStatusBarColor(R.color.scan_status_bar)
        changeNavBarColor()
        super.onCreate(savedInstanceState)
        initializeViews()
    }

    /**
     * Starts as false and is set to true only by the configurations observer when config.first is
     * true. No shown code sets it back to false, so once set it stays set while the activity
     * lives.
     */
    private var isRCXConfigured: Boolean? = false
    /**
     * Mirrors isRCXConfigured for config.second. Together the two flags decide which lookup the
     * Enter key starts.
     */
    private  var isEnvisoConfigured: Boolean? = false
    /**
     * Assigned once in initializeViews and then shared by the result, Enviso and reader-selection
     * sheets. Each of those replaces its content view, so only one of them is visible at a time.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Holds the last text submitted from the card field. setupEnvisoResult shows it as the card
     * number, because the Enviso response is not read for one.
     */
    private var cardToScan: String? = null
    /**
     * Set from the first card of a find-person response. The membership activation messages put it
     * into their descriptions.
     */
    private var cardNumber: String? = null
    /**
     * Receives the failure text each time the devaluateFailureDialog LiveData emits.
     */
    private var devaluateFailReaso: String? = null
    /**
     * Created lazily through the activity-ktx delegate and scoped to this activity, so it survives
     * configuration changes with its LiveData intact.
     */
    private val scanViewModel by viewModels<ScanFragmentViewModel>()
    private var isDevaluateFail: Boolean ?=false
    private var showValid: Boolean ?=false
    private var showInvalid: Boolean ?=false



    /**
     * Supplies the exclusive-access prefix and length, both read through
     * encryptedSharedPreferencesManager, which the Enter handler uses to send some card numbers
     * straight to callEnvisoScan.
     */
    @Inject
    lateinit var  cardReadingLibManager: CardReadingLibManager


    /**
     * Sets up the entry fields, the reused bottom sheet, the key handling and the keyboard toggle,
     * then asks the view model for the configuration that fills the two platform flags.
     */
    private fun initializeViews() {
        // Opens the soft keyboard on the card field so input can start at once.
        mBinding.etManualCardNum.showKeyboard()
        bottomSheetDialog = BottomSheetDialog(
            this@ManualScanActivity, R.style.BottomSheetScanStyle
        )
        // The key listener is attached here, so Enter on either field works as soon as the views
        // exist. Until the configuration arrives it takes the fallback branch.
        startHandlingClipboardScans()
        // Back goes through the dispatcher, so any registered back callbacks run before the
        // activity finishes.
        mBinding.toolbarScan.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Starts in the mode the alphanumeric keyboard setting holds; the observer sets the input type.
        scanViewModel._alphaNumericKeyboard.value =
            encryptedSharedPreferencesManager.readBooleanValue("setting_alphanumeric_keyboard")
        // Numeric is only the starting input type. The alphaNumericKeyboard observer replaces it
        // with the stored setting as soon as it delivers a value.
        mBinding.etManualCardNum.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.etManualCardNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mBinding.etManualCardNum.length() < 0) {
                    mBinding.rvCards.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The verification code is digits only; this field does not take part in the alphanumeric
        // toggle.
        mBinding.etManualVerificationNum.inputType = InputType.TYPE_CLASS_NUMBER
        // The prefVerifCode setting decides whether the verification field appears at all. When it
        // does appear, it starts empty.
        if (encryptedSharedPreferencesManager.readBooleanValue("prefVerifCode")) {
            mBinding.etManualVerificationNum.visibility = View.VISIBLE
            mBinding.etManualVerificationNum.setText("")
        } else {
            mBinding.etManualVerificationNum.visibility = View.GONE
        }
        // The answer arrives through the configurations observer. Until it comes, both flags are
        // false, so Enter on the card field ends in the no_search_result toast.
        scanViewModel.getConfigurations_2()
        // Flips the LiveData value, and the observer changes the input type. The !! relies on the
        // value that was set from preferences a few lines above.
        mBinding.ivKeyboard.setOnClickListener {
            scanViewModel._alphaNumericKeyboard.value = !scanViewModel._alphaNumericKeyboard.value!!
        }
    }

    /**
     * Rounds only the two bottom corners of the toolbar background by the dp_5 dimension. The cast
     * needs the background to be a MaterialShapeDrawable and throws if it is any other drawable.
     */
    override fun setToolbarRadius() {
        val makeRadiusVal = resources.getDimension(R.dimen.dp_5)
        val background = mBinding.toolbarScan.background as MaterialShapeDrawable
        background.shapeAppearanceModel =
            background.shapeAppearanceModel.toBuilder().setBottomLeftCorner(
                CornerFamily.ROUNDED, makeRadiusVal
            ).setBottomRightCorner(
                CornerFamily.ROUNDED, makeRadiusVal
            ).build()
    }

    /**
     * One listener serves both fields and branches on the id of the view that raised the key.
     * Enter starts a lookup only when the field it was pressed in has text.
     */
    private fun startHandlingClipboardScans() {
        val listener = View.OnKeyListener { view, keyCode, event ->
            if (view.id == R.id.etManualCardNum) {
                // Only the ACTION_DOWN half of Enter starts work, so one key press triggers one
                // lookup. The ACTION_DOWN event is consumed even when the field is empty.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action === KeyEvent.ACTION_DOWN) {
                    if ((view as EditText).text.isNotEmpty()) {
                        val cardText = view.getText().toString()
                        // Stored before any branch runs, so the Enviso sheet can show the text
                        // that was typed even when the response lacks it.
                        cardToScan = cardText
                        Log.d("TAG", "getExclusiveAccessPrefix: ${cardReadingLibManager.getExclusiveAccessPrefix(encryptedSharedPreferencesManager)} | getExclusiveAccessLength: ${cardReadingLibManager.getExclusiveAccessLength(encryptedSharedPreferencesManager)}" )
                        // Routing example with prefix P and length 10: if only isEnvisoConfigured
                        // is true, any text goes to callEnvisoScan. If both flags are true, a
                        // 10-character text starting with P also goes there. Otherwise, with
                        // isRCXConfigured true, "12345" (5 characters) goes to getFindPersonCards
                        // and "1234567" goes to callGetCard. Text sent to Enviso is upper-cased
                        // first, so the alphanumeric keyboard can type lower case.
                        if (isRCXConfigured == false && isEnvisoConfigured == true){
                            scanViewModel.callEnvisoScan(cardText.uppercase(),TraceName.ENVISO_MANUAL)
                        }else if (isEnvisoConfigured == true && cardText.startsWith(cardReadingLibManager.getExclusiveAccessPrefix(encryptedSharedPreferencesManager) ) &&
                            cardText.length == cardReadingLibManager.getExclusiveAccessLength(encryptedSharedPreferencesManager)){
                            //Can not be any Short Card
                            scanViewModel.callEnvisoScan(cardText.uppercase(),TraceName.ENVISO_MANUAL)
                        }else if (isRCXConfigured == true  && cardText.length <= 6){
                            // Texts of at most 6 characters are treated as a person search rather
                            // than a full card number. The answer comes back through
                            // getFindPersonResponse.
                            scanViewModel.getFindPersonCards(cardText)
                        }else if (isRCXConfigured == true){
                            // Longer texts are looked up as a card directly, with an empty second
                            // argument and the RCX_MANUAL trace.
                            scanViewModel.callGetCard(cardText, "", TraceName.RCX_MANUAL)
                        }else{
                            // Reached when neither platform applies, including the time before the
                            // configuration has arrived.
                            showToastMessage(getResources().getString(R.string.no_search_result))
                        }
                    }
                    // Consuming Enter keeps the EditText from acting on the key itself, for
                    // example moving focus or adding a line.
                    return@OnKeyListener true
                }
            } else if (view.getId() == R.id.etManualVerificationNum) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action === KeyEvent.ACTION_DOWN) {
                    if ((view as EditText).text.isNotEmpty()) {
                        // The code is checked against the card field's trimmed text, so the card
                        // number has to be typed first. With an empty card field, Enter here does
                        // nothing.
                        val cardText = mBinding.etManualCardNum.text.toString().trim()
                        if (cardText.isNotEmpty()) {
                            // Code verification exists only on the isRCXConfigured side. Without
                            // it the user gets the confire_rcx toast.
                            if (isRCXConfigured == true) {
                                scanViewModel.callVerifyCode(
                                    cardText, view.getText().toString()
                                )
                            } else {
                                showToastMessage(getResources().getString(R.string.confire_rcx))
                            }
                        }
                    }
                    return@OnKeyListener true
                }
            }
            // Keys other than Enter ACTION_DOWN return false, so the EditText still handles normal
            // typing.
            false
        }

        // The same listener object goes on both fields. Its view-id check is what keeps their
        // behaviour apart.
        mBinding.etManualCardNum.setOnKeyListener(listener)
        mBinding.etManualVerificationNum.setOnKeyListener(listener)
    }


    /**
     * super runs first so the base class observers are registered alongside the ones added here.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        // The pair's first value turns on the isRCXConfigured path and the second turns on the
        // Enviso path. A false value leaves a flag as it was.
        scanViewModel.configurations.observe(this@ManualScanActivity) { config ->
            if (config.first) {
                isRCXConfigured = true
            }
            if (config.second) {
                isEnvisoConfigured = true
            }
        }


        // Null emissions are ignored, so the view model can clear the error without a dialog
        // appearing.
        scanViewModel.showErrorDialog.observe(this@ManualScanActivity) {
            if (it != null) {
                showErrorDialog(getResources().getString(R.string.problem_while_scanning), it)
            }
        }


        // Keeps the failure text, then rebuilds the result sheet from the current
        // scanResultDataModel with isDevaluateFail true and no devaluation data.
        scanViewModel.devaluateFailureDialog.observe(this@ManualScanActivity) {
            devaluateFailReaso = it
            showResultDialog(
                null,
                scanViewModel.scanResultDataModel.value?.subscriptionDataList, scanViewModel.scanResultDataModel, true, false, false
            )
        }

        // A null response or one without accessGranted true is shown as denied with failure
        // feedback. Only an explicit true gives the granted sheet and success sound.
        scanViewModel.envisoScanResponse.observe(this@ManualScanActivity){response ->
                if (response?.accessGranted == true) {
                    showEnvisoResultDialog(response,isValid = true)
                    showScanFeedback(true)
                }else{
                    showEnvisoResultDialog(response,isValid = false)
                    showScanFeedback(false)
                }
        }

        // Every find-person reply, including an empty one, goes to handleFullCardResponse, which
        // shows either a card list, a subscription lookup or a no-result sheet.
        scanViewModel.getFindPersonResponse.observe(this@ManualScanActivity) { response ->
            handleFullCardResponse(response)
        }

        // The emitted value is the devaluation data shown as row, seat and remaining turns in the
        // valid layout. The flags come from scanResultDataModel.
        scanViewModel.showResultDialog.observe(this@ManualScanActivity) {
            showResultDialog(
                it, scanViewModel.scanResultDataModel.value?.subscriptionDataList,scanViewModel.scanResultDataModel,false,false,false
            )
        }
        // The activation sheet shows cardNumber, so a membership activated after a direct
        // callGetCard shows whatever card was last stored by a find-person response. A null result
        // or a result that is not valid is treated as failure and shows its message.
        scanViewModel.isMembershipActivated.observe(this@ManualScanActivity) {
            if (it?.result?.isValid == true) {
                showBottomSheetDialogForTicketActivation.showErrorDialog(
                    getString(R.string.membership_actiated),
                    getString(R.string.activation_description,cardNumber),
                    R.drawable.ic_membership_activated,getString(R.string.scan_again),this)
            } else {
                showBottomSheetDialogForTicketActivation.showErrorDialog(
                    getString(R.string.activation_failed),
                    getString(R.string.failure_description,cardNumber,it?.result?.message),
                    R.drawable.ic_activation_failed,getString(R.string.ok),this)
            }

        }

        // Switching the input type keeps the text already in the field, so typed characters stay
        // when the keyboard mode changes.
        scanViewModel.alphaNumericKeyboard.observe(this) { it ->
            // Change the input type based on the boolean value
            mBinding.etManualCardNum.inputType = if (it) {
                // If true, set the input type to text for alphanumeric input
                InputType.TYPE_CLASS_TEXT
            } else {
                // If false, set the input type to only numbers
                InputType.TYPE_CLASS_NUMBER
            }
        }
    }

    /**
     * Decides what a find-person response leads to. With cards, it first stores the first card's
     * number and asks for that person's name and picture; then more than one card shows a picking
     * list, while exactly one starts a subscription search. An empty or null card list builds an
     * empty result model and shows it.
     */
    private fun handleFullCardResponse(response: GetFullCardResponseNew?) {
        if (response?.cards?.isNotEmpty() == true) {
            // The name and picture requests go out for the first card even when several cards
            // follow and the user may pick a different one from the list.
            cardNumber = response.cards?.get(0)?.card?.cardNum
            scanViewModel.getNameFromFindPerson(response.cards?.get(0)?.person)
            response.cards?.get(0)?.person?.id?.let { personId ->
                scanViewModel.getPictureUrl(
                    personId
                )
            }
            // With two or more cards the user must choose, and onCustomerSelected continues the
            // flow with callGetCard.
            if (response.cards?.size!! > 1) {
                setRecyclerview(response)
            } else {
                // A single card goes straight to the subscription search with arguments 0, 9999
                // and true plus the card number. If that card has no number, nothing is requested.
                val personCard = response.cards!![0]
                personCard.card!!.cardNum?.let { cardNum ->
                    scanViewModel.callFindSubscription(
                        personCard.id!!,
                        0,
                        9999,
                        true,
                        cardNum
                    )
                }
            }
        } else {
            // Replaces the shared result model with an empty one (every flag false, no
            // subscriptions), so showResultDialog has a defined model to read for the no-result
            // case.
            scanViewModel.scanResultDataModel.value = ScanResultDataModel(
                false, false, false, false, false, false, false, null, "", "",
                null, null, null, null, null, "", "", null, null
            )

            // No subscription list is passed, so showResultDialog leaves firstSubscription and the
            // invalid-reason list null, and the model's flags pick the layout.
            showResultDialog(
                null,
                scanViewModel.scanResultDataModel.value?.subscriptionDataList,
                scanViewModel.scanResultDataModel,
                false,
                false,
                false
            )
        }

    }

    /**
     * Shows the card list. Rows report a selection through this activity's
     * CustomerSelectionListener. A null card list leaves the adapter null and the list empty.
     */
    private fun setRecyclerview(response: GetFullCardResponseNew?) {
        mBinding.rvCards.visibility = View.VISIBLE
        mBinding.rvCards.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this@ManualScanActivity)
        mBinding.rvCards.layoutManager = layoutManager
        val customerSelectionAdapter = response?.cards?.let {
            CustomerSelectionAdapterNew(
                it, this@ManualScanActivity
            )
        }
        mBinding.rvCards.adapter = customerSelectionAdapter
    }

    /**
     * Only the card number is used. A selection without one is ignored; otherwise it starts the
     * same callGetCard lookup that Enter uses for long numbers.
     */
    override fun onCustomerSelected(
        response: String?, customerId: String?, cardNumber: String?, customerCardId: String?
    ) {
        cardNumber?.let { scanViewModel.callGetCard(it, "", TraceName.RCX_MANUAL) }
    }

    /**
     * Builds the scan result sheet from the shared scanResultDataModel. It works out the first
     * subscription and its failed reasons, tidies the card number, clears the sheet, and picks a
     * layout or hands the decision to devaluation or MultipleMembershipScanActivity. The parameter
     * isDevaluateFail hides the field with the same name. The subscription list that is read later
     * from the model also hides the parameter list.
     */
    private fun showResultDialog(
        devalData: DevaluateSubResultDataNew?,
        subscriptionDataList: ArrayList<SubscriptionData>?,
        scanResultDataModel: MutableLiveData<ScanResultDataModel>,
        isDevaluateFail: Boolean,
        showValid: Boolean,
        showInvalid: Boolean
    ) {

        var firstSubscription: SubscriptionData? = null
        var invalidSubscriptionList: ArrayList<InvalidSubscriptionReasonsData>? = null

        // Only a non-empty list gives a firstSubscription. Its reason entries whose status is
        // false become the invalid reasons shown in the invalid layout.
        if (!subscriptionDataList.isNullOrEmpty()) {
            firstSubscription = getFirstValidSubscription(subscriptionDataList)
            invalidSubscriptionList = ArrayList()
            if (subscriptionDataList.isNotEmpty()) {
                // Reason list example: statuses [true, false, false] collect the second and third
                // entries, in order.
                for (i in firstSubscription?.invalidSubReasonData?.indices!!) {
                    if (!firstSubscription.invalidSubReasonData[i].status) {
                        invalidSubscriptionList.add(firstSubscription.invalidSubReasonData[i])
                    }

                }
            }
        } else invalidSubscriptionList = null


        val isValidCard = scanResultDataModel.value?.isValidCard
        val isValidMuseumCard = scanResultDataModel.value?.isValidMusiumCard
        var cardNum = ""
        // The card number is cleaned only when it is present, and the SHOW_SCAN_DIALOG event is
        // logged with the raw value before cleaning.
        if (!scanResultDataModel.value?.cardNumber.isNullOrEmpty()) {
            cardNum = scanResultDataModel.value?.cardNumber ?: ""
            analyticsManager.logEvent(EventName.SHOW_SCAN_DIALOG, cardNum)
            // "\\n" in Kotlin source is a backslash followed by n, not a newline. The checks run
            // from the longest literal marker down to a real newline. Example: "0612/n" fails the
            // first two checks and becomes "0612", while "0612//n" matches "//n" first. replace
            // removes every occurrence, not only the one at the end.
            if (cardNum.endsWith("\\n")) { // example: 061215114298\\n
                cardNum = cardNum.replace("\\n", "")
            } else if (cardNum.endsWith("//n")) { // example: 061215114298//n
                cardNum = cardNum.replace("//n", "")
            } else if (cardNum.endsWith("/n")) { // example: 061215114298/n
                cardNum = cardNum.replace("/n", "")
            } else if (cardNum.endsWith("\n")) { // example: 0000000061215114298\n
                cardNum = cardNum.replace("\n", "")
            }
        }
        val cardName = scanResultDataModel.value?.cardName
        val pictureUrl = scanResultDataModel.value?.pictureUrl
        val cardImage = scanResultDataModel.value?.pictureBytes
        val invalidMessage = scanResultDataModel.value?.invalidMessage
        val isVerificationFailed = scanResultDataModel.value?.isVerificationFailed
        val subscriptionDataList = scanResultDataModel.value?.subscriptionDataList
        val validity = scanResultDataModel.value?.validity

        // The sheet instance is shared, so any sheet still visible is closed before new content
        // goes into it.
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
        // A fresh binding is inflated on every call, so no visibility or text left from the
        // previous scan carries over.
        val binding: ScanReultBottomsheetDialogBinding =
            ScanReultBottomsheetDialogBinding.inflate(layoutInflater)

        // Tapping outside closes this sheet, and its close icon is hidden. The Enviso sheet does
        // the opposite.
        bottomSheetDialog.setCancelable(true)
        binding.closeBotomsheet.visibility = View.GONE
        binding.layoutScanResult.tvPlatformName.text = getString(R.string.recreatex)


        // Both arms of this test apply the same choice of layout. isActivityResult is checked
        // first, then isValidCard, then isVerificationFailed.
        if (isDevaluateFail == true)
        {
            // The result has already been decided, so validity alone picks the valid or invalid
            // layout, with no devaluation step.
            if (scanResultDataModel.value?.isActivityResult == true) {
                if (validity == true) {
                    showValidLayout(
                        devalData,
                        subscriptionDataList,
                        scanResultDataModel.value!!,
                        firstSubscription,
                        binding,
                        bottomSheetDialog)
                }
                else {
                    // The card message becomes the reason text, which then takes precedence over
                    // the reasons built from the subscription in showInvalidLayout.
                    val invalidReason = "${scanResultDataModel.value?.cardMessage}"
                    showInvalidLayout(
                        invalidReason,
                        subscriptionDataList,
                        devalData,
                        firstSubscription,
                        scanResultDataModel.value,
                        invalidSubscriptionList,
                        binding,
                        bottomSheetDialog)
                }
            }else {
                // A valid card with several subscriptions either lets processCard handle the list
                // (Auto-select on) or looks for a single valid subscription to devalue on its own.
                if (isValidCard == true) {
                    // The !! needs the model to carry a subscription list whenever isValidCard is
                    // true.
                    if (subscriptionDataList!!.size > 1) {
                        // With Auto-select on, every subscription is passed to processCard
                        // together.
                        if (encryptedSharedPreferencesManager.readBooleanValue("Auto-select")) {
                            processCard(
                                isValidMuseumCard,
                                devalData,
                                subscriptionDataList,
                                scanResultDataModel.value!!,
                                firstSubscription,
                                binding,
                                bottomSheetDialog)
                        } else {
                            // Example: [valid, invalid] gives the first entry and a one-item list.
                            // [valid, valid] gives null, and the user must choose in
                            // MultipleMembershipScanActivity.
                            val sub = getAnySingleValidSubscription(subscriptionDataList)
                            val list = ArrayList<SubscriptionData>()
                            if (sub != null) list.add(sub)
                            // Direct devaluation of one unit needs exactly one valid subscription
                            // and both prefDeval and prefMultiMark off. Any other case opens the
                            // choosing screen.
                            if (sub != null && !encryptedSharedPreferencesManager.readBooleanValue("prefDeval") &&
                                !encryptedSharedPreferencesManager.readBooleanValue("prefMultiMark")
                            ) {
                                scanViewModel.callDevaluateSubscription(
                                    cardNum,
                                    "",
                                    1,
                                    false,
                                    scanViewModel.scanResultDataModel,
                                    list,
                                    false,
                                    true
                                )
                            } else {
                                // The choosing screen returns through startForResult, which starts
                                // the devaluation for the chosen subscription.
                                openScanResultActivity(false, scanResultDataModel.value)
                            }
                        }
                    } else {
                        // Zero or one subscription goes to processCard without any choice to make.
                        processCard(
                            isValidMuseumCard,
                            devalData,
                            subscriptionDataList,
                            scanResultDataModel.value!!,
                            firstSubscription,
                            binding,
                            bottomSheetDialog)
                    }

                }
                else if (isVerificationFailed != true) {
                    // A card that is not valid, and whose verification has not failed, shows the
                    // no-subscription or invalid-card message. When verification failed, no layout
                    // is chosen here, so none of the layout methods calls show().
                    if (scanResultDataModel.value != null) {
                        showWrongCardLayout(
                            devalData,
                            subscriptionDataList,
                            scanResultDataModel.value!!,
                            firstSubscription,
                            binding,
                            bottomSheetDialog)
                    }
                }
            }
        } else {
            // Same order of tests as the isDevaluateFail arm: isActivityResult, then isValidCard,
            // then isVerificationFailed.
            if (scanResultDataModel.value?.isActivityResult == true) {
                if (validity == true) {
                    showValidLayout(
                        devalData, subscriptionDataList,
                        scanResultDataModel.value!!,
                        firstSubscription, binding, bottomSheetDialog
                    )
                } else {
                    val invalidReason = "${scanResultDataModel.value?.cardMessage}"
                    showInvalidLayout(
                        invalidReason,
                        subscriptionDataList,
                        devalData,
                        firstSubscription,
                        scanResultDataModel.value,
                        invalidSubscriptionList,
                        binding,
                        bottomSheetDialog)
                }
            } else {
                if (isValidCard == true) {
                    // The !! needs a subscription list on a valid card, just as in the other arm.
                    if (subscriptionDataList!!.size > 1) {
                        if (encryptedSharedPreferencesManager.readBooleanValue("Auto-select")) {
                            processCard(
                                isValidMuseumCard,
                                devalData,
                                subscriptionDataList,
                                scanResultDataModel.value!!,
                                firstSubscription,
                                binding,
                                bottomSheetDialog)
                        } else {
                            val sub = getAnySingleValidSubscription(subscriptionDataList)
                            val list = ArrayList<SubscriptionData>()
                            if (sub != null) list.add(sub)
                            // One valid subscription with both prefDeval and prefMultiMark off is
                            // devalued directly with a count of 1. Otherwise the choosing screen
                            // opens.
                            if (sub != null && !encryptedSharedPreferencesManager.readBooleanValue("prefDeval") &&
                                !encryptedSharedPreferencesManager.readBooleanValue("prefMultiMark")
                            ) {
                                scanViewModel.callDevaluateSubscription(
                                    cardNum,
                                    "",
                                    1,
                                    false,
                                    scanViewModel.scanResultDataModel,
                                    list,
                                    false,
                                    true
                                )
                            } else {
                                openScanResultActivity(false, scanResultDataModel.value)
                            }
                        }
                    } else {
                        processCard(
                            isValidMuseumCard,
                            devalData,
                            subscriptionDataList,
                            scanResultDataModel.value!!,
                            firstSubscription,
                            binding,
                            bottomSheetDialog)
                    }

                } else if (isVerificationFailed != true) {
                    if (scanResultDataModel.value != null) {
                        // This shows the no-subscription, no-valid-subscription or invalid-card
                        // message, depending on the model's flags and invalidMessage.
                        showWrongCardLayout(
                            devalData,
                            subscriptionDataList,
                            scanResultDataModel.value!!,
                            firstSubscription,
                            binding,
                            bottomSheetDialog)
                    }
                }
            }
        }
        // Tapping the handle toggles between expanded and collapsed. Any other state, such as
        // half-expanded, expands on the next tap.
        binding.layHandle.setOnClickListener {
            bottomSheetDialog.behavior.state = if (bottomSheetDialog.behavior.state ==
                BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED
            else BottomSheetBehavior.STATE_EXPANDED
        }
        // Both callbacks are empty. Each call adds one more to the shared behaviour.
        bottomSheetDialog.behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            }
        )
        val view = binding.root
        // By now the chosen layout method may already have called show(), so the binding is
        // attached to a sheet that is already showing. It then replaces whatever content the sheet
        // held, including the reader-selection message.
        bottomSheetDialog.setContentView(view)
        // The handle's height is known only after layout, so the peek height is set in the first
        // global layout pass. The listener then removes itself, so this runs once per binding.
        binding.laySliderHandle.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.laySliderHandle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    this@ManualScanActivity.bottomSheetDialog.behavior.peekHeight =
                        binding.laySliderHandle.height
                }
            }
        )
        // A white navigation bar with light-bar appearance gives dark navigation icons on the
        // sheet.
        val window = bottomSheetDialog.window
        if (window != null) {
            window.navigationBarColor = Color.WHITE
            val wic = WindowCompat.getInsetsController(window, window.decorView)
            wic.isAppearanceLightNavigationBars = true
        }
    }

    /**
     * Fills the denied layout. It sizes the picture, writes the red header and status, shows the
     * extra info, picture, failed reasons and dates, and logs the refusal. It may then show the
     * one-time reader-selection message before showing bsd.
     */
    private fun showInvalidLayout(
        invalidReason: String,
        subscriptionDataList: ArrayList<SubscriptionData>?,
        devalData: DevaluateSubResultDataNew?,
        firstSubscription: SubscriptionData?,
        scanResultDataModel: ScanResultDataModel?,
        invalidReasonList: MutableList<InvalidSubscriptionReasonsData>?,
        scanReultBottomsheetDialogBinding: ScanReultBottomsheetDialogBinding,
        bsd: BottomSheetDialog
    ) {
        // The stored size id is turned into pixels by ProfilePictureSizes. The initial letter and
        // the photo get the same square size, so switching between them does not move the layout.
        val size = encryptedSharedPreferencesManager.readIntValue("profile_picture_size")
        val layoutParams = FrameLayout.LayoutParams(
            ProfilePictureSizes.getValueFromId(size), ProfilePictureSizes.getValueFromId(
                size
            )
        )
        scanReultBottomsheetDialogBinding.txtNameInitial.layoutParams = layoutParams
        scanReultBottomsheetDialogBinding.ivProfilePic.layoutParams = layoutParams
        // Result and basic info are shown, while the invalid message is kept INVISIBLE rather than
        // GONE, so it still takes up its space.
        scanReultBottomsheetDialogBinding.layoutScanResult.layResult.visibility = View.VISIBLE
        scanReultBottomsheetDialogBinding.layBasicInfo.visibility = View.VISIBLE
        scanReultBottomsheetDialogBinding.tvInvalidMsg.visibility = View.INVISIBLE
        scanReultBottomsheetDialogBinding.layHandle.setBackgroundResource(R.drawable.semicircle_invalid)
        scanReultBottomsheetDialogBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorInvalid))
        scanReultBottomsheetDialogBinding.tvStatus.setText(resources.getString(R.string.access_denied))
        // The failure sound and vibration play as soon as the layout is filled, before the sheet
        // is shown.
        showScanFeedback(false)
        scanReultBottomsheetDialogBinding.tvName.text = scanResultDataModel?.cardName
        scanReultBottomsheetDialogBinding.tvCardNumber.text = scanResultDataModel?.cardNumber
        scanReultBottomsheetDialogBinding.layoutScanResult.tvArticleName.text =
            firstSubscription?.subName

        // Extra info comes from the first subscription of the parameter list and needs
        // prefExtraInfo. Each of the three rows is hidden on its own when its value is null or
        // empty.
        if (encryptedSharedPreferencesManager.readBooleanValue("prefExtraInfo")) {
            if (subscriptionDataList != null) {
                if (subscriptionDataList[0].extraInfo1 != null && subscriptionDataList[0].extraInfo1 != "") {
                    scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo1.visibility =
                        View.VISIBLE
                    scanReultBottomsheetDialogBinding.layoutScanResult.tvExtraInfo1.text =
                        subscriptionDataList[0].extraInfo1
                } else {
                    scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo1.visibility =
                        View.GONE
                }
                if (subscriptionDataList[0].extraInfo2 != null && subscriptionDataList[0].extraInfo2 != "") {
                    scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo2.visibility =
                        View.VISIBLE
                    scanReultBottomsheetDialogBinding.layoutScanResult.tvExtraInfo2.text =
                        subscriptionDataList[0].extraInfo2
                } else {
                    scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo2.visibility =
                        View.GONE
                }
                if (subscriptionDataList[0].extraInfo3 != null && subscriptionDataList[0].extraInfo3 != "") {
                    scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo3.visibility =
                        View.VISIBLE
                    scanReultBottomsheetDialogBinding.layoutScanResult.tvExtraInfo3.text =
                        subscriptionDataList[0].extraInfo3
                } else {
                    scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo3.visibility =
                        View.GONE
                }
            } else {
                scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo1.visibility =
                    View.GONE
                scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo2.visibility =
                    View.GONE
                scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo3.visibility =
                    View.GONE
            }
        } else {
            scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo1.visibility = View.GONE
            scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo2.visibility = View.GONE
            scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo3.visibility = View.GONE
        }

        // showImage holds what the full-screen viewer will load (a bitmap or a URL string).
        // hasImage gates that viewer and is changed later by the Glide callbacks.
        var showImage: Any? = null
        var hasImage = false
        // The picture setting defaults to true when it was never stored. When it is off, only the
        // photo view is hidden and the initial letter keeps the visibility it has in the layout.
        if (encryptedSharedPreferencesManager.readBooleanValue("prefPic", true)) {
            val rcxwebUrl = scanViewModel.profile.value?.rcxWebServiceUrl
            scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.VISIBLE
            scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.GONE
            // The initial letter is shown first and replaced by the photo once one loads. A
            // missing name shows "U".
            scanReultBottomsheetDialogBinding.txtNameInitial.text =
                if (scanResultDataModel?.cardName.isNullOrEmpty()) "U" else (scanResultDataModel!!.cardName?.get(
                    0
                )?.toString())
            // When the view model reports version 8220 or later, a manually validated admission
            // uses the bitmap in the model instead of a download.
            if (scanViewModel.isAfterRCXVersion8220()) {
                // hasImage is set to true even when admissionImage is null, so the viewer may open
                // with nothing to load.
                if (scanResultDataModel!=null &&  scanResultDataModel.admissionManualValidation == true) {
                    hasImage = true
                    scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.GONE
                    scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.VISIBLE

                    if (scanResultDataModel.admissionImage!=null) {
                        scanReultBottomsheetDialogBinding.ivProfilePic.setImageBitmap(scanResultDataModel.admissionImage)
                    }
                    showImage = scanResultDataModel.admissionImage

                }  else {
                  // URL example: a service URL "a/b/JSON/c" is lower-cased to find "/json" at
                  // index 3, so the base is "a/b" and the image URL is
                  // "a/b/WebShopImageService.svc/" plus pictureUrl. Without a picture name the
                  // default profile drawable reference is used.
                  val imgUrl =   when {
                        !rcxwebUrl.isNullOrEmpty() && rcxwebUrl.lowercase(Locale.getDefault()).contains("/json") -> {
                            val tempURL = rcxwebUrl.substring(0, rcxwebUrl.lowercase(Locale.getDefault()).indexOf("/json"))
                            if (!scanResultDataModel?.pictureUrl.isNullOrEmpty()) {
                                "$tempURL/WebShopImageService.svc/${scanResultDataModel?.pictureUrl}"
                            } else {
                                "drawable://" + R.drawable.icn_profile_default
                            }
                        }
                        else -> {
                            if (!scanResultDataModel?.pictureUrl.isNullOrEmpty()) {
                                "${""}/WebShopImageService.svc/${scanResultDataModel?.pictureUrl}"
                            } else {
                                "drawable://" + R.drawable.icn_profile_default
                            }
                        }
                    }
                    showImage = imgUrl
                    // Glide loads into the photo view with RESOURCE disk caching. The listener
                    // only switches between initial and photo, and returning false lets Glide
                    // still set the result or failure on the view.
                    Glide.with(scanReultBottomsheetDialogBinding.ivProfilePic).load(
                        imgUrl
                    ).listener(
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A failed load brings the initial back and blocks the full-screen
                                // viewer.
                                hasImage = false
                                scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.VISIBLE
                                scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                hasImage = true
                                scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.GONE
                                scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.VISIBLE
                                return false
                            }
                        }
                    ).diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE
                    ).into(scanReultBottomsheetDialogBinding.ivProfilePic)
                }
            } else {
                // Before version 8220 the URL is always built from the service URL and pictureUrl,
                // with no admission bitmap.
                val imgUrl =  when {
                    !rcxwebUrl.isNullOrEmpty() && rcxwebUrl.lowercase(Locale.getDefault()).contains("/json") -> {
                        val tempURL = rcxwebUrl.substring(0, rcxwebUrl.lowercase(Locale.getDefault()).indexOf("/json"))
                        if (!scanResultDataModel?.pictureUrl.isNullOrEmpty()) {
                            "$tempURL/WebShopImageService.svc/${scanResultDataModel?.pictureUrl}"
                        } else {
                            "drawable://" + R.drawable.icn_profile_default
                        }
                    }
                    else -> {
                        if (!scanResultDataModel?.pictureUrl.isNullOrEmpty()) {
                            "${""}/WebShopImageService.svc/${scanResultDataModel?.pictureUrl}"
                        } else {
                            "drawable://" + R.drawable.icn_profile_default
                        }
                    }
                }
                showImage = imgUrl
                Glide.with(scanReultBottomsheetDialogBinding.ivProfilePic).load(
                    imgUrl
                ).listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            hasImage = false
                            scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.VISIBLE
                            scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            hasImage = true
                            scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.GONE
                            scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.VISIBLE
                            return false
                        }
                    }
                ).diskCacheStrategy(
                    DiskCacheStrategy.RESOURCE
                ).into(scanReultBottomsheetDialogBinding.ivProfilePic)
            }
        } else {
            scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.GONE
        }
        // The click reads hasImage when the user taps, so it reflects the last Glide result, not
        // the state when the listener was set.
        scanReultBottomsheetDialogBinding.ivProfilePic.setOnClickListener {
            if (hasImage) {
                showProfileDialog(showImage)
            }
        }

        // A reason code of 0 anywhere in the model's list shows the activate-membership button,
        // but only with the prefActiveMembership setting on.
        if (!scanResultDataModel?.invalidReasonList.isNullOrEmpty()) {
            for (i in scanResultDataModel?.invalidReasonList?.indices!!) {
                if (scanResultDataModel.invalidReasonList!![i] == 0 && encryptedSharedPreferencesManager.readBooleanValue(
                        "prefActiveMembership"
                    )
                ) {
                    scanReultBottomsheetDialogBinding.layoutScanResult.btnActiveMembership.visibility =
                        View.VISIBLE
                }
            }
        }
        // Reason text example: reasons A and B with model codes [3, 5] give "A, B". A third reason
        // is never added, because the loop breaks after index 1. A code 0 at an index replaces the
        // text with not_active_membership, and later indices append to it. The model's code list
        // and the reason list are paired by position.
        var reason = ""
        if (invalidReasonList != null && invalidReasonList.isNotEmpty()) {
            for (i in invalidReasonList.indices) {
                if (scanResultDataModel?.invalidReasonList?.getOrNull(i) == 0) {
                    reason = getString(R.string.not_active_membership)
                } else {
                    reason += resources.getString(invalidReasonList[i].reasonNameId)
                    if (invalidReasonList.size > 1 && i == 0) reason += ", "
                    if (i == 1) break
                }
            }
            scanReultBottomsheetDialogBinding.tvReasons.visibility = View.VISIBLE
            scanReultBottomsheetDialogBinding.layInvalidReasons.visibility = View.VISIBLE
        } else {
            scanReultBottomsheetDialogBinding.tvReasons.visibility = View.GONE
            scanReultBottomsheetDialogBinding.layInvalidReasons.visibility = View.GONE
        }

        // Activates the first subscription of the model and closes the sheet. The outcome comes
        // back through isMembershipActivated.
        scanReultBottomsheetDialogBinding.layoutScanResult.btnActiveMembership.setOnClickListener {
            scanResultDataModel?.subscriptionDataList?.get(0)?.subId?.let {
                scanViewModel.callChangeSubscriptionActiveState(
                    it,
                    true
                )
            }
            bottomSheetDialog.dismiss()
        }


        // A non-empty invalidReason from the caller wins over the text built from the reason list.
        if (invalidReason.isEmpty()) scanReultBottomsheetDialogBinding.tvReasons.text = reason
        else scanReultBottomsheetDialogBinding.tvReasons.text = invalidReason

        // The last entry date is formatted through DateUtils. Without one, the row keeps its
        // visibility and says no_past_records.
        if (firstSubscription?.lastEntryDate != null) {
            scanReultBottomsheetDialogBinding.layoutScanResult.layScanDate.visibility =
                View.VISIBLE
            scanReultBottomsheetDialogBinding.layoutScanResult.tvScanDate.text =
                DateUtils.getLastScanDateFormat(
                    firstSubscription.lastEntryDate
                ).toString()
        } else {
            scanReultBottomsheetDialogBinding.layoutScanResult.tvScanDate.text =
                getString(R.string.no_past_records)
        }
        // Example: a period-only subscription with a null subEndDate shows the date row with
        // first_time_activation. A turns-only subscription shows the turn count and hides the date
        // row.
        if (firstSubscription != null && firstSubscription.isTurnRemain && firstSubscription.isPeriod) {
            scanReultBottomsheetDialogBinding.layoutScanResult.layDate.visibility = View.VISIBLE
            scanReultBottomsheetDialogBinding.layoutScanResult.layTurn.visibility = View.VISIBLE
            scanReultBottomsheetDialogBinding.layoutScanResult.tvTurns.text =
                firstSubscription.turn
            scanReultBottomsheetDialogBinding.layoutScanResult.tvDate.text =
                firstSubscription.subEndDate

        } else if (firstSubscription != null && firstSubscription.isPeriod && !firstSubscription.isTurnRemain) {
            scanReultBottomsheetDialogBinding.layoutScanResult.layTurn.visibility = View.GONE
            scanReultBottomsheetDialogBinding.layoutScanResult.layDate.visibility = View.VISIBLE
            if (firstSubscription.subEndDate == null) scanReultBottomsheetDialogBinding.layoutScanResult.tvDate.text =
                resources.getString(R.string.first_time_activation)
            else scanReultBottomsheetDialogBinding.layoutScanResult.tvDate.text =
                firstSubscription.subEndDate
        } else if (firstSubscription != null && firstSubscription.isTurnRemain && !firstSubscription.isPeriod) {
            scanReultBottomsheetDialogBinding.layoutScanResult.layTurn.visibility = View.VISIBLE
            scanReultBottomsheetDialogBinding.layoutScanResult.layDate.visibility = View.GONE
            scanReultBottomsheetDialogBinding.layoutScanResult.tvTurns.text =
                firstSubscription.turn

        } else {
            scanReultBottomsheetDialogBinding.layoutScanResult.layTurn.visibility = View.GONE
            scanReultBottomsheetDialogBinding.layoutScanResult.layDate.visibility = View.GONE
        }
        scanReultBottomsheetDialogBinding.layoutScanResult.layDate.visibility = View.GONE
        // The price group row is hidden only when subPriceGroup equals "".
        if (firstSubscription?.subPriceGroup != "") {
            scanReultBottomsheetDialogBinding.layoutScanResult.layPriceGroup.visibility =
                View.VISIBLE
            scanReultBottomsheetDialogBinding.layoutScanResult.tvPriceGroup.text =
                firstSubscription?.subPriceGroup

        } else {
            scanReultBottomsheetDialogBinding.layoutScanResult.layPriceGroup.visibility = View.GONE
        }
        if (!subscriptionDataList.isNullOrEmpty() && subscriptionDataList.size > 0) {
            firstSubscription!!.subId
        }

        // Tapping the status opens the choosing screen with open_reason true, so that screen can
        // show why access was refused.
        scanReultBottomsheetDialogBinding.tvStatus.setOnClickListener {
            openScanResultActivity(true, scanResultDataModel)
        }
        // The refusal is logged against the model's first subscription. Without subscriptions no
        // log call is made.
        scanResultDataModel?.subscriptionDataList?.get(0)?.subId?.let {
            scanViewModel.registerSubscriptionRefusationLog(
                it
            )
        }
        setExhibitionDetails(firstSubscription, scanReultBottomsheetDialogBinding)

        // The scan_not_recorded message appears when no reader is selected, and only on the first
        // such scan, because the preference is written before the message is shown.
        if (!scanViewModel.isReaderSelected() && !encryptedSharedPreferencesManager.readBooleanValue(
                "prefReaderSelectedFirstAttempt"
            )
        ) {
            encryptedSharedPreferencesManager.writeBooleanValue(
                "prefReaderSelectedFirstAttempt", true
            )
            showReaderSElectionDialog(resources.getString(R.string.scan_not_recorded))
        }
        // bsd is the shared bottomSheetDialog here, so this shows the sheet again after any
        // reader-selection message.
        bsd.show()
    }

    /**
     * Swaps the shared bottomSheetDialog's content to the common error layout. All three buttons
     * only dismiss it, and whichever setContentView runs last decides what the sheet shows.
     */
    private fun showReaderSElectionDialog(message: String) {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
        val dialog = bottomSheetDialog
        val binding = LayoutCommonErrorDialogBinding.inflate(layoutInflater)
        binding.tvTitle.visibility = View.GONE
        binding.tvDescription.text = message
        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnNo.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnYes.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        val window = dialog.window
        if (window != null) {
            window.navigationBarColor = Color.WHITE
            val wic = WindowCompat.getInsetsController(window, window.decorView)
            wic.isAppearanceLightNavigationBars = true
        }
        dialog.show()
    }

    /**
     * Fills the granted layout. It sizes the picture, shows the extra info, writes the green
     * header and status with success feedback, and adds row and seat from the devaluation data. It
     * then loads the picture the same way as the invalid layout, fills date, turn, price group and
     * exhibition, and shows bsd.
     */
    private fun showValidLayout(
        devalData: DevaluateSubResultDataNew?,
        subscriptionDataList: ArrayList<SubscriptionData>?,
        scanResultDataModel: ScanResultDataModel,
        firstSubscription: SubscriptionData?,
        scanReultBottomsheetDialogBinding: ScanReultBottomsheetDialogBinding,
        bsd: BottomSheetDialog
    ) {
        val size = encryptedSharedPreferencesManager.readIntValue("profile_picture_size")
        val layoutParams = FrameLayout.LayoutParams(
            ProfilePictureSizes.getValueFromId(size), ProfilePictureSizes.getValueFromId(
                size
            )
        )
        scanReultBottomsheetDialogBinding.txtNameInitial.layoutParams = layoutParams
        scanReultBottomsheetDialogBinding.ivProfilePic.layoutParams = layoutParams

        // Same rule as the invalid layout: each extra info row appears only with prefExtraInfo on
        // and a non-empty value on the first subscription.
        if (encryptedSharedPreferencesManager.readBooleanValue("prefExtraInfo")) {
            if (subscriptionDataList != null) {
                if (subscriptionDataList[0].extraInfo1 != null) {
                    if (subscriptionDataList[0].extraInfo1 != "") {
                        scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo1.visibility =
                            View.VISIBLE
                        scanReultBottomsheetDialogBinding.layoutScanResult.tvExtraInfo1.text =
                            subscriptionDataList[0].extraInfo1
                    } else {
                        scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo1.visibility =
                            View.GONE
                    }
                } else {
                    scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo1.visibility =
                        View.GONE
                }
                if (subscriptionDataList[0].extraInfo2 != null && subscriptionDataList[0].extraInfo2 != "") {
                    scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo2.visibility =
                        View.VISIBLE
                    scanReultBottomsheetDialogBinding.layoutScanResult.tvExtraInfo2.text =
                        subscriptionDataList[0].extraInfo2
                } else {
                    scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo2.visibility =
                        View.GONE
                }
                if (subscriptionDataList[0].extraInfo3 != null && subscriptionDataList[0].extraInfo3 != "") {
                    scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo3.visibility =
                        View.VISIBLE
                    scanReultBottomsheetDialogBinding.layoutScanResult.tvExtraInfo3.text =
                        subscriptionDataList[0].extraInfo3
                } else {
                    scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo3.visibility =
                        View.GONE
                }
            } else {
                scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo2.visibility =
                    View.GONE
                scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo1.visibility =
                    View.GONE
                scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo3.visibility =
                    View.GONE
            }

        } else {
            scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo2.visibility = View.GONE
            scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo1.visibility = View.GONE
            scanReultBottomsheetDialogBinding.layoutScanResult.layExtraInfo3.visibility = View.GONE
        }

        // Reasons and the invalid message are cleared, so a valid result never shows the denied
        // text.
        scanReultBottomsheetDialogBinding.layBasicInfo.visibility = View.VISIBLE
        scanReultBottomsheetDialogBinding.tvInvalidMsg.visibility = View.INVISIBLE
        scanReultBottomsheetDialogBinding.layoutScanResult.layResult.visibility = View.VISIBLE
        scanReultBottomsheetDialogBinding.layInvalidReasons.visibility = View.GONE
        scanReultBottomsheetDialogBinding.tvReasons.visibility = View.GONE
        scanReultBottomsheetDialogBinding.layHandle.setBackgroundResource(R.drawable.semicircle_valid)
        scanReultBottomsheetDialogBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorValid))
        scanReultBottomsheetDialogBinding.tvStatus.setText(resources.getString(R.string.access_granted))
        showScanFeedback(true)
        scanReultBottomsheetDialogBinding.tvName.text = scanResultDataModel.cardName
        scanReultBottomsheetDialogBinding.tvCardNumber.text = scanResultDataModel.cardNumber


        // Row and seat exist only from version 8110 on. The row-seat block is made visible only
        // when cultureEventInfo is present, and stays as the layout defines it otherwise.
        if (scanViewModel.isAfterRCXVersion8110()) {
            Log.e("TAG", "showValidLayout: $devalData")
            if (devalData != null) {
                if (devalData.cultureEventInfo != null) {
                    scanReultBottomsheetDialogBinding.lnRowSeact.visibility = View.VISIBLE
                    val cultureEventInfo: DevaluateSubResultDataNew.CultureEventInfo = devalData.cultureEventInfo!!
                    // A missing or empty row or seat hides its label instead of showing blank
                    // text.
                    if (!cultureEventInfo.row.isNullOrEmpty()) {
                        scanReultBottomsheetDialogBinding.tvRow.text = cultureEventInfo.row
                    } else {
                        scanReultBottomsheetDialogBinding.lblRow.visibility = View.GONE
                    }
                    if (!cultureEventInfo.seatNumber.isNullOrEmpty()) {
                        scanReultBottomsheetDialogBinding.tvSeat.text =
                            cultureEventInfo.seatNumber
                    } else {
                        scanReultBottomsheetDialogBinding.lblSeat.visibility = View.GONE
                    }
                }
            }
        } else {
            scanReultBottomsheetDialogBinding.lnRowSeact.visibility = View.GONE
        }
        scanReultBottomsheetDialogBinding.layoutScanResult.tvArticleName.text =
            firstSubscription?.subName

        var showImage: Any? = null
        var hasImage = false
        // The picture logic is the same as in showInvalidLayout: admission bitmap for a manually
        // validated admission from 8220 on, otherwise a URL built from the service URL and
        // pictureUrl.
        if (encryptedSharedPreferencesManager.readBooleanValue("prefPic", true)) {
            val rcxwebUrl = scanViewModel.profile.value?.rcxWebServiceUrl
            scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.VISIBLE
            scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.GONE
            scanReultBottomsheetDialogBinding.txtNameInitial.text =
                if (scanResultDataModel.cardName.isNullOrEmpty()) "U" else (scanResultDataModel.cardName?.get(
                    0
                )?.toString())
            if (scanViewModel.isAfterRCXVersion8220()) {
                if (scanResultDataModel.admissionManualValidation == true) {
                    hasImage = true
                    scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.GONE
                    scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.VISIBLE
                    if (scanResultDataModel.admissionImage!=null) {
                        scanReultBottomsheetDialogBinding.ivProfilePic.setImageBitmap(scanResultDataModel.admissionImage)
                    }
                    showImage = scanResultDataModel.admissionImage

                }  else {
                    val imgUrl =   when {
                        !rcxwebUrl.isNullOrEmpty() && rcxwebUrl.lowercase(Locale.getDefault()).contains("/json") -> {
                            val tempURL = rcxwebUrl.substring(0, rcxwebUrl.lowercase(Locale.getDefault()).indexOf("/json"))
                            if (!scanResultDataModel.pictureUrl.isNullOrEmpty()) {
                                "$tempURL/WebShopImageService.svc/${scanResultDataModel.pictureUrl}"
                            } else {
                                "drawable://" + R.drawable.icn_profile_default
                            }
                        }
                        else -> {
                            if (!scanResultDataModel.pictureUrl.isNullOrEmpty()) {
                                "${""}/WebShopImageService.svc/${scanResultDataModel.pictureUrl}"
                            } else {
                                "drawable://" + R.drawable.icn_profile_default
                            }
                        }
                    }
                    showImage = imgUrl
                    Glide.with(scanReultBottomsheetDialogBinding.ivProfilePic).load(
                        imgUrl
                    ).listener(
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                hasImage = false
                                scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.VISIBLE
                                scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                hasImage = true
                                scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.GONE
                                scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.VISIBLE
                                return false
                            }
                        }
                    ).diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE
                    ).into(scanReultBottomsheetDialogBinding.ivProfilePic)
                }
            } else {
                val imgUrl =   when {
                    !rcxwebUrl.isNullOrEmpty() && rcxwebUrl.lowercase(Locale.getDefault()).contains("/json") -> {
                        val tempURL = rcxwebUrl.substring(0, rcxwebUrl.lowercase(Locale.getDefault()).indexOf("/json"))
                        if (!scanResultDataModel.pictureUrl.isNullOrEmpty()) {
                            "$tempURL/WebShopImageService.svc/${scanResultDataModel.pictureUrl}"
                        } else {
                            "drawable://" + R.drawable.icn_profile_default
                        }
                    }
                    else -> {
                        if (!scanResultDataModel.pictureUrl.isNullOrEmpty()) {
                            "${""}/WebShopImageService.svc/${scanResultDataModel.pictureUrl}"
                        } else {
                            "drawable://" + R.drawable.icn_profile_default
                        }
                    }
                }
                showImage = imgUrl
                Glide.with(scanReultBottomsheetDialogBinding.ivProfilePic).load(
                    imgUrl
                ).listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            hasImage = false
                            scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.VISIBLE
                            scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            hasImage = true
                            scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.GONE
                            scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.VISIBLE
                            return false
                        }
                    }
                ).diskCacheStrategy(
                    DiskCacheStrategy.RESOURCE
                ).into(scanReultBottomsheetDialogBinding.ivProfilePic)
            }
        } else {
            scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.GONE
        }

        scanReultBottomsheetDialogBinding.ivProfilePic.setOnClickListener {
            if (hasImage) {
                showProfileDialog(showImage)
            }
        }

        // Without a last entry date the row keeps its layout visibility and shows no_past_records.
        if (firstSubscription?.lastEntryDate != null) {
            scanReultBottomsheetDialogBinding.layoutScanResult.layScanDate.visibility =
                View.VISIBLE
            scanReultBottomsheetDialogBinding.layoutScanResult.tvScanDate.text =
                DateUtils.getLastScanDateFormat(
                    firstSubscription.lastEntryDate
                ).toString()
        } else {
            scanReultBottomsheetDialogBinding.layoutScanResult.tvScanDate.text =
                getString(R.string.no_past_records)
        }
        // Unlike the invalid layout, the turn count comes from the first subscription in the
        // devaluation result, so it shows the turns left after this entry.
        if (firstSubscription != null && firstSubscription.isTurnRemain && firstSubscription.isPeriod) {
            scanReultBottomsheetDialogBinding.layoutScanResult.layDate.visibility = View.VISIBLE
            scanReultBottomsheetDialogBinding.layoutScanResult.layTurn.visibility = View.VISIBLE
            scanReultBottomsheetDialogBinding.layoutScanResult.tvTurns.text =
                devalData?.subscriptions?.get(0)?.remainTurns.toString()
            scanReultBottomsheetDialogBinding.layoutScanResult.tvDate.text =
                firstSubscription.subEndDate

        } else if (firstSubscription != null && firstSubscription.isPeriod && !firstSubscription.isTurnRemain) {
            scanReultBottomsheetDialogBinding.layoutScanResult.layTurn.visibility = View.GONE
            scanReultBottomsheetDialogBinding.layoutScanResult.layDate.visibility = View.VISIBLE
            if (firstSubscription.subEndDate == null) scanReultBottomsheetDialogBinding.layoutScanResult.tvDate.text =
                resources.getString(R.string.first_time_activation)
            else scanReultBottomsheetDialogBinding.layoutScanResult.tvDate.text =
                firstSubscription.subEndDate
        } else if (firstSubscription != null && firstSubscription.isTurnRemain && !firstSubscription.isPeriod) {
            scanReultBottomsheetDialogBinding.layoutScanResult.layTurn.visibility = View.VISIBLE
            scanReultBottomsheetDialogBinding.layoutScanResult.layDate.visibility = View.GONE
            scanReultBottomsheetDialogBinding.layoutScanResult.tvTurns.text =
                devalData?.subscriptions?.get(0)?.remainTurns.toString()

        } else {
            scanReultBottomsheetDialogBinding.layoutScanResult.layTurn.visibility = View.GONE
            scanReultBottomsheetDialogBinding.layoutScanResult.layDate.visibility = View.GONE
        }
        if (firstSubscription?.subPriceGroup != "") {
            scanReultBottomsheetDialogBinding.layoutScanResult.layPriceGroup.visibility =
                View.VISIBLE
            scanReultBottomsheetDialogBinding.layoutScanResult.tvPriceGroup.text =
                firstSubscription?.subPriceGroup

        } else {
            scanReultBottomsheetDialogBinding.layoutScanResult.layPriceGroup.visibility = View.GONE
        }
        // Called after the other rows, so the exhibition row reflects firstSubscription's
        // exposition data.
        setExhibitionDetails(firstSubscription, scanReultBottomsheetDialogBinding)
        bsd.show()

    }


    /**
     * Shows the exposition name and the hours of its first period. With no exposition details the
     * row is hidden. With details but an empty or null period list the row keeps its layout
     * visibility.
     */
    private fun setExhibitionDetails(
        firstSubscription: SubscriptionData?,
        scanReultBottomsheetDialogBinding: ScanReultBottomsheetDialogBinding
    ) {
        // Exhibition Details
        val exhibitionDetails = firstSubscription?.expositionDetails
        if (exhibitionDetails != null) {
            exhibitionDetails.periods?.let { period ->
                if (period.isNotEmpty()) {
                    scanReultBottomsheetDialogBinding.layoutScanResult.layExhibition.visibility =
                        View.VISIBLE
                    // The destructuring takes the second and third components of the first period
                    // as start and end. Later periods are not shown.
                    val (_, dateFrom, dateTo) = period[0]

                    val exhibitionStartTime = DateUtils.getHoursFromString(dateFrom)
                    val exhibitionEndTime = DateUtils.getHoursFromString(dateTo)

                    // Example: exposition "X" with hours 10:00 and 17:00 gives "X" on one line and
                    // "10:00 - 17:00" on the next. The actual hour format is whatever
                    // DateUtils.getHoursFromString returns.
                    val exhibitionInfo =
                        """${exhibitionDetails.expositionName}
$exhibitionStartTime - $exhibitionEndTime"""
                    scanReultBottomsheetDialogBinding.layoutScanResult.tvExhibition.text =
                        exhibitionInfo
                }
            }
        } else {
            scanReultBottomsheetDialogBinding.layoutScanResult.layExhibition.visibility = View.GONE
        }
    }

    /**
     * For a valid card: a valid museum card shows the granted layout at once, without devaluation.
     * Otherwise the subscriptions are devalued directly, or, when prefDeval or prefMultiMark is
     * on, the user chooses in MultipleMembershipScanActivity.
     */
    private fun processCard(
        isValidMuseumCard: Boolean?,
        devalData: DevaluateSubResultDataNew?,
        subscriptionDataList: ArrayList<SubscriptionData>,
        scanResultDataModel: ScanResultDataModel,
        firstSubscription: SubscriptionData?,
        scanReultBottomsheetDialogBinding: ScanReultBottomsheetDialogBinding,
        bsd: BottomSheetDialog
    ) {
        if (isValidMuseumCard == true) {
            showValidLayout(
                devalData,
                subscriptionDataList,
                scanResultDataModel,
                firstSubscription,
                scanReultBottomsheetDialogBinding,
                bsd
            )
        } else {
            // Direct devaluation passes the whole list with a count of 1. Its outcome returns
            // through showResultDialog or devaluateFailureDialog.
            if (!encryptedSharedPreferencesManager.readBooleanValue("prefDeval") && !encryptedSharedPreferencesManager.readBooleanValue(
                    "prefMultiMark"
                )
            ) {
                scanViewModel.callDevaluateSubscription(
                    scanResultDataModel.cardNumber,
                    "",
                    1,
                    false,
                    scanViewModel.scanResultDataModel,
                    subscriptionDataList,
                    false,
                    true
                )
            } else {
                openScanResultActivity(false, scanResultDataModel)
            }
        }
    }

    /**
     * Fills the layout for a card without usable subscriptions. The result block is hidden, the
     * invalid message is shown, and the status and message depend on the model's no-subscription
     * flags and its invalidMessage.
     */
    private fun showWrongCardLayout(
        devalData: DevaluateSubResultDataNew?,
        subscriptionDataList: ArrayList<SubscriptionData>?,
        scanResultDataModel: ScanResultDataModel?,
        firstSubscription: SubscriptionData?,
        scanReultBottomsheetDialogBinding: ScanReultBottomsheetDialogBinding,
        bsd: BottomSheetDialog
    ) {
        val size = encryptedSharedPreferencesManager.readIntValue("profile_picture_size")
        val layoutParams = FrameLayout.LayoutParams(
            ProfilePictureSizes.getValueFromId(size), ProfilePictureSizes.getValueFromId(
                size
            )
        )
        scanReultBottomsheetDialogBinding.txtNameInitial.layoutParams = layoutParams
        scanReultBottomsheetDialogBinding.ivProfilePic.layoutParams = layoutParams
        // A null model counts as having a subscription, so it falls through to the invalidMessage
        // check and then to no_valid_subscription_found.
        val isNoSubscription =
            scanResultDataModel != null && scanResultDataModel.isNoSubscription
        val isNoSubscriptionForReader =
            scanResultDataModel != null && scanResultDataModel.isNoSubscriptionForReader
        scanReultBottomsheetDialogBinding.layoutScanResult.layResult.visibility = View.GONE
        scanReultBottomsheetDialogBinding.layBasicInfo.visibility = View.INVISIBLE
        scanReultBottomsheetDialogBinding.tvInvalidMsg.visibility = View.VISIBLE
        scanReultBottomsheetDialogBinding.layInvalidReasons.visibility = View.GONE
        scanReultBottomsheetDialogBinding.tvReasons.visibility = View.GONE
        scanReultBottomsheetDialogBinding.layHandle.setBackgroundResource(R.drawable.semicircle_invalid)
        scanReultBottomsheetDialogBinding.layHeader.setBackgroundColor(getColorRes(R.color.colorInvalid))
        scanReultBottomsheetDialogBinding.tvStatus.setText(resources.getString(R.string.no_sub))

        // The reader-specific text overrides the general no-subscription text when both flags are
        // set.
        if (isNoSubscription) {
            scanReultBottomsheetDialogBinding.tvInvalidMsg.text =
                resources.getString(R.string.invalid_subscription_msg)
            if (isNoSubscriptionForReader) {
                scanReultBottomsheetDialogBinding.tvInvalidMsg.text =
                    resources.getString(R.string.invalid_subscription_for_reader)
            }
            scanReultBottomsheetDialogBinding.tvStatus.setText(resources.getString(R.string.no_sub))
        } else {
            if (scanResultDataModel?.invalidMessage != null && scanResultDataModel.invalidMessage!!.isNotEmpty()) {
                scanReultBottomsheetDialogBinding.tvStatus.setText(resources.getString(R.string.invalid_card))
                scanReultBottomsheetDialogBinding.tvInvalidMsg.text =
                    scanResultDataModel.invalidMessage
            } else {
                scanReultBottomsheetDialogBinding.tvInvalidMsg.text =
                    resources.getString(R.string.no_valid_subscription_found)
                scanReultBottomsheetDialogBinding.tvStatus.text = getString(R.string.invalid_card)
            }
        }
        // The event is logged with the message text actually shown on the sheet.
        analyticsManager.logEvent(EventName.SCAN_FAILURE,scanReultBottomsheetDialogBinding.tvInvalidMsg.text.toString())
        showScanFeedback(false)
        bsd.show()
    }

    /**
     * Returns the first subscription from KotlinUtils.getValidSubscriptions, or the first list
     * entry when none qualify. The list must not be empty, because the fallback indexes position
     * 0.
     */
    private fun getFirstValidSubscription(subscriptionDataList: ArrayList<SubscriptionData>): SubscriptionData? {
        val validSubs = KotlinUtils.getValidSubscriptions(subscriptionDataList)
        return if (validSubs.isNotEmpty()) {
            validSubs[0]
        } else {
            subscriptionDataList[0]
        }
    }

    /**
     * Returns a subscription only when exactly one has isValid set. Example: [invalid, valid]
     * returns the second, [valid, valid] and [invalid] return null.
     */
    private fun getAnySingleValidSubscription(subscriptionDataList: ArrayList<SubscriptionData>): SubscriptionData? {
        var sub: SubscriptionData? = null
        var validSubsCount = 0
        for (s in subscriptionDataList) {
            if (s.isValid) {
                validSubsCount++
                sub = s
            }
        }
        return if (validSubsCount == 1) sub
        else null
    }

    /**
     * Shows an Enviso scan result in the shared sheet. The sheet cannot be cancelled by tapping
     * outside and closes only through its close icon.
     */
    private fun showEnvisoResultDialog(envisoScanResponseNew: EnvisoScanResponseNew?, isValid: Boolean ) {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }

        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        } else {
            val binding: ScanReultBottomsheetDialogBinding =
                ScanReultBottomsheetDialogBinding.inflate(layoutInflater)
            // Unlike the other result sheet, this one needs the close icon, which is wired just
            // below.
            bottomSheetDialog.setCancelable(false)
            binding.closeBotomsheet.setOnClickListener {
                bottomSheetDialog.dismiss()

            }
            binding.layoutScanResult.tvPlatformName.text = getString(R.string.enviso)
            setupEnvisoResult(binding, envisoScanResponseNew, isValid )
            binding.layHandle.setOnClickListener {
                bottomSheetDialog.behavior.state = if (bottomSheetDialog.behavior.state ==
                    BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED
                else BottomSheetBehavior.STATE_EXPANDED
            }
            bottomSheetDialog.behavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                }
            )
            bottomSheetDialog.setContentView(binding.root)
            binding.laySliderHandle.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.laySliderHandle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        this@ManualScanActivity.bottomSheetDialog.behavior.peekHeight =
                            binding.laySliderHandle.height
                    }
                }
            )
            val window = bottomSheetDialog.window
            if (window != null) {
                window.navigationBarColor = Color.WHITE
                val wic = WindowCompat.getInsetsController(window, window.decorView)
                wic.isAppearanceLightNavigationBars = true
            }
            bottomSheetDialog.show()
        }
    }

    /**
     * Fills the shared result layout from an Enviso response. It shows status and colours from
     * isValid, the denied reason, holder, article and product name, and the typed card number. It
     * hides rows that do not apply to Enviso and loads the holder picture with Picasso.
     */
    private fun setupEnvisoResult(
        binding: ScanReultBottomsheetDialogBinding,
        envisoScanResponseNew: EnvisoScanResponseNew?,
        isValid: Boolean
    ) {
        val size = encryptedSharedPreferencesManager.readIntValue("profile_picture_size")
        val layoutParams = FrameLayout.LayoutParams(
            ProfilePictureSizes.getValueFromId(size), ProfilePictureSizes.getValueFromId(
                size
            )
        )
        binding.txtNameInitial.layoutParams = layoutParams
        binding.ivProfilePic.layoutParams = layoutParams
        binding.resultPanelView2.visibility = View.VISIBLE
        binding.tvStatus.text =
            if (isValid) getString(R.string.access_granted) else getString(R.string.access_denied)
        binding.layoutScanResult.layExtraInfo1.visibility = View.GONE
        binding.layoutScanResult.layExtraInfo2.visibility = View.GONE
        binding.layoutScanResult.layExtraInfo3.visibility = View.GONE

        if (isValid){
            binding.layHeader.setBackgroundColor(getColorRes(R.color.colorValid))
            binding.layHandle.setBackgroundResource(R.drawable.semicircle_valid)
            binding.layHeader.setBackgroundColor(getColorRes(R.color.colorValid))
            binding.tvReasons.visibility = View.GONE
        } else {
            binding.layHeader.setBackgroundColor(getColorRes(R.color.colorInvalid))
            binding.layHandle.setBackgroundResource(R.drawable.semicircle_invalid)
            binding.layHeader.setBackgroundColor(getColorRes(R.color.colorInvalid))
            // The denied reason row appears only for denied results that carry a reason.
            if (envisoScanResponseNew?.accessDeniedReason != null) {
                binding.tvReasons.text = "${envisoScanResponseNew?.accessDeniedReason}"
                binding.layInvalidReasons.visibility = View.VISIBLE
            }
        }
        if (envisoScanResponseNew?.holderName != null)
            binding.tvName.text = "${envisoScanResponseNew?.holderName}"
        if (envisoScanResponseNew?.name != null){
            binding.layoutScanResult.tvArticleName.text = envisoScanResponseNew?.name

        }else binding.layoutScanResult.layArticle.visibility = View.GONE
        // The price group row is reused to show the product name under the product_name label.
        if (envisoScanResponseNew?.productName != null){
            binding.layoutScanResult.tvPriceGroup.text = envisoScanResponseNew?.productName
            binding.layoutScanResult.lblPriceGroup.text = getString(R.string.product_name)

        }else
            binding.layoutScanResult.layPriceGroup.visibility = View.GONE

        // Scan date, validity date and turns have no Enviso source, so these rows are always
        // hidden here.
        binding.layoutScanResult.layScanDate.visibility = View.GONE
        binding.layoutScanResult.layDate.visibility = View.GONE
        binding.layoutScanResult.layTurn.visibility = View.GONE
        if (!TextUtils.isEmpty(cardToScan)) binding.tvCardNumber.text = cardToScan

        var showImage: Any? = null
        var hasImage = false
        val envCode: Int? = scanViewModel.profile.value?.envisoEnvironmentId
        // The base comes from the profile's Enviso environment id through EnvisoEnvironmentValues.
        var imgUrl = envCode?.let { EnvisoEnvironmentValues.getProfileUrlFromId(it) }.toString()
        binding.txtNameInitial.visibility = View.VISIBLE
        binding.ivProfilePic.visibility = View.GONE

        binding.txtNameInitial.text = if (envisoScanResponseNew?.holderName.isNullOrEmpty()) {
            ""
        } else {
            envisoScanResponseNew?.holderName?.get(0).toString()
        }

        // The holder's picture key is appended to that base. Without a key the default profile
        // drawable reference is used.
        imgUrl = if (
            envisoScanResponseNew?.holderPictureKey != null)
            imgUrl+envisoScanResponseNew.holderPictureKey
         else
            "drawable://" + R.drawable.icn_profile_default
        showImage = imgUrl
        // Picasso shows the default profile picture while loading. Success switches to the photo
        // and allows the full-screen viewer; an error brings back the initial.
        if (encryptedSharedPreferencesManager.readBooleanValue("prefPic", true)){
            Picasso.get()
                .load(imgUrl)
                .placeholder(R.drawable.icn_profile_default)
                .into(binding.ivProfilePic, object : Callback {
                    override fun onSuccess() {
                        hasImage = true
                        binding.txtNameInitial.visibility = View.GONE
                        binding.ivProfilePic.visibility = View.VISIBLE
                    }

                    override fun onError(e: Exception?) {
                        hasImage = false
                        binding.txtNameInitial.visibility = View.VISIBLE
                        binding.ivProfilePic.visibility = View.GONE
                    }
                })
        }else binding.ivProfilePic.visibility = View.GONE

        binding.ivProfilePic.setOnClickListener {
            if (hasImage) {
                showProfileDialog(showImage)
            }
        }
    }

    /**
     * Opens MultipleMembershipScanActivity with the scan result in a Bundle and waits for its
     * choice through startForResult. open_reason is true when started from a tap on the status
     * text.
     */
    private fun openScanResultActivity(
        openReasons: Boolean,
        scanResultDataModel: ScanResultDataModel?
    ) {
        val intent: Intent = Intent(
            this, MultipleMembershipScanActivity::class.java
        )
        val bundle = Bundle()
        bundle.putBoolean("open_reason", openReasons)
        scanResultDataModel?.validity?.let { bundle.putBoolean("validity", it) }
        // card_valid is always sent as true, while validity is added only when the model has a
        // value for it.
        bundle.putBoolean("card_valid", true)
        bundle.putByteArray("customer_pic_bytes", scanResultDataModel?.pictureBytes)
        bundle.putString("customer_pic_url", scanResultDataModel?.pictureUrl)
        bundle.putString("card_number", scanResultDataModel?.cardNumber)
        bundle.putString("customer_name", scanResultDataModel?.cardName)
        // The subscription list travels as a Serializable, and the result reads it back under the
        // same parent_array key.
        bundle.putSerializable("parent_array", scanResultDataModel?.subscriptionDataList)
        intent.putExtras(bundle)
        startForResult.launch(intent)
    }

    /**
     * Registered in a property initializer, so it exists before the activity is started, which the
     * Activity Result API requires. Only RESULT_OK with data is handled.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    // Defaults: a markdown count of 1, selected position 0, and no activation
                    // request.
                    val markdownCounts = intent.getIntExtra("markdown_counts", 1)
                    val selectedPosition: Int = intent.getIntExtra("SELECTED_POSITION", 0)
                    val isActiveMembership: Boolean =
                        intent.getBooleanExtra("ACTIVE_MEMEBERSHIP", false)
                    val subscriptionDataList: ArrayList<SubscriptionData> =
                        ArrayList<SubscriptionData>()
                    val valueList: ArrayList<SubscriptionData> =
                        intent.getSerializableExtra("parent_array") as ArrayList<SubscriptionData>
                    // Only the subscription at SELECTED_POSITION is devalued. A position outside
                    // the returned list throws.
                    subscriptionDataList.add(valueList[selectedPosition])
                    // An activation request activates the chosen subscription and returns without
                    // devaluing it.
                    if (isActiveMembership) {
                        valueList[selectedPosition].subId?.let {
                            scanViewModel.callChangeSubscriptionActiveState(
                                it, true
                            )
                        }
                        return@registerForActivityResult
                    }
                    // Devalues the chosen subscription with the returned markdown count, using the
                    // card number the other screen sends back.
                    scanViewModel.callDevaluateSubscription(
                        "" + intent.getStringExtra("card_number"),
                        "",
                        markdownCounts,
                        false,
                        scanViewModel.scanResultDataModel,
                        subscriptionDataList,
                        true,
                        false
                    )
                }
            }
        }

    /**
     * Public so the showErrorDialog observer can show scanning problems through the injected sheet
     * with a warning icon.
     */
    fun showErrorDialog(title: String, description: String) {
        showBottomSheetDialog.showErrorDialog(title, description, R.drawable.ic_warning_1)
    }


    /**
     * Opens the picture full screen. Glide takes either the admission bitmap or the URL string
     * kept in showImage. Tapping the close icon or anywhere on the root closes it.
     */
    private fun showProfileDialog(profile: Any?) {
        val cardAccessDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        cardAccessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        cardAccessDialog.setCancelable(true)
        cardAccessDialog.setContentView(R.layout.custom_profile_layout)
        val ivCLoseBtn = cardAccessDialog.findViewById<ImageView>(R.id.closeBotomsheet)
        val rootLayout = cardAccessDialog.findViewById<ConstraintLayout>(R.id.root)
        val profPic = cardAccessDialog.findViewById<ImageView>(R.id.ivExpandProfilePic)
        Glide.with(profPic)
            .load(profile)
            .listener(object : RequestListener<Drawable> {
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
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(profPic)
        ivCLoseBtn.setOnClickListener { view: View ->
            cardAccessDialog.dismiss()
        }
        rootLayout.setOnClickListener { view: View ->
            cardAccessDialog.dismiss()
        }
        cardAccessDialog.show()
    }


    /**
     * Both settings default to true when they were never stored. Success plays success_beep with a
     * single vibration, and failure plays failure_sound with the vibration pattern.
     */
    private fun showScanFeedback(success: Boolean) {
        val vibration =
            encryptedSharedPreferencesManager.readBooleanValue("setting_vibrate", true)
        val sound =
            encryptedSharedPreferencesManager.readBooleanValue("setting_sound", true)
        if (success) {
            if (sound) {
                feedbackManager.soundFeedback(R.raw.success_beep)
            }
            if (vibration) {
                feedbackManager.hapticFeedback()
            }
        } else {
            if (sound) {
                feedbackManager.soundFeedback(R.raw.failure_sound)
            }
            if (vibration) {
                feedbackManager.hapticFeedbackPattern()
            }
        }

    }
    /**
     * The positive button of the activation dialog looks the model's card up again through
     * callGetCard, so the sheet refreshes with the new state. Nothing happens without a card
     * number.
     */
    override fun onDialogPositiveClick() {
        scanViewModel.scanResultDataModel.value?.let { model ->
            model.cardNumber?.let { cardNumber ->
                scanViewModel.callGetCard(cardNumber, "", TraceName.RCX_MANUAL)
            }
        }
    }
    override fun onFragmentClosed() {
    }

}
