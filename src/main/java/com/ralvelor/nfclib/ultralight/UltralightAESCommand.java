/*
 * Holds one Ultralight AES command, a code byte plus its payload array, and builds a readable form
 * of it. toString joins two strings produced by decodeString with the code and the utility
 * module's dumpBytes output for the payload. decodeString undoes 16 rounds over each pair of chars
 * using the four static key chars. Calls to the getters and toString also advance the shared
 * flowState and flowCounter statics.
 */
package com.ralvelor.nfclib.ultralight;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.app.cipher.BitCounter;
import com.ralvelor.nfclib.CustomModules;

public class UltralightAESCommand {
    public static char key3 = 60238;
    public static int flowState = 1;
    public static int flowCounter;
    public static char key0 = 37810;
    public static char key2 = 46953;
    public static char key1 = 62403;
    public byte commandCode;
    /**
     * Stored by reference; getData hands back this same array, so callers that change it change
     * the command.
     */
    public byte[] data;

    public UltralightAESCommand(byte commandCode, byte[] data) {
        this.commandCode = commandCode;
        this.data = data;
    }

    public byte getCommandCode() {
        flowCounter = (flowState + 49) % 128;
        byte b2 = this.commandCode;
        flowCounter = (flowState + 29) % 128;
        return b2;
    }

    public byte[] getData() {
        int i = flowCounter + 69;
        flowState = i % 128;
        byte[] result;
        if (i % 2 == 0) {
            result = this.data;
            int trap = 75 / 0;
        } else {
            result = this.data;
        }
        return result;
    }

    @Override
    public String toString() {
        String s = decodeString("", 32 - TextUtils.lastIndexOf("", '0', 0)).intern() + this.commandCode + decodeString("", (ViewConfiguration.getScrollBarSize() >> 8) + 7).intern() + CustomModules.getUtility().dumpBytes(this.data) + '}';
        int i = flowCounter + 41;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 54 / 0;
            return s;
        }
        return s;
    }

    /**
     * Decrypts pairs of chars with 16 TEA-style rounds and returns the first {@code length} chars.
     */
    public static String decodeString(String str, int length) {
        char[] input = (char[]) (str != null ? str.toCharArray() : str);
        // The read cursor lives in the static BitCounter.bitCount, so the lock keeps concurrent
        // calls from sharing one position.
        synchronized (BitCounter.lock) {
            // Each step reads input[position + 1], so the input needs an even length, and length
            // may be at most input.length.
            char[] result = new char[input.length];
            BitCounter.bitCount = 0;
            char[] block = new char[2];
            while (true) {
                int position = BitCounter.bitCount;
                if (position >= input.length) {
                    return new String(result, 0, length);
                }
                block[0] = input[position];
                position++;
                block[1] = input[position];
                // sum starts at 58224 and drops by 40503 per round in int arithmetic, e.g. 58224
                // to 17721 after the first round.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    // Because + binds tighter than ^, this is (first + sum) ^ ((first << 4) +
                    // key0) ^ ((first >>> 5) + key1), cut to 16 bits by the char cast.
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + key0 ^ (first >>> 5) + key1));
                    block[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + key2;
                    // mixed is (newSecond + sum) ^ ((newSecond << 4) + key2); the new second half
                    // must be computed first since this step depends on it.
                    block[0] = (char) (first - ((newSecond >>> 5) + key3 ^ mixed));
                    sum -= 40503;
                }
                int outPosition = BitCounter.bitCount;
                result[outPosition] = block[0];
                result[outPosition + 1] = block[1];
                // Input and output share one cursor, so each pair is written back at the position
                // it was read from.
                BitCounter.bitCount = outPosition + 2;
            }
        }
    }
}
