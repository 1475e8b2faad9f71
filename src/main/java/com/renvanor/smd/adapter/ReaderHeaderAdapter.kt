/*
 * Shows Reader entries in a RecyclerView with sticky first-letter headers, a checkmark on the
 * reader whose id matches selectedId, and a text filter over short name and description. Rows,
 * headers and the count all read filteredReaders, which starts as the same list object as readers
 * and is replaced by a new list each time ReaderFilter publishes. A tap stores the new selectedId
 * and rebinds every row so only that row shows the checkmark. It then reports the reader's index
 * in the full readers list, not the filtered one, to a click listener kept in the companion
 * object.
 */
package com.renvanor.smd.adapter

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
import com.renvanor.smd.R
import com.renvanor.smd.databinding.LayoutEmployeeItemBinding
import com.renvanor.smd.webservicecalls.response.entities.Reader
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.util.ArrayList
import java.util.Locale

class ReaderHeaderAdapter(private val activity: Activity, private val readers: ArrayList<Reader?>, selectedId: String) : RecyclerView.Adapter<ReaderHeaderAdapter.ReaderDataHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private var markdowns = 0
    /**
     * Set to the tapped adapter position on each click.
     */
    var mSelectedItem = 0
    /**
     * Selection is tracked by id rather than position, so it stays on the same reader after the
     * list is filtered.
     */
    var selectedId: String = selectedId
    /**
     * Until a filter result is published this is the very list passed in as readers, so addItem
     * and deleteItem also change readers.
     */
    private var filteredReaders = readers
    /**
     * Filtering always runs against the full readers list, so widening a search brings back
     * readers an earlier search removed.
     */
    private val readerFilter = ReaderFilter(readers, this)

    companion object {
        const val LOG_TAG = "EmployeeDataAdapter"
        // Held in the companion object, so setting it on one adapter sets it for every instance of
        // this class.
        private var readerDataClickListener: ReaderDataClickListener? = null
    }

    fun setOnItemClickListener(listener: ReaderDataClickListener?) {
        readerDataClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderDataHolder {
        return ReaderDataHolder(LayoutEmployeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ReaderDataHolder(var itemView: LayoutEmployeeItemBinding) : RecyclerView.ViewHolder(itemView.root)

    override fun onBindViewHolder(holder: ReaderDataHolder, position: Int) {
        (holder as RecyclerView.ViewHolder).itemView.findViewById<AppCompatTextView>(R.id.tvName).text = "${filteredReaders[position]?.shortName} - ${filteredReaders[position]?.description}"

        /**
         * Matching ignores case, so "R1" matches "r1"; a null id never matches.
         */
        if (filteredReaders[position]?.id.equals(selectedId, true)) { // If an item is selected, display the selected view
            (holder as RecyclerView.ViewHolder).itemView.findViewById<AppCompatImageView>(R.id.ivSelection).visibility = View.VISIBLE
            // The model's isSelected flag is rewritten on every bind to mirror the checkmark.
            filteredReaders[position]?.isSelected = true
        } else { // Otherwise, hide the selected view
            (holder as RecyclerView.ViewHolder).itemView.findViewById<AppCompatImageView>(R.id.ivSelection).visibility = View.INVISIBLE
            filteredReaders[position]?.isSelected = false
        }

        (holder as RecyclerView.ViewHolder).itemView.findViewById<LinearLayout>(R.id.layEmployeeItem).setOnClickListener { view ->
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectedItem = position
            selectedId = filteredReaders[position]?.id.toString()
            // Every row rebinds so the previously checked row loses its checkmark.
            notifyItemRangeChanged(0, filteredReaders.size) // Notify adapter to update selection change
            // getSelectedPosition looks the id up in readers, so under a filter this index can
            // differ from the tapped position.
            readerDataClickListener?.onItemClick(getSelectedPosition(filteredReaders[position]?.id.toString()), view)
        }
    }

    fun addItem(reader: Reader?, index: Int) {
        // index must lie in 0..size of the current list; the notify call lets RecyclerView animate
        // just that insert.
        filteredReaders.add(index, reader)
        notifyItemInserted(index)
    }

    fun deleteItem(index: Int) {
        filteredReaders.removeAt(index)
        notifyItemRemoved(index)
    }

    fun filterList(text: String?) {
        // Filter runs performFiltering off the main thread and delivers results later through
        // publishResults, so the list is not updated when this returns.
        readerFilter.filter(text)
    }

    inner class ReaderFilter(readerList: ArrayList<Reader?>, adapter: ReaderHeaderAdapter) : Filter() {
        private val readerList: ArrayList<Reader?>
        private val adapter: ReaderHeaderAdapter
        /**
         * Match is a case-insensitive substring test: "gate" matches a shortName of "Main GATE",
         * and an empty constraint matches every reader; each reader and its shortName must be
         * non-null because of the !! check.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // A new result list is built on each pass, so the list on display is left untouched
            // until new results are published.
            val filteredReaderList = ArrayList<Reader?>()
            val results = FilterResults()
            for (reader in readerList) {
                if (reader?.shortName?.lowercase(Locale.getDefault())!!.contains(constraint.toString().lowercase(Locale.getDefault())) || reader.description.toString().lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
                    filteredReaderList.add(reader)
                }
            }
            results.values = filteredReaderList
            results.count = filteredReaderList.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The adapter is handed the list built for this pass.
            adapter.setList(results.values as ArrayList<Reader?>)
            adapter.notifyDataSetChanged()
        }

        init {
            this.readerList = readerList
            this.adapter = adapter
        }
    }

    /**
     * The header id is the character code of shortName's first character, e.g. "Lobby" gives 'L' =
     * 76, so neighbouring readers with the same first letter share one header, while 'l' (108)
     * gets its own.
     */
    override fun getHeaderId(position: Int): Long {
        return if (position < 0) {
            -1
        } else filteredReaders[position]?.shortName?.get(0)?.code?.toLong()!!
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_header, parent, false)) {}
    }

    /**
     * The header shows that same first character, matching the grouping in getHeaderId.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = filteredReaders[position]?.shortName?.get(0).toString()
    }

    override fun getItemCount(): Int {
        return filteredReaders.size
    }

    fun setList(list: ArrayList<Reader?>) {
        filteredReaders = list
    }

    interface ReaderDataClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    /**
     * Linear scan of the full readers list: with ids ["a","B","c"], "b" gives 1; if ids repeat the
     * last match wins, and 0 is returned when nothing matches.
     */
    fun getSelectedPosition(id: String?): Int {
        var pos = 0
        for (i in readers.indices) {
            if (readers[i]?.id.equals(id, true)) {
                pos = i
            }
        }
        return pos
    }

}
