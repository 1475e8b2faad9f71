/*
 * Converts NTAG 424 DNA file settings between the settings object and the byte layout used on the
 * card. generateFileSettingBitMapForNTAG424DNA extends a caller-supplied settings array with the
 * SDM fields. parse rebuilds an NTAG424DNAFileSettings from a card response. Both walk the
 * optional fields in the same order, chosen by the SDM option flags and by the two nibbles of the
 * second SDM access-rights byte. A change to the field order or to the conditions in one method
 * must be mirrored in the other. decode builds the message for a too-short response.
 */
package com.ralvelor.nfclib.desfire;

import com.app.cipher.ArrayPartitioner;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import java.util.Arrays;

/**
 * Helper class for parsing NTAG 424 DNA file settings.
 * 
 */
public final class NTAG424DNAFileSettingsHelper {

	/**
	 * Mixed into every character in decode, both through ArrayPartitioner.partition and in the XOR
	 * loop.
	 */
	private static long cipherKey = -1344458710062225552L;

	/**
	 * When SDM is disabled, param comes back untouched. Otherwise the result is param, then the
	 * options byte, the two access-rights bytes, and then each offset that the flags and access
	 * nibbles call for, in the order parse reads them.
	 */
	public static byte[] generateFileSettingBitMapForNTAG424DNA(
			byte[] param, MFPDESFireFile.FileSettings settings) {
		NTAG424DNAFileSettings ntag424DNASettings = (NTAG424DNAFileSettings) settings;

		boolean sdmOptionEnable = ntag424DNASettings.isSDMEnabled();
        if (sdmOptionEnable == true) {

            // Sets 0x40 in the caller's own array before any append. parse reads this flag from
            // response byte 1, because byte 0 of a response holds the file type.
            param[0] |= 0x40;
            int sdmOptions = 0x00;
            boolean uidMirroring = ntag424DNASettings.isUIDMirroringEnabled();

            if (uidMirroring == true) {
                // A plain assignment is enough because sdmOptions is still zero here; 0x40, 0x20
                // and 0x10 are ORed in afterwards. For example, UID mirroring plus the read
                // counter gives 0xC1 once bit 0x01 is added.
                sdmOptions = 0x80;
            }

            boolean sdmReadCounterEnebaled = ntag424DNASettings.isSDMReadCounterEnabled();

            if (sdmReadCounterEnebaled == true) {
                sdmOptions |= 0x40;
            }

            boolean sdmReadCounterLimitEnabled = ntag424DNASettings.isSDMReadCounterLimitEnabled();
            if (sdmReadCounterLimitEnabled) {
                sdmOptions |= 0x20;
            }

            boolean sdmEncryptionFileData = ntag424DNASettings.isSDMEncryptFileDataEnabled();
            if (sdmEncryptionFileData) {
                sdmOptions |= 0x10;
            }
            // Bit 0x01 is set on every call, whatever the other flags are; parse never reads it.
            sdmOptions |= 0x01;

            param = CustomModules.getUtility().append(new byte[][]{param, new byte[]{(byte) sdmOptions}});
            param = CustomModules.getUtility().append(new byte[][]{param, ntag424DNASettings.getSdmAccessRights()});

            // The high nibble of byte 1 decides the UID and counter offsets (0x0E) and the PICC
            // data offset (0x00 to 0x04). A low nibble of 0x0F drops the MAC input, encryption and
            // MAC offsets. The array needs at least two bytes.
            byte[] sdmAccessBytes = ntag424DNASettings.getSdmAccessRights();

            if (uidMirroring && (((sdmAccessBytes[1] >> 4) & 0x0f) == 0x0E)) {
                param = CustomModules.getUtility().append(new byte[][]{param, ntag424DNASettings.getUidOffset()});
            }

            if (sdmReadCounterEnebaled && (((sdmAccessBytes[1] >> 4) & 0x0f) == 0x0E)) {
                param = CustomModules.getUtility().append(new byte[][]{param, ntag424DNASettings.getSdmReadCounterOffset()});
            }
            if ((((sdmAccessBytes[1] >> 4) & 0x0f) >= 0x00 && ((sdmAccessBytes[1] >> 4) & 0x0f) <= 0x04)) {
                param = CustomModules.getUtility().append(new byte[][]{param, ntag424DNASettings.getPiccDataOffset()});
            }
            if ((sdmAccessBytes[1] & 0x0f) != 0x0F) {
                param = CustomModules.getUtility().append(new byte[][]{param, ntag424DNASettings.getSdmMacInputOffset()});
            }
            // The encryption offset and length sit between the MAC input offset and the MAC
            // offset, matching parse, which reads them inside the same low-nibble branch.
            if (((sdmAccessBytes[1] & 0x0f) != 0x0F) && sdmEncryptionFileData) {
                param = CustomModules.getUtility().append(new byte[][]{param, ntag424DNASettings.getSdmEncryptionOffset()});
                param = CustomModules.getUtility().append(new byte[][]{param, ntag424DNASettings.getSdmEncryptionLength()});
            }

            if ((sdmAccessBytes[1] & 0x0f) != 0x0F) {
                 param = CustomModules.getUtility().append(new byte[][]{param, ntag424DNASettings.getSdmMacOffset()});
            }

            // Appended last and independent of the access rights, so parse reads it after every
            // other optional field.
            if (sdmReadCounterLimitEnabled) {
                param = CustomModules.getUtility().append(new byte[][]{param, ntag424DNASettings.getSdmReadCounterLimit()});
            }
        }
        return param;
	}

