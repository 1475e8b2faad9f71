/*
 * Builds a command with class -112 and instruction -50 from a file number,
 * TransactionMACFileSettings and key bytes. The header holds the file number, the serialized
 * settings and a key option byte, 2 for AES and 0 otherwise. The data holds the key followed by
 * the settings' TM key version. The command goes encrypted, is answered in plain, always requires
 * authentication and keeps the reply data for returnResponse.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

class MFPCreateTransactionMacFileCommand extends AbstractMIFAREPrimeCommand{
	
    private final byte[] mKeyData;
    private final byte mFileNumber;
        private final MFPDESFireFile.TransactionMACFileSettings mFileSettings;
	private byte[] createTmacResponse;


	public MFPCreateTransactionMacFileCommand(final int fileNumber, final MFPDESFireFile.TransactionMACFileSettings fileSettings, final byte[] key) {
		// Narrowing to byte keeps only the low 8 bits of the file number.
		mFileNumber = (byte) fileNumber;
                mKeyData = key;
                mFileSettings = fileSettings;
	}

	@Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        final MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) -50, (byte) 0x00, (byte) 0x00);

        final byte[] fileSettingsData = MFPDESFireFile.FileSettings.toByteArray(mFileSettings);
        final byte[] temp1 = new byte[1];
        temp1[0] = mFileNumber;
        byte[] commandHeader = CustomModules.getUtility().append(new byte[][]{temp1, fileSettingsData});

        // Any key type other than AES, a null one included, gives option 0.
        final byte keyOption = (byte)((mFileSettings.getKeyType() == MFPCard.KeyType.AES) ? 2 : 0);
        commandHeader = CustomModules.getUtility().append(commandHeader, keyOption);
        apdu.setCommandHeader(commandHeader);

        byte[] commandData = mKeyData;
        // The TM key version follows the key bytes in the command data.
        commandData = CustomModules.getUtility().append(commandData, mFileSettings.getTmKeyVersion());

        apdu.setCommandData(commandData);

        return apdu;
	}

	/**
	 * Command data is always sent encrypted.
	 */
	@Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean readerInESV1) {
        return MFPCard.CommunicationMode.Encrypted;
	}

	/**
	 * Response to this commands is never encrypted
	 */
	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean readerInESV1) {
		return MFPCard.CommunicationMode.Plain;
	}

	@Override
	public void handleResponse(final ResponseAPDU rapdu) {
		Error.checkForISO7816Error(rapdu.getResponseCode());
		// If the status check throws, createTmacResponse stays null and the command is not marked
		// finished.
		createTmacResponse = rapdu.getResponseData();
		setExecutionOver(true);
	}

	@Override
	public Object returnResponse() {
		return createTmacResponse;
	}

        @Override
	public boolean isAuthenticationRequired() {
		return true;
	}
}
