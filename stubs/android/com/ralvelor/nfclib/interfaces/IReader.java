/*
 * Stand-in for a device library: IReader of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the members the library's readers and APDU handler use.
 */
package com.ralvelor.nfclib.interfaces;

import com.ralvelor.nfclib.ProtocolDetails;

/** A connection to a tag, through one of Android's tag technologies. */
public interface IReader {
    void connect();

    void close();

    boolean isConnected();

    long getTimeout();

    void setTimeout(long timeout);

    byte[] transceive(byte[] command);

    ProtocolDetails getProtocolDetails();
}
