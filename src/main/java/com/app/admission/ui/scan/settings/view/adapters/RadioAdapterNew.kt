/*
 * Shows TitleData rows in a ListView as a single-choice radio list. getView binds each row's title
 * and checked state from the data list. A row click marks that item checked and every other item
 * unchecked, reports the item's id to the optional RadioClickListener, and invalidates the list so
 * all rows rebind. The list passed in is kept by reference and its isChecked flags are changed in
 * place, so the caller's list reflects the selection. forNfcSeq switches titles to HTML rendering.
 */
package com.app.admission.ui.scan.settings.view.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.RadioButton
import com.renvanor.smd.R
import com.renvanor.smd.model.TitleData
import com.renvanor.smd.widget.CustomTextView

class RadioAdapterNew : BaseAdapter {

    interface RadioClickListener {
        fun radioClick(filterId: Int)
    }

    private var context: Context? = null
    private var data: ArrayList<TitleData>
    private var listener: RadioClickListener? = null
    private var inflater: LayoutInflater
    /**
     * Read on each bind, so a change through forNfcSeq shows up only when rows are next redrawn.
     */
    private var isNfcSqe: Boolean = false

    /**
     * This constructor leaves listener null, so clicks still update the selection but report
     * nothing.
     */
    constructor(context: Context, data: ArrayList<TitleData>) {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.data = data
        this.context = context
    }

    constructor(context: Context, data: ArrayList<TitleData>, listener: RadioClickListener?) {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.data = data
        this.listener = listener
        this.context = context
    }

    internal class ViewHolder {
        var textView: CustomTextView? = null
        var radioB: RadioButton? = null
        var tvCustomTime: CustomTextView? = null
        var main: LinearLayout? = null
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): TitleData {
        return data[position]
    }

    fun forNfcSeq(isNfcSqe: Boolean) {
        this.isNfcSqe = isNfcSqe
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val li = getItem(position)

        // A recycled row view is reused when supplied, and a new one is inflated only otherwise.
        val rowView: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_list_radio, parent, false)

        // The holder and its view lookups are rebuilt on every call, even for recycled rows.
        val holder = ViewHolder()

        holder.main = rowView.findViewById<View>(R.id.layEmployeeItem) as LinearLayout
        holder.textView = rowView.findViewById<View>(R.id.tvName) as CustomTextView
        holder.tvCustomTime = rowView.findViewById<View>(R.id.tvCustomTime) as CustomTextView
        holder.radioB = rowView.findViewById<View>(R.id.ivSelection) as RadioButton
        rowView.tag = holder

        // fill data

        if (isNfcSqe)
            holder.textView?.text = Html.fromHtml(li.title)
        else
            holder.textView?.text = li.title

        holder.radioB?.isChecked = li.isChecked

        // The click handler is replaced on every bind and captures this row's position.
        holder.main?.setOnClickListener {
            // For rows [A, B, C], clicking B sets B to true and A and C to false, and reports B's
            // id. The listener is called only when the id is non-null.
            for (i in data.indices) {
                if (position == i) {
                    data[i].isChecked = true
                    data[i].id?.toInt()?.let { listener?.radioClick(it) }
                } else {
                    data[i].isChecked = false
                }
            }
            // Forces the list to rebind so every radio button reflects the updated flags.
            notifyDataSetInvalidated()
        }

        return rowView
    }
}
