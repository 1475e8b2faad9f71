/*
 * Shows the valid subscriptions in a RecyclerView and turns taps into calls on the host's
 * OnFragmentInteractionListener. initializeViews builds SubscriptionDataAdapterNew over validList
 * and registers this fragment as its click listener. markDownCount keeps the latest count reported
 * through onMarkDownChangeListener and is passed along with each tap. isOpenedForReason puts the
 * adapter into display-only mode and is kept in the saved instance state.
 */
package com.app.admission.ui.scan.scan_result.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.admission.ui.scan.activity.view.adapters.SubscriptionDataAdapterNew
import com.app.admission.ui.scan.multiple_membership_scan.view.MultipleMembershipScanActivity
import com.google.android.material.button.MaterialButton
import com.renvanor.smd.databinding.FragmentValidResultBinding
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import dagger.hilt.android.AndroidEntryPoint

/**
 * The "valid" tab of the scan result: lists the valid subscriptions it is given and reports a
 * tapped one to the host activity.
 */
@AndroidEntryPoint
class ValidSubscriptionFragmentNew(
    private var validList: ArrayList<SubscriptionData>?,
    var isOpenedForReason: Boolean
) : Hilt_ValidSubscriptionFragmentNew<FragmentValidResultBinding>(FragmentValidResultBinding::inflate),
    SubscriptionDataAdapterNew.SubscriptionDataClickListener,
    SubscriptionDataAdapterNew.MarkDownChangeListener {

    /**
     * Set from the host context in onAttach and cleared in onDetach. It is null when the host does
     * not implement the interface, and taps are then dropped.
     */
    private var mListener: OnFragmentInteractionListener? = null

    private lateinit var subscriptionDataAdapter: SubscriptionDataAdapterNew

    /**
     * Starts at 1 and is sent unchanged with every tap until onMarkDownChangeListener reports
     * another value.
     */
    private var markDownCount = 1

    /**
     * The framework uses this constructor when it recreates the fragment. It starts with no list
     * and the flag set to false, and onCreate then restores the flag.
     */
    constructor() : this(null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // The constructor's value is the fallback when the key is missing from the bundle.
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
        mListener = context as? OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun initializeViews() {
        mBinding.rvSubscriptionData.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives the same list that onItemClick indexes by position, so both see the
        // same subscriptions.
        subscriptionDataAdapter =
            SubscriptionDataAdapterNew(requireActivity(), validList, encryptedSharedPreferencesManager)
        subscriptionDataAdapter.setOnItemClickListener(this)
        subscriptionDataAdapter.isDisplayOnly(isOpenedForReason)
        mBinding.rvSubscriptionData.adapter = subscriptionDataAdapter
    }

    override fun onItemClick(
        position: Int,
        v: View?,
        isDevaluate: Boolean,
        clickContinue: Boolean,
        btnActiveMembership: MaterialButton?
    ) {
        // The activation flag follows the button: true only when it is passed in and visible.
        MultipleMembershipScanActivity.activateMembership =
            btnActiveMembership != null && btnActiveMembership.visibility == View.VISIBLE
        // validList?.get(position) gives null when the list is null and throws if position is
        // outside the list. "valid" tells the host which tab the tap came from. The static flag
        // set above is already in place when the host handles the call.
        mListener?.onScanResultItemTap(
            validList?.get(position),
            "valid",
            isDevaluate,
            clickContinue,
            markDownCount
        )
    }

    override fun onMarkDownChangeListener(markDownCount: Int) {
        this.markDownCount = markDownCount
    }

    interface OnFragmentInteractionListener {
        fun onScanResultItemTap(
            subscriptionData: SubscriptionData?,
            tabType: String?,
            isDevaluate: Boolean,
            clickContinue: Boolean,
            markDownCount: Int
        )
    }
}
