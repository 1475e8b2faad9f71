/*
 * Runs a Feistel-style transform on two 32-bit words using a caller's subkey table and four
 * S-boxes. For decryption the table is reversed for the call, and the two result words are written
 * into pPointer.
 */
package com.app.cipher;

public class BlockCipher {
    // Feistel rounds over two 32-bit halves; the subkey table is reversed while decrypting
    public static void decode(int data1, int data2, boolean encrypt, int character, int[] sTable, int[][] IP, int[] pPointer) {
        int x;
        int func;
        if (!encrypt) {
            reverse(sTable);
        }
        for (int i = 0; i < character; i++) {
            x = data1 ^ sTable[i];
            // The unsigned shift and the masks keep each S-box index in 0..255; for x = 0x12345678
            // the indices are 0x12, 0x34, 0x56 and 0x78.
            func = IP[0][x >>> 24] + IP[1][(x >>> 16) & 0xff];
            data1 = data2 ^ ((IP[2][(x >>> 8) & 0xff] ^ func) + IP[3][x & 0xff]);
            data2 = x;
        }
        x = data1 ^ sTable[sTable.length - 2];
        int y = data2 ^ sTable[sTable.length - 1];
        // This reverses the table back, so the caller's order is restored.
        if (!encrypt) {
            reverse(sTable);
        }
        pPointer[0] = y;
        pPointer[1] = x;
    }

    public static void reverse(int[] sTable) {
        for (int i = 0; i < sTable.length / 2; i++) {
            int temp = sTable[i];
            sTable[i] = sTable[sTable.length - i - 1];
            sTable[sTable.length - i - 1] = temp;
        }
    }
}
