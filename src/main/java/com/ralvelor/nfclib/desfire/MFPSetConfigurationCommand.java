/*
 * Sends a command with CLA 0x90 and INS 0x5C whose one-byte option goes in the command header and
 * whose data is sent encrypted. It requires authentication, expects a MAC-protected response and
 * returns no value.
 */
package com.ralvelor.nfclib.desfire;

class MFPSetConfigurationCommand extends AbstractMIFAREPrimeCommand {

	
		
	/**
	 * data is kept as passed, without a copy, so changes to the caller's array before generateAPDU
	 * reach the card.
	 */
	private final byte option,data[];
	
	
	public MFPSetConfigurationCommand(byte option,byte[] dataStr){
		this.option=option;
		this.data=dataStr;
	}
	
	
		
	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) { 

		MIFAREPrimeAPDU cmdAPDU = new MIFAREPrimeAPDU((byte)0x90, (byte)0x5C, (byte)0x00, (byte)0x00);
		
		byte[] tempCmdHeader = new byte[] {option};
		cmdAPDU.setCommandHeader(tempCmdHeader);
		cmdAPDU.setCommandData(data);

		return cmdAPDU;
	}

	@Override
	public Object returnResponse() {
		
		
		return null;
	}

	@Override
	public void handleResponse(ResponseAPDU responseAPDU) {
		
		
		// Throws on an error status; otherwise execution is marked over.
		Error.checkForISO7816Error(responseAPDU.getResponseCode());
		setExecutionOver(true);
		
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(
			boolean isAuthenticated) {
	
		return MFPCard.CommunicationMode.Encrypted;
	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(
			boolean isAuthenticated) {
		
		return MFPCard.CommunicationMode.MAC;
	}    

	@Override
	public boolean isAuthenticationRequired() {
		return true;
	}

}
