/*
 * Shows three text fields prefilled from Prefs under the PREF_ keys. Tapping the save icon writes
 * their trimmed text back under the same keys, logs the save and closes the screen. Utility's
 * foreground dispatch is switched on in onResume and off again in onPause.
 */
package com.renvanor.smd.activity;

import android.os.Bundle;
import android.view.View;

import com.renvanor.smd.R;
import com.renvanor.smd.databinding.ActivityCustomKeyBinding;
import com.renvanor.smd.di.analytics.enums.EventName;
import com.renvanor.smd.di.analytics.enums.Value;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Lets the user enter custom keys for MIFARE Classic, DESFire and Ultralight cards; they are kept
 * in the encrypted preferences when the save icon is tapped.
 */
@AndroidEntryPoint
public class CustomKeyActivity extends Hilt_CustomKeyActivity implements View.OnClickListener {

    /**
     * The load in onCreate and the save in onClick both read these constants, so each field keeps
     * using the same stored value.
     */
    public static final String PREF_CLASSIC_KEY = "CUSTOM_CLASSIC_KEY";
    public static final String PREF_DESFIRE_KEY = "CUSTOM_DESFIRE_KEY";
    public static final String PREF_ULTRALIGHT_KEY = "CUSTOM_ULTRALIGHT_KEY";

    public ActivityCustomKeyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomKeyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with addLog(5, …) in onDestroy; EnvisoConfigActivity uses the same two codes in
        // onStart and onDestroy.
        EventLogManager.getInstance().addLog(4, getClass().getSimpleName());

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The action bar title is blanked because the title view inside the toolbar layout shows
        // the text instead.
        getSupportActionBar().setTitle("");
        binding.toolbar.title.setText(getResources().getString(R.string.set_custom_key));
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // A key that was never saved shows as an empty field.
        binding.etClassicKey.setText(Prefs.getString(PREF_CLASSIC_KEY, ""));
        binding.etDesFireKey.setText(Prefs.getString(PREF_DESFIRE_KEY, ""));
        binding.etUltraLightKey.setText(Prefs.getString(PREF_ULTRALIGHT_KEY, ""));

        binding.ivSave.setOnClickListener(this);
        // Touching outside the fields closes the keyboard.
        binding.rootLayout.setOnTouchListener((v, event) -> {
            Utility.hideKeyboard(this);
            // Returning false leaves the touch unconsumed, so the layout still handles it as usual
            // after the keyboard is hidden.
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivSave) {
            // Text is trimmed before storing, so " abc " is saved as "abc". An empty field stores
            // an empty string rather than removing the key.
            Prefs.putString(PREF_CLASSIC_KEY, binding.etClassicKey.getText().toString().trim());
            Prefs.putString(PREF_DESFIRE_KEY, binding.etDesFireKey.getText().toString().trim());
            Prefs.putString(PREF_ULTRALIGHT_KEY, binding.etUltraLightKey.getText().toString().trim());
            EventLogManager.getInstance().addLog(6, "Custom keys saved");
            // analyticsManager is set by Hilt injection during super.onCreate, before any click
            // can reach this method.
            analyticsManager.logEvent(EventName.SETTINGS_SET_CUSTOM_KEY, Value.SUCCESS);
            Utility.showToast(getResources().getString(R.string.save_success));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Utility.setupForegroundDispatch(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Utility.hideKeyboard(this);
        Utility.stopForegroundDispatch(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLogManager.getInstance().addLog(5, getClass().getSimpleName());
    }
}
