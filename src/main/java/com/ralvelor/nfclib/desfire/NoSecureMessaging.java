package com.ralvelor.nfclib.desfire;

/**
 * A pass-through secure-messaging strategy: outgoing commands and incoming responses are returned
 * exactly as given, with no encryption or MAC applied.
 */
class NoSecureMessaging implements IMFPSecureMessagingType {
    public NoSecureMessaging() {}

    @Override
    public MIFAREPrimeAPDU encipherCommunicationData(MIFAREPrimeAPDU apdu) {
        return apdu;
    }

    @Override
    public ResponseAPDU decipherCommunicationData(MIFAREPrimeAPDU apdu,
                                                  ResponseAPDU response) {
        return response;
    }
}
