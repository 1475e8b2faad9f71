/*
 * Builds and reads back one DESFire Light limited-credit command, instruction 0x1C, on a value
 * file. It differs from the credit and debit commands only in taking ValueFileSettings rather than
 * plain file settings. The constructor stores the file number, amount and settings. generateAPDU
 * sends the file number as the header and the amount as four data bytes. Free write or read-write
 * access, marked by 0x0E, makes isAuthenticationRequired false, and the communication-mode methods
 * then return Plain. Otherwise they return the value file's mode. The response is only
 * status-checked.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

/**
 * Class which is used by LimitedCredit Operation command while communicating with DESFire Light card
 *
 */
class DESFireLightLimitedCreditOperationCommand extends AbstractMIFAREPrimeCommand {

    private final byte fileNumber;
    private final int value;
    private final MFPDESFireFile.ValueFileSettings valueFileSettings;

    public DESFireLightLimitedCreditOperationCommand(final byte fileNumber, final int value
            , final MFPDESFireFile.ValueFileSettings valueFileSettings) {
        this.fileNumber = fileNumber;
        this.value = value;
        this.valueFileSettings = valueFileSettings;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat apduFormat) {
        final MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU(
                (byte) 0x90,
                (byte) 0x1C,
                (byte) 0x00,
                (byte) 0x00);
        apdu.setCommandHeader(new byte[]{fileNumber});
        // The amount is packed into a fixed four bytes by the shared utility.
        apdu.setCommandData(CustomModules.getUtility().intToBytes(value, 4));
        return apdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // 0x0E marks free access
        if (valueFileSettings.getWriteAccess() != 0x0E &&
                valueFileSettings.getReadWriteAccess() != 0x0E) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean security) {
        if (isAuthenticationRequired()) {
            // This uses the value file's declared protection, the same for command and response.
            return valueFileSettings.getCommunicationMode();
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean security) {
        if (isAuthenticationRequired()) {
            return valueFileSettings.getCommunicationMode();
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public void handleResponse(final ResponseAPDU responseAPDU) {
        // A successful status ends execution. No payload is kept.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        // A limited-credit reply carries nothing for the caller.
        return null;
    }
}
