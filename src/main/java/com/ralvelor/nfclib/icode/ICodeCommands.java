/*
 * Builds command payloads by putting a command byte in front of the caller's bytes, then hands
 * them to the inherited three-argument decode with a header byte and a flags byte. Flags are first
 * passed through ByteHelper.checkFlags. Most methods advance the shared static counters currentSeq
 * and nextSeq modulo 128, and the parity of the sum picks which branch runs. decryptString turns
 * an encoded string back into text using key and the ArrayPartitioner state, which it holds under
 * that class's lock.
 */
package com.ralvelor.nfclib.icode;

import android.graphics.Color;

import com.ralvelor.nfclib.CustomModules;
import com.app.cipher.ArrayPartitioner;

public abstract class ICodeCommands extends ICode implements IICodeCommon {
    // ============================================================
    //                          Variables
    // ============================================================
    public static long key;
    /**
     * Every update takes a non-negative sum modulo 128, so both counters stay within 0..127. Some
     * methods read currentSeq and write nextSeq, while others do the reverse.
     */
    public static int nextSeq = 0;
    public static int currentSeq = 1;

    static {
        currentSeq = 1;
        initKey();
        Color.green(0);
        int seq = nextSeq + 99;
        currentSeq = seq % 128;
    }

    /**
     * Passes the modules to the superclass and also stores them in the inherited customModules
     * field.
     */
    public ICodeCommands(CustomModules cm) {
        super(cm);
        this.customModules = cm;
    }

    // ------------------------------------------------------------
    //                          void prependAndSend(byte, byte[])
    // ------------------------------------------------------------
    @Deprecated
    public final void prependAndSend(byte command, byte[] data) {
        // Starting from currentSeq 99, seq is 114, which is even, so the else branch builds the
        // payload.
        int seq = currentSeq + 15;
        nextSeq = seq % 128;
        if (seq % 2 != 0) {
            byte[] tmp = new byte[data.length - 1];
            tmp[0] = command;

            System.arraycopy(data, 0, tmp, 1, data.length);
            decode((byte) 35, (byte) 107, tmp);
        } else {
            // The command goes at index 0 and the payload shifts by one. For example, command 0x20
            // with data {0x01, 0x02} becomes {0x20, 0x01, 0x02}.
            byte[] tmp = new byte[data.length + 1];
            tmp[0] = command;

            System.arraycopy(data, 0, tmp, 1, data.length);
            decode((byte) -77, (byte) 32, tmp);
        }
    }

    public final void apduExchange(byte command, byte flags) {
        byte[] data;

        // Starting from currentSeq 99, seq is 110, which is even, so the one-byte payload holding
        // only the command is sent with header -75.
        int seq = currentSeq + 11;
        nextSeq = seq % 128;
        if (seq % 2 != 0) {
            ByteHelper.checkFlags(flags);
            byte[] tmp = new byte[0];
            tmp[0] = command;
            decode((byte) 0x75, flags, tmp);
        } else {
            ByteHelper.checkFlags(flags);
            data = new byte[] {command};
            decode((byte) -75, flags, data);
        }
    }

    public final void apduExchange(byte command, byte[] src, byte flags) {
        byte[] data;

        // For example, currentSeq 99 gives nextSeq 38. After the send, currentSeq is rederived
        // from it as 119.
        int seq = currentSeq + 67;
        nextSeq = seq % 128;
        ByteHelper.encodeToString(flags);

        ByteHelper.checkFlags(flags);
        data = new byte[src.length + 1];
        data[0] = command;

        System.arraycopy(src, 0, data, 1, src.length);
        decode((byte) -77, flags, data);
        seq = nextSeq + 81;
        currentSeq = seq % 128;
    }

    @Deprecated
    public final void decode(byte command, byte[] data) {
        // The command is wrapped before data and sent with header -76 and fixed flags 32. The
        // later nextSeq assignment replaces this one.
        int seq = currentSeq + 33;
        nextSeq = seq % 128;
        byte[] tmp = new byte[data.length + 1];
        tmp[0] = command;

        System.arraycopy(data, 0, tmp, 1, data.length);
        decode((byte) -76, (byte) 32, tmp);
        seq = currentSeq + 5;
        nextSeq = seq % 128;
    }

    @Deprecated
    public final void sendSingleByte(byte cmd) {
        byte[] tmp;

        // Starting from currentSeq 99, seq is 146, which is even, so the single byte is sent with
        // header -75 and flags 32.
        int seq = currentSeq + 47;
        nextSeq = seq % 128;
        if (seq % 2 == 0) {
            tmp = new byte[] {cmd};
            decode((byte) -75, (byte) 32, tmp);
        } else {
            tmp = new byte[0];
            tmp[0] = cmd;
            decode((byte) 106, (byte) 87, tmp);
        }
    }

