/*
 * An exception whose message is built at construction by decodeString, which runs packed ints
 * through a block cipher routine that uses the static state and helpers of RoundMixer. The working
 * fields of RoundMixer are static and shared, so all decoding runs under its lock.
 */
package com.ralvelor.nfclib.exceptions;

import android.text.TextUtils;

import com.app.cipher.RoundMixer;

public class NfcServiceOffException extends NxpNfcLibException {
    public static int[] keys = {};

    public NfcServiceOffException() {
        super(decodeString(new int[]{},
                TextUtils.getOffsetBefore("", 0) + 11).intern());
    }

    // Decodes the packed ints two at a time with a 16-round Feistel network.
    public static String decodeString(int[] input, int length) {
        synchronized (RoundMixer.lock) {
            char[] output = new char[4];
            char[] result = new char[(input.length << 1)];
            // The key is copied so that any changes keyMix makes during decoding land on the copy
            // and not on the static keys array.
            int[] key = (int[]) keys.clone();
            RoundMixer.index = 0;
            while (RoundMixer.index < input.length) {
                // Each pair of ints is split into four 16-bit chars and joined again into the left
                // and right 32-bit halves; pairs are read at index and index+1, so the input needs
                // an even length.
                output[0] = (char) (input[RoundMixer.index] >> 16);
                output[1] = (char) input[RoundMixer.index];
                output[2] = (char) (input[RoundMixer.index + 1] >> 16);
                output[3] = (char) input[RoundMixer.index + 1];
                RoundMixer.left = (output[0] << 16) + output[1];
                RoundMixer.right = (output[2] << 16) + output[3];
                RoundMixer.keyMix(key);
                for (int round = 0; round < 16; round++) {
                    RoundMixer.left ^= key[round];
                    RoundMixer.right = RoundMixer.scramble(RoundMixer.left) ^ RoundMixer.right;
                    int previousLeft = RoundMixer.left;
                    RoundMixer.left = RoundMixer.right;
                    RoundMixer.right = previousLeft;
                }
                // After the last round the halves are swapped back, and each is then XORed with
                // one of the two extra key words, 16 and 17.
                int lastLeft = RoundMixer.left;
                RoundMixer.left = RoundMixer.right;
                RoundMixer.right = lastLeft;
                RoundMixer.right = lastLeft ^ key[16];
                RoundMixer.left ^= key[17];
                output[0] = (char) (RoundMixer.left >>> 16);
                output[1] = (char) RoundMixer.left;
                output[2] = (char) (RoundMixer.right >>> 16);
                output[3] = (char) RoundMixer.right;
                RoundMixer.keyMix(key);
                result[RoundMixer.index << 1] = output[0];
                result[(RoundMixer.index << 1) + 1] = output[1];
                result[(RoundMixer.index << 1) + 2] = output[2];
                result[(RoundMixer.index << 1) + 3] = output[3];
                RoundMixer.index += 2;
            }
            // Each pair yields four chars, so result holds twice input.length chars before it is
            // cut to length.
            return new String(result, 0, length);
        }
    }
}
