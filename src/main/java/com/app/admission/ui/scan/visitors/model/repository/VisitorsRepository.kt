/*
 * Supplies visitor data in two forms: a paged stream of visitor records filtered by date range,
 * access type and locale, and a single reader-summary request. Paging is served by a
 * VisitorsPagingDataSource built inside a Pager, while the summary call is wrapped by callAPI into
 * a Flow of NetworkState.
 */
package com.app.admission.ui.scan.visitors.model.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.networking.api.callAPI
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.scan.visitors.model.api.VisitorsApi
import com.app.admission.ui.scan.visitors.model.datamodel.VisitorDataModel
import com.app.admission.ui.scan.visitors.model.datamodel.request.GetReaderSummaryRequest
import com.app.admission.ui.scan.visitors.model.datamodel.response.GetReaderSummaryResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class VisitorsRepository @Inject constructor(
    private val visitorsApi: VisitorsApi,
    private val profileManager: ProfileManager,
    private val appTracingManager: AppTracingManager
) {

    fun getVisitors(
        startDate: String,
        endDate: String,
        accessType: String,
        isFilterApplied: Boolean,
        locale: String,
    ): Flow<PagingData<VisitorDataModel>> {
        // Paging calls this factory each time it needs a new source, such as after invalidation,
        // so profileEntity is read afresh at that moment rather than once here. The page size is
        // 1.
        return Pager(
            config = PagingConfig(1),
            pagingSourceFactory = {
                VisitorsPagingDataSource(
                    visitorsApi = visitorsApi,
                    profileEntity = profileManager.profileEntity,
                    startDate = startDate,
                    endDate = endDate,
                    accessType = accessType,
                    isFilterApplied = isFilterApplied,
                    locale = locale,
                    appTracingManager = appTracingManager
                )
            }
        ).flow
    }

    /**
     * Sends the request to getReaderInfo, and callAPI turns that single call into a Flow of
     * NetworkState values.
     */
    suspend fun getReaderSummary(readerSummaryRequest: GetReaderSummaryRequest): Flow<NetworkState<GetReaderSummaryResponse>> =
        callAPI { visitorsApi.getReaderInfo(readerSummaryRequest) }

}
