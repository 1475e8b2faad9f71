/*
 * Shows a full-screen filter dialog for a visitor list and turns the user's choices into a
 * TodaysVisitorFilterModel that it hands to a Checklistner. The static model passed to newInstance
 * presets the radio buttons and hour counter when the dialog is built. Radio-group and click
 * listeners then keep the string fields and date up to date. The check button writes the chosen
 * time window to Prefs, builds a new model, stores it back in the static field, notifies the
 * listener and dismisses. onAttach must run before onCreateDialog, and setListener must be called
 * before the check button is tapped.
 */
package com.renvanor.smd.fragment;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renvanor.smd.R;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.webservicecalls.request.TodaysVisitorFilterModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FilterDialogFragment extends DialogFragment {

    private static final String TAG = "TAG";

    /**
     * Host activity captured in onAttach; onCreateDialog needs it to build the Dialog, so the
     * dialog cannot be created before attachment.
     */
    public Activity activity;
    /**
     * These four fields hold resource-string labels, not ids, and are copied into the model. They
     * start empty and stay empty if a preset value matches no known label.
     */
    public String nameFilter = "" ;
    public String durationFilter = "";
    public String accessFilter = "";
    public String filterByDuration = "";
    /**
     * Hour count for the "within the last" mode, kept in step with the counter by its text
     * watcher, the plus/minus buttons and the check button. It stays 0 when nothing sets it.
     */
    public Integer date = 0;
    /**
     * Pattern used to write the from/until timestamps into Prefs; the same pattern is used to
     * parse them back for display.
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * Receives the finished model; it is dereferenced without a null check when the check button
     * is tapped.
     */
    public Checklistner listener;
    /**
     * Static, so the value is shared by every instance. It carries the last applied filter into
     * the next dialog, and the check button overwrites it.
     */
    public static TodaysVisitorFilterModel model;

    /**
     * Stores the given model in the static field rather than in fragment arguments, then returns a
     * fresh instance. The preset therefore reflects whichever newInstance call or filter
     * confirmation happened last.
     */
    public static FilterDialogFragment newInstance(TodaysVisitorFilterModel modell) {
        FilterDialogFragment frag = new FilterDialogFragment();
        model = modell;
        return frag;
    }

    /**
     * Only delegates to the superclass; the content comes from the layout set in onCreateDialog.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Keeps the Activity for onCreateDialog, which the fragment lifecycle calls after attachment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs once the dialog exists and resizes its window to fill the screen. The background is set
     * to a color of 0, which is fully transparent, so only the layout's own drawing shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            d.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Builds the dialog from R.layout.activity_filter, finds its views, presets them from the
     * static model or from defaults, and wires every listener. The listeners write into the
     * fragment's fields and share them until the check button reads them.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_filter);
        dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        // Back press and outside taps do not close the dialog, so only ivClose or the check button
        // dismisses it.
        dialog.setCancelable(false);

        RadioGroup radioGroupName;
        RadioGroup radioGroupDurationMode;
        RadioGroup radioGroupDuration;
        RadioGroup radioGroupAccess;
        ImageView ivClose;
        ImageView ivCheckFilter;
        ImageView ivPlus;
        ImageView ivPMinus;
        TextView tvCounter;
        TextView fromTimeView;
        TextView toTimeView;

        RadioButton rb_within_last_hour;
        RadioButton rb_between;

        RadioButton rbAll;
        RadioButton rbAccessDenied;
        RadioButton rbAccessGranted;
        RadioButton rbNameAscending;
        RadioButton rbNameDescending;
        RadioButton rbDurationLatest;
        RadioButton rbDurationOlder;
        RadioButton rbNameDefault;
        radioGroupName = dialog.findViewById(R.id.radioGroupName);
        radioGroupDurationMode = dialog.findViewById(R.id.radioGroupDuration_);
        radioGroupDuration = dialog.findViewById(R.id.radioGroupDuration);
        radioGroupAccess = dialog.findViewById(R.id.radioGroupAccess);
        ivClose = dialog.findViewById(R.id.ivClose);
        ivCheckFilter = dialog.findViewById(R.id.ivCheck);
        ivPlus = dialog.findViewById(R.id.ivPlus);
        ivPMinus = dialog.findViewById(R.id.ivPMinus);
        tvCounter = dialog.findViewById(R.id.tvCounter);
        fromTimeView = dialog.findViewById(R.id.tvFromTime);
        toTimeView = dialog.findViewById(R.id.tvToTime);

        rb_within_last_hour = dialog.findViewById(R.id.rb_within_last_hour);
        rb_between = dialog.findViewById(R.id.rb_between);

        rbAll = dialog.findViewById(R.id.rbAll);
        rbAccessDenied= dialog.findViewById(R.id.rbAccessDenied);
        rbAccessGranted= dialog.findViewById(R.id.rbAccessGranted);
        rbNameAscending= dialog.findViewById(R.id.rbNameAscending);
        rbNameDescending= dialog.findViewById(R.id.rbNamedescending);
        rbDurationLatest= dialog.findViewById(R.id.rbDurationLatest);
        rbDurationOlder= dialog.findViewById(R.id.rbDurationOlder);
        rbNameDefault= dialog.findViewById(R.id.rbNameDefault);

        // The buttons are checked here before any checked-change listener is registered, so those
        // listeners do not fire. Each branch therefore also sets the matching field directly.
        if(model!=null){
            // An empty access value is treated the same as "all".
            if(model.getAccess().equals("")){
                rbAll.setChecked(true);
                accessFilter = getResources().getString(R.string.all);

            }
            else if(model.getAccess().equals(getResources().getString(R.string.all))){
                rbAll.setChecked(true);
                accessFilter = getResources().getString(R.string.all);

            }
            else if(model.getAccess().equals(getResources().getString(R.string.access_granted_only))){
                rbAccessGranted.setChecked(true);
                accessFilter = getResources().getString(R.string.access_granted_only);
            }
            else if(model.getAccess().equals(getResources().getString(R.string.access_denied_only))){
                rbAccessDenied.setChecked(true);
                accessFilter = getResources().getString(R.string.access_denied_only);
            }

            // An empty name sort falls back to the default option, like an explicit default label.
            if(model.getSortByName().equals("")){
                rbNameDefault.setChecked(true);
                nameFilter = getResources().getString(R.string.default_);


            }else if(model.getSortByName().equals(getResources().getString(R.string.default_))){
                rbNameDefault.setChecked(true);
                nameFilter = getResources().getString(R.string.default_);


            }else if(model.getSortByName().equals(getResources().getString(R.string.ascending))){
                rbNameAscending.setChecked(true);
                nameFilter = getResources().getString(R.string.ascending);
            }else if(model.getSortByName().equals(getResources().getString(R.string.descending))){
                rbNameDescending.setChecked(true);
                nameFilter = getResources().getString(R.string.descending);
            }

            // An empty duration sort selects "latest".
            if(model.getSortByDuration().equals("")){
                rbDurationLatest.setChecked(true);
                durationFilter = getResources().getString(R.string.latest);
            }else if(model.getSortByDuration().equals(getResources().getString(R.string.latest))){
                rbDurationLatest.setChecked(true);
                durationFilter = getResources().getString(R.string.latest);
            }else if(model.getSortByDuration().equals(getResources().getString(R.string.older))){
                rbDurationOlder.setChecked(true);
                durationFilter = getResources().getString(R.string.older);
            }


            // In "within the last" mode, the counter shows the model's date. Setting that text
            // also runs no watcher yet, because the watcher is added later.
            if(model.getFilterByDuration().equals(getResources().getString(R.string.within_the_last))){
                rb_within_last_hour.setChecked(true);
                tvCounter.setText(""+model.getDate());
                filterByDuration = getResources().getString(R.string.within_the_last);
            }else if(model.getFilterByDuration().equals(getResources().getString(R.string.between))){
                rb_between.setChecked(true);
                filterByDuration = getResources().getString(R.string.between);

                // The stored timestamps use the full date-time pattern, and the two text views
                // show only day/month/year.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
                Date until = null;
                Date from = null;

                // If either stored value does not parse, the stack trace is printed and both time
                // views keep their layout text. Both setText calls come after both parses.
                try {
                    until = inputFormat.parse(Prefs.getString(getResources().getString(R.string.pref_todays_vis_until)));
                    from = inputFormat.parse(Prefs.getString(getResources().getString(R.string.pref_todays_vis_from)));

                    String untilTime = outputFormat.format(until);
                    String fromFormat = outputFormat.format(from);
                    toTimeView.setText(untilTime);
                    fromTimeView.setText(fromFormat);

                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }


        }else{
            // With no prior model the dialog starts as "all" access, latest first, within the last
            // 24 hours.
            rbNameDefault.setChecked(true);
            rbAll.setChecked(true);
            rbDurationLatest.setChecked(true);
            rb_within_last_hour.setChecked(true);
            tvCounter.setText("24");
            nameFilter = getResources().getString(R.string.ascending);
            filterByDuration = getResources().getString(R.string.within_the_last);
            accessFilter = getResources().getString(R.string.all);
            durationFilter = getResources().getString(R.string.latest);

        }




    //-----------------------------------Date filter Editext Start----------------------------------------------

        tvCounter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only warns about values above 24; the clamping itself happens in
                // afterTextChanged.
                if (s.length() != 0) {
                    if (Integer.parseInt(s.toString()) > 24) {
                        Toast.makeText(requireContext(), R.string.validation_24_hrs, Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the typed number into date and caps it. For example, typing "30" sets
                // date to 30, then rewrites the text to "24" and sets date to 24. That rewrite
                // runs the watcher again with "24", which passes. Clearing the text leaves date
                // unchanged and shows hint "0".
                if (s.length() != 0) {
                    Integer enteredValue = Integer.parseInt(s.toString()); //get the value from edittext
                    date = enteredValue;
                    if (enteredValue > 24) { // if more than 24 ...
                        tvCounter.setText("24");
                        date = 24;
                    }
                } else {
                    tvCounter.setHint("0");
                }
            }
        });
        // Tapping the from field switches to "between" mode. Checking rb_between fires the mode
        // listener and sets filterByDuration to between. It then opens a DatePickerDialog flagged
        // for the from time.
        fromTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCounter.setHint("0");
                rb_between.setChecked(true);
                DatePickerDialog timePickerDialog = new DatePickerDialog();
                timePickerDialog.setListener(new DatePickerDialog.DatePickerListener() {
                    @Override
                    public void onTimeSet() {
                        // The callback receives no value. It reads the from timestamp back from
                        // Prefs and reformats it to day/month/year, so the view shows whatever is
                        // stored under that key.
                        Log.e(TAG, "onTimeSet:tvFromTime "  );
                        Calendar claendar=Calendar.getInstance();
                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            Date data = outputFormat.parse(Prefs.getString(getResources().getString(R.string.pref_todays_vis_from)));
                            String time = format.format(data);

                            fromTimeView.setText(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void setFromTime() {

                    }


                });
                timePickerDialog.setFlag(DatePickerDialog.Companion.getFLAG_FROM_TIME());
                timePickerDialog.show(getFragmentManager(), "timePicker");

            }
        });


        // Same flow as the from field but for the until timestamp. Here the counter text is set to
        // "0" rather than only hinted, which the text watcher turns into date = 0.
        toTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_between.setChecked(true);
                tvCounter.setText("0");
                DatePickerDialog timePickerDialog = new DatePickerDialog();
                timePickerDialog.setListener(new DatePickerDialog.DatePickerListener() {
                    @Override
                    public void onTimeSet() {
                        Calendar claendar=Calendar.getInstance();
                        Log.e(TAG, "onTimeSet:tvToTime "  );
                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            // Reads the until key from Prefs, parsed with the full date-time
                            // pattern; a parse failure leaves the view unchanged.
                            Date data = outputFormat.parse(Prefs.getString(getResources().getString(R.string.pref_todays_vis_until)));
                            String time = format.format(data);
                            toTimeView.setText(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void setFromTime() {

                    }
                });
                timePickerDialog.setFlag(DatePickerDialog.Companion.getFLAG_UNTIL_TIME());

                timePickerDialog.show(getFragmentManager(), "timePicker");

            }
        });

        // Switches to "within the last" mode and raises the counter by one, keeping it within 0 to
        // 24. For example, 23 becomes 24, and a further tap at 24 does nothing. An empty counter
        // is left alone.
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                rb_within_last_hour.setChecked(true);
                if (tvCounter.getText().length() != 0) {


                    Integer selectedDateValue = Integer.valueOf(
                            tvCounter.getText().toString());

                    if (selectedDateValue >= 24){
                        return;} //if it is 24 or more then do nothing.
                    selectedDateValue = selectedDateValue + 1; //Increment the value by 1

                    tvCounter.setText(selectedDateValue.toString());
                    date = selectedDateValue;
                }
            }
        });

        // Lowers the counter by one with a floor of 0. For example, 1 becomes 0, and a further tap
        // at 0 returns early. Like plus, it also selects "within the last".
        ivPMinus.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                rb_within_last_hour.setChecked(true);
                if (tvCounter.getText().length() != 0) {

                    Integer selectedDateValue = Integer.valueOf(
                            tvCounter.getText().toString());

                    if (selectedDateValue <= 0)
                        return; //if it is zero or less then do nothing.
                    selectedDateValue = selectedDateValue - 1; //Decrement the value by 1

                    tvCounter.setText(selectedDateValue.toString());
                    date = selectedDateValue;

                }
            }
        });

        // Any focus change on the counter, gained or lost, selects "within the last" mode.
        tvCounter.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                rb_within_last_hour.setChecked(true);
            }
        });


        //----------------------------------------------Date filter Editext Ends--------------------------------------------------------


        radioGroupName.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Maps the checked name-sort button to its label.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rbNameDefault) {
                    nameFilter = getResources().getString(R.string.default_);
                } else if (checkedId == R.id.rbNameAscending) {
                    nameFilter = getResources().getString(R.string.ascending);
                } else if (checkedId == R.id.rbNamedescending) {
                    nameFilter = getResources().getString(R.string.descending);
                } else {
                    // Also reached when the group is cleared (checkedId is -1), giving ascending.
                    nameFilter = getResources().getString(R.string.ascending);

                }


            }
        });


        // Tracks the mode group. Choosing "within the last" puts the placeholder "Time" back into
        // both date views, so stale dates are not shown beside an hour count.
        radioGroupDurationMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rb_within_last_hour) {
                    filterByDuration = getResources().getString(R.string.within_the_last);
                    fromTimeView.setText("Time");
                    toTimeView.setText("Time");
                } else if (checkedId == R.id.rb_between) {
                    tvCounter.setHint("0");
                    filterByDuration = getResources().getString(R.string.between);

                } else {
                    filterByDuration = getResources().getString(R.string.within_the_last);

                }
            }
        });

        // Maps the checked access button to its label; unknown or cleared selections fall back to
        // "all".
        radioGroupAccess.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rbAll) {
                    accessFilter = getResources().getString(R.string.all);

                } else if (checkedId == R.id.rbAccessGranted) {
                    accessFilter = getResources().getString(R.string.access_granted_only);

                } else if (checkedId == R.id.rbAccessDenied) {
                    accessFilter = getResources().getString(R.string.access_denied_only);

                } else {
                    accessFilter = getResources().getString(R.string.all);

                }
            }
        });

        // Maps the checked duration-sort button; anything other than "older" becomes "latest".
        radioGroupDuration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rbDurationLatest) {
                    durationFilter = getResources().getString(R.string.latest);

                } else if (checkedId == R.id.rbDurationOlder) {
                    durationFilter = getResources().getString(R.string.older);
                } else {
                    durationFilter = getResources().getString(R.string.latest);

                }
            }
        });

        // Validates the hour count, writes the time window to Prefs, builds the model, notifies
        // the listener and closes the dialog. Returning early on a failed check keeps the dialog
        // open.
        ivCheckFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In "within the last" mode, an empty counter or "0" is rejected with a toast.
                // Otherwise the counter text becomes date, overriding any earlier value.
                if (rb_within_last_hour.isChecked()) {
                    if (tvCounter.getText().toString().equals("0") || tvCounter.getText().length() == 0) {
                        Toast.makeText(requireContext(), "Please enter hours", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        date = Integer.valueOf(tvCounter.getText().toString());
                    }
                }
                Calendar cal=Calendar.getInstance();
                // Unless "between" is checked, from and until are computed from now. For example,
                // a counter of 5 stores from as five hours before now and until as now. In
                // "between" mode, the values the date picker left in Prefs are used instead.
                if(!rb_between.isChecked()) {
                    Log.e(TAG, tvCounter.getText().toString());
                    //----Duaration logic

                    if (tvCounter.getText().toString().equals("0") || tvCounter.getText().length() == 0) {
                        Toast.makeText(requireContext(), "Please enter hours", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Integer value = Integer.valueOf(tvCounter.getText().toString());
                        Log.e(TAG, value.toString());
                        // Subtracting from Calendar.HOUR shifts the instant by that many hours,
                        // rolling back across midnight or days as needed.
                        cal.add(Calendar.HOUR, -value);
                        Log.e(TAG, cal.getTime().toString());

                        Prefs.putString(getResources().getString(R.string.pref_todays_vis_from), format.format(cal.getTime()));
                        Log.e(TAG, Prefs.getString(getResources().getString(R.string.pref_todays_vis_from)));
                    }
                    // Until is stored only after from has been written, and only on this
                    // non-"between" path.
                    Calendar cal2=Calendar.getInstance();
                    Prefs.putString(getResources().getString(R.string.pref_todays_vis_until),format.format(cal2.getTime()));

                }

                // Recomputed from the radio state so the mode in the model matches what is
                // checked, whatever the mode listener last set.
                if(rb_within_last_hour.isChecked()){
                    filterByDuration = getResources().getString(R.string.within_the_last);
                }else{
                    filterByDuration =getResources().getString(R.string.between);
                }
                // The new model replaces the static one, so the next newInstance-less reopen
                // presets from these choices. The last argument is always empty here.
                model = new TodaysVisitorFilterModel(nameFilter,durationFilter,filterByDuration,accessFilter,date,"");
                Log.e(TAG, "onClick: "+model );
                // Calls the listener before dismissing; setListener must have been called or this
                // throws.
                listener.onFilterSelected(model);

                dialog.dismiss();
            }
        });


        // Closes without building a model or touching Prefs, so the static model keeps its
        // previous value.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });




        return dialog;
    }

    /**
     * Registers the receiver of the confirmed filter; call it before the user can tap the check
     * button.
     */
    public void setListener(Checklistner listener) {
        this.listener = listener;
    }


    /**
     * Callback through which the dialog returns the confirmed filter to its host.
     */
    public interface Checklistner {
        void onFilterSelected(TodaysVisitorFilterModel filterModel);
    }
}
