/*
 * Stand-in for a device library: ICryptoGram of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the members CmacCrypto uses and overrides.
 */
package com.ralvelor.nfclib.interfaces;

public interface ICryptoGram {

    /** Padding methods of ISO/IEC 9797-1; method 1 pads with zero bytes. */
    enum PaddingMethod {
        METHOD1
    }

    /** CMAC of data under key, chained from iv (zeros when null). */
    byte[] getCMAC(IKeyData key, byte[] data, byte[] iv);
}
