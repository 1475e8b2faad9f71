/*
 * Stand-in for a device library: MIFAREPrimeAPDU of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the members the MIFARE Prime commands call.
 */
package com.ralvelor.nfclib.desfire;

/** A command APDU: class, instruction, parameters, then the command header and data. */
public class MIFAREPrimeAPDU {
    private final byte cla;
    private final byte ins;
    private final byte p1;
    private final byte p2;
    private byte[] commandHeader;
    private byte[] commandData;

    public MIFAREPrimeAPDU(byte cla, byte ins, byte p1, byte p2) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
    }

    public MIFAREPrimeAPDU setCommandHeader(byte[] commandHeader) {
        this.commandHeader = commandHeader;
        return this;
    }

    public MIFAREPrimeAPDU setCommandData(byte[] commandData) {
        this.commandData = commandData;
        return this;
    }
}
