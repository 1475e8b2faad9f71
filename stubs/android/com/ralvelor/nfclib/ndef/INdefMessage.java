/*
 * Stand-in for a device library: INdefMessage of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the member NdefMessageWrapper implements.
 */
package com.ralvelor.nfclib.ndef;

public interface INdefMessage {
    byte[] toByteArray();
}
