/*
 * Shared round counters with a lock, plus an in-place array reverser and a round function that
 * reads four S-boxes from CryptTables.current.
 */
package com.app.cipher;

public final class RoundMixer {

    public static final Object LOCK = new Object();

    public static int index;
    public static int round;
    public static int state;

    public static void reverse(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    // Round function combining the four S-box lookups
    public static int mix(int value) {

        int[][] IP = CryptTables.current.sBoxes;

        // Computes ((S0 + S1) XOR S2) + S3, with the indices taken from the four bytes of value,
        // most significant byte first.
        return ((IP[0][value >>> 24] + IP[1][(value >>> 16) & 0xff]) ^ IP[2][(value >>> 8) & 0xff]) + IP[3][value & 0xff];
    }
}
