/*
 * Sends the same 0x90 0x5C command as the configuration command, with option 0x03 fixed and the
 * two SAK bytes as data. The data is encrypted, the response is plain, and authentication is
 * required.
 */
package com.ralvelor.nfclib.desfire;

/**
 * This command sets the two user SAK values.
 *
 */

class MFPSetUserSAKCommand extends AbstractMIFAREPrimeCommand {


	private final byte[] mData;
	byte userSAK1, userSAK2;
	public MFPSetUserSAKCommand( byte userSAK1,byte userSAK2) {
		this.userSAK1 = userSAK1;
		this.userSAK2 = userSAK2;
		// Built once here, so generateAPDU sends the values given at construction even if the
		// package-visible userSAK fields change later.
		mData= new byte[] { (byte) userSAK1, (byte) userSAK2 }; 
	}
	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {

		MIFAREPrimeAPDU cmdAPDU = new MIFAREPrimeAPDU((byte)0x90, (byte)0x5C, (byte)0x00, (byte)0x00);

		byte[] tempCmdHeader = new byte[] {(byte) (0x03)};   // to set userSAK1 and userSAK2
		cmdAPDU.setCommandHeader(tempCmdHeader);
		cmdAPDU.setCommandData(mData);

		return cmdAPDU;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(
			boolean isAuthenticated) {

		return MFPCard.CommunicationMode.Encrypted;

	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(
			boolean isAuthenticated) {

		return MFPCard.CommunicationMode.Plain;
	}

	@Override
	public void handleResponse(ResponseAPDU responseAPDU) {

		// An error status throws before setExecutionOver, leaving the command unfinished.
		Error.checkForISO7816Error(responseAPDU.getResponseCode());
		setExecutionOver(true);


	}

	@Override
	public Object returnResponse() {
		return null;
	}
	@Override
	public  boolean isAuthenticationRequired() {
		return true;
	}


}
