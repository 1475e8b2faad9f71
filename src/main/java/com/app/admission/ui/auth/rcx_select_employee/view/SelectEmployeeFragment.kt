/*
 * Shows a searchable list of employees with sticky headers, built from the navigation arguments,
 * and hands the chosen employee's id back to the previous screen as a fragment result.
 * initializeViews copies the arguments into a mutable list and finds the preselected entry. It
 * then builds the adapter and header decoration over that list. Each edit in the search box goes
 * to the adapter's filter. A row click stores the position, marks that employee selected and calls
 * sendResultBack, which publishes the id and navigates back.
 */
package com.app.admission.ui.auth.rcx_select_employee.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.EmployeeNew
import com.app.admission.ui.auth.rcx_select_employee.view.adapters.EmployeeHeaderAdapterNew
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ActivitySelectEmployeeBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectEmployeeFragment :
    Hilt_SelectEmployeeFragment<ActivitySelectEmployeeBinding>(ActivitySelectEmployeeBinding::inflate),
    EmployeeHeaderAdapterNew.EmployeeDataClickListener {


    private var selectEmployeeAdapter: EmployeeHeaderAdapterNew? = null
    private var employees: ArrayList<EmployeeNew>? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    var selectedId:String? = null
    /**
     * Index into employees of the employee to return; it stays 0 unless setSelectedPosition or a
     * click changes it.
     */
    private var selectedItem:Int = 0;
    val args by navArgs<SelectEmployeeFragmentArgs>()


    override fun initializeViews() {
        mBinding.etSearch.setHint(R.string.select_employee)
        employees = args.employees.toCollection(ArrayList())
        // Defaults to the first employee, so the arguments must hold at least one entry;
        // setSelectedPosition overrides this if any entry is flagged.
        selectedId = employees!![0].id
        mBinding.etSearch.setHint(resources.getString(R.string.search_employee))
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, including clearing the text; the adapter it uses is assigned
                // further down this method.
                selectEmployeeAdapter!!.filterList(s.toString())
            }
        })

        mBinding.rvEmployee.setHasFixedSize(true)
        mLayoutManager = LinearLayoutManager(requireContext())
        mBinding.rvEmployee.layoutManager = mLayoutManager
        setSelectedPosition()
        selectEmployeeAdapter =
            EmployeeHeaderAdapterNew(requireActivity(), employees!!, selectedId!!)
        mBinding.rvEmployee.adapter = selectEmployeeAdapter


        val headersDecor = StickyRecyclerHeadersDecoration(selectEmployeeAdapter)
        mBinding.rvEmployee.addItemDecoration(headersDecor)
        selectEmployeeAdapter!!.setOnItemClickListener(this)


    }

    fun setSelectedPosition(){
        // If several employees are flagged, the last one wins: flags at indices 2 and 5 leave
        // selectedItem at 5 and selectedId as that entry's id.
        for (i in 0 until employees!!.size) {
            if (employees!![i].isSelected){
                selectedItem = i
                selectedId = employees!![i].id
            }
        }
        // scroll to three rows before the selected employee
        mBinding.rvEmployee.scrollToPosition(selectedItem - 3)
    }

    override fun setListeners() {
        mBinding.ivDone.setOnClickListener { }
    }



    override fun onItemClick(position: Int, v: View?) {
        selectedItem = position
        employees!![position].isSelected = true
        sendResultBack()
    }

    fun sendResultBack(){
        // The listener on the previous screen must use the "rcx_employee" request key and read the
        // "selected_employee" string from the bundle.
        setFragmentResult("rcx_employee",
            bundleOf("selected_employee" to employees!![selectedItem].id)
            )
        goBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
