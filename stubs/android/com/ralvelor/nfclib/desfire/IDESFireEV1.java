/*
 * Stand-in for a device library: IDESFireEV1 of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the nested enums and constants the app's code
 * outside com.ralvelor.nfclib uses.
 */
package com.ralvelor.nfclib.desfire;

public interface IDESFireEV1 {

    enum AuthType {
        AES
    }

    enum CommunicationType {
        Plain,
        MACed,
        Enciphered
    }
}
