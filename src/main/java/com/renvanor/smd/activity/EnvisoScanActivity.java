/*
 * Hosts the Enviso screens after login inside a navigation drawer. The drawer and the toolbar menu
 * swap fragments in one frame, and both back and resume lead to a scan fragment. A hardware
 * scanner gives the manual EnvisoScanFragment; otherwise a camera gives EnvisoCameraScanFragment,
 * and both instances are cached and reused. The flags isScanFragmentActive and isManualScan record
 * what the frame shows and drive which toolbar items onPrepareOptionsMenu exposes, so each change
 * is followed by invalidateOptionsMenu. Scans from attachScanReceiver reach the manual fragment
 * through processResult, and the saved language is applied on each resume.
 */
package com.renvanor.smd.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvanor.smd.R;
import com.renvanor.smd.databinding.ActivityEnvisoScanBinding;
import com.renvanor.smd.fragment.AboutUsFragment;
import com.renvanor.smd.fragment.EnvisoCameraScanFragment;
import com.renvanor.smd.fragment.EnvisoHelpFragment;
import com.renvanor.smd.fragment.EnvisoScanFragment;
import com.renvanor.smd.fragment.EnvisoSettingFragment;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.utilities.enums.PlatformEnum;
import com.renvanor.smd.widget.LogoutDialog;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.SimpleDateFormat;
import java.util.Locale;

@AndroidEntryPoint
public class EnvisoScanActivity extends Hilt_EnvisoScanActivity {

    public ActivityEnvisoScanBinding binding;
    public ActionBarDrawerToggle mDrawerToggle;

    public EnvisoScanFragment scanFragment;
    /**
     * Assigned only inside setFragment, so it stays null until the first fragment is set.
     */
    public FragmentManager manager;
    public EnvisoCameraScanFragment camScanFragment;

    /**
     * True while the frame shows a scan fragment; back then opens the logout dialog, otherwise
     * back returns to scanning.
     */
    public boolean isScanFragmentActive = false;
    /**
     * True for the manual fragment and false for the camera; it decides which menu item offers the
     * other mode.
     */
    public boolean isManualScan = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnvisoScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.envisoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mDrawerToggle = new ActionBarDrawerToggle(EnvisoScanActivity.this, binding.drawerLayout,
                R.string.drawer_open, R.string.drawer_close);
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        binding.drawerLayout.addDrawerListener(mDrawerToggle);

        binding.navView.setNavigationItemSelectedListener(item -> {
            // Cleared for every item, including logout and switch, whose dialogs restore it from
            // the frame content on cancel.
            isScanFragmentActive = false;
            switch (item.getItemId()) {
                case R.id.menu_help:
                    setFragment(EnvisoHelpFragment.getInstance());
                    setTitle(getString(R.string.help));
                    break;

                case R.id.menu_aboutus:
                    setFragment(AboutUsFragment.getInstance());
                    setTitle(getString(R.string.about_us));
                    break;

                case R.id.menu_settings:
                    setFragment(EnvisoSettingFragment.getInstance());
                    setTitle(getString(R.string.settings));
                    break;

                case R.id.menu_logout:
                    showLogoutDialog();
                    break;

                case R.id.menu_scan:
                    setScanFragment();
                    break;

                case R.id.menu_switch:
                    switchPlatform();
                    break;
            }

            binding.drawerLayout.closeDrawer(Gravity.LEFT);
            // Re-evaluates the toolbar items against the flags just changed.
            invalidateOptionsMenu();
            return true;
        });

        mDrawerToggle.getDrawerArrowDrawable().setColor(Color.WHITE);

        View hView = binding.navView.getHeaderView(0);
        String email = Prefs.getString("ENVISO_EMAIL");
        TextView txtNAmeInitial = hView.findViewById(R.id.txtNameInitial);
        txtNAmeInitial.setText(Character.toString(email.charAt(0)).toUpperCase());

        TextView tvName = hView.findViewById(R.id.nameTv);
        tvName.setText(email);

