/*
 * Builds a DESFire Light configuration command that sets an application's DF name and, optionally,
 * its ISO file ID. The constructor stores both arrays and immediately builds a fixed 19-byte data
 * block. generateAPDU sends that block behind header byte 0x06. The command always needs
 * authentication and sends its data encrypted, while the response is plain. A successful status
 * only ends execution.
 */
package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

class DESFireLightSetDFNameConfigurationCommand extends AbstractMIFAREPrimeCommand {

    private final byte[] dfName;
    private final byte[] isoFileID;
    private final byte[] mData;

    /**
     * @param dfName    DF name to set.
     * @param isoFileID null if no specific ISO FileId is to be set for DF.
     */
    public DESFireLightSetDFNameConfigurationCommand(final byte[] dfName, final byte[] isoFileID) {
        this.dfName = dfName;
        this.isoFileID = isoFileID;
        // This must come after both fields are assigned, because constructData reads them. The
        // arraycopy calls copy the bytes, so later edits to the caller's arrays don't change
        // mData.
        mData = constructData();
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat apduFormat) {
        final MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU(
                (byte) 0x90,
                (byte) 0x5C,
                (byte) 0x00,
                (byte) 0x00);
        apdu.setCommandHeader(new byte[]{0x06});
        apdu.setCommandData(mData);
        return apdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean security) {
        // Encryption is fixed regardless of the security flag, matching the unconditional
        // authentication above.
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean security) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(final ResponseAPDU responseAPDU) {
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        return null;
    }

    private byte[] constructData() {
        // Layout: byte 0 holds a flag bit and the name length, bytes 1 to 16 hold the name, and
        // bytes 17 and 18 hold the ISO file ID. Unused bytes stay zero.
        final byte[] result = new byte[19];
        Arrays.fill(result, (byte) 0x00);
        if (isoFileID != null) {
            // Bit 7 flags that an ISO file ID follows. A 7-byte name with an ID gives byte 0 =
            // 0x87, and without an ID gives 0x07.
            result[0] = (byte) 0b10000000;
        }
        // set the DFName
        result[0] |= (byte) dfName.length;
        // Names longer than 16 bytes spill into the ID area, and names longer than 18 bytes make
        // arraycopy throw. A null dfName throws here too.
        System.arraycopy(dfName, 0, result, 1, dfName.length);

        // set the ISO File ID
        if (isoFileID != null) {
            // The ID must be at most 2 bytes, or arraycopy throws.
            System.arraycopy(isoFileID, 0, result, 17, isoFileID.length);
        }

        return result;
    }
}
