/*
 * Turns a raw file-settings byte array into an NTag413DNAFileSettings object. create() reads a
 * fixed seven-byte header: file type, an option byte, two access-rights bytes and three size
 * bytes. When the option byte turns on SDM and more bytes follow, create() hands the later bytes
 * to the private populate helpers, which write straight into the settings object. The optional
 * 3-byte offsets are read in a fixed order, so where each one sits depends on which features the
 * earlier bytes turned on.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

import java.util.Arrays;

class NTag413DNAFileSettingHelper {

    private final byte[] mSettingData;

    public NTag413DNAFileSettingHelper(byte[] settingData) {
        this.mSettingData = settingData;
    }

    public NTag413DNAFileSettings create() {
        boolean sdmEnabled;
        byte[] settingData = this.mSettingData;
        // Fewer than seven bytes cannot hold the fixed header, so null is returned instead of a
        // partial object.
        if (settingData == null || settingData.length < 7) {
            return null;
        }

        NTag413DNAFileSettings nTag413DNAFileSettings;
        byte[] fileSizeBytes;
        INTag413DNA.FileType fileType =
                ((byte) settingData[0]) == 0 ? INTag413DNA.FileType.StandardData : INTag413DNA.FileType.UNKNOWN;

        // Bit 0x40 of byte 1 switches on the SDM section, and populateCommunicationMode reads the
        // low nibble of the same byte.
        if (((byte) (settingData[1] & 64)) == 64) {
            sdmEnabled = true;
        } else {
            sdmEnabled = false;
        }
        // Each access-rights byte is split into nibbles, high nibble first, with byte 3 handled
        // before byte 2; for example 0xE3 in byte 3 gives 14 and then 3.
        nTag413DNAFileSettings = NTag413DNAFileSettings.getInstance(sdmEnabled,
                (byte) ((settingData[3] & 240) >> 4), (byte) (settingData[3] & 15),
                (byte) ((settingData[2] & 240) >> 4), (byte) (settingData[2] & 15), populateCommunicationMode());

        nTag413DNAFileSettings.setFileType(fileType);
        // Bytes 4 to 6 hold the file size, which the shared utility turns into a number.
        fileSizeBytes = Arrays.copyOfRange(this.mSettingData, 4, 7);

        byte maxFileSize = (byte) CustomModules.getUtility().bytesToInt(fileSizeBytes);
        nTag413DNAFileSettings.setFileSize(maxFileSize);

        // The option and access-rights helpers must run before the checks below, because those
        // checks read the flags and the key that these helpers set; Arrays.copyOfRange pads with
        // zeros any positions that run past the end of the array.
        if ((this.mSettingData.length > 7) && (sdmEnabled)) {
            populateSDMOption(settingData[7], nTag413DNAFileSettings);
            populateSDMAccessRights(Arrays.copyOfRange(this.mSettingData, 8, 10), nTag413DNAFileSettings);
            // Each optional 3-byte offset is present only when its feature is enabled.
            int i = 10;
            // i tracks the next unread byte: with UID mirroring and counter reading both on, the
            // counter offset starts at 13 and the MAC input offset at 16; with neither on, the MAC
            // input offset starts at 10.
            if (nTag413DNAFileSettings.isEnableVCUIDMirroring() && nTag413DNAFileSettings.isPICCDataMirroringEnable()) {
                populateUIDOffset(Arrays.copyOfRange(this.mSettingData, i, i + 3), nTag413DNAFileSettings);
                i += 3;
            }
            if (nTag413DNAFileSettings.isEnableReadNfcCounter() && nTag413DNAFileSettings.isPICCDataMirroringEnable()) {
                populateNfcCounterOffset(Arrays.copyOfRange(this.mSettingData, i, i + 3), nTag413DNAFileSettings);
                i += 3;
            }
            // A file-read key nibble of 15 skips both MAC offsets; any other value reads the MAC
            // input offset and then the MAC offset three bytes later.
            if (nTag413DNAFileSettings.getEnableSDMFileReadWithKey() != 15) {
                populateMacInputOffset(Arrays.copyOfRange(this.mSettingData, i, i + 3), nTag413DNAFileSettings);
                i += 3;
                populateMacOffset(Arrays.copyOfRange(this.mSettingData, i, i + 3), nTag413DNAFileSettings);
            }
        }
        return nTag413DNAFileSettings;
    }

    private INTag413DNA.CommunicationMode populateCommunicationMode() {
        // Only low-nibble values 1 and 3 are recognised, and every other value, 0 and 2 included,
        // falls back to Plain.
        switch ((byte) (mSettingData[1] & (byte) 15)) {
            case 1:
                return INTag413DNA.CommunicationMode.MACed;
            case 3:
                return INTag413DNA.CommunicationMode.FULL;
            default:
                return INTag413DNA.CommunicationMode.Plain;
        }
    }

    private void populateMacOffset(byte[] offsets, NTag413DNAFileSettings fileSettings) {
        fileSettings.setMacOffset((byte) CustomModules.getUtility().bytesToInt(offsets));
    }

    private void populateMacInputOffset(byte[] offsets, NTag413DNAFileSettings fileSettings) {
        fileSettings.setMacInputOffset((byte) CustomModules.getUtility().bytesToInt(offsets));
    }

    private void populateNfcCounterOffset(byte[] offsets, NTag413DNAFileSettings fileSettings) {
        fileSettings.setNfcCtrOffset((byte) CustomModules.getUtility().bytesToInt(offsets));
    }

    private void populateUIDOffset(byte[] offsets, NTag413DNAFileSettings fileSettings) {
        fileSettings.setUIDOffset((byte) CustomModules.getUtility().bytesToInt(offsets));
    }

    private void populateSDMAccessRights(byte[] accessRights, NTag413DNAFileSettings fileSettings) {
        boolean piccCounterMirroring = false;
        // Mirroring is on only when the high nibble of the second byte is 0xE; for example, bytes
        // 0x31 0xE2 give mirroring on, file-read key 2 and counter key 1.
        if ((byte) (accessRights[1] & 240) == (byte) 224) {
            piccCounterMirroring = true;
        }
        byte fileAccessKey = (byte) (accessRights[1] & 15);
        byte sdmCounterKey = (byte) (accessRights[0] & 15);

        fileSettings.enablePICCDataMirroring(piccCounterMirroring);
        fileSettings.enableSDMCounterReadWithKey(sdmCounterKey);
        fileSettings.enableSDMFileReadWithKey(fileAccessKey);
    }

    private void populateSDMOption(byte sdmOptions, NTag413DNAFileSettings fileSettings) {
        // Bit 7 of the option byte turns on UID mirroring and bit 6 turns on counter reading, and
        // create() tests both flags to decide which offsets follow.
        fileSettings.enableVCUIDMirroring((sdmOptions & 128) == 128);
        fileSettings.enableReadNfcCounter((byte) (sdmOptions & 64) == 64);
    }
}
