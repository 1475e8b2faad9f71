/*
 * A model of the ICode SLIS card, built on ICodeCommandBase, with 4-byte blocks and capacity 40.
 * readEPC, destroy and enablePrivacy each send one command code through sendCommand, and the
 * deprecated overloads pass the fixed byte 32 instead of a checked caller byte.
 */
package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;

public class ICodeSLIS extends ICodeCommandBase implements IICodeSLIS {
    public ICodeSLIS(CustomModules customModules) {
        super(customModules);
        this.cardType = CardType.ICodeSLIS;
        this.blockSize = 4;
        this.capacity = 40;
    }

    @Override
    public byte[] readEPC(byte b) {
        ByteHelper.checkBlockNumber(b);
        return sendCommand((byte) -88, b, new byte[0]);
    }

    @Override
    @Deprecated
    public byte[] destroy() {
        return sendCommand((byte) -71, (byte) 32, new byte[0]);
    }

    @Override
    public byte[] destroy(byte b) {
        // Unlike the SLIL version, destroy here checks only the block number and does not check
        // the flags.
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
