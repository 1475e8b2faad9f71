/*
 * Shows a searchable list of reader zones, sorted by name, that arrives in the "reader" argument,
 * and hands the tapped zone back to the caller as a fragment result. initializeViews reads and
 * sorts the list, points the search box at the adapter's filter, and sets up the RecyclerView with
 * sticky headers. It also registers this fragment for clicks. selectedItem and selectedId are set
 * first by setSelectedPosition and the default, then passed to the adapter. A tap updates
 * selectedItem, and sendResultBack reads it to post the result and leave.
 */
package com.app.admission.ui.auth.enviso_select_reader

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.app.admission.ui.auth.enviso_select_reader.adapters.SelectEnvisoReaderAdapter
import com.app.admission.ui.auth.rcx_select_reader.view.adapters.ReaderHeaderAdapterNew
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ActivitySelectEmployeeBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import dagger.hilt.android.AndroidEntryPoint

import java.util.Collections

@AndroidEntryPoint
class SelectEnvisoReaderFragment : Hilt_SelectEnvisoReaderFragment<ActivitySelectEmployeeBinding>(ActivitySelectEmployeeBinding::inflate), ReaderHeaderAdapterNew.ReaderDataClickListener,
    SelectEnvisoReaderAdapter.ReaderDataClickListener {

    private var readers: ArrayList<EnvisoZone>? = null
    private var selectedItem: Int = 0
    var selectedId: String? = null
    private var readerHeaderAdapter: SelectEnvisoReaderAdapter? = null
    private lateinit var manager: LinearLayoutManager

    override fun initializeViews() {
        mBinding.etSearch.setHint(R.string.select_reader)
        if (arguments != null && requireArguments().containsKey("reader")) {

            readers = arguments?.getParcelableArrayList("reader")
            // Defaults to the first zone as received, before sorting. An empty list throws here.
            selectedId = readers!![0].id

            // Sorts in place with case-sensitive String.compareTo, so "Zone" sorts before "area".
            // A null name throws.
            Collections.sort(readers) { o1, o2 -> o1?.name!!.compareTo(o2?.name!!) }


            mBinding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Runs after every edit and passes the whole current query to the adapter's
                    // filter.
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
            // Must run before the adapter is built. It replaces the default selectedId with the
            // last zone flagged isSelected, and that id is what the adapter receives.
            setSelectedPosition()
            readerHeaderAdapter = SelectEnvisoReaderAdapter(requireActivity(), ArrayList<EnvisoZone?>(readers!!), selectedId!!)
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
        for (i in readers!!.indices) {
            if (readers!![i].isSelected) {
                selectedItem = i
                selectedId = readers!![i].id
            }
        }
        // Tries to leave about three rows above the selected one. For example, index 10 scrolls to
        // position 7.
        mBinding.rvEmployee.scrollToPosition(selectedItem - 3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(position: Int, v: View?) {
        selectedItem = position
        // Marks the tapped zone in this fragment's own list. The result itself is built from
        // selectedItem.
        readers!![position].isSelected = true
        sendResultBack()
    }

    fun sendResultBack() {
        // Posts the id and name under "enviso_reader" for whichever screen registered a listener
        // for that key.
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
        // Navigates back only after the result has been posted.
        goBack()
    }
}
