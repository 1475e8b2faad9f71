/*
 * Shows a list of EnvisoZone readers with sticky headers by first letter, marks the reader whose
 * id matches selectedId, and filters by name. Rows are bound from filteredReaders, which starts as
 * the same list object as readers; ReaderFilter builds a new list from readers and swaps it in
 * through setList, so readers keeps every entry. A row click updates selectedId, redraws every row
 * so only the matching one shows its tick, and passes the listener the reader's index in readers,
 * not in the filtered list.
 */
package com.app.admission.ui.auth.enviso_select_reader.adapters

import android.annotation.SuppressLint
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
import com.app.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.renvanor.smd.R
import com.renvanor.smd.databinding.LayoutEmployeeItemBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.util.ArrayList
import java.util.Locale

class SelectEnvisoReaderAdapter(
    private val activity: Activity,
    private val readers: ArrayList<EnvisoZone?>,
    var selectedId: String,
) : RecyclerView.Adapter<SelectEnvisoReaderAdapter.ReaderDataHolder?>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Position of the last clicked row within filteredReaders, which is not the index reported to
     * the listener.
     */
    var mSelectedItem = 0
    private var markdowns = 0

    /**
     * Assigned the same list object, so until a filter result replaces it, addItem and deleteItem
     * also change readers.
     */
    private var filteredReaders: ArrayList<EnvisoZone?> = readers
    val readerFilter: ReaderFilter

    init {
        readerFilter = ReaderFilter(readers, this)
    }


    interface ReaderDataClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    fun setOnItemClickListener(listener: ReaderDataClickListener?) {
        readerDataClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderDataHolder {

        val layoutEmployeeBinding = LayoutEmployeeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReaderDataHolder(layoutEmployeeBinding)
    }

    override fun onBindViewHolder(holder: ReaderDataHolder, position: Int) {

        // itemView on the holder is the binding, so the row view is taken from the base class
        val rowView = (holder as RecyclerView.ViewHolder).itemView
        val tvName = rowView.findViewById<AppCompatTextView>(R.id.tvName)
        tvName.text = filteredReaders[position]?.name
        // The id is compared ignoring case, and isSelected is written back onto the model each
        // time a row is bound.
        if (filteredReaders[position]?.id.equals(selectedId, true)) {
            rowView.findViewById<AppCompatImageView>(R.id.ivSelection)
                .setVisibility(View.VISIBLE)
            filteredReaders[position]?.isSelected = true
        } else {
            rowView.findViewById<AppCompatImageView>(R.id.ivSelection)
                .setVisibility(View.INVISIBLE)
            filteredReaders[position]?.isSelected = false
        }

        rowView.findViewById<LinearLayout>(R.id.layEmployeeItem)
            .setOnClickListener { v: View? ->
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                mSelectedItem = position
                selectedId = filteredReaders[mSelectedItem]?.id.toString()
               // Every row is rebound so the previous selection loses its tick against the new
               // selectedId.
               notifyItemRangeChanged(0, filteredReaders.size)
                readerDataClickListener?.onItemClick(
                    getSelectedPosition(filteredReaders[mSelectedItem]?.id.toString()), v
                )

            }
    }

    class ReaderDataHolder(var itemView: LayoutEmployeeItemBinding) :
        RecyclerView.ViewHolder(itemView.root)

    fun addItem(reader: EnvisoZone, index: Int) {

        filteredReaders.add(reader)
        notifyItemInserted(index)
    }


    fun deleteItem(index: Int) {

        filteredReaders.removeAt(index)
        notifyItemRemoved(index)
    }

    fun filterList(filterQuery: String?) {
        readerFilter.filter(filterQuery)
    }


    /**
     * Rows share a header when their names start with the same character. "Arena" and "Atrium"
     * both give 65, while "arena" gives 97 and gets its own header.
     */
    override fun getHeaderId(pos: Int): Long {
        return if (pos < 0) {
            -1
        } else filteredReaders[pos]?.name?.get(0)?.code!!.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_header, parent, false)

        return object : RecyclerView.ViewHolder(view) {
        }
    }


    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //show the first letter of the name
        val textView: TextView = holder.itemView as TextView
        // Uses the same first character that getHeaderId groups on, so the header text matches its
        // group.
        textView.text = filteredReaders[position]?.name?.get(0).toString()

    }

    override fun getItemCount(): Int {
        return filteredReaders.size
    }

    inner class ReaderFilter(
        readerList: ArrayList<EnvisoZone?>,
        adapter: SelectEnvisoReaderAdapter,
    ) : Filter() {
        private val readerList: ArrayList<EnvisoZone?>
        private val adapter: SelectEnvisoReaderAdapter

        init {
            this.readerList = readerList
            this.adapter = adapter
        }

        /**
         * Matches on a substring of the lower-cased name, using the device's default locale. The
         * query "gate" keeps "North Gate", and an empty query keeps every reader because every
         * string contains "".
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredReaderList: ArrayList<EnvisoZone?> = ArrayList()
            val filterResults: FilterResults = FilterResults()


            // The scan always runs over the full list given at construction, so each query starts
            // from all readers and not from the previous result.
            for (user in readerList) {
                if (user?.name?.lowercase(Locale.getDefault())!!
                        .contains(constraint.toString().lowercase(Locale.getDefault()))
                ) {
                    filteredReaderList.add(user)
                } else if (user.name.toString().lowercase(Locale.getDefault())
                        .contains(constraint.toString().lowercase(Locale.getDefault()))
                ) {
                    filteredReaderList.add(user)
                }
            }

            filterResults.values = filteredReaderList
            filterResults.count = filteredReaderList.size

            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            adapter.setList(results.values as ArrayList<EnvisoZone?>)
            adapter.notifyDataSetChanged()
        }
    }

    fun setList(list: ArrayList<EnvisoZone?>) {
        filteredReaders = list
    }


    /**
     * The scan does not stop at the first match, so the last reader with that id wins. If no
     * reader matches, the result is 0, the same as a match at the first row.
     */
    fun getSelectedPosition(id: String?): Int {
        var position = 0
        for (i in readers.indices) {
            if (readers[i]?.id.equals(id, true)) {
                position = i
            }
        }
        return position
    }

    companion object {
        const val LOG_TAG: String = "EmployeeDataAdapter"
        /**
         * Kept in the companion object, so one listener is shared by every instance of this
         * adapter, and the latest call to setOnItemClickListener replaces it for all of them.
         */
        private var readerDataClickListener: ReaderDataClickListener? = null
    }
}
