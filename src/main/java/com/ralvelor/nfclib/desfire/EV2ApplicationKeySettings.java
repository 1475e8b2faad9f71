/*
 * Models the key settings of a card application: the fields inherited from
 * EV1ApplicationKeySettings plus an optional third key-settings byte with three flags and, when
 * key sets are enabled, four key-set values. Byte arrays come in through the array constructor or
 * createEV2ApplicationKeySettings, and toByteArray writes the object back, marking byte 1 with
 * 0x10 when the third byte follows. The nested Builder collects values, range-checks the key-set
 * count and maximum key size, and copies everything onto a fresh instance in build.
 */
package com.ralvelor.nfclib.desfire;

import android.view.KeyEvent;

import com.app.cipher.RoundMixer;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

public class EV2ApplicationKeySettings extends EV1ApplicationKeySettings {

	/**
	 * Flag bit in the second settings byte saying a third key-settings byte follows; tested when
	 * parsing and ORed in by toByteArray.
	 */
	protected static final byte KEYSETTING3_PRESENT = 0x10;
	protected boolean applicationCapabilityData = false;
	protected boolean applicationVCKeys = false;
	/**
	 * These key-set values are filled by the parsing constructors only when applicationKeySets was
	 * read as true; otherwise they stay 0.
	 */
	protected boolean applicationKeySets;
	protected int activeKeySetVersion;
	protected int numberOfKeySets;
	protected int maxKeySize;
	protected byte rollKeysetAccessRight;

	public EV2ApplicationKeySettings() {
		super();
	}

	/**
	 * Create EV2ApplicationKeySettings from the provided byte attributes
	 *
	 * @param bAppKeyChangeAccessRight
	 * @param maxNumberOfKeys
	 * @param keySettings3
	 * @param activeKeySetVersion
	 * @param numberOfKeySets
	 * @param maxKeySize
	 * @param bKeyRollControlRights
	 */
	public EV2ApplicationKeySettings(byte bAppKeyChangeAccessRight, byte maxNumberOfKeys, byte keySettings3,
			byte activeKeySetVersion, byte numberOfKeySets, byte maxKeySize, byte bKeyRollControlRights) {
		super(bAppKeyChangeAccessRight, maxNumberOfKeys);
		int keySettings = keySettings3 & 0xFF;
		// The third byte is decoded only when maxNumberOfKeys carries 0x10; e.g. keySettings3 =
		// 0x05 sets key sets and capability data but leaves VC keys false.
		if ((maxNumberOfKeys & KEYSETTING3_PRESENT) == KEYSETTING3_PRESENT) {
			setApplicationKeySets((keySettings & 0x01) == 0x01);
			setApplicationVCKeys((keySettings & 0x02) == 0x02);
			setApplicationCapabilityData((keySettings & 0x04) == 0x04);
		}
		// Relies on the flag just decoded, so without the 0x10 marker and bit 0x01 the four
		// key-set arguments are ignored.
		if (isApplicationKeySetsSet()) {
			setActiveKeySetVersion(activeKeySetVersion);
			setNumberOfKeySets(numberOfKeySets);
			setMaxKeySize(maxKeySize);
			setRollKeysetAccessRight(bKeyRollControlRights);
		}
	}

