package com.ralvelor.nfclib.interfaces;

/**
 * Collection of utility methods for data handling.
 */
public interface IUtility {
    /**
     * The number of bytes in a CRC16 value.
     */
    int CRC16BYTECOUNT = 2;
    /**
     * The number of bytes in a CRC32 value.
     */
    int CRC32BYTECOUNT = 4;

    /**
     * Reverses the order of the bits in all the bytes in a given byte array.
     * @param source Source byte array.
     * @return The resulting byte array with all the bits reversed.
     */
    byte[] reverseBits(byte[] source);

    /**
     * Reverses the order of the bytes in a byte array.
     * @param source The byte array to reverse.
     * @return The reversed byte array.
     */
    byte[] reverseBytes(byte[] source);

    /**
     * Checks whether the CRC16 value of the given data is valid.
     * <p>
     * The data parameter must contain the CRC16 value appended to the end of the source data.
     * @param data A byte array containing the full source data plus the CRC16 value.
     * @return true if the CRC16 value is valid, otherwise false.
     */
    boolean checkCRC16(byte[] data);

    /**
     * Calculates the CRC16 value of a given source data.
     * @param data The source data.
     * @return The calculated CRC16 value.
     */
    int crc16(byte[] data);

    /**
     * Checks whether the CRC32 value of the given data is valid.
     * <p>
     * The data parameter must contain the CRC32 value appended to the end of the source data.
     * @param data A byte array containing the full source data plus the CRC32 value.
     * @return true if the CRC32 value is valid, otherwise false.
     */
    boolean checkCRC32(byte[] data);

    /**
     * Calculates the CRC32 value of a given source data.
     * @param data The source data.
     * @return The calculated CRC32 value.
     */
    int crc32(byte[] data);

    /**
     * Concatenates two byte arrays and returns the resulting byte array.
     * @param source1 The first array.
     * @param source2 The second array.
     * @return The byte array containing source1 and source2 consecutively.
     */
    byte[] concat(byte[] source1, byte[] source2);

    /**
     * Performs an XOR operation on two arrays and returns the resulting byte array.
     * @param source1 First source byte array.
     * @param source2 Second source byte array.
     * @return Resultant byte array.
     */
    byte[] xor(byte[] source1, byte[] source2);

    /**
     * Converts a byte array to a string containing the hex representation of the bytes.
     * @param source Source byte array.
     * @return String containing hex representation of the bytes from the byte array.
     */
    String byteToHexString(byte[] source);

    /**
     * Converts a byte array to a string containing the hex representation of the bytes.
     * @param source The source byte array.
     * @param separator The separator between bytes in the resulting string.
     * @return String containing the hex representation of all the bytes. The hex values have a
     * delimiter inserted between them.
     */
    String byteToHexString(byte[] source, String separator);

    /**
     * Converts a string into a byte array.
     * @param str A hex string.
     * @return A byte array corresponding to the hex string.
     */
    byte[] stringToBytes(String str);

    /**
     * Converts a string containing the hex representation of a series of bytes to the
     * corresponding byte array.
     * @param str A string containing hex values.
     * @return Byte array containing the actual byte values.
     */
    byte[] hexStringToByte(String str);

    /**
     * Checks whether an integer is between a lower boundary and an upper boundary (inclusive).
     * @param number Integer to check.
     * @param bottomBoundary The lowest inclusive value.
     * @param topBoundary The highest inclusive value.
     * @return true if the integer is within the boundaries, otherwise false.
     */
    boolean checkRange(int number, int bottomBoundary, int topBoundary);

    /**
     * Converts one byte into a string.
     * Convenience method primarily used for debugging.
     * @param data The byte to convert.
     * @return The string representation of the given byte.
     */
    String dumpByte(byte data);

    /**
     * Converts a byte array to a string of bits where each bit is denoted by either 1 or 0.
     * Convenience method for dumping bytes, primarily used for debugging.
     * @param data The byte array to convert to bits.
     * @return The string of the given byte array where each bit is denoted by 1 or 0.
     */
    String dumpBytes(byte[] data);

    /**
     * Converts a byte array to an ASCII string.
     * Convenience method for dumping bytes, primarily used for debugging.
     * @param data The byte array to convert to an ASCII string.
     * @return The ASCII string of the given byte array.
     */
    String dumpBytesAscii(byte[] data);

    /**
     * Converts a part of a byte array to an ASCII string.
     * Convenience method for dumping bytes, primarily used for debugging.
     * @param data The byte array to convert to an ASCII string.
     * @param offset The offset in the array to start the conversion.
     * @param count The number of data bytes to convert.
     * @return The ASCII string of the part of the given byte array.
     */
    String dumpBytesAscii(byte[] data, int offset, int count);

    /**
     * Converts a byte array to a string of hex values followed by the ASCII representation
     * of the array of bytes.
     * Convenience method for dumping bytes, primarily used for debugging.
     * @param data The byte array to convert to a combined string of hex and ASCII values.
     * @return The string containing the hex values of the bytes followed by the ASCII string
     * representation of the given byte array.
     */
    String dumpHexAscii(byte[] data);

    /**
     * Converts a byte array to a multi line string of hex values followed by the ASCII
     * representation of the bytes, using lines of a certain length.
     * Convenience method for dumping bytes, primarily used for debugging.
     * @param data Byte array to convert to a string.
     * @param length The length of each line.
     * @return the resulting multi line string representation.
     */
    String dumpHexAscii(byte[] data, int length);

