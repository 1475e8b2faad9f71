/*
 * Stand-in for a device library: ParameterValidator of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the member the MIFARE Prime commands call.
 */
package com.ralvelor.nfclib.desfire;

final class ParameterValidator {

    private ParameterValidator() {
    }

    /** A DESFire application holds at most 14 keys, numbered 0x00 to 0x0D. */
    static void validateGetKeyVersionKeyNumber(byte keyNumber) {
        if (keyNumber < 0x00 || keyNumber > 0x0D) {
            throw new IllegalArgumentException("Key number out of range: " + keyNumber);
        }
    }
}
