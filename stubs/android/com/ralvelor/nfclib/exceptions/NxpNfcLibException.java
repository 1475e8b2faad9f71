/*
 * Stand-in for a device library: NxpNfcLibException of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. The library's unchecked error, with the constructors its readers call.
 */
package com.ralvelor.nfclib.exceptions;

public class NxpNfcLibException extends RuntimeException {

    public NxpNfcLibException(String message) {
        super(message);
    }

    public NxpNfcLibException(Throwable cause, String message) {
        super(message, cause);
    }
}
