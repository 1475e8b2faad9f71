/*
 * Builds and reads back one DESFire Light debit command, mirroring the credit command except for
 * the instruction byte 0xDC. The constructor keeps the file number, amount and file settings.
 * generateAPDU puts the file number in the header and the amount in the data. The settings drive
 * isAuthenticationRequired, and both communication-mode methods depend on that result. When either
 * the write right or the read-write right is free, Plain is used in both directions. Otherwise the
 * file's own mode applies. The reply is only status-checked.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

/**
 * Class which is used by Debit operation command while communicating with DESFire Light card.
 *
 */
class DESFireLightDebitOperationCommand extends AbstractMIFAREPrimeCommand {

    private final byte fileNumber;
    private final int value;
    private final MFPDESFireFile.FileSettings fileSettings;

    public DESFireLightDebitOperationCommand(final byte fileNumber, final int value
            , final MFPDESFireFile.FileSettings fileSettings) {
        this.fileNumber = fileNumber;
        this.value = value;
        this.fileSettings = fileSettings;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat apduFormat) {
        final MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU(
                (byte) 0x90,
                (byte) 0xDC,
                (byte) 0x00,
                (byte) 0x00);
        apdu.setCommandHeader(new byte[]{fileNumber});
        // The amount is always encoded as four bytes regardless of its magnitude.
        apdu.setCommandData(CustomModules.getUtility().intToBytes(value, 4));
        return apdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // 0x0E marks free access
        if (fileSettings.getWriteAccess() != 0x0E &&
                fileSettings.getReadWriteAccess() != 0x0E) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean security) {
        if (isAuthenticationRequired()) {
            // The mode the file was created with applies only when a session exists.
            return fileSettings.getCommunicationMode();
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean security) {
        if (isAuthenticationRequired()) {
            return fileSettings.getCommunicationMode();
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public void handleResponse(final ResponseAPDU responseAPDU) {
        // Execution is marked over only after the status check returns.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        // A debit reply yields nothing to the caller.
        return null;
    }


}
