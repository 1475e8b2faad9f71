/*
 * Loads the stored subscription utilization, its sort direction and the auto-select flag into the
 * screen, lets the user tick one of five rows, and writes all three back on save before closing.
 * selectedUtilization is the state that onClick changes, showSelection draws and save stores. The
 * ascending or descending choice is kept per utilization, so each row remembers its own direction.
 * Clicking a row redraws from the stored values, so a direction picked but not yet saved gives way
 * to the stored direction of the newly picked row.
 */
package com.renvanor.smd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvanor.smd.R;
import com.renvanor.smd.databinding.ActivitySubsciptionUtilizationBinding;
import com.renvanor.smd.di.analytics.enums.EventName;
import com.renvanor.smd.di.analytics.enums.Value;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.SubscriptionUtilization;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Chooses which of a visitor's subscriptions is used first: the one that ends first, was created
 * first, has the fewest turns or days left, and so on, in ascending or descending order, and
 * whether the first one is selected by itself. Saved under pref_subscription_utilization, the
 * order under the utilization's name and pref_auto_select_sub, as the scan screens read them.
 */
@AndroidEntryPoint
public class SubscriptionUtilizationActivity extends Hilt_SubscriptionUtilizationActivity implements View.OnClickListener {

    public ActivitySubsciptionUtilizationBinding binding;
    /**
     * Stays END_DATE when nothing usable is stored, because onCreate only replaces it with a
     * non-null lookup result.
     */
    public SubscriptionUtilization selectedUtilization = SubscriptionUtilization.END_DATE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubsciptionUtilizationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogManager.getInstance().addLog(4, getClass().getSimpleName());

        // The stored integer is the utilization's getType value written by save; a null lookup
        // result leaves the default in place.
        SubscriptionUtilization stored = SubscriptionUtilization.getSubscription(
                Prefs.getInt(getResources().getString(R.string.pref_subscription_utilization)));
        if (stored != null) {
            selectedUtilization = stored;
        }

        // The five rows and the save icon share this one listener, and onClick tells them apart by
        // view id.
        binding.layoutEndDate.setOnClickListener(this);
        binding.layoutCreationDate.setOnClickListener(this);
        binding.layoutRemainingTurns.setOnClickListener(this);
        binding.layoutRemainingDays.setOnClickListener(this);
        binding.layoutRemainingEntirs.setOnClickListener(this);
        binding.ivSave.setOnClickListener(this);

        // Auto-select is off until it has been saved once.
        binding.cbAutoSelectSub.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_auto_select_sub), false));
        // Runs after the stored values are loaded, so the ticks and the radio buttons start out
        // matching the saved state.
        showSelection();
    }

    /**
     * Ticks the chosen utilization and shows the order stored for it.
     */
    public final void showSelection() {
        setTick(binding.ivEndDate, selectedUtilization == SubscriptionUtilization.END_DATE);
        setTick(binding.ivCreationDate, selectedUtilization == SubscriptionUtilization.CREATION_DATE);
        setTick(binding.ivRemainingTurns, selectedUtilization == SubscriptionUtilization.REMAINING_TURNS);
        setTick(binding.ivRemainingDays, selectedUtilization == SubscriptionUtilization.REMAINING_DAYS);
        setTick(binding.ivRemainingTurnsPerPeriod, selectedUtilization == SubscriptionUtilization.REMAINING_TURNS_PER_PERIOD);
        // The key is the utilization's string form, so each utilization has its own direction;
        // true means ascending, and a missing key reads as false and selects descending.
        if (Prefs.getBoolean(selectedUtilization.toString(), false)) {
            binding.rdAscending.setChecked(true);
        } else {
            binding.rdDescending.setChecked(true);
        }
    }

    /**
     * Resource 0 clears the image, so only the selected row keeps its tick; for example, after
     * picking CREATION_DATE, every other row's icon is emptied.
     */
    public final void setTick(ImageView imageView, boolean isSelected) {
        imageView.setImageResource(isSelected ? R.drawable.ic_tick_blue : 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layoutEndDate) {
            selectedUtilization = SubscriptionUtilization.END_DATE;
        } else if (id == R.id.layoutCreationDate) {
            selectedUtilization = SubscriptionUtilization.CREATION_DATE;
        } else if (id == R.id.layoutRemainingTurns) {
            selectedUtilization = SubscriptionUtilization.REMAINING_TURNS;
        } else if (id == R.id.layoutRemainingDays) {
            selectedUtilization = SubscriptionUtilization.REMAINING_DAYS;
        } else if (id == R.id.layoutRemainingEntirs) {
            selectedUtilization = SubscriptionUtilization.REMAINING_TURNS_PER_PERIOD;
        } else if (id == R.id.ivSave) {
            // Returns at once, because save closes the screen and nothing needs to be redrawn.
            save();
            return;
        }
        // Reached after any row click: it moves the tick and reloads that row's stored direction
        // into the radio buttons.
        showSelection();
    }

    public final void save() {
        // The widget states are read first, because the same values go into the preferences, the
        // event log and the analytics event below.
        boolean isAscending = binding.rdAscending.isChecked();
        boolean isAutoSelect = binding.cbAutoSelectSub.isChecked();
        // Written as the integer type, which onCreate maps back to the enum with getSubscription.
        Prefs.putInt(getResources().getString(R.string.pref_subscription_utilization), selectedUtilization.getType());
        // Only the selected utilization's direction is written; the other utilizations keep
        // whatever they had stored.
        Prefs.putBoolean(selectedUtilization.toString(), isAscending);
        Prefs.putBoolean(getResources().getString(R.string.pref_auto_select_sub), isAutoSelect);
        EventLogManager.getInstance().addLog(6, "Subscription utilization : " + selectedUtilization
                + (isAscending ? " ascending" : " descending"));
        // Only the auto-select choice is reported here, as ON or OFF; the utilization and its
        // order go to the event log alone.
        analyticsManager.logEvent(EventName.SETTINGS_AUTO_SELECT_FIRST_MEMBERSHIP, isAutoSelect ? Value.ON : Value.OFF);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dispatch is set up here and stopped in onPause, so it is active only while this screen
        // is in the foreground.
        Utility.setupForegroundDispatch(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Utility.stopForegroundDispatch(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLogManager.getInstance().addLog(5, getClass().getSimpleName());
    }
}
