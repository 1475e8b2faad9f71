/*
 * Command that asks for a file's SDM counters using instruction 0xF6, with the file number as the
 * command header. It keeps the first five response bytes. The constructor takes two nibbles from
 * the file's SDM access rights. If either nibble is 0x0E, the command needs no authentication and
 * uses plain mode in both directions; otherwise it uses the file's own communication mode.
 * returnResponse gives null until a response of at least five bytes has been handled.
 */
package com.ralvelor.nfclib.desfire;

import android.view.ViewConfiguration;

import com.app.cipher.ArrayPartitioner;
import com.ralvelor.nfclib.CustomModules;

import java.util.Arrays;

class NTAG424DNATTGetFileCounters extends AbstractMIFAREPrimeCommand {
	/**
	 * Key used by this class's decryptString.
	 */
	private static long stringKey = 7560672858752434239L;
	private byte[] getFileCounterResponse;
	private final int fileNumber;
	private final MFPCard.CommunicationMode mCommunicationMode;
	private final byte sdmReadAccess;
	private final byte sdmCtrAccess;
	public NTAG424DNATTGetFileCounters(int fileNumber,NTAG424DNATTFileSettings fileSettings) {
		this.fileNumber = fileNumber;
		this.mCommunicationMode = fileSettings.getCommunicationMode();
		byte[] accessrights = fileSettings.getSdmAccessRights();
		// Example: access rights {0xFE, 0x21} give read nibble 0x2 and counter nibble 0xE, so the
		// command runs without authentication in plain mode.
		sdmReadAccess  = (byte) ((accessrights[1] >> 4) &0x0F); // Get Read Key
		sdmCtrAccess = (byte) (accessrights[0] & 0x0F);
	}

	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
		// CLA 0x90, INS 0xF6, P1 and P2 zero.
		MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90,
				(byte) 0xF6,
				(byte) 0x00, (byte) 0x00);

		apdu.setCommandHeader(new byte[]{(byte) this.fileNumber});
		return apdu;
	}

	@Override
	public boolean isAuthenticationRequired() {
		boolean AuthReq = true;
		// Either nibble being 0x0E is enough to skip authentication; the two mode methods below
		// apply the same test.
		if((sdmReadAccess == 0x0E) || (sdmCtrAccess == 0x0E))
		{
			AuthReq = false;
		}
		return AuthReq;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(boolean wrapCommands) {
		if((sdmReadAccess == 0x0E) || (sdmCtrAccess == 0x0E) )
		{
			return MFPCard.CommunicationMode.Plain;
		}
		return mCommunicationMode;

	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(boolean wrapCommands) {
		if((sdmReadAccess == 0x0E) || (sdmCtrAccess == 0x0E) )
		{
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
		// The status word is checked before any data is read.
		Error.checkForISO7816Error(response.getResponseCode());
		byte[] completeData = response.getResponseData();
		// Writes the full response as hex to standard output.
		System.out.println(decryptString("",
				(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern()
				+ CustomModules.getUtility().byteToHexString(completeData));
		if(completeData != null){
			// Shorter responses leave getFileCounterResponse unset, so returnResponse yields null.
			if(completeData.length >= 5){
				this.getFileCounterResponse = Arrays.copyOfRange(completeData, 0, 5);
			}
		}

			// Execution is marked over whether or not counter bytes were kept.
			setExecutionOver(true);
	}

	// decodes an obfuscated string constant
	private static String decryptString(String encrypted, int seed) {
		char[] chars = encrypted != null ? encrypted.toCharArray() : null;
		// Shared static index fields are used as the loop counter, so the lock keeps concurrent
		// decodes apart.
		synchronized (ArrayPartitioner.lock) {
			char[] decoded = ArrayPartitioner.transform(stringKey, chars, seed);
			ArrayPartitioner.index = 4;
			while (ArrayPartitioner.index < decoded.length) {
				ArrayPartitioner.offset = ArrayPartitioner.index - 4;
				int position = ArrayPartitioner.index;
				decoded[position] = (char) (decoded[position] ^ decoded[position % 4] ^ ArrayPartitioner.offset * stringKey);
				ArrayPartitioner.index++;
			}
			return new String(decoded, 4, decoded.length - 4);
		}
	}
}
