/*
 * Stand-in for a device library: Utils of the outside card-reading library
 * (com.telvovex.cardreading), which no registry serves. Only the members the app's code calls.
 */
package com.telvovex.cardreading;

public final class Utils {

    private Utils() {
    }

    /** Two hex digits per byte, e.g. "A1B2" gives {0xA1, 0xB2}; null gives null. */
    public static byte[] hexStringToByteArray(String hex) {
        if (hex == null) {
            return null;
        }
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Hex string has an odd number of digits");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex string");
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
