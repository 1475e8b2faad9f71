/*
 * Shows employees in a RecyclerView with sticky letter headers, a checkmark on the row whose id
 * matches selectedId, and a text filter. Rows are read from filteredEmployees. It starts as the
 * same list object as employees and is replaced by each filter result through setList. The full
 * employees list stays the source for filtering and for getSelectedPosition. A tap updates
 * selectedId, redraws every row and reports the tapped employee's position in the full list to the
 * shared click listener. The sticky header library calls getHeaderId, onCreateHeaderViewHolder and
 * onBindHeaderViewHolder alongside the usual adapter methods.
 */
package com.renvanor.smd.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvanor.smd.R
import com.renvanor.smd.databinding.LayoutEmployeeItemBinding
import com.renvanor.smd.webservicecalls.response.entities.Employee
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

import java.util.Locale

class EmployeeHeaderAdapter(
    private val activity: Activity,
    private val employees: ArrayList<Employee?>,
    var selectedId: String
) :
    RecyclerView.Adapter<EmployeeHeaderAdapter.EmployeeDataHolder>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Position of the last tapped row within the shown (filtered) list, set on each tap.
     */
    var mSelectedItem = 0
    private var markdowns = 0
    /**
     * Until the first filter result is published, this is the same list object as employees, so
     * adding or removing through it also changes employees.
     */
    private var filteredEmployees = employees
    private val employeeFilter: EmployeeFilter = EmployeeFilter(employees, this)

    interface EmployeeDataClickListener {
        fun onItemClick(position: Int, v: View?)
    }


    fun setOnItemClickListener(
        employeeDataClickListener: EmployeeDataClickListener?
    ) {
        // The listener is held in the companion object, so it is shared by every instance of this
        // adapter and the most recent call wins.
        Companion.employeeDataClickListener = employeeDataClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeDataHolder {
        return EmployeeDataHolder(
            LayoutEmployeeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: EmployeeDataHolder, position: Int) {
        holder.binding.tvName.text = filteredEmployees[position]?.getDisplayName()


        // The id comparison ignores case, and the model's isSelected flag is rewritten on each
        // bind so it follows selectedId for rows that get bound.
        if (filteredEmployees[position]?.getId().equals(selectedId, true)) {
            holder.binding.ivSelection.visibility = View.VISIBLE
            filteredEmployees[position]?.isSelected = true
        }else{
            holder.binding.ivSelection.visibility = View.INVISIBLE
            filteredEmployees[position]?.isSelected = false
        }


        holder.binding.layEmployeeItem.setOnClickListener {
            // The position captured at bind time can be stale after inserts or removals, so the
            // current one is read; NO_POSITION means the row has left the data set.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectedItem = position
            selectedId = filteredEmployees[position]?.getId().toString()
            // Redraws every row so the old checkmark is hidden and the new one shown.
            notifyItemRangeChanged(0, filteredEmployees.size)
            if (employeeDataClickListener != null)
                // Reports the position in the full list, not the filtered one: with employees [A,
                // B, C] filtered to [C], tapping row 0 reports 2.
                employeeDataClickListener!!.onItemClick(
                    getSelectedPosition(
                        filteredEmployees[position]?.getId().toString()
                    ), it
                )
        }
    }

    fun addItem( employee: Employee?, index:Int){
        // Appends at the end of the shown list; index is used only for the change notification.
        filteredEmployees.add(employee)
        notifyItemInserted(index)
    }

    fun deleteItem(index: Int) {
        filteredEmployees.removeAt(index)
        notifyItemRemoved(index)
    }

    class EmployeeDataHolder(var binding: LayoutEmployeeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val LOG_TAG = "EmployeeDataAdapter"
        private var employeeDataClickListener: EmployeeDataClickListener? = null
    }

    fun filterList(filterString: String?) {
        employeeFilter.filter(filterString)
    }

    // Items are grouped under headers by the first character of their display name
    override fun getHeaderId(position: Int): Long {
        if (position < 0) return -1 else {
            // The header id is the numeric code of the first character, e.g. 'A' gives 65, so rows
            // sharing a first character share a header; case matters, since 'a' gives 97.
            return filteredEmployees[position]?.getDisplayName()?.get(0)?.toLong()!!
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object :
            RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)
            ) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder.itemView as TextView).text = filteredEmployees[position]?.getDisplayName()?.get(0).toString()


    }

    override fun getItemCount(): Int {
        return filteredEmployees.size
    }

    inner class EmployeeFilter(employeeList: ArrayList<Employee?>, adapter: EmployeeHeaderAdapter) :
        Filter() {
        private val adapter: EmployeeHeaderAdapter = adapter
        private val employeeList: ArrayList<Employee?>
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Each run builds a new result list, so the list the adapter currently shows is not
            // changed here.
            val filteredEmployeeList = ArrayList<Employee?>()
            val filterResults = FilterResults()
            for (employee in employeeList) {
                // Case-insensitive substring match in the default locale; null employees and null
                // names never match, and an empty constraint matches every employee with a name.
                if (employee?.getDisplayName()?.lowercase(Locale.getDefault())?.contains(constraint.toString().lowercase(Locale.getDefault())) == true) {
                    filteredEmployeeList.add(employee)
                }
            }
            filterResults.values = filteredEmployeeList
            filterResults.count = filteredEmployeeList.size
            return filterResults
        }

        /**
         * Android's Filter delivers results here on the main thread, so the shown list is swapped
         * and fully redrawn there.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            adapter.setList(results.values as ArrayList<Employee?>)
            adapter.notifyDataSetChanged()
        }

        init {
            this.employeeList = employeeList
        }
    }

    fun setList(list: ArrayList<Employee?>){

        filteredEmployees = list
    }

    // Position of the employee with the given id in the full, unfiltered list
    fun getSelectedPosition(id: String?): Int {
        // Later matches overwrite earlier ones, so the last matching index wins, and 0 is returned
        // when no id matches, the same as a match at index 0.
        var pos = 0
        for (i in employees.indices) {
            if (employees[i]?.getId().equals(id, true)) {
                pos = i
            }
        }
        return pos
    }

}
