/*
 * Stand-in for a device library: FormatException of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Thrown when bytes are no well-formed NDEF message.
 */
package com.ralvelor.nfclib.ndef;

public class FormatException extends Exception {

    public FormatException(String message) {
        super(message);
    }
}
