/*
 * Shows a paged list of visitor log entries mixed with date header rows in a RecyclerView.
 * getItemViewType maps each item of the model to one of two view types, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder casts the holder to fit the item.
 * VisitorViewHolder builds a profile image URL from the host and shop id pair given to the adapter
 * plus the person id, loads it with Glide, and colors the card by whether the log has a subType.
 * Clicks go back to the caller through the two callback lambdas, and recycled visitor holders
 * clear their Glide request.
 */
package com.app.admission.ui.scan.visitors.view.adapters

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.ui.scan.visitors.enums.NoAccessReasons
import com.app.admission.ui.scan.visitors.model.datamodel.VisitorDataModel
import com.app.admission.ui.scan.visitors.model.datamodel.response.SubscriptionLog
import com.app.admission.utils.asInitials
import com.app.admission.utils.getColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ItemVisitorBinding
import com.renvanor.smd.databinding.ItemVisitorsTimeBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * urlId.first is the service host string and urlId.second the shop id; both are handed unchanged
 * to every visitor bind, so changing them needs a new adapter.
 */
class VisitorsAdapter(
    private val urlId: Pair<String, String>,
    private val showBottomSheetDialogLitner: (text: String) -> Unit,
    private val showProfileDialogLitner: (imageUrl: String) -> Unit,
) : PagingDataAdapter<VisitorDataModel, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private const val DATE_FORMAT_OUTPUT = "HH:mm a"

        /**
         * getTimeAgo picks this pattern when the string contains a dot, e.g.
         * "2022-06-29T17:15:10.123", and otherwise falls back to the pattern below.
         */
        const val DATE_FORMAT_INPUT_1 = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        const val DATE_FORMAT_INPUT_2 = "yyyy-MM-dd'T'HH:mm:ss"//2022-06-29T17:15:10

        /**
         * Any item that is not a Date, including a null placeholder, gets TYPE_VISITOR.
         */
        private const val TYPE_VISITOR = 1
        private const val TYPE_DATE = 2
        private val diffCallback = object : DiffUtil.ItemCallback<VisitorDataModel>() {
            override fun areItemsTheSame(
                oldItem: VisitorDataModel,
                newItem: VisitorDataModel
            ): Boolean {
                // Dates match by their string and visitors by log id; a Date paired with a Visitor
                // is never the same item, so DiffUtil treats it as a removal plus an insertion.
                return if (oldItem is VisitorDataModel.Date && newItem is VisitorDataModel.Date) {
                    oldItem.date == newItem.date
                } else if (oldItem is VisitorDataModel.Visitor && newItem is VisitorDataModel.Visitor) {
                    oldItem.log.id == newItem.log.id
                } else false
            }

            // Relies on the model's equals, so a rebind happens only when some compared field
            // differs.
            override fun areContentsTheSame(
                oldItem: VisitorDataModel,
                newItem: VisitorDataModel
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * getItem can return null for a placeholder, which falls to the else branch and gets a visitor
     * holder.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is VisitorDataModel.Date -> TYPE_DATE
            else -> TYPE_VISITOR
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            TYPE_DATE -> DateViewHolder.from(parent)
            else -> VisitorViewHolder.from(parent)
        }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the Glide request stops a load that is still pending from landing in an image
        // view that has been reused for another row.
        if (holder is VisitorViewHolder) holder.clear()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the holder's views exactly as they were last bound.
        if (item != null) {
            when (item) {
                is VisitorDataModel.Date -> {
                    // The cast holds because getItemViewType chose the holder type from the same
                    // item at this position.
                    val castHolder = holder as DateViewHolder
                    castHolder.bind(item.date)
                }
                is VisitorDataModel.Visitor -> {
                    val castHolder = holder as VisitorViewHolder
                    castHolder.bind(
                        item.log,
                        urlId,
                        showBottomSheetDialogLitner,
                        showProfileDialogLitner,
                    )

                }
            }
        }

    }


    class VisitorViewHolder(private val binding: ItemVisitorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Inflates without attaching to the parent, since RecyclerView adds the item view
             * itself.
             */
            fun from(parent: ViewGroup): VisitorViewHolder {
                val binding = ItemVisitorBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return VisitorViewHolder(binding)
            }
        }

        fun clear() {
            Glide.with(binding.ivVisitor.context).clear(binding.ivVisitor)
        }


        fun bind(
            log: SubscriptionLog,
            urlId: Pair<String, String>,
            showBottomSheetDialogLitner: (text: String) -> Unit,
            showProfileDialogLitner: (imageUrl: String) -> Unit,
        ) {
            binding.apply {
                // Initials are shown on every bind and hidden only once the image is ready, so a
                // failed or missing image leaves them visible.
                tvVisitorInitials.run {
                    text = log.personBase?.wholeName?.asInitials() ?: ""
                    visibility = View.VISIBLE
                }

                val url_host = urlId.first
                val shopId = urlId.second
                // A missing person id leaves an empty last segment, e.g. "PERSON/12/".
                val logId = log.personBase?.id.orEmpty()
                val url = getImageUrl(url_host, shopId, logId)
                if (url.isEmpty())
                    ivVisitor.setOnClickListener(null)

                // The click always opens the profile dialog with this url.
                ivVisitor.setOnClickListener {
                    showProfileDialogLitner(url)
                }

                Glide.with(ivVisitor)
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning true tells Glide the failure is handled, so it sets no
                            // error drawable; the clear and reset are posted to the main thread to
                            // run after the callback.
                            Handler(Looper.getMainLooper()).post {
                                Glide.with(binding.ivVisitor.context).clear(binding.ivVisitor)
                                binding.ivVisitor.setImageDrawable(null)
                            }
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            Handler(Looper.getMainLooper()).post {
                                binding.run {
                                    tvVisitorInitials.visibility = View.GONE
                                }
                            }
                            // Returning false lets Glide put the drawable into ivVisitor with the
                            // cross-fade below.
                            return false

                        }
                    })
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivVisitor)
                tvVisitorName.text = log.personBase?.wholeName
                tvVisitorNumber.text = log.card?.cardNum
                tvVisitorMembership.text = log.subscriptionName
                // An empty or null creation date fails to parse, so the time text is empty.
                tvVisitTime.text = getTimeAgo(log.creationDate ?: "")

                // A null subType means access was granted; any other value selects a
                // NoAccessReasons entry by position.
                if (log.subType == null) {
                    tvAccessType.text = tvAccessType.context.getString(R.string.access)
                    cvVisitor.setStrokeColor(
                        cvVisitor.context.getColorRes(
                            R.color.visit_access
                        )
                    )
                    tvAccessType.setTextColor(
                        tvAccessType.context.getColorRes(
                            R.color.visit_access
                        )
                    )
                    // Holders are reused, so the no-access click listener from an earlier row must
                    // be removed here.
                    tvAccessType.setOnClickListener(null)
                } else {

                    tvAccessType.text = tvAccessType.context.getString(R.string.no_access)
                    cvVisitor.setStrokeColor(
                        cvVisitor.context.getColorRes(
                            R.color.visit_no_access
                        )
                    )
                    tvAccessType.setTextColor(
                        tvAccessType.context.getColorRes(
                            R.color.visit_no_access
                        )
                    )
                    tvAccessType.setOnClickListener {
                        // subType is used as an index into NoAccessReasons.values();
                        // reasonDescription is a string resource id that is resolved only on
                        // click.
                        val reason =
                            NoAccessReasons.values()[log.subType!!].reasonDescription.run {
                                tvAccessType.context.getString(
                                    this
                                )
                            }
                        showBottomSheetDialogLitner(reason)
                    }
                }
            }

        }


        private fun getImageUrl(
            url_host: String,
            shopId: String,
            logId: String
        ): String {

            var host = ""

            url_host.apply {
                val url = "$url_host/Subscriptions/FindSubscriptionLogs".lowercase()
                if (url.contains("/json"))
                    host = url.substring(0, url.indexOf("/json"))
            }

            val path = "/WebShopImageService.svc/"
            // trim removes only leading and trailing whitespace of the whole segment, not spaces
            // inside the ids.
            val imageType = "PERSON/$shopId/$logId".trim()
            return "$host$path$imageType"
        }

        @SuppressLint("SimpleDateFormat")
        private fun getTimeAgo(logCreationTime: String): String {
            val nowCal = Calendar.getInstance()
            // Set parser
            val formatter = if (logCreationTime.contains(".")) {
                SimpleDateFormat(DATE_FORMAT_INPUT_1, Locale.ENGLISH)
            } else {
                SimpleDateFormat(DATE_FORMAT_INPUT_2, Locale.ENGLISH)
            }
            var then: Date? = null
            var now: Date? = null

            // Formatting the current time and parsing it back trims it to the precision of the
            // chosen pattern; any ParseException ends the method with an empty string.
            try {
                then = formatter.parse(logCreationTime)
                now = formatter.parse(formatter.format(nowCal.time))
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }

            val thenTimestamp = then!!.time
            val nowTimestamp = now!!.time
            val outputFormatter = SimpleDateFormat(DATE_FORMAT_OUTPUT, Locale.ENGLISH)
            return outputFormatter.format(then)
        }


    }

    /**
     * Shows the header date string as given, with no parsing.
     */
    class DateViewHolder(private val binding: ItemVisitorsTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): DateViewHolder {
                val binding = ItemVisitorsTimeBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return DateViewHolder(binding)
            }
        }

        fun bind(date: String) {
            binding.apply {
                tvDate.text = date
            }
        }
    }

}
