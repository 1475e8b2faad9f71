package com.renvanor.smd.activity;

import android.os.Build;
import android.util.Log;

import com.belnozo.decode.BarcodeManager;
import com.belnozo.decode.ReadListener;
import com.belnozo.decode.configuration.ScannerProperties;
import com.belnozo.device.configuration.ConfigException;
import com.belnozo.device.info.SYSTEM;
import com.google.firebase.perf.FirebasePerformance;
import com.renvanor.smd.core.CameraUtils;
import com.renvanor.smd.di.analytics.manager.AnalyticsManager;
import com.renvanor.smd.di.crashlytics.manager.CrashlyticsManagerOld;
import com.renvanor.smd.listeners.IScanQRListener;
import com.renvanor.smd.utilities.ScannerConfig;
import com.renvanor.smd.utilities.enums.PlatformEnum;

import javax.inject.Inject;

/**
 * Base of the screens that read barcodes with the device's built-in scanner. attachScanReceiver
 * names the listener that gets each read; while the screen is in front the scanner is set up with
 * ScannerConfig's app settings, and the device's own settings are put back when it leaves.
 */
public abstract class BaseScannerActivity extends BaseActivity {

    public static final String TAG = "BaseScannerActivity";

    @Inject
    public AnalyticsManager analyticsManager;

    @Inject
    public CrashlyticsManagerOld crashlyticsManager;

    @Inject
    public FirebasePerformance firebasePerformance;

    public BarcodeManager decoder;
    public IScanQRListener scanListener;
    /** The device's scanner settings, saved before the app's are applied. */
    public ScannerConfig defaultConfig;

    public final ReadListener readListener = result -> {
        // The reader may call back on its own thread; the listener expects the main thread.
        final String text = result.getText().replace("\\000026", "").replace("\u0000", "");
        runOnUiThread(() -> {
            if (scanListener != null) {
                scanListener.onScanReceived(text);
            }
        });
    };

    /**
     * The platform this screen belongs to.
     */
    public abstract PlatformEnum getCurrentPlatform();

    /**
     * Sends each barcode the built-in scanner reads to listener from now on.
     */
    public void attachScanReceiver(IScanQRListener listener) {
        scanListener = listener;
        startScanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (scanListener != null) {
            startScanner();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopScanner();
    }

    /**
     * True when the device has a built-in barcode scanner.
     */
    public boolean hasScanner() {
        return SYSTEM.BARCODE_SCANNER_TYPE != null || "Zebra Technologies".equals(Build.MANUFACTURER);
    }

    /**
     * True when the device has a camera to scan with; the Joya Touch A6's camera is not used.
     */
    public boolean hasCamera() {
        try {
            return CameraUtils.getDefaultCameraId() != -1 && !Build.MODEL.contains("Joya Touch A6");
        } catch (Exception e) {
            Log.e(TAG, "Camera not checked", e);
            return false;
        }
    }

    public final void startScanner() {
        if (decoder != null || !hasScanner()) {
            return;
        }
        decoder = new BarcodeManager();
        decoder.addReadListener(readListener);

        ScannerProperties properties = ScannerProperties.edit(decoder);
        if (properties == null) {
            return;
        }
        defaultConfig = new ScannerConfig();
        defaultConfig.isKeyboardWedgeEnabled = properties.keyboardWedge.enable.get();
        defaultConfig.isWebWedgeEnabled = properties.webWedge.enable.get();
        defaultConfig.isIntentEnabled = properties.intentWedge.enable.get();
        defaultConfig.isGoodReadEnabled = properties.goodread.goodReadEnable.get();
        defaultConfig.isGoodReadVibrateEnabled = properties.goodread.goodReadVibrateEnable.get();
        defaultConfig.toneNotificationMode = properties.dnotification.goodReadAudioMode.get();
        defaultConfig.format_label_suffix = properties.format.labelSuffix.get();
        defaultConfig.format_label_prefix = properties.format.labelPrefix.get();
        defaultConfig.format_label_gs_substitution = properties.format.gsSubstitution.get();

        storeConfig(properties, ScannerConfig.getAppOverrideConfiguration(), false);
    }

    public final void stopScanner() {
        if (decoder == null) {
            return;
        }
        decoder.removeReadListener(readListener);
        if (defaultConfig != null) {
            ScannerProperties properties = ScannerProperties.edit(decoder);
            if (properties != null) {
                storeConfig(properties, defaultConfig, true);
            }
            defaultConfig = null;
        }
        decoder = null;
    }

    public final void storeConfig(ScannerProperties properties, ScannerConfig config, boolean all) {
        properties.keyboardWedge.enable.set(config.isKeyboardWedgeEnabled);
        properties.webWedge.enable.set(config.isWebWedgeEnabled);
        properties.intentWedge.enable.set(config.isIntentEnabled);
        properties.goodread.goodReadEnable.set(config.isGoodReadEnabled);
        properties.goodread.goodReadVibrateEnable.set(config.isGoodReadVibrateEnabled);
        properties.dnotification.goodReadAudioMode.set(config.toneNotificationMode);
        properties.format.labelSuffix.set(config.format_label_suffix);
        properties.format.labelPrefix.set(config.format_label_prefix);
        properties.format.gsSubstitution.set(config.format_label_gs_substitution);
        try {
            properties.store(decoder, all);
        } catch (ConfigException e) {
            Log.e(TAG, "Scanner settings not stored", e);
        }
    }
}
