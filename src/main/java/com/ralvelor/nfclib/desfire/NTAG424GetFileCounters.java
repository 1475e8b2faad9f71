/*
 * Counter query for NTAG424DNAFileSettings using instruction 0xF6 with the file number as the
 * header. It keeps the first five response bytes. If either the read nibble or the counter nibble
 * of the SDM access rights is 0x0E, the command skips authentication and uses plain mode;
 * otherwise it uses the file's mode.
 */
package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

class  NTAG424GetFileCounters extends AbstractMIFAREPrimeCommand {
	private byte[] getFileCounterResponse;
	private final int fileNumber;
	private final MFPCard.CommunicationMode mCommunicationMode;
	private final byte sdmReadAccess;
	private final byte sdmCtrAccess;


	public NTAG424GetFileCounters(int fileNumber,NTAG424DNAFileSettings fileSettings) {
		this.fileNumber = fileNumber;
		this.mCommunicationMode = fileSettings.getCommunicationMode();
		byte[] accessrights = fileSettings.getSdmAccessRights();
		// Example: a second access-right byte of 0xE3 gives 0xE; the mask removes the sign
		// extension from the shift.
		sdmReadAccess  = (byte) ((accessrights[1] >> 4)  & 0x0F); // Get Read Permission Key
		// Low nibble of the first access-right byte.
		sdmCtrAccess = (byte) (accessrights[0] & 0x0F );
	}

	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
		MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90,
				(byte) 0xF6,
				(byte) 0x00, (byte) 0x00);

		apdu.setCommandHeader(new byte[]{(byte) this.fileNumber});
		return apdu;
	}

	@Override
	public boolean isAuthenticationRequired() {
		boolean AuthReq = true;

		// The else-if chain gives the same result as testing both nibbles with a logical OR.
		if(sdmReadAccess == 0x0E)
		{
			AuthReq = false;
		}
		else if(sdmCtrAccess == 0x0E)
		{
			AuthReq = false;
		}

		return AuthReq;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(boolean wrapCommands) {
		
		if(sdmReadAccess == 0x0E){
			return MFPCard.CommunicationMode.Plain;

		} else if(sdmCtrAccess == 0x0E){
			return MFPCard.CommunicationMode.Plain;
		}
		return mCommunicationMode;
			
	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(boolean wrapCommands) {

		if( sdmReadAccess == 0x0E) {
			return MFPCard.CommunicationMode.Plain;

		} else if((sdmCtrAccess == 0x0E)){
			return MFPCard.CommunicationMode.Plain;
		}
		return mCommunicationMode;
	}

	@Override
	public Object returnResponse() {
		return getFileCounterResponse;
	}

	@Override
	public void handleResponse(ResponseAPDU response) {
		// Status is checked before the response data is read.
		Error.checkForISO7816Error(response.getResponseCode());

		byte[] completeData = response.getResponseData();

		if(completeData != null){
			// Fewer than five bytes leaves the response unset, and returnResponse then gives null.
			if(completeData.length >= 5){
				this.getFileCounterResponse = Arrays.copyOfRange(completeData, 0, 5);
			}
		} 
		// Marked over even when no counter bytes were stored.
		setExecutionOver(true);
	}
}
