/*
 * Gives the EV2 SL3 interface the same card behaviour as the EV1 card: each override passes its
 * arguments unchanged to the inherited implementation and returns that result, so reads, writes,
 * value operations and proximity checks run exactly as in the parent. Marking every override final
 * keeps that forwarding fixed.
 */
package com.ralvelor.nfclib.plus;

import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.IKeyData;

public final class PlusEV2Card extends PlusEV1Card implements IPlusEV2SL3 {
    /**
     * Goes through the PlusEV1Card constructor, which sets ev1Mode to true, so EV2 instances run
     * with that flag set as well.
     */
    public PlusEV2Card(CustomModules modules) {
        super(modules);
    }

    @Override
    public final void proximityCheck(IKeyData keyData, int i) {
        super.proximityCheck(keyData, i);
    }

    /**
     * Block numbers, counts and data reach the parent untouched, so any range checks are the
     * parent's.
     */
    @Override
    public final void multiBlockWrite(IPlusSL3.WriteMode mode, int i, int i2, byte[] data) {
        super.multiBlockWrite(mode, i, i2, data);
    }

    @Override
    public final void writeValue(IPlusSL3.WriteMode mode, int i, int i2, byte b) {
        super.writeValue(mode, i, i2, b);
    }

    @Override
    public final void writeValue(IPlusSL3.WriteMode mode, int i, ValueBlockInfo info) {
        super.writeValue(mode, i, info);
    }

    @Override
    public final byte[] writeForTmcTmv(IPlusSL3.WriteMode mode, int i, byte[] data) {
        return super.writeForTmcTmv(mode, i, data);
    }

    @Override
    public final void write(IPlusSL3.WriteMode mode, int i, byte[] data) {
        super.write(mode, i, data);
    }

    /**
     * The boolean is forwarded as is to the parent's increment, decrement, restore and
     * incrementTransfer.
     */
    @Override
    public final void increment(boolean z, int i, int i2) {
        super.increment(z, i, i2);
    }

    @Override
    public final void decrement(boolean z, int i, int i2) {
        super.decrement(z, i, i2);
    }

    @Override
    public final void restore(boolean z, int i) {
        super.restore(z, i);
    }

    @Override
    public final void incrementTransfer(boolean z, int i, int i2, int i3) {
        super.incrementTransfer(z, i, i2, i3);
    }

    @Override
    public final byte[] read(IPlusSL3.ReadMode mode, int i) {
        return super.read(mode, i);
    }

    @Override
    public final byte[] multiBlockRead(IPlusSL3.ReadMode mode, int i, int i2) {
        return super.multiBlockRead(mode, i, i2);
    }

    @Override
    public final ValueBlockInfo readValue(IPlusSL3.ReadMode mode, int i) {
        return super.readValue(mode, i);
    }
}
