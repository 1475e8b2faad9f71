/*
 * Builds and parses the SDM part of a data file's settings for NTAG424DNATTFileSettings.
 * generateFileSettingBitMapForNTAG424DNATT adds to a caller's settings bytes an SDM option byte,
 * the two SDM access-right bytes, and a run of optional offsets. Which offsets appear depends on
 * the option bits and on the two nibbles of the second access-right byte. parse reads a settings
 * response back into an object. It walks the same fields in the same order under the same
 * conditions, so the two methods must be changed together.
 */
package com.ralvelor.nfclib.desfire;

import android.view.KeyEvent;

import com.app.cipher.ArrayPartitioner;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import java.util.Arrays;

public class NTAG424DNATTFileSettingsHelper {
	/**
	 * Key passed to ArrayPartitioner.transform and mixed into every character by decryptString.
	 */
	private static long stringKey = 6659225069394158583L;

	/**
	 * fileSettings must really be an NTAG424DNATTFileSettings or the casts throw
	 * ClassCastException. When SDM is off, the bitmap comes back untouched; otherwise byte 0 of
	 * the passed array is changed in place before anything is appended.
	 */
	public static byte[] generateFileSettingBitMapForNTAG424DNATT(byte bitmap[], MFPDESFireFile.FileSettings fileSettings) {
		byte fileOptionByte = (byte)0x00;
		byte[] encryptionOffsetArray =null;
		byte[] byteReturned = null;
		byte[] bitMapReturned = bitmap;

		if (!((NTAG424DNATTFileSettings)fileSettings).isSDMEnabled()) {
			return bitMapReturned;
		}

		// mark SDM as enabled in the file option byte
		bitMapReturned[0] |= 0x40;

		// SDM options byte
		if (((NTAG424DNATTFileSettings)fileSettings).isUIDMirroringEnabled()) {
			// Example: UID mirroring plus read counter gives 0x80 | 0x40 | 0x01 = 0xC1.
			fileOptionByte |= (byte) 0x80;
		}
		if (((NTAG424DNATTFileSettings)fileSettings).isSDMReadCounterEnabled()) {
			fileOptionByte |= 0x40;
		}
		if (((NTAG424DNATTFileSettings)fileSettings).isSDMReadCounterLimitEnabled()) {
			fileOptionByte |= 0x20;
		}
		if (((NTAG424DNATTFileSettings)fileSettings).isSDMEncryptFileDataEnabled()) {
			fileOptionByte |= 0x10;
		}
		if (((NTAG424DNATTFileSettings)fileSettings).isTTStatusEnabled()) {
			fileOptionByte |= 0x08;
		}
		// bit 0 is always set
		fileOptionByte |= 0x01;

		byteReturned = new byte[] { fileOptionByte };
		bitMapReturned = CustomModules.getUtility().append(bitMapReturned, byteReturned);

		byteReturned = ((NTAG424DNATTFileSettings)fileSettings).getSdmAccessRights();
		bitMapReturned = CustomModules.getUtility().append(bitMapReturned, byteReturned);

		// High nibble of the second SDM access-right byte; the mask strips sign extension, so 0xE2
		// gives 0xE and not a negative value.
		byte fileReadPermissions = (byte) ((((NTAG424DNATTFileSettings)fileSettings).getSdmAccessRights()[1] >> 4) & 0xF);
		// The UID offset is only written when mirroring is on and this nibble is 0x0E; parse reads
		// it under the same test.
		if(((NTAG424DNATTFileSettings)fileSettings).isUIDMirroringEnabled() && fileReadPermissions == 0x0E){

			byteReturned = ((NTAG424DNATTFileSettings)fileSettings).getUidOffset();
			bitMapReturned = CustomModules.getUtility().append(bitMapReturned, byteReturned);
		}

		boolean isSDMReadCtrEnabled = (((NTAG424DNATTFileSettings)fileSettings).isSDMReadCounterEnabled() == true);
		boolean isSDMReadCtrPermissionGranted = (fileReadPermissions == 0x0E);

		boolean isReadCountervalid = (isSDMReadCtrEnabled && isSDMReadCtrPermissionGranted);

		if (isReadCountervalid) {
			byteReturned = ((NTAG424DNATTFileSettings)fileSettings).getSdmReadCounterOffset();
			bitMapReturned = CustomModules.getUtility().append(bitMapReturned, byteReturned);
		}

		
		// The nibble is masked to 0..15, so only the values 0 through 4 add the PICC data offset;
		// 0x0E and 0x0F do not.
		if (fileReadPermissions >= 0 && fileReadPermissions <= 4) {				
			byteReturned = ((NTAG424DNATTFileSettings)fileSettings).getPiccDataOffset();
			bitMapReturned = CustomModules.getUtility().append(bitMapReturned, byteReturned);
		} 

		boolean  isTTStatusEnabled = ((NTAG424DNATTFileSettings)fileSettings).isTTStatusEnabled();

		if(isTTStatusEnabled)
		{
			byteReturned = ((NTAG424DNATTFileSettings)fileSettings).getTtStatusOffset();
			bitMapReturned = CustomModules.getUtility().append(bitMapReturned, byteReturned);
		}


		// Low nibble of the second access-right byte; 0x0F leaves out the MAC input offset, the
		// encryption fields and the MAC offset together.
		byte rawMetaReadAccess = (byte) (((NTAG424DNATTFileSettings)fileSettings).getSdmAccessRights()[1] & 0x0F);

		if(rawMetaReadAccess != 0x0F) {
			byteReturned = ((NTAG424DNATTFileSettings)fileSettings).getSdmMacInputOffset();
			bitMapReturned = CustomModules.getUtility().append(bitMapReturned, byteReturned);
		}

		// Order matters: MAC input offset, then encryption offset and length, then MAC offset,
		// matching the order parse consumes them.
		boolean enableEncryption = (rawMetaReadAccess != 0x0F) && (((NTAG424DNATTFileSettings)fileSettings).isSDMEncryptFileDataEnabled() == true);

		if (enableEncryption) {
			encryptionOffsetArray = ((NTAG424DNATTFileSettings)fileSettings).getSdmEncryptionOffset();
			bitMapReturned = CustomModules.getUtility().append(bitMapReturned, encryptionOffsetArray);
			byteReturned = ((NTAG424DNATTFileSettings)fileSettings).getSdmEncryptionLength();
			bitMapReturned = CustomModules.getUtility().append(bitMapReturned, byteReturned);
		}

		if (rawMetaReadAccess != 0x0F) {
			byteReturned = ((NTAG424DNATTFileSettings)fileSettings).getSdmMacOffset();
			bitMapReturned = CustomModules.getUtility().append(bitMapReturned, byteReturned);
		}

		// The read-counter limit is always last, so parse can read it after every other optional
		// field.
		if (((NTAG424DNATTFileSettings)fileSettings).isSDMReadCounterLimitEnabled())
		{
			byteReturned = ((NTAG424DNATTFileSettings)fileSettings).getSdmReadCounterLimit();
			bitMapReturned = CustomModules.getUtility().append(bitMapReturned,byteReturned);

		}

		return bitMapReturned;

	}

