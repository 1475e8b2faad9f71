/*
 * Builds a command APDU with class byte -112 and instruction -21 whose one header byte is a file
 * number. On the reply it logs the response, checks the ISO 7816 status and keeps the response
 * data for returnResponse. The three access bytes given at construction decide whether
 * authentication is needed, and that answer picks either Plain or the configured mode for both
 * directions. Two static counters, held in 0..127 by modulo 128, are rewritten by most methods, so
 * the branch a check takes depends on the calls made before it. Log texts come from decryptString,
 * which runs pairs of ints through a 16-round routine on shared RoundMixer state.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import com.app.cipher.RoundMixer;
import com.ralvelor.nfclib.interfaces.ILogger;

class MFPClearRecordFileCommand extends AbstractMIFAREPrimeCommand {

    private static final String TAG;

    // counters stepped on every call; their parity steers the opaque branches below
    private static int stateIndex;
    private static int savedIndex;

    /**
     * decryptString reads entries 0 through 17 of its copy of this table, so it needs at least 18
     * values.
     */
    private static int[] keyTable;

    static {
        stateIndex = 1;
        // initKeyTable has to run before TAG is built, because decryptString clones keyTable and
        // cloning a null array would throw.
        initKeyTable();
        TAG = decryptString(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 25).intern();
        // savedIndex still holds its default 0 here, so stateIndex ends class setup at 47.
        stateIndex = savedIndex + 47;
        stateIndex %= 128;
    }

    private final MFPCard.CommunicationMode commMode;
    /**
     * The three access bytes are read only by isAuthenticationRequired, to decide whether the
     * command may run without authentication.
     */
    private final byte readAccess;

    private final byte readWriteAccess;
    private final byte writeAccess;
    private final int fileNumber;
    private final ILogger mLogger;

    /**
     * Stays null until handleResponse stores the reply data, and returnResponse hands back this
     * same array.
     */
    private byte[] responseData = null;

    public MFPClearRecordFileCommand(int fileNumber, MFPCard.CommunicationMode commMode, byte readAccess, byte readWriteAccess, byte writeAccess) {
        this.fileNumber = fileNumber;
        this.commMode = commMode;
        this.readAccess = readAccess;
        this.readWriteAccess = readWriteAccess;
        this.writeAccess = writeAccess;
        // The logger is looked up once, when the command is created, and reused by every logDebug
        // call.
        mLogger = DESFireLightContext.getInstance().getLogger();
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        final MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) -21, (byte) 0x00, (byte) 0x00);
        byte[] data = new byte[1];
        // Narrowing to byte keeps only the low 8 bits of the file number, so 260 would be sent as
        // 4.
        data[0] = (byte) fileNumber;
        apdu.setCommandHeader(data);

        // With the 47 left by class setup, savedIndex becomes 54 here.
        savedIndex = stateIndex + 7;
        savedIndex %= 128;
        return apdu;
    }

    @Override
    public void handleResponse(final ResponseAPDU rapdu) {
        // The whole response is logged before its status is checked, so failing replies reach the
        // log too.
        final StringBuilder accessibilityPaneTitle = new StringBuilder()
                .append(decryptString(new int[]{}, 32 - View.combineMeasuredStates(0, 0)).intern())
                .append(rapdu);
        logDebug(accessibilityPaneTitle.toString());
        // If the status check throws, responseData is not replaced and the command is not marked
        // finished.
        Error.checkForISO7816Error(rapdu.getResponseCode());
        responseData = rapdu.getResponseData();
        setExecutionOver(true);

        savedIndex = stateIndex + 119;
        savedIndex %= 128;
        if (savedIndex % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public Object returnResponse() {
        savedIndex = stateIndex + 97;
        savedIndex %= 128;
        final byte[] response = responseData;

        stateIndex = savedIndex + 107;
        stateIndex %= 128;
        if (stateIndex % 2 != 0) {
            return response;
        }
        throw null;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // base + 3 and base + 121 differ by 118, an even number, so both checks take the same
        // branch. An odd base compares readWrite, read and write against 14, 14 and 14 (base 47
        // gives 50 and 40). An even base compares them against 6, 8 and 14.
        final int base = stateIndex;

        savedIndex = base + 3;
        savedIndex %= 128;
        final boolean readWriteMatches;
        if (savedIndex % 2 == 0) {
            readWriteMatches = this.readWriteAccess == 14;
        } else {
            readWriteMatches = this.readWriteAccess == 6;
        }

        if (readWriteMatches) {
            savedIndex = base + 121;
            savedIndex %= 128;
            final boolean readMismatch;
            if (savedIndex % 2 != 0) {
                readMismatch = this.readAccess != 8;
            } else {
                readMismatch = this.readAccess != 14;
            }
            // Authentication is skipped only when all three access bytes match. Any mismatch falls
            // through to true.
            if (!readMismatch && this.writeAccess == 14) {
                return false;
            }
        }

        return true;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean readerInESV1) {
        final boolean authRequired = this.isAuthenticationRequired();

        // Without authentication the command goes Plain whatever mode was passed in; otherwise the
        // configured commMode is used.
        if (!authRequired) {
            final MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            savedIndex = stateIndex + 69;
            savedIndex %= 128;
            if (savedIndex % 2 == 0) {
                return mode;
            }
            throw null;
        }

        final int base = stateIndex;
        savedIndex = base + 61;
        savedIndex %= 128;
        final MFPCard.CommunicationMode mode = this.commMode;
        savedIndex = base + 1;
        savedIndex %= 128;

        return mode;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean readerInESV1) {

        savedIndex = stateIndex + 85;
        savedIndex %= 128;

        // Follows the same rule as getCommandCommunicationMode: Plain without authentication,
        // commMode otherwise.
        final boolean authRequired = this.isAuthenticationRequired();
        if (!authRequired) {
            return MFPCard.CommunicationMode.Plain;
        }

        // isAuthenticationRequired has just rewritten savedIndex, so this uses the value it left,
        // not the one set above.
        stateIndex = savedIndex + 57;
        stateIndex %= 128;

        final MFPCard.CommunicationMode mode = this.commMode;
        if (stateIndex % 2 == 0) {
            int trap = 62 / 0;
        }

        return mode;
    }

    private void logDebug(final String message) {
        stateIndex = savedIndex + 119;
        stateIndex %= 128;
        final String tag;
        if (stateIndex % 2 != 0) {
            // Color.green(0) is 0, so both branches pass 25 as the length.
            tag = decryptString(new int[]{}, 25 - Color.green(0));
        } else {
            tag = decryptString(new int[]{}, 25 << Color.green(0));
        }
        mLogger.log(ILogger.LogLevel.DEBUG, tag.intern(), message);
    }

    public static void initKeyTable() {
        keyTable = new int[]{};
    }

    private static String decryptString(int[] data, int length) {
        // RoundMixer's position, left and right are static, so the whole decode holds
        // RoundMixer.lock to keep concurrent calls from sharing that state.
        synchronized (RoundMixer.lock) {
            char[] block = new char[4];
            // Each int of data yields two chars, so output holds twice data.length chars, and the
            // returned String takes its first length chars.
            char[] output = new char[data.length << 1];
            // Working on a clone keeps keyTable itself unchanged by mixKeys.
            int[] keys = (int[]) MFPClearRecordFileCommand.keyTable.clone();
            RoundMixer.position = 0;
            while (true) {
                int position = RoundMixer.position;
                if (position >= data.length) {
                    return new String(output, 0, length);
                }
                // Ints are taken in pairs, data[position] as the left half and data[position + 1]
                // as the right, so data needs an even length. Splitting into chars and rejoining
                // rebuilds each int unchanged.
                int word = data[position];
                char high = block[0] = (char) (word >> 16);
                char low = block[1] = (char) word;
                char nextHigh = block[2] = (char) (data[position + 1] >> 16);
                position++;
                char nextLow = block[3] = (char) data[position];
                RoundMixer.left = (high << 16) + low;
                RoundMixer.right = (nextHigh << 16) + nextLow;
                RoundMixer.mixKeys(keys);
                // In each round, left is XORed with keys[round] and passed through roundFunction,
                // the result is XORed into right, and the halves swap. After the last swap is
                // undone, keys 16 and 17 are XORed in.
                for (int round = 0; round < 16; round++) {
                    RoundMixer.right = RoundMixer.roundFunction(RoundMixer.left ^= keys[round]) ^ RoundMixer.right;
                    int swap = RoundMixer.left;
                    RoundMixer.left = RoundMixer.right;
                    RoundMixer.right = swap;
                }
                int swap = RoundMixer.left;
                RoundMixer.left = RoundMixer.right;
                RoundMixer.right = swap;
                RoundMixer.right = swap ^ keys[16];
                RoundMixer.left ^= keys[17];
                int left = RoundMixer.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = RoundMixer.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                RoundMixer.mixKeys(keys);
                // The four chars land at output[2 * index] onward, and position steps by 2 to the
                // next int pair.
                int index = RoundMixer.position;
                output[index << 1] = block[0];
                output[(index << 1) + 1] = block[1];
                output[(index << 1) + 2] = block[2];
                output[(index << 1) + 3] = block[3];
                RoundMixer.position = index + 2;
            }
        }
    }
}
