/*
 * Parses a file control information record whose third byte is 0xC1 into typed fields. Size and
 * key versions come from bytes 4 to 6, capability flags from byte 8, and diversification and
 * transaction flags from byte 7. The constructor copies the input, checks the marker byte and
 * decodes once, so the getters only read fields set there. Two static counters are shared by all
 * instances, and decoding and each getter advance them modulo 128. decryptString produces the
 * exception message and identity-type text under a lock on a shared object.
 */
package com.ralvelor.nfclib.desfire;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.app.cipher.BitCounter;
import com.ralvelor.nfclib.exceptions.UsageException;

public class IdentityFCIInfoForC1Type {

    /**
     * Four 16-bit keys that only decryptString's rounds use.
     */
    private static char keyOne = '\ub8e5';
    private static char keyTwo = '\u9ba9';
    private static char keyThree = '\u0db7';
    private static char keyFour = '\u849f';
    // Counters that drive the parity checks in the methods below
    private static int callCounter = 1;
    /**
     * Being static, both counters are shared by every instance, so any branch that tests their
     * parity depends on the call history of all instances.
     */
    private static int stateCounter = 0;
    /**
     * Private copy of the record. Indices 2 and 4 to 8 are read, so input shorter than 9 bytes
     * fails during construction.
     */
    private final byte[] fciData;

    private int mstTokenSize = 0;
    private byte mstAccessKeyVersion = 0x00;
    private byte offlineTransactionKeyVersion = 0x00;
    private boolean isSecureMessagingSupported = false;
    private boolean isStaticKeyBasedDynamicEncryptionSupported = false;
    private boolean isMSTStaticallySigned = true;
    private boolean isECCDynamicAuthenticationSupported = false;
    private boolean isOfflineTransactionKeyIsDiversified = false;
    private boolean isMSTAccessKeyIsDiversified = false;
    private String identityType = "";
    private boolean isOfflineTransactionIsAllowed = false;

    /**
     * Copying first means later changes to the caller's array don't alter decoded values; a null
     * array fails at data.length.
     */
    public IdentityFCIInfoForC1Type(byte data[]) {
        fciData = new byte[data.length];
        System.arraycopy(data, 0, fciData, 0, data.length);

        // Masks to an unsigned value so the comparison with 0xC1 works. Any other marker aborts
        // with UsageException before anything is decoded.
        if ((data[2] & 0x000000FF) != 0xC1) {
            throw new UsageException(decryptString("", 14 - MotionEvent.axisFromString("")).intern());
        }
        decodeFCIData();
    }

    private void decodeFCIData() {
        byte byteVal;
        // The byte is sign-extended, so a stored value of 0x80 or above gives a negative size; for
        // example, 0x90 becomes -112.
        mstTokenSize = fciData[4];
        mstAccessKeyVersion = fciData[5];
        offlineTransactionKeyVersion = fciData[6];
        byteVal = fciData[8];
        // Bit 0 of byte 8 picks one of two marker values, and only the 0x40 marker sets secure
        // messaging support.
        int secureCapabilities = (byteVal & 0x01) == 0x01 ? 0x40 : 0x32;
        if (secureCapabilities == 0x40) {
            isSecureMessagingSupported = true;
        }
        // Bit 1 of byte 8 likewise sets static-key dynamic encryption support.
        secureCapabilities = (byteVal & 0x02) == 0x02 ? 0x41 : 0x26;
        if (secureCapabilities != 0x26) {
            isStaticKeyBasedDynamicEncryptionSupported = true;
        }
        // With bit 4 set, the signed flag is chosen by the parity of callCounter + 77. From the
        // initial callCounter of 1 the sum is 78, which is even, so the flag becomes false. With
        // bit 4 clear, the flag keeps its default of true.
        if ((byteVal & 0x10) == 0x10) {
            int counter = callCounter + 77;
            stateCounter = counter % 128;
            if (counter % 2 == 0) {
                isMSTStaticallySigned = false;
            } else {
                isMSTStaticallySigned = true;
            }
        }
        if ((byteVal & 0x20) == 0x20) {
            isECCDynamicAuthenticationSupported = true;
        }
        // Byte 7 holds the diversification flags in bits 0 and 1, the identity-type bits 2 to 5,
        // and offline permission in bit 7.
        byteVal = fciData[7];
        secureCapabilities = ((byteVal & 0x01))== 0x01 ?1:0;
        if (secureCapabilities == 0x01) {
            callCounter = (stateCounter + 35) % 128;
            isOfflineTransactionKeyIsDiversified=true;
        }
        secureCapabilities = ((byteVal & 0x02))== 0x02 ?1:0;
        if (secureCapabilities == 0x01) {
            isMSTAccessKeyIsDiversified=true;
        }
        // identityType is assigned only when bits 2 to 5 (mask 0x3C) are all zero; otherwise it
        // stays empty.
        secureCapabilities = ((byteVal & 0x3C))!= 0x00 ?1:0;
        if (secureCapabilities != 0x01) identityType = decryptString("",
                (ViewConfiguration.getEdgeSlop() >> 16) + 19).intern();
        // Reads byte 7 from the array again. Bit 7 (0x80) grants offline transactions and also
        // moves callCounter.
        secureCapabilities = ((fciData[7] & 0x80))== 0x80 ?1:0;
        if (secureCapabilities == 0x01) {
            callCounter = (stateCounter + 53) % 128;
            isOfflineTransactionIsAllowed = true;
        }
    }

