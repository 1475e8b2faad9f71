/*
 * Reads a value file. The file number goes out as the single header byte, and the shared utility's
 * bytesToInt turns the reply data into an int. Whether authentication is needed, and which mode is
 * used, both come from the ValueFileSettings given to the constructor.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

class MFPGetValueCommand extends AbstractMIFAREPrimeCommand {
    private final byte fileNumber;
    private final MFPDESFireFile.ValueFileSettings fileSettings;
    private int getValueResponseData;

    public MFPGetValueCommand(byte fileNumber, MFPDESFireFile.ValueFileSettings fileSettings) {
        this.fileNumber = fileNumber;
        this.fileSettings = fileSettings;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        MIFAREPrimeAPDU commApdu = new MIFAREPrimeAPDU((byte)-112, (byte)108, (byte)0, (byte)0);
        commApdu.setCommandHeader(new byte[]{this.fileNumber});
        return commApdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Authentication is needed only when isGetValueEnabled() is false and neither read access
        // nor read-write access equals 14. If any of the three conditions fails, the answer is
        // false.
        return !this.fileSettings.isGetValueEnabled() && this.fileSettings.getReadAccess() != 14 && this.fileSettings.getReadWriteAccess() != 14;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated) {
        // The authenticated argument is ignored: the file's own mode applies when authentication
        // is required, and Plain applies otherwise.
        return this.isAuthenticationRequired()?this.fileSettings.getCommunicationMode(): MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated) {
        return this.isAuthenticationRequired()?this.fileSettings.getCommunicationMode(): MFPCard.CommunicationMode.Plain;
    }

    @Override
    public Object returnResponse() {
        // The int is autoboxed to an Integer and is 0 until handleResponse has run.
        return this.getValueResponseData;
    }

    @Override
    public void handleResponse(ResponseAPDU respApdu) {
        Error.checkForISO7816Error(respApdu.getResponseCode());
        this.getValueResponseData = CustomModules.getUtility().bytesToInt(respApdu.getResponseData());
        this.setExecutionOver(true);
    }
}
