/*
 * Stand-in for a device library: Utilities of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the members the app's code outside
 * com.ralvelor.nfclib calls.
 */
package com.ralvelor.nfclib.utils;

public final class Utilities {

    private Utilities() {
    }

    /** Upper-case hex, two digits per byte, e.g. {0xA1, 0x02} gives "A102"; null gives null. */
    public static String byteToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
