/*
 * Stand-in for a device library: ICrypto of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the nested enum the library's crypto classes take.
 */
package com.ralvelor.nfclib.interfaces;

public interface ICrypto {

    /** Block cipher mode, named as the javax.crypto transformation names it. */
    enum CryptAlgoMode {
        ECB
    }
}
