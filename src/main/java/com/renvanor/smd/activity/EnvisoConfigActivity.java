/*
 * Collects the Enviso settings and then hands over to the login screen. onCreate copies any stored
 * key, secret and tenant into fields and shows either the camera or those values. handleScan
 * parses every code, whether it comes from the camera callback or from the built-in scanner
 * listener set in onResume, and refreshes the same fields through showValues. saveConfiguration
 * validates the fields, writes them and the spinner's environment with Prefs, and replaces the
 * task with EnvisoLoginActivity.
 */
package com.renvanor.smd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.renvanor.smd.R;
import com.renvanor.smd.databinding.ActivityEnvisoConfigBinding;
import com.renvanor.smd.di.analytics.enums.EventName;
import com.renvanor.smd.di.analytics.enums.UserProperty;
import com.renvanor.smd.di.analytics.enums.Value;
import com.renvanor.smd.di.crashlytics.enums.CustomKey;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.EnvisoEnvironmentValues;
import com.renvanor.smd.utilities.enums.PlatformEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Configures the Enviso platform: the API key, API secret and tenant key are read from a QR code
 * ("key|secret|tenant" or "key|tenant") with the camera or the built-in scanner, and the
 * environment is picked from a list. Done stores them and opens the Enviso login.
 */
@AndroidEntryPoint
public class EnvisoConfigActivity extends Hilt_EnvisoConfigActivity {

    /**
     * Only the tenant uses this constant. The Prefs names for the key and secret are string
     * literals repeated in onCreate and saveConfiguration.
     */
    public static final String TENANT_KEY = "TENANT_KEY";

    public ActivityEnvisoConfigBinding binding;
    /**
     * Working copies of the three values. They are filled from Prefs in onCreate, replaced by each
     * accepted scan, and stored only by saveConfiguration, so leaving without Done drops a new
     * scan.
     */
    public String apiKey = "";
    public String apiSecret = "";
    public String tenantKey = "";

    /**
     * decodeSingle delivers only one result, so showScanner and the refusal branch of handleScan
     * re-arm the camera with this same callback.
     */
    public final BarcodeCallback callback = result -> handleScan(result.getText());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnvisoConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.includetoolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        binding.includetoolbar.title.setText(getResources().getString(R.string.config_sett));
        binding.includetoolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        initEnvironments();

        // Configuration codes are QR codes.
        binding.barScannerView.getBarcodeView().setDecoderFactory(
                new DefaultDecoderFactory(Collections.singletonList(BarcodeFormat.QR_CODE)));
        binding.barScannerView.setStatusText("");
        binding.btnScanAgain.setOnClickListener(v -> showScanner());