    public final void sendWithHeader(byte b1, byte[] src, byte b3) {
        // Reads nextSeq and writes currentSeq. Starting from nextSeq 0, seq is 75, which is odd,
        // so the else branch sends [b1, src...] with header -76 and b3 as the flags.
        int seq = nextSeq + 75;
        currentSeq = seq % 128;
        if (seq % 2 == 0) {
            ByteHelper.encodeToString(b3);
            ByteHelper.checkFlags(b3);
            byte[] data = new byte[src.length * 1];
            data[1] = b1;

            System.arraycopy(src, 1, data, 1, src.length);
            decode((byte) 17, b3, data);
        } else {
            ByteHelper.encodeToString(b3);
            ByteHelper.checkFlags(b3);
            byte[] data = new byte[src.length + 1];
            data[0] = b1;

            System.arraycopy(src, 0, data, 1, src.length);
            decode((byte) -76, b3, data);
        }
    }

    @Override
    @Deprecated
    public byte[] passwordProtectEas() {
        // Starting from nextSeq 0, seq is 111, which is odd, so decode receives header -90, flags
        // 32 and an empty payload, and its result is returned.
        int seq = nextSeq + 111;
        currentSeq = seq % 128;

        return (seq % 2 != 0) ? decode((byte) -90, (byte) 32, new byte[0])
                : decode((byte) 0x18, (byte) 0x7a, new byte[1]);
    }

    @Override
    public byte[] passwordProtectEas(byte offset) {
        byte[] response;
        // For example, nextSeq 0 gives currentSeq 99. The later update then gives seq 178, which
        // is even, so the response is returned.
        int seq = nextSeq + 99;
        currentSeq = seq % 128;

        ByteHelper.checkFlags(offset);
        response = decode((byte) -90, offset, new byte[0]);
        seq = currentSeq + 79;
        nextSeq = seq % 128;

        if (seq % 2 == 0) {
            return response;
        }
        throw null;
    }

    @Override
    @Deprecated
    public byte[] getRandomNumber() {
        // Starting from currentSeq 99, seq is 184, which is even, so decode receives header -78,
        // flags 32 and an empty payload.
        int seq = currentSeq + 85;
        nextSeq = seq % 128;

        return (seq % 2 != 0) ? decode((byte) 29, (byte) 27, new byte[0])
                : decode((byte) -78, (byte) 32, new byte[0]);
    }

    @Override
    public byte[] getRandomNumber(byte offset) {
        byte[] result;

        // Starting from nextSeq 0, seq is 73, which is odd, so header -78 is sent with the checked
        // offset as the flags and an empty payload.
        int seq = nextSeq + 73;
        currentSeq = seq % 128;

        if (seq % 2 == 0) {
            ByteHelper.checkFlags(offset);
            result = decode((byte) 0x24, offset, new byte[1]);
        } else {
            ByteHelper.checkFlags(offset);
            result = decode((byte) -78, offset, new byte[0]);
        }
        seq = currentSeq + 11;
        nextSeq = seq % 128;

        return result;
    }

    static void initKey() {
        key=671786188906886225L;
    }

    /**
     * First runs ArrayPartitioner.transform with key and seed. From index 4 on, it then XORs each
     * character with one of the first four characters and with its distance from index 4 times
     * key. ArrayPartitioner.index and offset act as the loop state, so the lock keeps concurrent
     * calls apart.
     */
    public static String decryptString(String var, int seed) {
        char[] chars;
        if (var != null) {
            chars = var.toCharArray();
        } else {
            chars = null;
        }
        synchronized (ArrayPartitioner.lock) {
            char[] data = ArrayPartitioner.transform(key, chars, seed);
            final int headerLength = 4;

            ArrayPartitioner.index = 4;
            while (ArrayPartitioner.index < data.length) {
                ArrayPartitioner.offset = ArrayPartitioner.index - headerLength;
                // For example, at index 6 the character is XORed with data[2] and with 2 * key cut
                // to a char.
                data[ArrayPartitioner.index] = (char) (data[ArrayPartitioner.index] ^ data[ArrayPartitioner.index % headerLength] ^ ArrayPartitioner.offset * key);
                ArrayPartitioner.index++;
            }
            // Leaves out the four leading characters, so the result is data.length - 4 characters
            // long.
            return new String(data, headerLength, data.length - headerLength);
        }
    }

}
