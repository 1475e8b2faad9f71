/*
 * Stand-in for a device library: IMIFAREPrimeCommand of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the members the MIFARE Prime commands implement.
 */
package com.ralvelor.nfclib.desfire;

/** One command to a MIFARE Prime (DESFire Light family) card: its APDU, protection and response. */
interface IMIFAREPrimeCommand {
    MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format);

    boolean isAuthenticationRequired();

    MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated);

    MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated);

    void handleResponse(ResponseAPDU response);

    Object returnResponse();

    boolean isExecutionOver();
}
