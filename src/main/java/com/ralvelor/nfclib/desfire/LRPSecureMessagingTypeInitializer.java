/*
 * Runs a three-exchange LRP authentication with the card over APDUs and hands the resulting
 * session key to MFPSecureMessagingManager. initialize drives the sequence. It sends the opening
 * command (0x71, or 0x77 when re-authenticating) and reads the 17-byte reply carrying the card
 * challenge. It derives a session key from both challenges with an LRP CMAC under the auth key,
 * then sends the client challenge plus a MAC. Finally it checks the card's answer. authKey,
 * keyNumber, sessionAuthenticationMasterKey and the non-first flag carry state between steps, so
 * the step methods must run in that order on one instance. Static helpers rebuild log text from a
 * char table filled at class load.
 */
package com.ralvelor.nfclib.desfire;

import com.app.cipher.BitCounter;
import com.app.cipher.SequenceState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.util.Arrays;

class LRPSecureMessagingTypeInitializer implements ISecureMessagingTypeInitializer {

    /**
     * Constant false, so logDebug drops every message, although each message argument is still
     * built before the call.
     */
    private static final boolean enableAuthLogs = false;

    private static final String TAG;

    static {
        // Must run before TAG is assigned, because decryptString and decodeString read the table
        // and keys that initMixKeys sets.
        initMixKeys();
        TAG = decryptString("", new int[]{}, true).intern();
    }

    private final IMIFAREPrimeAPDUHandler apduHandler;
    private final ICrypto mCrypto;
    private final ILogger mLogger;

    private byte[] authKey;
    private int keyNumber;
    private byte[] sessionAuthenticationMasterKey;
    private boolean isNonFirstAuthentication = false;

    public LRPSecureMessagingTypeInitializer(final CustomModules customModules) {
        this.mCrypto = customModules.getCrypto();
        this.mLogger = customModules.getLogger();
        // Points the shared INS handler at this module's transceive channel before keeping it.
        final MIFAREPrimeAPDUHandler miFareHandler = MIFAREPrimeAPDUHandler.INS;
        miFareHandler.setAPDUHandler(customModules.getTransceive());
        this.apduHandler = miFareHandler;
    }

    @Override
    public void initialize(byte authKeyno, byte[] authMode, Object authKey) {
        // The byte is sign-extended, so a key number of 0x80 is stored as -128.
        this.keyNumber = authKeyno;
        // Must be a byte[] or the cast throws; generateSessionKeysForSecureMessaging reads this
        // field, so it has to be set before step 1.
        this.authKey = (byte[]) authKey;

        logDebug(decryptString("", new int[]{}, true).intern());
        logDebug(decodeString("", 6).intern() + CustomModules.getUtility().byteToHexString(this.authKey));

        logDebug(decryptString("", new int[]{}, true).intern() + authKeyno
                + decodeString("", 12).intern() + CustomModules.getUtility().byteToHexString(authMode)
                + decodeString("", 13).intern() + authKey
                + decryptString("", new int[]{}, true).intern() + isNonFirstAuthentication);

        // Send Initiate LRP Secure Messaging command
        // Step 0
        CommandAPDU step0Command = generateSecureMessagingPart1Command(authKeyno, authMode, authKey);
        ResponseAPDU step0Response = apduHandler.transceive(step0Command);

        logDebug(decryptString("", new int[]{}, false).intern() + step0Response);

        // Step 1
        Object[] step1Response = handleSecureMessagingPart1ResponseAndGeneratePart2Command(step0Response);
        // Slot 0 is the command to send, and slots 1 and 2 are the two challenges needed to verify
        // the card's final answer.
        ResponseAPDU step1ResponseAPDU = apduHandler.transceive((CommandAPDU) step1Response[0]);

        logDebug(decodeString("", 16).intern() + step1ResponseAPDU);

        // Step 2
        handleSecureMessagingPart2Response((byte[]) step1Response[1], (byte[]) step1Response[2], step1ResponseAPDU);
    }

