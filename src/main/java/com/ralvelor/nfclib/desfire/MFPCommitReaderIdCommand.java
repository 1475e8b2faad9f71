/*
 * Sends the reader identifier given at construction as the data of a command with class -112 and
 * instruction -56. The command is MAC-protected both ways, always requires authentication, and
 * keeps the reply data for returnResponse.
 */
package com.ralvelor.nfclib.desfire;

class MFPCommitReaderIdCommand extends AbstractMIFAREPrimeCommand{

	private byte[] commitReaderIdResponse;
        private final byte[] mTMRI;

        public MFPCommitReaderIdCommand(final byte[] tmri) {
              // The array is stored by reference, so changing it before generateAPDU changes what
              // is sent.
              mTMRI = tmri;
        }

	@Override
	public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {		
		
		final MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) -56, (byte) 0x00, (byte) 0x00);

                return (MIFAREPrimeAPDU) apdu.setCommandData(mTMRI);
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean readerInESV1) {
		return MFPCard.CommunicationMode.MAC;
	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean readerInESV1) {
		return MFPCard.CommunicationMode.MAC;
	}

	@Override
	public void handleResponse(final ResponseAPDU rapdu) {
		// If the status check throws, the command is neither marked over nor given response data.
		Error.checkForISO7816Error(rapdu.getResponseCode());
		setExecutionOver(true);

		final byte[] id = rapdu.getResponseData();
                commitReaderIdResponse = id;
	}

	@Override
	public Object returnResponse() {
		return commitReaderIdResponse;
	}

        @Override
        public boolean isAuthenticationRequired() {
                return true;
        }
}
