package com.ralvelor.nfclib;

/**
 * <p>
 * This class has the version signatures of NTAG21x, NTAG I2C and NTAG DNA tags.
 * </p>
 */
public final class CardVersionSignatures {
	public static final byte[] ntag212Signature 				= {};
	public static final byte[] ntag210Signature 				= {};
	public static final byte[] ntag213Signature 				= {};
	public static final byte[] ntag215Signature 				= {};
	public static final byte[] ntag216Signature 				= {};

	public static final byte[] ntag213fSignature 				= {};
	public static final byte[] ntag216fSignatureAlt 			= {};
	public static final byte[] ntag216fSignature 				= {};
	public static final byte[] ntagI2c1kSignature 				= {};
	public static final byte[] ntagI2c1kSignatureAlt 			= {};
	public static final byte[] ntagI2c2kSignature 				= {};
	public static final byte[] ntagI2cPlus1kSignature 			= {};
	public static final byte[] ntagI2cPlus2kSignature 			= {};

	// Prefix signatures for NTAG 210u - compared without their last byte
	public static final byte[] ntag210uPrefixA 					= {};
	public static final byte[] ntag210uPrefixC 					= {};
	public static final byte[] ntag210uPrefixB 					= {};
	public static final byte[] ntag210uPrefixD 					= {};
	public static final byte[] ntag213TagTamperSignature 		= {};

	// DNA Card signatures
	public static final byte[] ntag223DnaSignature 				= {};
	public static final byte[] ntag223DnaStatusSignature 		= {};
	public static final byte[] ntag224DnaSignature 				= {};
	public static final byte[] ntag224DnaStatusSignature 		= {};
}