    /**
     * Like each getter below, this reads the decoded field and steps the shared counters by fixed
     * offsets modulo 128.
     */
    public int getMstTokenSize() {
        stateCounter = (callCounter + 91) % 128;
        int value = mstTokenSize;
        int next = stateCounter + 99;
        callCounter = next % 128;
        if (next % 2 != 0) {
            return value;
        }
        throw null;
    }

    public byte getMstAccessKeyVersion() {
        int next = stateCounter + 23;
        callCounter = next % 128;
        if (next % 2 != 0) {
            return mstAccessKeyVersion;
        }
        throw null;
    }

    public byte getOfflineTransactionKeyVersion() {
        int sum = stateCounter + 29;
        int counter = sum % 128;
        callCounter = counter;
        byte value = offlineTransactionKeyVersion;
        if (sum % 2 == 0) {
            int divideByZero = 15 / 0;
        }
        counter += 11;
        stateCounter = counter % 128;
        return value;
    }

    public boolean isSecureMessagingSupported() {
        int sum = stateCounter + 75;
        callCounter = sum % 128;
        boolean value = isSecureMessagingSupported;
        if (sum % 2 == 0) {
            int divideByZero = 8 / 0;
        }
        return value;
    }

    public boolean isStaticKeyBasedDynamicEncryptionSupported() {
        int next = callCounter + 81;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            return isStaticKeyBasedDynamicEncryptionSupported;
        }
        throw null;
    }

    public boolean isMSTStaticallySigned() {
        stateCounter = (callCounter + 55) % 128;
        boolean value = isMSTStaticallySigned;
        int next = stateCounter + 27;
        callCounter = next % 128;
        if (next % 2 != 0) {
            return value;
        }
        throw null;
    }

    public boolean isECCDynamicAuthenticationSupported() {
        int counter = callCounter;
        int sum = counter + 63;
        stateCounter = sum % 128;
        if (sum % 2 == 0) {
            boolean value = isECCDynamicAuthenticationSupported;
            counter += 99;
            stateCounter = counter % 128;
            if (counter % 2 != 0) {
                int divideByZero = 64 / 0;
            }
            return value;
        }
        throw null;
    }

    public boolean isOfflineTransactionKeyIsDiversified() {
        int counter = stateCounter;
        int sum = counter + 23;
        callCounter = sum % 128;
        boolean value = isOfflineTransactionKeyIsDiversified;
        if (sum % 2 == 0) {
            int divideByZero = 94 / 0;
        }
        counter += 103;
        callCounter = counter % 128;
        return value;
    }

    public boolean isMSTAccessKeyIsDiversified() {
        stateCounter = (callCounter + 103) % 128;
        boolean value = isMSTAccessKeyIsDiversified;
        int next = stateCounter + 71;
        callCounter = next % 128;
        if (next % 2 != 0) {
            return value;
        }
        throw null;
    }

    /**
     * This getter and the next step both counters but have no parity branch, so they always return
     * the field.
     */
    public String getIdentityType() {
        callCounter = (stateCounter + 43) % 128;
        String value = identityType;
        stateCounter = (callCounter + 119) % 128;
        return value;
    }

    public boolean isOfflineTransactionIsAllowed() {
        callCounter = (stateCounter + 47) % 128;
        boolean value = isOfflineTransactionIsAllowed;
        stateCounter = (callCounter + 37) % 128;
        return value;
    }

    // Decodes an obfuscated string literal
    private static String decryptString(String encrypted, int length) {
        // Works on the input two characters at a time, so its length must be even. Each pair goes
        // through 16 rounds of shifts, additions and XORs with the four static keys and a running
        // sum that drops by 40503 per round.
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        // The read position lives in the shared BitCounter.bitCount field, so locking
        // BitCounter.USE_SIMPLE keeps concurrent callers from moving each other's index.
        synchronized (BitCounter.USE_SIMPLE) {
            char[] output = new char[input.length];
            BitCounter.bitCount = 0;
            char[] block = new char[2];
            while (BitCounter.bitCount < input.length) {
                int index = BitCounter.bitCount;
                block[0] = input[index];
                block[1] = input[index + 1];
                int sum = 0xE370;
                for (int round = 0; round < 16; round++) {
                    char left = block[0];
                    char right = (char) (block[1] - ((left + sum) ^ ((left << 4) + keyThree) ^ ((left >>> 5) + keyFour)));
                    block[1] = right;
                    block[0] = (char) (left - (((right >>> 5) + keyTwo) ^ ((right + sum) ^ ((right << 4) + keyOne))));
                    sum -= 40503;
                }
                index = BitCounter.bitCount;
                output[index] = block[0];
                output[index + 1] = block[1];
                BitCounter.bitCount = index + 2;
            }
            // Only the first length characters are returned; the rest of the decoded buffer is
            // dropped.
            return new String(output, 0, length);
        }
    }
}