	/**
	 * Method to parse the Prime file settings response.
	 * 
	 * @param param
	 *            Byte array response from the card.
	 * @return FileSettings object
	 */
	public static NTAG424DNAFileSettings parse(byte[] param) {
		// Seven bytes cover the file type, the option byte, two permission bytes and the
		// three-byte size. A null or shorter response throws InvalidResponseLengthException.
		if (param == null || param.length < 7) {
			throw new InvalidResponseLengthException(decode("",
					android.os.Process.getThreadPriority(0) + 20 >> 6).intern());
		}

		// file type
		MFPDESFireFile.FileType type = MFPDESFireFile.FileType.get(param[0]);
		// Stays null for any file type other than DATA_FILE, and that null is what the method
		// returns.
		NTAG424DNAFileSettings settings = null;

		if (type == MFPDESFireFile.FileType.DATA_FILE) {
			// communication type
			MFPCard.CommunicationMode communicationMode = MFPCardHelper
					.getCommunicationModeForFile(param[1]);

			boolean isSDMOptionsEnabled = false;
            // Bit 0x40 of byte 1 is the SDM flag set by generateFileSettingBitMapForNTAG424DNA.
            if((param[1] & 0x40) == 0x40 ){
                isSDMOptionsEnabled = true;
            }
			// read and write permission
			byte readWritePermissions = param[3];
			// read-write and change permissions
			byte changeAndReadPermissions = param[2];

			// Bytes 4, 5 and 6 form the file size.
			int fileSize = CustomModules.getUtility().bytesToInt(
					Arrays.copyOfRange(param, 4, 7));
			// create a file setting object and pass it in.
			settings = new NTAG424DNAFileSettings(communicationMode,
					(byte) ((readWritePermissions >> 4) & 0x0F),
					(byte) (readWritePermissions & 0x0F),
					(byte) ((changeAndReadPermissions >> 4) & 0x0F),
					(byte) (changeAndReadPermissions & 0x0F));

			settings.setFileSize(fileSize);
			settings.setSDMEnabled(isSDMOptionsEnabled);

			int pos = 7;
			// SDM fields are read only when the flag is set and at least one byte follows the
			// size. With SDM set and exactly 7 bytes, the SDM setters are never called.
			if (isSDMOptionsEnabled && (param.length > pos)) {
				byte sdmOption = param[7];
				boolean uidMirroring = false;
				boolean readCounterOperation = false;
				boolean isReadCouterLimit = false;
				boolean isFileDataEncryption = false;

				// sdmOption is sign-extended to int, so this test holds exactly when bit 0x80 of
				// the byte is set. For example, 0x80 becomes 0xFFFFFF80, which masks to 0xff80.
				if ((sdmOption & 0xff80) == 0xff80) {
					uidMirroring = true;
				}
				if ((sdmOption & 0x40) == 0x40) {
					readCounterOperation = true;
				}
				if ((sdmOption & 0x20) == 0x20) {
					isReadCouterLimit = true;
				}
				if ((sdmOption & 0x10) == 0x10) {
					isFileDataEncryption = true;
				}

				settings.setUIDMirroringEnabled(uidMirroring);
				settings.setSDMReadCounterEnabled(readCounterOperation);
				settings.setSDMReadCounterLimitEnabled(isReadCouterLimit);
				settings.setSDMEncryptFileDataEnabled(isFileDataEncryption);

				// Arrays.copyOfRange pads with zero bytes when the end index passes the array's
				// length. A response that stops early therefore yields zero-filled fields, as long
				// as each start index is within the array.
				byte[] sdmAccessRights = Arrays.copyOfRange(param, 8, 10);
				settings.setSdmAccessRights(sdmAccessRights);

				byte sdmMetaReadPermission = (byte) ((sdmAccessRights[1] >> 4) & 0x0f);
				byte sdmFileReadPermission = (byte) (sdmAccessRights[1] & 0x0f);

				// pos is the next unread byte, and each optional field takes 3 bytes. Trace for
				// access byte 1 = 0xE3 with UID mirroring and the read counter: UID offset at
				// 10..12 and counter offset at 13..15. The PICC offset is skipped because 0xE is
				// above 4. The MAC input offset is at 16..18 and the MAC offset at 19..21.
				pos = 10;
				if (uidMirroring && sdmMetaReadPermission == 0x0E) {
					byte[] uidOffset = Arrays.copyOfRange(param, pos, 13);
					settings.setUidOffset(uidOffset);
					pos = pos + 3;
				}

				if (readCounterOperation && sdmMetaReadPermission == 0x0E) {
					byte[] sdmReadCounterOffset = Arrays.copyOfRange(param,
							pos, (pos + 3));
					settings.setSdmReadCounterOffset(sdmReadCounterOffset);
					pos = pos + 3;
				}

				if (sdmMetaReadPermission >= 0x00
						&& sdmMetaReadPermission <= 0x04) {
					byte[] piccDataOffset = Arrays.copyOfRange(param, pos,
							(pos + 3));
					settings.setPiccDataOffset(piccDataOffset);
					pos = pos + 3;
				}
				if (sdmFileReadPermission != 0x0F) {
					byte[] sdmMacInputOffset = Arrays.copyOfRange(param, pos,
							(pos + 3));
					settings.setSdmMacInputOffset(sdmMacInputOffset);
					pos = pos + 3;

					// Encryption offset and length come only inside the file-read branch, between
					// the MAC input offset and the MAC offset.
					if (isFileDataEncryption) {
						byte[] sdmEncryptionOffset = Arrays.copyOfRange(param,
								pos, (pos + 3));
						settings.setSdmEncryptionOffset(sdmEncryptionOffset);
						pos = pos + 3;
						byte[] sdmEncryptionLength = Arrays.copyOfRange(param,
								pos, (pos + 3));
						settings.setSdmEncryptionLength(sdmEncryptionLength);
						pos = pos + 3;
					}
					byte[] sdmMacOffset = Arrays.copyOfRange(param, pos,
							(pos + 3));
					settings.setSdmMacOffset(sdmMacOffset);
					pos = pos + 3;
				}
				// This is the final field, so pos is not advanced afterwards.
				if (isReadCouterLimit) {
					byte[] sdmReadCounterLimit = Arrays.copyOfRange(param,
							pos, (pos + 3));
					settings.setSdmReadCounterLimit(sdmReadCounterLimit);
				}
			}
		}
		return settings;
	}

	// Decodes an obfuscated string constant.
	private static String decode(String encoded, int seed) {
		char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
		// Holds ArrayPartitioner.lock because partition and this loop share ArrayPartitioner's
		// static index and offset fields. The first four characters of the partition result are
		// left out of the returned string.
		synchronized (ArrayPartitioner.lock) {
			char[] result = ArrayPartitioner.partition(cipherKey, chars, seed);
			ArrayPartitioner.index = 4;
			while (true) {
				int position = ArrayPartitioner.index;
				if (position >= result.length) {
					return new String(result, 4, result.length - 4);
				}
				position -= 4;
				ArrayPartitioner.offset = position;
				int current = ArrayPartitioner.index;
				// Each character from index 4 on is XORed with one of the first four characters
				// (picked by index mod 4) and with its position past those four times cipherKey,
				// then cut to a char.
				result[current] = (char) (int) (result[current] ^ result[current % 4] ^ ArrayPartitioner.offset * cipherKey);
				ArrayPartitioner.index++;
			}
		}
	}
}
