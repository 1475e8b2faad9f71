/*
 * Shows readers in a RecyclerView with sticky headers grouped by the first character of shortName,
 * marks the reader whose id matches selectedId, and narrows the list by text. Rows are drawn from
 * filteredReaders, which starts as the same list object as readers. ReaderFilter always searches
 * readers, and its publishResults swaps the new list in through setList and then refreshes. A tap
 * stores the new selectedId, rebinds every row so only one tick shows, and reports the tapped
 * reader's index in readers to a listener kept in the companion object, which all adapter
 * instances share.
 */
package com.app.admission.ui.auth.rcx_select_reader.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.ui.auth.rcx_login.model.datamodel.response.ReaderNew
import com.renvanor.smd.R
import com.renvanor.smd.databinding.LayoutEmployeeItemBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.util.Locale

class ReaderHeaderAdapterNew(
    val activity: Activity, val readers: ArrayList<ReaderNew?>, var selectedId: String
) : RecyclerView.Adapter<ReaderHeaderAdapterNew.ReaderDataHolder>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Holds the position in filteredReaders, not in readers, of the most recently tapped row.
     */
    var mSelectedItem = 0
    var markdowns = 0
    /**
     * Until the first filter result arrives, this is the readers list itself, so addItem and
     * deleteItem change readers as well.
     */
    var filteredReaders: ArrayList<ReaderNew?> = readers
    val readerFilter: ReaderFilter = ReaderFilter(readers, this)

    companion object {
        const val LOG_TAG = "EmployeeDataAdapter"
        // Stored in the companion object, so setOnItemClickListener on any instance replaces the
        // listener for every instance.
        @JvmField
        var readerDataClickListener: ReaderDataClickListener? = null
    }

    fun setOnItemClickListener(readerDataClickListener: ReaderDataClickListener?) {
        Companion.readerDataClickListener = readerDataClickListener
    }

    class ReaderDataHolder(
        var binding: LayoutEmployeeItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderDataHolder {
        val binding =
            LayoutEmployeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReaderDataHolder(binding)
    }

    override fun onBindViewHolder(holder: ReaderDataHolder, position: Int) {
        holder.binding.tvName.text = filteredReaders[position]?.shortName + " - " + filteredReaders[position]?.description

        // Ids are compared ignoring case, and the reader's isSelected flag is written so it
        // matches the tick that is shown.
        if (filteredReaders[position]?.id.equals(selectedId, ignoreCase = true)) {
            holder.binding.ivSelection.visibility = View.VISIBLE
            filteredReaders[position]?.isSelected = true
        } else {
            holder.binding.ivSelection.visibility = View.INVISIBLE
            filteredReaders[position]?.isSelected = false
        }
        holder.binding.layEmployeeItem.setOnClickListener { v ->
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectedItem = position
            selectedId = filteredReaders[position]?.id.toString()
            // Rebinds all rows so that onBindViewHolder compares each one against the new
            // selectedId, which clears the previous tick.
            notifyItemRangeChanged(0, filteredReaders.size)
            readerDataClickListener?.onItemClick(
                getSelectedPosition(filteredReaders[position]?.id.toString()), v
            )
        }

    }

    fun addItem(reader: ReaderNew, index: Int) {
        filteredReaders.add(reader)
        notifyItemInserted(index)
    }

    fun deleteItem(index: Int) {
        filteredReaders.removeAt(index)
        notifyItemRemoved(index)
    }

    fun filterList(text: String?) {
        readerFilter.filter(text)
    }

    /**
     * Consecutive rows with the same header id share one sticky header; shortNames "Main" and
     * "Mail" both give 'M'.code = 77.
     */
    override fun getHeaderId(position: Int): Long {
        if (position < 0) {
            return -1
        }
        val head = filteredReaders[position]
        return head?.shortName?.get(0)?.code?.toLong()!!
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textView = holder.itemView as TextView
        // The header text is that same first character of shortName that getHeaderId uses.
        textView.text = filteredReaders.get(position)?.shortName?.get(0).toString()
    }

    override fun getItemCount(): Int {
        return filteredReaders.size
    }

    fun setList(list: ArrayList<ReaderNew?>) {
        // Only swaps the reference, so the caller must notify the adapter; publishResults calls
        // notifyDataSetChanged right after.
        filteredReaders = list
    }

    // Position of the reader with the given id in the unfiltered list
    fun getSelectedPosition(id: String?): Int {
        // Scans the whole list, so with duplicate ids the last match wins, and an id that matches
        // nothing returns 0, the same result as the first reader.
        var index = 0
        for (i in readers.indices) {
            if (readers.get(i)?.id.equals(id, ignoreCase = true)) {
                index = i
            }
        }
        return index
    }

    interface ReaderDataClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    inner class ReaderFilter(
        readerList: ArrayList<ReaderNew?>,
        adapter: ReaderHeaderAdapterNew
    ) :
        Filter() {
        val readerList: ArrayList<ReaderNew?>
        val adapter: ReaderHeaderAdapterNew
        /**
         * A reader is kept when its shortName or description contains the text, compared in lower
         * case under the default locale; an empty constraint matches every reader because every
         * string contains "".
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredReaderList = ArrayList<ReaderNew?>()
            val results = FilterResults()
            for (reader in readerList) {
                if (reader!!.shortName!!.lowercase(Locale.getDefault())
                        .contains(constraint.toString().lowercase(Locale.getDefault())) ||
                    reader.description.toString().lowercase(Locale.getDefault()).contains(
                        constraint.toString().lowercase(Locale.getDefault())
                    )
                ) {
                    filteredReaderList.add(reader)
                }
            }
            results.values = filteredReaderList
            results.count = filteredReaderList.size
            return results
        }

        /**
         * Filter delivers this on the main thread after performFiltering finishes, so the adapter
         * can be updated here.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            adapter.setList(results.values as ArrayList<ReaderNew?>)
            adapter.notifyDataSetChanged()
        }

        /**
         * Copies the constructor arguments into the declared properties.
         */
        init {
            this.readerList = readerList
            this.adapter = adapter
        }
    }
}
