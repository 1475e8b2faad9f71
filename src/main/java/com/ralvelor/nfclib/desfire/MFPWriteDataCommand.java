/*
 * Builds native WriteData commands (INS 0x8D) wrapped in ISO 7816 frames with CLA 0x90 and P1 and
 * P2 zero, writing a byte array into a numbered file. Each generateAPDU call emits the next chunk
 * and advances mOffset and mData. Chunks are 224 bytes when MFPSecureMessagingManager reports an
 * authenticated session and 248 bytes otherwise. The two access bytes decide whether
 * authentication and the configured communication mode apply, and handleResponse checks the status
 * word and reports whether the last chunk has gone out.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.app.cipher.RoundMixer;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.UsageException;

import java.util.Arrays;

class MFPWriteDataCommand extends AbstractMIFAREPrimeCommand {
    /**
     * Access bytes for write and read-write; a value of 0x0E in either one switches the command to
     * plain mode without authentication.
     */
    private final byte writeAccess;
    private final byte readWriteAccess;
    private boolean isExecutionOver;
    /**
     * Next write position; it grows by the chunk size after each non-final chunk.
     */
    private int mOffset;
    private byte[] mData;
    /**
     * Used only when neither access byte is 0x0E.
     */
    private final MFPCard.CommunicationMode mCommunicationMode;
    private final int mFileNumber;

    public MFPWriteDataCommand(int fileNo, int offset, byte[] data, MFPCard.CommunicationMode cMode, byte writeAccess, byte readWriteAccess) {
        mFileNumber = fileNo;
        mOffset = offset;
        mData = data;
        mCommunicationMode = cMode;
        this.writeAccess = writeAccess;
        this.readWriteAccess = readWriteAccess;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {

        // Null and empty data are rejected before any chunk is built, so a failing call changes no
        // state.
        if (mData == null) {
            throw new UsageException(decodeString(new int[]{}, 23 + KeyEvent.getDeadChar(0, 0)).intern());
        }
        if (mData.length == 0) {
            throw new UsageException(decodeString(new int[]{}, 40 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
        }


        int cmd = 0x8D;
        // Masking with 0x7F keeps the byte non-negative, so the check below accepts file numbers 0
        // to 31; e.g. fileNo 0x85 masks to 0x05 and passes, while 0x25 is rejected.
        byte fileNumber = (byte) (mFileNumber & 0x7F);
        if (fileNumber > 0x1F) {
            throw new UsageException(decodeString(new int[]{}, 62 - TextUtils.indexOf("", '0', 0)).intern());
        }
        if (mOffset < 0) {
            throw new UsageException(decodeString(new int[]{}, 40 - Color.argb(0, 0, 0, 0)).intern());
        }
        // Session state is read on every call, so the chunk size follows any change in
        // authentication between chunks.
        boolean isAuth = MFPSecureMessagingManager.getIns().isAuthenticated();
        // Authenticated writes use 224-byte chunks, 24 bytes fewer than plain ones; e.g. 500 bytes
        // go out as 224 at offset 0, 224 at 224 and 52 at 448.
        if (isAuth & mData.length > 0xE0) {
            byte[] tempData = Arrays.copyOfRange(mData, 0, 0xE0);

            // The command header is seven bytes: the file number, then the offset and the chunk
            // length as three bytes each from intToBytes, followed by the chunk as command data.
            MIFAREPrimeAPDU apdu = (MIFAREPrimeAPDU) new MIFAREPrimeAPDU((byte) 0x90, (byte) cmd, (byte) 0x00, (byte) 0x00).setCommandHeader(
                    CustomModules.getUtility().append(
                            new byte[]{(byte) fileNumber},
                            CustomModules.getUtility().intToBytes(mOffset, 3),
                            CustomModules.getUtility().intToBytes(tempData.length, 3))).setCommandData(tempData);

            // Advancing only after the APDU is built keeps this header at the old offset while the
            // next call starts right after the chunk.
            mOffset += 0xE0;
            mData = Arrays.copyOfRange(mData, 0xE0, mData.length);
            return apdu;
        } else if (!isAuth && mData.length > 0xF8) {
            byte[] tempData = Arrays.copyOfRange(mData, 0, 0xF8);

            MIFAREPrimeAPDU apdu = (MIFAREPrimeAPDU) new MIFAREPrimeAPDU((byte) 0x90, (byte) cmd, (byte) 0x00, (byte) 0x00).setCommandHeader(
                    CustomModules.getUtility().append(
                            new byte[]{(byte) fileNumber},
                            CustomModules.getUtility().intToBytes(mOffset, 3),
                            CustomModules.getUtility().intToBytes(tempData.length, 3))).setCommandData(tempData);

            mOffset += 0xF8;
            mData = Arrays.copyOfRange(mData, 0xF8, mData.length);
            return apdu;
        } else {
            // Anything that fits in one chunk, including the tail of a split write, is the final
            // frame, so only this branch sets isExecutionOver.
            isExecutionOver = true;
            return (MIFAREPrimeAPDU) new MIFAREPrimeAPDU((byte) 0x90, (byte) cmd, (byte) 0x00, (byte) 0x00).setCommandHeader(
                    CustomModules.getUtility().append(
                            new byte[]{(byte) fileNumber},
                            CustomModules.getUtility().intToBytes(mOffset, 3),
                            CustomModules.getUtility().intToBytes(mData.length, 3))).setCommandData(mData);
        }
    }

    @Override
    public boolean isAuthenticationRequired() {
        // 0x0E grants free access, so no authentication is needed
        if (writeAccess == (byte) 0x0E || readWriteAccess == (byte) 0x0E) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isMACRequired) {
        // The isMACRequired argument is ignored; this 0x0E test must stay in step with
        // isAuthenticationRequired so that free-access files get plain mode.
        if (writeAccess == (byte) 0x0E || readWriteAccess == (byte) 0x0E) {
            return MFPCard.CommunicationMode.Plain;
        } else {
            return mCommunicationMode;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isMACRequired) {
        // Responses follow the same rule as commands, so both directions use the same mode.
        if (writeAccess == (byte) 0x0E || readWriteAccess == (byte) 0x0E) {
            return MFPCard.CommunicationMode.Plain;
        } else {
            return mCommunicationMode;
        }
    }

    @Override
    public Object returnResponse() {
        // The write hands no result back, so callers receive null.
        return null;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        // setExecutionOver gets true only once the final chunk has been generated; earlier chunks
        // leave it false.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        setExecutionOver(isExecutionOver);
    }

    /**
     * decodeString works on a clone of this table, so RoundMixer.scheduleKeys never receives the
     * static array itself.
     */
    private static int[] roundKeys = {};

    // Decodes an obfuscated string constant, two ints per 16-round block
    private static String decodeString(int[] encoded, int length) {
        // RoundMixer's index, left and right are static and shared, so the lock keeps concurrent
        // decodes from overwriting each other's state.
        synchronized (RoundMixer.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            int[] keys = roundKeys.clone();
            // Each step reads two ints, which give four chars, so encoded needs an even length and
            // the output index is twice the input index.
            for (RoundMixer.index = 0; RoundMixer.index < encoded.length; RoundMixer.index += 2) {
                int index = RoundMixer.index;
                // Each int splits into its high and low 16-bit halves, which are then rejoined
                // into the 32-bit halves left and right.
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) (encoded[index]);
                block[2] = (char) (encoded[index + 1] >> 16);
                block[3] = (char) (encoded[index + 1]);

                RoundMixer.left = (block[0] << 16) + block[1];
                RoundMixer.right = (block[2] << 16) + block[3];

                RoundMixer.scheduleKeys(keys);

                // Each of the 16 rounds XORs a round key into left, folds mixWord(left) into right
                // and swaps the halves.
                for (int round = 0; round < 16; round++) {
                    RoundMixer.left ^= keys[round];
                    RoundMixer.right = RoundMixer.mixWord(RoundMixer.left) ^ RoundMixer.right;
                    int temp = RoundMixer.left;
                    RoundMixer.left = RoundMixer.right;
                    RoundMixer.right = temp;
                }

                // The closing step undoes the last swap and XORs keys[16] into right and keys[17]
                // into left.
                int swapped = RoundMixer.left;
                RoundMixer.left = RoundMixer.right;
                RoundMixer.right = swapped ^ keys[16];
                RoundMixer.left ^= keys[17];

                block[0] = (char) (RoundMixer.left >>> 16);
                block[1] = (char) (RoundMixer.left);
                block[2] = (char) (RoundMixer.right >>> 16);
                block[3] = (char) (RoundMixer.right);

                RoundMixer.scheduleKeys(keys);

                int outIndex = RoundMixer.index << 1;
                output[outIndex] = block[0];
                output[outIndex + 1] = block[1];
                output[outIndex + 2] = block[2];
                output[outIndex + 3] = block[3];
            }
            // The result is cut to length chars, which must not exceed twice the number of ints.
            return new String(output, 0, length);
        }
    }

}
