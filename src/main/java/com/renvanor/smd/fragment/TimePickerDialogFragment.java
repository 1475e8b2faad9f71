/*
 * Shows a time picker for either a "from" or an "until" time and stores the picked time in
 * preferences as a date-time string. The flag field chooses which of the two preference keys is
 * read and written, and it survives recreation through the saved-state bundle. onCreateDialog
 * opens the picker at the stored time. onTimeSet writes the picked time back. For the until case,
 * a time earlier than the stored from time is refused. After a successful save, the dialog is
 * dismissed and the optional listener is called.
 */
package com.renvanor.smd.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.renvanor.smd.R;
import com.renvanor.smd.utilities.DateUtils;
import com.renvanor.smd.utilities.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener,TimePicker.OnTimeChangedListener {
	
	/**
	 * Both reading and writing use this pattern, so stored values must match it. For example, a
	 * value ending in "T14:30:00" opens the picker at 14:30, while any value that fails to parse
	 * leaves the picker at the current time.
	 */
	public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	/**
	 * 0 (FLAG_FROM_TIME) selects the from key and any other value selects the until key.
	 * onCreateDialog reads it, so setFlag must be called before the dialog is created.
	 */
	public int flag = 0;
	public TimePickerListener listener;
	
	public interface TimePickerListener{
		void onTimeSet();
		void setFromTime();
	}
	
	public static final int FLAG_FROM_TIME = 0;
	public static final int FLAG_UNTIL_TIME = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restoring the flag makes a recreated dialog keep editing the same preference instead
			// of falling back to the from time.
			flag = savedInstanceState.getInt("flag", flag);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("flag", flag);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		Calendar c = Calendar.getInstance();
		
		String dateInString = "";
		
		if(flag == 0)
		{
			// When the key is absent, the default is the current time in the same pattern. The
			// empty check below covers a key that holds an empty string.
			dateInString = Prefs.getString(getResources().getString(R.string.pref_todays_vis_from), format.format(c.getTime()));
			
			if(dateInString.isEmpty()) {	
				dateInString = DateUtils.getCurrentDateTime();
			}
		}
		else
		{
			dateInString = Prefs.getString(getResources().getString(R.string.pref_todays_vis_until), format.format(c.getTime()));
			
			if(dateInString.isEmpty()) {	
				dateInString = DateUtils.getCurrentDateTime();
			}
		}
		
		try {
			Date date = format.parse(dateInString);
			c.setTime(date);
		} catch (ParseException e) {
			// On a parse failure, c keeps the current time from Calendar.getInstance, so the
			// picker still opens at a usable hour and minute.
			e.printStackTrace();
		}
        
        // Start the picker at the stored time, or at the current time if none was stored
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        Dialog timePickerDialog = new TimePickerDialog(getActivity(), this, hour, minute, false);
        
        switch (flag) {
		case 0:
			timePickerDialog.setTitle(R.string.from);
			break;
			
		default:
			timePickerDialog.setTitle(R.string.until);
			break;
		}
        
        return timePickerDialog;
    }
	
	public void setFlag(int flag)
	{
		this.flag = flag;
	}
	
	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {	
		
		// The result is today's date with the picked hour and minute. Seconds and milliseconds
		// come from the current clock, and the format below keeps the seconds.
		Calendar c = Calendar.getInstance();
		
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		
		if(flag == 0)
		{
			Prefs.putString(getResources().getString(R.string.pref_todays_vis_from), format.format(c.getTime()));
			// The dialog is dismissed before the callbacks so a listener that refreshes its screen
			// no longer has the picker on top.
			this.dismiss();
			// A dialog recreated by the system has no listener, so no callback is made.
			if (listener != null) {
				listener.onTimeSet();
				// Only the from case calls setFromTime. The until case below calls onTimeSet
				// alone.
				listener.setFromTime();
			}
		}
		else
		{
			boolean isValid = true;
			// If no from time is stored, the default is the picked time itself. Formatting drops
			// milliseconds, so the parsed value is never after c and the check passes.
			String dateInString = Prefs.getString(getResources().getString(R.string.pref_todays_vis_from), format.format(c.getTime()));
			
			try {
				Date dateFrom = format.parse(dateInString);
				
				// For example, with a stored from of 14:30 today and a picked until of 13:00, a
				// toast is shown and the method returns without storing or dismissing.
				if(dateFrom.after(c.getTime()))
				{
					Toast.makeText(getActivity(), getResources().getString(R.string.date_validation), Toast.LENGTH_SHORT).show();
					isValid = false;
					return;
				}
				
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			if(isValid)
			{
				// The until value is written only after the comparison with the from time succeeds
				// or cannot be parsed.
				Prefs.putString(getResources().getString(R.string.pref_todays_vis_until), format.format(c.getTime()));
				this.dismiss();
				if (listener != null)
					listener.onTimeSet();
			}
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onTimeChanged(TimePicker view, int hour, int minute) {	
		
		// While the until time is being changed, a wheel position earlier than the stored from
		// time triggers a toast and snaps the picker back to the current clock time. The from case
		// does nothing here.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		
		switch (flag) {
		case 0:
			break;
			
		case 1:
			
			boolean isValid = true;
			String dateInString = Prefs.getString(getResources().getString(R.string.pref_todays_vis_from), format.format(c.getTime()));
			
			try {
				Date dateFrom = format.parse(dateInString);
				
				if(dateFrom.after(c.getTime()))
				{
					Toast.makeText(getActivity(), getResources().getString(R.string.date_validation), Toast.LENGTH_SHORT).show();
					isValid = false;
				}
				
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			if(!isValid)
			{
				// The picker is reset to the current hour and minute, not to the stored from time.
				// The minute is set first, then the hour.
				view.setMinute(Calendar.getInstance().get(Calendar.MINUTE));
				view.setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
			}
			
		default:
			break;
		}
	}

	public void setListener(TimePickerListener listener) {
		this.listener = listener;
	}
}
