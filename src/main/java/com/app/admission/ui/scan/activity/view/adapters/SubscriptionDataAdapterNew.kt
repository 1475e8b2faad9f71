/*
 * Binds a list of subscription records into rows that show validity, end date, remaining turns, an
 * optional exhibition slot and invalid reasons, plus an editable markdown count for a selected
 * valid row when the "prefMultiMark" preference is on. Selection is kept in each record's
 * isSelected flag: tapping a row sets that flag on the tapped row only, reports the tap to the
 * listener from setOnItemClickListener, then rebinds every row. The markdown count is one value
 * (markdowns) shared by all rows. It starts from "prefMarkDownCount" (default 1), is capped to the
 * selected row's remaining turns, and is pushed to the hosting activity, which must implement
 * MarkDownChangeListener. The plus and minus buttons, the bulk dialog and typing all write the
 * same EditText, and a per-row watcher keeps its value between 1 and the turns.
 */
package com.app.admission.ui.scan.activity.view.adapters

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.google.android.material.button.MaterialButton
import com.renvanor.smd.R
import com.renvanor.smd.utilities.DateUtils
import com.renvanor.smd.webservicecalls.response.entities.InvalidSubscriptionReasonsData
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import com.renvanor.smd.widget.CustomTextView

/**
 * The adapter's own TextWatcher methods are empty; the watcher built in onBindViewHolder handles
 * the count field.
 */
