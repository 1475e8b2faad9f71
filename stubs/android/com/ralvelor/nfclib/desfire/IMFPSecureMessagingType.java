/*
 * Stand-in for a device library: IMFPSecureMessagingType of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the members NoSecureMessaging implements.
 */
package com.ralvelor.nfclib.desfire;

/** Wraps a command and unwraps its response under one secure messaging scheme. */
interface IMFPSecureMessagingType {
    MIFAREPrimeAPDU encipherCommunicationData(MIFAREPrimeAPDU apdu);

    ResponseAPDU decipherCommunicationData(MIFAREPrimeAPDU apdu, ResponseAPDU response);
}
