package com.ralvelor.nfclib.lite;

import com.app.cipher.SequenceState;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ICardLite;
import com.ralvelor.nfclib.interfaces.ILogger;
import com.ralvelor.nfclib.interfaces.IReader;
import com.ralvelor.nfclib.ntag.INTAGI2Cplus;
import com.ralvelor.nfclib.ntag.INTag;
import com.ralvelor.nfclib.ntag.INTag210;
import com.ralvelor.nfclib.ntag.INTag213215216;
import com.ralvelor.nfclib.ntag.INTag213F216F;

import java.util.Arrays;

/**
 * 
 * This class implements {@link ICardLite} for NTag family of cards.
 */
public final class NTagLiteCard implements ICardLite
{
	public INTag tag;
	public CustomModules apduExchange;
	
	// Default password and PACK used when no key is given
	public static final byte[] defaultKey = { (byte) 0xFF, (byte) 0xFF,
			(byte) 0xFF, (byte) 0xFF };
	public static final byte[] defaultPin = { (byte) 0x00, (byte) 0x00 };

	// Counters stepped on each call; some parities lead to an exception
	public static int stateIndex;
	public static int stateCounter = 1;

	static {
		initCipherChars();

		int next = stateCounter + 21;
		stateIndex = next % 128;
		if (next % 2 != 0) {
			int trap = 40 / 0;
		}
	}

	public NTagLiteCard(INTag iCard, CustomModules apduExchange) {
		this.tag = iCard;
		this.apduExchange = apduExchange;
	}

	@Override
	/**
	 * Writes the data to the page of the NTag card.
	 */

	public final void write(int page, byte[] data) {
		int next = stateCounter + 39;
		stateIndex = next % 128;
		if (next % 2 == 0) {
			tag.write(page, data);
		} else {
			tag.write(page, data);
			int trap = 73 / 0;
		}
	}

	/**
	 * Reads the page and returns its first bytesToRead bytes (1 to 4).
	 * 
	 * @param pageNumber
	 * @param bytesToRead
	 * @return byte[] : returns the data as byte array
	 */
	@Override
	public final byte[] read(int pageNumber, int bytesToRead) {
		int counter = stateIndex;
		int next = counter + 21;
		stateCounter = next % 128;
		if (bytesToRead <= 4) {
			counter += 21;
			stateCounter = counter % 128;
			if (bytesToRead != 0) {
				return Arrays
						.copyOfRange(tag.read(pageNumber), 0, bytesToRead);
			}
		}
		throw new UsageException(decryptString("", (new int[] {}), true)
				.intern());
	}

	/**
	 * Authenticates with the password of the tag.
	 * 
	 * @param authKey
	 *            : Not used in NTAG
	 * @param authType
	 *            : PACK (2 bytes) followed by the password, or null to use
	 *            the default password and PACK.
	 */
	
