/*
 * Stand-in for a device library: the read result handed to a ReadListener by the hardware
 * barcode scanner SDK (com.belnozo.decode), which no registry serves. Only the members the app's
 * code reads (text, rawData).
 */
package com.belnozo.decode;

public class DecodeResult {

    private final String text;
    private final byte[] rawData;

    public DecodeResult(String text, byte[] rawData) {
        this.text = text;
        this.rawData = rawData;
    }

    public String getText() {
        return text;
    }

    public byte[] getRawData() {
        return rawData;
    }
}
