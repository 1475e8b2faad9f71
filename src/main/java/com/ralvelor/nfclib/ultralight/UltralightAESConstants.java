/*
 * Keeps static tables and two string decoders that read them. Class loading first runs initTables
 * to set roundKeys, encodedBytes and the three offsets, then sets the four byte arrays.
 * decodeIntBlocks reads ints in pairs, splits them into four chars, runs 16 rounds through
 * RoundMixer and writes four chars per pair. buildDecodedString walks encodedBytes, or
 * encodedShorts when encodedBytes is null, backwards from an index shifted by indexOffset, adding
 * each decoded delta to the previous char. Each decoder guards its static cursor with its own
 * lock.
 */
package com.ralvelor.nfclib.ultralight;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.cipher.ParseState;
import com.app.cipher.RoundMixer;

public class UltralightAESConstants {
    public static int indexOffset;
    public static int charOffset;
    public static int lengthOffset;
    /**
     * Cloned on every decodeIntBlocks call, so key changes made during decoding stay local;
     * decoding reads keys[16] and keys[17], so it needs at least 18 entries.
     */
    public static int[] roundKeys;
    /**
     * Takes precedence over encodedShorts whenever it is non-null.
     */
    public static byte[] encodedBytes;
    public static short[] encodedShorts;
    public static int flowState = 1;
    public static final byte[] bytesA;
    public static final byte[] bytesB;
    public static final byte[] bytesC;
    public static final byte[] bytesD;
    public static int flowCounter;