        TextView tvLoginTime = hView.findViewById(R.id.tvLoginTime);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // Shows the date on which this activity was created, as day/month/year in the US locale.
        tvLoginTime.setText(formatter.format(System.currentTimeMillis()));


    }

    /**
     * A scanner takes priority over a camera, and choosing manual pauses the camera fragment if
     * one exists. With neither, no fragment is set, but the flag and title still say scan.
     */
    public final void setScanFragment(){
        if (hasScanner()){
            if (scanFragment == null) scanFragment = EnvisoScanFragment.getInstance();
            setFragment(scanFragment);
            isManualScan = true;
            if (camScanFragment != null) camScanFragment.pauseScanning();
        }else if (hasCamera()){
            if (camScanFragment == null) camScanFragment = new EnvisoCameraScanFragment();
            setFragment(camScanFragment);
            isManualScan = false;
        }
        isScanFragmentActive = true;
        setTitle(getString(R.string.scan));
        invalidateOptionsMenu();
    }

    public final void setTitle(String title){
        binding.envisoToolbar.setTitle(title);
    }

    public final void switchPlatform(){
        new android.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.alert_switch))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    final Intent home = new Intent(this, PlatformConfigurationActivity.class);
                    startActivity(home);
                    finishAffinity();

                }).setNegativeButton(getString(R.string.cancel_caps), (dialog, which) -> {
            // The drawer listener set the flag to false before this dialog opened; cancelling
            // restores it from what the frame holds now.
            Fragment currentFragment = manager.findFragmentById(R.id.envisoFrameLayout);
            isScanFragmentActive = currentFragment instanceof EnvisoCameraScanFragment || currentFragment instanceof EnvisoScanFragment;
            invalidateOptionsMenu();
        })
                .create()
                .show();
    }

    public final void showLogoutDialog() {
        LogoutDialog dialog = new LogoutDialog(this, new LogoutDialog.LogoutDialogListener() {
            @Override
            public void onOkButtonPressed() {
                Intent i = new Intent(EnvisoScanActivity.this, EnvisoLoginActivity.class);
                startActivity(i);
                // finishAffinity clears the task, so back from the login screen cannot return
                // here.
                finishAffinity();
            }

            @Override
            public void onCancelButtonPressed() {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.envisoFrameLayout);
                isScanFragmentActive = currentFragment instanceof EnvisoCameraScanFragment || currentFragment instanceof EnvisoScanFragment;
                invalidateOptionsMenu();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never pops the fragment stack: from scanning it asks to log out, and from any other
        // screen it goes to scanning.
        if (isScanFragmentActive){
            showLogoutDialog();
        }else {
            setScanFragment();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer icon with the drawer state after the framework restores it.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLogManager.getInstance().addLog(5, getClass().getSimpleName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_enviso_scan, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Items are addressed by position, so menu_enviso_scan must keep manual first and camera
        // second. Only the mode not showing is offered; with the camera fragment shown, item 0 is
        // visible and item 1 hidden.
        menu.getItem(0).setVisible(isScanFragmentActive && !isManualScan); // Manual scan visibility
        menu.getItem(1).setVisible(isScanFragmentActive && hasCamera() && isManualScan); // Camera scan visibility
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle consume taps on the home icon before menu ids are checked.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {

            case R.id.menuManual:
                if (scanFragment == null) scanFragment = EnvisoScanFragment.getInstance();
                setFragment(scanFragment);
                isScanFragmentActive = true;
                setTitle(getString(R.string.scan));
                isManualScan = true;
                if (camScanFragment != null) camScanFragment.pauseScanning();
                break;

            case R.id.menuCamera:
                if (hasCamera()){
                    if (camScanFragment == null) camScanFragment = new EnvisoCameraScanFragment();
                    setFragment(camScanFragment);
                }
                // The flags are set even when no camera exists and no fragment was changed.
                isScanFragmentActive = true;
                setTitle(getString(R.string.scan));
                isManualScan = false;
                break;

        }
        invalidateOptionsMenu();
        return super.onOptionsItemSelected(item);
    }

    public final void setFragment(Fragment fragment){
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Adds the first fragment to an empty frame and replaces the current one after that. Each
        // call pushes a back-stack entry.
        if (manager.findFragmentById(R.id.envisoFrameLayout) == null){
            transaction.add(R.id.envisoFrameLayout,fragment);
        } else {
           transaction.replace(R.id.envisoFrameLayout, fragment);
        }
        transaction.addToBackStack(null);
        // Permits committing after state is saved, since calls come from onResume and dialog
        // callbacks.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume returns the frame to a scan fragment, whatever screen was open before
        // pausing.
        setScanFragment();

        // Falls back to English when no language is saved. The id maps to the language and country
        // codes used for the default locale and the base context's resources.
        int langId = Prefs.getInt("ENVISO_LANGUAGE", Language.ENGLISH.getId());
        final String language = Language.getValueFromId(langId);
        final String country = Language.getCountryFromId(langId);
        Locale locale = new Locale(language, country);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Routes each scanned string from the base-class receiver to processResult.
        attachScanReceiver(object -> processResult(object));

        invalidateOptionsMenu();
        Utility.hideKeyboard(EnvisoScanActivity.this);
    }

    @Override
    public PlatformEnum getCurrentPlatform() {
        return PlatformEnum.ENVISO;
    }

    public final void processResult(String ticketNumber){
        // Hands the code to the manual fragment by setting its ticketNumber and then calling
        // processResult. The code is dropped if that fragment was never created or no scan screen
        // is active.
        if (scanFragment != null && isScanFragmentActive){
            scanFragment.ticketNumber = ticketNumber;
            scanFragment.processResult();
        }
    }
}
