/*
 * Builds a change-key command with class 0x90 and instruction 0xC4, sending the key number as
 * header and key data as payload. The command is always sent encrypted and its response is read
 * plain, and authentication is always required. After the response is handled, it tells the secure
 * messaging manager which key was changed. returnResponse always gives null.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

class MFPChangeKeyCommand extends AbstractMIFAREPrimeCommand
{

    private final int keyNumber;
    private final byte[] currentKey;
    private final byte[] newKey;
    private final byte newKeyVersion;
    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    public MFPChangeKeyCommand(int keyNumber, byte[] currentKey, byte[] newKey, byte newKeyVersion) {
        this.keyNumber = keyNumber;
        this.currentKey = currentKey;
        this.newKey = newKey;
        this.newKeyVersion = newKeyVersion;
    }

    @Override
    public Object returnResponse() {
        return null;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        Error.checkForISO7816Error(responseAPDU.getResponseCode());

        setExecutionOver(true);

        // Runs after the response code check, so the manager hears of the change only once that
        // check has passed.
        MFPSecureMessagingManager.getIns().onChangeKeySuccessful(keyNumber);
    }

    private byte[] getKeydata() {
        byte[] keydata = null;

        // Key 0 sends the new key plus version, so a 16-byte key gives 17 bytes. Other keys send
        // the new key XORed with the current one, then the version, then crc32 of the new key
        // alone as 4 bytes: 16 + 1 + 4 = 21 bytes.
        if (keyNumber == 0x00)
        {
            keydata = CustomModules.getUtility().append(newKey, newKeyVersion);
        }
        else
        {
            // Calculate CRC of new key
            int crc = CustomModules.getUtility().crc32(newKey);
            keydata = CustomModules.getUtility().xor(newKey, currentKey);
            keydata = CustomModules.getUtility().append(keydata, newKeyVersion);
            keydata = CustomModules.getUtility().append(new byte[][] {keydata, CustomModules.getUtility().intToBytes(crc, 4) } );
        }

        return keydata;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isMultiCommand) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isMultiCommand) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0xC4, (byte) 0x00, (byte) 0x00);
        apdu.setCommandHeader(new byte[] { (byte) keyNumber }  );
        apdu.setCommandData(this.getKeydata());
        return apdu;
    }
}
