package com.renvanor.smd.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvanor.smd.R
import com.renvanor.smd.databinding.TodaysVisitorsListRowBinding
import com.renvanor.smd.utilities.DateUtils
import com.renvanor.smd.utilities.Prefs
import com.renvanor.smd.webservicecalls.RequestType
import com.renvanor.smd.webservicecalls.ServiceUrlManager
import com.renvanor.smd.webservicecalls.response.SubscriptionLog
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.util.Locale

/**
 * Today's visitors, one row per subscription log. allLogs is the caller's list itself, so sorting
 * it and calling filterList shows the new order; the rows shown are allLogs filtered by the
 * search text, or a list given with setList.
 */
class TodaysVisitorsListAdapter(
    private val context: Context,
    private var allLogs: MutableList<SubscriptionLog>,
    private val filterCallback: FilterCallback?
) : RecyclerView.Adapter<TodaysVisitorsListAdapter.VisitorHolder>() {

    /**
     * A copy, so reassigning or filtering the shown rows never changes allLogs.
     */
    private var shownLogs: List<SubscriptionLog> = ArrayList(allLogs)
    private var query: String = ""

    interface FilterCallback {
        /**
         * count is the number of rows shown after filtering.
         */
        fun onFilterApplied(count: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorHolder {
        val binding = TodaysVisitorsListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VisitorHolder(binding)
    }

    override fun onBindViewHolder(holder: VisitorHolder, position: Int) {
        val log = shownLogs[position]
        val binding = holder.binding
        val name = log.personBase?.wholeName

        binding.tvName.text = name ?: ""
        // The card's number is preferred, then cardNum, else empty.
        binding.tvIdNo.text = log.card?.number ?: log.card?.cardNum ?: ""
        binding.tvSubscription.text = log.subscriptionName ?: ""
        binding.tvTime.text = DateUtils.getHoursFromString(log.creationDate)

        // A log without a sub-type is an admission; one with a sub-type was refused.
        if (log.subType == null) {
            binding.tvStatus.setText(R.string.access)
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.visit_access))
        } else {
            binding.tvStatus.setText(R.string.no_access)
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.visit_no_access))
        }

        // The initial stands in for the picture until the picture has loaded.
        binding.txtNameInitial.text = if (!name.isNullOrEmpty()) name.substring(0, 1) else "U"
        binding.txtNameInitial.visibility = View.VISIBLE
        binding.imgCust.visibility = View.GONE
        // Rows are recycled. The request and views left by an earlier binding are reset, so that
        // picture cannot show up on this row.
        Picasso.get().cancelRequest(binding.imgCust)
        val pictureUrl = log.personBase?.pictureUrl
        // Pictures are on unless pref_pic was turned off; rows without a picture URL keep the
        // initial.
        if (Prefs.getBoolean(context.resources.getString(R.string.pref_pic), true) && !pictureUrl.isNullOrEmpty()) {
            Picasso.get().load(getImageHost() + "/WebShopImageService.svc/" + pictureUrl)
                .into(binding.imgCust, object : Callback {
                    override fun onSuccess() {
                        binding.txtNameInitial.visibility = View.GONE
                        binding.imgCust.visibility = View.VISIBLE
                    }

                    override fun onError(e: Exception?) {
                        binding.txtNameInitial.visibility = View.VISIBLE
                        binding.imgCust.visibility = View.GONE
                    }
                })
        }
    }

    override fun getItemCount(): Int {
        return shownLogs.size
    }

    /**
     * The web service host, the service URL up to its "/json" part; empty when unknown.
     */
    private fun getImageHost(): String {
        val url = ServiceUrlManager.getInstance().getServiceUrl(RequestType.GET_TODAYS_VISITORS) ?: return ""
        // Matched case-insensitively. For example "abc/Json/visits" gives "abc", and a URL without
        // "/json" gives "".
        val index = url.lowercase(Locale.ROOT).indexOf("/json")
        return if (index >= 0) url.substring(0, index) else ""
    }

    /**
     * Takes the whole list of logs loaded so far; while a search is open the search text stays
     * applied.
     */
    fun addAll(logs: MutableList<SubscriptionLog>, isSearchViewOpen: Boolean) {
        allLogs = logs
        // With the search closed the query is dropped, all logs are shown and filterCallback is
        // not called.
        if (isSearchViewOpen) {
            filterList(query)
        } else {
            query = ""
            shownLogs = ArrayList(allLogs)
            notifyDataSetChanged()
        }
    }

    /**
     * Shows the given logs, e.g. only the admitted ones; the loaded list stays as it is.
     */
    fun setList(logs: List<SubscriptionLog>) {
        // Leaves query as it is; the next filterList or addAll replaces these rows.
        shownLogs = logs
        notifyDataSetChanged()
    }

    /**
     * Shows the logs whose visitor name contains text, ignoring case; an empty text shows all.
     */
    fun filterList(text: String) {
        query = text
        // Default-locale case folding on both sides. A log without a name never matches a
        // non-empty text.
        val lowerText = text.lowercase(Locale.getDefault())
        shownLogs = if (text.isEmpty()) {
            ArrayList(allLogs)
        } else {
            allLogs.filter {
                it.personBase?.wholeName?.lowercase(Locale.getDefault())?.contains(lowerText) == true
            }
        }
        notifyDataSetChanged()
        // Called for an empty text too, with the count of all logs.
        filterCallback?.onFilterApplied(shownLogs.size)
    }

    fun clearFilter() {
        filterList("")
    }

    /**
     * Empties the loaded list (the caller's list too) before loading again from the first page.
     */
    fun clearAdapter() {
        // allLogs is the caller's list, so this empties it there as well.
        allLogs.clear()
        shownLogs = ArrayList()
        query = ""
        notifyDataSetChanged()
    }

    class VisitorHolder(val binding: TodaysVisitorsListRowBinding) : RecyclerView.ViewHolder(binding.root)
}
