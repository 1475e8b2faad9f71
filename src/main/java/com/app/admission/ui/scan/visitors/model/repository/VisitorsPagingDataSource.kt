/*
 * Loads pages of subscription log entries from the visitors API for the Paging library and turns
 * them into list rows. load builds each request from the date range, the access type, and the
 * profile's user and reader ids. It also attaches sorting, includes and a service context, which
 * are each created lazily on first use and then reused for every page. mapCharactersToDate
 * converts the returned logs: with isFilterApplied they are grouped under date headers, and
 * otherwise each log becomes a plain Visitor row. Page keys are zero-based page numbers, and the
 * dates list lives across loads so that headers are tracked between pages.
 */
package com.app.admission.ui.scan.visitors.model.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.ui.scan.visitors.model.api.VisitorsApi
import com.app.admission.ui.scan.visitors.model.datamodel.VisitorDataModel
import com.app.admission.ui.scan.visitors.model.datamodel.request.Criteria
import com.app.admission.ui.scan.visitors.model.datamodel.request.GetVisitorsRequest
import com.app.admission.ui.scan.visitors.model.datamodel.request.Includes
import com.app.admission.ui.scan.visitors.model.datamodel.request.Paging
import com.app.admission.ui.scan.visitors.model.datamodel.request.ServiceContext
import com.app.admission.ui.scan.visitors.model.datamodel.response.SubscriptionLog
import com.app.admission.utils.CryptographyUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class VisitorsPagingDataSource (
    private val visitorsApi: VisitorsApi,
    private val profileEntity: ProfileEntity,
    private val startDate: String,
    private val endDate: String,
    private val accessType:String,
    private val isFilterApplied:Boolean,
    locale: String,private val appTracingManager: AppTracingManager
    ): PagingSource<Int, VisitorDataModel>() {
    /**
     * Records every date header this instance has emitted, across all pages; nothing in this class
     * ever clears it.
     */
    private  val dates:ArrayList<VisitorDataModel> = arrayListOf()
    /**
     * Sorts ascending by "CreatedUntil"; one instance is shared by the Paging object of every
     * request.
     */
    private val sortingData: Paging.Sorting by lazy {
        val sorting = Paging.Sorting()
        sorting.apply {
            IsAscending = true
            PropertyName = "CreatedUntil"
        }
        sorting
    }
    private val includesData: Includes by lazy {
        val includes  = Includes()
        includes.person = false
        includes.personBase = true
        includes
    }
    /**
     * The token is generated from the password and public key only once, on first access, and is
     * then sent with every page this source loads.
     */
    private val serviceContext: ServiceContext by lazy {
        val rcxWebShopId = profileEntity.rcxWebShopId
        val rcxWebServicePassword = profileEntity.rcxWebServicePassword
        val token = CryptographyUtil.generateToken(profileEntity.rcxWebServicePassword,profileEntity.rcxPublicKey)
        ServiceContext(rcxWebShopId,null,locale,null,null, rcxWebServicePassword,token)
    }

    companion object {
        const val DATE_FORMAT_INPUT_1 = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        const val DATE_FORMAT_INPUT_2 = "yyyy-MM-dd'T'HH:mm:ss"
        const val DATE_FORMAT_OUTPUT = "dd MMM, yyyy"
        const val INITIAL_PAGE_NUMBER = 0
        const val PAGE_SIZE = 30
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VisitorDataModel> {
        return try {
            // A null key means the first load, which starts at page 0.
            val nextPage = params.key ?: INITIAL_PAGE_NUMBER
            val paging = Paging(nextPage,PAGE_SIZE)
            paging.sorting = sortingData
            val requestCriteria = Criteria().apply {
                createdFrom = startDate
                createdUntil = endDate
                this.paging = paging
                includeDetail = includesData
                includeImage = false
                employeeId = profileEntity.rcxUserId
                readerId = profileEntity.rcxReaderId
                subscriptionLogType = accessType
            }
            val getVisitorsRequest = GetVisitorsRequest()
            getVisitorsRequest.criteria = requestCriteria
            getVisitorsRequest.context = serviceContext

            // One log entry is written before the call, and a second one is chosen by
            // isSuccessful; a null response also takes the else branch.
            appTracingManager.addLog(0, "FindSubscriptionLogs")
            val requestedEmployees = visitorsApi.getVisitorsLog(getVisitorsRequest)
            if (requestedEmployees?.isSuccessful == true) {
                appTracingManager.addLog(1, "FindSubscriptionLogs")
            } else {
                appTracingManager.addLog(2, "FindSubscriptionLogs")
            }

            val employees = requestedEmployees?.body()?.subscriptionLogs
            // An empty page or one shorter than PAGE_SIZE ends paging; for example, 30 logs on
            // page 2 give nextKey 3, while 12 logs give null, so a full final page costs one more
            // request that returns an empty list.
            val nextKey =
                if (employees.isNullOrEmpty() || employees.size < PAGE_SIZE) {
                    null
                } else {
                    nextPage + 1
                }
            // prevKey is always null, so this source only appends forward, and a missing body
            // yields an empty page.
            LoadResult.Page(mapCharactersToDate(employees ?: listOf()), null, nextKey)
        }catch (e: Exception) {
        // Any exception thrown while building the request, calling the API or mapping the result
        // is reported to Paging as an error result.
        return LoadResult.Error(e)
    }

    }
    private fun mapCharactersToDate(
        employees: List<SubscriptionLog>
    ): List<VisitorDataModel> {
        val characterItems: ArrayList<VisitorDataModel> = arrayListOf()
        if (isFilterApplied) {
            val groupedCharacters =
                employees.groupBy {
                    // A creation date containing "." is parsed with the millisecond pattern and
                    // any other date with the seconds-only pattern, then formatted as day, short
                    // month and year; a missing date or a parse failure makes the key "", so such
                    // logs fall under an empty header.
                    val date = it.creationDate?:""
                    var dateF = ""
                    val sdf = if(date.contains(".")) {
                        SimpleDateFormat(DATE_FORMAT_INPUT_1, Locale.ENGLISH)
                    } else  {
                        SimpleDateFormat(DATE_FORMAT_INPUT_2, Locale.ENGLISH)
                    }
                    try {
                        val parsedDate = sdf.parse(date)!!
                        val output = SimpleDateFormat(DATE_FORMAT_OUTPUT, Locale.ENGLISH)
                        dateF =output.format(parsedDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    dateF
                }
            // groupBy keeps groups in the order each key first appears, so with ascending sorting
            // the headers follow date order within a page.
            groupedCharacters.forEach { (subheaderName, itemsForSubheader) ->
                val header = VisitorDataModel.Date(subheaderName)
                // A header equal to one already recorded is skipped, so logs that continue a day
                // from an earlier page are appended without a second header.
                if (!dates.contains(header)) {
                    dates.add(header)
                    characterItems.add(header)
                }
                characterItems.addAll(
                    itemsForSubheader.map {
                        VisitorDataModel.Visitor(
                            it
                        )
                    }
                )
            }
        } else {
            // Without the filter no headers are created and dates is left untouched.
            characterItems.addAll(
                employees.map {
                    VisitorDataModel.Visitor(
                        it
                    )
                }
            )
        }
        return characterItems
    }


    override fun getRefreshKey(state: PagingState<Int, VisitorDataModel>): Int? {
        // Because load always sets prevKey to null, this returns the nextKey of the page closest
        // to the anchor, or null when there is no anchor or that page was the last one.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
                ?: state.closestPageToPosition(anchorPosition)?.nextKey
        }
    }
}