    /**
     * Converts one byte into a string containing the hex value of the byte.
     * Convenience method primarily used for debugging.
     * @param data The byte to convert.
     * @param postfix Optional string appended to the hex value in the resulting string.
     * @return The string of the given byte with a hex value.
     */
    String dumpHex(byte data, String postfix);


    /**
     * Converts a byte array to a string containing the hex representation of the bytes,
     * with a prefix before and a postfix after each byte in the resulting string.
     * Convenience method primarily used for debugging.
     * @param in Input byte array.
     * @param prefix Optional string added as a prefix to each byte in the resulting string.
     * @param postfix Optional string added as a postfix to each byte in the resulting string.
     * @return The resulting string from converting the byte array.
     */
    String dumpHex(byte[] in, String prefix, String postfix);

    /**
     * Converts a byte array into an ASCII string.
     * @param bytes The byte array to convert.
     * @return The resulting string.
     */
    String hexBytesToAsciiString(byte[] bytes);

    /**
     * Converts an integer into a byte array, where the size of the resulting
     * byte array is determined by the caller.
     * @param number Integer to convert.
     * @param size Desired byte size of the resulting array.
     * @return The resulting byte array.
     */
    byte[] intToBytes(int number, int size);

    /**
     * Converts a byte array into an integer value.
     * @param value The byte array value to convert.
     * @return The integer value of the byte array.
     */
    int bytesToInt(byte[] value);

    /**
     * Returns the odd bytes of a byte array.
     * @param data Source byte array.
     * @return Byte array containing the odd indexed bytes from the source array.
     */
    byte[] getOddByte(byte[] data);

    /**
     * Returns the even bytes of a byte array.
     * @param data Source byte array.
     * @return Byte array containing the even indexed bytes from the source array.
     */
    byte[] getEvenByte(byte[] data);

    /**
     * Rotates the bits of an array of bytes of length 1 to the right.
     * @param oneByte Source byte array of length 1.
     * @return Byte array containing the resultant bytes after the rotation.
     */
    byte[] rotateOneByteRight(byte[] oneByte);

    /**
     * Rotates the bits of an array of bytes of length 1 to the left.
     * @param oneByte Source byte array of length 1.
     * @return Byte array containing the resultant bytes.
     */
    byte[] rotateOneByteLeft(byte[] oneByte);

    /**
     * Shifts the bits of a byte array to the left.
     * @param source Source byte array.
     * @return Byte array containing the resultant bytes.
     */
    byte[] shiftBitLeft(byte[] source);

    /**
     * Shifts the bits of a byte array to the right.
     * @param source Source byte array.
     * @param n Number of bits to shift to the right.
     * @return Byte array containing the resultant bytes.
     */
    byte[] shiftBitRight(byte[] source, int n);

    /**
     * Shifts the bits of a byte array to the left by one bit.
     * @param source Source byte array.
     * @return Byte array containing the resultant bytes.
     */
    byte[] shiftOneBitLeft(byte[] source);

    /**
     * Combines two bytes into a byte array.
     * @param oneByte1 The first byte in the resulting byte array.
     * @param oneByte2 The second byte in the resulting byte array.
     * @return Byte array containing oneByte1 followed by oneByte2.
     */
    byte[] append(byte oneByte1, byte oneByte2);

    /**
     * Creates a copy of a given byte array and adds one byte at the end.
     * @param source Source byte array of length n.
     * @param oneByte Byte to append to source.
     * @return Byte array of length n+1, where the first n elements are the ones from source,
     * and the last element is set to oneByte.
     */
    byte[] append(byte[] source, byte oneByte);

    /**
     * Creates a copy of a given byte array and adds one byte at the beginning.
     * @param oneByte Byte to prepend to the byte array.
     * @param source Source byte array of length n.
     * @return Byte array of length n+1, where the last n elements are the ones from source,
     * and the first element is set to oneByte.
     */
    byte[] append(byte oneByte, byte[] source);

    /**
     * Combines a variable number of input byte arrays to a collective byte array.
     * @param sources One or more byte arrays to append.
     * @return Byte array of length containing all the elements of sources, beginning with the first
     * element.
     */
    byte[] append(byte[]... sources);

    /**
     * Combines an initial byte with a variable number of additional input byte arrays
     * to form a collective byte array.
     * @param oneByte The initial byte in the resulting byte array.
     * @param sources One or more byte arrays to append.
     * @return Byte array of length containing all the elements of sources, beginning with the first
     * element.
     */
    byte[] append(byte oneByte, byte[]... sources);

    /**
     * Combines two initial bytes with a variable number of additional
     * byte arrays to form a collective byte array.
     * @param oneByte1 The first byte in the resulting byte array.
     * @param oneByte2 The second byte in the resulting byte array.
     * @param sources One or more byte arrays to append.
     * @return Byte array of length containing all the elements of sources, beginning with the first
     * element.
     */
    byte[] append(byte oneByte1, byte oneByte2, byte[]... sources);

    /**
     * Replace a byte array with another byte array.
     * @param source The original byte array.
     * @param index The index to start the replacement.
     * @param replace The replacement byte array.
     * @return The replaced byte array.
     */
    byte[] replaceWithByteArray(byte[] source, int index, byte[] replace);
}
