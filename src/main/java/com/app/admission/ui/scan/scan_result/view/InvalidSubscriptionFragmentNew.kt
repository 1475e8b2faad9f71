/*
 * Loads the subscriptions of the person whose id is stored in encrypted preferences, including
 * invalid ones, and lists only those that fail at least one validity reason. initializeViews sets
 * up the list and sends the first request, and observeLiveData passes each response to
 * handleFindSubscriptionCall. That method turns each result into a SubscriptionData, works out its
 * reasons through the shared InvalidReasons enum, then hands the filtered parentList to the
 * adapter. Item taps go to the host activity through OnFragmentInteractionListener, together with
 * the latest markdown count that the adapter reported. The Apply button clears the list and asks
 * again with a page size the user enters.
 */
package com.app.admission.ui.scan.scan_result.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.admission.ui.scan.activity.view.adapters.SubscriptionDataAdapterNew
import com.app.admission.ui.scan.multiple_membership_scan.view.MultipleMembershipScanActivity
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel
import com.google.android.material.button.MaterialButton
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentInvalidResultBinding
import com.renvanor.smd.utilities.DateUtils
import com.renvanor.smd.utilities.Prefs
import com.renvanor.smd.webservicecalls.response.entities.InvalidReasons
import com.renvanor.smd.webservicecalls.response.entities.InvalidSubscriptionReasonsData
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date

