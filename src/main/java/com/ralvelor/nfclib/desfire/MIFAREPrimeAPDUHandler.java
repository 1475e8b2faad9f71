/*
 * Wraps an IApduHandler so that transceive logs each outgoing command APDU and each raw response
 * as hex at debug level, then parses the response bytes into a ResponseAPDU. The static block
 * fills the alphabet and radix state that decryptString reads to build the log prefixes, and then
 * creates the shared INS instance. setAPDUHandler must be called before transceive, because
 * transceive forwards the bytes through iApduHandler.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.app.cipher.CodecFlags;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.IApduHandler;
import com.ralvelor.nfclib.interfaces.ILogger;

/**
 * Performs communication for {@linkplain MIFAREPrimeAPDU}
 * operations. This adds an additional logging layer at the APDU layer.
 */
class MIFAREPrimeAPDUHandler implements IMIFAREPrimeAPDUHandler {

	private IApduHandler iApduHandler;
	/**
	 * Built from the runtime class, so a subclass logs under its own name.
	 */
	private final String TAG = getClass().getSimpleName();

	public static final MIFAREPrimeAPDUHandler INS;
	private final ILogger mLogger = DESFireLightContext.getInstance()
			.getLogger();

	static {
		// The fields below have no initializers, so the values set here are not overwritten later
		// during class initialization.
		initTables();
		INS = new MIFAREPrimeAPDUHandler();
	}

	public MIFAREPrimeAPDUHandler() {}

	public static void initTables(){
		alphabet = new char[]{};
		radix = '\03';
	}

	private static char[] alphabet;
	private static char radix;

	/**
	 * Walks the input two chars at a time, and all shared work state sits in CodecFlags under
	 * CodecFlags.lock. A pair of equal chars is only shifted down by offset. Any other pair is
	 * split by radix into quotient and remainder and mapped to positions in alphabet. Every result
	 * char is then XORed with 0x359a.
	 */
	private static String decryptString(int length, String string, byte offset) {
		char[] chars = string != null ? string.toCharArray() : null;
		synchronized (CodecFlags.lock) {
			char[] lookup = alphabet;
			char modulo = radix;
			char[] accumulator = new char[length];
			int end;
			// With an odd length the last char is only shifted by offset, so the pair loop stops
			// before it and never reads past the array.
			if (length % 2 != 0) {
				end = length - 1;
				accumulator[end] = (char) (chars[end] - offset);
			} else {
				end = length;
			}
			if (end > 1) {
				CodecFlags.index = 0;
				while (CodecFlags.index < end) {
					CodecFlags.first = chars[CodecFlags.index];
					CodecFlags.second = chars[CodecFlags.index + 1];
					if (CodecFlags.first == CodecFlags.second) {
						accumulator[CodecFlags.index] = (char) (CodecFlags.first - offset);
						accumulator[CodecFlags.index + 1] = (char) (CodecFlags.second - offset);
					} else {
						CodecFlags.firstQuot = CodecFlags.first / modulo;
						CodecFlags.firstRem = CodecFlags.first % modulo;
						CodecFlags.secondQuot = CodecFlags.second / modulo;
						CodecFlags.secondRem = CodecFlags.second % modulo;
						// Equal remainders step both quotients back by one, wrapping around. With
						// radix 3, chars 4 (1,1) and 7 (2,1) become positions 1 and 4.
						if (CodecFlags.firstRem == CodecFlags.secondRem) {
							CodecFlags.firstQuot = (CodecFlags.firstQuot + modulo - 1) % modulo;
							CodecFlags.secondQuot = (CodecFlags.secondQuot + modulo - 1) % modulo;
							int firstIndex = CodecFlags.firstQuot * modulo + CodecFlags.firstRem;
							int secondIndex = CodecFlags.secondQuot * modulo + CodecFlags.secondRem;
							int position = CodecFlags.index;
							accumulator[position] = lookup[firstIndex];
							accumulator[position + 1] = lookup[secondIndex];
						} else if (CodecFlags.firstQuot == CodecFlags.secondQuot) {
							CodecFlags.firstRem = (CodecFlags.firstRem + modulo - 1) % modulo;
							CodecFlags.secondRem = (CodecFlags.secondRem + modulo - 1) % modulo;
							int firstIndex = CodecFlags.firstQuot * modulo + CodecFlags.firstRem;
							int secondIndex = CodecFlags.secondQuot * modulo + CodecFlags.secondRem;
							int position = CodecFlags.index;
							accumulator[position] = lookup[firstIndex];
							accumulator[position + 1] = lookup[secondIndex];
						} else {
							int firstIndex = CodecFlags.firstQuot * modulo + CodecFlags.secondRem;
							int secondIndex = CodecFlags.secondQuot * modulo + CodecFlags.firstRem;
							int position = CodecFlags.index;
							accumulator[position] = lookup[firstIndex];
							accumulator[position + 1] = lookup[secondIndex];
						}
					}
					CodecFlags.index += 2;
				}
			}
			for (int i = 0; i < length; i++) {
				accumulator[i] ^= 0x359a;
			}
			return new String(accumulator);
		}
	}

	public void setAPDUHandler(IApduHandler iApduHandler) {
		this.iApduHandler = iApduHandler;
	}

	@Override
	public ResponseAPDU transceive(CommandAPDU commandAPDU) {
		logDebug(decryptString(12 - ImageFormat.getBitsPerPixel(0), "", (byte) (104 - TextUtils.lastIndexOf("", '0', 0))).intern()
				+ CustomModules.getUtility().byteToHexString(
						commandAPDU.getBytes()));
		// The request is logged before this exchange, so it still shows up in the log if the
		// exchange fails.
		final byte[] response = iApduHandler.apduExchange(commandAPDU.getBytes());
		logDebug(decryptString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 13, "", (byte) (36 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern()
				+ CustomModules.getUtility().byteToHexString(response));
		return ResponseAPDU.parse(response);
	}

	public void logDebug(String message) {
		mLogger.log(ILogger.LogLevel.DEBUG, TAG, message);
	}
}
