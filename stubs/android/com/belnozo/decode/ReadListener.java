/*
 * Stand-in for a device library: ReadListener of the hardware barcode scanner SDK
 * (com.belnozo.decode), which no registry serves. The app's code passes it as a lambda.
 */
package com.belnozo.decode;

public interface ReadListener {

    void onRead(DecodeResult result);
}
