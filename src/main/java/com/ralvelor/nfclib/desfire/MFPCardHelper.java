/*
 * Maps between the two-bit communication code used in file settings and MFPCard.CommunicationMode,
 * in both directions.
 */
package com.ralvelor.nfclib.desfire;

final class MFPCardHelper {

    public MFPCardHelper() {
    }

    public static MFPCard.CommunicationMode getCommunicationModeForFile(byte value) {
        // Only the low two bits count, so 0x07 gives 3 and maps to Encrypted. Code 2 has no case
        // and yields Unknown.
        switch (value & 3) {
            case 0x00:
                return MFPCard.CommunicationMode.Plain;
            case 0x01:
                return MFPCard.CommunicationMode.MAC;
            case 0x03:
                return MFPCard.CommunicationMode.Encrypted;
        }
        return MFPCard.CommunicationMode.Unknown;
    }

    /**
     * Plain and Unknown both map to 0x00, so Unknown doesn't survive a round trip.
     */
    public static byte getCommunicationCodeValue(MFPCard.CommunicationMode mode) {
        switch (mode) {
            case MAC:
                return 0x01;
            case Encrypted:
                return 0x03;
        }
        return 0x00;
    }
}
