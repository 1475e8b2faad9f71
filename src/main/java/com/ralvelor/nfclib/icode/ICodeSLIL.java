/*
 * A model of the ICode SLIL card with 4-byte blocks and capacity 8. Each method sends one command
 * through sendCommand: the deprecated forms pass the fixed byte 32, and the other forms pass a
 * caller byte that is checked first.
 */
package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;

public class ICodeSLIL extends ICodeBase implements IICodeSLIL {
    public ICodeSLIL(CustomModules customModules) {
        super(customModules);
        this.cardType = CardType.ICodeSLIL;
        this.blockSize = 4;
        this.capacity = 8;
    }

    @Override
    @Deprecated
    public byte[] destroy() {
        return sendCommand((byte) -71, (byte) 32, new byte[0]);
    }

    @Override
    public byte[] destroy(byte b) {
        // Only destroy checks the byte with checkFlags as well as checkBlockNumber, while
        // enablePrivacy runs checkBlockNumber alone.
        ByteHelper.checkFlags(b);
        ByteHelper.checkBlockNumber(b);
        return sendCommand((byte) -71, b, new byte[0]);
    }

    @Override
    @Deprecated
    public byte[] enablePrivacy() {
        return sendCommand((byte) -70, (byte) 32, new byte[0]);
    }

    @Override
    public byte[] enablePrivacy(byte b) {
        ByteHelper.checkBlockNumber(b);
        return sendCommand((byte) -70, b, new byte[0]);
    }
}
