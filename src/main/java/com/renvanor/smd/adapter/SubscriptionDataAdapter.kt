/*
 * Binds a list of SubscriptionData records to RecyclerView rows, showing each record's name, end
 * date, remaining turns, exhibition time, validity and invalid reasons. Selection lives on the
 * items' own isSelected flags: a row tap sets the flag on the tapped item only, reports the tap to
 * the SubscriptionDataClickListener and rebinds every row. One markdowns count is shared across
 * rows. The selected valid row edits it through its EditText, the plus and minus buttons and a
 * bulk-entry dialog, and each change is pushed to the MarkDownChangeListener. setListener must be
 * called before any count change is reported, because that listener is lateinit.
 */
package com.renvanor.smd.adapter

import android.app.Activity
import android.app.AlertDialog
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

import androidx.recyclerview.widget.RecyclerView

import com.renvanor.smd.R
import com.renvanor.smd.utilities.DateUtils
import com.renvanor.smd.utilities.Prefs
import com.renvanor.smd.webservicecalls.response.entities.InvalidSubscriptionReasonsData
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import com.renvanor.smd.widget.CustomTextView

/**
 * The adapter implements TextWatcher only through the empty callbacks at the end of the class;
 * text edits are handled by a separate watcher built for each row in onBindViewHolder.
 */
