/*
 * Builds a command with class -112 and instruction -33 whose only header byte is the file number
 * given at construction. It goes MAC-protected, is answered in plain, always requires
 * authentication, and keeps the reply data once the ISO 7816 status check passes.
 */
package com.ralvelor.nfclib.desfire;

class MFPDeleteTransactionMacFileCommand extends AbstractMIFAREPrimeCommand{
	
        private final byte mFileNumber;
	private byte[] deleteTmacResponse;


	public MFPDeleteTransactionMacFileCommand(final int fileNumber) {
		// Narrowing to byte keeps the low 8 bits, so 300 would be sent as 44.
		mFileNumber = (byte) fileNumber;
	}

	@Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        final MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) -33, (byte) 0x00, (byte) 0x00);

        final byte[] commandHeader = new byte[1];
        commandHeader[0] = mFileNumber;
        apdu.setCommandHeader(commandHeader);
        return apdu;
	}

	@Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean readerInESV1) {
    	return MFPCard.CommunicationMode.MAC;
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
		// If the status check throws, deleteTmacResponse stays null and the command is not marked
		// finished.
		Error.checkForISO7816Error(rapdu.getResponseCode());
		deleteTmacResponse = rapdu.getResponseData();
		setExecutionOver(true);
	}

	@Override
	public Object returnResponse() {
		return deleteTmacResponse;
	}

        @Override
	public boolean isAuthenticationRequired() {
		return true;
	}
}
