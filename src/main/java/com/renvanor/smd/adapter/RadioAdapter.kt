/*
 * Binds a list of TitleData entries to single-choice radio rows for a ListView-style adapter.
 * Tapping a row checks it, unchecks every other entry and reports the row's id to a
 * RadioClickListener. The saved filter id is read from Prefs once, in the three-argument
 * constructor. That id decides whether the custom-range row also shows a saved from–until time
 * span. forNfcSeq switches titles between plain text and HTML rendering, and the change shows on
 * the next bind.
 */
package com.renvanor.smd.adapter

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
import com.renvanor.smd.utilities.DateUtils
import com.renvanor.smd.utilities.Prefs
import com.renvanor.smd.utilities.enums.TodaysVisitorFilterValue
import com.renvanor.smd.widget.CustomTextView
import java.util.ArrayList

class RadioAdapter : BaseAdapter {
    private var inflater: LayoutInflater
    private var data: ArrayList<TitleData>
    private var listener: RadioClickListener? = null
    private var context: Context? = null
    private var isNfcSqe = false

    /**
     * Saved filter id; stays 0 when the two-argument constructor is used, since only the other
     * constructor reads Prefs.
     */
    private var filter_id=0
    constructor(context: Context, data: ArrayList<TitleData>) {
        this.data = data
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    constructor(context: Context, data: ArrayList<TitleData>, listener: RadioClickListener?) {
        this.data = data
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.listener = listener
        this.context = context
        // Falls back to the last-12-hour filter id when nothing has been saved under this key.
        this.filter_id = Prefs.getInt(context.resources.getString(
            R.string.pref_todays_vis_filter),TodaysVisitorFilterValue.LAST_12_HOUR.id)
    }

    interface RadioClickListener {
        fun radioClick(filterId: Int)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): TitleData {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // Inflation uses the inflater that both constructors set.
        val view: View = convertView ?: inflater.inflate(R.layout.item_list_radio, parent, false)
        val holder = ViewHolder()

        // The holder is rebuilt on every bind, even for recycled views
        holder.main = view.findViewById<View>(R.id.layEmployeeItem) as LinearLayout
        holder.textView = view.findViewById<View>(R.id.tvName) as CustomTextView
        holder.tvCustomTime = view.findViewById<View>(R.id.tvCustomTime) as CustomTextView
        holder.radioB = view.findViewById<View>(R.id.ivSelection) as RadioButton
        view.tag = holder


        //check for custom date and time
        if(filter_id==TodaysVisitorFilterValue.CUSTOM.id &&  item.id!=null && item.id!!.toInt()==TodaysVisitorFilterValue.CUSTOM.id){
            holder.tvCustomTime?.visibility = View.VISIBLE
            // Both ends default to the current date-time when no range is saved, so an unset range
            // reads as the same moment on both sides of " To ".
            val fromDate = Prefs.getString(context?.resources?.getString(
                R.string.pref_todays_vis_from),DateUtils.getCurrentDateTime())
            val toDate = Prefs.getString(context?.resources?.getString(
                R.string.pref_todays_vis_until),DateUtils.getCurrentDateTime())

            holder.tvCustomTime?.setText(DateUtils.formatTimeFromDefaultFormat(fromDate) + " To " +
                    DateUtils.formatTimeFromDefaultFormat(toDate))
        }else{
            // Hiding it on every other row keeps a recycled view that last showed the custom row
            // from carrying its time text over.
            holder.tvCustomTime?.visibility = View.GONE
        }


        // After forNfcSeq(true), titles are parsed as HTML markup instead of shown as raw text.
        if (isNfcSqe) {
            holder.textView?.text = Html.fromHtml(item.title)
        } else {
            holder.textView?.text = item.title
        }
        // The checked state comes from the model, so recycled views always show the entry's own
        // state.
        holder.radioB?.isChecked = item.isChecked
        // A tap walks the whole list: with three entries and position 1 tapped, entries 0 and 2
        // become unchecked, entry 1 checked, and its id goes to the listener unless the id or
        // listener is null.
        holder.main?.setOnClickListener {
            for (i in 0 until data.size) {
                if (position == i) {
                    data[i]?.isChecked = true
                    data[i]?.id?.toInt()?.let { listener?.radioClick(it) }
                } else data[i]?.isChecked = false
            }
            // Invalidating redraws every row so the newly checked and unchecked states appear
            // together.
            notifyDataSetInvalidated()
        }
        return view
    }

    class ViewHolder {
        var textView: CustomTextView? = null
        var tvCustomTime: CustomTextView? = null
        var radioB: RadioButton? = null
        var main: LinearLayout? = null
    }
    fun forNfcSeq(isNfcSqe: Boolean){
        this.isNfcSqe=isNfcSqe
    }

}
