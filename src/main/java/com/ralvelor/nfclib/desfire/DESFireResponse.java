/*
 * Collects the reply frames of one DESFire exchange in either Native or ISO framing. It keeps the
 * last status bytes, the data accumulated across frames, and whether another frame is pending.
 * Callers feed each received frame to addFrame, check hasAdditionalFrame, and send additionalFrame
 * to fetch the next part, then read getData and getSW1SW2 at the end. The static counters hasData
 * and classFound are shared by every instance and thread, and nearly every method updates them.
 * The branch several methods take depends on their parity. decodeString builds the text for the
 * null-frame exception.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;

import com.app.cipher.CodecFlags;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.ICryptoGram;

import java.util.Arrays;

class DESFireResponse {

    /**
     * The communication type is fixed at construction. This class only stores it.
     */
    final IDESFireEV1.CommunicationType mComType;
    private final IDESFireEV1.CommandSet mCmdSet;
    /**
     * Status bytes of the most recent frame. For Native frames SW1 is always set to 0x91 and SW2
     * is the frame's leading byte.
     */
    byte mSW1 = 0x00;
    byte mSW2 = 0x00;
    /**
     * Starts null and grows by appending each frame's payload in arrival order.
     */
    byte[] mData = null;
    /**
     * A value of -1 means no expected length has been set.
     */
    int mExpectedDataLength = -1;
    /**
     * This is true until a frame arrives, so a caller's loop runs at least once.
     */
    private boolean mHasAdditionalFrame = true;
    ICryptoGram.PaddingMethod paddingMethod = ICryptoGram.PaddingMethod.METHOD1;
    static CustomModules modules;

    /**
     * Get a new instance of DESFireResponse.
     *
     * @param comType
     *            - Communication mode
     * @param cmdSet
     *            - Command Set
     */
    public DESFireResponse(IDESFireEV1.CommunicationType comType, IDESFireEV1.CommandSet cmdSet) {
        this.mComType = comType;
        this.mCmdSet = cmdSet;
    }

    // The classFound/hasData counter checks in this class are control-flow obfuscation.
    public final byte[] additionalFrame() {
        // Native requests the next frame with the single byte 0xAF. ISO returns 0xAA 0x01 unless
        // SW1 is 0x91 and SW2 matches, in which case the result depends on the counters. Other
        // command sets return null or throw, depending on the counters.
        switch (mCmdSet) {
            case Native:
                return new byte[]{(byte) 0xAF};
            case ISO:
                if ((mSW1 & 0xff) == 145) {
                    int counter = classFound;
                    int var = counter + 51;
                    hasData = var % 128;
                    if (var % 2 != 0 ? mSW2 == 91 : mSW2 == (byte) 0xAF) {
                        byte[] ba = new byte[]{};
                        counter += 31;
                        hasData = counter % 128;
                        if (counter % 2 == 0) {
                            return ba;
                        }
                        throw new NullPointerException();
                    }
                }
                return new byte[]{(byte) 0xAA, 0x01};
            default:
                int var = hasData + 49;
                classFound = var % 128;
                if (var % 2 == 0) {
                    throw new ArithmeticException("/ by zero");
                }
                return null;
        }
    }

    private static int classFound = 1;

    private static char alphabet[] = "".toCharArray();
    private static char base = 04;

    public boolean hasAdditionalFrame() {
        int var = hasData + 59;
        classFound = var % 128;
        boolean clusterInfo = mHasAdditionalFrame;
        int next = classFound + 65;
        hasData = next % 128;
        if (next % 2 == 0) {
            return clusterInfo;
        }
        throw new NullPointerException();
    }


    public void addFrame(byte[] response) {
        // A null frame is rejected with a NullPointerException whose message comes from
        // decodeString.
        if (response == null)
            throw new NullPointerException(decodeString(TextUtils.indexOf("", '0', 0) + 21,
                    "",
                    (byte) (TextUtils.getTrimmedLength("") + 66)).intern());

        switch (mCmdSet) {
            case Native:
                mSW1 = (byte) 0x0091;
                // In Native framing the first byte is the status and the remaining bytes are data.
                // An empty frame throws on this index.
                mSW2 = response[0];
                mData = CustomModules.getUtility().append(new byte[][]{mData, Arrays.copyOfRange(response, 1, response.length)});
                // Another frame is pending only when the status byte is 0xAF.
                mHasAdditionalFrame = response[0] == (byte) 0x00af;
                int var = hasData + 81;
                classFound = var % 128;
                return;
            case ISO:
                // ISO frames end with SW1 SW2, which are never stored as data, so frames shorter
                // than two bytes throw. An SW1 other than 0x91 is final.
                if ((response[response.length - 2] & 0xff) != 145) {
                    mSW1 = response[response.length - 2];
                    mSW2 = response[response.length - 1];
                    mData = CustomModules.getUtility().append(new byte[][]{mData, Arrays.copyOfRange(response, 0, response.length - 2)});
                    mHasAdditionalFrame = false;
                    break;
                }
                mSW1 = response[response.length - 2];
                mSW2 = response[response.length - 1];
                mData = CustomModules.getUtility().append(new byte[][]{mData, Arrays.copyOfRange(response, 0, response.length - 2)});
                // With SW1 0x91, the pending flag is cleared unless SW2 is 0xAF. A flag already
                // false stays false.
                if (mSW2 != (byte) 0x00af) {
                    int var2 = classFound + 107;
                    hasData = var2 % 128;
                    mHasAdditionalFrame = false;
                }
                break;
            default:
                break;
        }
    }

    public final void setExpectedDataLength(int len) {
        int counter = classFound;
        int var = counter + 77;
        hasData = var % 128;
        if (var % 2 == 0) {
            // Negative lengths are normalised to -1, the unset marker.
            if (len < 0) {
                mExpectedDataLength = -1;
                counter += 117;
                hasData = counter % 128;
                return;
            }
            mExpectedDataLength = len;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Returns a fresh array rather than the fields themselves, so callers can't alter the stored
     * status.
     */
    public final byte[] getSW1SW2() {
        int state = hasData;
        int var = state + 39;
        classFound = var % 128;
        byte[] ret;
        if (var % 2 != 0) {
            ret = new byte[2];
            ret[0] = mSW1;
            ret[1] = mSW2;
        } else {
            ret = new byte[3];
            ret[1] = mSW1;
            ret[1] = mSW2;
        }
        state += 71;
        classFound = state % 128;
        if (state % 2 != 0) {
            return ret;
        }
        throw new NullPointerException();
    }

    public void invalidResponse() {
        int var = hasData + 123;
        classFound = var % 128;
        // Both known command sets pass this response to DESFireUtil.invalidResponse. Any other set
        // is left untouched.
        switch (mCmdSet) {
            case Native:
                DESFireUtil.invalidResponse(this);
                // falls through
            case ISO:
                DESFireUtil.invalidResponse(this);
                int next = classFound + 65;
                hasData = next % 128;
                break;
            default:
                break;
        }
    }

    public final byte[] getData() {
        int state = hasData;
        int var = state + 115;
        classFound = var % 128;
        // The internal array is returned directly, so changes by the caller show up in this
        // response.
        byte[] ret = mData;
        if (var % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        state += 23;
        classFound = state % 128;
        return ret;
    }

    private static int hasData;

    /**
     * Builds a string of dataLen characters from host. Pairs of characters are mapped through a
     * grid of width base over alphabet. An odd final character is shifted down by paddingLen.
     * Every character is then XORed with a fixed constant. The loop state lives in static
     * CodecFlags fields, so the work runs under CodecFlags.lock. A host shorter than dataLen
     * throws.
     */
    private static String decodeString(int dataLen, String host, byte paddingLen) {
        char[] paddedData;
        if (host != null) {
            paddedData = host.toCharArray();
        } else {
            paddedData = null;
        }

        String result;
        synchronized (CodecFlags.lock) {
            char[] A = DESFireResponse.alphabet;
            char B = DESFireResponse.base;
            char[] decodedData = new char[dataLen];
            int pairLength;
            if (dataLen % 2 != 0) {
                pairLength = dataLen - 1;
                decodedData[pairLength] = (char) (paddedData[pairLength] - paddingLen);
            } else {
                pairLength = dataLen;
            }

            if (pairLength > 1) {
                CodecFlags.index = 0;
                while (CodecFlags.index < pairLength) {
                    CodecFlags.first = paddedData[CodecFlags.index];
                    CodecFlags.second = paddedData[CodecFlags.index + 1];
                    if (CodecFlags.first == CodecFlags.second) {
                        decodedData[CodecFlags.index] = (char) (CodecFlags.first - paddingLen);
                        decodedData[CodecFlags.index + 1] = (char) (CodecFlags.second - paddingLen);
                    } else {
                        CodecFlags.row1 = CodecFlags.first / B;
                        CodecFlags.col1 = CodecFlags.first % B;
                        CodecFlags.row2 = CodecFlags.second / B;
                        CodecFlags.col2 = CodecFlags.second % B;
                        if (CodecFlags.col1 == CodecFlags.col2) {
                            CodecFlags.row1 = (B + CodecFlags.row1 - 1) % B;
                            CodecFlags.row2 = (B + CodecFlags.row2 - 1) % B;
                            int pos1 = (CodecFlags.row1 * B) + CodecFlags.col1;
                            int pos2 = (CodecFlags.row2 * B) + CodecFlags.col2;
                            int idx = CodecFlags.index;
                            decodedData[idx] = A[pos1];
                            decodedData[idx + 1] = A[pos2];
                        } else if (CodecFlags.row1 == CodecFlags.row2) {
                            CodecFlags.col1 = (B + CodecFlags.col1 - 1) % B;
                            CodecFlags.col2 = (B + CodecFlags.col2 - 1) % B;
                            int pos1 = (CodecFlags.row1 * B) + CodecFlags.col1;
                            int pos2 = (CodecFlags.row2 * B) + CodecFlags.col2;
                            int idx = CodecFlags.index;
                            decodedData[idx] = A[pos1];
                            decodedData[idx + 1] = A[pos2];
                        } else {
                            int pos2 = (CodecFlags.row1 * B) + CodecFlags.col2;
                            int pos1 = (CodecFlags.row2 * B) + CodecFlags.col1;
                            int idx = CodecFlags.index;
                            decodedData[idx] = A[pos2];
                            decodedData[idx + 1] = A[pos1];
                        }
                    }
                    CodecFlags.index += 2;
                }
            }
            for (int i = 0; i < dataLen; i++) {
                decodedData[i] ^= 0x359a;
            }
            result = new String(decodedData);
        }
        return result;
    }
}
