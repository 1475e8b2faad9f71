/*
 * Shows a searchable list of zones passed in the "zoneData" argument, marks the flagged zone as
 * selected, and returns the tapped zone's id and name as the "enviso_zone" fragment result before
 * going back. initializeViews reads the arguments, then defaults selectedId to the first zone.
 * setSelectedPosition then replaces that default from the isSelected flags, before the adapter is
 * built with the id. Typing in the search field filters the adapter's rows. A tap reaches
 * onItemClick with an index into the unfiltered list, and sendResultBack reads that index.
 */
package com.app.admission.ui.auth.enviso_select_zone

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.app.admission.ui.auth.enviso_select_zone.adapters.SelectZoneAdapter
import com.app.admission.ui.auth.rcx_select_employee.view.adapters.EmployeeHeaderAdapterNew
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ActivitySelectEmployeeBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class SelectZoneFragment : Hilt_SelectZoneFragment<ActivitySelectEmployeeBinding>(ActivitySelectEmployeeBinding::inflate), EmployeeHeaderAdapterNew.EmployeeDataClickListener, SelectZoneAdapter.EmployeeDataClickListener {
    var selectEmployeeAdapter: SelectZoneAdapter?=null
    var employees: ArrayList<EnvisoZone>?=null
    var selectedItem = 0
    var selectedId: String?=null
    private var mLayoutManager: RecyclerView.LayoutManager? = null

    override fun initializeViews() {
        mBinding.etSearch.setHint(R.string.search_zone)
        if (arguments != null && requireArguments().containsKey("zoneData")) {
            employees = arguments?.getParcelableArrayList("zoneData")
            // Assumes the list holds at least one zone; this default stands only when no zone is
            // flagged isSelected.
            selectedId=employees!![0].id
            mBinding.etSearch.hint = resources.getString(R.string.search_zone)
            mBinding.etSearch.addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Each edit replaces the adapter's visible rows with the zones whose names
                    // contain the text, ignoring case.
                    selectEmployeeAdapter!!.filterList(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
                ) {
                }
            })
            mBinding.rvEmployee.setHasFixedSize(true)
            mLayoutManager = LinearLayoutManager(requireContext()) as RecyclerView.LayoutManager?
            // set layout manager
            mBinding.rvEmployee.layoutManager = mLayoutManager
            // Must run before the adapter is created so the adapter receives the flagged id; if
            // several zones are flagged, the last one wins.
            setSelectedPosition()
            selectEmployeeAdapter = SelectZoneAdapter(requireActivity(),employees!!,selectedId!!)
            mBinding.rvEmployee.adapter = selectEmployeeAdapter
            val headersDecor = StickyRecyclerHeadersDecoration(selectEmployeeAdapter)
            mBinding.rvEmployee.addItemDecoration(headersDecor)
            selectEmployeeAdapter!!.setOnItemClickListener(this)
        }
    }

    fun setSelectedPosition(){
        for(i in 0 until employees!!.size){
            if (employees!![i].isSelected){
                selectedItem=i
                selectedId=employees!![i].id
            }
        }
        // Leaves about three rows above the selected zone, e.g. selectedItem 10 scrolls to
        // position 7.
        mBinding.rvEmployee.scrollToPosition(selectedItem-3)

    }
    override fun setListeners() {
        mBinding.ivDone.setOnClickListener {
        }
    }


    /**
     * The adapter maps the tapped row back to its index in the full employees list, so position
     * stays valid while a search filter is active.
     */
    override fun onItemClick(position: Int, v: View?) {
        selectedItem=position
        employees!![position].isSelected = true
        sendResultBack()
    }
    fun sendResultBack(){
        // The caller reads the zone under the keys "zone_id" and "zone_name".
        setFragmentResult("enviso_zone", bundleOf("zone_id" to employees!![selectedItem].id,"zone_name" to employees!![selectedItem].name))
        goBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