    @Override
    @SuppressWarnings("Duplicates")
    public CommandAPDU generateSecureMessagingPart1Command(byte authKeyno, byte[] authMode, Object authKey) {
        CommandAPDU initLRPCntlApdu;
        byte[] keyNo = new byte[]{authKeyno};
        // Re-authentication sends only the key number with INS 0x77; a first authentication sends
        // key number, mode length and mode bytes with INS 0x71.
        if (isNonFirstAuthentication) {
            initLRPCntlApdu = new CommandAPDU((byte) 0x90, (byte) 0x77, (byte) 0x00, (byte) 0x00);
            initLRPCntlApdu.setCommandData(keyNo);
        } else {
            // Default mode bytes when none are given
            if (authMode == null) {
                // Six bytes, the first 0x02 and the rest zero, so the length byte below becomes 6.
                authMode = new byte[6];
                authMode[0] = (byte) 0x02;
            }

            // With key 0x03 and the default mode this gives 03 06 02 00 00 00 00 00.
            byte[] cmdData = CustomModules.getUtility().append(keyNo, new byte[]{(byte) authMode.length}, authMode);

            initLRPCntlApdu = new CommandAPDU((byte) 0x90, (byte) 0x71, (byte) 0x00, (byte) 0x00);
            initLRPCntlApdu.setCommandData(cmdData);
        }
        return initLRPCntlApdu;
    }

    @Override
    @SuppressWarnings("Duplicates")
    public Object[] handleSecureMessagingPart1ResponseAndGeneratePart2Command(ResponseAPDU step0Response) {

        // The status word is checked before any response data is read.
        verifyResponse(step0Response.getResponseCode());

        Object[] retVal = new Object[3];

        byte[] responseData = step0Response.getResponseData();
        // One marker byte plus a 16-byte card challenge; any other length is rejected.
        if (responseData == null || responseData.length != 17) {
            throw new InvalidResponseLengthException(decodeString("", 27).intern());
        }
        if (responseData[0] != (byte) 0x01) {
            throw new InvalidResponseLengthException(decodeString("", 26).intern());
        }

        // Bytes 1 to 16 of the reply, the 16-byte card challenge.
        byte[] tmpRndB = Arrays.copyOfRange(responseData, 1, responseData.length);
        // 1. Step0 Response
        logDebug(decryptString("", new int[]{}, true).intern() + CustomModules.getUtility().byteToHexString(tmpRndB));

        // ===============================================================================
        // Step-2 : Generate the session key
        // ===============================================================================

        // Random challenge
        byte[] rndA = mCrypto.generateRandom(16);
        logDebug(decodeString("", 19).intern() + CustomModules.getUtility().byteToHexString(rndA));

        byte[] tmpSessionKey = generateSessionKeysForSecureMessaging(rndA, tmpRndB);
        logDebug(decodeString("", 21).intern() + CustomModules.getUtility().byteToHexString(tmpSessionKey));
        // Kept on the instance because the MAC checks and lrpDecrypt in the next step use it.
        sessionAuthenticationMasterKey = tmpSessionKey;

        // ===============================================================================
        // Step-3 : Prepare second command
        // ===============================================================================

        // Concatenate the client challenge and the card challenge.
        byte[] macInput = CustomModules.getUtility().append(rndA, tmpRndB);
        logDebug(decodeString("", 15).intern() + CustomModules.getUtility().byteToHexString(macInput));

        // Compute CMAC using sessionKey over rndA || tmpRndB
        Lrp_CMAC cmac = new Lrp_CMAC(sessionAuthenticationMasterKey, 0);
        // The MAC covers the 32 bytes rndA || rndB under the session key.
        byte[] tmpRndBMac = cmac.doMac(macInput);

        // The continuation command (INS 0xAF) carries the client challenge followed by its MAC.
        byte[] step2Data = CustomModules.getUtility().append(rndA, tmpRndBMac);
        CommandAPDU step1Command = new CommandAPDU((byte) 0x90, (byte) 0xAF, (byte) 0x00, (byte) 0x00);
        step1Command.setCommandData(step2Data);

        retVal[0] = step1Command;
        retVal[1] = rndA;
        retVal[2] = tmpRndB;

        return retVal;
    }

    private static void verifyResponse(byte[] responseCode) {
        // Check for errors
        Error.checkForISO7816Error(responseCode);
    }

