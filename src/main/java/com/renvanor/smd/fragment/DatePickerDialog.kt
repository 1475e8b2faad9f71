/*
 * Shows a date picker that edits one of two stored bounds, a from time or an until time, chosen by
 * flag. onCreateDialog reads the stored string for that bound, parses it with format and opens the
 * picker on that day. onDateSet writes the chosen day back as a formatted string at 00:00 for the
 * from bound or 23:59 for the until bound, then notifies the listener. Call setFlag and
 * setListener before showing the dialog, because flag decides both the key that is read and the
 * key that is written.
 */
package com.renvanor.smd.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.renvanor.smd.R
import com.renvanor.smd.utilities.DateUtils
import com.renvanor.smd.utilities.Prefs
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerDialog : DialogFragment(), android.app.DatePickerDialog.OnDateSetListener {

    /**
     * Selects the bound being edited and is restored from saved state, so it survives recreation.
     * The listener is not saved and stays null after recreation unless set again.
     */
    private var flag = 0

    interface DatePickerListener {
        fun setFromTime()
        fun onTimeSet()
    }

    /**
     * Used both for the stored default and for the written value, so a string written here parses
     * back here.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    private var listener: DatePickerListener? = null

    companion object {
        /**
         * Any flag other than FLAG_FROM_TIME is handled as the until bound.
         */
        val FLAG_FROM_TIME = 0
        val FLAG_UNTIL_TIME = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            flag = savedInstanceState.getInt("flag", flag)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("flag", flag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val calender = Calendar.getInstance()

        val str: String = if (flag == FLAG_FROM_TIME) {
            val str: String = Prefs.getString(
                resources.getString(R.string.pref_todays_vis_from),
                format.format(calender.time)
            )
            Log.e("TAG", "onCreateDialog: ${calender.time}")
            Log.e(
                "TAG", "onCreateDialog: ${Prefs.getString(
                    resources.getString(R.string.pref_todays_vis_from),
                    format.format(calender.time)
                )}"
            )
            // An empty stored string falls back to DateUtils.getCurrentDateTime().
            if (str.isEmpty()) DateUtils.getCurrentDateTime() else str
        } else {
            val str: String = Prefs.getString(
                resources.getString(R.string.pref_todays_vis_until),
                format.format(calender.time)
            )
            if (str.isEmpty()) DateUtils.getCurrentDateTime() else str
        }

        // If parsing fails, the calendar keeps the current time, so the picker opens on today.
        try {
            val date = format.parse(str)
            calender.time = date
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so a value of 2 opens the
        // picker on March.
        val datePickerDialog = android.app.DatePickerDialog(
            requireContext(), this,
            calender.get(Calendar.YEAR),
            calender.get(Calendar.MONTH),
            calender.get(Calendar.DAY_OF_MONTH)
        )

        Log.e(
            "TAG",
            "onCreateDialog: ${calender.get(Calendar.YEAR)}${calender.get(Calendar.HOUR_OF_DAY)}${calender.get(Calendar.MINUTE)}"
        )

        datePickerDialog.setTitle(if (flag == FLAG_FROM_TIME) R.string.from else R.string.until)

        // Future days cannot be picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        return datePickerDialog
    }

    fun setFlag(i: Int) {
        flag = i
    }

    /**
     * month arrives zero-based and passes unchanged into Calendar. Seconds are not reset, so they
     * keep the current clock value in the formatted string.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val calender = Calendar.getInstance()
        calender.set(Calendar.YEAR, year)
        calender.set(Calendar.DAY_OF_MONTH, day)
        calender.set(Calendar.MONTH, month)
        calender.set(Calendar.HOUR_OF_DAY, 0)
        calender.set(Calendar.MINUTE, 0)
        Log.e("TAG", "onDateSet: $year==$month==$day")
        Log.e("TAG", "onDateSet: ${calender.time}")

        // In the from branch both callbacks run before dismiss, while the until branch dismisses
        // first and then notifies.
        if (flag == FLAG_FROM_TIME) {
            Prefs.putString(
                resources.getString(R.string.pref_todays_vis_from),
                format.format(calender.time)
            )
            Log.e("TAG", "onDateSet: ${Prefs.putString(
                resources.getString(R.string.pref_todays_vis_from),
                format.format(calender.time)
            )}")
            // If no listener is available, no callback is made.
            listener?.onTimeSet()
            listener?.setFromTime()
            dismiss()
        } else {
            // The "until" bound covers the whole selected day.
            val calender1 = Calendar.getInstance()
            calender1.set(Calendar.YEAR, year)
            calender1.set(Calendar.DAY_OF_MONTH, day)
            calender1.set(Calendar.MONTH, month)
            // A day picked for the until bound is stored as that day at 23:59, against 00:00 for
            // the from bound.
            calender1.set(Calendar.HOUR_OF_DAY, 23)
            calender1.set(Calendar.MINUTE, 59)
            Prefs.putString(
                resources.getString(R.string.pref_todays_vis_until),
                format.format(calender1.time)
            )
            dismiss()
            listener?.onTimeSet()
        }
    }

    fun setListener(listener: DatePickerListener?) {
        this.listener = listener
    }
}
