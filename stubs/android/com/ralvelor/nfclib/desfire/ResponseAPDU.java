/*
 * Stand-in for a device library: ResponseAPDU of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the members the MIFARE Prime commands call.
 */
package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

/** A card's response: the data, then the two status bytes SW1 SW2. */
public class ResponseAPDU {
    private final byte[] response;

    public ResponseAPDU(byte[] response) {
        this.response = response.clone();
    }

    /** The status bytes SW1 SW2. */
    public byte[] getResponseCode() {
        return Arrays.copyOfRange(response, response.length - 2, response.length);
    }

    /** The bytes before the status bytes. */
    public byte[] getResponseData() {
        return Arrays.copyOfRange(response, 0, response.length - 2);
    }
}