    static {
        // Runs before anything else so the tables and offsets are set before the decoders can be
        // used.
        initTables();
        // The return values of these platform calls are discarded.
        Gravity.getAbsoluteGravity(0, 0);
        KeyEvent.getDeadChar(0, 0);
        View.MeasureSpec.getMode(0);
        PointF.length(0.0f, 0.0f);
        ExpandableListView.getPackedPositionGroup(0L);
        ExpandableListView.getPackedPositionForChild(0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        AudioTrack.getMinVolume();
        KeyEvent.getModifierMetaStateMask();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getMaximumFlingVelocity();
        AudioTrack.getMaxVolume();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getLongPressTimeout();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        Process.getGidForName("");
        ViewConfiguration.getMaximumFlingVelocity();
        SystemClock.uptimeMillis();
        Color.blue(0);
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getMaximumFlingVelocity();
        TextUtils.indexOf("", '0');
        ViewConfiguration.getKeyRepeatTimeout();
        Color.rgb(0, 0, 0);
        TextUtils.getOffsetBefore("", 0);
        TypedValue.complexToFloat(0);
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getScrollDefaultDelay();
        TypedValue.complexToFloat(0);
        TypedValue.complexToFraction(0, 0.0f, 0.0f);
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        Drawable.resolveOpacity(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        bytesA = new byte[0];
        bytesB = new byte[0];
        bytesC = new byte[0];
        bytesD = new byte[0];
        int i = flowState + 39;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 83 / 0;
        }
    }

    /**
     * Decrypts pairs of ints with a 16-round Feistel network and returns the first {@code i} chars.
     */
    public static String decodeIntBlocks(int[] iArr, int i) {
        // blockIndex, left and right are static fields of RoundMixer, so the lock keeps calls from
        // overwriting each other's block state.
        synchronized (RoundMixer.lock) {
            char[] block = new char[4];
            // Two chars per int, so i may be at most twice iArr.length; each step also reads
            // iArr[position + 1], so iArr needs an even length.
            char[] result = new char[iArr.length << 1];
            int[] keys = (int[]) roundKeys.clone();
            RoundMixer.blockIndex = 0;
            while (true) {
                int position = RoundMixer.blockIndex;
                if (position >= iArr.length) {
                    return new String(result, 0, i);
                }
                int value = iArr[position];
                // Each int splits into its high and low 16 bits, e.g. 0x00010002 gives chars 1 and
                // 2.
                char c0 = block[0] = (char) (value >> 16);
                char c1 = block[1] = (char) value;
                char c2 = block[2] = (char) (iArr[position + 1] >> 16);
                position++;
                char c3 = block[3] = (char) iArr[position];
                // Chars are unsigned, so shifting and adding rebuilds the original ints.
                RoundMixer.left = (c0 << 16) + c1;
                RoundMixer.right = (c2 << 16) + c3;
                RoundMixer.expandKey(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with its round key, XORs right with mix of that new
                    // left, then swaps the halves.
                    RoundMixer.right = RoundMixer.mix(RoundMixer.left ^= keys[round]) ^ RoundMixer.right;
                    int swap = RoundMixer.left;
                    RoundMixer.left = RoundMixer.right;
                    RoundMixer.right = swap;
                }
                // Undoes the swap from the last round, then XORs the halves with keys[16] and
                // keys[17].
                int swap = RoundMixer.left;
                RoundMixer.left = RoundMixer.right;
                RoundMixer.right = swap;
                RoundMixer.right = swap ^ keys[16];
                RoundMixer.left ^= keys[17];
                int left = RoundMixer.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = RoundMixer.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                RoundMixer.expandKey(keys);
                int outPosition = RoundMixer.blockIndex;
                result[outPosition << 1] = block[0];
                result[(outPosition << 1) + 1] = block[1];
                result[(outPosition << 1) + 2] = block[2];
                result[(outPosition << 1) + 3] = block[3];
                // Two ints are consumed per block, and output index is blockIndex times two, so
                // four chars land per block.
                RoundMixer.blockIndex = outPosition + 2;
            }
        }
    }

    /**
     * Builds a string whose chars are delta-encoded, read backwards from the encoded table.
     */
    public static String buildDecodedString(int length, byte xorKey, short addend, int start, int firstChar) {
        String string;
        synchronized (ParseState.lock) {
            StringBuilder builder = new StringBuilder();
            int offset = lengthOffset;
            // A sum of -1 means the length is read from the table entry at indexOffset + start;
            // for example, with lengthOffset 80, a length of -81 gives -1.
            int count = length + offset;
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // The cast wraps the table value plus offset into byte range, or into short
                    // range on the short path.
                    count = (byte) (bytes[indexOffset + start] + offset);
                } else {
                    count = (short) (encodedShorts[indexOffset + start] + offset);
                }
            }
            // A count of zero or less gives an empty string.
            if (count > 0) {
                // Points at the last delta of the run, one entry further when the first entry held
                // the length; e.g. start 0 and count 3 reads indexOffset + 1, then indexOffset.
                ParseState.position = start + count - 2 + indexOffset + (lengthFromTable ? 1 : 0);
                // firstChar + charOffset is cut to 16 bits and gives the first char, so count
                // chars need only count - 1 table reads.
                builder.append(ParseState.current = (char) (firstChar + charOffset));
                ParseState.previous = ParseState.current;
                ParseState.count = 1;
                while (ParseState.count < count) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte b1 = bytes[ParseState.position--];
                        // The delta is (byte)(b1 + addend) ^ xorKey, sign-extended, so it can be
                        // negative; e.g. previous 65, b1 3, addend 0, xorKey 0 gives 68, wrapping
                        // mod 65536.
                        ParseState.current = (char) (ParseState.previous + ((byte) (b1 + addend) ^ xorKey));
                    } else {
                        short s1 = encodedShorts[ParseState.position--];
                        ParseState.current = (char) (ParseState.previous + ((short) (s1 + addend) ^ xorKey));
                    }
                    builder.append(ParseState.current);
                    ParseState.previous = ParseState.current;
                    ParseState.count++;
                }
            }
            string = builder.toString();
        }
        return string;
    }

    /**
     * Sets the table fields and the offsets that both decoders add to lengths, chars and indexes.
     */
    public static void initTables() {
        roundKeys = new int[0];
        encodedBytes = new byte[0];
        lengthOffset = 80;
        charOffset = -27408522;
        indexOffset = -2068246548;
    }
}