    @Override
    @SuppressWarnings("Duplicates")
    public void handleSecureMessagingPart2Response(byte[] rndA,
                                                   byte[] tmpRndB,
                                                   ResponseAPDU step2Response) {

        verifyResponse(step2Response.getResponseCode());

        byte[] tmpPICCRespmac = null;
        byte[] tmpRespMacData = null;

        byte[] respData = step2Response.getResponseData();

        // Non-first authentication returns 16 bytes, first authentication 32 bytes including the MAC
        int respDataLen = this.isNonFirstAuthentication ? 16 : 32;

        // A length that does not fit the mode fails, so a 32-byte reply during re-authentication
        // is rejected.
        if (respData == null || respData.length != respDataLen) {
            throw new InvalidResponseLengthException(decodeString("", 27).intern());
        }

        // In both modes the first 16 bytes are the encrypted part that is decrypted below.
        tmpRespMacData = Arrays.copyOfRange(respData, 0, 16);
        // 4. Step2 Response
        logDebug(decryptString(null, new int[]{}, true).intern() + CustomModules.getUtility().byteToHexString(tmpRespMacData));
        if (!this.isNonFirstAuthentication) {
            // Bytes 16 to 31 are the card's MAC, present only on a first authentication.
            tmpPICCRespmac = Arrays.copyOfRange(respData, 16, 32);

            logDebug(decryptString("", new int[]{}, true).intern() + CustomModules.getUtility().byteToHexString(tmpPICCRespmac));

            // The MAC input order is rndB || rndA || encrypted part, the reverse of the challenge
            // order used in step 1.
            byte[] postMacData = CustomModules.getUtility().append(tmpRndB, rndA, tmpRespMacData);

            logDebug(decodeString("", 15).intern() + CustomModules.getUtility().byteToHexString(postMacData));

            Lrp_CMAC cmac = new Lrp_CMAC(sessionAuthenticationMasterKey, 0);
            byte[] macOfPostMACData = cmac.doMac(postMacData);

            logDebug(decodeString("", 15).intern() + CustomModules.getUtility().byteToHexString(macOfPostMACData));

            // A MAC of a different length also fails, since Arrays.equals compares lengths too;
            // the throw is java.lang.SecurityException.
            if (!Arrays.equals(tmpPICCRespmac, macOfPostMACData)) {

                throw new SecurityException(decryptString("", new int[]{}, false).intern());
            }
        }

        // 6. Decrypt the response data
        byte[] decipherRndB = lrpDecrypt(tmpRespMacData);
        logDebug(decodeString("", 10).intern() + CustomModules.getUtility().byteToHexString(decipherRndB));
        if (this.isNonFirstAuthentication) {

            // On re-authentication the plaintext must echo the first 8 bytes of rndA and then the
            // first 8 bytes of rndB.
            byte[] header = Arrays.copyOfRange(decipherRndB, 0, 8);
            byte[] respData1 = Arrays.copyOfRange(decipherRndB, 8, 16);
            if (!Arrays.equals(header, Arrays.copyOfRange(rndA, 0, 8))
                    || !Arrays.equals(respData1, Arrays.copyOfRange(tmpRndB, 0, 8))) {
                throw new SecurityException(decryptString("", new int[]{}, true).intern());
            }
            // Only reached when both halves match, so the manager receives a key confirmed by the
            // card.
            MFPSecureMessagingManager.getIns().initializeNonFirstLRPSecureMessaging(sessionAuthenticationMasterKey, mCrypto.getAESCrypto(ICrypto.CryptAlgoMode.ECB));
        } else {
            // On a first authentication the first four decrypted bytes are passed on together with
            // the key number.
            byte[] responseRndA = Arrays.copyOfRange(decipherRndB, 0, 4);
            MFPSecureMessagingManager.getIns().initiateLRPSecureMessaging(keyNumber,
                    responseRndA, sessionAuthenticationMasterKey,
                    mCrypto.getAESCrypto(ICrypto.CryptAlgoMode.ECB));
            return;
        }

    }

