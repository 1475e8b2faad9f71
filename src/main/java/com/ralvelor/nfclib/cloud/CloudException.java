package com.ralvelor.nfclib.cloud;

/**
 * Represents a Cloud Exception.
 */

public final class CloudException extends RuntimeException {
    public CloudException(String s) {
        super(s);
    }
}
