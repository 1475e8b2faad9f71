/*
 * Builds the fixed four-byte command frame for a version query that needs no authentication. It
 * then checks the reply's status and keeps the reply's data bytes for the caller. handleResponse
 * must run before returnResponse, or returnResponse yields null. The caller's authentication state
 * picks MAC framing when authenticated and plain framing otherwise, the same for command and
 * response.
 */
package com.ralvelor.nfclib.desfire;

/* Package */class MFPGetVersionCommand extends AbstractMIFAREPrimeCommand
{
    private byte[] mGetVersionData;

    public MFPGetVersionCommand() {}

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat primeFormat)
    {
        return new MIFAREPrimeAPDU((byte) 0x90,
                (byte) 0x60,
                (byte) 0x00,
                (byte) 0x00);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        return (isAuthenticated)?MFPCard.CommunicationMode.MAC:MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        return (isAuthenticated) ? MFPCard.CommunicationMode.MAC : MFPCard.CommunicationMode.Plain;
    }


    @Override
    public Object returnResponse() {
        return mGetVersionData;
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());
        setExecutionOver(true);
        mGetVersionData = response.getResponseData();
    }
}
