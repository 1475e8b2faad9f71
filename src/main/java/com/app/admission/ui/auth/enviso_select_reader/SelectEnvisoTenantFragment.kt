/*
 * Shows a searchable list of tenants, sorted by name, from the "tenant" argument, and returns the
 * tapped tenant's id and name as a fragment result. initializeViews reads and sorts the list,
 * binds the search box to the adapter's filter, and configures the RecyclerView with sticky
 * headers and this fragment as click listener. A tap stores its position in selectedItem, and
 * sendResultBack reads it to build the result before leaving. Unlike the reader screen, nothing
 * scans for a pre-selected entry.
 */
package com.app.admission.ui.auth.enviso_select_reader

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.admission.ui.auth.enviso_login.model.datamodel.response.Tenant
import com.app.admission.ui.auth.enviso_select_reader.adapters.SelectEnvisoTenantAdapter
import com.app.admission.ui.auth.rcx_select_reader.view.adapters.ReaderHeaderAdapterNew
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ActivitySelectEmployeeBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import dagger.hilt.android.AndroidEntryPoint

import java.util.Collections

@AndroidEntryPoint
class SelectEnvisoTenantFragment :
    Hilt_SelectEnvisoTenantFragment<ActivitySelectEmployeeBinding>(ActivitySelectEmployeeBinding::inflate),
    ReaderHeaderAdapterNew.ReaderDataClickListener,
    SelectEnvisoTenantAdapter.ReaderDataClickListener {

    private var readers: ArrayList<Tenant>? = null
    /**
     * Holds a tenant id as an Int, where the reader screen uses a String id.
     */
    var selectedId: Int? = null
    private var selectedItem: Int = 0

    private var readerHeaderAdapter: SelectEnvisoTenantAdapter? = null
    private lateinit var manager: LinearLayoutManager

    override fun initializeViews() {
        mBinding.etSearch.setHint(R.string.select_tenant)
        if (arguments != null && requireArguments().containsKey("tenant")) {

            readers =
                arguments?.getParcelableArrayList("tenant")

            // Takes the first tenant as received, before sorting, and this is the id the adapter
            // is given. An empty list throws here.
            selectedId = readers!![0].id

            // Sorts in place by name with case-sensitive comparison. A null name throws.
            Collections.sort(readers) { o1, o2 -> o1?.name!!.compareTo(o2?.name!!) }


            mBinding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Called after each change, with the full current search text.
                    readerHeaderAdapter!!.filterList(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })


            mBinding.rvEmployee.setHasFixedSize(true)
            manager = LinearLayoutManager(requireContext())
            mBinding.rvEmployee.layoutManager = manager
            // Only scrolls, because selectedItem is still 0 at this point. selectedId keeps the
            // first-received tenant's id.
            setSelectedPosition()
            readerHeaderAdapter = SelectEnvisoTenantAdapter(requireActivity(), ArrayList<Tenant?>(readers!!), selectedId!!)
            mBinding.rvEmployee.adapter = readerHeaderAdapter
            val headersDecor = StickyRecyclerHeadersDecoration(readerHeaderAdapter)
            mBinding.rvEmployee.addItemDecoration(headersDecor)

            readerHeaderAdapter!!.setOnItemClickListener(this)
            Log.e("TAG", "initializeViews: " + readers?.size)
        }
    }

    override fun setAdapter() {
    }

    override fun setListeners() {

    }

    fun setSelectedPosition() {
        // Scrolls to selectedItem minus three. With the default of 0, the target is -3.
        mBinding.rvEmployee.scrollToPosition(selectedItem - 3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(position: Int, v: View?) {
        // Stores only the position, which sendResultBack uses to look up the tenant in the sorted
        // list.
        selectedItem = position
        sendResultBack()
    }

    fun sendResultBack() {
        // Uses the same result key and bundle keys as the reader screen. A listener has to know
        // which screen it opened to read the id as a tenant id.
        setFragmentResult(
            "enviso_reader",
            bundleOf(
                Pair(
                    "selected_enviso_reader_id", readers!![selectedItem].id
                ),
                Pair(
                    "selected_enviso_reader", readers!![selectedItem].name
                )
            )
        )
        // Leaves the screen after the result is set.
        goBack()
    }
}