        // A stored configuration is shown as it is, with the option to scan a new one.
        apiKey = Prefs.getString("ENVISO_KEY", "");
        apiSecret = Prefs.getString("ENVISO_SECRET", "");
        tenantKey = Prefs.getString(TENANT_KEY, "");
        // Only the API key decides the first view; a stored tenant without a key still opens the
        // scanner.
        if (TextUtils.isEmpty(apiKey)) {
            showScanner();
        } else {
            showValues();
        }
    }

    public final void initEnvironments() {
        // Labels follow the order of EnvisoEnvironmentValues.values(), which lets
        // saveConfiguration turn a spinner position straight back into an entry.
        List<String> labels = new ArrayList<>();
        for (EnvisoEnvironmentValues environment : EnvisoEnvironmentValues.values()) {
            labels.add(getString(environment.getValue()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.envSpinner.setAdapter(adapter);
        int position = EnvisoEnvironmentValues.Companion.getPositionFromId(Prefs.getInt("ENVISO_ENVIRONMENT", EnvisoEnvironmentValues.PRODUCTION.getId()));
        // A negative position from the lookup falls back to the first entry.
        binding.envSpinner.setSelection(Math.max(position, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera resumes only if its layout is showing. While the values are shown it stays
        // paused until showScanner is called.
        if (binding.layoutScanner.getVisibility() == View.VISIBLE) {
            binding.barScannerView.resume();
        }
        // Built-in scanner reads go through the same handleScan as camera reads.
        attachScanReceiver(this::handleScan);
        Utility.setupForegroundDispatch(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.barScannerView.pause();
        Utility.stopForegroundDispatch(this);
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
    public PlatformEnum getCurrentPlatform() {
        return PlatformEnum.ENVISO;
    }

    public final void showScanner() {
        binding.layoutValues.setVisibility(View.GONE);
        binding.btnScanAgain.setVisibility(View.GONE);
        binding.layoutScanner.setVisibility(View.VISIBLE);
        binding.barScannerView.resume();
        binding.barScannerView.decodeSingle(callback);
    }

    public final void showValues() {
        // The camera is paused before its layout is hidden, so it does not keep decoding behind
        // the values.
        binding.barScannerView.pause();
        binding.layoutScanner.setVisibility(View.GONE);
        binding.layoutValues.setVisibility(View.VISIBLE);
        binding.btnScanAgain.setVisibility(View.VISIBLE);
        binding.txtAPIKey.setText(apiKey);
        binding.txtAPISecret.setText(apiSecret);
        binding.txtTenantKey.setText(tenantKey);
    }

    /**
     * Reads a configuration code: "key|secret|tenant", or "key|tenant" without a secret. Any
     * other code is refused and the camera reads on.
     */
    public final void handleScan(String code) {
        // The code is trimmed before splitting, and split drops trailing empty parts. "K|S|T"
        // gives key K, secret S and tenant T. " K | T " gives key K and tenant T with no secret.
        // "K|T|" also yields two parts. An empty or null code gives fewer than two parts and is
        // refused, as is "K|S|T|X".
        String[] parts = code == null ? new String[0] : code.trim().split("\\|");
        if (parts.length == 3) {
            apiKey = parts[0].trim();
            apiSecret = parts[1].trim();
            tenantKey = parts[2].trim();
        } else if (parts.length == 2) {
            apiKey = parts[0].trim();
            apiSecret = "";
            tenantKey = parts[1].trim();
        } else {
            Utility.showToast(getResources().getString(R.string.invalid_qr_code));
            analyticsManager.logEvent(EventName.SCAN_CONFIG, Value.FAILURE);
            // The camera is re-armed only while it is on screen, so a refused built-in scanner
            // read during the values view changes nothing.
            if (binding.layoutScanner.getVisibility() == View.VISIBLE) {
                binding.barScannerView.decodeSingle(callback);
            }
            return;
        }
        analyticsManager.logEvent(EventName.SCAN_CONFIG, Value.SUCCESS);
        showValues();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_config_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.miDone) {
            saveConfiguration();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the keys and environment and opens the Enviso login; the API key and tenant key are
     * required, the secret is not.
     */
    public final void saveConfiguration() {
        // The key is checked before the tenant. A code like "|T", which handleScan accepts with an
        // empty key, stops here and nothing is stored.
        if (TextUtils.isEmpty(apiKey)) {
            Utility.showToast(getResources().getString(R.string.api_key_required));
            return;
        }
        if (TextUtils.isEmpty(tenantKey)) {
            Utility.showToast(getResources().getString(R.string.tenant_key_required));
            return;
        }
        // The position indexes values() in the same order that initEnvironments used for the
        // labels.
        int environmentId = EnvisoEnvironmentValues.values()[binding.envSpinner.getSelectedItemPosition()].getId();
        Prefs.putString("ENVISO_KEY", apiKey);
        Prefs.putString("ENVISO_SECRET", apiSecret);
        Prefs.putString(TENANT_KEY, tenantKey);
        Prefs.putInt("ENVISO_ENVIRONMENT", environmentId);
        // Also records Enviso as the configured platform.
        Prefs.putInt("PLATFORM_CONFIG", PlatformEnum.ENVISO.getType());
        EventLogManager.getInstance().addLog(6, "Enviso configuration saved");

        // The key and tenant are sent to analytics and crash reports; the secret is not.
        analyticsManager.setUserProperty(UserProperty.ENVISO_KEY, apiKey);
        crashlyticsManager.setCustomKey(CustomKey.ENVISO_KEY, apiKey);
        analyticsManager.setUserProperty(UserProperty.TENANT_KEY, tenantKey);
        crashlyticsManager.setCustomKey(CustomKey.TENANT_KEY, tenantKey);
        analyticsManager.logEvent(EventName.COMPLETE_CONFIG, Value.SUCCESS);

        // A new configuration means a new login; screens of the old one are closed.
        Intent intent = new Intent(this, EnvisoLoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so Back from the login cannot return to this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
