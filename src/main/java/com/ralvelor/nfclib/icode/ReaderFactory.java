/*
 * Sends an ApduCommand through an IApduHandler and wraps the raw response in a ResponseReader. If
 * isSuccess holds, the reader is returned at once. Otherwise the reader's apduExchange output is
 * first passed to ResponseReader.apduExchange. The static counters seqState and charIndex stay
 * within 0..127 and their parity picks the branch. decryptChars rebuilds text from charTable under
 * BaseState's lock.
 */
package com.ralvelor.nfclib.icode;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.interfaces.IApduHandler;
import com.app.cipher.BaseState;

/*
    Sends commands and wraps their responses in readers

 */

public final class ReaderFactory {

    // Fields
    public static int seqState = 1;
    public static int charIndex;
    public static long keyMask;
    public static char[] charTable;

    static {
        seqState = 1;
        initTables();
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getEdgeSlop();
        KeyEvent.getMaxKeyCode();

        // charIndex is still 0 here, so seq is 39, which is odd, and loading finishes with
        // seqState set to 39.
        int seq = charIndex + 39;
        seqState = seq % 128;
        boolean even = seq % 2 == 0;
        if (even) {
            throw null;
        }
    }

    // Sends the command and checks the response
    public static ResponseReader createReader(IApduHandler h, ApduCommand cmd) {
        
        // Starting from seqState 39, seq is 84, which is even, so the else path sends, wraps and
        // returns on success.
        int seq = seqState + 45;
        charIndex = seq % 128;
        final int Q = seq % 2;
        ResponseReader reader;
        if (Q != 0) {
            reader = ResponseReader.getReader(h.apduExchange(cmd.toBytes()), cmd);
            boolean success = reader.isSuccess();
            // always throws ArithmeticException
            int trap = 4 / 0;
            if (success) {
                return reader;
            }
        } else {
            reader = ResponseReader.getReader(h.apduExchange(cmd.toBytes()), cmd);
            if (reader.isSuccess()) {
                return reader;
            }
        }
        // On failure, seqState 39 gives seq 94, which is even, so the reader is still returned
        // after ResponseReader.apduExchange.
        seq = seqState + 55;
        charIndex = seq % 128;
        if (seq % 2 != 0) {
            ResponseReader.apduExchange(reader.apduExchange());
            throw null;
        }
        ResponseReader.apduExchange(reader.apduExchange());
        return reader;
    }

    /**
     * XORs length characters of charTable, starting at offset, with index times keyMask cut to a
     * char and with var. offset + length must not exceed charTable's length. BaseState.index is
     * the shared loop counter.
     */
    public static String decryptChars(char var, int offset, int length) {
        synchronized (BaseState.lock) {
            char[] data = new char[length];
            BaseState.index = 0;
            while (BaseState.index < length) {
                int D = offset + BaseState.index;
                char xored = (char) ( (char) charTable[D] ^ (char) (BaseState.index * keyMask) ^ (char) var) ;
                data[BaseState.index] = (char) xored ;
                BaseState.index++ ;
            }
            return new String(data);
        }
    }

    public static void initTables() {
        charTable = new char[] {};
        keyMask = -6112186336049768361L ;
    }


}
