/*
 * Stand-in for a device library: enum ErrorCode of the outside card-reading library
 * (com.telvovex.cardreading), which no registry serves. Only the constants the app's code uses.
 * The stand-in CardReadingLib answers LIBRARY_NOT_INITIALIZED (its licence check refuses).
 */
package com.telvovex.cardreading.enums;

public enum ErrorCode {
    SUCCESSFUL,
    UNKNOWN_CARD,
    UNKNOWN_ERROR,
    LIBRARY_NOT_INITIALIZED
}
