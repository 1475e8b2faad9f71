/*
 * Builds a read request for a byte range of one file and cuts the card's reply to the requested
 * length. Each constructor validates its arguments before storing them, so a bad range fails at
 * construction rather than when the frame is built. The first constructor takes the communication
 * mode and both access bytes from the file settings; the second takes them directly and uses
 * keySize only for validation. generateAPDU packs file number, offset and length; handleResponse
 * stores the data that returnResponse hands back.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

import java.util.Arrays;

/* Package */class MFPReadDataCommand extends AbstractMIFAREPrimeCommand
{
    private final byte fileNumber;
    private final int offset;
    private final int length;
    private final byte readAccess;
    private byte[] readDataResponse;
    private final MFPCard.CommunicationMode commMode;
    private final byte readWriteAccess;

    public MFPReadDataCommand(byte fileNumber, int offset, int length, MFPDESFireFile.FileSettings fileSettings) {
        ParameterValidator.validateReadDataParamsWithFileSettings(fileNumber, offset, length, fileSettings);
        this.fileNumber = fileNumber;
        this.offset = offset;
        this.length = length;
        this.commMode = fileSettings.getCommunicationMode();
        readAccess = fileSettings.readAccess;
        readWriteAccess = fileSettings.readWriteAccess;
    }

    public MFPReadDataCommand(byte fileNumber, int offset, int length,
            MFPCard.CommunicationMode communicationMode, byte readAccess, byte readWriteAccess,
            int keySize) {

        ParameterValidator.validateReadDataParams(communicationMode, fileNumber, offset, length, keySize);
        this.fileNumber = fileNumber;
        this.offset = offset;
        this.length = length;
        this.commMode = communicationMode;
        this.readAccess = readAccess;
        this.readWriteAccess = readWriteAccess;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat primeFormat)
    {

        MIFAREPrimeAPDU apduFrame = new MIFAREPrimeAPDU((byte) 0x90,
                (byte) 0xad,
                (byte) 0x00,
                (byte) 0x00);
        // The header is the file number, then the offset in three bytes, then the length in three
        // bytes, seven bytes in all; for example, file 2, offset 16 and length 32 give 1 + 3 + 3
        // bytes.
        int offsetLength = 3;


        byte[] commandHeader;
        byte[] fileNum = {fileNumber};
        byte[] offsetByteArr = CustomModules.getUtility().intToBytes(offset, offsetLength);
        
        commandHeader = CustomModules.getUtility().append(new byte[][]{fileNum, offsetByteArr});
        byte[] comLength = CustomModules.getUtility().intToBytes(length, offsetLength);
        
        commandHeader = CustomModules.getUtility().append(new byte[][]{commandHeader, comLength});
        
        apduFrame.setCommandHeader(commandHeader);
        return apduFrame;

    }

    @Override public boolean isAuthenticationRequired()
    {
        // Authentication is required only when neither the read byte nor the read-write byte is
        // 0xE, so either byte being 0xE lets the read go without it.
        return readAccess!=0xE && readWriteAccess!=0xE;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        // The isAuthenticated argument is ignored: the file's own mode applies only when access
        // needs authentication, and every other read is plain both ways.
        return isAuthenticationRequired() ? commMode : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        return isAuthenticationRequired() ? commMode : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());
        /*
         * Trim the response to the requested length; an empty or missing response is kept as is.
         */
        readDataResponse = response.getResponseData();
        if (null != readDataResponse && readDataResponse.length != 0) {
            // Exactly length bytes are kept, so a longer reply is cut and a shorter one is
            // zero-padded by copyOfRange.
            readDataResponse = Arrays.copyOfRange(readDataResponse, 0, length);
        }
        // Execution is marked over only after the status check has run and the data has been
        // stored.
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        return readDataResponse;
    }
}
