/*
 * An exception whose message comes from decodeString, which XORs every char of the encoded string
 * with step times its index and with the static key; the counter and the step live in shared
 * VersionState fields, which is why the work runs under the lock.
 */
package com.ralvelor.nfclib.exceptions;

import android.view.ViewConfiguration;

import com.app.cipher.VersionState;

public class NfcServiceUnavailableException extends NxpNfcLibException {
    public static long key = -1340552533194675457L;

    public NfcServiceUnavailableException() {
        super(decodeString("", 48623 + (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
    }

    // XORs each char with a position-dependent value and the key.
    public static String decodeString(String encoded, int step) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (VersionState.lock) {
            VersionState.step = step;
            char[] result = new char[chars.length];
            VersionState.index = 0;
            while (VersionState.index < chars.length) {
                int i = VersionState.index;
                // The XOR is done in long arithmetic and the cast keeps only the low 16 bits; at
                // index 0 the step term is zero, so only the key applies.
                result[i] = (char) (int) (chars[i] ^ VersionState.step * i ^ key);
                VersionState.index++;
            }
            return new String(result);
        }
    }
}