class SubscriptionDataAdapterNew(
    private val activity: Activity,
    private var subscriptionDataSet: ArrayList<SubscriptionData>?,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) : RecyclerView.Adapter<SubscriptionDataAdapterNew.SubscriptionDataHolder>(), TextWatcher {

    /**
     * Stays null until setOnItemClickListener is called; until then row taps still change the
     * selection but report nothing.
     */
    private var subscriptionDataClickListener: SubscriptionDataClickListener? = null
    private var markDownChangeListener: MarkDownChangeListener? = null

    /**
     * One count shared by every row, not stored per row; init, the cap in onBindViewHolder, the
     * plus and minus buttons and the field watcher all overwrite it.
     */
    private var markdowns: Int

    /**
     * Both positions are updated on each row tap, before the display-only check. Example: row 1 is
     * selected and row 3 is tapped, so previous becomes 1 and current 3; rebinding row 1 as
     * unselected then shrinks its status strip back.
     */
    private var currentSelectedPosition = 0
    private var previousSelectedPosition = 0
    private var isDisplayOnly = false

    /**
     * The cast throws ClassCastException at construction if the activity does not implement
     * MarkDownChangeListener.
     */
    init {
        // Initializing the MarkDownChangeListener
        markDownChangeListener = activity as MarkDownChangeListener

        // Initializing the markdown multicount
        markdowns = encryptedSharedPreferencesManager.readIntValue("prefMarkDownCount", 1)

    }

    /**
     * Only the reference is replaced; selection flags come from the new records, and every row is
     * rebound.
     */
    fun setNewList(subscriptionDataSet: ArrayList<SubscriptionData>) {
        this.subscriptionDataSet = subscriptionDataSet
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionDataHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Inflated with attachToRoot false so that RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.subcriptiondata_row_item, parent, false)
        return SubscriptionDataHolder(view)
    }

    /**
     * Each bind sets the visibility of nearly every part of the row, because holders are recycled
     * and would otherwise keep the previous record's state.
     */
    override fun onBindViewHolder(holder: SubscriptionDataHolder, position: Int) {

        val subscriptionData = subscriptionDataSet?.get(holder.adapterPosition)

        // A row with turns left uses its parsed turn string as the cap (turn "5" gives 5); any
        // other row uses 9999 as a practically unlimited cap.
        val turns = if (subscriptionDataSet?.get(holder.adapterPosition)?.isTurnRemain == true) {
            subscriptionDataSet?.get(holder.adapterPosition)?.turn?.toInt()
        } else {
            9999
        }


        holder.tvArticleName.text = subscriptionData?.subName

        // Limiting the markdown count to the remaining turns.
        if (markdowns > turns!! && turns > 0 && subscriptionData?.isSelected == true) {
            markdowns = turns
            markDownChangeListener?.onMarkDownChangeListener(markdowns)
        }


        when {
            // Period plus turns shows both the end date and the turns; period only shows the end
            // date, or the first-activation text when the date is null; turns only shows just the
            // turns; any other case hides both.
            subscriptionDataSet?.get(position)?.isTurnRemain == true && subscriptionData?.isPeriod == true -> {
                holder.layEndDate.visibility = View.VISIBLE
                holder.layTurns.visibility = View.VISIBLE
                holder.tvTurns.text = subscriptionData.turn
                holder.tvEndDate.text = subscriptionData.subEndDate
            }
            subscriptionData?.isPeriod == true && subscriptionData.isTurnRemain == false -> {
                holder.layTurns.visibility = View.GONE
                holder.layEndDate.visibility = View.VISIBLE
                subscriptionData.subEndDate.apply {
                    if (this == null)
                        holder.tvEndDate.text = activity.resources.getString(R.string.first_time_activation)
                    else
                        holder.tvEndDate.text = this
                }
            }
            subscriptionData?.isPeriod == false &&  subscriptionData.isTurnRemain == true -> {
                holder.layTurns.visibility = View.VISIBLE
                holder.layEndDate.visibility = View.GONE
                holder.tvTurns.text = subscriptionData.turn
            }
            else -> {
                holder.layTurns.visibility = View.GONE
                holder.layEndDate.visibility = View.GONE
            }
        }

        // Hidden first so that a recycled row loses an earlier exhibition. The text is the
        // exhibition name, then a line with the hours of the first period's from and until.
        holder.layExhibition.visibility = View.GONE
        subscriptionData?.expositionDetails?.run {
            holder.layExhibition.visibility = View.VISIBLE
            holder.tvExhibition.text = this.expositionName + "\n" +
                    DateUtils.getHoursFromString(periods?.get(0)?.from) +" - "+
                    DateUtils.getHoursFromString(periods?.get(0)?.until)
        }

        when {
            // A selected row widens its status strip from 1x to 2x. A valid row with multi-mark on
            // shows the count editor; an invalid row shows its reasons; a valid row with
            // multi-mark off matches neither inner branch.
            subscriptionData?.isSelected == true -> {

                // Gone the right side Tick mark image view
                holder.ivSelection.visibility = View.GONE
                scaleView(holder.ivStatus, 1f, 2f)

                when {
                    //If the subscription is valid and multi-mark is enabled
                    subscriptionData.isValid && encryptedSharedPreferencesManager.readBooleanValue("prefMultiMark") ->
                    {

                        holder.layMarkdown.visibility = View.VISIBLE
                        holder.layReasonsContainer.visibility = View.GONE
                        holder.etMarkDowns.visibility = View.VISIBLE
                        // The field is filled from the shared count, so every selected row shows
                        // the same value.
                        holder.etMarkDowns.setText(markdowns.toString())
                        // The filter rejects any edit that would leave a number outside 1..turns
                        // and shakes the field.
                        holder.etMarkDowns.filters = arrayOf<InputFilter>(InputFilterMinMax(1, turns, holder.etMarkDowns))
                        holder.etMarkDowns.setSelectAllOnFocus(true)
                    }

                    !subscriptionData.isValid ->
                    {
                        // Hide the markdown layout and btnMarkdown
                        holder.layMarkdown.visibility = View.GONE
                        holder.etMarkDowns.visibility = View.GONE

                        // Show the invalid reasons
                        holder.layReasonsContainer.visibility = View.VISIBLE

                        // Setting upward indicatr
                        holder.ivIndicator.setImageResource(R.drawable.ic_arrowup)

                        // With only one record in the list, the arrow indicator is hidden.
                        if (subscriptionDataSet?.size == 1)
                            holder.ivIndicator.visibility = View.GONE
                        else
                            holder.ivIndicator.visibility = View.VISIBLE

                    }
                }

            }
            else ->
            {
                holder.layMarkdown.visibility = View.GONE
                holder.etMarkDowns.visibility = View.GONE

                // This condition checks if the item is already scaled and selected previously
                // If position is not equal to previous selected Position, don't scale back or do
                // this unnecessary task.
                if (position == previousSelectedPosition)
                    // Only the row that was selected before the last tap animates back from 2x to
                    // 1x; other unselected rows are left alone.
                    scaleView(holder.ivStatus, 2f, 1f)

                // Gone the reasons container
                holder.layReasonsContainer.visibility = View.GONE

                // Set the Downward indicator
                holder.ivIndicator.setImageResource(R.drawable.ic_arrow_down)

                // Gone the right side Tick mark image view
                holder.ivSelection.visibility = View.GONE
            }
        }

        // In display only mode the item gets a plain background and no selection mark
        if (isDisplayOnly) {
            holder.laySubscriptionItem.setBackgroundColor(activity.resources.getColor(R.color.white))

            // REMOVING THE SELECTED VIEW FROM THE SUBSCRIPTION
            holder.ivSelection.visibility = View.GONE
        }

        // If the current Subscription is Valid
        if (subscriptionDataSet?.get(holder.adapterPosition)?.isValid == true) {


            holder.ivStatus.setImageResource(R.drawable.strip_valid)
            holder.tvStatus.text = activity.resources.getString(R.string.valid_sub)
            holder.tvStatus.setTextColor(activity.resources.getColor(R.color.colorValid))
            holder.tvReasonTitle.visibility = View.GONE
            holder.layInvalidReasons.visibility = View.GONE

        } else {
            holder.ivStatus.setImageResource(R.drawable.strip_invalid)
            holder.tvStatus.text = activity.resources.getString(R.string.invalid_sub)
            holder.tvStatus.setTextColor(activity.resources.getColor(R.color.colorInvalid))
            holder.tvReasonTitle.visibility = View.VISIBLE
            holder.layInvalidReasons.visibility = View.VISIBLE

        }

        holder.tvStatus.visibility = View.GONE
        // OK copies the dialog text into the count field through setText, which runs the input
        // filter and then the watcher. Example with turns 5: typing 20 is blanked by the filter,
        // and the watcher then resets the field to 1.
        holder.tvAddBulk.setOnClickListener {
            val dialog = activity.layoutInflater.inflate(R.layout.layout_add_bulk, null)
            val inputView = dialog.findViewById<EditText>(R.id.cetAddBulk)
            AlertDialog.Builder(activity)
                    .setView(dialog)
                    .setPositiveButton(activity.getString(R.string.ok)) { _, _ ->
                        holder.etMarkDowns.setText(inputView.text.toString())
                    }
                    .setNegativeButton(activity.getString(R.string.cancel_caps)) { dialog, i -> dialog.dismiss() }
                    .create().show()
        }

        // The tapped index is recorded even in display-only mode, but selection, the callback and
        // the rebind are skipped there.
        holder.laySubscriptionItem.setOnClickListener {

            previousSelectedPosition = currentSelectedPosition
            currentSelectedPosition = position

            if (isDisplayOnly)
                return@setOnClickListener

            // Leaves exactly one record selected, the tapped one.
            subscriptionDataSet!!.forEachIndexed { index, subscription ->
                subscription.isSelected = index == holder.adapterPosition
            }

            val deval = encryptedSharedPreferencesManager.readBooleanValue("prefDeval") &&
                    encryptedSharedPreferencesManager.readBooleanValue("prefDeval")

            try {
                // The row counts as devaluable only when it is valid and multi-mark is off.
                val devalable = (subscriptionDataSet!![holder.adapterPosition].isValid &&
                        !encryptedSharedPreferencesManager.readBooleanValue("prefMultiMark"))

                subscriptionDataClickListener?.onItemClick(
                        holder.adapterPosition,
                        holder.layInvalidReasons,
                        devalable,
                        deval,
                        holder.btnActiveMembership
                )

                notifyDataSetChanged()
            } catch (exception: IndexOutOfBoundsException) {
                exception.printStackTrace()
            }

        }

        holder.ivDecrease.setOnClickListener {

            // Decreasing the Mark or Deval when Clicked on Minus
            var currentValue = holder.etMarkDowns.text.toString().toInt()
            // The count never goes below 1: at 1 the field shakes and stays at 1. The listener is
            // told the value either way.
            if (currentValue > 1)
                currentValue--
            else
                setError(holder.etMarkDowns)

            holder.etMarkDowns.setText(currentValue.toString())

            holder.etMarkDowns.setSelection(holder.etMarkDowns.length())
            // Notifying the listener about markdown count change
            markDownChangeListener?.onMarkDownChangeListener(currentValue)

        }

        holder.ivIncrease.setOnClickListener {

            // Increasing the Mark or Deval count when Clicked on Plus
            var currentValue = holder.etMarkDowns.text.toString().toInt()
            try {

                val turns = if (subscriptionDataSet?.get(holder.adapterPosition)?.isTurnRemain == true) {
                    subscriptionDataSet!![holder.adapterPosition].turn?.toInt()
                } else {
                    9999
                }

                when {
                    // Example with turns 3: a value of 3 shakes the field and stays 3, while 2
                    // becomes 3. A row with no turn limit caps at 9999.
                    currentValue < turns!! -> currentValue++
                    else -> setError(holder.etMarkDowns)
                }

                // setText also starts the field watcher, which checks the range again.
                holder.etMarkDowns.setText(currentValue.toString())
            } catch (exception: IndexOutOfBoundsException) {
                exception.printStackTrace()
            }

            holder.etMarkDowns.setSelection(holder.etMarkDowns.length())
            // Notifying the listener about markdown count change
            markDownChangeListener?.onMarkDownChangeListener(currentValue)

        }

        (holder.etMarkDowns.tag as? TextWatcher)?.let { holder.etMarkDowns.removeTextChangedListener(it) }
        // The previous watcher, kept in the field's tag, is removed above; without that, a
        // recycled holder would collect one watcher per bind, and each would rewrite markdowns and
        // notify again.
        val markDownWatcher = object : TextWatcher {

            // beforeTextChanged sees the old text, so markdowns briefly holds the value being
            // replaced.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (s.isNotEmpty()) {
                    markdowns = s.toString().toInt()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    markdowns = s.toString().toInt()
                }
            }

            // Clamps whatever reaches the field: empty or non-positive text becomes 1, and text
            // above turns becomes turns. setText inside this method starts the watcher again, and
            // that second pass finds an in-range value and stops. Example: an empty field is set
            // to "1", the listener gets 1 on both passes.
            override fun afterTextChanged(s: Editable) {
                try {
                    // Check if mark changed manually from edittext, then mark will be the value which present in etmarks
                    val turns = if (subscriptionDataSet?.get(holder.adapterPosition)?.isTurnRemain == true) {
                        subscriptionDataSet!![holder.adapterPosition].turn?.toInt()
                    } else {
                        9999
                    }

                    if (s.isNotEmpty() && s.toString().toInt() > 0 && s.toString().toInt() <= turns!!) {
                        markdowns = s.toString().toInt()
                    } else if (s.isNotEmpty()) {
                        if (s.toString().toInt() > turns!!) {
                            markdowns = turns
                            holder.etMarkDowns.setText(turns.toString())
                        } else {
                            markdowns = 1
                            holder.etMarkDowns.setText("1")
                        }
                    } else {
                        markdowns = 1
                        holder.etMarkDowns.setText("1")
                    }

                    holder.etMarkDowns.setSelection(holder.etMarkDowns.length())

                    // Notifying the listener about markdown count change
                    markDownChangeListener?.onMarkDownChangeListener(markdowns)
                } catch (exception: IndexOutOfBoundsException) {
                    exception.printStackTrace()
                }
            }
        }
        // Stored in the tag so that the next bind of this holder can remove it.
        holder.etMarkDowns.tag = markDownWatcher
        holder.etMarkDowns.addTextChangedListener(markDownWatcher)

        // Tapping the reason header changes the selection and rebinds, but does not call the click
        // listener or update the recorded positions.
        holder.rlReasonHeader.setOnClickListener {

            if (isDisplayOnly)
                return@setOnClickListener

            subscriptionDataSet!!.forEachIndexed { index, subscription ->
                try {
                    subscription.isSelected = index == holder.adapterPosition
                } catch (exception: IndexOutOfBoundsException) {
                    exception.printStackTrace()
                }
            }
            notifyDataSetChanged()

        }

        // Adding reasons
        holder.btnActiveMembership.visibility = View.GONE
        // The membership button is hidden above, and only addReasons can show it again for an
        // invalid row.
        if (subscriptionDataSet?.get(holder.adapterPosition)?.isValid == false) {
            subscriptionDataSet?.get(holder.adapterPosition)?.apply {
                addReasons(holder, holder.layReasonsContainer, invalidSubReasonData)
            }

        }
    }

    override fun getItemCount(): Int = subscriptionDataSet?.size ?: 0


    // Interface to pass item clicks back to the listener
    interface SubscriptionDataClickListener {
        /**
         * v receives the invalid-reasons layout, isDevaluate the devaluable flag, and
         * clickContinue the "prefDeval" flag.
         */
        fun onItemClick(position: Int, v: View?, isDevaluate: Boolean, clickContinue: Boolean, btnActiveMembership: MaterialButton?)
    }

    // Interface to pass MarkDownCount back to the listener
    interface MarkDownChangeListener {
        /**
         * Receives every change to the count, including repeats of the same value.
         */
        fun onMarkDownChangeListener(markDownCount: Int)
    }

    fun setOnItemClickListener(subscriptionDataClickListener: SubscriptionDataClickListener?) {
        this.subscriptionDataClickListener = subscriptionDataClickListener
    }

    /**
     * Looks up each row view once, when the holder is created, so binding does not search the
     * layout again.
     */
    class SubscriptionDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvArticleName: CustomTextView = itemView.findViewById(R.id.tvArticleName)
        var btnActiveMembership: MaterialButton = itemView.findViewById(R.id.btnActiveMembership)
        var tvEndDate: CustomTextView = itemView.findViewById(R.id.tvDate)
        var tvTurns: CustomTextView = itemView.findViewById(R.id.tvTurns)
        var tvStatus: CustomTextView = itemView.findViewById(R.id.tvStatus)
        var tvReasonTitle: CustomTextView = itemView.findViewById(R.id.tvReasonTitle)
        var tvExhibition: CustomTextView = itemView.findViewById(R.id.tvExhibition)
        var etMarkDowns: EditText = itemView.findViewById<EditText>(R.id.etMarkDowns).let {
            // Puts the caret after any text the field starts with.
            it.setSelection(it.text.length)
            it
        }

        var rlReasonHeader: RelativeLayout = itemView.findViewById(R.id.rlReasonHeader)

        var laySubscriptionItem: LinearLayout = itemView.findViewById(R.id.laySubscriptionItem)
        var layEndDate: LinearLayout = itemView.findViewById(R.id.layDate)
        var layTurns: LinearLayout = itemView.findViewById(R.id.layTurn)
        var layMarkdown: LinearLayout = itemView.findViewById(R.id.layMarkdown)
        var layInvalidReasons: LinearLayout = itemView.findViewById(R.id.layInvalidReasons)
        var layReasonsContainer: LinearLayout = itemView.findViewById(R.id.layReasonsContainer)
        var layExhibition: LinearLayout = itemView.findViewById(R.id.layExhibition)

        var ivStatus: ImageView = itemView.findViewById(R.id.ivStatus)
        var ivDecrease: ImageView = itemView.findViewById(R.id.ivDecrease)
        var ivIncrease: ImageView = itemView.findViewById(R.id.ivIncrease)
        var ivIndicator: ImageView = itemView.findViewById(R.id.ivIndicator)
        var ivSelection: ImageView = itemView.findViewById(R.id.ivSelection)
        var tvAddBulk: CustomTextView = itemView.findViewById(R.id.tvAddBulk)

    }


    /**
     * Rebuilds the container from scratch, adding one row for each reason whose status is false,
     * with text from its reasonNameId string resource. Example: statuses true, false, false give
     * two rows. A failed reason with reasonId 0 also shows the membership button when
     * "prefActiveMembership" is set.
     */
    fun addReasons(holder: SubscriptionDataHolder, containerView: LinearLayout, invalidReasons: List<InvalidSubscriptionReasonsData>) {

        // Clear all previous assigned views
        containerView.removeAllViews()

        for (i in invalidReasons.indices) {

            if (!invalidReasons[i].status) {

                if (invalidReasons[i].reasonId == 0 && encryptedSharedPreferencesManager.readBooleanValue("prefActiveMembership")) {
                    holder.btnActiveMembership.visibility = View.VISIBLE
                }

                val view = activity.layoutInflater.inflate(R.layout.layout_reason_item, null)
                view.findViewById<TextView>(R.id.tvReason).apply {
                    text = activity.resources.getString(invalidReasons[i].reasonNameId)
                }

                containerView.addView(view)
            }
        }

    }


    /**
     * Gives the view a red border and shakes it; when the shake ends, the normal border is
     * restored.
     */
    fun setError(view: View) {

        view.setBackgroundResource(R.drawable.invalid_rect_with_border)

        val shake = AnimationUtils.loadAnimation(activity, R.anim.shake)
        view.startAnimation(shake)

        shake.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                view.setBackgroundResource(R.drawable.rect_with_border)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

    }

    /**
     * SETTING DISPLAY ONLY TRUE OR FALSE.
     */
    fun isDisplayOnly(isDisplayOnly: Boolean) {
        // Only stores the flag, so rows already on screen change at their next bind.
        this.isDisplayOnly = isDisplayOnly
    }

    /**
     * Scales the view horizontally; used when a subscription in the list is selected or deselected.
     */
    fun scaleView(v: View, startScale: Float, endScale: Float) {

        // Scales along X only, pivoting on the left edge, so the view grows or shrinks toward the
        // right; fillAfter keeps the final width after the 250 ms run.
        val animation: Animation = ScaleAnimation(
                startScale, endScale,  // Start and end values for the X axis scaling
                1f, 1f,  // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f,  // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f)  // Pivot point of Y scaling
        animation.fillAfter = true  // Needed to keep the result of the animation
        animation.duration = 250
        v.startAnimation(animation)

    }

    /**
     * Works out the text the edit would produce by placing source between dest's first dstart and
     * the part from dend on. Returning null accepts the edit and returning "" discards it. Example
     * with max 10: field "3" plus a typed "5" gives 35, which is rejected with a shake.
     */
    inner class InputFilterMinMax(private val min: Int, private val max: Int, private val et: EditText) : InputFilter {

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            try {
                // Text that is not a number, such as removing the last digit, throws here, so such
                // an edit is rejected and the field keeps at least one digit.
                val input = (dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length)).toInt()
                if (isInRange(min, max, input))
                    return null
            } catch (nfe: NumberFormatException) {
            }

            setError(et)
            return ""
        }

        /**
         * The bounds may come in either order; when they are equal, only that single value passes.
         */
        private fun isInRange(bound1: Int, bound2: Int, value: Int): Boolean =
                if (bound2 > bound1) value in bound1..bound2 else value in bound2..bound1

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
