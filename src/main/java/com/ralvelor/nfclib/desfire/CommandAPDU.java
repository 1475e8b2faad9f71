/*
 * Assembles command APDU bytes from a fixed four-byte header, an optional le byte and a body made
 * of a command header followed by command data. Setters fill the body, and getBytes rebuilds the
 * bytes on each call, picking a short form, an extended form or a header-only form. getBytes never
 * reads the stored apduFormat.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

import java.util.Arrays;

class CommandAPDU {

    private final byte cla;
    private final byte ins;
    private final byte p1;
    private final byte p2;
    /**
     * Stays 0 with the four-argument constructor. getBytes then leaves the trailing byte zero and
     * writes 0 into the header-only length slot.
     */
    private byte le = 0;
    private byte[] commandData = null;
    private byte[] commandHeader = null;

    private MFPCard.APDUFormat apduFormat;

    public CommandAPDU(byte cla, byte ins, byte p1, byte p2) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
    }

    public CommandAPDU(byte cla, byte ins, byte p1, byte p2, byte le) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.le = le;
    }

    public byte[] getCommandData() {
        return commandData;
    }

    public CommandAPDU setCommandData(byte[] commandData) {
        // Keeps a copy, so later edits to the caller's array do not reach getBytes. A null
        // argument throws NullPointerException.
        this.commandData = commandData.clone();
        return this;
    }

    public byte[] getCommandHeader() {
        return commandHeader;
    }

    public CommandAPDU setCommandHeader(byte[] commandHeader) {
        // Keeps the caller's array itself, unlike setCommandData, so changes made to it before
        // getBytes appear in the output.
        this.commandHeader = commandHeader;
        return this;
    }

    public MFPCard.APDUFormat getApduFormat() {
        return apduFormat;
    }

    public void setApduFormat(MFPCard.APDUFormat apduFormat) {
        this.apduFormat = apduFormat;
    }

    /**
     * Return as Command APDU
     *
     * @return the command APDU bytes
     */
    public byte[] getBytes() {
        byte apduBytes[];
        byte[] dataToSend = CustomModules.getUtility().append(new byte[][]{commandHeader, commandData});
        int dataLength = 0;

        // A null or empty combined body takes the header-only form.
        if ((dataToSend != null) && (dataToSend.length != 0)) {
            dataLength = dataToSend.length;
            // Up to 255 body bytes fit the short form: 4 header bytes, one length byte, the body
            // and one trailing le byte; 10 bytes give 16 in total.
            if (dataLength <= 255) {
                apduBytes = new byte[(5 + dataLength) + 1];
                setAPDUHeader(apduBytes);
                // The length slot carries the body length; a nonzero le goes in the trailing
                // byte, which otherwise stays zero.
                if (le == 0) {
                    apduBytes[4] = (byte) dataLength;
                } else {
                    apduBytes[4] = (byte) dataLength;
                    apduBytes[apduBytes.length - 1] = le;
                }
                System.arraycopy(dataToSend, 0, apduBytes, 5, dataLength);
            } else {
                // The extended form is header, le at index 4, two length bytes, the body, then two
                // trailing zero bytes. A 300-byte body gives 309 bytes, with 0x01 and 0x2C at
                // indexes 5 and 6.
                apduBytes = new byte[(7 + dataLength) + 2];
                setAPDUHeader(apduBytes);
                apduBytes[4] = le;
                apduBytes[5] = (byte) (dataLength >> 8);
                apduBytes[6] = (byte) (dataLength);
                System.arraycopy(dataToSend, 0, apduBytes, 7, dataLength);
            }
        } else {
            apduBytes = new byte[5];
            setAPDUHeader(apduBytes);
            apduBytes[4] = le;
        }
        // ISO Update Binary is sent without the trailing Le byte
        if (apduBytes[1] == (byte) 0xD6) {
            return Arrays.copyOfRange(apduBytes, 0, apduBytes.length - 1);
        }
        return apduBytes;
    }


    /**
     * Every branch calls this before writing any length or body byte, so indexes 0 to 3 hold
     * class, instruction, P1 and P2.
     */
    private void setAPDUHeader(byte[] apduBytes) {
        apduBytes[0] = this.cla;
        apduBytes[1] = this.ins;
        apduBytes[2] = this.p1;
        apduBytes[3] = this.p2;
    }


    /*******************
     * GETTERS
     ********************/

    public byte getCla() {
        return cla;
    }

    public byte getIns() {
        return ins;
    }

    public byte getLe() {
        return le;
    }

    public byte getP1() {
        return p1;
    }

    public byte getP2() {
        return p2;
    }

}
