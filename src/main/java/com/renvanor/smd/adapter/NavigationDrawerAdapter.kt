/*
 * Binds navigation drawer entries (title and icon) in a RecyclerView and highlights the entry
 * whose isShowNotify flag is set. setSelection rewrites that flag on every item so that only the
 * given position is marked, then redraws the list. onBindViewHolder turns the flag into the
 * selected state of the row, icon and title so that selector drawables can show it. delete removes
 * an entry from the data list and animates its removal.
 */
package com.renvanor.smd.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvanor.smd.R
import com.renvanor.smd.model.NavDrawerItem

class NavigationDrawerAdapter(
    private val context: Context,
    var data: ArrayList<NavDrawerItem>
): RecyclerView.Adapter<NavigationDrawerAdapter.NavViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(
        context
    )
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavViewHolder {
        val view = inflater.inflate(R.layout.nav_drawer_item, parent, false)
        val viewHolder = NavViewHolder(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: NavViewHolder, position: Int) {
        val item: NavDrawerItem = data[position]
        holder.ivTitle.text = item.title
        holder.ivIcon.setImageResource(item.icon)


        // Both branches set all three views, since a recycled holder keeps the selected state of
        // its previous item.
        if (item.isShowNotify) {
            holder.ivIcon.isSelected = true
            holder.layNavItem.isSelected = true
            // The title shares the selected state of the icon and row, so a recycled view
            // never keeps a stale highlighted title.
            holder.ivTitle.isSelected = true

        }else{
            holder.ivIcon.isSelected = false
            holder.layNavItem.isSelected = false
            holder.ivTitle.isSelected = false
        }

    }

    fun setSelection(position: Int){
        for (i in data.indices) {
            // Exactly one item is flagged when position is in range; an out-of-range position,
            // such as -1, clears them all.
            data[i].isShowNotify = i == position
        }
        // A full redraw is needed because the previously flagged item can be anywhere in the list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        return data.size
    }

    inner class NavViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivTitle: TextView
        var ivIcon: ImageView
        var layNavItem: LinearLayout

        init {
            // The views are looked up once per holder and reused on every bind.
            ivTitle = itemView.findViewById(R.id.ivTitle)
            ivIcon = itemView.findViewById(R.id.ivIcon)
            layNavItem = itemView.findViewById(R.id.layNavItem)
        }
    }

    fun delete(position: Int) {
        // removeAt throws for an out-of-range position before any notification is sent.
        data.removeAt(position)
        notifyItemRemoved(position)
    }
}
