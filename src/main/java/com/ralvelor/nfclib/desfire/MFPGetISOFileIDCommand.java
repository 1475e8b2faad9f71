/*
 * Sends a parameterless query and keeps the first eight bytes of the card's reply, which
 * returnResponse hands back, or null when fewer arrived. Each method steps the shared static
 * counters flowState and flowStep modulo 128 and branches on the parity of the sums. Log tags and
 * messages come from decryptString, which reads the tables that initKeys fills, so the static
 * initializer calls initKeys before computing TAG.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.app.cipher.BufferState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.util.Arrays;

class MFPGetISOFileIDCommand extends AbstractMIFAREPrimeCommand {
    private byte[] getISOFileIDResponse = null;
    private final ILogger mLogger = DESFireLightContext.getInstance().getLogger();

    public MFPGetISOFileIDCommand() {}

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        MIFAREPrimeAPDU commApdu = new MIFAREPrimeAPDU((byte)-112, (byte)97, (byte)0, (byte)0);
        // Advances flowStep from flowState and returns the same command APDU on every call.
        int next = flowState + 75;
        flowStep = next % 128;
        int parity = next % 2;
        return commApdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Because 128 is even, state keeps the parity of next. An odd sum sets required to true,
        // then state + 3 is even and the division below runs. An even sum sets false, then state +
        // 3 is odd and false is returned, so any value this method returns is false. Example:
        // flowStep 1 gives next 60 and state 60, then 63, which returns false.
        int next = flowStep + 59;
        int state = next % 128;
        flowState = state;
        int marker = next % 2 != 0 ? 64 : 54;
        int fallback = 1;
        boolean required;
        if (marker != 54) {
            required = true;
        } else {
            required = false;
        }
        state += 3;
        flowStep = state % 128;
        if ((state % 2 == 0 ? 0 : fallback) != 0) {
            return required;
        }
        try {
            int quotient = 34 / 0;
            return required;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated) {
        // An odd sum takes the throwing path. On an even sum, an authenticated call adds 59, which
        // makes state odd, so it returns MAC; an unauthenticated call returns Plain.
        int next = flowStep + 87;
        int state = next % 128;
        flowState = state;
        if ((next % 2 != 0 ? 89 : 57) != 89) {
            if (authenticated) {
                state += 59;
                flowStep = state % 128;
                if ((state % 2 == 0 ? 80 : 0) != 80) {
                    return MFPCard.CommunicationMode.MAC;
                }
                MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.MAC;
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return MFPCard.CommunicationMode.Plain;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated) {
        int next = flowState + 87;
        flowStep = next % 128;
        int parity = next % 2;
        // Authenticated calls return MAC. Unauthenticated ones return Plain only when flowState +
        // 37 is odd; otherwise they reach the throw.
        if ((authenticated ? 60 : 43) != 60) {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            int following = flowState + 37;
            flowStep = following % 128;
            if ((following % 2 == 0 ? 0 : 1) == 1) {
                return mode;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return MFPCard.CommunicationMode.MAC;
    }

    @Override
    public Object returnResponse() {
        // Moves both counters, then returns the stored array, which is null until handleResponse
        // has kept a long enough reply.
        int next = flowState + 75;
        int step = flowStep = next % 128;
        int parity = next % 2;
        byte[] response = this.getISOFileIDResponse;
        int following = step + 113;
        flowState = following % 128;
        int followingParity = following % 2;
        return response;
    }

    @Override
    public void handleResponse(ResponseAPDU respApdu) {
        Error.checkForISO7816Error(respApdu.getResponseCode());
        byte[] responseData = respApdu.getResponseData();
        this.logDebug(new StringBuilder()
                .append(decryptString(127 - (KeyEvent.getMaxKeyCode() >> 16), null, null,
                "")
                .intern()).append(CustomModules.getUtility().dumpBytes(responseData)).toString());
        if ((responseData != null ? 39 : 36) == 39) {
            int next = flowStep + 71;
            flowState = next % 128;
            // Both arms of this conditional reduce to responseData.length >= 8, so the counter's
            // parity does not change which replies are kept.
            if ((next % 2 != 0 ? 16 : 1) != 16 ? responseData.length >= 8 : (responseData.length >= 8 ? 0 : 1) != 1) {
                // Only bytes 0 to 7 are kept, so a 12-byte reply loses its last four. A shorter or
                // null reply leaves the field null while execution still ends.
                this.getISOFileIDResponse = Arrays.copyOfRange(responseData, 0, 8);
                int following = flowStep + 105;
                flowState = following % 128;
                int parity = following % 2;
            }
        }
        this.setExecutionOver(true);
    }

    private void logDebug(String message) {
        int next = flowStep + 7;
        flowState = next % 128;
        int parity = next % 2;
        mLogger.log(ILogger.LogLevel.DEBUG,
                decryptString(TextUtils.getOffsetAfter("", 0) + 127, null, null,
                "")
                .intern(), message);
        // After logging, the method returns only when flowState + 7 is odd.
        int following = flowState + 7;
        flowStep = following % 128;
        if ((following % 2 == 0 ? 27 : 52) == 52) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    // Counters that drive the branch selection in the methods above
    private static int flowState;
    private static int flowStep;
    private static boolean useByteInput;
    private static char[] keys;
    private static boolean useCharInput;
    private static int keyOffset;
    private static final String TAG;

    /**
     * Lets checked exceptions, such as the UnsupportedEncodingException that
     * String.getBytes(String) can throw, leave decryptString without a throws clause. The
     * unchecked cast to T rethrows the original throwable unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes an obfuscated string constant
    private static String decryptString(int seed, String charSource, int[] codes, String byteSource) {
        // Picks one of three inputs: the byte array when useByteInput is set, else the char array
        // when useCharInput is set, else the codes. Each loop fills the output back to front, so
        // with three inputs decoded[0] comes from input[2]. Each input value is looked up in keys,
        // adding seed for bytes and subtracting it otherwise, and keyOffset is then subtracted.
        // BufferState's static fields hold the loop index and length, which is why the whole
        // decode runs under BufferState.lock.
        try {
            byte[] by = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteSource);
            char[] ch = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            String result;
            synchronized(BufferState.lock) {
                char[] keySub = keys;
                int keys2Sub = keyOffset;
                if(useByteInput) {
                    char[] decoded = new char[BufferState.length = by.length];
                    BufferState.index = 0;
                    while (BufferState.index < BufferState.length) {
                        int target = BufferState.index;
                        int last = BufferState.length - 1;
                        int current = BufferState.index;
                        decoded[target] = (char)(keySub[by[last - current] + seed] - keys2Sub);
                        BufferState.index = current + 1;
                    }

                    return new String(decoded);
                }
                if(useCharInput) {
                    char[] decoded = new char[BufferState.length = ch.length];
                    BufferState.index = 0;
                    while (BufferState.index < BufferState.length) {
                        int target = BufferState.index;
                        int last = BufferState.length - 1;
                        int current = BufferState.index;
                        decoded[target] = (char)(keySub[ch[last - current] - seed] - keys2Sub);
                        BufferState.index = current + 1;
                    }

                    return new String(decoded);
                }
                char[] decoded = new char[BufferState.length = codes.length];
                BufferState.index = 0;
                while (BufferState.index < BufferState.length) {
                    int target = BufferState.index;
                    int last = BufferState.length - 1;
                    int current = BufferState.index;
                    decoded[target] = (char)(keySub[codes[last - current] - seed] - keys2Sub);
                    BufferState.index = current + 1;
                }

                result = new String(decoded);
            }
            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sets the flags and tables that decryptString reads; because useByteInput is set to true, the
     * byte branch is the one taken.
     */
    public static void initKeys() {
        useByteInput = true;
        char[] literals = new char[]{};
        keys = literals;
        useCharInput = true;
        keyOffset = 259;
    }

    static {
        // flowStep starts at 1 and flowState defaults to 0, so after TAG is built flowStep becomes
        // 45.
        flowStep = 1;
        initKeys();
        TAG = decryptString(127 - (android.os.Process.myTid() >> 22), null, null,
                "")
                .intern();
        int next = flowState + 45;
        flowStep = next % 128;
        int parity = next % 2;
    }
}
