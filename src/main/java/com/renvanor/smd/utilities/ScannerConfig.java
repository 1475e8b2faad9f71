package com.renvanor.smd.utilities;

import com.belnozo.decode.configuration.ToneNotificationMode;

/**
 * This class represents a storage for scanner configuration.
 * For applications that should not use the scanner, ScannerConfig.isScannerAllowed should be set to false.
 */
public class ScannerConfig {

    /**
     * Static, so it applies to all configurations in the process.
     */
    public static boolean isScannerAllowed = true;

    public boolean isKeyboardWedgeEnabled = false;
    public boolean isWebWedgeEnabled = false;
    public boolean isIntentEnabled = false;

    public boolean isGoodReadEnabled = true;
    public boolean isGoodReadVibrateEnabled = false;

    public ToneNotificationMode toneNotificationMode = ToneNotificationMode.NONE;

    public String format_label_suffix = "";
    public String format_label_prefix = "";
    public String format_label_gs_substitution = "";

    /// Application specific configuration; returns a configuration with the default values.
    public static ScannerConfig getAppOverrideConfiguration() {
        // Every field keeps its declared default.
        ScannerConfig app_override = new ScannerConfig();
        return app_override;
    }
}