    @Override
    public byte[] generateSessionKeysForSecureMessaging(byte[] rndA, byte[] rndB) {

        logDebug(decodeString("", 33).intern());

        /*
         * 00 01 00 80 || RA[0..1] || (RA[2..7] xor RB[0..5]) || RB[6..15] || RA[8..15] || 96 69
         */
        byte sftpTmpVector[] = CustomModules.getUtility().append(Arrays.copyOfRange(rndA, 0, 2),
                CustomModules.getUtility().xor(Arrays.copyOfRange(rndA, 2, 8), Arrays.copyOfRange(rndB, 0, 6)),
                Arrays.copyOfRange(rndB, 6, 16), Arrays.copyOfRange(rndA, 8, 16));

        // Adds the 4-byte prefix and 2-byte suffix around the 26 bytes, giving a 32-byte input.
        byte[] storedInitvector = CustomModules.getUtility().append(new byte[]{0x00, 0x01, 0x00, (byte) 0x80},
                sftpTmpVector, new byte[]{(byte) 0x96, 0x69});

        logDebug(decodeString("", 16).intern() + CustomModules.getUtility().byteToHexString(storedInitvector));
        // Aes_LRP_CMAC
        Lrp_CMAC cmac = new Lrp_CMAC(authKey, 0);

        return cmac.doMac(storedInitvector);
    }

    @SuppressWarnings("Duplicates")
    private byte[] lrpDecrypt(byte[] tmpRespMacData) {
        // Set IV to all zeros
        byte[] lrpIV = new byte[4];
        Arrays.fill(lrpIV, (byte) 0x00);
        // Key index 1 here, whereas every CMAC in this class uses index 0.
        Lrp_LRICB lrp_LRICB = new Lrp_LRICB(sessionAuthenticationMasterKey, 1);
        byte[] decryptedData = null;
        try {
            decryptedData = lrp_LRICB.doDec(lrpIV, 8, tmpRespMacData, false);
        } catch (Exception e) {
            logDebug(decodeString("", 24).intern() + e.getMessage());
            // Wraps any decryption failure in the library's own SecurityException, which differs
            // from the java.lang.SecurityException thrown on MAC or echo mismatches.
            throw new com.ralvelor.nfclib.exceptions.SecurityException(e);
        }
        return decryptedData;
    }

    /**
     * Returns this for chaining; it must be set before initialize, because it selects both the
     * opening command and the expected final reply length.
     */
    public LRPSecureMessagingTypeInitializer setNonFirstAuthentication(
            boolean isNonFirstAuthentication) {
        this.isNonFirstAuthentication = isNonFirstAuthentication;
        return this;
    }

    /**
     * Static state filled by initMixKeys: the source table for decryptString and the four round
     * keys for decodeString.
     */
    private static char[] cipherText;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    private void logInfo(String string) {
        // Logs under a tag built by decryptString; it ignores enableAuthLogs, unlike logDebug.
        mLogger.log(ILogger.LogLevel.INFO, decryptString("", new int[]{}, true).intern(), string);
    }

    private void logError(String string) {
        mLogger.log(ILogger.LogLevel.ERROR, decryptString("", new int[]{}, true).intern(), string);
    }

    private void logWarning(String string) {
        mLogger.log(ILogger.LogLevel.WARNING, decryptString("", new int[]{}, true).intern(), string);
    }

