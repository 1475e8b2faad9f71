/*
 * Stand-in for a device library: ProtocolDetails of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the fields the library's readers fill in.
 */
package com.ralvelor.nfclib;

/** What a reader learned of the tag it talks to. */
public class ProtocolDetails {
    public byte[] atqa;
    public short sak;
    public byte[] uid;
    public byte[] historicalBytes;
    public int maxTransceiveLength;
}
