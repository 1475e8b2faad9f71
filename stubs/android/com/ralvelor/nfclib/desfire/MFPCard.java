/*
 * Stand-in for a device library: MFPCard of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the nested enums the MIFARE Prime commands use.
 */
package com.ralvelor.nfclib.desfire;

public class MFPCard {

    /** How a command APDU is framed; the commands that compile name no format. */
    public enum APDUFormat {
    }

    /** Protection of a command or response on the wire: none, a MAC, or enciphered. */
    public enum CommunicationMode {
        Plain,
        MAC,
        Encrypted,
        Unknown
    }
}
