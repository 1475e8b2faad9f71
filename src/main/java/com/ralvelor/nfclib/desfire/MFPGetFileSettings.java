/*
 * Reads the settings of one file. The constructor's file number becomes the single header byte,
 * and handleResponse stores the raw reply data, which returnResponse hands back unparsed. No
 * authentication is demanded; traffic is Plain unless the session is authenticated, then MAC.
 */
package com.ralvelor.nfclib.desfire;

class MFPGetFileSettings extends AbstractMIFAREPrimeCommand {
    private byte[] responseBytes;
    private final int fileNumber;

    public MFPGetFileSettings(int fileNumber) {
        this.fileNumber = fileNumber;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        MIFAREPrimeAPDU commApdu = new MIFAREPrimeAPDU((byte)-112, (byte)-11, (byte)0, (byte)0);
        // The int is narrowed to a byte, so only its low eight bits are sent; 257 would go out as
        // 1.
        commApdu.setCommandHeader(new byte[]{(byte)this.fileNumber});
        return commApdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated) {
        return !authenticated?MFPCard.CommunicationMode.Plain: MFPCard.CommunicationMode.MAC;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated) {
        return !authenticated?MFPCard.CommunicationMode.Plain: MFPCard.CommunicationMode.MAC;
    }

    @Override
    public Object returnResponse() {
        return this.responseBytes;
    }

    @Override
    public void handleResponse(ResponseAPDU respApdu) {
        Error.checkForISO7816Error(respApdu.getResponseCode());
        this.responseBytes = respApdu.getResponseData();
        this.setExecutionOver(true);
    }
}
