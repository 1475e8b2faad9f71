/*
 * Builds a command APDU with class -112 and instruction -57, and adds the one header byte 0x01
 * only when TMC and TMV are requested. The reply is status-checked, logged through the utility's
 * dumpBytes and, when present, must be exactly 12 bytes before it is stored for returnResponse.
 * Both directions use MAC when the reader is in ESV1 mode and Plain otherwise. Two static counters
 * in 0..127 are rewritten by most methods, and their parity picks branches. Log text comes from
 * decryptString, a per-character generator seeded by state and carry strings and XORed with the
 * static key fields.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.app.cipher.TagState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.interfaces.ILogger;

class MFPCommitTransactionIDCCommand extends AbstractMIFAREPrimeCommand{

    private static final String TAG;
    private byte[] getCommitTransactionResponse;
    private final boolean returnTMCAndTMV;
    /**
     * The logger is looked up once per instance, when the command is created.
     */
    private final ILogger mLogger = DESFireLightContext.getInstance().getLogger();

    // counters stepped on every call; their parity steers the opaque branches below
    private static int stateIndex = 1;
    private static int savedIndex;
    /**
     * keyChar, keyInt and keyLong are XORed into every char decryptString produces. initKeys sets
     * them, so it has to run before the first decode.
     */
    private static char keyChar;
    private static int keyInt;
    private static long keyLong;

    /**
     * Constructor
     * @param returnTMCAndTMV Whether TMC and TMV should be returned in response
     */
    public MFPCommitTransactionIDCCommand(boolean returnTMCAndTMV) {
        this.returnTMCAndTMV = returnTMCAndTMV;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {

        final MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) -57, (byte) 0x00, (byte) 0x00);
        // Without the flag no header is set at all, rather than a zero byte.
        boolean case1 = this.returnTMCAndTMV;

        if (case1) {
            stateIndex = savedIndex + 125;
            stateIndex %= 128;

            byte modeFlag2 = 0x01;
            byte commandHeader2[] = new byte[] { modeFlag2 };
            apdu.setCommandHeader(commandHeader2);

            stateIndex = savedIndex + 123;
            stateIndex %= 128;
        }

        return apdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        savedIndex = stateIndex + 83;
        savedIndex %= 128;
        stateIndex = savedIndex + 105;
        stateIndex %= 128;
        if (stateIndex % 2 != 0) {
            return false;
        }
        throw null;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(
        final boolean readerInESV1) {
            savedIndex = stateIndex + 17;
            savedIndex %= 128;
        // Plain unless the reader is in ESV1 mode, which gets MAC. The response side below keeps
        // the same rule.
        if (!readerInESV1) {
            return MFPCard.CommunicationMode.Plain;
        } else {
            stateIndex = savedIndex + 99;
            stateIndex %= 128;
            final MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.MAC;
            savedIndex = stateIndex + 123;
            savedIndex %= 128;
            if (savedIndex % 2 == 0) {
                return mode;
            }
            throw null;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean readerInESV1) {
        final int base = stateIndex;
        savedIndex = base + 121;
        savedIndex %= 128;
        if (!readerInESV1) {
            final MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            stateIndex = savedIndex + 89;
            stateIndex %= 128;
            if (stateIndex % 2 == 0) {
                int trap = 98 / 0;
            }
            return mode;
        } else {
            savedIndex = base + 41;
            savedIndex %= 128;
            final MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.MAC;
            if (savedIndex % 2 != 0 ) {
                int trap = 19 / 0;
            }
            return mode;
        }
    }

    @Override
    public void handleResponse(final ResponseAPDU rapdu) {
        Error.checkForISO7816Error(rapdu.getResponseCode());

        // The data is logged before its length is checked, so a wrong-length reply still shows up
        // in the log.
        final byte [] commitTransactionMAC = rapdu.getResponseData();
        final StringBuilder accessibilityPaneTitle = new StringBuilder()
                .append(decryptString("", TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                        (char) (4228 - View.resolveSize(0, 0)),
                        "",
                        "").intern())
                .append(CustomModules.getUtility().dumpBytes(commitTransactionMAC));
        logDebug(accessibilityPaneTitle.toString());
        // A null data array skips the length check and is stored as null. Any non-null array must
        // be exactly 12 bytes.
        boolean case1 = (commitTransactionMAC != null);

        if (case1) {
            stateIndex = savedIndex + 55;
            stateIndex %= 128;

            if (commitTransactionMAC.length != 12) {
                throw new InvalidResponseLengthException(
                    decryptString("", 325889269 - View.getDefaultSize(0, 0), (char) (56144 - Color.alpha(0)),
                        "",
                        "").intern()
                );
            }
        }
        // Reached only with null or 12-byte data, since any other length throws first.
        getCommitTransactionResponse = commitTransactionMAC;

        setExecutionOver(true);

            savedIndex = stateIndex + 115;
            savedIndex %= 128;
    }

    @Override
    public Object returnResponse() {
        savedIndex = stateIndex + 105;
        savedIndex %= 128;
        byte[] varones21 = getCommitTransactionResponse;

        stateIndex = savedIndex + 57;
        stateIndex %= 128;

        if (stateIndex % 2 == 0) {
            int trap = 4 / 0;
        }

        return varones21;
    }

    private void logDebug(final String msg) {
        stateIndex = savedIndex + 99;
        stateIndex %= 128;
        final int offset;
        final char mask;
        // mask depends only on the sign of uptimeMillis. With more than 1 ms of uptime the first
        // branch gives 14237 + 1 = 14238, and with more than 0 ms the second gives 1331 - 1 =
        // 1330.
        if (stateIndex % 2 == 0) {
            offset = android.os.Process.myTid() / 41;
            long uptimeMillis = SystemClock.uptimeMillis();
            mask = (char) ((uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1) + 14237);
        } else {
            offset = android.os.Process.myTid() >> 22;
            long uptimeMillis = SystemClock.uptimeMillis();
            mask = (char) (1331 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        }
        mLogger.log(ILogger.LogLevel.DEBUG,
                decryptString("", offset, mask,
                "",
                "").intern(), msg);
    }

    static {      
        // initKeys runs before TAG is decoded because decryptString XORs every char with keyLong,
        // keyInt and keyChar.
        initKeys();
        TAG = decryptString("", ExpandableListView.getPackedPositionGroup(0L),
                (char) (1329 - TextUtils.indexOf("", '0', 0)),
                "",
                "").intern();
        // stateIndex was already set to 1 by its initializer, which runs first in textual order,
        // so savedIndex becomes 70.
        savedIndex = stateIndex + 69;
        savedIndex %= 128;
        if (savedIndex % 2 != 0) {
            int trap = 91 / 0;
        }
    }

    public static void initKeys(){
        // With keyLong and keyChar at zero, only keyInt changes the decoded chars, and the char
        // cast keeps just its low 16 bits.
        keyLong = 0L;
        keyInt = -1259320164;
        keyChar = '\0';
    }

    private static String decryptString(String stateText, int carryOffset, char stateMask, String data, String carryText) {
        // State and carry are cloned and indexed 0 to 3 below, so stateText and carryText must be
        // non-null with at least 4 chars each.
        char[] carrySeed = carryText != null ? carryText.toCharArray() : null;
        char[] encoded = data != null ? data.toCharArray() : null;
        char[] stateSeed = stateText != null ? stateText.toCharArray() : null;
        // TagState.position and lastChar are static, so the decode holds TagState.lock for its
        // whole run.
        synchronized (TagState.lock) {
            char[] state = (char[]) stateSeed.clone();
            char[] carry = (char[]) carrySeed.clone();
            // The mask goes into state[0] and the offset into carry[2], so the same seed strings
            // give different output for each offset and mask pair.
            state[0] = (char) (stateMask ^ state[0]);
            carry[2] += (char) carryOffset;
            int length = encoded.length;
            char[] output = new char[length];
            TagState.position = 0;
            while (true) {
                int position = TagState.position;
                if (position >= length) {
                    return new String(output);
                }
                int carryIndex = (position + 2) % 4;
                int targetIndex = (position + 3) % 4;
                // value is (state[p % 4] * 32718 + carry[(p + 2) % 4]) % 65535. For example, state
                // 2 and carry 100 give 65436 + 100 = 65536, so value is 1.
                int product = state[position % 4] * 32718;
                char carried = carry[carryIndex];
                char value = (char) ((product + carried) % 65535);
                TagState.lastChar = value;
                // This carry line reads the old state[targetIndex], so it must stay ahead of the
                // next line, which overwrites it.
                carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carried) / 65535);
                state[targetIndex] = value;
                int index = TagState.position;
                // Each output char is value XOR the encoded char XOR the three key fields, cut to
                // 16 bits.
                output[index] = (char) (int) (value ^ encoded[index] ^ keyLong
                        ^ keyInt ^ keyChar);
                TagState.position = index + 1;
            }
        }
    }

}