    /**
     * pointer holds offset into cipherText, length, a per-char subtrahend and a rotation count, in
     * that order. The slice is copied and then transformed step by step. If string is non-null,
     * its bytes act as flags that rebuild each char as data << 1 plus flag minus the previous
     * result. The chars are then rotated left, optionally reversed, and finally each is reduced by
     * pointer[2].
     */
    private static String decryptString(String string, int[] pointer, boolean xf) {
        try {
            byte[] tags;
            if (string != null) {
                tags = string.getBytes("");
            } else {
                tags = (byte[]) null;
            }
            // Holds SequenceState.lock because SequenceState.index is a shared static loop
            // counter; concurrent callers would otherwise advance each other's loops.
            synchronized (SequenceState.lock) {
                int off = pointer[0];
                int init = pointer[1];
                int slide = pointer[2];
                int offset = pointer[3];
                char[] cipher = LRPSecureMessagingTypeInitializer.cipherText;
                char[] data = new char[init];
                System.arraycopy(cipher, off, data, 0, init);
                if (tags != null) {
                    char[] tmp = new char[init];
                    char last = 0;
                    SequenceState.index = 0;
                    while (SequenceState.index < init) {
                        if (tags[SequenceState.index] == 1) {
                            // For example, data 5 with flag 1 and previous 0 gives 11, and the
                            // next data 7 with flag 0 gives 14 - 11 = 3.
                            tmp[SequenceState.index] = (char) ((data[SequenceState.index] << 1) + 1 - last);
                        } else {
                            tmp[SequenceState.index] = (char) ((data[SequenceState.index] << 1) - last);
                        }
                        last = tmp[SequenceState.index];
                        SequenceState.index++;
                    }
                    data = tmp;
                }
                if (offset > 0) {
                    char[] board = new char[init];
                    System.arraycopy(data, 0, board, 0, init);
                    // Rotates left by offset: with length 5 and offset 2, a b c d e becomes c d e
                    // a b.
                    System.arraycopy(board, 0, data, init - offset, offset);
                    System.arraycopy(board, offset, data, 0, (init - offset));
                }
                if (xf) {
                    char[] temp = new char[init];
                    SequenceState.index = 0;
                    while (SequenceState.index < init) {
                        temp[SequenceState.index] = data[init - SequenceState.index - 1];
                        SequenceState.index++;
                    }
                    data = temp;
                }
                if (slide > 0) {
                    SequenceState.index = 0;
                    while (SequenceState.index < init) {
                        data[SequenceState.index] = (char) (data[SequenceState.index] - pointer[2]);
                        SequenceState.index++;
                    }
                }
                return new String(data);
            }
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }

    /**
     * Processes the chars in pairs through 16 rounds, each round mixing one half into the other
     * with shifts, the round keys and a running sum. It returns the first len chars of the result.
     * The input length must be even, because each pass reads two chars.
     */
    private static String decodeString(String string, int len) {
        char[] raw;
        if (string != null) {
            raw = string.toCharArray();
        } else {
            raw = (char[]) null;
        }
        // BitCounter.bitCount is a shared static index, so the lock keeps concurrent calls from
        // interleaving.
        synchronized (BitCounter.lock) {
            char[] cipher = new char[raw.length];
            char[] block = new char[2];
            final char mixConst = (char) 40503;
            final int rounds = 16;
            int sum;
            BitCounter.bitCount = 0;
            while (BitCounter.bitCount < raw.length) {
                block[0] = raw[BitCounter.bitCount++];
                block[1] = raw[BitCounter.bitCount++];
                // The sum starts at 40503 * 16 = 648048 and falls by 40503 each round, reaching 0
                // after the last one; the compound assignments narrow each result to 16 bits.
                sum = mixConst * rounds;
                for (int i = 0; i < rounds; i++) {
                    block[1] -= ((block[0] << 4) + keyC) ^ (block[0] + sum) ^ ((block[0] >>> 5) + keyD);
                    block[0] -= ((block[1] << 4) + keyA) ^ (block[1] + sum) ^ ((block[1] >>> 5) + keyB);
                    sum -= mixConst;
                }
                cipher[BitCounter.bitCount - 2] = block[0];
                cipher[BitCounter.bitCount - 1] = block[1];
            }
            // A len greater than the input length throws.
            return new String(cipher, 0, len);
        }
    }

    /**
     * Public and static, so calling it again resets the table and keys shared by every instance.
     */
    public static void initMixKeys() {
        cipherText = new char[]{};
        keyC = '\u8fa4';
        keyD = '\u8bd3';
        keyB = '\u58ff';
        keyA = '\u6adf';
    }

    private void logDebug(String string) {
        if (enableAuthLogs) {
            mLogger.log(ILogger.LogLevel.DEBUG, decryptString("", new int[]{}, true).intern(), string);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked throwables pass without
        // being declared; the RuntimeException return type lets callers write throw rethrow(...)
        // so the compiler sees the path end.
        throw (T) thrown;
    }

}