	/**
	 * Create EV2ApplicationKeySettings from the provided byte attributes
	 *
	 * @param bppverss
	 */
	public EV2ApplicationKeySettings(byte bppverss[]) {
		super(bppverss);
		// Index 1 is read before any length check, so the array needs at least two bytes; the
		// third byte is used only if it exists.
		if ((bppverss[1] & KEYSETTING3_PRESENT) == KEYSETTING3_PRESENT && bppverss.length >= 3) {
			setApplicationKeySets((bppverss[2] & 0x01) == 0x01);
			setApplicationVCKeys((bppverss[2] & 0x02) == 0x02);
			setApplicationCapabilityData((bppverss[2] & 0x04) == 0x04);
		}
		// Each trailing byte is read only if the array reaches it, so a short array leaves the
		// later key-set fields at 0.
		if (isApplicationKeySetsSet() && bppverss.length >= 4) {
			setActiveKeySetVersion(bppverss[3]);
		}
		if (isApplicationKeySetsSet() && bppverss.length >= 5) {
			setNumberOfKeySets(bppverss[4]);
		}
		if (isApplicationKeySetsSet() && bppverss.length >= 6) {
			setMaxKeySize(bppverss[5]);
		}
		if (isApplicationKeySetsSet() && bppverss.length >= 7) {
			// Only the low three bits are kept; e.g. 0x0D is stored as 0x05.
			setRollKeysetAccessRight((byte)(bppverss[6] & 0x07));
		}
	}

	/**
	 * Create EV2ApplicationKeySettings from the provided byte attributes
	 *
	 * @param bppverss
	 */
	public static EV2ApplicationKeySettings createEV2ApplicationKeySettings(byte[] bppverss) {
		// Uses a different layout from the array constructor: there is no third key-settings byte,
		// byte 2 is the active key-set version, and key-set support is inferred from the array
		// having at least four bytes.
		EV2ApplicationKeySettings r = new EV2ApplicationKeySettings();
		// Low nibble of byte 0 holds four flags; bits 0x02 and 0x04 are inverted, a set bit
		// meaning no authentication is required. For 0x0B: settings changeable, master key
		// changeable, no authentication for file management, authentication for configuration
		// data.
		byte keySettings = (byte) (bppverss[0] & (byte) 0x0F);

		if ((keySettings & 8) == 8)
			r.setAppKeySettingsChangeable(true);
		else
			r.setAppKeySettingsChangeable(false);

		if ((keySettings & 1) == 1)
			r.setAppMasterKeyChangeable(true);
		else
			r.setAppMasterKeyChangeable(false);

		if ((keySettings & 2) == 2)
			r.setAuthenticationRequiredForFileManagement(false);
		else
			r.setAuthenticationRequiredForFileManagement(true);

		if ((keySettings & 4) == 4)
			r.setAuthenticationRequiredForFileConfigurationData(false);
		else
			r.setAuthenticationRequiredForFileConfigurationData(true);

		// High nibble of byte 0 moved down to 0..15; e.g. 0xE0 gives 0x0E.
		r.appKeyChangeAccessRight = (byte) ((((bppverss[0] & 0xFF) & 0xF0) >> 4) & 0x0F);
		// The low nibble of byte 1 is the key count, while the key type is derived from the whole
		// byte by the inherited helper.
		r.setMaxNumberOfApplicationKeys((byte) (bppverss[1] & 0x0F));
		r.setKeyTypeOfApplicationKeys(getKeyTypeBaseOnKeySettingBytes(bppverss[1]));
		r.setIsoFileIdentifierPresent(false);

		if (bppverss.length >= 3)
			r.setActiveKeySetVersion(bppverss[2]);
		if (bppverss.length >= 4) {
			r.setApplicationKeySets(true);
			r.setNumberOfKeySets(bppverss[3]);
		}
		if (bppverss.length >= 5)
			r.setMaxKeySize(bppverss[4]);
		if (bppverss.length >= 6)
			r.setRollKeysetAccessRight((byte)(bppverss[5] & 0x07));
		return r;
	}

	public boolean isApplicationCapabilityDataSet() {
		return applicationCapabilityData;
	}

	public void setApplicationCapabilityData(boolean applicationCapabilityData) {
		this.applicationCapabilityData = applicationCapabilityData;
	}

	public boolean isApplicationVCKeysSet() {
		return applicationVCKeys;
	}

	public void setApplicationVCKeys(boolean applicationVCKeys) {
		this.applicationVCKeys = applicationVCKeys;
	}

