/*
 * Builds a fixed command with no parameters that needs an authenticated session and encrypted
 * traffic both ways. The first seven bytes of the card's reply are kept and returned through
 * returnResponse once handleResponse has run.
 */
package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

class MFPGetCardUIDCommand extends AbstractMIFAREPrimeCommand {
    private byte[] getCardUIDData = null;

    public MFPGetCardUIDCommand() {}

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        return new MIFAREPrimeAPDU((byte)-112, (byte)81, (byte)0, (byte)0);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public Object returnResponse() {
        return this.getCardUIDData;
    }

    @Override
    public void handleResponse(ResponseAPDU respApdu) {
        Error.checkForISO7816Error(respApdu.getResponseCode());
        byte[] responseData = respApdu.getResponseData();
        // A reply with no data, or fewer than seven bytes, leaves the stored result null while
        // still ending execution; a ten-byte reply keeps indexes 0 to 6.
        if (responseData != null && responseData.length >= 7) {
            this.getCardUIDData = Arrays.copyOfRange(responseData, 0, 7);
        }

        this.setExecutionOver(true);
    }
}
