package com.renvanor.smd.activity;

import android.content.Intent;
import android.os.Bundle;

import com.renvanor.smd.R;
import com.renvanor.smd.databinding.ActivitySettingsBinding;
import com.renvanor.smd.fragment.SettingsFragment;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Utility;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The settings on their own screen, opened from the login screen. Changing the login
 * authentication or the reader selection here takes effect at once; leaving then opens the login
 * screen again.
 */
@AndroidEntryPoint
public class SettingsActivity extends Hilt_SettingsActivity implements SettingsFragment.SettingChangedListener {

    public ActivitySettingsBinding binding;
    public boolean needRelogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        binding.toolbar.title.setText(getResources().getString(R.string.settings));
        // The up arrow goes through onBackPressed, so it also honours needRelogin.
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Only on first creation. After a recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_body, SettingsFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventLogManager.getInstance().addLog(4, getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLogManager.getInstance().addLog(5, getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopForegroundDispatch in onPause, so dispatch is set only while this screen
        // is in front.
        Utility.setupForegroundDispatch(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Utility.stopForegroundDispatch(this);
    }

    @Override
    public void onSettingChanged(boolean requireLogin) {
        // Once a change asks for a new login, later changes do not take that back.
        needRelogin = needRelogin || requireLogin;
    }

    @Override
    public void onAppTracingClicked() {
        // This screen shows no tracing indicator.
    }

    /**
     * After a language (13) or screen timeout (16) change the screen is opened again, so that it
     * shows the new setting.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the screen as it is.
        if ((requestCode == Utility.LANG_CHANGE || requestCode == Utility.DIM_SCREEN) && resultCode == RESULT_OK) {
            finish();
            startActivity(getIntent());
        }
    }

    @Override
    public void onBackPressed() {
        if (needRelogin) {
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes every screen of the task, so the login screen is
            // the only one left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