	public boolean isApplicationKeySetsSet() {
		return applicationKeySets;
	}

	public void setApplicationKeySets(boolean applicationKeySets) {
		this.applicationKeySets = applicationKeySets;
	}

	public int getActiveKeySetVersion() {
		return activeKeySetVersion;
	}

	/**
	 * Same value as getActiveKeySetVersion under a second name.
	 */
	public int getApplicationKeySetVersion() {
		return activeKeySetVersion;
	}

	public void setActiveKeySetVersion(int activeKeySetVersion) {
		this.activeKeySetVersion = activeKeySetVersion;
	}

	public int getNumberOfKeySets() {
		return numberOfKeySets;
	}

	public void setNumberOfKeySets(int numberOfKeySets) {
		this.numberOfKeySets = numberOfKeySets;
	}

	public int getMaxKeySize() {
		return maxKeySize;
	}

	public void setMaxKeySize(int maxKeySize) {
		this.maxKeySize = maxKeySize;
	}

	public byte getRollKeysetAccessRight() {
		return rollKeysetAccessRight;
	}

	public void setRollKeysetAccessRight(byte rollKeysetAccessRight) {
		this.rollKeysetAccessRight = rollKeysetAccessRight;
	}

	/**
	 * Returns only the inherited encoding, with no 0x10 marker and no appended EV2 bytes.
	 */
	public byte[] toByteArrayEV2() {
		return super.toByteArray();
	}

	/**
	 * Appends one flags byte when any EV2 flag is set, plus four key-set bytes when key sets are
	 * enabled. Example: key sets on, version 1, 2 sets, max size 24, roll right 0 gives the parent
	 * bytes with 0x10 in byte 1, then 0x01, 0x01, 0x02, 0x18, 0x00.
	 */
	public byte[] toByteArray() {
		byte[] r = super.toByteArray();
		boolean isEV2 = false;
		if ((applicationCapabilityData || applicationVCKeys || applicationKeySets)) {
			// Alters the array returned by the parent in place before anything is appended.
			r[1] |= KEYSETTING3_PRESENT;
			isEV2 = true;
		}
		byte flags = 0x00;
		// Casting keeps only the low 8 bits of each int field.
		byte[] extra = new byte[] { (byte) activeKeySetVersion, (byte) numberOfKeySets, (byte) maxKeySize,
				(byte) rollKeysetAccessRight };
		boolean ex = false;
		if (applicationCapabilityData)
			flags |= 0x04;
		if (applicationVCKeys)
			flags |= 0x02;
		if (applicationKeySets) {
			flags |= 0x01;
			ex = true;
		}
		if (isEV2) {
			if (ex) {
				return CustomModules.getUtility().append(r, new byte[] {flags}, extra);
			} else
				return CustomModules.getUtility().append(r, new byte[] {flags});
		}
		return r;
	}

	public static class Builder extends EV1ApplicationKeySettings.Builder {

		/**
		 * Eighteen keys read by decryptString: entries 0 to 15 feed the rounds and entries 16 and
		 * 17 are XORed in after them.
		 */
		private static int[] cipherKeys = {-50240814, 1381115859, -1683175222, 37883807, -492362575, 1964537082,
				1562395893, 251049264, -1703417046, 790978896, -1644899770, -595287964, -1784378193, 736521279,
				-72195098, 835345449, -879352954, 2090211285};

		private boolean applicationCapabilityData = false;

		private boolean applicationVCKeys = false;

		private boolean applicationKeySets = false;

		private int activeKeySetVersion = 0;

		/**
		 * Defaults used by build unless changed; they are copied even when applicationKeySets is
		 * false, but toByteArray then leaves them out.
		 */
		private int numberOfKeySets = 2;

		private int maxKeySize = 24;

		private byte rollKeysetAccessRight = 0;

		public Builder setApplicationCapabilityData(boolean applicationCapabilityData) {
			this.applicationCapabilityData = applicationCapabilityData;
			return this;
		}

