/*
 * Adapts an IMFClassic to ICardLite. authenticate tries key A and then key B on a sector, and sets
 * static flags that write and read check before calling writeBlock or readBlock. getCardType and
 * getReader pass straight through. Usage error messages are built by decryptString from the static
 * keyChars table, which the static initializer fills. Because the flags and counters are static,
 * one successful authenticate unlocks reads and writes on every instance.
 */
package com.ralvelor.nfclib.lite;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.app.cipher.BufferState;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.classic.IMFClassic;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ICardLite;
import com.ralvelor.nfclib.interfaces.IReader;

import java.util.Arrays;

/**
 * This class implements {@link ICardLite} for MIFARE Classic and MIFARE
 * Classic EV1 family of cards.
 *
 */
public final class MifareClassicLiteCard implements ICardLite {
	public IMFClassic apduExchange;
	/**
	 * Set and cleared together with authorized in authenticate; read checks this one and write
	 * checks the other.
	 */
	public static boolean keyAAuthorized = false;
	public static boolean authorized = false;

	/**
	 * The key authenticate uses when its key argument is null.
	 */
	public byte[] defaultKey = { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
			(byte) 0xFF, (byte) 0xFF, (byte) 0xFF };

	// Counters stepped on each call; some parities lead to an exception
	public static int stateIndex;
	public static int stateCounter = 1;
	static {
		// The later static fields have no initializers, so the values initKeyChars assigns to them
		// stay in place. With stateCounter at 1, stateIndex becomes (1 + 119) % 128 = 120.
		initKeyChars();

		int next = stateCounter + 119;
		stateIndex = next % 128;
	}

	public static char[] keyChars; // character table read by decryptString

	public static boolean encodeMode;
	public static boolean decodeMode;
	public static int keyOffset;

	public MifareClassicLiteCard(IMFClassic iCard) {
		this.apduExchange = iCard;
	};

	
	@Override
	/**
	 * Writes up to 16 bytes to the block. Requires a successful
	 * authenticate() first.
	 */
	public final void write(int block, byte[] data) {
		if (!authorized) {
			throw new UsageException(
					decryptString((ViewConfiguration.getTouchSlop() >> 8) + 127,
							null, null, "").intern());
		}
		int next = stateCounter + 107;
		stateIndex = next % 128;
		if (next % 2 == 0) {
			// One block holds 16 bytes, so longer data is rejected. Shorter data goes to
			// writeBlock unchanged.
			if (data == null || data.length > 16) {
				throw new UsageException(
						decryptString(
								126 - TextUtils.lastIndexOf("", '0', 0, 0), null, null, "")
								.intern());
			}
			apduExchange.writeBlock(block, data);
			int exitCounter = stateCounter + 45;
			stateIndex = exitCounter % 128;
			return;
		}
		throw null;
	}

	@Override
	/**
	 * Reads the block and returns its first dataQuantity bytes (1 to 16).
	 * Requires a successful authenticate() first.
	 * @param block
	 * @param dataQuantity
	 * @return byte[] : returns the data as byte array
	 */
	public final byte[] read(int block, int dataQuantity) {
		if (!keyAAuthorized) {
			throw new UsageException(decryptString(127 - View.MeasureSpec.getMode(0), null, null,
					"").intern());
		}
		// Only counts from 1 to 16 return data; 0 and anything over 16 reach the exception below.
		// A negative count reaches copyOfRange, which throws IllegalArgumentException.
		if (dataQuantity <= 16) {
			int next = stateIndex + 33;
			stateCounter = next % 128;
			if (dataQuantity != 0) {
				// If readBlock returns fewer bytes than requested, copyOfRange pads the result
				// with zeros.
				byte[] data = Arrays.copyOfRange(apduExchange.readBlock(block), 0,
						dataQuantity);
				int exitCounter = stateCounter + 83;
				stateIndex = exitCounter % 128;
				return data;
			}
		}
		throw new UsageException(decryptString(TextUtils.getOffsetBefore("", 0)+127, null, null, "")
				.intern());
	}

