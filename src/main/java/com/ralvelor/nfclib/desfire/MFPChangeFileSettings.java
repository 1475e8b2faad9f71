/*
 * Builds and runs a change-file-settings command. The APDU has class 0x90 and instruction 0x5F,
 * carries the file number as header and sends the new settings serialised as data. Transaction MAC
 * files get extra bits and bytes, and NTAG 424 DNA settings types pass through helper steps.
 * Whether the exchange is encrypted depends on the file's current settings, not the new ones.
 * After the response is checked, its data is kept and returned by returnResponse.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

class MFPChangeFileSettings extends AbstractMIFAREPrimeCommand
{

    /**
     * Both settings objects are needed: newFileSettings shapes the payload, and
     * currentFileSettings decides authentication and encryption.
     */
    public MFPChangeFileSettings(int fileNum, MFPDESFireFile.FileSettings newFileSettings, MFPDESFireFile.FileSettings currentFileSettings) {

        this.fileNumber = fileNum;
        this.fileSettings = newFileSettings;
        this.currentFileSettings = currentFileSettings;
    }

    private byte[] generateFileSettingsBitMapForChangeFileSettings(MFPDESFireFile.FileSettings fileSettings) {
        byte[] bitMap = MFPDESFireFile.FileSettings.toByteArray(fileSettings);
        return bitMap;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Only a current change-access value of 0x0E lets the command go unauthenticated and in
        // plain. Any other value requires authentication and encryption in both directions.
        if (currentFileSettings.getChangeAccess() != 0x0E) // Free access
            return true;
        else
            return false;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isMultiCommand) {
        if (isAuthenticationRequired())
            return MFPCard.CommunicationMode.Encrypted;
        else
            return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isMultiCommand) {
        if (isAuthenticationRequired())
            return MFPCard.CommunicationMode.Encrypted;
        else
            return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x5F, (byte) 0x00, (byte) 0x00);
        apdu.setCommandHeader(new byte[] {(byte)fileNumber } );

        byte[] fileSettings = generateFileSettingsBitMapForChangeFileSettings(this.fileSettings);

        // For a transaction MAC file, the first byte gets 0x10 when unauthenticated operations are
        // excluded and 0x20 when a limit is configured. When a limit is configured, the limit
        // bytes are also appended after the settings.
        if (this.fileSettings.getFileType() == MFPDESFireFile.FileType.TRANSACTION_MAC_FILE) {
            MFPDESFireFile.TransactionMACFileSettings tmcFileSettings =
                    (MFPDESFireFile.TransactionMACFileSettings)this.fileSettings;
            if(tmcFileSettings.isExcludeUnAuthenticatedOpEnabled()) {
                fileSettings[0] |= 0x10;
            }
            if(tmcFileSettings.isTMCLimitConfigEnabled()) {
                fileSettings[0] |= 0x20;
            }
            if(tmcFileSettings.isTMCLimitConfigEnabled())
                fileSettings = CustomModules.getUtility().append(new byte[][] {fileSettings, tmcFileSettings.getTMCLimit()} );
        }

        // The two NTAG checks are independent, so their helpers run in this order on whatever
        // bytes the earlier steps produced.
        if (this.fileSettings instanceof NTAG424DNAFileSettings) {
            fileSettings = NTAG424DNAFileSettingsHelper.generateFileSettingBitMapForNTAG424DNA(fileSettings, this.fileSettings);
        }

        if (this.fileSettings instanceof NTAG424DNATTFileSettings) {
            fileSettings = NTAG424DNATTFileSettingsHelper.generateFileSettingBitMapForNTAG424DNATT(fileSettings, this.fileSettings);
        }
        apdu.setCommandData(fileSettings);
        return apdu;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        // The response code is checked before the data is stored and the command is marked
        // finished.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        responseBytes=responseAPDU.getResponseData();
        setExecutionOver(true);
    }

    private final int fileNumber;
    private final MFPDESFireFile.FileSettings fileSettings;
    private final MFPDESFireFile.FileSettings currentFileSettings;
    private byte[] responseBytes;

    @Override
    public Object returnResponse() {
        return responseBytes;
    }

}
