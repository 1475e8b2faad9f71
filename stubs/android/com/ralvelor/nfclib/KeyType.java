/*
 * Stand-in for a device library: enum KeyType of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the constants the app's code outside
 * com.ralvelor.nfclib uses.
 */
package com.ralvelor.nfclib;

public enum KeyType {
    AES128,
    THREEDES,
    TWO_KEY_THREEDES,
    THREE_KEY_THREEDES
}
