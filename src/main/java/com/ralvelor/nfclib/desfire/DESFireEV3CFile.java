/*
 * Models the settings for each file type an EV3C application can create and turns each into the
 * byte string sent to the card. Every settings class extends EV3CFileSettings, whose constructor
 * stores the utility from CustomModules in the shared static mUtility. The data, value and record
 * serializers then use that utility. Each static toByteArray starts from the bytes of
 * DESFireEV3File.EV3FileSettings.toByteArray, appends its type's fixed-width fields, and then ORs
 * option flags into the first byte. Standard and backup data files reuse the data-file layout and
 * add their own bits, while cyclic and linear record files only choose the file type.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.app.cipher.PhaseState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.IUtility;

public class DESFireEV3CFile extends DESFireEV3File {

    /**
     * Shared by all settings classes and set again by every EV3CFileSettings constructor. The
     * serializers that read it need at least one settings object to have been built, which holds
     * because each toByteArray takes such an object.
     */
    private static IUtility mUtility;

    public static abstract class EV3CFileSettings extends DESFireEV3File.EV3FileSettings {

        public EV3CFileSettings(DESFireEV3File.EV3FileType fileType, IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                                byte readWriteAccess){
            super(fileType, commSettings, fileNo, readAccess, writeAccess, readWriteAccess);
            // Runs on every construction, so the static is overwritten with whatever CustomModules
            // returns at that moment.
            mUtility = CustomModules.getUtility();
        }

    }

    /**
     * Common base for standard and backup data files. The size and additional-access fields come
     * from the constructor, while the SDM switches, offsets and MIFARE Classic flag stay at Java
     * defaults (false or null) until set.
     */
    public static class EV3CDataFileSettings extends EV3CFileSettings {

        final int fileSize;
        final byte numberOfAdditionalAccessConditions;
        /**
         * Only whether this is null matters to toByteArray, which raises bit 7 of the first byte
         * when it is non-null; its contents are not appended there.
         */
        final byte[] numberOfAdditionalAccessRights;

        boolean isSDMEnabled;
        boolean isUIDMirroringEnabled;
        boolean isSDMReadCounterEnabled;
        boolean isSDMReadCounterLimitEnabled;
        boolean isSDMEncryptFileDataEnabled;

        /**
         * These SDM rights, offsets and counters are only held for callers; none of the
         * toByteArray methods in this class writes them.
         */
        byte[] sdmAccessRights;
        byte[] uidOffset;
        byte[] sdmReadCounterOffset;
        byte[] piccDataOffset;
        byte[] sdmMacInputOffset;
        byte[] sdmEncryptionOffset;
        byte[] sdmEncryptionLength;
        byte[] sdmMacOffset;
        byte[] sdmReadCounterLimit;
        boolean mifareClassicFileLevelSupport;

        public EV3CDataFileSettings(DESFireEV3File.EV3FileType fileType, IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                                    byte readWriteAccess, int fileSize, byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights) {
            super(fileType, commSettings, fileNo, readAccess, writeAccess, readWriteAccess);
            this.fileSize = fileSize;
            this.numberOfAdditionalAccessConditions = numberOfAdditionalAccessConditions;
            this.numberOfAdditionalAccessRights = numberOfAdditionalAccessRights;

        }

        public int getFileSize() {
            return fileSize;
        }

        public byte getNumberOfAdditionalAccessConditions() {
            return numberOfAdditionalAccessConditions;
        }

        public byte[] getNumberOfAdditionalAccessRights() {
            return numberOfAdditionalAccessRights;
        }

        public boolean isSDMEnabled() {
            return isSDMEnabled;
        }

        public void setSDMEnabled(boolean SDMEnabled) {
            isSDMEnabled = SDMEnabled;
        }

        public boolean isUIDMirroringEnabled() {
            return isUIDMirroringEnabled;
        }

        public void setUIDMirroringEnabled(boolean UIDMirroringEnabled) {
            isUIDMirroringEnabled = UIDMirroringEnabled;
        }

        public boolean isSDMReadCounterEnabled() {
            return isSDMReadCounterEnabled;
        }

        public void setSDMReadCounterEnabled(boolean SDMReadCounterEnabled) {
            isSDMReadCounterEnabled = SDMReadCounterEnabled;
        }

        public boolean isSDMReadCounterLimitEnabled() {
            return isSDMReadCounterLimitEnabled;
        }

        public void setSDMReadCounterLimitEnabled(boolean SDMReadCounterLimitEnabled) {
            isSDMReadCounterLimitEnabled = SDMReadCounterLimitEnabled;
        }

        public boolean isSDMEncryptFileDataEnabled() {
            return isSDMEncryptFileDataEnabled;
        }

        public void setSDMEncryptFileDataEnabled(boolean SDMEncryptFileDataEnabled) {
            isSDMEncryptFileDataEnabled = SDMEncryptFileDataEnabled;
        }

        public byte[] getSdmAccessRights() {
            return sdmAccessRights;
        }

        public void setSdmAccessRights(byte[] sdmAccessRights) {
            this.sdmAccessRights = sdmAccessRights;
        }

        public byte[] getUidOffset() {
            return uidOffset;
        }

        public void setUidOffset(byte[] uidOffset) {
            this.uidOffset = uidOffset;
        }

        public byte[] getSdmReadCounterOffset() {
            return sdmReadCounterOffset;
        }

        public void setSdmReadCounterOffset(byte[] sdmReadCounterOffset) {
            this.sdmReadCounterOffset = sdmReadCounterOffset;
        }

        public byte[] getPiccDataOffset() {
            return piccDataOffset;
        }

        public void setPiccDataOffset(byte[] piccDataOffset) {
            this.piccDataOffset = piccDataOffset;
        }

        public byte[] getSdmMacInputOffset() {
            return sdmMacInputOffset;
        }

        public void setSdmMacInputOffset(byte[] sdmMacInputOffset) {
            this.sdmMacInputOffset = sdmMacInputOffset;
        }

        public byte[] getSdmEncryptionOffset() {
            return sdmEncryptionOffset;
        }

        public void setSdmEncryptionOffset(byte[] sdmEncryptionOffset) {
            this.sdmEncryptionOffset = sdmEncryptionOffset;
        }

        public byte[] getSdmEncryptionLength() {
            return sdmEncryptionLength;
        }

        public void setSdmEncryptionLength(byte[] sdmEncryptionLength) {
            this.sdmEncryptionLength = sdmEncryptionLength;
        }

        public byte[] getSdmMacOffset() {
            return sdmMacOffset;
        }

        public void setSdmMacOffset(byte[] sdmMacOffset) {
            this.sdmMacOffset = sdmMacOffset;
        }

        public byte[] getSdmReadCounterLimit() {
            return sdmReadCounterLimit;
        }

        public void setSdmReadCounterLimit(byte[] sdmReadCounterLimit) {
            this.sdmReadCounterLimit = sdmReadCounterLimit;
        }

        public boolean isMifareClassicFileLevelSupportEnabled() {
            return mifareClassicFileLevelSupport;
        }

        public void setMifareClassicFileLevelSupport(boolean mifareClassicFileLevelSupport) {
            this.mifareClassicFileLevelSupport = mifareClassicFileLevelSupport;
        }

        /**
         * Layout is the base settings bytes followed by the file size as 3 bytes from intToBytes,
         * so a base of n bytes yields n+3. The flag goes into data[0], the first base byte, not
         * into the size.
         */
        public static byte[] toByteArray(EV3CDataFileSettings dataFileSettings) {
            byte[] data = mUtility.append(new byte[][] {DESFireEV3File.EV3FileSettings.toByteArray(dataFileSettings),
                    mUtility.intToBytes(dataFileSettings.fileSize,3)});

            if(dataFileSettings.numberOfAdditionalAccessRights != null) {
                // 0b10000000 is 0x80. ORing leaves the other bits of the first byte untouched, so
                // subclasses can still OR in 0x20 and 0x40 afterwards.
                data[0] |= 0b10000000;
            }

            return data;
        }
    }

    /**
     * Settings for a transaction MAC file; unlike the other serializers, its toByteArray reaches
     * the utility through CustomModules directly rather than through mUtility.
     */
    public static class EV3CTransactionMacFileSettings extends EV3CFileSettings{

        /**
         * Subtracted from every character in decodeString after the per-call shift has been added.
         */
        private static int charShift = 189;
        byte mTmKeyOption;
        byte[] mKey;
        byte mTmKeyVersion;
        /**
         * The TMC limit switch and its value are only stored; toByteArray does not include either
         * of them.
         */
        private boolean isTMCLimitEnabled;
        private byte[] tmcLimit;

        public boolean isTMCLimitEnabled() {
            return isTMCLimitEnabled;
        }

        public void setTMCLimitEnabled(boolean TMCLimitEnabled) {
            isTMCLimitEnabled = TMCLimitEnabled;
        }

        public byte[] getTmcLimit() {
            return tmcLimit;
        }

        public void setTmcLimit(byte[] tmcLimit) {
            this.tmcLimit = tmcLimit;
        }

        public EV3CTransactionMacFileSettings(IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                                              byte readWriteAccess, byte tmKeyOption, byte tmKeyVersion) {
            super(DESFireEV3File.EV3FileType.TransactionMac, commSettings, fileNo, readAccess, writeAccess, readWriteAccess);
            mTmKeyOption = tmKeyOption;
            mTmKeyVersion = tmKeyVersion;
            // An empty key keeps toByteArray's layout valid: base bytes, key option and key
            // version, with no key bytes between them.
            mKey = new byte[0];
        }

        public EV3CTransactionMacFileSettings(IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                                              byte readWriteAccess, byte tmKeyOption, byte[] key, byte tmKeyVersion) {
            super(DESFireEV3File.EV3FileType.TransactionMac, commSettings, fileNo, readAccess, writeAccess, readWriteAccess);
            mTmKeyOption = tmKeyOption;
            mTmKeyVersion = tmKeyVersion;
            // Assigned before the null check; a null key makes the constructor throw
            // UsageException, so construction never completes with a null key.
            mKey = key;
            if(key == null) {
                // The exception message is the string built by decodeString, interned before being
                // passed on.
                throw new UsageException(decodeString(KeyEvent.keyCodeFromString("") + 282,
                        25 - (ViewConfiguration.getEdgeSlop() >> 16), -16777164 - Color.rgb(0, 0, 0),
                        "",
                        true).intern());
            }
        }

        /**
         * Produces base bytes, then mTmKeyOption, then the key bytes, then mTmKeyVersion. With a
         * 16-byte key and a base of n bytes, the result has n+18 bytes.
         */
        public static byte[] toByteArray(EV3CTransactionMacFileSettings tmFileSettings) {
            byte[] data = CustomModules.getUtility().append(new byte[][] {DESFireEV3File.EV3FileSettings.toByteArray(tmFileSettings),{tmFileSettings.mTmKeyOption}});
            data = CustomModules.getUtility().append(new byte[][] {data, tmFileSettings.mKey,{tmFileSettings.mTmKeyVersion}});
            return data;
        }

        // Shifts every char, rotates the result left and optionally reverses it, using the shared decoder state.
        private static String decodeString(int shift, int rotation, int length, String encoded, boolean reverse) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            // The loop index and the current character live in static PhaseState fields, so
            // holding the lock on PhaseState.decode keeps concurrent callers from overwriting each
            // other's counters.
            synchronized (PhaseState.decode) {
                char[] result = new char[length];
                // Reads length characters from source, so encoded must hold at least that many.
                // Char arithmetic wraps modulo 65536.
                for (PhaseState.apduExchange = 0; PhaseState.apduExchange < length; PhaseState.apduExchange++) {
                    PhaseState.getReader = source[PhaseState.apduExchange];
                    result[PhaseState.apduExchange] = (char) (PhaseState.getReader + shift);
                    result[PhaseState.apduExchange] -= charShift;
                }

                // Left rotation: characters from index rotation onward move to the front and the
                // first rotation characters go to the end. For length 5 and rotation 2, order 0 1
                // 2 3 4 becomes 2 3 4 0 1. The rotation must not exceed length.
                if (rotation > 0) {
                    PhaseState.Base64 = rotation;
                    char[] copy = new char[length];
                    // The copy is needed because both arraycopy calls write into result while
                    // reading the pre-rotation order.
                    System.arraycopy(result, 0, copy, 0, length);
                    System.arraycopy(copy, 0, result, length - PhaseState.Base64, PhaseState.Base64);
                    System.arraycopy(copy, PhaseState.Base64, result, 0, length - PhaseState.Base64);
                }

                // Reversal is applied after rotation, and the two steps generally give different
                // results if swapped.
                if (reverse) {
                    char[] reversed = new char[length];
                    for (PhaseState.apduExchange = 0; PhaseState.apduExchange < length; PhaseState.apduExchange++) {
                        reversed[PhaseState.apduExchange] = result[length - PhaseState.apduExchange - 1];
                    }
                    result = reversed;
                }

                return new String(result);
            }
        }
    }

    /**
     * Value file settings carrying limits, an initial value and two option switches, plus optional
     * additional access rights.
     */
    public static class ValueFileSettings extends EV3CFileSettings {

        final int lowerLimit;
        final int upperLimit;
        final boolean limitedCreditValueEnabled;
        final int initialValue;
        final boolean getFreeValueEnabled;
        final byte numberOfAdditionalAccessConditions;
        final byte[] numberOfAdditionalAccessRights;

        boolean mifareClassicFileLevelSupport;

        public ValueFileSettings(IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                                 byte readWriteAccess, int lowerLimit, int upperLimit, int initialValue,
                                 boolean limitedCreditValueEnabled, boolean getFreeValueEnabled) {
            super(DESFireEV3File.EV3FileType.Value, commSettings, fileNo, readAccess, writeAccess, readWriteAccess);
            this.lowerLimit = lowerLimit;
            this.upperLimit = upperLimit;
            this.limitedCreditValueEnabled = limitedCreditValueEnabled;
            this.initialValue = initialValue;
            this.getFreeValueEnabled = getFreeValueEnabled;
            // Zero conditions and null rights mean toByteArray leaves bit 7 of the first byte
            // clear.
            numberOfAdditionalAccessConditions = 0;
            numberOfAdditionalAccessRights = null;
        }

        public ValueFileSettings(IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                                 byte readWriteAccess, int lowerLimit, int upperLimit, int initialValue,
                                 boolean limitedCreditValueEnabled, boolean getFreeValueEnabled,
                                 byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionlAccessRights) {
            super(DESFireEV3File.EV3FileType.Value, commSettings, fileNo, readAccess, writeAccess, readWriteAccess);
            this.lowerLimit = lowerLimit;
            this.upperLimit = upperLimit;
            this.limitedCreditValueEnabled = limitedCreditValueEnabled;
            this.initialValue = initialValue;
            this.getFreeValueEnabled = getFreeValueEnabled;
            this.numberOfAdditionalAccessConditions = numberOfAdditionalAccessConditions;
            this.numberOfAdditionalAccessRights = numberOfAdditionlAccessRights;
        }

        public boolean isMifareClassicFileLevelSupportEnabled() {
            return mifareClassicFileLevelSupport;
        }

        public void setMifareClassicFileLevelSupport(boolean mifareClassicFileLevelSupport) {
            this.mifareClassicFileLevelSupport = mifareClassicFileLevelSupport;
        }

        public byte getNumberOfAdditionalAccessConditions() {
            return numberOfAdditionalAccessConditions;
        }

        public byte[] getNumberOfAdditionalAccessRights() {
            return numberOfAdditionalAccessRights;
        }

        public boolean isLimitedCreditValueEnabled() {
            return limitedCreditValueEnabled;
        }

        public boolean isGetFreeValueEnabled() {
            return getFreeValueEnabled;
        }

        public int getUpperLimit() {
            return upperLimit;
        }

        public int getLowerLimit() {
            return lowerLimit;
        }

        public int getInitialValue() {
            return initialValue;
        }

        /**
         * Appends the lower limit, upper limit and initial value as 4 bytes each, then one option
         * byte. Limited credit sets bit 0 and free GetValue sets bit 1, so both enabled give 3. A
         * base of n bytes yields n+13.
         */
        public static byte[] toByteArray(ValueFileSettings valueFileSettings){
            int option = (valueFileSettings.limitedCreditValueEnabled ? 1 : 0 )
                    | (valueFileSettings.getFreeValueEnabled ? 2 : 0 );
            byte[] data = mUtility.append(new byte[][]{DESFireEV3File.EV3FileSettings.toByteArray(valueFileSettings),
                    mUtility.intToBytes(valueFileSettings.lowerLimit, 4),
                    mUtility.intToBytes(valueFileSettings.upperLimit, 4),
                    mUtility.intToBytes(valueFileSettings.initialValue, 4),
                    {(byte) option}});

            if(valueFileSettings.numberOfAdditionalAccessRights != null)
                data[0] |= 0b10000000;

            // 0x20 follows the MIFARE Classic flag and 0x80 follows the presence of additional
            // access rights; both can be set together in the first byte.
            if(valueFileSettings.mifareClassicFileLevelSupport)
                data[0] |= 0x20;

            return data;
        }
    }

    /**
     * Shared by cyclic and linear record files, which differ only in the file type they pass up.
     */
    public static class RecordFileSettings extends EV3CFileSettings {

        final int recordSize;
        final int maxNumberOfRecords;
        /**
         * Kept for callers reading existing settings; toByteArray does not write it.
         */
        final int currentNumberOfRecords;
        final byte numberOfAdditionalAccessConditions;
        final byte[] numberOfAdditionalAccessRights;

        public RecordFileSettings(DESFireEV3File.EV3FileType fileType, IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                                  byte readWriteAccess, int recordSize, int maxNumberOfRecords, int currentNumberOfRecords,
                                  byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights ) {
            super(fileType, commSettings, fileNo, readAccess, writeAccess, readWriteAccess);
            this.recordSize = recordSize;
            this.maxNumberOfRecords = maxNumberOfRecords;
            this.currentNumberOfRecords = currentNumberOfRecords;
            this.numberOfAdditionalAccessConditions = numberOfAdditionalAccessConditions;
            this.numberOfAdditionalAccessRights = numberOfAdditionalAccessRights;
        }

        /**
         * Appends the record size and the maximum record count as 3 bytes each, so a base of n
         * bytes yields n+6. No MIFARE Classic or SDM bits are set for record files.
         */
        public static byte[] toByteArray(RecordFileSettings recordFileSettings) {
            byte[] data = mUtility.append(new byte[][]{DESFireEV3File.EV3FileSettings.toByteArray(recordFileSettings),
                    mUtility.intToBytes(recordFileSettings.recordSize, 3),
                    mUtility.intToBytes(recordFileSettings.maxNumberOfRecords, 3)});

            if(recordFileSettings.numberOfAdditionalAccessRights != null) {
                data[0] |= 0b10000000;
            }

            return data;
        }

        public int getCurrentNumberOfRecords() {
            return currentNumberOfRecords;
        }

        public int getMaxNumberOfRecords() {
            return maxNumberOfRecords;
        }

        public int getRecordSize() {
            return recordSize;
        }

        public byte getNumberOfAdditionalAccessConditions() {
            return numberOfAdditionalAccessConditions;
        }

        public byte[] getNumberOfAdditionalAccessRights() {
            return numberOfAdditionalAccessRights;
        }

    }

    public static class CyclicRecordFileSettings extends RecordFileSettings {

        public CyclicRecordFileSettings(IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                                        byte readWriteAccess, int recordSize, int maxNumberOfRecords, int currentNumberOfRecords) {
            super(DESFireEV3File.EV3FileType.RecordCyclic, commSettings, fileNo, readAccess, writeAccess, readWriteAccess, recordSize, maxNumberOfRecords,
                    currentNumberOfRecords, (byte)0, null);
        }

        public CyclicRecordFileSettings(IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                                        byte readWriteAccess, int recordSize, int maxNumberOfRecords, int currentNumberOfRecords,
                                        byte numberOfAdditionalAccessConditions,  byte[] numberOfAdditionalAccessRights) {
            super(DESFireEV3File.EV3FileType.RecordCyclic, commSettings, fileNo, readAccess, writeAccess, readWriteAccess, recordSize, maxNumberOfRecords,
                    currentNumberOfRecords, numberOfAdditionalAccessConditions, numberOfAdditionalAccessRights);
        }

        /**
         * Being static, this hides rather than overrides the parent method and simply forwards to
         * it.
         */
        public static byte[] toByteArray(RecordFileSettings recordFileSettings){
            return RecordFileSettings.toByteArray(recordFileSettings);
        }
    }

    public static class LinearRecordFileSettings extends DESFireEV3CFile.RecordFileSettings {

        public LinearRecordFileSettings(IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                                        byte readWriteAccess, int recordSize, int maxNumberOfRecords, int currentNumberOfRecords) {
            super(DESFireEV3File.EV3FileType.RecordLinear, commSettings, fileNo, readAccess, writeAccess, readWriteAccess, recordSize, maxNumberOfRecords,
                    currentNumberOfRecords, (byte)0, null);
        }

        public LinearRecordFileSettings(IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                                        byte readWriteAccess, int recordSize, int maxNumberOfRecords, int currentNumberOfRecords,
                                        byte numberOfAdditionalAccessConditions,  byte[] numberOfAdditionalAccessRights) {
            super(DESFireEV3File.EV3FileType.RecordLinear, commSettings, fileNo, readAccess, writeAccess, readWriteAccess, recordSize, maxNumberOfRecords,
                    currentNumberOfRecords, numberOfAdditionalAccessConditions, numberOfAdditionalAccessRights);
        }

        /**
         * Takes and delegates to DESFireFile.RecordFileSettings, not this file's
         * RecordFileSettings, so its layout is the one that class defines.
         */
        public static byte[] toByteArray(DESFireFile.RecordFileSettings linearRecordFileSettings){
            return DESFireFile.RecordFileSettings.toByteArray(linearRecordFileSettings);
        }
    }

    /**
     * Standard data file settings that add the MIFARE Classic (0x20) and SDM (0x40) bits on top of
     * the data-file layout.
     */
    public static class StdEV3CDataFileSettings extends EV3CDataFileSettings {

        public StdEV3CDataFileSettings(IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess, byte readWriteAccess,
                              int fileSize) {
            super(DESFireEV3File.EV3FileType.DataStandard, commSettings, fileNo, readAccess, writeAccess, readWriteAccess, fileSize, (byte)0, null);
        }

        public StdEV3CDataFileSettings(IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                              byte readWriteAccess, int fileSize, byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights) {
            super(DESFireEV3File.EV3FileType.DataStandard, commSettings, fileNo, readAccess, writeAccess, readWriteAccess, fileSize, numberOfAdditionalAccessConditions,
                    numberOfAdditionalAccessRights);
        }

        /**
         * With additional access rights, MIFARE Classic support and SDM all on, data[0] gains
         * 0x80|0x20|0x40 = 0xE0 over the base byte.
         */
        public static byte[] toByteArray(StdEV3CDataFileSettings dataFileSettings) {
            byte[] data = EV3CDataFileSettings.toByteArray(dataFileSettings);

            if(dataFileSettings.mifareClassicFileLevelSupport)
                data[0] |= 0x20;

            if(dataFileSettings.isSDMEnabled)
                data[0] |= 0x40;

            return data;
        }
    }

    public static class BackupEV3CDataFileSettings extends EV3CDataFileSettings {

        public BackupEV3CDataFileSettings(IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                                          byte readWriteAccess, int fileSize) {
            super(DESFireEV3File.EV3FileType.DataBackup, commSettings, fileNo, readAccess, writeAccess, readWriteAccess, fileSize, (byte)0, null);
        }

        public BackupEV3CDataFileSettings(IDESFireEV1.CommunicationType commSettings, byte fileNo, byte readAccess, byte writeAccess,
                             byte readWriteAccess, int fileSize, byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights) {
            super(DESFireEV3File.EV3FileType.DataBackup, commSettings, fileNo, readAccess, writeAccess, readWriteAccess, fileSize, numberOfAdditionalAccessConditions,
                    numberOfAdditionalAccessRights);
        }

        /**
         * Backup files get only the 0x20 bit here; isSDMEnabled is ignored even if it was set.
         */
        public static byte[] toByteArray(BackupEV3CDataFileSettings dataFileSettings) {
            byte[] data = EV3CDataFileSettings.toByteArray(dataFileSettings);
            if(dataFileSettings.mifareClassicFileLevelSupport)
                data[0] |= 0x20;
            return data;
        }
    }
}
