package com.ralvelor.nfclib.icode;

/**
 * Interface containing key bytes used by the ICODE classes.
 */
public interface ICodeKeyTable {
	/**
	 * KEY A bytes
	 */
	byte KEY_A[]    = { (byte) 0x00, (byte) 0x00               };
	/**
	 * KEY B bytes
	 */
	byte KEY_B[]    = { (byte) 0x00, (byte) 0x00               };
	/**
	 * KEY C bytes
	 */
	byte KEY_C []   = { (byte) 0x00                            };
}
