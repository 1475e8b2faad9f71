/*
 * Backs the visitors screen. getVisitors loads paged visitors from the repository using the dates
 * and access type held by filterManager, caches the pages in viewModelScope and combines them with
 * the search query before posting them to visitorsList. search only changes the query, so the
 * cached pages are filtered again without a new load. getReaderSummary sends a request built from
 * the profile and the filter dates, traces it through appTracingManager and posts the reader name
 * and visitor counts to readersData. Filter values are read when these methods run, so callers
 * must run getVisitors and getReaderSummary again after the filter changes.
 */
package com.app.admission.ui.scan.visitors.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.scan.settings.enums.Language
import com.app.admission.ui.scan.visitors.enums.ConfigType
import com.app.admission.ui.scan.visitors.model.datamodel.VisitorDataModel
import com.app.admission.ui.scan.visitors.model.datamodel.request.Criteria
import com.app.admission.ui.scan.visitors.model.datamodel.request.GetReaderSummaryRequest
import com.app.admission.ui.scan.visitors.model.datamodel.request.ServiceContext
import com.app.admission.ui.scan.visitors.model.repository.VisitorsRepository
import com.app.admission.ui.scan.visitors_filter.VisitorsFilterManager
import com.app.admission.utils.CryptographyUtil
import com.renvanor.smd.webservicecalls.RequestType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class VisitorsViewModel @Inject constructor(
    private val visitorsRepository: VisitorsRepository,
    private val profileManager: ProfileManager,
    private val filterManager: VisitorsFilterManager,
    private val appTracingManager: AppTracingManager,
    encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) : BaseViewModel() {

    /**
     * Read once when the view model is created, with the default language as the fallback. A null
     * result becomes an empty string, and a language changed later is not seen by this instance.
     */
    private val locale = encryptedSharedPreferencesManager.readStringValue(
        "setting_language_code",
        Language.getDefaultLanguage()
    ) ?: ""

    /**
     * Built on first use, so the profile is read and the token is generated only when the first
     * reader summary request is made. The same context and token are then reused for every later
     * request from this view model.
     */
    private val serviceContext by lazy {
        ServiceContext(
            shopId = profileManager.profileEntity.rcxWebShopId,
            language = locale,
            password = profileManager.profileEntity.rcxWebServicePassword,
            accessToken = CryptographyUtil.generateToken(
                profileManager.profileEntity.rcxWebServicePassword,
                profileManager.profileEntity.rcxPublicKey
            ),
        )
    }

    //filter applied or not?
    private val _isFilterApplied = MutableLiveData<Boolean>()
    val isFilterApplied: LiveData<Boolean> get() = _isFilterApplied

    //current tab data
    private val _selectedTab = MutableLiveData(ConfigType.RECREATEX)
    val selectedTab: LiveData<ConfigType> get() = _selectedTab

    //paging visitor list data by search or set of filters
    private val _visitorsList = MutableLiveData<PagingData<VisitorDataModel>>()
    val visitorsList: LiveData<PagingData<VisitorDataModel>> get() = _visitorsList

    //reader summary data
    private val _readersData = MutableLiveData<Triple<String, String, String>>()
    val readersData: LiveData<Triple<String, String, String>> get() = _readersData

    //search input text flow
    private val _queryFlow = MutableStateFlow("")

    //running visitor list collection
    private var visitorsJob: Job? = null

    /**
     * The getter reads the profile again on each access and returns the web service URL paired
     * with the shop id.
     */
    val webServiceUrl: Pair<String, String>
        get() = Pair(
            profileManager.profileEntity.rcxWebServiceUrl,
            profileManager.profileEntity.rcxWebShopId
        )

    //method to get visitor list
    fun getVisitors() {
        // Cancels the previous collection so that only the newest load posts to visitorsList;
        // otherwise results from an older filter could overwrite newer ones.
        visitorsJob?.cancel()
        visitorsJob = viewModelScope.launch {
            visitorsRepository.getVisitors(
                startDate = filterManager.filterData.fromDate,
                endDate = filterManager.filterData.toDate,
                accessType = filterManager.filterData.accessType,
                isFilterApplied = filterManager.isFilterApplied(),
                locale = locale
            )
                .cachedIn(viewModelScope)
                .combine(_queryFlow) { pagingData, filter ->
                    return@combine pagingData.filter { item ->
                        if (item is VisitorDataModel.Visitor) {
                            // A visitor is kept when its whole name contains the query, ignoring
                            // case; for example "ann" matches "Joanna". An empty query matches
                            // every name, but a visitor with no person or name is dropped. Items
                            // that are not visitors are kept only while the query is empty.
                            return@filter item.log.personBase?.wholeName?.contains(filter, true) ?: false
                        } else return@filter _queryFlow.value.isEmpty()
                    }
                }
                .collectLatest {
                    // collectLatest drops the work on a page that has not finished when a newer
                    // filtered page arrives.
                    _visitorsList.value = it
                }
        }
    }

    //method to set query input text/What user searched
    fun search(query: String) = viewModelScope.launch { _queryFlow.emit(query) }

    //method to get reader summary
    fun getReaderSummary() = viewModelScope.launch {
        // The reader id comes from the profile and the date range from the current filter.
        val criteria = Criteria().apply {
            readerId = profileManager.profileEntity.rcxReaderId
            from = filterManager.filterData.fromDate
            until = filterManager.filterData.toDate
        }
        GetReaderSummaryRequest().apply {
            context = serviceContext
            this.criteria = criteria
        }.let { readerSummaryRequest ->
            appTracingManager.addLog(
                logType = 0,
                message = RequestType.GET_READER_SUMMARY.stringValue
            )
            // Loading states are ignored, so readersData keeps its previous value until a success
            // arrives.
            visitorsRepository.getReaderSummary(readerSummaryRequest).collectLatest { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> Unit
                    is NetworkState.Error -> {
                        // The trace log type is 0 before the request, 2 on error and 1 on success.
                        appTracingManager.addLog(
                            logType = 2,
                            message = RequestType.GET_READER_SUMMARY.stringValue
                        )
                        // The server's own message is shown when there is one; otherwise the
                        // message mapped from the error code is used.
                        networkState.errorMessage?.let { _toastErrorMessageServer.value = it }
                            ?: kotlin.run { _toastErrorMessage.value = networkState.code.errorMessage }
                    }

                    is NetworkState.Success -> {
                        appTracingManager.addLog(
                            logType = 1,
                            message = RequestType.GET_READER_SUMMARY.stringValue
                        )
                        networkState.data?.let { getReaderSummaryResponse ->
                            getReaderSummaryResponse.result?.let { readerData ->
                                //reader data
                                val totalVisitors = (readerData.visitors ?: 0).toString()

                                // The short name is used unless it is empty, in which case the
                                // full reader name is used.
                                val readerName =
                                    profileManager.profileEntity.rcxReaderShortName.ifEmpty { profileManager.profileEntity.rcxReaderName }
                                var childVisitors = "0"

                                // Zone counts are summed with nulls taken as 0; for example, zones
                                // with 3, null and 5 visitors give "8". A null or empty zone list
                                // leaves the count at "0".
                                readerData.zoneSummaries?.let {
                                    var tempChildren = 0
                                    it.forEach { zoneData ->
                                        tempChildren += zoneData.zoneVisitors ?: 0
                                    }
                                    childVisitors = tempChildren.toString()
                                }

                                // The triple holds the reader name, the total visitor count and
                                // the summed zone count, in that order.
                                _readersData.value = Triple(readerName, totalVisitors, childVisitors)
                            }
                        }
                    }
                }
            }
        }
    }

    //method to update selected tab
    fun setTab(configType: ConfigType) = viewModelScope.launch {
        // The check avoids notifying observers again when the same tab is chosen.
        if (_selectedTab.value != configType) {
            _selectedTab.value = configType
        }
    }

    //method to update filter icon
    fun updateFilterIcon() = viewModelScope.launch {
        // Reflects the filter state at the moment of the call, so it must be called again after
        // the filter changes.
        _isFilterApplied.value = filterManager.isFilterApplied()
    }
}
