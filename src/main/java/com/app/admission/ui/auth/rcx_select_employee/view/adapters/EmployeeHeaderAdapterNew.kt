package com.app.admission.ui.auth.rcx_select_employee.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.EmployeeNew
import com.renvanor.smd.R
import com.renvanor.smd.databinding.LayoutEmployeeItemBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.util.Locale

class EmployeeHeaderAdapterNew(
    private val activity: Activity,
    private val employees: ArrayList<EmployeeNew>,
    var selectedId: String
) : RecyclerView.Adapter<EmployeeHeaderAdapterNew.EmployeeDataHolder>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    var mSelectedItem = 0
    private var markdowns: Int = 0
    /**
     * Starts as the same list object as employees, so addItem and deleteItem change the source
     * list too until a filter result replaces it.
     */
    private var filteredEmployees = employees

    /**
     * The filter searches the full employees list, not the currently shown subset, so each new
     * query starts from everyone.
     */
    private val employeeFilter = EmployeeFilter(employees, this)

    /**
     * ##onCreateViewHolder##
     * onCreateViewHolder is called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     * This new ViewHolder should be constructed with a new View that can represent the items of the given type.
     * You can either create a new View manually or inflate it from an XML layout file.
     *
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeDataHolder {

        val binding: LayoutEmployeeItemBinding =
            LayoutEmployeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmployeeDataHolder(binding)
    }

    /**
     * ##onBindViewHolder##
     * onBindViewHolder is called by RecyclerView to display the data at the specified position.
     * This method should update the contents of the ViewHolder.itemView to reflect the item at the given position.
     */

    override fun onBindViewHolder(holder: EmployeeDataHolder, position: Int) {
        holder.binding.tvName.text = filteredEmployees[position].displayName
        // Comparison ignores case, and a stored isSelected flag is overwritten on every bind to
        // match selectedId.
        if (filteredEmployees[position]?.id.equals(selectedId, true)) {
            holder.binding.ivSelection.visibility = View.VISIBLE
            filteredEmployees[position]?.isSelected = true
        } else {
            holder.binding.ivSelection.visibility = View.INVISIBLE
            filteredEmployees[position]?.isSelected = false
        }

        holder.binding.layEmployeeItem.setOnClickListener { v: View ->
            val clickedPosition = holder.adapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectedItem = clickedPosition
            selectedId = filteredEmployees[clickedPosition]?.id.toString()
            // Rebinds every row so the old selection mark is hidden and the new one shown.
            notifyItemRangeChanged(0, filteredEmployees.size)
            if (employeeDataClickListener != null) {
                // The reported position is looked up in the full employees list by id, so it stays
                // right while the list is filtered.
                employeeDataClickListener!!.onItemClick(
                    getSelectedPosition(
                        filteredEmployees[clickedPosition]?.id.toString()
                    ), v
                )
            }
        }
    }

    /**
     * Adds an item to the end of the data.
     *
     * @param employee The data to add.
     * @param index    The position reported as inserted.
     */
    fun addItem(employee: EmployeeNew, index: Int) {
        filteredEmployees.add(employee)
        notifyItemInserted(index)
    }

    fun deleteItem(index: Int) {
        filteredEmployees.removeAt(index)
        notifyItemRemoved(index)
    }

    fun filterList(text: String?) {
        employeeFilter.filter(text)
    }

    override fun getHeaderId(position: Int): Long {
        // Items sharing the same first character of displayName get the same id, so they sit under
        // one sticky header; for "Anna" the id is 65. An empty or null displayName throws here.
        return if (position < 0) -1 else filteredEmployees[position].displayName?.get(0)?.code?.toLong()!!
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val txtHeader = holder.itemView as TextView
        txtHeader.text = (filteredEmployees[position]?.displayName?.get(0).toString())
    }

    /**
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return filteredEmployees.size
    }

    class EmployeeDataHolder(var binding: LayoutEmployeeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Interface to check click event of each item of recycler view
     */
    interface EmployeeDataClickListener {
        fun onItemClick(position: Int, v: View?)
    }


    /////////////////////////////Filter
    inner class EmployeeFilter(
        private val employeeList: ArrayList<EmployeeNew>,
        private val adapter: EmployeeHeaderAdapterNew
    ) :
        Filter() {

        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Each run builds a new list, which publishResults hands to the adapter, so a later
            // run does not touch what is on screen.
            val filteredEmployeeList = ArrayList<EmployeeNew>()
            val results = FilterResults()
            employeeList.forEach {
                // Matching is a case-insensitive substring test in the default locale; an empty
                // query keeps every item with a displayName.
                val isInclude = it?.displayName?.lowercase(Locale.getDefault())
                    ?.contains(constraint.toString().lowercase(Locale.getDefault())) ?: false
                if (isInclude) {
                    filteredEmployeeList.add(it)
                }
            }
            results.values = filteredEmployeeList
            results.count = filteredEmployeeList.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            this.adapter.setList(results.values as ArrayList<EmployeeNew>)
            this.adapter.notifyDataSetChanged()
        }
    }

    fun setList(list: ArrayList<EmployeeNew>) {
        this.filteredEmployees = list
    }

    fun getSelectedPosition(id: String?): Int {
        var selectedPosition = 0
        for (i in employees.indices) {
            // Ids compare ignoring case; with duplicates the last match wins, and no match gives
            // 0.
            if (employees[i]?.id.equals(id, true)) {
                selectedPosition = i
            }
        }
        return selectedPosition
    }

    companion object {
        const val LOG_TAG = "EmployeeDataAdapter"
        /**
         * Held in the companion, so it is shared by every instance of this adapter and outlives
         * the screen that set it.
         */
        private var employeeDataClickListener: EmployeeDataClickListener? = null
    }

    fun setOnItemClickListener(employeeDataClickListener: EmployeeDataClickListener?) {
        Companion.employeeDataClickListener = employeeDataClickListener
    }
}