		public Builder setApplicationVCKeys(boolean applicationVCKeys) {
			this.applicationVCKeys = applicationVCKeys;
			return this;
		}

		public Builder setApplicationKeySets(boolean applicationKeySets) {
			this.applicationKeySets = applicationKeySets;
			return this;
		}

		public Builder setActiveKeySetVersion(int activeKeySetVersion) {
			this.activeKeySetVersion = activeKeySetVersion;
			return this;
		}

		public Builder setApplicationKeySetVersion(int applicationKeySetVersion) {
			this.activeKeySetVersion = applicationKeySetVersion;
			return this;
		}

		public Builder setNumberOfKeySets(int numberOfKeySets) {
			// Accepts 2 to 16 inclusive; the exception text comes from decryptString with a length
			// computed at run time.
			if (numberOfKeySets < 2 || numberOfKeySets > 16)
				throw new UsageException(decryptString(new int[]{-2107885216, 1622989862, 758790432, -951512132,
						1166858339, 482344887, -1057397924, -1553172739, -835080108, -1086770963, -1887519643,
						1097000575, -1016545054, 114304853, -1732974603, 2007222075, -1650498862, -208349728,
						-1197098313, 813353028, -1089251647, 934914037}, 42 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
			this.numberOfKeySets = numberOfKeySets;
			return this;
		}

		public Builder setMaxKeySize(int maxKeySize) {
			// Values up to and including 25 are stored; anything larger throws.
			if (maxKeySize <= 25)
				this.maxKeySize = maxKeySize;
			else
				throw new UsageException(decryptString(new int[]{596481175, -158930880, 465037191, -1360659788,
						1451939, 1663759701, 1901157211, 1348627508, -1570878404, -2004391355, 1093337727,
						1095174283, 1581419149, 1423922959, 1888681108, -1289243162, -1001151546, 407935510},
						android.os.Process.getGidForName("") + 36).intern());
			return this;
		}

		/**
		 * Stored as given, unlike parsing, which keeps only the low three bits.
		 */
		public Builder setRollKeysetAccessRight(byte rollKeysetAccessRight) {
			this.rollKeysetAccessRight = rollKeysetAccessRight;
			return this;
		}

		/**
		 * @return EV2ApplicationKeySettings
		 */
		@Override
		public EV2ApplicationKeySettings build() {
			// Every builder field is copied across, so the result depends only on the builder
			// state at this call.
			EV2ApplicationKeySettings ev2ApplicationKeySettings = new EV2ApplicationKeySettings();
			ev2ApplicationKeySettings.setApplicationVCKeys(applicationVCKeys);
			ev2ApplicationKeySettings.setApplicationKeySets(applicationKeySets);
			ev2ApplicationKeySettings.setApplicationCapabilityData(applicationCapabilityData);
			ev2ApplicationKeySettings.setActiveKeySetVersion(activeKeySetVersion);
			ev2ApplicationKeySettings.setNumberOfKeySets(numberOfKeySets);
			ev2ApplicationKeySettings.setMaxKeySize(maxKeySize);
			ev2ApplicationKeySettings.setRollKeysetAccessRight(rollKeysetAccessRight);
			ev2ApplicationKeySettings.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
			// The builder's directory-configuration flag is stored through the
			// file-configuration-data setter.
			ev2ApplicationKeySettings.setAuthenticationRequiredForFileConfigurationData(
					authenticationRequiredForDirectoryConfigurationData);
			ev2ApplicationKeySettings.setAppKeySettingsChangeable(appKeySettingsChangeable);
			ev2ApplicationKeySettings.setAppMasterKeyChangeable(appMasterKeyChangeable);
			ev2ApplicationKeySettings.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			ev2ApplicationKeySettings.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
			ev2ApplicationKeySettings.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			ev2ApplicationKeySettings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			return ev2ApplicationKeySettings;
		}

		@Override
		public EV2ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(boolean enable) {
			super.setAuthenticationRequiredForFileManagement(enable);
			return this;
		}

		@Override
		public EV2ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean enable) {
			super.setAuthenticationRequiredForDirectoryConfigurationData(enable);
			return this;
		}

		@Override
		public EV2ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean enable) {
			super.setAppKeySettingsChangeable(enable);
			return this;
		}

