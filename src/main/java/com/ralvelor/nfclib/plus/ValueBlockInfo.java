package com.ralvelor.nfclib.plus;

/**
 * This class will encapsulates data and address of a value block taking place
 * under MIFARE Plus SL1 operations.
 * 
 * Data will be available in 32 bit little endian form i.e., value block format
 * and address of corresponding block containing data is also enumerated in the
 * same data object.
 * 
 * 
 */

public class ValueBlockInfo {

	/**
	 * Integer value under manipulation as expected from implementation
	 * {@link IPlusSL1}.
	 */
	public final int value;
	/**
	 * Address of the block containing this value, in terms of a byte.
	 */
	public final byte addressByte;

	/**
	 * Constructs this object with supplied arguments.
	 * 
	 * @param value
	 *            Data value to be stored within this particular object.
	 * @param backAddressByte
	 *            Address byte to be stored within this particular object.
	 */
	public ValueBlockInfo(int value, byte backAddressByte) {
		this.value = value;
		this.addressByte = backAddressByte;
	}

	/**
	 * Gives the address byte information contained within this particular
	 * object.
	 * 
	 * @return byte Back address of block holding this data object.
	 */
	public byte getAddressByte() {
		return this.addressByte;
	}

	/**
	 * Gives the data value as stored within this object, in it's 32 bit little
	 * endian format....as would be used in {@link IPlusSL1}'s value operation
	 * APIs.
	 * 
	 * @return int [32bit] Data value as stored within this object.
	 */
	public int getDataValue() {
		return this.value;
	}

}
