/*
 * Stand-in for a device library: Error of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the member the MIFARE Prime commands call.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

final class Error {

    private Error() {
    }

    /**
     * Passes the status bytes of a success, 90 00 (ISO 7816-4) or 91 00 (a DESFire native status
     * wrapped in ISO 7816-4); throws for any other.
     */
    static void checkForISO7816Error(byte[] responseCode) {
        if (responseCode != null && responseCode.length == 2
                && (responseCode[0] == (byte) 0x90 || responseCode[0] == (byte) 0x91)
                && responseCode[1] == 0x00) {
            return;
        }
        StringBuilder status = new StringBuilder();
        if (responseCode != null) {
            for (byte b : responseCode) {
                status.append(String.format("%02X", b & 0xFF));
            }
        }
        throw new NxpNfcLibException("Card returned status " + status);
    }
}
