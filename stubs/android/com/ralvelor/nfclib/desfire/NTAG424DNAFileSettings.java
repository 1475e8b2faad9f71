/*
 * Stand-in for a device library: NTAG424DNAFileSettings of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the members NTAG424GetFileCounters reads.
 */
package com.ralvelor.nfclib.desfire;

/** Settings of a file on an NTAG 424 DNA: its communication mode and its SDM access rights. */
public class NTAG424DNAFileSettings {
    private final MFPCard.CommunicationMode communicationMode;
    private final byte[] sdmAccessRights;

    public NTAG424DNAFileSettings(MFPCard.CommunicationMode communicationMode, byte[] sdmAccessRights) {
        this.communicationMode = communicationMode;
        this.sdmAccessRights = sdmAccessRights;
    }

    public MFPCard.CommunicationMode getCommunicationMode() {
        return communicationMode;
    }

    /** Two bytes as the card reports them: SDM counter-read key in byte 0's low nibble, SDM read key in byte 1's high nibble. */
    public byte[] getSdmAccessRights() {
        return sdmAccessRights;
    }
}
