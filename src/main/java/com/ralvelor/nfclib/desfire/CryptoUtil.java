package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

class CryptoUtil {

    public CryptoUtil() {
    }

    /***
     * This method removes the padding of 1000 0000 and 0000 0000 from data
     *
     * @param data padded data
     * @return data without padding, or the input if no 0x80 marker ends the data
     */
    public static byte[] removeMethod2Padding(byte[] data) {
        // Scans back from the end over zero bytes; data that is empty or all zeros runs past index
        // 0 and throws.
        int paddingStart = data.length - 1;
        byte lastNonZeroByte;
        while (true) {
            lastNonZeroByte = data[paddingStart];
            if (lastNonZeroByte != (byte) 0x00) {
                break;
            }
            paddingStart--;
        }

        // Only a 0x80 marker counts as padding; otherwise the input array itself is returned, not
        // a copy.
        if (lastNonZeroByte == (byte) 0x80) {
            // The result stops before the marker: {0x11, 0x80, 0x00} gives {0x11}.
            byte[] unpaddeddata = new byte[paddingStart];
            System.arraycopy(data, 0, unpaddeddata, 0, paddingStart);
            return unpaddeddata;
        }
        return data;
    }

    public static String byteToHexString( byte toConvert )
    {
        byte []toConvertByteArr = new byte[1];
        toConvertByteArr[0] = toConvert;
        return CustomModules.getUtility().byteToHexString(toConvertByteArr);

    }

}