	/**
	 * Returns null for any file type other than a data file, so callers must check the result.
	 */
	public static NTAG424DNATTFileSettings parse(byte[] data) {
		// Seven bytes cover the fixed header: type, option byte, two access-right bytes and a
		// 3-byte file size.
		if (data == null || data.length < 7) {
			throw new InvalidResponseLengthException(decryptString("",
					KeyEvent.keyCodeFromString("") + 1).intern());
		}

		boolean isSDMEnabled = false;
		NTAG424DNATTFileSettings dataFile;	
		MFPDESFireFile.FileType fileType = MFPDESFireFile.FileType.get(data[0]);
		if (fileType == MFPDESFireFile.FileType.DATA_FILE) {
			// Bit 0x40 of the option byte is the same SDM flag that the generator sets.
			isSDMEnabled=((data[1] & 0x40)== 0x40)?true:false;
			MFPCard.CommunicationMode communicationMode = MFPCardHelper.getCommunicationModeForFile(data[1]);
			int rawRWCAccessRights = (int) data[2];
			int rawReadWriteAccess = (int) data[3];

			int fileSize = (int) CustomModules.getUtility().bytesToInt(Arrays.copyOfRange(data, 4, 7));

			// Example: data[3] = 0x2E gives read key 2 and write key 0xE; the mask also undoes
			// sign extension on bytes of 0x80 and up.
			int readAccess = (rawReadWriteAccess >> 4) & 0x0F;
			int writeAccess = (rawReadWriteAccess) & 0x0F;
			int readAndWriteAccess = (rawRWCAccessRights >> 4) & 0x0F;
			int changeAccess = (rawRWCAccessRights) & 0x0F;

			dataFile = new NTAG424DNATTFileSettings(communicationMode, 
					(byte) readAccess,
					(byte) writeAccess,
					(byte) readAndWriteAccess,
					(byte) changeAccess);
			((NTAG424DNATTFileSettings)dataFile).setFileSize(fileSize);
			((NTAG424DNATTFileSettings)dataFile).setSDMEnabled(isSDMEnabled);

			// This value is only compared with 0x3F, so the branch below runs exactly when SDM is
			// enabled and bytes follow the header.
			int	dataCountInResponse = (isSDMEnabled== true)? 0x50: 0x3F; 

			if(dataCountInResponse != 0x3F && data.length>7)
			{

				// data[7] is sign-extended to int, but each single-bit mask below still tests the
				// right bit.
				int SDMOptionByte = data[7];

				boolean bOffsetPresent= false;
				boolean bCtrCompare= false;
				boolean bCtrEnable= false;
				boolean bEnableEncryption= false;
				boolean bTTPermission = false;


				if((SDMOptionByte & 0x80) == 0x80)
				{
					bOffsetPresent= true;
				}
				

				if( ( (SDMOptionByte & 0x40) == 0x40))
				{
					bCtrEnable = true;
				}


				if( ((SDMOptionByte & 0x20) == 0x20)){
					bCtrCompare = true;
				}

				if( ((SDMOptionByte & 0x10) == 0x10))
				{
					bEnableEncryption = true;
				}


				if((SDMOptionByte & 0x08) == 0x08)
				{
					bTTPermission = true;
				}

				((NTAG424DNATTFileSettings)dataFile).setUIDMirroringEnabled(bOffsetPresent);
				((NTAG424DNATTFileSettings)dataFile).setSDMReadCounterEnabled(bCtrEnable);
				((NTAG424DNATTFileSettings)dataFile).setSDMReadCounterLimitEnabled(bCtrCompare);
				((NTAG424DNATTFileSettings)dataFile).setSDMEncryptFileDataEnabled(bEnableEncryption);
				((NTAG424DNATTFileSettings)dataFile).setTTStatusEnabled(bTTPermission);
				// currentIndex moves through the variable-length tail; each optional field takes 3
				// bytes.
				int currentIndex = 8;

				// The from argument is evaluated before currentIndex += 2, so bytes 8..9 are
				// copied and the index ends at 10.
				byte[] SDMATRights = Arrays.copyOfRange(data, currentIndex, currentIndex += 2);
				((NTAG424DNATTFileSettings)dataFile).setSdmAccessRights(SDMATRights);

				int SdmMetaRead_Right = (int) (SDMATRights[1] >> 4) & 0x0F;

				int SdmMACRead_Right = (int) (SDMATRights[1] & 0x0F);

				// Example: options 0xC1 with access rights {0xF1, 0xEF}: meta nibble 0xE, MAC
				// nibble 0xF, so the UID offset is at 10..12, the read counter offset at 13..15,
				// and nothing else is read.
				if(bOffsetPresent) {
					if(SdmMetaRead_Right != 0x0E)
					{
						//No UID offset  
					}
					else
					{
						byte[] UIDOffsetToRead = Arrays.copyOfRange(data, currentIndex, currentIndex + 0x03);
						((NTAG424DNATTFileSettings)dataFile).setUidOffset(UIDOffsetToRead);
						currentIndex=currentIndex + UIDOffsetToRead.length;
					}
				}

				if((bCtrEnable))
				{
					int SdmMetaRead_Right1 = (int) (SDMATRights[1] >> 4) & 0x0F;
					if((SdmMetaRead_Right1 != 0x0E))
					{
						//No Read counter offset
					}
					else
					{
						byte[] ReadCtrOffsetToRead = Arrays.copyOfRange(data, currentIndex, currentIndex + 0x03);
						((NTAG424DNATTFileSettings)dataFile).setSdmReadCounterOffset(ReadCtrOffsetToRead);
						currentIndex=currentIndex + ReadCtrOffsetToRead.length;
					}
				}
				boolean piccDataOffsetPresent = SdmMetaRead_Right <= 0x04;

				if(  piccDataOffsetPresent == true  ) {
					// Arrays.copyOfRange pads with zeros when the response ends early and throws
					// if the start lies past the end.
					byte[] PiccDataOffset = Arrays.copyOfRange(data, currentIndex, currentIndex + 0x03);
					((NTAG424DNATTFileSettings) dataFile).setPiccDataOffset(PiccDataOffset);
					currentIndex = currentIndex + PiccDataOffset.length;
				}

				if(bTTPermission)
				{
					byte[] ttStatusOffset = Arrays.copyOfRange(data, currentIndex, currentIndex + 0x03);
					((NTAG424DNATTFileSettings)dataFile).setTtStatusOffset(ttStatusOffset);
					currentIndex=currentIndex + ttStatusOffset.length;

				}



				if(SdmMACRead_Right!= 0x0F){

					byte sdmMacInputOffsetToRead[] = Arrays.copyOfRange(data, 	currentIndex,currentIndex+0x03);
					((NTAG424DNATTFileSettings)dataFile).setSdmMacInputOffset(sdmMacInputOffsetToRead);
					currentIndex=currentIndex + sdmMacInputOffsetToRead.length;

					// Encryption offset and length sit between the MAC input offset and the MAC
					// offset, and are only present inside this MAC branch.
					if((SdmMACRead_Right != 0x0F && (bEnableEncryption == true))){

						byte sdmEncryptionOffset[] = Arrays.copyOfRange(data, currentIndex, currentIndex+0x03);
						((NTAG424DNATTFileSettings)dataFile).setSdmEncryptionOffset(sdmEncryptionOffset);
						currentIndex=currentIndex + sdmEncryptionOffset.length;

						byte sdmEncryptionLength[] = Arrays.copyOfRange(data, currentIndex, currentIndex+0x03);
						((NTAG424DNATTFileSettings)dataFile).setSdmEncryptionLength(sdmEncryptionLength);
						currentIndex=currentIndex + sdmEncryptionLength.length;

					}

					byte sdmmacOffset[] = Arrays.copyOfRange(data, currentIndex, currentIndex+0x03);
					((NTAG424DNATTFileSettings)dataFile).setSdmMacOffset(sdmmacOffset);
					currentIndex=currentIndex + sdmmacOffset.length;

				}
				
				if((bCtrCompare))
				{

					// The read-counter limit is the last field, taken from wherever the earlier
					// optional fields left the index.
					byte ReadCtrLimitToRead[] = Arrays.copyOfRange(data, currentIndex, currentIndex+=0x03);
					((NTAG424DNATTFileSettings)dataFile).setSdmReadCounterLimit(ReadCtrLimitToRead);

				}
			}

		} 
		else {
			dataFile = null;
		}
		return dataFile;

	}

	// decodes an obfuscated string constant
	private static String decryptString(String encrypted, int seed) {
		char[] chars = encrypted != null ? encrypted.toCharArray() : null;
		// The loop counter lives in ArrayPartitioner's shared static fields, so the lock stops
		// concurrent callers from overwriting each other's position.
		synchronized (ArrayPartitioner.lock) {
			char[] decoded = ArrayPartitioner.transform(stringKey, chars, seed);
			ArrayPartitioner.index = 4;
			while (ArrayPartitioner.index < decoded.length) {
				ArrayPartitioner.offset = ArrayPartitioner.index - 4;
				int position = ArrayPartitioner.index;
				decoded[position] = (char) (decoded[position] ^ decoded[position % 4] ^ ArrayPartitioner.offset * stringKey);
				ArrayPartitioner.index++;
			}
			// The first four characters only feed the XOR through decoded[position % 4] and are
			// dropped from the result.
			return new String(decoded, 4, decoded.length - 4);
		}
	}

}
