package com.app.admission.googlevision

import com.belnozo.decode.configuration.ToneNotificationMode

class ScannerConfig {
    companion object {
        /** This is used to get the application defined configuration */
        val appOverrideConfiguration: ScannerConfig
            get() {
                return ScannerConfig()
            }

        /** Global flag telling whether the scanner is allowed */
        var isScannerAllowed: Boolean = true
    }

    /**
     * Defaults: good-read tone on, vibration and every output wedge off, no prefix or suffix.
     */
    var isGoodReadEnabled = true
    var isGoodReadVibrateEnabled = false
    var isIntentEnabled = false
    var isKeyboardWedgeEnabled = false
    var isWebWedgeEnabled = false
    var toneNotificationMode = ToneNotificationMode.NONE
    var format_label_suffix: String = ""
    var format_label_prefix: String = ""
    var format_label_gs_substitution: String =
        ""
}