	@Override
	/**
	 * Authenticates the sector with key A, falling back to key B. A null key
	 * uses the default key of six 0xFF bytes.
	 * 
	 * @param sectorNumber
	 *            the sector to authenticate
	 * @param authType
	 *            the 6 byte key, or null for the default key
	 */
	public final void authenticate(int sectorNumber, byte[] authType){
		int next = stateIndex + 125;
		int counter = next % 128;
		stateCounter = counter;
		// A null key becomes defaultKey and leaves the block early, skipping the length check.
		keyCheck: {
			if (next % 2 == 0) {
				int trap = 8 / 0;
				if (authType == null) {
					authType = defaultKey;
					break keyCheck;
				}
			} else if (authType == null) {
				authType = defaultKey;
				break keyCheck;
			}
			counter += 61;
			stateIndex = counter % 128;
			// The minimum length depends on counter parity. Example from stateIndex 120: next is
			// 245 and counter is 117 (odd), so the null test in the else branch runs. counter then
			// becomes 178 (even), so keys shorter than 6 bytes are rejected.
			if (counter % 2 == 0 ? authType.length < 6 : authType.length < 108) {
				throw new UsageException(decryptString(
						(android.os.Process.myTid() >> 22) + 127, null, null, "")
						.intern());
			}
		}

		try {
			// Any exception from key A, not only an authentication failure, triggers the key B
			// attempt with the same bytes.
			apduExchange.authenticateSectorWithKeyA(sectorNumber, authType);

		} catch (Exception e) {
			try {
				apduExchange.authenticateSectorWithKeyB(sectorNumber, authType);

			} catch (Exception e1) {
				// Clearing both flags stops an earlier sector's success from carrying over. No
				// exception is thrown, so callers only see the failure when a later read or write
				// is refused.
				keyAAuthorized = false;
				authorized = false;
				return;
			}
		}

		keyAAuthorized = true;
		authorized = true;
	}

	@Override
	public final CardType getCardType() {
		int next = stateCounter + 79;
		stateIndex = next % 128;
		CardType type = apduExchange.getType();
		int exitCounter = stateCounter + 97;
		stateIndex = exitCounter % 128;
		if (exitCounter % 2 == 0) {
			return type;
		}
		throw null;
	}

	@Override
	public final IReader getReader() {
		int next = stateCounter + 89;
		stateIndex = next % 128;
		IReader rd = apduExchange.getReader();

		int exitCounter = stateIndex + 65;
		stateCounter = exitCounter % 128;
		if (exitCounter % 2 == 0) {
			int trap = 80 / 0;
			return rd;
		}
		return rd;
	}

	/**
	 * The mode flags choose the input: defVal bytes with seed added, uString chars with seed
	 * subtracted, or config ints with seed subtracted. Each value is read from last to first, used
	 * as an index into keyChars, and the looked-up char is reduced by keyOffset.
	 */
	public static String decryptString(int seed, String uString, int[] config,
			String defVal) {
		try {
			byte[] usByte = defVal != null ? defVal.getBytes("") : null;
			char[] str = uString != null ? uString.toCharArray() : null;
			// BufferState.index and BufferState.length are shared static loop state, so the whole
			// conversion runs under this lock.
			synchronized (BufferState.lock) {
				char[] condChar = MifareClassicLiteCard.keyChars;
				int offset = MifareClassicLiteCard.keyOffset; // subtracted from each looked-up char

				if (MifareClassicLiteCard.encodeMode) {
					char[] encodedStr = new char[BufferState.length = usByte.length];
					for (BufferState.index = 0; BufferState.index < BufferState.length; BufferState.index++) {
						encodedStr[BufferState.index] = (char) (condChar[(usByte[BufferState.length - 1 - BufferState.index] + seed)]-offset);
					}
					return new String(encodedStr);
				} else if (MifareClassicLiteCard.decodeMode) {
					char[] decodedStr = new char[BufferState.length = str.length];
					for (BufferState.index = 0; BufferState.index < BufferState.length; BufferState.index++) {
						decodedStr[BufferState.index] = (char) (condChar[(str[BufferState.length - 1 - BufferState.index] - seed)]-offset);
					}
					return new String(decodedStr);
				} else {
					char[] decodedStr = new char[BufferState.length = config.length];
					for (BufferState.index = 0; BufferState.index < BufferState.length; BufferState.index++) {
						decodedStr[BufferState.index] = (char) (condChar[(config[BufferState.length
								- 1 - BufferState.index] - seed)]-offset);

					}
					return new String(decodedStr);
				}
			}
		} catch (Throwable thrown) {
			// Checked exceptions, such as an unsupported charset from getBytes, are rethrown as
			// they are.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Both mode flags are set true, but encodeMode is tested first, so the defVal branch runs
	 * until one of the flags is changed.
	 */
	public static void initKeyChars() {
		MifareClassicLiteCard.encodeMode = true;
		MifareClassicLiteCard.keyChars = new char[] {};
		MifareClassicLiteCard.decodeMode = true;
		MifareClassicLiteCard.keyOffset = 77;
	}

	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
