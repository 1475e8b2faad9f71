package com.ralvelor.nfclib.icode;

import java.io.UnsupportedEncodingException;

/**
 * Interface defining ICODE SLI-X-L commands
 *
 */
public interface IICodeSLIXL extends IICodeLCommon {

	/**
	 * Puts the card into the destroy state.
	 * 
	 * @param password
	 *            the destroy password
	 * @return {@code response} received from the card.
	 * @throws UnsupportedEncodingException if unsupported encoding
	 */
	byte[] destroy(byte[] password) throws UnsupportedEncodingException;

	/**
	 * Enables privacy mode on the card.
	 * 
	 * @param password
	 *            the privacy password
	 * @return {@code response} received from the card.
	 * @throws UnsupportedEncodingException if unsupported encoding
	 */
	byte[] enablePrivacy(byte[] password) throws UnsupportedEncodingException;

	/**
	 * Password protects the AFI.
	 * 
	 * @return response from card
	 */
	byte[] passwordProtectAfi();

}
