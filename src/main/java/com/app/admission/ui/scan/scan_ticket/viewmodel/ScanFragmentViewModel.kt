/*
 * Drives the scanning screen. It chooses a scan mode from what the device supports, sends card,
 * subscription, devaluation and scan requests through the repositories, and turns their answers
 * into LiveData that the screen observes. A card lookup goes from callGetCard into
 * handleCardResponse, which does one of three things: asks for the holder's subscriptions, retries
 * with the other NFC card type, or devalues the number as a museum card. A subscription result
 * lands in handleFindSubscriptionCall, which classifies each subscription, judges its validity and
 * publishes a ScanResultDataModel, devaluing the card when none is valid. Mutable fields such as
 * subscriptionId, personId, cardName, pictureUrl, admissionIamge and invalidReasonListFromResponse
 * carry state from one step to the next. setSubscriptionParentList must run before the tab
 * helpers, and every LiveData write uses setValue, so writes belong on the main thread.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.firebase.enums.CustomKey
import com.app.admission.di.firebase.enums.TraceName
import com.app.admission.di.firebase.manager.CrashlyticsManager
import com.app.admission.di.firebase.manager.PerformanceManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.googlevision.ScanMode
import com.app.admission.googlevision.ScanModeManager
import com.app.admission.ui.auth.enviso_login.model.repository.EnvisoLoginRepository
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.AppConfigSearchCriteriaNew
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.CardNew
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.PersonNew
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.SubscriptionNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.RegisterSubscriptionRefusationLogRequestNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.request.SubscriptionRefusationLogCriteriaNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.ActivateMembershipResponse
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResultDataNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResultNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponseNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.GetCardResultNew
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.GetFullCardResponseNew
import com.app.admission.ui.scan.scan_ticket.model.repository.ScanRepository
import com.app.admission.ui.scan.scan_ticket.viewmodel.getFindPersonCards as findPersonCardsWork
import com.app.admission.ui.scan.settings.enums.Language
import com.app.admission.ui.scan.visitors.enums.ConfigType
import com.app.admission.utils.SingleLiveEvent
import com.renvanor.smd.utilities.DateUtils
import com.renvanor.smd.utilities.VersionManager
import com.renvanor.smd.webservicecalls.RequestType
import com.renvanor.smd.webservicecalls.response.entities.InvalidReasons
import com.renvanor.smd.webservicecalls.response.entities.InvalidSubscriptionReasonsData
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model through the injected constructor. scanRepository and
 * envisoLoginRepository carry the network calls, while the profile and the encrypted preferences
 * supply the credentials, reader ids and settings those calls need.
 */
