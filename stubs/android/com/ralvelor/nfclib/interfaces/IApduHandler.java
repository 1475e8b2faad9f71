/*
 * Stand-in for a device library: IApduHandler of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the members AndroidApduHandler implements.
 */
package com.ralvelor.nfclib.interfaces;

/** Sends a command APDU to the tag and returns its response. */
public interface IApduHandler {
    byte[] apduExchange(byte[] command);

    IReader getReader();
}