		@Override
		public EV2ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean enable) {
			super.setAppMasterKeyChangeable(enable);
			return this;
		}

		@Override
		public EV2ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte appKeyChangeAccessRight) {
			super.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			return this;
		}

		@Override
		public EV2ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int range) {
			super.setMaxNumberOfApplicationKeys(range);
			return this;
		}

		@Override
		public EV2ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean enable) {
			super.setIsoFileIdentifierPresent(enable);
			return this;
		}

		@Override
		public EV2ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
			super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			return this;
		}

		// Decodes an obfuscated string literal, two ints at a time, with a 16-round block cipher.
		private static String decryptString(int[] data, int length) {
			// RoundMixer.index, left and right are static and shared, so the whole decode holds
			// RoundMixer.LOCK to keep other callers from changing them mid-block.
			synchronized (RoundMixer.LOCK) {
				char[] block = new char[4];
				// Two chars per int are reserved; the length argument later trims the tail.
				char[] result = new char[data.length << 1];
				// reverseKeys is given a clone, so the static cipherKeys array is never passed to
				// it.
				int[] keys = cipherKeys.clone();
				RoundMixer.index = 0;
				while (true) {
					int index = RoundMixer.index;
					// Ends once every int has been consumed; since data[index + 1] is read each
					// pass, data is taken to have an even length.
					if (index >= data.length) {
						return new String(result, 0, length);
					}
					int first = data[index];
					// Each int is split into its high and low 16-bit halves, giving four chars per
					// pair of ints.
					char c0 = block[0] = (char) (first >> 16);
					char c1 = block[1] = (char) first;
					char c2 = block[2] = (char) (data[index + 1] >> 16);
					// Only the local index moves; RoundMixer.index still points at the first int
					// of the pair and is used for the output position.
					index++;
					char c3 = block[3] = (char) data[index];
					RoundMixer.left = (c0 << 16) + c1;
					RoundMixer.right = (c2 << 16) + c3;
					RoundMixer.reverseKeys(keys);
					// Each round XORs a key into left, mixes roundFunction of it into right, then
					// swaps the halves.
					for (int round = 0; round < 16; round++) {
						RoundMixer.right = RoundMixer.roundFunction(RoundMixer.left ^= keys[round]) ^ RoundMixer.right;
						int swap = RoundMixer.left;
						RoundMixer.left = RoundMixer.right;
						RoundMixer.right = swap;
					}
					// Undoes the final swap and applies the two trailing keys, 16 to right and 17
					// to left.
					int swap = RoundMixer.left;
					RoundMixer.left = RoundMixer.right;
					RoundMixer.right = swap ^ keys[16];
					RoundMixer.left ^= keys[17];
					int left = RoundMixer.left;
					// Unsigned shifts keep the sign bit from spilling into the high char.
					block[0] = (char) (left >>> 16);
					block[1] = (char) left;
					int right = RoundMixer.right;
					block[2] = (char) (right >>> 16);
					block[3] = (char) right;
					RoundMixer.reverseKeys(keys);
					// Output goes to twice the pair's start index; e.g. the pair at index 2 fills
					// result[4] to result[7], and index then moves on by 2.
					int position = RoundMixer.index;
					result[position << 1] = block[0];
					result[(position << 1) + 1] = block[1];
					result[(position << 1) + 2] = block[2];
					result[(position << 1) + 3] = block[3];
					RoundMixer.index = position + 2;
				}
			}
		}

	}

}
