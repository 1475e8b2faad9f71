/*
 * Builds ISO 7816 UPDATE BINARY commands (CLA 0x00, INS 0xD6) that write a byte array into a card
 * file, splitting payloads longer than 248 bytes into successive chunks. Each generateAPDU call
 * uses up the next chunk by advancing offset and trimming data, so an instance holds state and its
 * calls must come in order. handleResponse checks the status word and tells setExecutionOver
 * whether the final chunk has been built. Only plain communication without authentication is
 * accepted, and decodeString supplies the UsageException messages.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.app.cipher.BitCounter;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.UsageException;

import java.util.Arrays;

class MFPUpdateBinaryCommand extends AbstractMIFAREPrimeCommand {
    private byte[] data;
    /**
     * Byte position in the file for the next chunk; it grows by 248 after each full chunk.
     */
    private int offset;
    private byte[] fileId;
    /**
     * Set only when the last chunk is built; handleResponse forwards it to setExecutionOver.
     */
    private boolean isExecutionOver;

    public MFPUpdateBinaryCommand(byte[] fileId, int offset, byte[] data) {
        this.fileId = fileId;
        this.offset = offset;
        this.data = data;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        // Validation runs on every call before any state changes, so a rejected call leaves offset
        // and data as they were.
        if (offset < 0) {
            throw new UsageException(decodeString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40).intern());
        }
        if (data != null) {
            if (data.length <= 0) {
                throw new UsageException(decodeString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 29).intern());
            } else {
                byte tempFileId;
                // Without a file identifier, P1 keeps bit 8 clear and carries the upper offset
                // bits, so P1 and P2 together form a 15-bit offset; e.g. offset 0x0123 gives P1
                // 0x01 and P2 0x23.
                if (fileId == null) {
                    tempFileId = (byte) (offset >> 8);
                    tempFileId &= 0x7F;
                } else {
                    // With a file identifier, P1 gets bit 8 set plus the low five bits of byte 1
                    // of the reversed identifier, and P2 alone holds the offset, so only its low 8
                    // bits reach the card.
                    tempFileId = CustomModules.getUtility().reverseBytes(fileId)[1];
                    tempFileId &= 0x1F;
                    tempFileId |= 0x80;
                }
                // Longer payloads go out in 248-byte pieces; e.g. 600 bytes at offset 0 are sent
                // as 248 at 0, 248 at 248 and 104 at 496.
                if (data.length > 0xF8) {
                    byte[] tempData = Arrays.copyOfRange(data, 0,
                            0xF8);
                    MIFAREPrimeAPDU apdu = (MIFAREPrimeAPDU) new MIFAREPrimeAPDU(
                            (byte) 0x00, (byte) 0xD6, tempFileId, (byte) offset).setCommandData(tempData);
                    // Advancing after the APDU is built lets the next call continue where this one
                    // stopped, with P1 recomputed from the new offset.
                    offset += 0xF8;
                    data = Arrays.copyOfRange(data, 0xF8,
                            data.length);
                    return apdu;
                } else {
                    isExecutionOver = true;
                    return (MIFAREPrimeAPDU) new MIFAREPrimeAPDU((byte) 0x00,
                            (byte) 0xD6, tempFileId, (byte) offset).setCommandData(data);
                }
            }
        } else {
            throw new UsageException(decodeString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 29).intern());
        }
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean encryptionRequired) {
        // Requesting encryption throws instead of falling back to plain mode.
        if (encryptionRequired) {
            throw new UsageException(decodeString("", 45 - android.os.Process.getGidForName("")).intern());
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean encryptionRequired) {
        if (encryptionRequired) {
            throw new UsageException(decodeString("", 46 - TextUtils.indexOf("", "")).intern());
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public Object returnResponse() {
        // The update yields no payload, so callers receive null.
        return null;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        // After the response code is checked, setExecutionOver gets true only if this response
        // follows the final chunk.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        setExecutionOver(isExecutionOver);
    }

    /**
     * Round constants for decodeString: keyA and keyD feed the update of the second char, keyB and
     * keyC that of the first.
     */
    private static char keyB = '\ubf9e';

    private static char keyC = '\u5230';

    private static char keyD = '\ua911';

    private static char keyA = '\ub832';

    // Decodes an obfuscated string constant, two chars per 16-round block
    private static String decodeString(String encoded, int length) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // BitCounter.bitCount is static and serves as the loop cursor, so the whole decode holds
        // BitCounter.lock to keep concurrent callers apart.
        synchronized (BitCounter.lock) {
            char[] output = new char[input.length];
            BitCounter.bitCount = 0;
            char[] block = new char[2];
            // Input is consumed two chars at a time, so it needs an even length.
            while (BitCounter.bitCount < input.length) {
                int index = BitCounter.bitCount;
                block[0] = input[index];
                block[1] = input[index + 1];
                // Each pair runs 16 rounds, with sum starting at 58224 and dropping by 40503 per
                // round, each round updating block[1] from block[0] and then block[0] from
                // block[1].
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] = (char) (block[1] - (block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyD));
                    block[0] = (char) (block[0] - ((block[1] + sum ^ (block[1] << 4) + keyC) ^ (block[1] >>> 5) + keyB));
                    sum -= 40503;
                }
                int outIndex = BitCounter.bitCount;
                output[outIndex] = block[0];
                output[outIndex + 1] = block[1];
                BitCounter.bitCount = outIndex + 2;
            }
            // Only the first length chars are returned, so length must not exceed the input
            // length.
            return new String(output, 0, length);
        }
    }
}