@AndroidEntryPoint
class InvalidSubscriptionFragmentNew(var isOpenedForReason: Boolean) :
    Hilt_InvalidSubscriptionFragmentNew<FragmentInvalidResultBinding>(
        FragmentInvalidResultBinding::inflate
    ), SubscriptionDataAdapterNew.SubscriptionDataClickListener, SubscriptionDataAdapterNew.MarkDownChangeListener {

    private var isLastPage: Boolean = false
    private var isLoading: Boolean = false
    private val scanViewModel: ScanFragmentViewModel by viewModels()
    lateinit var mListener: OnFragmentInteractionListener
    /**
     * The same list instance is given to the adapter and handed back through setNewList, so
     * clearing or adding here changes what the adapter holds.
     */
    private var parentList: ArrayList<SubscriptionData>? = null

    private var mTabType: String? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private lateinit var subscriptionDataAdapter: SubscriptionDataAdapterNew
    private var pageNumber: Int = 0
    /**
     * Holds the value typed into the Apply field, which must be at least 5. The first load ignores
     * it and asks for 9999 items.
     */
    private var PAGE_SIZE = 1000
    private var isFirstLoad: Boolean = false
    private var personId: String? = null

    private var IsDisplayOnly: Boolean = false

    constructor() : this(false)

    /**
     * The framework rebuilds a fragment through its no-argument constructor, which would reset
     * isOpenedForReason to false. Reading the saved Bundle keeps the value the fragment was first
     * created with.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            isOpenedForReason = it.getBoolean(KEY_OPENED_FOR_REASON, isOpenedForReason)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_OPENED_FOR_REASON, isOpenedForReason)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host (MultipleMembershipScanActivity) receives the taps.
        mListener = context as OnFragmentInteractionListener
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initializeViews() {
        parentList = ArrayList()
        mTabType = "invalid"
        // The flag is copied here and passed to the adapter once, so changing isOpenedForReason
        // after the views exist has no effect on the adapter.
        IsDisplayOnly = isOpenedForReason

        personId = encryptedSharedPreferencesManager.readStringValue("Person_Id")

        mLayoutManager = LinearLayoutManager(requireContext())
        mBinding.rvInvalidSubscriptionData.layoutManager = mLayoutManager

        // Nothing is requested when no person id is stored, and the list stays empty.
        personId?.let { scanViewModel.callFindSubscription(it,
            startPageIndex = 0,
            pageSize =  9999,
            includeInValid = true,"") }

        mBinding.btnApply.setOnClickListener {
            val pageSize = mBinding.edtPageNo.text.toString()
            if (TextUtils.isEmpty(pageSize)) {
                mBinding.edtPageNo.error = "enter valid value"
                return@setOnClickListener
            }

            // The value is parsed before the minimum is checked. For example, entering 20 sets
            // PAGE_SIZE to 20, passes the check and reloads from page 0.
            PAGE_SIZE = pageSize.toInt()

            if (PAGE_SIZE < 5) {
                mBinding.edtPageNo.error = "enter at least 5"
                return@setOnClickListener
            }
            // The old rows are cleared and the empty list is pushed to the adapter first, so
            // results from the new request replace the rows instead of adding to them.
            parentList?.clear()
            pageNumber = 0
            parentList?.let { subscriptionDataAdapter.setNewList(it) }
            personId?.let { scanViewModel.callFindSubscription(it,
                startPageIndex = pageNumber,
                pageSize = PAGE_SIZE,
                includeInValid = true,"") }

        }

        subscriptionDataAdapter = SubscriptionDataAdapterNew(requireActivity(), parentList, encryptedSharedPreferencesManager)
        subscriptionDataAdapter.setOnItemClickListener(this)
        subscriptionDataAdapter.isDisplayOnly(IsDisplayOnly)

        mBinding.rvInvalidSubscriptionData.adapter = subscriptionDataAdapter
    }

    override fun setListeners() {
        super.setListeners()


    }

    override fun observeLiveData() {
        super.observeLiveData()

        scanViewModel.getFindSubscriptionResponse
            .observe(viewLifecycleOwner) { findSubscriptionResult ->
                findSubscriptionResult?.let {
                    handleFindSubscriptionCall(findSubscriptionResult)
                }
            }
    }

    val onScanResultItemTapListener = object : OnFragmentInteractionListener {

        override fun onScanResultItemTap(subscriptionData: SubscriptionData?, tabType: String?, isDevaluate: Boolean, clickContinue: Boolean, markDownCount: Int) {
        }


    }

    /**
     * Nothing happens on an empty response, and the adapter keeps its current rows.
     */
    private fun handleFindSubscriptionCall(findSubscriptionResult: FindSubscriptionResultNew) {

        if (findSubscriptionResult.subscriptions.size > 0) {

            for (subscriptionNew in findSubscriptionResult.subscriptions) {

                // The enum's isReasonValid flags are shared across all subscriptions, so resetEnum
                // is called before each subscription's own codes are applied.
                InvalidReasons.resetEnum()

                var subData: SubscriptionData? = null

                val invalidSubsriptionReasonDataList =
                    ArrayList<InvalidSubscriptionReasonsData>()
                val aicName = (subscriptionNew.article!!.name)
                val aicAtrNum = subscriptionNew.id
                val aicBarCode = subscriptionNew.lastEntryDate

                var endDate = subscriptionNew.endDate
                // This date is taken from the raw endDate before it is trimmed and reformatted
                // below.
                val currentDate = DateUtils.getDate(endDate)

                var priceGroupName = ""
                if (subscriptionNew.priceGroup != null) {
                    priceGroupName = subscriptionNew.priceGroup!!.code + " - "+subscriptionNew.priceGroup!!.name
                }

                if (endDate != null) {

                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                    // Only the first ten characters, the yyyy-MM-dd part, are parsed and then
                    // rewritten as dd/MM/yyyy. If parsing fails, the trimmed ten-character string
                    // is kept as it is.
                    endDate = endDate.substring(0, 10)
                    var date: Date? = null
                    try {

                        date = dateFormat.parse(endDate) as Date

                        val formatter = SimpleDateFormat("dd/MM/yyyy")
                        endDate = formatter.format(date)

                    } catch (e: ParseException) {
                        e.printStackTrace()

                    }
                }



                val isTurnBased = subscriptionNew.checkTurns
                val isTimeBased = subscriptionNew.checkPeriod
                val isTurnPerPeriodBased =
                    subscriptionNew.article!!.checkTurnsPerPeriod

                // Each pair of conditions differs only in isTurnPerPeriodBased, so the branch
                // depends on checkTurns and checkPeriod alone. Together the four branches cover
                // all eight combinations, which is why subData is always set before the !! below.
                // For example, turns without period fills in the remaining-turns text and sets
                // isTurnRemain.
                if ((isTurnBased && !isTimeBased && !isTurnPerPeriodBased) || (
                            isTurnBased && !isTimeBased && isTurnPerPeriodBased)
                ) {

                    subData = SubscriptionData(
                        aicAtrNum,
                        aicName,
                        subscriptionNew.remainTurns.toString(),
                        endDate,
                        priceGroupName,
                        isTurnRemain = true,
                        isPeriod = false,
                        currentDate,
                        aicBarCode,
                        subscriptionNew.extraInfo1!!,
                        subscriptionNew.extraInfo2!!,
                        subscriptionNew.extraInfo3!!
                    )


                } else if ((!isTurnBased && isTimeBased && !isTurnPerPeriodBased) || (
                            !isTurnBased && isTimeBased && isTurnPerPeriodBased)
                ) {


                    // A period-based subscription with no end date shows the first-time activation
                    // text in the end-date slot.
                    if (endDate != null) {

                        subData = SubscriptionData(
                            aicAtrNum,
                            aicName,
                            null,
                            endDate,
                            priceGroupName,
                            isTurnRemain = false,
                            isPeriod = true,
                            currentDate,
                            aicBarCode,
                            subscriptionNew.extraInfo1!!,
                            subscriptionNew.extraInfo2!!,
                            subscriptionNew.extraInfo3!!
                        )

                    } else {
                        endDate = getString(R.string.first_time_activation)

                        subData = SubscriptionData(
                            aicAtrNum,
                            aicName,
                            null,
                            endDate,
                            priceGroupName,
                            isTurnRemain = false,
                            isPeriod = true,
                            currentDate,
                            aicBarCode,
                            subscriptionNew.extraInfo1!!,
                            subscriptionNew.extraInfo2!!,
                            subscriptionNew.extraInfo3!!
                        )

                    }


                } else if ((isTurnBased && isTimeBased && !isTurnPerPeriodBased) || (
                            isTurnBased && isTimeBased && isTurnPerPeriodBased)
                ) {
                    subData = SubscriptionData(
                        aicAtrNum,
                        aicName,
                        subscriptionNew.remainTurns.toString(),
                        endDate,
                        priceGroupName,
                        isTurnRemain = true,
                        isPeriod = true,
                        currentDate,
                        aicBarCode,
                        subscriptionNew.extraInfo1!!,
                        subscriptionNew.extraInfo2!!,
                        subscriptionNew.extraInfo3!!
                    )

                } else if (( !isTurnBased && !isTimeBased && isTurnPerPeriodBased) || (
                            !isTurnBased && !isTimeBased && !isTurnPerPeriodBased)
                ) {
                    // With neither turns nor period checked, the no-additional-info text takes the
                    // place of the end date.
                    subData = SubscriptionData(
                        aicAtrNum,
                        aicName,
                        null,
                        getString(R.string.no_addition_info),
                        priceGroupName,
                        isTurnRemain = false,
                        isPeriod = false,
                        currentDate,
                        aicBarCode,
                        subscriptionNew.extraInfo1!!,
                        subscriptionNew.extraInfo2!!,
                        subscriptionNew.extraInfo3!!
                    )

                }

                // The remaining counts and the nullable extra-info fields are copied onto the
                // object after it is built, whichever branch built it.
                subData!!.remainingDays = subscriptionNew.remainingDays
                subData.remainingTurns = subscriptionNew.remainTurns
                subData.extraInfo1 = subscriptionNew.extraInfo1
                subData.extraInfo2 = subscriptionNew.extraInfo2
                subData.extraInfo3 = subscriptionNew.extraInfo3


                var isAnyReasonFound = true
                // Codes that getInvalidReasonForId does not map are skipped. Each mapped code
                // first marks its reason invalid.
                for (resCode in subscriptionNew.invalidityReasons) {
                    val reason = InvalidReasons.getInvalidReasonForId(resCode)
                    reason?.let {
                        it.isReasonValid=false
                        // Holiday and access-group reasons can be overridden by the user's preferences
                        if(resCode==5){

                            // For code 5 the holiday preference has the last word: when the
                            // preference is true, the reason counts as valid again and does not by
                            // itself keep the subscription in the list.
                            if(!Prefs.getBoolean(getString(R.string.pref_holiday),false)){
                                reason.isReasonValid=false
                            }else{
                                reason.isReasonValid=true
                            }

                        }else if(resCode==6){
                                // Code 6 works the same way, using the access-group preference.
                                if(!Prefs.getBoolean(getString(R.string.pref_acc_group),false)){
                                    reason.isReasonValid=false
                                }else{
                                    reason.isReasonValid=true
                                }

                        }

                    }

                }



                // One entry is added for every enum constant, not only for the reported codes. A
                // single invalid flag among them clears isAnyReasonFound.
                InvalidReasons.values().forEach {
                    invalidSubsriptionReasonDataList.add(
                       InvalidSubscriptionReasonsData(
                                it.reasonId,
                                it.reasonNameId,
                                it.isReasonValid,
                            )
                    )

                    if (!it.isReasonValid) {
                        isAnyReasonFound = false


                    }
                }



                // Only subscriptions with at least one invalid reason get past this check, so
                // isValid is always stored as false on the rows that are added.
                if (!isAnyReasonFound) {

                    val reasons = enumValues<InvalidReasons>()
                    Collections.sort(reasons.toMutableList(),
                        Comparator { o1: InvalidReasons, o2: InvalidReasons ->
                            if (o1.isReasonValid  && !o2.isReasonValid) {
                                // Makes o1 bigger than o2
                                return@Comparator 1
                            } else if (!o1.isReasonValid && o2.isReasonValid) {
                                // Makes o2 bigger than o1
                                return@Comparator -1
                            }
                            0
                        })


                    subData.invalidSubReasonData = invalidSubsriptionReasonDataList
                    subData.isValid = isAnyReasonFound
                    // Results that arrive after the fragment has been detached are dropped instead
                    // of being added to the list.
                    if( activity != null && isAdded){
                        parentList?.add(subData)
                    }


                }


            }
            // The adapter is refreshed once, after every subscription in the response has been
            // processed.
            parentList?.let {   subscriptionDataAdapter.setNewList(it)         }

        }


    }




    /**
     * The tapped row is looked up in parentList by its adapter position and sent to the host.
     * markDownCount is the last value the adapter reported, or 1 if the adapter has not reported
     * one.
     */
    override fun onItemClick(position: Int, v: View?, isDevaluate: Boolean, clickContinue: Boolean,  btnActiveMembership: MaterialButton?) {
        // The static activation flag follows the button: true only when it is passed in and
        // visible, and false otherwise, including when it is null. Set before the host reads it.
        if(btnActiveMembership!=null && btnActiveMembership.visibility==View.VISIBLE){
            MultipleMembershipScanActivity.activateMembership = true
        }else{
            MultipleMembershipScanActivity.activateMembership = false
        }

        mListener.onScanResultItemTap(
            parentList?.get(position),
            mTabType,
            isDevaluate,
            clickContinue,
            markDownCount
        )
    }

    /**
     * Implemented by the hosting activity, which onAttach casts to this type. It receives the
     * tapped subscription, the tab type, the adapter's tap flags and the markdown count.
     */
    interface OnFragmentInteractionListener {
        fun onScanResultItemTap(
            subscriptionData: SubscriptionData?,
            tabType: String?,
            isDevaluate: Boolean,
            clickContinue: Boolean,
            markDownCount: Int
        )
    }

    private var markDownCount = 1
    /**
     * Stores the count so that the next item tap can forward it.
     */
    override fun onMarkDownChangeListener(markDownCount: Int) {
        this.markDownCount = markDownCount
    }
}

/**
 * Bundle key under which isOpenedForReason is saved and restored across fragment recreation.
 */
internal const val KEY_OPENED_FOR_REASON = "is_opened_for_reason"
