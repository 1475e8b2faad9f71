package com.app.admission.ui.auth.enviso_select_zone.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.renvanor.smd.R
import com.renvanor.smd.databinding.LayoutEmployeeItemBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.util.ArrayList
import java.util.Locale

class SelectZoneAdapter
/**
 * SelectZoneAdapter constructor
 *
 * @param activity
 * @param employees an ArrayList of received zones
 */(
    private val activity: Activity,
    private val employees: ArrayList<EnvisoZone>,
    var selectedId: String
) : RecyclerView.Adapter<SelectZoneAdapter.EmployeeDataHolder?>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    var mSelectedItem = 0
    private var markdowns = 0
    private var filteredEmployees: ArrayList<EnvisoZone>
    private val employeeFilter: EmployeeFilter

    /**
     * OnCreateViewHolder
     *
     * @param parent   ViewGroup
     * @param viewType view type of new View
     * @return Custom ViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EmployeeDataHolder {
        val binding = LayoutEmployeeItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return EmployeeDataHolder(binding)
    }

    /**
     * setOnItemClickListener
     *
     * @param employeeDataClickListener defines click listener for a zone row
     */
    fun setOnItemClickListener(employeeDataClickListener: EmployeeDataClickListener?) {
        // Stored in the companion object, so the listener is shared by every adapter instance and
        // outlives this one until replaced.
        Companion.employeeDataClickListener = employeeDataClickListener
    }

    override fun onBindViewHolder(
        holder: EmployeeDataHolder,
        position: Int
    ) {
        // Reads from filteredEmployees, so positions refer to the currently filtered view, not the
        // original list.
        val employee: EnvisoZone? = filteredEmployees[position]
        holder.binding.tvName.text =employee!!.name

        // Compares ids case-insensitively against selectedId and rewrites isSelected on every
        // bind, so the flag follows the last bound state.
        if ((filteredEmployees[position]?.id).equals(selectedId, ignoreCase = true)) {
            holder.binding.ivSelection.visibility = View.VISIBLE
            filteredEmployees[position]?.isSelected = true
        } else {
            holder.binding.ivSelection.visibility = View.INVISIBLE
            filteredEmployees[position]?.isSelected = false
        }

        holder.binding.layEmployeeItem.setOnClickListener { view ->
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // update selected item view
            mSelectedItem = position
            selectedId = filteredEmployees[position]?.id.toString()
            // Rebinds every visible row so the old selection mark clears and the new one shows.
            notifyItemRangeChanged(0, filteredEmployees.size)

            // fetch item details
            if (employeeDataClickListener != null) {
                // Translates the filtered row back to its index in the full list by id; an unknown
                // id maps to 0.
                employeeDataClickListener?.onItemClick(getSelectedPosition(filteredEmployees[position]?.id.toString()), view) // send the position in the unfiltered list
            }
        }
    }

    /**
     * addItem
     *
     * @param employee entity to insert
     * @param i        adapter index
     */
    fun addItem(employee: EnvisoZone, i: Int) {
        // Appends to the end regardless of i, so the notified index and the actual insert point
        // differ unless i equals the old size.
        filteredEmployees.add(employee)
        notifyItemInserted(i)
    }

    /**
     * deleteItem method
     *
     * @param i adapter index
     */
    fun deleteItem(i: Int) {
        filteredEmployees.removeAt(i)
        notifyItemRemoved(i)
    }

    fun filterList(text: String?) {
        employeeFilter.filter(text)
    }

    // Rows whose names start with the same character share a header; for example "Zone A" has the
    // code of 'Z', 90.
    override fun getHeaderId(position: Int): Long {
        if (position < 0) return (-1
                ).toLong()
        else{
            // An empty or null name throws here.
            return filteredEmployees[position].name?.get(0)?.code!!.toLong()
        }
    }


    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val textView = holder.itemView as TextView
        // The header text is the first character of the first row in that group.
        textView.text = filteredEmployees[position].name?.get(0).toString()
    }


    // adapter methods
    override fun getItemCount(): Int {
        return filteredEmployees.size
    }

    // Replaces the list reference without notifying; the caller must call notifyDataSetChanged.
    fun setList(list: ArrayList<EnvisoZone>){
        filteredEmployees = list
    }

    /**
     * EmployeeDataClickListener interface
     */
    interface EmployeeDataClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    /**
     * EmployeeDataHolder
     *
     *
     * provide some meta functionality of each item in the adapter
     * provide a binder for the underlying data set and the item view
     */
    class EmployeeDataHolder(var binding: LayoutEmployeeItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Searches the full list, not the filtered one; if an id occurs more than once, the last match
    // wins.
    fun getSelectedPosition(id: String?): Int {
        var selectedPosition = 0
        for (i in employees.indices) {
            if ((employees[i]?.id).equals(id, ignoreCase = true)) {
                selectedPosition = i
            }
        }
        return selectedPosition
    }

    /**
     * EmployeeFilter
     *
     * @param employeeList ArrayList of EnvisoZone
     * @param adapter      search adapter instance
     */
    inner class EmployeeFilter(
        private val employeeList: ArrayList<EnvisoZone>,
        private val adapter: SelectZoneAdapter
    ) :
        Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Builds a new list on every search, so the list the adapter holds is never changed by
            // a later search.
            val filteredEmployeeList = ArrayList<EnvisoZone>()
            val filterResults = FilterResults()

            // search for non-case sensitive data
            for (r in employeeList) {
                // Case-insensitive substring match in the default locale; an empty constraint
                // keeps every zone with a non-null name.
                if (r?.name?.lowercase(Locale.getDefault())?.
                    contains(constraint.toString().lowercase(Locale.getDefault())) == true) {
                    filteredEmployeeList.add(r)
                }
            }
            filterResults.values = filteredEmployeeList
            filterResults.count = filteredEmployeeList.size
            return filterResults
        }

        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            // supply data
            @Suppress("UNCHECKED_CAST")
            adapter.setList(results.values as ArrayList<EnvisoZone>)
            // update adapter
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        // logger
        private const val LOG_TAG = "EmployeeDataAdapter"
        var employeeDataClickListener: EmployeeDataClickListener? = null
    }

    /**
     * SelectZoneAdapter constructor
     *
     * @param activity
     * @param employees an ArrayList of received zones
     */
    init {
        // The full and filtered lists start as the same object; the first search replaces the
        // filtered one.
        filteredEmployees = employees
        employeeFilter = EmployeeFilter(employees, this)
    }
}
