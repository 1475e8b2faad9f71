package com.renvanor.smd.utilities.enums;

/**
 * The NFC card types of the card configuration; code is the configuration's "Type" value, matched
 * without regard to case.
 */
public enum NfcCardType {
    CLASSIC("MF_Classic"),
    DESFIRE("MF_DESFire"),
    ULTRALIGHT("Ultralight");

    /**
     * Changing a code means configurations that use the old text no longer match this type.
     */
    private final String code;

    NfcCardType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
