/*
 * Asks for the version of one key. The constructor validates the key number before storing it,
 * generateAPDU sends it as the only header byte, and handleResponse keeps the first byte of the
 * reply. No authentication is demanded; traffic is Plain unless the session is authenticated, then
 * MAC.
 */
package com.ralvelor.nfclib.desfire;

class MFPGetKeyVersionCommand extends AbstractMIFAREPrimeCommand {
    private final byte keyNumber;
    private byte getKeyVersionResponseData;

    public MFPGetKeyVersionCommand(byte keyNumber) {
        ParameterValidator.validateGetKeyVersionKeyNumber(keyNumber);
        this.keyNumber = keyNumber;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        MIFAREPrimeAPDU commApdu = new MIFAREPrimeAPDU((byte)-112, (byte)100, (byte)0, (byte)0);
        commApdu.setCommandHeader(new byte[]{this.keyNumber});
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
        return this.getKeyVersionResponseData;
    }

    @Override
    public void handleResponse(ResponseAPDU respApdu) {
        Error.checkForISO7816Error(respApdu.getResponseCode());
        // Only the first data byte is read, so the reply must carry at least one and any extra
        // bytes are ignored; returnResponse boxes it as a Byte.
        this.getKeyVersionResponseData = respApdu.getResponseData()[0];
        this.setExecutionOver(true);
    }
}
