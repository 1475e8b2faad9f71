/*
 * Shows tenants in a RecyclerView with sticky headers keyed on each name's first character and a
 * check icon on the row whose id equals selectedId. The full list stays in tenants, while
 * filteredReaders holds the rows on screen. ReaderFilter builds a new matching list from tenants,
 * swaps it in through setList and then redraws. A row tap stores the tapped id in selectedId,
 * redraws every row and passes the listener that tenant's index in the full list. The listener
 * lives in the companion object, so every instance of this adapter shares it.
 */
package com.app.admission.ui.auth.enviso_select_reader.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.admission.ui.auth.enviso_login.model.datamodel.response.Tenant
import com.renvanor.smd.R
import com.renvanor.smd.databinding.LayoutEmployeeItemBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

import java.util.Locale

class SelectEnvisoTenantAdapter(
    private val activity: Activity,
    private val tenants: ArrayList<Tenant?>,
    var selectedId: Int
) : RecyclerView.Adapter<SelectEnvisoTenantAdapter.ReaderDataHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>
{
    companion object {
        private const val LOG_TAG: String = "EmployeeDataAdapter"
        /**
         * Being in the companion object, setting this from any adapter instance replaces the
         * listener for all instances.
         */
        private var readerDataClickListener: ReaderDataClickListener? = null
    }

    var mSelectedItem = 0
    private var markdowns = 0
    /**
     * This starts as the same list object as tenants, so until a filter run replaces it, adds and
     * removes here also change tenants.
     */
    private var filteredReaders = tenants //arraylist to hold the filtered data
    /**
     * The filter always searches tenants, the full list, so each new search starts from every
     * tenant, not from the previous result.
     */
    private val readerFilter: ReaderFilter = ReaderFilter(tenants, this)

    //click listener set to use this view elsewhere
    fun setOnItemClickListener(eReadersContentFragment: ReaderDataClickListener?) {
        readerDataClickListener = eReadersContentFragment
    }

    // Create new views
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ReaderDataHolder {
        val binding = LayoutEmployeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Return a new holder instance
        return ReaderDataHolder(binding)
    }

    override fun onBindViewHolder(
            holder: ReaderDataHolder,
            position: Int
    ) {
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        (holder as RecyclerView.ViewHolder).itemView.findViewById<AppCompatTextView>(R.id.tvName).text = filteredReaders[position]?.name
        if (filteredReaders[position]?.id == selectedId) {
            (holder as RecyclerView.ViewHolder).itemView.findViewById<AppCompatImageView>(R.id.ivSelection).visibility = View.VISIBLE
        } else {
            (holder as RecyclerView.ViewHolder).itemView.findViewById<AppCompatImageView>(R.id.ivSelection).visibility = View.INVISIBLE
        }

        (holder as RecyclerView.ViewHolder).itemView.findViewById<LinearLayout>(R.id.layEmployeeItem).setOnClickListener{ view: View? ->
            val position = holder.adapterPosition
            // The holder may have no position while it is being removed or laid out, and indexing
            // filteredReaders with NO_POSITION would throw.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectedItem = position
            selectedId = filteredReaders[position]?.id!!
            // All rows are redrawn, not just the tapped one, so the row that held the old
            // selectedId also hides its check icon.
            notifyItemRangeChanged(0, filteredReaders.size)
            if (readerDataClickListener != null) {
                // The position reported is looked up by id in the full list, not the filtered one.
                // With tenants [id 5, id 7] filtered down to [id 7], tapping the only row reports
                // 1.
                readerDataClickListener!!.onItemClick(
                    getSelectedPosition(filteredReaders[position]?.id.toString()),view)
            }
        }
    }

    fun addItem(reader: Tenant, pos: Int) {
        // The tenant is always appended to the end of the list, whatever pos is.
        filteredReaders.add(reader) //inserting the new item
        notifyItemInserted(pos) //notifyng the adapter of this new item
    }

    fun deleteItem(pos: Int) {
        filteredReaders.removeAt(pos) //delete the item from the adapter's data set
        notifyItemRemoved(pos)
    }

    fun filterList(text: String?) {
        readerFilter.filter(text)
    }

    /**
     * The header id is the character code of the name's first letter. "Berlin" and "Bonn" both
     * give 66 and share a header, while "bonn" gives 98 and gets its own.
     */
    override fun getHeaderId(position: Int): Long {
        return if (position < 0) {
            -1
        } else filteredReaders[position]?.name?.get(0)!!.code.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.view_header, parent, false)) {

        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder,
                                        position: Int) {
        val textView: TextView = holder.itemView as TextView
        textView.text = filteredReaders[position]?.name?.get(0).toString()
    }

    override fun getItemCount(): Int {
        return filteredReaders.size
    }

    fun setList(list: ArrayList<Tenant?>) { //method updating list after filtering
        filteredReaders = list
    }

    fun getSelectedPosition(selectedId: String): Int {
        var selected = 0
        // If ids repeat, the last match wins because later matches overwrite selected.
        tenants.forEachIndexed { position, tenant ->
            if(tenant?.id?.toString() == selectedId){
                selected = position
            }
        }
        return selected//this will return 0 if item not found
    }

    interface ReaderDataClickListener {
        //to implement the click
        fun onItemClick(position: Int, v: View?)
    }

    inner class ReaderFilter(
        private val readerList: ArrayList<Tenant?>,
        private val adapter: SelectEnvisoTenantAdapter
    ) : Filter() {

        /**
         * Android's Filter runs this off the main thread and publishResults on it.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // A new list is built on every run, so the list the adapter is showing is never
            // changed here.
            val filteredReaderList = ArrayList<Tenant?>()
            val results = FilterResults()
            //searches the list according to user's character entered while typing
            for (item in readerList) {
                // This is a case-insensitive substring match in the default locale, so "ber"
                // matches "Berlin", and an empty query keeps every tenant.
                if (item?.name?.lowercase(Locale.getDefault())!!.contains(constraint.toString().lowercase(
                                Locale.getDefault()))||item.name.toString().lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(
                                Locale.getDefault()))) {

                    filteredReaderList.add(item)
                }
            }
            results.values = filteredReaderList
            results.count = filteredReaderList.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            adapter.setList(results.values as ArrayList<Tenant?>)
            // A full refresh is needed because both the item count and the order of rows may
            // change.
            adapter.notifyDataSetChanged()
        }
    }

    class ReaderDataHolder(view: LayoutEmployeeItemBinding) : RecyclerView.ViewHolder(view.root) {
        /**
         * This property hides ViewHolder's own itemView, which is why onBindViewHolder casts the
         * holder to RecyclerView.ViewHolder to reach the row's View.
         */
        var itemView: LayoutEmployeeItemBinding = view
    }

}