@HiltViewModel
class ScanFragmentViewModel @Inject constructor(
    val scanRepository: ScanRepository,
    private val envisoLoginRepository: EnvisoLoginRepository,
    val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    val profileManager: ProfileManager,
    val appTracingManager: AppTracingManager,
    private val scanModeManager: ScanModeManager,
    private val crashlyticsManager: CrashlyticsManager,
    val performanceManager: PerformanceManager
) : BaseViewModel() {

    /**
     * Built once, on first access, from three preference values. Requests that reuse it, such as
     * the refusal log, do not see later changes to the web shop id, language or password.
     * callLoadAppConfig builds a fresh context from the profile instead.
     */
    val serviceContextRequest by lazy {
        val webShopId=encryptedSharedPreferencesManager.readStringValue("rcx_web_shop_id")
        val languageCode= encryptedSharedPreferencesManager.readStringValue("setting_language_code", Language.getDefaultLanguage())
        val webServicePassword= encryptedSharedPreferencesManager.readStringValue("rcx_web_service_password")
        ServiceContextRequest(webShopId, languageCode, webServicePassword)
    }

    /**
     * The first element is the active mode and the second is the mode it replaced. The second is
     * null when the mode comes from the stored default in setSupportedScanModes.
     */
    private val _scanMode = MutableLiveData<Pair<ScanMode, ScanMode?>>()
    val scanMode: LiveData<Pair<ScanMode, ScanMode?>> = _scanMode

    private val _supportedModes = MutableLiveData<List<ScanMode>>()
    val supportedModes: LiveData<List<ScanMode>> = _supportedModes

    /**
     * True when the device supports exactly one mode and that mode is CAMERA. In that case
     * supportedModes is never published.
     */
    private val _isOnlyCamera = MutableLiveData<Boolean>()
    val isOnlyCamera: LiveData<Boolean> = _isOnlyCamera

    /**
     * The first flag tells whether the rcx side of the profile is configured and the second
     * whether enviso is. getConfigurations_2 reads both from the current profile.
     */
    private val _configurations = MutableLiveData<Pair<Boolean, Boolean>>()
    val configurations: LiveData<Pair<Boolean, Boolean>> = _configurations

    /**
     * These underscore sources are public, so code outside the class can publish on them.
     * Observers use the read-only LiveData declared beside each one.
     */
    val _xmlConfigData = SingleLiveEvent<String>()
    val xmlConfigData: LiveData<String> = _xmlConfigData

    val _xmlConfigError = SingleLiveEvent<Int>()
    val xmlConfigError: LiveData<Int> = _xmlConfigError

    val _fromScanActivity = SingleLiveEvent<Boolean>()
    val fromScanActivity: LiveData<Boolean> = _fromScanActivity

    val _getFindPersonResponse = MutableLiveData<GetFullCardResponseNew>()
    val getFindPersonResponse: LiveData<GetFullCardResponseNew> = _getFindPersonResponse

    val _getFindSubscriptionResponse = MutableLiveData<FindSubscriptionResultNew>()
    val getFindSubscriptionResponse: LiveData<FindSubscriptionResultNew> =
        _getFindSubscriptionResponse

    val _envisoScanResponse = SingleLiveEvent<EnvisoScanResponseNew>()
    val envisoScanResponse: LiveData<EnvisoScanResponseNew> = _envisoScanResponse

    val _showResultDialog = SingleLiveEvent<DevaluateSubResultDataNew>()
    val showResultDialog: LiveData<DevaluateSubResultDataNew> = _showResultDialog

    val _devaluateFailureDialog = SingleLiveEvent<String>()
    val devaluateFailureDialog: LiveData<String> = _devaluateFailureDialog

    val _showErrorDialog = SingleLiveEvent<String>()
    val showErrorDialog: LiveData<String> = _showErrorDialog

    /**
     * A snapshot of profileManager.profileEntity taken when the view model is built. Nothing in
     * this class posts a new value to it.
     */
    val profile: LiveData<ProfileEntity> = MutableLiveData(profileManager.profileEntity)

    val _isMembershipActivated=SingleLiveEvent<ActivateMembershipResponse>()
    val isMembershipActivated:LiveData<ActivateMembershipResponse> =_isMembershipActivated

    /**
     * Filled by setValidList and setInvalidList from subscriptionList. Both lists stay null until
     * setSubscriptionParentList runs.
     */
    var validList: ArrayList<SubscriptionData>? = null

    var invalidList: ArrayList<SubscriptionData>? = null

    /**
     * A read-only alias that returns the same list object as invalidList.
     */
    val inValidList: ArrayList<SubscriptionData>?
    get() = invalidList

    /**
     * changeCardType clears this before it retries a lookup. handleCardResponse takes its own flag
     * argument rather than reading this field.
     */
    var isNFCScanning = MutableLiveData<Boolean>()
    var isActiveMembershipButtonShowing = MutableLiveData<Boolean>()

    /**
     * The full list of valid and invalid rows, set only through setSubscriptionParentList. The
     * partition helpers and getInitialSelectedPositionForTab dereference it with !!, so that
     * setter must be called first.
     */
    private var subscriptionList: ArrayList<SubscriptionData>? = null
    /**
     * Two flows share this field. handleCardResponse stores the card's id here, and
     * handleFindSubscriptionCall overwrites it with each subscription's id, leaving the last one.
     * Result models publish it through toString(), which gives the text "null" when the field is
     * unset.
     */
    var subscriptionId: String? = null
    /**
     * Holds the first person card's id, set by handleCardResponse.
     * registerSubscriptionRefusationLog sends it as personCardId.
     */
    var personId: String? = null
    var pictureUrl:String?=null /*to get picturePath*/
    var cardName:String?=null
    /**
     * changeCardType flips this between 0 and 1. Any other value, including null, is left as it
     * is.
     */
    var currentNfcSelection: Int? = null
    var cardSerialNumber: String? = null

    /**
     * The invalidity reason ids of the last subscription handled by handleFindSubscriptionCall.
     * Every result model built afterwards copies this list.
     */
    var invalidReasonListFromResponse: List<Int>? = null
    /**
     * Copied from the last subscription processed. It stays null until a subscription result
     * arrives.
     */
    var admissionManualValidation:Boolean?=null

    /**
     * Decoded from the last subscription's admission image bytes, or null when that subscription
     * has no image.
     */
    var admissionIamge: Bitmap?= null

    var _alphaNumericKeyboard = MutableLiveData<Boolean>()
    val alphaNumericKeyboard: LiveData<Boolean> = _alphaNumericKeyboard

    // region [ Scan Mode ]
    private fun setSupportedScanModes() {
        // An empty mode list shows a toast and returns early, leaving scanMode, supportedModes and
        // isOnlyCamera unset.
        val supportedModes = scanModeManager.supportedModes.takeIf { it.isNotEmpty() }
            ?: run {
                _toastErrorMessage.value = com.renvanor.smd.R.string.no_scan_mode_available
                return
            }

        // For example, supported modes [CAMERA] give true, while any two modes give false even
        // when CAMERA comes first.
        _isOnlyCamera.value =
            scanModeManager.supportedModes.size == 1 && supportedModes.first() == ScanMode.CAMERA

        if (_isOnlyCamera.value == false) {
            _supportedModes.value = scanModeManager.supportedModes
        }

        // The first supported mode's name is passed as the default for this read.
        val defaultScannerName =
            encryptedSharedPreferencesManager.readStringValue(
                "setting_default_scanner",
                supportedModes.first().name
            )

        // Each supported mode name is traced with log code 17 before a mode is chosen.
        supportedModes.forEach { scanMode ->
            appTracingManager.addLog(
                17,
                scanMode.name
            )
        }

        // If the stored scanner name is no longer among the supported modes, the first supported
        // mode is used.
        val scanMode = supportedModes.firstOrNull {
            it.name == defaultScannerName
        } ?: supportedModes.first()
        // The second element is null because no earlier mode is being replaced at this point.
        _scanMode.value = Pair(scanMode, null)
    }

    /**
     * The elvis operator turns a null read into an empty string, so callers always get a String.
     */
    fun getCurrentPin(): String {
        return encryptedSharedPreferencesManager.readStringValue("settings_pin", "1234")
            ?: ""

    }

    /**
     * This method checks whether the configurations are valid for RecreateX or Enviso and sets in [_configurations]
     */
    fun getConfigurations_2() {
        // The launch runs on viewModelScope, so the pair is published on the main dispatcher
        // whichever thread calls this.
        viewModelScope.launch {

            // [1] Retrieve Profile Configurations
            val isRecreateXConfigured = profileManager.profileEntity.isRcxConfigured
            val isEnvisoConfigured = profileManager.profileEntity.isEnvisoConfigured

            // [2] Publish both configuration flags
            _configurations.value = Pair(isRecreateXConfigured,isEnvisoConfigured)

        }
    }

    /**
     * This method checks whether the Reader has been selected
     * @return Boolean (true: Reader Selected, false: Reader Not Selected)
     */
    fun isReaderSelected(): Boolean {
        // An empty rcxReaderId counts as no reader selected.
        return profileManager.profileEntity.rcxReaderId.isNotEmpty()
    }

    /**
     * Below method is used to set new scan mode
     * @param scanMode New Scan Mode
     */
    fun setScanMode(scanMode: ScanMode) {
        // Choosing the current mode again is ignored, so observers see no repeat and the pair
        // keeps its previous mode.
        if (_scanMode.value?.first == scanMode) return
        // For example, from (CAMERA, null), choosing mode X publishes (X, CAMERA).
        _scanMode.value = Pair(scanMode, _scanMode.value?.first)
    }


    /*Get Load App Configuartion - General*/
    fun callLoadAppConfig(appName: String) = viewModelScope.launch {

        // The language falls back to Language.getDefaultLanguage() when no setting is stored. The
        // shop id and password come from the profile, not from serviceContextRequest.
        val languageCode=encryptedSharedPreferencesManager.readStringValue("setting_language_code", Language.getDefaultLanguage())
        val appConfigSearchCriteriaNew = AppConfigSearchCriteriaNew()
        // The search criteria include only the requested app name.
        appConfigSearchCriteriaNew.setIncludes(mutableListOf(appName))
        val loadAppConfigRequestNew = LoadAppConfigRequestNew(
            ServiceContextRequest(
                profileManager.profileEntity.rcxWebShopId,
                languageCode,
                profileManager.profileEntity.rcxWebServicePassword
            ), appConfigSearchCriteriaNew
        )
        appTracingManager.addLog(0, RequestType.LOAD_APP_CONFIG.stringValue)
        // collectLatest cancels the handling of an earlier state when a newer one arrives, so
        // handleAppConfigState may not finish for intermediate states.
        scanRepository.getLoadAppConfiguration(loadAppConfigRequestNew).collectLatest { handleAppConfigState(it) }
    }

    fun callGetCard(cardNumber: String,serialNumber:String, traceName: TraceName? = null) {
        viewModelScope.launch {
            // fetchCard runs inside the launched coroutine, and traceName is null unless the
            // caller passes one.
            fetchCard(traceName, cardNumber, serialNumber)
        }
    }

    /**
     *
     * @param personId This is used in request data
     * @param startPageIndex This is used in request data
     * @param pageSize This is used in request data
     * @param includeInValid This is used in request data
     * @param cardNumber Passed on to the result handling
     */
    fun callFindSubscription(
        personId: String,
        startPageIndex: Int,
        pageSize: Int,
        includeInValid: Boolean,
        cardNumber: String
    ) {
        //to setPerson_Id in shared pref
        encryptedSharedPreferencesManager.writeStringValue("Person_Id", personId)
        // Person_Id has already been written to preferences before this launch, so it stays stored
        // even if the load later fails or is cancelled.
        viewModelScope.launch {
            FindSubscriptionLoader(
                includeInValid,
                this@ScanFragmentViewModel,
                personId,
                startPageIndex,
                pageSize,
                cardNumber
            ).load()
        }
    }

    /**
     * Work of devaluteSubscription
     * @param cardNumber This is used in request data
     * @param subId This is used in request data
     * @param markdowns This is used in request data
     * @param includeInValid Not used
     * @param bundle Not used
     * @param subscriptionDataList Passed on to the devaluation work
     */
    fun callDevaluateSubscription(
        cardNumber: String,
        subId: String,
        markdowns: Int,
        includeInValid: Boolean,
        bundle: MutableLiveData<ScanResultDataModel>,
        subscriptionDataList: ArrayList<SubscriptionData>?,
        isActivityResult: Boolean,
        isAdditioalCase: Boolean
    ) {
        // Only subscriptionDataList, subId, cardNumber, markdowns, isAdditioalCase and
        // isActivityResult are forwarded, in a different order. includeInValid and bundle are
        // dropped.
        viewModelScope.launch {
            callDevaluateSubscription(
                subscriptionDataList,
                subId,
                cardNumber,
                markdowns,
                isAdditioalCase,
                isActivityResult
            )
        }
    }

    /*Get find person card*/
    fun getFindPersonCards(cardNumber: String) {
        viewModelScope.launch {
           // The import alias findPersonCardsWork names the top-level getFindPersonCards. This
           // call therefore reaches that function and does not recurse into this member of the
           // same name.
           findPersonCardsWork(cardNumber)
        }
    }

    /*Verify code*/
 fun callVerifyCode(cardNumber: String, code: String) {
        viewModelScope.launch {
            verifyCode(cardNumber, code)
        }
    }

    /* Change Subscription Active State - General*/
    fun callChangeSubscriptionActiveState(subscriptionId: String, isValid: Boolean) {
        viewModelScope.launch {
            changeSubscriptionActiveState(subscriptionId, isValid)
        }
    }

    /*Register Subscription Refusation Log*/
     fun registerSubscriptionRefusationLog(subscriptionId: String) {
        // personCardId comes from the personId field that handleCardResponse sets. If this runs
        // before any card lookup, personCardId is null.
        val srlcr = SubscriptionRefusationLogCriteriaNew()
        srlcr.personCardId=personId
        srlcr.readerId=profileManager.profileEntity.rcxReaderId
        srlcr.SubscriptionId=subscriptionId
        srlcr.EmployeeId=profileManager.profileEntity.rcxUserId

        val rsrl = RegisterSubscriptionRefusationLogRequestNew()
         rsrl.subscriptionRefusationLogCriteria=srlcr
         // Uses the lazily built context, so its values are the preference values as they were
         // first read.
         rsrl.context=serviceContextRequest

        viewModelScope.launch {
            appTracingManager.addLog(0, "RegisterSubscriptionRefusionLog")
            scanRepository.registerSubscriptionRefusationLog(rsrl)
                .collectLatest { handleRegisterSubscriptionRefusationLogState(it, rsrl) }
        }
    }

    /**
     * Call when calling for enviso scan api
     * @param cardToScan This is used to make request data
     */
    fun callEnvisoScan(cardToScan: String,traceName: TraceName) {
        viewModelScope.launch {
            // The trace starts before the log and the request, then goes to EnvisoScanStateHandler
            // together with this view model.
            val trace = performanceManager.startTrace(traceName)

            appTracingManager.addLog(
                0,
                RequestType.ENVISO_SCAN.stringValue
            )
            // The reader id comes from the profile's envisoReaderId.
            envisoLoginRepository.envisoScan(
                cardToScan,
                profileManager.profileEntity.envisoReaderId
            ).collectLatest(EnvisoScanStateHandler(this@ScanFragmentViewModel, trace))
        }
    }

    /**
     * handled while observering RC API getCard
     * @param it GetCardResultNew,cardNumber to pass further
     */
    fun handleCardResponse(it:GetCardResultNew?,cardNumber:String,isNFCScanning:Boolean?,
                           alternateCardDetail:String?,cardSerialNumber: String?) {
        // A null result and a result without a card both fall through to the no-card branches at
        // the end.
        val card = it?.card
        if (card != null) {
            val personCard = card.personCard
            if (personCard.isNotEmpty()) {

                // The picture URL is built from the first person card's personId, and only when
                // that card has a person. getNameFromCard below resets it to null when the card
                // has guests, so these two steps must stay in this order.
                pictureUrl =
                    if (personCard[0].person!=null) {
                        personCard[0].personId?.let { getPictureUrl(it) }
                    } else {
                        null
                    }

                // The card's id is stored in subscriptionId here. handleFindSubscriptionCall later
                // replaces it with subscription ids.
                this.subscriptionId = card.id
                // the person card's id, which the refusal log sends as its personCardId
                this.personId = card.personCard[0].id
                this.cardName = getNameFromCard(card)

                // Published at once with validity false, so observers get the card number, name
                // and picture before the subscription lookup answers.
                scanResultDataModel.value = ScanResultDataModel(
                    isValidCard = false,
                    isActivityResult = false,
                    validity = false,
                    isNoSubscription = false,
                    isVerificationFailed = false,
                    isNoSubscriptionForReader = false,
                    isValidMusiumCard = false,
                    admissionManualValidation = admissionManualValidation,
                    cardNumber = cardNumber,
                    cardMessage = "",
                    cardName=cardName,
                    subscriptionId = subscriptionId.toString(),
                    pictureUrl = pictureUrl,
                    admissionImage = admissionIamge,
                    pictureBytes = null,
                    invalidMessage = "",
                    invalidReason = "",
                    subscriptionDataList = null,
                    invalidReasonList = invalidReasonListFromResponse
                )

                if(isAfterRCXVersion7510()) {
                    if (card.isBlocked) {
                        // Replaces the model published just above. Name and picture are cleared,
                        // and the blocked text fills both invalidMessage and invalidReason.
                        scanResultDataModel.value = ScanResultDataModel(
                            isValidCard = false,
                            isActivityResult = false,
                            validity = false,
                            isNoSubscription = false,
                            isVerificationFailed = false,
                            isNoSubscriptionForReader = false,
                            isValidMusiumCard = false,
                            admissionManualValidation = admissionManualValidation,
                            cardNumber = cardNumber,
                            cardMessage = "",
                            cardName=null,
                            subscriptionId = subscriptionId.toString(),
                            pictureUrl = null,
                            admissionImage = admissionIamge,
                            pictureBytes = null,
                            invalidMessage = "This card is blocked.",
                            invalidReason = "This card is blocked.",
                            subscriptionDataList = null,
                            invalidReasonList = invalidReasonListFromResponse

                        )
                        _showResultDialog.value=null
                    } else{
                        // The lookup starts at page 0 with invalid subscriptions included. A null
                        // person card id skips the lookup without any message.
                        personCard[0].id?.let {
                            callFindSubscription(
                                it,
                                0,
                                99999,
                                true,
                                cardNumber
                            )
                        }
                    }
                }else {
                    personCard[0].id?.let {
                        callFindSubscription(
                            it,
                            0,
                            9999,
                            true,
                            cardNumber
                        )
                    }
                }
            } else {
                // With no person card, an NFC scan retries with the other card type instead of
                // showing a result.
                if(isNFCScanning==true){
                    changeCardType(cardNumber,cardSerialNumber)
                } else {
                    ScanResultDataModel(
                        isValidCard = false,
                        isActivityResult = false,
                        validity = false,
                        isNoSubscription = false,
                        isVerificationFailed = false,
                        isNoSubscriptionForReader = false,
                        isValidMusiumCard = false,
                        admissionManualValidation = admissionManualValidation,
                        cardNumber = cardNumber,
                        cardMessage = "",
                        cardName=cardName,
                        subscriptionId = subscriptionId.toString(),
                        pictureUrl = pictureUrl,
                        admissionImage = admissionIamge,
                        pictureBytes = null,
                        invalidMessage = "",
                        invalidReason = "",
                        subscriptionDataList = null,
                        invalidReasonList = invalidReasonListFromResponse
                    )
                }
                // Both the NFC retry and the other case set showResultDialog to null here.
                _showResultDialog.value=null
            }
        } else if (isNFCScanning == true) {
            // With no card at all, an NFC scan also retries with the other card type.
            changeCardType(cardNumber, cardSerialNumber)
        } else {
            // Otherwise the number is devalued as a museum card, with an empty subscription id and
            // one markdown.
            callDevaluteSubscriptionForMuseumCard(
                cardNumber, "", 1, false, scanResultDataModel, null,
                false, false
            )
        }
    }

    /**
     *
     * Called to make API called on failure of getCard
     */
    fun callDevaluteSubscriptionForMuseumCard(
        cardNumber: String,
        subId: String,
        markdowns: Int,
        includeInValid: Boolean,
        bundle: MutableLiveData<ScanResultDataModel>,
        subscriptionDataList: ArrayList<SubscriptionData>?,
        isActivityResult: Boolean,
        isAdditioalCase: Boolean
    ) {
        viewModelScope.launch {
            // Forwards only subscriptionDataList, subId, cardNumber and markdowns to the overload
            // that takes the list first. includeInValid, bundle and both flags are accepted but
            // not passed on.
            callDevaluteSubscriptionForMuseumCard(
                subscriptionDataList,
                subId, cardNumber, markdowns
            )
        }
    }

    /**
     * Turns a devaluation result into either a subscription display or a failure model. Nothing
     * happens when devaluateSubResultData or its state is null. State 0 counts as success, and any
     * other value publishes the service message as a failure. Exceptions inside, including failed
     * !! checks and short date strings, are only logged, so fields written before the throw keep
     * their new values.
     */
    fun handleDevaluateResponse(
        getDeval: DevaluateSubResultNew,
        subscriptionData: SubscriptionData?,
        cardNumber: String
    ) {
        try {
            val subNewList = ArrayList<SubscriptionNew>()
            if (getDeval.devaluateSubResultData != null && getDeval.devaluateSubResultData!!.getdevalSubState() != null) {
                val devalState: Int? = getDeval.devaluateSubResultData!!.getdevalSubState()
                if (devalState != null && devalState == 0) {
                    val subscriptionsList: List<SubscriptionNew?> = getDeval.devaluateSubResultData!!.subscriptions
                    var subNew: SubscriptionNew? = null
                    //getSelected found or the only one inValid

                    if (subscriptionsList.size == 1) {
                        // With exactly one subscription, that one is used whatever its id.
                        // Otherwise the subscription whose id matches subscriptionData.subId,
                        // ignoring case, is chosen, and the last match wins. A null
                        // subscriptionData or no match leaves subNew null, and the method then
                        // publishes nothing.
                        subNew = subscriptionsList[0]
                    } else {
                        for (sub in subscriptionsList) {
                            if (subscriptionData != null && sub!!.id.equals(subscriptionData.subId, ignoreCase = true)) {
                                subNew = sub
                            }
                        }
                    }

                    if (subNew != null) {

                        var strEndDate = subNew.endDate
                        // The stopwatch start is taken from the raw end date, before the date is
                        // reformatted.
                        val stopWatchStartTime = DateUtils.getDate(strEndDate)

                        if (strEndDate != null) {
                            val inSDF: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                            val fullDateFormat: DateFormat =
                                    SimpleDateFormat("yyyy-MM-dd")
                            // The end date needs at least ten characters or substring throws. The
                            // first ten are parsed as yyyy-MM-dd and rewritten as dd/MM/yyyy. On a
                            // ParseException the ten-character text is kept.
                            strEndDate = strEndDate.substring(0, 10)

                            try {
                                val inDate = fullDateFormat.parse(strEndDate)
                                val output: DateFormat =
                                    SimpleDateFormat("dd/MM/yyyy")
                                strEndDate = output.format(inDate)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }

                        /**
                         * 1.) Turn Based Without Period Based (Only turn based)
                         * 2.) Period Based Without Turn Based (Only Period based)
                         * 3.) Turn Based And Period Based (Both Turn based and period based)
                         * 4.) Without Turn Based And Period Based (i.e. Without both turn based and turn based, may be key turn)
                         */

                        val id: String? = subNew.id
                        val articleName: String? = subNew.article?.name
                        // These two values are read from the subscriptionData parameter here,
                        // before the val below shadows that name with the newly built row.
                        val subPriceGroupName: String? = subscriptionData?.subPriceGroup
                        val lastEntryDate: String? = subscriptionData?.lastEntryDate

                        // The branch depends only on checkTurns and checkPeriod, because each
                        // branch accepts both values of checkTurnsPerPeriod. Turns only: remaining
                        // turns, flags true,false. Period only: flags false,true, with "Not yet
                        // activated" when there is no end date. Both: turns, flags true,true.
                        // Neither: "No additional information". Example: turns true, period true,
                        // per-period false fails the first two tests and matches the third.
                        // article is dereferenced with !! in every case except neither.
                        val subscriptionData = if (subNew.checkTurns && !subNew.checkPeriod && !subNew.article!!.checkTurnsPerPeriod
                            || subNew.checkTurns && !subNew.checkPeriod && subNew.article!!.checkTurnsPerPeriod)  {
                            //turn based

                            SubscriptionData(
                                id,
                                articleName,
                                subNew.remainTurns.toString(),
                                strEndDate,
                                subPriceGroupName,
                                true,
                                false,
                                stopWatchStartTime, lastEntryDate,
                                subNew.extraInfo1,subNew.extraInfo2,
                                subNew.extraInfo3
                            )
                        } else if (!subNew.checkTurns && subNew.checkPeriod && !subNew.article!!.checkTurnsPerPeriod
                            || !subNew.checkTurns && subNew.checkPeriod && subNew.article!!.checkTurnsPerPeriod){

                            //period based

                            if (strEndDate != null) {
                                SubscriptionData(
                                    id,
                                    articleName,
                                    null,
                                    strEndDate,
                                    subPriceGroupName,
                                    false,
                                    true,
                                    stopWatchStartTime, lastEntryDate,
                                    subNew.extraInfo1,subNew.extraInfo2,
                                    subNew.extraInfo3
                                )
                            } else {
                                SubscriptionData(
                                    id,
                                    articleName,
                                    null,
                                    "Not yet activated",
                                    subPriceGroupName,
                                    false,
                                    true,
                                    stopWatchStartTime, lastEntryDate,
                                    subNew.extraInfo1,subNew.extraInfo2,
                                    subNew.extraInfo3
                                )
                            }
                        } else if (subNew.checkTurns && !subNew.article!!.checkTurnsPerPeriod
                            || subNew.checkTurns && subNew.checkPeriod && subNew.article!!.checkTurnsPerPeriod
                        ) {
                            //period based + turn based OR period based based using Turn per Period approach only

                            SubscriptionData(
                                id,
                                articleName,
                                subNew.remainTurns.toString(),
                                strEndDate,
                                subPriceGroupName,
                                true,
                                true,
                                stopWatchStartTime, lastEntryDate,
                                subNew.extraInfo1,subNew.extraInfo2,
                                subNew.extraInfo3
                            )
                        } else {
                            //both period based and turn based are not supported in subscription

                            SubscriptionData(
                                id,
                                articleName,
                                null,
                                "No additional information",
                                subPriceGroupName, false, false,
                                stopWatchStartTime, lastEntryDate,
                                subNew.extraInfo1,subNew.extraInfo2,
                                subNew.extraInfo3
                            )
                        }

                        subscriptionData.extraInfo1=subNew.extraInfo1
                        subscriptionData.extraInfo2=subNew.extraInfo2
                        subscriptionData.extraInfo3 = subNew.extraInfo3

                        val subscriptionParentData = ArrayList<SubscriptionData>()

                        subscriptionParentData.add(subscriptionData)

                        // Only the first card of the chosen subscription is used, and it matters
                        // only in the branch for several subscriptions.
                        val personCard: PersonCardNew? =
                        if (subNew.card?.isNotEmpty() == true) subNew.card[0] else null

                        // A single subscription is shown directly. Its person supplies the name
                        // and picture, it is wrapped in a new FindSubscriptionResultNew, and it
                        // goes to handleFindSubscriptionCall as a valid museum card.
                        // getNameFromFindPerson throws when the person or the name is null, and
                        // the catch below absorbs that.
                        if (subscriptionsList.size == 1) {
                            this.cardName=getNameFromFindPerson(subNew.person)
                            pictureUrl=if (subNew.person!=null) {
                                subNew.person?.id?.let { getPictureUrl(it) }
                            } else {
                                null
                            }
                            // The cast requires the new result's subscriptions list to be an
                            // ArrayList. Otherwise the ClassCastException lands in the catch.
                            val model = FindSubscriptionResultNew()
                            (model.subscriptions as ArrayList<SubscriptionNew>).add(subNew)

                            handleFindSubscriptionCall(model, true, cardNumber)
                        } else {
                            //api related to person card is being called only when there are more than 1 subscription on API DevaluateSubscription
                            if (personCard != null) {
                                // With several subscriptions, the full list is fetched again by
                                // the person card's personId, with invalid subscriptions included.
                                // No model is published here.
                                personCard.personId?.let {
                                    callFindSubscription(
                                        it,
                                        0,
                                        99999,
                                        true,
                                        cardNumber
                                    )
                                }
                            }
                        }
                    }

                } else {
                   // On failure, the model keeps the earlier card name, picture and image but
                   // carries the service message. The same message is sent to
                   // devaluateFailureDialog.
                   scanResultDataModel.value =   ScanResultDataModel(
                        isValidCard = false,
                        isActivityResult = false,
                        validity = true,
                       isNoSubscription = false,
                       isVerificationFailed = false,
                       isNoSubscriptionForReader = false,
                       isValidMusiumCard = false,
                       admissionManualValidation = admissionManualValidation,
                       cardNumber = cardNumber,
                       cardMessage = "",
                        cardName=cardName,
                       subscriptionId = subscriptionId.toString(),
                       pictureUrl = pictureUrl,
                       admissionImage = admissionIamge,
                        pictureBytes = null,
                        invalidMessage = getDeval.devaluateSubResultData!!.message,
                        invalidReason = "",
                        subscriptionDataList = null,
                       invalidReasonList = invalidReasonListFromResponse
                    )
                    _devaluateFailureDialog.value = getDeval.devaluateSubResultData!!.message
                }
            }
        }catch (e: Exception) {
                Log.e( "SMD", "handleDevaluateResponse: " + e.message)
            }
    }

    /**
     * Converts a subscription search result into SubscriptionData rows, decides each row's
     * validity and publishes the outcome. An empty result publishes a no-subscription model. If
     * every row is invalid, the card is devalued with the rows attached; otherwise the model lists
     * all rows. subscriptionId, admissionManualValidation, admissionIamge and
     * invalidReasonListFromResponse end up holding the last subscription's values.
     */
    fun handleFindSubscriptionCall(
        findSubscriptionResult: FindSubscriptionResultNew,
        isValidMuseumCard: Boolean,
        cardNumber: String
    ) {
        val subParentData = ArrayList<SubscriptionData>()

        val subList = findSubscriptionResult.subscriptions
        if (subList.size > 0) {
            // validity of the last processed subscription, also used after the loop
            var isMembershipValid = true
            for (i in subList.indices) {
                subscriptionId = subList[i].id
                // resetEnum runs first for each subscription because the isReasonValid flags on
                // these shared enum singletons are written below and then read to decide validity.
                InvalidReasons.resetEnum()
                admissionManualValidation = subList[i].admissionManualValidation
                val loggedImageBytes = subList[i].admissionImage?.bytes
                // Decodes the image only for this log line; the field below decodes the same bytes
                // again.
                Log.e("TAG", "handleFindSubscriptionCall: Bitmap" + loggedImageBytes?.let {
                    BitmapFactory.decodeByteArray(it, 0, it.size)
                })

                // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, so
                // admissionIamge can be null even when bytes are present.
                admissionIamge=if(subList[i].admissionImage!=null && subList[i].admissionImage?.bytes!=null) {
                    BitmapFactory.decodeByteArray(
                        subList[i].admissionImage?.bytes!!,0,
                        subList[i].admissionImage?.bytes!!.size
                    )
                }else{
                    null
                }

                val invalidSubscriptionReasonsDataList = ArrayList<InvalidSubscriptionReasonsData>()
                // article, extraInfo1, extraInfo2 and extraInfo3 are required. A null in any of
                // them throws here, and this method has no catch for it.
                val subArticleName = subList[i].article!!.name
                val subId = subList[i].id
                val extraInfo1 = subList[i].extraInfo1!!
                val extraInfo2=subList[i].extraInfo2!!
                val extraInfo3 = subList[i].extraInfo3!!
                val lastEntryDate = subList[i].lastEntryDate

                var strEndDate: String? = subList[i].endDate
                val stopWatchStartTime = DateUtils.getDate(strEndDate)

                var subPriceGroupName: String? = ""
                // Shown as code and name joined by " - ", for example code "A" and name "Adult"
                // give "A - Adult". The value is an empty string when there is no price group.
                if (subList[i].priceGroup != null) {
                    subPriceGroupName =
                        subList[i].priceGroup!!.code + " - " + subList[i].priceGroup!!.name
                }

                if (strEndDate != null) {
                    val fullDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                    // The end date needs at least ten characters or substring throws. The date
                    // part is reformatted from yyyy-MM-dd to dd/MM/yyyy, and a parse failure keeps
                    // the ten-character text.
                    strEndDate = strEndDate.substring(0, 10)
                    try {
                        val inDate = fullDateFormat.parse(strEndDate)
                        val output: DateFormat =
                            SimpleDateFormat("dd/MM/yyyy")
                        strEndDate = output.format(inDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                /**
                 * 1.) Turn Based Without Period Based (Only turn based)
                 * 2.) Period Based Without Turn Based (Only Period based)
                 * 3.) Turn Based And Period Based (Both Turn based and period based)
                 * 4.) Without Turn Based And Period Based (i.e. Without both turn based and turn based, may be key turn)
                 */
                var subscriptionData: SubscriptionData? = null //local parent data model

                // The same four-way split as in handleDevaluateResponse, keyed on checkTurns and
                // checkPeriod. Here the last case is written out, so every flag combination builds
                // a row and the !! on subscriptionData further down never meets a null left by an
                // unmatched case.
                if (subList[i].checkTurns && !subList[i].checkPeriod && !subList[i].article!!.checkTurnsPerPeriod
                    || subList[i].checkTurns && !subList[i].checkPeriod && subList[i].article!!.checkTurnsPerPeriod
                ) {

                    //turn based

                    subscriptionData = SubscriptionData(
                        subId, subArticleName,
                        subList[i].remainTurns.toString(), strEndDate,
                        subPriceGroupName, true, false, stopWatchStartTime,
                        lastEntryDate,
                        extraInfo1,extraInfo2,extraInfo3
                    )

                } else if (!subList[i].checkTurns && subList[i].checkPeriod && !subList[i].article!!.checkTurnsPerPeriod
                    || !subList[i].checkTurns && subList[i].checkPeriod && subList[i].article!!.checkTurnsPerPeriod
                ) {

                    //period based

                    subscriptionData = if (strEndDate != null) {
                        SubscriptionData(
                            subId, subArticleName,
                            null, strEndDate,
                            subPriceGroupName, false, true,
                            stopWatchStartTime,
                            lastEntryDate,
                            extraInfo1,extraInfo2,extraInfo3
                        )
                    } else {
                        SubscriptionData(
                            subId, subArticleName,
                            null, "Not yet activated",
                            subPriceGroupName, false, true,
                            stopWatchStartTime,
                            lastEntryDate,
                            extraInfo1,extraInfo2,extraInfo3
                        )
                    }
                } else if (subList[i].checkTurns && !subList[i].article!!.checkTurnsPerPeriod
                    || subList[i].checkTurns && subList[i].checkPeriod && subList[i].article!!.checkTurnsPerPeriod
                ) {

                    //period based + turn based OR period based based using Turn per Period approach only

                    subscriptionData =
                        SubscriptionData(
                            subId, subArticleName,
                            subList[i].remainTurns.toString(), strEndDate,
                            subPriceGroupName, true, true,
                            stopWatchStartTime,
                            lastEntryDate,
                            extraInfo1,extraInfo2,extraInfo3
                        )
                } else if (!subList[i].checkTurns && !subList[i].checkPeriod && subList[i].article!!.checkTurnsPerPeriod
                    || !subList[i].checkTurns && !subList[i].checkPeriod && !subList[i].article!!.checkTurnsPerPeriod
                ) {

                    //both period based and turn based are not supported in subscription

                    subscriptionData = SubscriptionData(
                        subId, subArticleName,
                        null, "No additional information",
                        subPriceGroupName, false, false,
                        stopWatchStartTime,
                        lastEntryDate,
                        extraInfo1,extraInfo2,extraInfo3
                    )
                }

                subscriptionData?.creationDate=subList[i].creationDate
                subscriptionData?.remainingDays=subList[i].remainingDays
                subscriptionData?.remainingTurns = subList[i].remainTurns
                subscriptionData?.expositionDetails = subList[i].expositionDetails
                subscriptionData?.extraInfo1 = subList[i].extraInfo1
                subscriptionData?.extraInfo2 = subList[i].extraInfo2
                subscriptionData?.extraInfo3 = subList[i].extraInfo3

                // Each reported reason id marks its InvalidReasons entry invalid. Ids 5 and 6
                // instead take their flag from the prefHoliday and prefAccGroup preferences, so a
                // true preference leaves that reason valid. An id with no matching entry is
                // skipped by the safe call.
                if (subList[i].invalidityReasons.isNotEmpty()) {
                    for (j in 0 until  subList[i].invalidityReasons.size) {
                        val invalidReasons: InvalidReasons? =  subList[i].invalidityReasons[j].let { InvalidReasons.getInvalidReasonForId(it) }
                        invalidReasons?.isReasonValid = false
                        if ( subList[i].invalidityReasons[j] == 5) {
                            invalidReasons?.isReasonValid =
                                encryptedSharedPreferencesManager.readBooleanValue("prefHoliday")
                        } else if ( subList[i].invalidityReasons[j] == 6) {
                            invalidReasons?.isReasonValid =
                                encryptedSharedPreferencesManager.readBooleanValue("prefAccGroup")
                        }
                    }
                }

                InvalidReasons.values().sortWith { o1: InvalidReasons, o2: InvalidReasons ->
                    if (o1.isReasonValid && !o2.isReasonValid) return@sortWith 1
                    if (!o1.isReasonValid && o2.isReasonValid) return@sortWith -1
                    0
                }


                // Validity starts as true for each subscription and turns false if any
                // InvalidReasons entry is not valid after the marks above. Example:
                // invalidityReasons [6] with prefAccGroup false makes the row invalid. With
                // prefAccGroup true the row is valid, provided every other entry reads valid.
                isMembershipValid = true


                for (invalidReasons in InvalidReasons.values()) {

                    // Every enum entry, not only the reported ids, becomes a row in the reason
                    // list, carrying its reasonId, reasonNameId and flag.
                    invalidSubscriptionReasonsDataList.add(
                        InvalidSubscriptionReasonsData(
                            invalidReasons.reasonId,
                            invalidReasons.reasonNameId,
                            invalidReasons.isReasonValid
                        )
                    )

                    if (!invalidReasons.isReasonValid) {
                        isMembershipValid = false
                    }

                }
                subscriptionData?.invalidSubReasonData = invalidSubscriptionReasonsDataList
                subscriptionData?.isValid = isMembershipValid

                // Overwritten on every pass, so the published models carry the last subscription's
                // reason ids.
                invalidReasonListFromResponse=subList[i].invalidityReasons

                // One row is added per subscription, in result order.
                subParentData.add(subscriptionData!!)
            }

            if (subParentData.size > 0) {

                ScanResultDataModel(
                    isValidCard = true,
                    isActivityResult = false,
                    validity = isMembershipValid,
                    isNoSubscription = false,
                    isVerificationFailed = false,
                    isNoSubscriptionForReader = false,
                    isValidMusiumCard = isValidMuseumCard,
                    admissionManualValidation = admissionManualValidation,
                    cardNumber = cardNumber,
                    cardMessage = "",
                    cardName=cardName,
                    subscriptionId = subscriptionId.toString(),
                    pictureUrl = pictureUrl,
                    admissionImage = admissionIamge,
                    pictureBytes = null,
                    invalidMessage = "",
                    invalidReason = "",
                    subscriptionDataList = subParentData,
                    invalidReasonList = invalidReasonListFromResponse
                )

                //to find out is at least single valid subscription
                val validSubscriptionList: ArrayList<SubscriptionData> = ArrayList()
                // Collects the rows flagged valid; only whether this list is empty is used
                // afterwards.
                for (j in subParentData.indices) {
                    if (subParentData[j].isValid) {
                        validSubscriptionList.add(subParentData[j])
                    }
                }

                // When every row is invalid, the card is devalued with an empty subscription id
                // and one markdown, passing the rows and isActivityResult true. The result shown
                // then comes from that devaluation flow.
                if (validSubscriptionList.isEmpty()) {
                    //when all subscription in API GetFindSubscription are invalid
                    callDevaluateSubscription(
                        cardNumber, "", 1, false, scanResultDataModel, subParentData,
                        true, false
                    )
                } else {
                    // at least one of the subscriptions in API GetFindSubscription are valid
                    scanResultDataModel.value=ScanResultDataModel(
                        isValidCard = true,
                        isActivityResult = false,
                        validity = isMembershipValid,
                        isNoSubscription = false,
                        isVerificationFailed = false,
                        isNoSubscriptionForReader = false,
                        isValidMusiumCard = isValidMuseumCard,
                        admissionManualValidation = admissionManualValidation,
                        cardNumber = cardNumber,
                        cardMessage = "",
                        cardName=cardName,
                        subscriptionId = subscriptionId.toString(),
                        pictureUrl = pictureUrl,
                        admissionImage = admissionIamge,
                        pictureBytes = null,
                        invalidMessage = "",
                        invalidReason = "",
                        subscriptionDataList = subParentData,
                        invalidReasonList = invalidReasonListFromResponse
                    )

                    _showResultDialog.value=null
                }
            } else {
                scanResultDataModel.value=ScanResultDataModel(
                    isValidCard = false,
                    isActivityResult = false,
                    validity = isMembershipValid,
                    isNoSubscription = true,
                    isVerificationFailed = false,
                    isNoSubscriptionForReader = false,
                    isValidMusiumCard = isValidMuseumCard,
                    admissionManualValidation = admissionManualValidation,
                    cardNumber = cardNumber,
                    cardMessage = "",
                    cardName=cardName,
                    subscriptionId = subscriptionId.toString(),
                    pictureUrl = pictureUrl,
                    admissionImage = admissionIamge,
                    pictureBytes = null,
                    invalidMessage = "",
                    invalidReason = "",
                    subscriptionDataList = subParentData,
                    invalidReasonList = invalidReasonListFromResponse
                )

                _showResultDialog.value=null
            }
        } else {
            // With no subscriptions at all, isNoSubscription is set and no row list is attached.
            scanResultDataModel.value=ScanResultDataModel(
                isValidCard = false,
                isActivityResult = false,
                validity = false,
                isNoSubscription = true,
                isVerificationFailed = false,
                isNoSubscriptionForReader = false,
                isValidMusiumCard = isValidMuseumCard,
                admissionManualValidation = admissionManualValidation,
                cardNumber = cardNumber,
                cardMessage = "",
                cardName=cardName,
                subscriptionId = subscriptionId.toString(),
                pictureUrl = pictureUrl,
                admissionImage = admissionIamge,
                pictureBytes = null,
                invalidMessage = "",
                invalidReason = "",
                subscriptionDataList = null,
                invalidReasonList = invalidReasonListFromResponse
            )

            _showResultDialog.value=null
        }
    }

    fun getPictureUrl(personId:String):String {
       // Gives a relative picture path; for example, shop id 12 and person 7 give PERSON/12/7.
       return  "PERSON/"+profileManager.profileEntity.rcxWebShopId+"/"+ personId
    }

    /**
     * Builds a display name from the first guest when the card has guests, otherwise from the
     * first person card's person. The guest path also clears pictureUrl, so a caller that sets the
     * picture must do so before calling this.
     */
    fun getNameFromCard(cardData: CardNew): String{
        val stringBuilder = StringBuilder()
        val guests = cardData.guests
        if (!guests.isNullOrEmpty()) {
            pictureUrl=null
            val guestDetail = guests[0]
            // Name parts are joined by one space only when both exist. First name A and name B
            // give "A B", a lone B gives "B", and no parts give an empty string.
            if (!TextUtils.isEmpty(guestDetail?.firstName)) stringBuilder.append(guestDetail?.firstName)
            if (!TextUtils.isEmpty(guestDetail?.name)) {
                if (stringBuilder.isNotEmpty()) stringBuilder.append(" ")
                stringBuilder.append(guestDetail?.name)
            }
        } else {
            // With no guests, the card must have at least one person card, or the index throws; a
            // person card without a person or name gives no name.
            val person = cardData.personCard[0].person
            val nameModel = person?.name
            if (!TextUtils.isEmpty(nameModel?.firstName)) stringBuilder.append(nameModel?.firstName)
            if (!TextUtils.isEmpty(nameModel?.lastName)) {
                if (stringBuilder.isNotEmpty()) stringBuilder.append(" ")
                stringBuilder.append(nameModel?.lastName)
            }
        }

        return stringBuilder.toString()
    }

    /**
     * Requires a non-null person with a non-null name, or the !! throws. First and last names are
     * joined the same way as in getNameFromCard.
     */
    fun getNameFromFindPerson(cardData: PersonNew?): String{
        val stringBuilder = StringBuilder()

            val nameModel = cardData?.name!!
            if (!TextUtils.isEmpty(nameModel.firstName)) stringBuilder.append(nameModel.firstName)
            if (!TextUtils.isEmpty(nameModel.lastName)) {
                if (stringBuilder.isNotEmpty()) stringBuilder.append(" ")
                stringBuilder.append(nameModel.lastName)
            }


        return stringBuilder.toString()
    }

    /*getting and setting parent Subscription list(valid + invalid)*/

    fun getSubscriptionParentList(): ArrayList<SubscriptionData>?{
        return subscriptionList
    }

    fun setSubscriptionParentList(subscriptionParentList:ArrayList<SubscriptionData>){
        // Stores the full list and then rebuilds both partitions from it, so validList and
        // invalidList match the list last set through here.
        this.subscriptionList=subscriptionParentList
        setValidList()
        setInvalidList()
    }

    /*getting and setting parent valid list(valid)*/
    fun setValidList(){
        // Keeps rows whose isValid is true, in list order. subscriptionList must already be set.
        val validList=ArrayList<SubscriptionData>()
        for (i in 0 until subscriptionList!!.size){
            if(subscriptionList!![i].isValid){
                validList.add(subscriptionList!![i])
            }
        }
        this.validList=validList
    }

    /**
     * Finds where the tab's first row sits in the full list. Example: full list [A valid, B
     * invalid, C invalid] with tabType "invalid" returns 1, the index of B. Any tabType other than
     * "valid" uses invalidList. An empty tab or no id match gives 0. Both lists must be set first
     * or the !! throws.
     */
    fun getInitialSelectedPositionForTab(tabType:String):Int {
        val list = if (tabType == "valid") {
            validList!!
        } else {
            invalidList!!
        }
        if (list.isNotEmpty()) {
            for (i in 0 until subscriptionList!!.size) {
                if (subscriptionList!![i].subId.equals(list[0].subId, ignoreCase = true)) {
                    return i
                }
            }
            return 0
        } else {
            return 0
        }
    }

    /*getting and setting parent invalid list(invalid)*/
    fun setInvalidList(){
        // The complement of setValidList: keeps rows whose isValid is false.
        val invalidList=ArrayList<SubscriptionData>()
        for (i in 0 until subscriptionList!!.size){
            if(!subscriptionList!![i].isValid){
                invalidList.add(subscriptionList!![i])
            }
        }
        this.invalidList=invalidList
    }

    fun isAfterRCXVersion7510():Boolean{
        // handleCardResponse uses this check to decide whether blocked-card handling runs.
        return checkCompatibilityVersion("7.5.1.0")
    }

    fun isAfterRCXVersion8110():Boolean{
        return checkCompatibilityVersion("8.1.1.0")
    }

    fun isAfterRCXVersion8220():Boolean{
        return checkCompatibilityVersion("8.2.2.0")
    }

    private fun checkCompatibilityVersion(version:String):Boolean{
        // All three version checks delegate here, passing the profile's rcxWebServiceVersion and a
        // fixed version string to VersionManager.isAtLeast.
        return VersionManager.isAtLeast(profileManager.profileEntity.rcxWebServiceVersion, version)
    }
    /**
     * Flips the NFC card type, clears isNFCScanning and repeats the card lookup under the RCX_NFC
     * trace. A null serial number is sent as the text "null" because of toString().
     */
    fun changeCardType(cardNumber:String,cardSerialNumber: String?){
        // Example: 0 becomes 1 and 1 becomes 0. Null or any other value is left unchanged, but the
        // lookup still repeats.
        if(currentNfcSelection!=null && currentNfcSelection==0){
            currentNfcSelection=1
        } else if(currentNfcSelection!=null && currentNfcSelection==1){
            currentNfcSelection=0
        }
        isNFCScanning.value=false
        callGetCard(
            cardNumber,
            cardSerialNumber.toString(),
            TraceName.RCX_NFC
        )

    }

    // endregion

    // region [ Crashlytics ]
    /**
     * This method prepares custom key values to be set in Firebase Crashlytics
     * Note: All the values must be stored in CustomKey enum with their respective values
     */
    private fun setCrashlyticsKeys() = viewModelScope.launch {
        // [1] Only when a profile is set
        if(profileManager.isProfileSet()) {
            // Everything below runs only when a profile is set; otherwise no keys are written.
            val profile = profileManager.profileEntity

            // [2] Set values belongs to profile (which are common in RecreateX and Enviso)
            crashlyticsManager.setCustomKey(CustomKey.PROFILE_NAME, profile.name)
            // The platforms key holds the configured sides of the profile as built by
            // getPlatforms.
            crashlyticsManager.setCustomKey(CustomKey.PLATFORMS, getPlatforms(profile))
            // [2.1] Check if RecreateX is configured
            if (profile.isRcxConfigured) {
                crashlyticsManager.setCustomKey(CustomKey.RCX_WEB_SHOP_ID, profile.rcxWebShopId)
                crashlyticsManager.setCustomKey(CustomKey.RCX_WEB_SHOP_URL, profile.rcxWebServiceUrl)
                crashlyticsManager.setCustomKey(CustomKey.RCX_USER_NAME, profile.rcxUserName)
                // The reader key uses the short reader name, falling back to the full name when
                // the short one is empty.
                crashlyticsManager.setCustomKey(
                    CustomKey.RCX_READER,
                    profileManager.profileEntity.rcxReaderShortName
                        .ifEmpty { profileManager.profileEntity.rcxReaderName })
            }
            // [2.2] Check if Enviso is configured
            if (profile.isEnvisoConfigured) {
                // The environment name is looked up from the profile's envisoEnvironmentId.
                crashlyticsManager.setCustomKey(
                    CustomKey.ENVISO_ENVIRONMENT,
                    EnvisoEnvironmentValues.getEnvironmentName(profile.envisoEnvironmentId)
                )
                crashlyticsManager.setCustomKey(CustomKey.ENVISO_TENANT_KEY, profile.envisoTenantKey)
                // Tenant id and reader name come from preferences, and each key is set only when
                // its read is non-null.
                encryptedSharedPreferencesManager.readStringValue("enviso_tenant_id")?.let { envisoTenantId ->
                    crashlyticsManager.setCustomKey(CustomKey.ENVISO_TENANT_ID, envisoTenantId)
                }
                encryptedSharedPreferencesManager.readStringValue("enviso_reader_name")?.let {
                    crashlyticsManager.setCustomKey(CustomKey.ENVISO_READER,it)
                }
            }
        }
    }

    /**
     * Returns the ConfigType names joined by " | " when both flags are set, one name when only one
     * is, and an empty string when neither is.
     */
    fun getPlatforms(profile: ProfileEntity): String{
        val stringBuilder = StringBuilder()
        when {
            profile.isRcxConfigured && profile.isEnvisoConfigured -> {
                stringBuilder.append(ConfigType.RECREATEX.name)
                stringBuilder.append(" | ")
                stringBuilder.append(ConfigType.ENVISO.name)
            }
            profile.isRcxConfigured -> {
                stringBuilder.append(ConfigType.RECREATEX.name)
            }
            profile.isEnvisoConfigured -> {
                stringBuilder.append(ConfigType.ENVISO.name)
            }
        }

        return stringBuilder.toString()
    }
    // endregion

    var scanResultDataModel:MutableLiveData<ScanResultDataModel> = MutableLiveData()

    // Runs after all LiveData above have been created
    init {
        // viewModelScope runs on Dispatchers.Main.immediate, so when the view model is created on
        // the main thread this block can start before the constructor returns. setCrashlyticsKeys
        // launches its own coroutine and is not awaited before setSupportedScanModes runs.
        viewModelScope.launch {
            setCrashlyticsKeys()
            setSupportedScanModes()
        }
    }
}