class SubscriptionDataAdapter(private val activity: Activity, private var subscriptionDataSet: List<SubscriptionData>) : RecyclerView.Adapter<SubscriptionDataAdapter.SubscriptionDataHolder>(),
        TextWatcher {

    /**
     * When null, row taps still update the selection flags and rebind the list, but no listener is
     * told about the tap.
     */
    private var subscriptionDataClickListener: SubscriptionDataClickListener? = null
    /**
     * Count shared by all rows, read from Prefs once at construction with a default of 1. It is
     * later changed by the row watchers and by the clamp in onBindViewHolder; this class does not
     * write it back to Prefs.
     */
    private var markdowns :Int=
            Prefs.getInt(activity.resources.getString(R.string.pref_mark_down_count),1)
    /**
     * Reading this before setListener has been called throws UninitializedPropertyAccessException.
     */
    private lateinit var markDownChangeListener: MarkDownChangeListener

    /**
     * Only used to pick which unselected row plays the shrink animation. Both positions start at
     * 0, so row 0 shrinks when it is bound unselected until a tap moves them.
     */
    private var previousSelectedPosition = 0
    private var currentSelectedPosition = 0

    /**
     * When true, taps on the row and on the reason header are ignored, and each row's background
     * is forced to white.
     */
    private var isDisplayOnly: Boolean = false

    fun setListener(markDownChangeListener: MarkDownChangeListener) {
        this.markDownChangeListener = markDownChangeListener
    }

    /**
     * Keeps the given list reference itself; notifyDataSetChanged then rebinds every visible row
     * from it.
     */
    fun setNewList(subscriptionDataSet: List<SubscriptionData>) {
        this.subscriptionDataSet = subscriptionDataSet
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionDataHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.subcriptiondata_row_item, parent, false)
        return SubscriptionDataHolder(view)
    }

    override fun onBindViewHolder(holder: SubscriptionDataHolder, position: Int) {
        // adapterPosition is read again inside the click handlers, so they act on the row's
        // position at click time, not at bind time.
        val data = subscriptionDataSet[holder.adapterPosition]
        // A row with turns left uses its turn string parsed as an Int as the upper limit, so turn
        // "3" gives 3. Any other row uses the fixed limit 9999.
        val maxTurnCount = if (subscriptionDataSet[holder.adapterPosition].isTurnRemain) subscriptionDataSet[holder.adapterPosition].turn?.toInt() else 9999

        holder.tvArticleName.setText(data.subName)
        // Clamps the shared count down to the selected row's limit and reports the new value. For
        // example, a count of 5 on a row with 3 turns left becomes 3. A limit of 0 or less leaves
        // the count unchanged.
        if(markdowns > maxTurnCount!! && maxTurnCount > 0 && data.isSelected){
            markdowns=maxTurnCount
            markDownChangeListener.onMarkDownChangeListener(markdowns)
        }
        // Four layouts follow from isTurnRemain and isPeriod. Both true shows date and turns,
        // period only shows the date, turns only shows the turns, and neither hides both.
        if (subscriptionDataSet[position].isTurnRemain && data.isPeriod) {
            holder.layEndDate.setVisibility(View.VISIBLE)
            holder.layTurns.setVisibility(View.VISIBLE)
            holder.tvTurns.setText(data.turn)
            holder.tvEndDate.setText(data.subEndDate)

        } else if (data.isPeriod && !data.isTurnRemain) {
            holder.layTurns.setVisibility(View.GONE)
            holder.layEndDate.setVisibility(View.VISIBLE)

            // A period row with no end date shows the first_time_activation text instead.
            if (data.subEndDate == null) {
                holder.tvEndDate.setText(activity.resources.getString(R.string.first_time_activation))
            } else {
                holder.tvEndDate.setText(data.subEndDate)
            }

        } else if (data.isTurnRemain && !data.isPeriod) {
            holder.layTurns.setVisibility(View.VISIBLE)
            holder.layEndDate.setVisibility(View.GONE)
            holder.tvTurns.setText(data.turn)
        } else {
            holder.layTurns.setVisibility(View.GONE)
            holder.layEndDate.setVisibility(View.GONE)
        }

        // Hidden first so that a recycled row does not keep the exhibition block of the item it
        // showed before; it is shown again only when expositionDetails is non-null.
        holder.layExhibition.setVisibility(View.GONE)
        data.expositionDetails?.let {exhDetails->
            holder.layExhibition.setVisibility(View.VISIBLE)
            // Only the first period is shown. If periods is null, firstTimeRange is null and null
            // from/until values are passed to DateUtils.getHoursFromString.
            val firstTimeRange = exhDetails.periods?.get(0)
            val exhibitionInfo =exhDetails.expositionName+"\n"+
                    DateUtils.getHoursFromString(firstTimeRange?.from)+
                    " - "+DateUtils.getHoursFromString(firstTimeRange?.until)
            holder.tvExhibition.setText(exhibitionInfo)
        }

        // Selected row: the status strip is stretched from 1x to 2x width by scaleView.
        if (data.isSelected) {
            holder.ivSelection.setVisibility(View.GONE)
            scaleView(holder.ivStatus, 1f, 2f)

            // The count editor appears only on a selected valid row, and only while the multi-mark
            // preference is on.
            if (data.isValid && Prefs.getBoolean(activity.resources.getString(R.string.pref_multi_mark), false)) {
                holder.layMarkdown.setVisibility(View.VISIBLE)
                holder.layReasonsContainer.setVisibility(View.GONE)
                holder.etMarkDowns.setVisibility(View.VISIBLE)
                holder.etMarkDowns.setText(markdowns.toString())
                // The filter rejects any keystroke that would leave a value outside
                // 1..maxTurnCount and shakes the field.
                holder.etMarkDowns.setFilters(arrayOf<InputFilter>(InputFilterMinMax(1, maxTurnCount, holder.etMarkDowns)))
                holder.etMarkDowns.setSelectAllOnFocus(true)
            } else if (!data.isValid) {
                holder.layMarkdown.setVisibility(View.GONE)
                holder.etMarkDowns.setVisibility(View.GONE)
                holder.layReasonsContainer.setVisibility(View.VISIBLE)
                holder.ivIndicator.setImageResource(R.drawable.ic_arrow_up_black)

                if (subscriptionDataSet.size == 1) {
                    holder.ivIndicator.setVisibility(View.GONE)
                } else {
                    holder.ivIndicator.setVisibility(View.VISIBLE)
                }
            }
        } else {
            // Unselected row: the editor and reasons are closed. Only the row at
            // previousSelectedPosition animates its strip back from 2x to 1x.
            holder.layMarkdown.setVisibility(View.GONE)
            holder.etMarkDowns.setVisibility(View.GONE)
            if (position == previousSelectedPosition) {
                scaleView(holder.ivStatus, 2f, 1f)
            }

            holder.layReasonsContainer.setVisibility(View.GONE)
            holder.ivIndicator.setImageResource(R.drawable.ic_arrow_down_black)
            holder.ivSelection.setVisibility(View.GONE)
        }

        // Runs after the selection branch, so display-only mode overrides the selection icon and
        // the background.
        if (isDisplayOnly) {
            holder.laySubscriptionItem.setBackgroundColor(activity.resources.getColor(R.color.white))
            holder.ivSelection.setVisibility(View.GONE)
        }

        // Validity picks the strip image and the status text and colour, and shows the reason
        // title and layInvalidReasons only for invalid rows.
        if (subscriptionDataSet[holder.adapterPosition].isValid) {
            holder.ivStatus.setImageResource(R.drawable.strip_valid)
            holder.tvStatus.setText(activity.resources.getString(R.string.valid_sub))
            holder.tvStatus.setTextColor(activity.resources.getColor(R.color.colorValid))
            holder.tvReasonTitle.setVisibility(View.GONE)
            holder.layInvalidReasons.setVisibility(View.GONE)
        } else {
            holder.ivStatus.setImageResource(R.drawable.strip_invalid)
            holder.tvStatus.setText(activity.resources.getString(R.string.invalid_sub))
            holder.tvStatus.setTextColor(activity.resources.getColor(R.color.colorInvalid))
            holder.tvReasonTitle.setVisibility(View.VISIBLE)
            holder.layInvalidReasons.setVisibility(View.VISIBLE)
        }
        // The status text is always hidden, even though it was just filled in.
        holder.tvStatus.setVisibility(View.GONE)
        // The bulk dialog's OK copies the typed text into etMarkDowns. That text then goes through
        // InputFilterMinMax and the row watcher, which clamp it and report the new count.
        holder.tvAddBulk.setOnClickListener(View.OnClickListener {
            val view: View = activity.getLayoutInflater().inflate(R.layout.layout_add_bulk, null)
            val text : EditText = view.findViewById(R.id.cetAddBulk)
            AlertDialog.Builder(activity)
                    .setView(view)
                    .setPositiveButton(activity.getString(R.string.ok)) { dialog, which ->
                        holder.etMarkDowns.setText(text.text.toString())
                    }.setNegativeButton(activity.getString(R.string.cancel_caps)) { d, which -> d.dismiss() }
                    .create().show()
        })
        // position is captured at bind time for currentSelectedPosition, while the selection loop
        // uses adapterPosition. Both positions are shifted before the display-only check, so
        // display-only taps still move them.
        holder.laySubscriptionItem.setOnClickListener {
            previousSelectedPosition = currentSelectedPosition
            currentSelectedPosition = position
            if(isDisplayOnly)return@setOnClickListener
            // Afterwards only the tapped item is selected. If adapterPosition is NO_POSITION (-1),
            // no item is selected.
            for (i in subscriptionDataSet.indices) {

                subscriptionDataSet[i].isSelected = i == holder.adapterPosition
            }
            var isClickContinue: Boolean
            var isDevalidate: Boolean

            // true only when the pref_deval preference is set.
            isClickContinue = Prefs.getBoolean(activity.resources.getString(R.string.pref_deval),
                    false) && Prefs.getBoolean(activity.resources.getString(R.string.pref_deval), false);

            try{
                // Asks the listener to devalidate only for a valid row while multi-mark is off. If
                // the index lookup throws, the listener call and the rebind are both skipped.
                isDevalidate = subscriptionDataSet[holder.adapterPosition].isValid
                && !Prefs.getBoolean(activity.resources.getString(R.string.pref_multi_mark), false)
                subscriptionDataClickListener?.onItemClick(holder.adapterPosition, holder.layInvalidReasons,isDevalidate, isClickContinue);
                notifyDataSetChanged();
            }catch(ex : IndexOutOfBoundsException){
                ex.printStackTrace();
            }

        }

        // Parses the current text and lowers it by one. At 1 the field shakes and stays at 1, so
        // "3" becomes 2 but "1" stays 1. The result is reported either way.
        holder.ivDecrease.setOnClickListener(View.OnClickListener {
            var yearCount = holder.etMarkDowns.getText().toString().toInt()
            if (yearCount > 1) {
                yearCount--
            }else{
                setError(holder.etMarkDowns)
            }
            holder.etMarkDowns.setText(yearCount.toString())
            holder.etMarkDowns.setSelection(holder.etMarkDowns.getText().toString().length)
            markDownChangeListener.onMarkDownChangeListener(yearCount)
        })


        // The limit is worked out again at click time. With turn "3", text "2" becomes 3, while
        // text "3" shakes and stays 3.
        holder.ivIncrease.setOnClickListener(View.OnClickListener {
            var yearCount = holder.etMarkDowns.getText().toString().toInt()
            try {
                var maxTurnCount = if (subscriptionDataSet[holder.adapterPosition].isTurnRemain) subscriptionDataSet[holder.adapterPosition].turn?.toInt() else 9999
                if (yearCount  < maxTurnCount!!) {
                    yearCount++
                }else{
                    setError(holder.etMarkDowns)
                }
                holder.etMarkDowns.setText(yearCount.toString())
            }catch(ex : IndexOutOfBoundsException){
                ex.printStackTrace()
            }
            holder.etMarkDowns.setSelection(holder.etMarkDowns.getText().toString().length)
            markDownChangeListener.onMarkDownChangeListener(yearCount)
        })

        // Detaches the watcher from the previous bind before adding a new one. Without this, a
        // recycled EditText would pile up watchers tied to old rows.
        holder.markDownWatcher?.let { holder.etMarkDowns.removeTextChangedListener(it) }
        val markDownWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Both pre-edit callbacks copy any non-empty text into markdowns without checks;
                // afterTextChanged then applies the limits.
                if (charSequence.toString().length > 0) {
                    markdowns = charSequence.toString().toInt()
                }
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (charSequence.toString().length > 0) {
                    markdowns = charSequence.toString().toInt()
                }
            }

            override fun afterTextChanged(editable: Editable) {
                try {
                    val maxTurnCount = if (subscriptionDataSet[holder.adapterPosition].isTurnRemain) subscriptionDataSet[holder.adapterPosition].turn?.toInt() else 9999
                    // Cases with limit 5: "4" is kept, "7" becomes "5", "0" becomes "1" and ""
                    // becomes "1". The setText call inside a branch runs this watcher again with
                    // the corrected text, which then lands in the first branch and stops.
                    if (editable.toString().length > 0 && editable.toString().toInt() > 0 && editable.toString().toInt() <= maxTurnCount!!) {
                        markdowns = editable.toString().toInt()
                    }else if(editable.toString().length > 0 && editable.toString().toInt() > maxTurnCount!!){
                        markdowns = maxTurnCount
                        holder.etMarkDowns.setText(maxTurnCount.toString())
                    } else if (editable.toString().length > 0) {
                        markdowns = 1
                        holder.etMarkDowns.setText("1")
                    } else {
                        markdowns = 1
                        holder.etMarkDowns.setText("1")
                    }
                    // Moves the cursor to the end after any replacement. The resulting count is
                    // reported on every pass, including the nested one.
                    holder.etMarkDowns.setSelection(holder.etMarkDowns.getText().toString().length)
                    markDownChangeListener.onMarkDownChangeListener(markdowns)
                } catch (ex: IndexOutOfBoundsException) {
                    ex.printStackTrace()
                }

            }
        }
        holder.markDownWatcher = markDownWatcher
        holder.etMarkDowns.addTextChangedListener(markDownWatcher)


        // Selects this row the same way a row tap does, but it does not call the click listener or
        // move the stored positions.
        holder.rlReasonHeader.setOnClickListener {
            if (isDisplayOnly) return@setOnClickListener
            for (i in subscriptionDataSet.indices) {
                try {
                    subscriptionDataSet[i].isSelected = i == holder.adapterPosition
                } catch (ex: IndexOutOfBoundsException) {
                    ex.printStackTrace()
                }
            }
            notifyDataSetChanged()
        }
        // Rebuilt on every bind, so the reasons always match the item now in the row.
        addReasons(holder.layReasonsContainer, subscriptionDataSet[holder.adapterPosition].invalidSubReasonData)
    }

    override fun getItemCount(): Int {
        return subscriptionDataSet.size
    }

    fun setOnItemClickListener(subscriptionDataClickListener: SubscriptionDataClickListener?) {
        this.subscriptionDataClickListener = subscriptionDataClickListener
    }

    /**
     * Looks up the row's views once per holder. markDownWatcher stores the current watcher so the
     * next bind can detach it.
     */
    class SubscriptionDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvArticleName: CustomTextView
        var tvEndDate: CustomTextView
        var tvTurns: CustomTextView
        var tvStatus:CustomTextView
        var tvReasonTitle:CustomTextView
        var rlReasonHeader: RelativeLayout
        var etMarkDowns: EditText
        var layMarkdown: LinearLayout
        var laySubscriptionItem: LinearLayout
        var ivStatus: ImageView
        var ivIndicator: ImageView
        var ivDecrease: ImageView
        var ivIncrease: ImageView
        var layInvalidReasons: LinearLayout
        var layReasonsContainer:LinearLayout
        var layEndDate:LinearLayout
        var layTurns:LinearLayout
        var layExhibition:LinearLayout
        var tvExhibition : CustomTextView
        var ivSelection: ImageView
        var tvAddBulk: CustomTextView
        var markDownWatcher: TextWatcher? = null
        init {
            tvArticleName = itemView.findViewById(R.id.tvArticleName)
            tvEndDate=itemView.findViewById(R.id.tvDate)
            tvTurns=itemView.findViewById(R.id.tvTurns)
            tvStatus=itemView.findViewById(R.id.tvStatus)
            tvReasonTitle=itemView.findViewById(R.id.tvReasonTitle)
            tvExhibition = itemView.findViewById(R.id.tvExhibition)
            etMarkDowns = itemView.findViewById(R.id.etMarkDowns)
            // Puts the cursor after whatever text the layout starts with.
            etMarkDowns.setSelection(etMarkDowns.getText().length)
            rlReasonHeader = itemView.findViewById(R.id.rlReasonHeader)
            laySubscriptionItem = itemView.findViewById(R.id.laySubscriptionItem)
            layEndDate=itemView.findViewById(R.id.layDate)
            layTurns=itemView.findViewById(R.id.layTurn)
            layMarkdown = itemView.findViewById(R.id.layMarkdown)
            layInvalidReasons = itemView.findViewById(R.id.layInvalidReasons)
            layReasonsContainer=itemView.findViewById(R.id.layReasonsContainer)
            layExhibition=itemView.findViewById(R.id.layExhibition)
            ivStatus = itemView.findViewById(R.id.ivStatus)
            ivDecrease = itemView.findViewById(R.id.ivDecrease)
            ivIncrease = itemView.findViewById(R.id.ivIncrease)
            ivIndicator = itemView.findViewById(R.id.ivIndicator)
            ivSelection = itemView.findViewById(R.id.ivSelection)
            tvAddBulk = itemView.findViewById(R.id.tvAddBulk)
        }
    }

    /**
     * Clears the container, then adds one reason row for each entry whose status is false.
     * reasonNameId is used as a string resource id.
     */
    fun addReasons(containerView: LinearLayout, invalidReasons: List<InvalidSubscriptionReasonsData>) {
        containerView.removeAllViews()
        for (i in invalidReasons.indices) {
            if (!invalidReasons[i].status) {
                val view: View = activity.layoutInflater.inflate(R.layout.layout_reason_item, null)
                val tvReason = view.findViewById<TextView>(R.id.tvReason)
                tvReason.text = activity.resources.getString(invalidReasons[i].reasonNameId)
                containerView.addView(view)
            }
        }
    }

    //Shakes the view for improper input
    fun setError(view: View) {
        // The red border is set before the shake and put back to the normal border when the
        // animation ends.
        view.setBackgroundResource(R.drawable.invalid_rect_with_border)
        val animShake: Animation = AnimationUtils.loadAnimation(activity, R.anim.shake)
        view.startAnimation(animShake)
        animShake.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                view.setBackgroundResource(R.drawable.rect_with_border)
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Does not call notifyDataSetChanged, so visible rows only change when they are next rebound.
     */
    fun isDisplayOnly(isDisplayOnly: Boolean) {
        this.isDisplayOnly = isDisplayOnly
    }

    interface SubscriptionDataClickListener {
        fun onItemClick(position: Int, v: View?, isDevaluate: Boolean, clickContinue: Boolean)
    }

    /**
     * Declared inner so that it can call the adapter's setError on rejected input.
     */
    inner class InputFilterMinMax(private val min: Int, private val max: Int, private val et: EditText) : InputFilter {

        /**
         * Returning null accepts the keystroke, and returning "" drops it. With dest "12", max 20
         * and "5" typed at the end, "125" is rejected. A deletion that empties the field fails
         * parsing and shakes the field, but it still happens because its replacement is already
         * empty; the watcher then writes "1".
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            try {
                // Replace the edited range of the destination with the new input
                val newVal = dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length)
                val input = Integer.parseInt(newVal)
                if (isInRange(min, max, input)) {
                    return null
                }
            } catch (nfe: NumberFormatException) {

            }
            setError(et)
            return ""
        }

        /**
         * The bounds can come in either order: isInRange(5, 1, 3) and isInRange(1, 5, 3) are both
         * true.
         */
        fun isInRange(a: Int, b: Int, c: Int): Boolean {
            return if (b > a) c in a..b else c in b..a
        }
    }

    /**
     * Scales only along X, pivoting on the view's left edge so the strip grows rightward.
     * fillAfter keeps the final width after the 250 ms animation.
     */
    fun scaleView(v: View, startScale: Float, endScale: Float) {
        val anim: Animation = ScaleAnimation(
                startScale, endScale,  // Start and end values for the X axis scaling
                1f, 1f,  // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f,  // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f)
        anim.setFillAfter(true) // Needed to keep the result of the animation
        anim.setDuration(250)
        v.startAnimation(anim)
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda to setListener.
     */
    fun interface MarkDownChangeListener {
        fun onMarkDownChangeListener(markDownCount: Int)
    }

    /**
     * Empty adapter-level callbacks; all count handling is done by the per-row watcher.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
