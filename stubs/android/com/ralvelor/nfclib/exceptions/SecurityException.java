/*
 * Stand-in for a device library: SecurityException of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Thrown when a cryptographic operation fails.
 */
package com.ralvelor.nfclib.exceptions;

public class SecurityException extends RuntimeException {

    public SecurityException(String message) {
        super(message);
    }
}