	@Override
	public final void authenticate(int authKey, byte[] authType) {
		int next = stateIndex + 15;
		int counter = next % 128;
		stateCounter = counter;
		byte[] newPin;
		byte[] newAuthType;
		if (authType != null) {
			if (authType.length < 6) {
				throw new UsageException(
						decryptString(null, (new int[] {}), true).intern());
			}
			newAuthType = Arrays.copyOfRange(authType, 0, 2);
			ILogger logger = apduExchange.getLogger();
			ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
			logger.log(
					level,
					decryptString("", (new int[] {}), false).intern(),
					decryptString("", (new int[] {}), true).intern()
							+ CustomModules.getUtility().dumpBytes(newAuthType));
			newPin = Arrays.copyOfRange(authType, 2, authType.length);
			// The password itself is not written to the log
			apduExchange.getLogger().log(
					level,
					decryptString("", (new int[] {}), false).intern(),
					decryptString("", (new int[] {}), true).intern()
							+ "****");
		} else {
			newAuthType = defaultPin;
			newPin = defaultKey;
			counter += 111;
			stateIndex = counter % 128;
		}
		if (tag.getType() == CardType.NTag210) {
			((INTag210) tag).authenticatePwd(newPin, newAuthType);
			return;
		}
		if (tag.getType() != CardType.NTagI2C1K
				&& tag.getType() != CardType.NTagI2C2K) {
			int i2cCounter = stateCounter + 13;
			stateIndex = i2cCounter % 128;
			if (tag.getType() != CardType.NTagI2CPlus1K
					&& tag.getType() != CardType.NTagI2CPlus2K) {
				if (tag.getType() != CardType.NTag213
						&& tag.getType() != CardType.NTag215) {
					int ntagCounter = stateCounter + 59;
					stateIndex = ntagCounter % 128;
					if (tag.getType() != CardType.NTag216) {
						if (tag.getType() == CardType.NTag213F || tag.getType() == CardType.NTag216F) {
							((INTag213F216F) tag).authenticatePwd(newPin, newAuthType);
						}
						int exitCounter = stateIndex + 9;
						stateCounter = exitCounter % 128;
						if (exitCounter % 2 != 0) {
							return;
						}
						throw null;
					}
				}
				((INTag213215216) tag).authenticatePwd(newPin, newAuthType);
				return;
			}
		}
		((INTAGI2Cplus) tag).authenticatePwd(newPin, newAuthType);
	}

	@Override
	public final CardType getCardType() {
		int next = stateIndex + 27;
		stateCounter = next % 128;
		CardType type = tag.getType();
		int exitCounter = stateCounter + 93;
		stateIndex = exitCounter % 128;
		if (exitCounter % 2 == 0) {
			return type;
		}
		throw null;
	}

	@Override
	public final IReader getReader() {
		int next = stateIndex + 63;
		stateCounter = next % 128;
		if (next % 2 != 0) {
			return tag.getReader();
		}
		tag.getReader();
		throw null;
	}

	public static String decryptString(String uString, int[] config,
			boolean useKeyChar) {
		try {
			byte[] usBytes = uString != null ? uString.getBytes("") : null;
			synchronized (SequenceState.lock) {
				int startIndex = config[0];
				int len = config[1];
				int xorVal = config[2];
				int shiftVal = config[3];
				// substring data from cipherChars
				char[] inputReadOnly = new char[len];
				System.arraycopy(cipherChars, startIndex, inputReadOnly, 0, len);
				// each char is doubled, plus one where the byte is 1, minus the previous result
				if (usBytes != null) {
					char[] caVal = new char[len];
					char calV = 0;
					for (SequenceState.index = 0; SequenceState.index < len; SequenceState.index++) {
						if (usBytes[SequenceState.index] == 1) {
							caVal[SequenceState.index] = (char) (((inputReadOnly[SequenceState.index] << 1) + 1) - calV);
						} else {
							caVal[SequenceState.index] = (char) ((inputReadOnly[SequenceState.index] << 1) - calV);
						}
						calV = caVal[SequenceState.index];
					}
					inputReadOnly = caVal;
				}
				// rotate the chars by shiftVal positions
				if (shiftVal > 0) {
					char[] caVal = new char[len];
					System.arraycopy(inputReadOnly, 0, caVal, 0, len);
					int split = len - shiftVal;
					System.arraycopy(caVal, 0, inputReadOnly, split, shiftVal);
					System.arraycopy(caVal, shiftVal, inputReadOnly, 0, split);
				}
				// reverse the chars
				if(useKeyChar) {
					char[] caVal = new char[len];
					for (SequenceState.index = 0; SequenceState.index < len; SequenceState.index++) {
						caVal[SequenceState.index] = inputReadOnly[len - SequenceState.index - 1];
					}
					inputReadOnly = caVal;
				}
				// subtract the offset from each char
				if (xorVal > 0) {
					for (SequenceState.index = 0; SequenceState.index < len; SequenceState.index++) {
						inputReadOnly[SequenceState.index] -= config[2];
					}
				}
				return new String(inputReadOnly);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static void initCipherChars() {
		cipherChars = new char[] {};
	}

	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static char[] cipherChars; // character table read by decryptString
}
