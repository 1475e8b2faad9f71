/*
 * Shows the readers from the navigation arguments in a searchable list with sticky headers and
 * returns the id of the tapped reader to the previous screen. initializeViews copies the arguments
 * into readers, finds the preselected reader, builds the adapter from a copy of that list and
 * registers this fragment as its click listener. Search text is passed on to the adapter's filter,
 * and a tap stores the position, sends the result and goes back.
 */
package com.app.admission.ui.auth.rcx_select_reader.view

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.ReaderNew
import com.app.admission.ui.auth.rcx_select_reader.view.adapters.ReaderHeaderAdapterNew
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ActivitySelectEmployeeBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class SelectReaderFragment : Hilt_SelectReaderFragment<ActivitySelectEmployeeBinding>(
    ActivitySelectEmployeeBinding::inflate
), ReaderHeaderAdapterNew.ReaderDataClickListener {

    private var readers: ArrayList<ReaderNew>? = null
    var selectedId: String? = null
    private lateinit var manager: LinearLayoutManager
    private var readerHeaderAdapter: ReaderHeaderAdapterNew? = null
    private var selectedItem = 0

    private val args: SelectReaderFragmentArgs by navArgs()

    override fun initializeViews() {
        mBinding.etSearch.setHint(R.string.select_reader)

        readers = args.readers.toCollection(ArrayList())
        // The first reader is the default selection, kept unless setSelectedPosition finds one
        // marked selected.
        selectedId = readers!![0].id

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The adapter is only assigned further down, so this relies on text changes
                // arriving after initializeViews has finished.
                readerHeaderAdapter!!.filterList(s.toString())
            }

        })
        mBinding.rvEmployee.setHasFixedSize(true)

        manager = LinearLayoutManager(requireContext())
        mBinding.rvEmployee.layoutManager = manager

        setSelectedPosition()

        // The adapter gets its own ArrayList copy, so its list edits do not change readers.
        readerHeaderAdapter = ReaderHeaderAdapterNew(requireActivity(), ArrayList<ReaderNew?>(readers!!), selectedId!!)
        mBinding.rvEmployee.adapter = readerHeaderAdapter
        val headersDecor = StickyRecyclerHeadersDecoration(readerHeaderAdapter)
        mBinding.rvEmployee.addItemDecoration(headersDecor)
        readerHeaderAdapter!!.setOnItemClickListener(this)
        Log.e("TAG", "initializeViews: ${readers?.size}")
    }

    /**
     * If several readers are marked selected, the last one wins; if none are, selectedItem stays
     * 0.
     */
    private fun setSelectedPosition() {
        for (i in 0 until readers!!.size) {
            if (readers!![i].isSelected) {
                selectedItem = i
                selectedId = readers!![i].id
            }
        }

        // Three rows are left above the selection, e.g. selected index 10 scrolls to position 7.
        mBinding.rvEmployee.scrollToPosition(selectedItem - 3)
    }

    override fun setListeners() {
    }

    override fun setAdapter() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun sendResultBack() {
        setFragmentResult(
            "rcx_reader",
            bundleOf("selected_reader" to readers!![selectedItem].id)
        )
        goBack()
    }

    /**
     * The position indexes readers, the unfiltered list.
     */
    override fun onItemClick(position: Int, v: View?) {
        selectedItem = position
        readers!![position].isSelected = true
        sendResultBack()
    }
}
