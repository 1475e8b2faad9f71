/*
 * Holds one command as a class byte, an instruction byte and an optional payload, and flattens
 * them into the byte array that is sent. The fields are final and the payload array is stored as
 * given. toBytes writes the two header bytes first and then copies the payload after them.
 */
package com.ralvelor.nfclib.icode;

/*
    Representation of an ICODE APDU command
*/

public final class ApduCommand {

    // ============================================================
    //                          Fields
    // ============================================================
    public final byte cla;
    public final byte ins;
    /**
     * May be null or empty; in both cases toBytes produces a bare two-byte command.
     */
    public final byte[] data;

    // ============================================================
    //                           Methods
    // ============================================================

    // ------------------------------------------------------------
    //                          ApduCommand(byte, byte, byte[])
    // ------------------------------------------------------------
    public ApduCommand(byte cla, byte ins, byte[] data) {
        this.cla = cla;
        this.ins = ins;
        this.data = data;
    }

    // ------------------------------------------------------------
    //                          byte[] toBytes()
    // ------------------------------------------------------------
    public final byte[] toBytes () {
        // The size starts at the two header bytes. For example, a three-byte payload gives a
        // five-byte array, with the payload at indexes 2 to 4.
        int size = 2;
        if (data != null && data.length != 0) {
            size += data.length;
        }
        byte[] cmd = new byte[size];
        // Header
        cmd[0] = cla;
        cmd[1] = ins;
        // Wrapped data (if any)
        if (data != null && data.length != 0) {
            System.arraycopy(data, 0, cmd, 2, data.length);
        }
        return cmd;
    }
}
