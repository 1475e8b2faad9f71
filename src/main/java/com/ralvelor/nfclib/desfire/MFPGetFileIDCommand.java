/*
 * Sends a parameterless query, accepts only a reply of five or six data bytes, and hands that
 * reply back through returnResponse. Each method also advances two static counters, flowState and
 * flowStep, which every instance shares and which pick branches by the parity of their sums. Log
 * tags and messages come from decryptString, which mixes decryptKey into every character, so the
 * static initializer calls initDecryptKey before computing TAG. When a call returns a mode, it is
 * Plain without authentication and MAC with it.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.app.cipher.ArrayPartitioner;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.interfaces.ILogger;

class MFPGetFileIDCommand extends AbstractMIFAREPrimeCommand {
    private byte[] getFileIDResponse = null;
    private final ILogger mLogger = DESFireLightContext.getInstance().getLogger();

    public MFPGetFileIDCommand() {}

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        MIFAREPrimeAPDU commApdu = new MIFAREPrimeAPDU((byte)-112, (byte)111, (byte)0, (byte)0);
        // Only an odd sum returns the APDU; an even one reaches the throw below, so the outcome
        // depends on counter values left by earlier calls. Both counters stay in 0 to 127 because
        // every update takes the sum modulo 128.
        int next = flowState + 41;
        flowStep = next % 128;
        if ((next % 2 == 0 ? 88 : 49) == 49) {
            return commApdu;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Advances flowState only; the result is false whatever the counters hold.
        int next = flowStep + 43;
        flowState = next % 128;
        int parity = next % 2;
        return false;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated) {
        // The int comparison only tests authenticated: unauthenticated yields Plain, authenticated
        // yields MAC, and each path adds a different step to the counter.
        if ((authenticated ? 0 : 1) != 0) {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            int next = flowStep + 67;
            flowState = next % 128;
            int parity = next % 2;
            return mode;
        }
        int next = flowStep + 57;
        flowState = next % 128;
        int parity = next % 2;
        return MFPCard.CommunicationMode.MAC;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated) {
        int next = flowStep + 85;
        flowState = next % 128;
        // An even sum picks the mode from authenticated; an odd sum takes the throwing path.
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            if (authenticated) {
                return MFPCard.CommunicationMode.MAC;
            }
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            int following = flowState + 121;
            flowStep = following % 128;
            int parity = following % 2;
            return mode;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public Object returnResponse() {
        // flowStep becomes (flowState + 121) mod 128, then flowState becomes (flowStep + 111) mod
        // 128. The stored array is returned directly when that second sum is even, and the
        // division below runs only when it is odd.
        int next = flowState + 121;
        int step = flowStep = next % 128;
        int parity = next % 2;
        byte[] response = this.getFileIDResponse;
        int following = step + 111;
        flowState = following % 128;
        if ((following % 2 != 0 ? 48 : 52) != 48) {
            return response;
        }
        try {
            int quotient = 54 / 0;
            return response;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void handleResponse(ResponseAPDU respApdu) {
        Error.checkForISO7816Error(respApdu.getResponseCode());
        byte[] responseData = respApdu.getResponseData();
        this.logDebug(new StringBuilder()
                .append(decryptString("",
                1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())
                .append(CustomModules.getUtility().dumpBytes(responseData)).toString());
        // Only 5 or 6 byte responses are accepted
        lengthCheck: {
            // A null array falls out of the labeled block just as a wrong length does, so both end
            // in the log call and the exception instead of completing the command.
            if (responseData != null) {
                if ((responseData.length != 5 ? 0 : 69) != 69) {
                    int next = flowStep + 43;
                    flowState = next % 128;
                    int parity = next % 2;
                    if ((responseData.length == 6 ? 0 : 1) == 1) {
                        break lengthCheck;
                    }
                }
                // The reply array reference itself is stored, and execution is marked over only on
                // this accepted path.
                this.getFileIDResponse = responseData;
                this.setExecutionOver(true);
                int next = flowState + 83;
                flowStep = next % 128;
                int parity = next % 2;
                return;
            }
        }
        this.logDebug(decryptString("",
                1 - TextUtils.indexOf("", "", 0)).intern());
        throw new InvalidResponseLengthException(decryptString("",
                -TextUtils.lastIndexOf("", '0', 0)).intern());
    }

    private void logDebug(String message) {
        int next = flowStep + 81;
        flowState = next % 128;
        ILogger logger;
        ILogger.LogLevel level;
        String tag;
        // The parity of flowStep + 81 selects the shift passed to decryptString. PointF.length(0,
        // 0) is 0, giving shift 1, while PointF.length(2, 1) is about 2.236, which is above 2 and
        // gives shift 0.
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            logger = this.mLogger;
            level = ILogger.LogLevel.DEBUG;
            float length = PointF.length(0.0F, 0.0F);
            tag = decryptString("",
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1);
        } else {
            logger = this.mLogger;
            level = ILogger.LogLevel.DEBUG;
            float length = PointF.length(2.0F, 1.0F);
            tag = decryptString("",
                    1 - (length > 2.0F ? 1 : length == 2.0F ? 0 : -1));
        }
        logger.log(level, tag.intern(), message);
        int following = flowState + 19;
        flowStep = following % 128;
        int parity = following % 2;
    }
    private static long decryptKey;
    /**
     * Must run before any decryptString call because decoding mixes decryptKey into every
     * character, which is why the static block calls it before TAG is built.
     */
    public static void initDecryptKey() {
        decryptKey = 4380657054512019239L;
    }
    // Counters that drive the branch selection in the methods above
    private static int flowState;
    private static int flowStep;
    private static final String TAG;
    static {
        // flowStep starts at 1 and flowState defaults to 0, so the step after TAG sets flowStep to
        // 21.
        flowStep = 1;
        initDecryptKey();
        TAG = decryptString("",
                (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern();
        int next = flowState + 21;
        flowStep = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string constant
    private static String decryptString(String encoded, int shift) {
        // Under ArrayPartitioner.lock, partition combines the key, the characters and the shift
        // into a working array. From index 4 onward each char is XORed with the char at index mod
        // 4 and with (index − 4) times decryptKey, and the first four chars are dropped from the
        // result. The lock matters because the loop keeps its index in ArrayPartitioner's shared
        // static fields.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (ArrayPartitioner.lock) {
            char[] c = ArrayPartitioner.partition(decryptKey, chars, shift);
            ArrayPartitioner.offset = 4;
            while (true) {
                int offset = ArrayPartitioner.offset;
                if (offset >= c.length) {
                    return new String(c, 4, c.length - 4);
                }
                offset -= 4;
                ArrayPartitioner.position = offset;
                int index = ArrayPartitioner.offset;
                c[index] = (char) (int) (c[index] ^ c[index % 4] ^ ArrayPartitioner.position * decryptKey);
                ArrayPartitioner.offset++;
            }
        }
    }
}
