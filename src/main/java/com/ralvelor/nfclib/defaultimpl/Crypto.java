/*
 * Supplies default checksum, random-byte, cryptogram-factory and ECDSA verification helpers. crc16
 * and crc32 feed checkCRC16 and checkCRC32. checkEcdsaSignature pairs with getEcPubKey, which
 * parses a hex point into a key spec, and with derEncodeSignature, which reshapes a raw 32-byte
 * signature. Algorithm names and the key prefix come from decodeString, built from charTable and
 * charOffset. The static state and counter fields are shared by all instances and rewritten modulo
 * 128 by most methods. Several branch choices depend on their parity, so some calls depend on what
 * ran before.
 */
package com.ralvelor.nfclib.defaultimpl;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.app.cipher.BufferState;
import com.ralvelor.nfclib.interfaces.IAsymmetricCryptoGram;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

public class Crypto implements ICrypto {

	// selects the byte based decoding in decodeString
	public static boolean useBytes = true;

	/**
	 * Shared with counter across all instances and threads; writes are sums taken modulo 128, so
	 * written values lie in 0..127.
	 */
	public static int state;

	public static int counter = 1;

	/**
	 * Lookup table for decodeString; every computed index must fall inside it, or the resulting
	 * exception is rethrown.
	 */
	public static char[] charTable = {};

	// selects the char based decoding in decodeString
	public static boolean useChars = true;

	/**
	 * Subtracted by decodeString from each table entry to give the output character.
	 */
	public static int charOffset = 236;

	/**
	 * Optional JCA provider forwarded to the created cryptograms; null selects the constructors
	 * that take only the reader.
	 */
	public Provider provider = null;

	public IUtility reader;

	//constructor to set utilities
	public Crypto(IUtility reader) {
		this.reader = reader;
	}

	//constructor to set utilities
	public Crypto(IUtility reader, Provider providerIn) {
		this.reader = reader;
		this.provider = providerIn;
	}

	@Override
	public boolean checkCRC16(byte[] bData) {
		int current = state;
		int step = current + 75;
		counter = step % 128;
		// The CRC covers all bytes but the last two, stored low byte first: for {0x01, lo, hi},
		// crc16 runs over {0x01} and needs lo == (byte) crc and hi == (byte) (crc >> 8). Null
		// input or fewer than three bytes give false.
		if (bData != null) {
			current += 75;
			counter = current % 128;
			if (bData.length >= 3) {
				int crc16 = crc16(Arrays.copyOfRange(bData, 0, bData.length - 2));
				if ((byte) crc16 == bData[bData.length - 2]) {
					int next = counter + 75;
					int nextState = next % 128;
					state = nextState;
					if ((byte) (crc16 >> 8) == bData[(bData.length - 2) + 1]) {
						nextState += 31;
						counter = nextState % 128;
						return true;
					}
				}
				int last = state + 87;
				counter = last % 128;
				if (last % 2 != 0) {
					return false;
				}
				throw null;
			}
		}
		return false;
	}

	@Override
	public boolean checkCRC32(byte[] bData) {
		int current = counter;
		int step = current + 93;
		state = step % 128;
		if (step % 2 != 0) {
			// always throws ArithmeticException
			int fault = 48 / 0;
			if (bData == null) {
				return false;
			}
		} else if (bData == null) {
			return false;
		}
		// The last four bytes must hold the CRC32 of the rest in little-endian order, bits 0..7 at
		// length-4 up to bits 24..31 at length-1; shorter than five bytes or any mismatch gives
		// false.
		current += 81;
		state = current % 128;
		if (bData.length >= 5) {
			int crc32 = crc32(Arrays.copyOfRange(bData, 0, bData.length - 4));
			if ((byte) crc32 == bData[bData.length - 4]
					&& (byte) (crc32 >> 8) == bData[(bData.length - 4) + 1]) {
				int next = counter + 101;
				state = next % 128;
				if ((byte) (crc32 >> 16) == bData[(bData.length - 4) + 2]
						&& (byte) (crc32 >>> 24) == bData[(bData.length - 4) + 3]) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public int crc16(byte abData[]) {
		int i = 0;
		// Each byte is XORed into the low byte of the register and folded back in with shifts,
		// with no lookup table; only the low 16 bits are returned, so an empty array yields
		// 0x6363.
		int wCrc16 = 0x6363;

		while (i < abData.length) {
			int step = counter + 77;
			state = step % 128;
			int bData = (abData[i] ^ wCrc16) & 0xff;
			i++;

			bData = (bData ^ (bData << 4)) & 0xff;
			wCrc16 = (wCrc16 >> 8) ^ (bData << 8) ^ (bData << 3) ^ (bData >> 4);
		}

		int step = counter + 103;
		state = step % 128;
		return (wCrc16 & 0xffff);
	}

	@Override
	public int crc32(byte[] bData) {
		int step = state + 59;
		counter = step % 128;
		// Starts at all ones; each byte is pushed through eight one-bit steps with polynomial
		// 0xEDB88320 and XORed into the register shifted right by 8. No final inversion is
		// applied, so an empty array returns 0xFFFFFFFF (-1).
		int abc = 0xFFFFFFFF;

		for (int i = 0; i < bData.length; ++i) {
			int next = counter + 13;
			state = next % 128;
			int value = (bData[i] ^ abc) & 0xff;

			for (int x = 0; x < 8; x++) {
				if ((value & 1) == 1) {
					int bit = state + 95;
					counter = bit % 128;
					if (bit % 2 == 0) {
						value = value / 1 | 0xedb88320;
					} else {
						value = value >>> 1 ^ 0xedb88320;
					}
				} else {
					value >>>= 1;
				}
			}

			abc = abc >>> 8 ^ value;
		}

		return abc;

	}

	@Override
	public byte[] generateRandom(int length) {
		int step = state + 23;
		counter = step % 128;
		// A negative length throws NegativeArraySizeException; zero gives an empty array.
		byte[] abData = new byte[length];
		try {
			if (step % 2 != 0) {
				SecureRandom.getInstance(decodeString(TextUtils.indexOf("", '0', 0, 0) + 128, null, null,
						"").intern()).nextBytes(abData);
			} else {
				SecureRandom.getInstance(decodeString(7602 >>> TextUtils.indexOf("", '_', 1, 0), null, null,
						"").intern()).nextBytes(abData);
			}
		} catch (NoSuchAlgorithmException e) {
			// If the decoded algorithm name is unavailable, the platform's default SecureRandom
			// fills the same buffer.
			new SecureRandom().nextBytes(abData);
		}
		int next = state + 33;
		counter = next % 128;
		if (next % 2 != 0) {
			return abData;
		}
		throw null;
	}

	@Override
	public ICryptoGram getAESCrypto(CryptAlgoMode cryptMode) {
		int step = state + 31;
		counter = step % 128;
		if (step % 2 != 0) {
			// Without a provider the two-argument constructor is used.
			if (this.provider == null) {
				AbstractCrypto crypto = new AbstractCrypto(cryptMode, this.reader);
				int next = counter + 67;
				state = next % 128;
				return crypto;
			}
			return new AbstractCrypto(cryptMode, this.reader, this.provider);
		}
		throw null;
	}

	@Override
	public ICryptoGram getTripleDESCrypto(CryptAlgoMode cryptMode) {
		int step = counter + 21;
		state = step % 128;
		if (step % 2 == 0) {
			if (this.provider == null) {
				CmacBase crypto = new CmacBase(cryptMode, this.reader);
				int next = counter + 5;
				state = next % 128;
				if (next % 2 == 0) {
					return crypto;
				}
				// always throws ArithmeticException
				int fault = 98 / 0;
				return crypto;
			}
			return new CmacBase(cryptMode, this.reader, this.provider);
		}
		throw null;
	}

	/************************************************************
	 Check the validity of signature
    *************************************************************/
	public static boolean checkEcdsaSignature(
			ECPublicKeySpec pubKey, byte[] sign,
			byte[] dataToCheck) throws NoSuchAlgorithmException {
		int step = counter + 11;
		state = step % 128;
		KeyFactory keyFactory;
		// A second decoded name is tried only if the first lookup fails; a
		// NoSuchAlgorithmException from that retry propagates to the caller.
		try {
			long elapsedRealtime = SystemClock.elapsedRealtime();
			keyFactory = KeyFactory.getInstance(decodeString(Long.signum(elapsedRealtime) + 126,
					null, null, "").intern());
		} catch (NoSuchAlgorithmException e) {
			keyFactory = KeyFactory.getInstance(decodeString(127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
					null, null, "").intern());
		}
		boolean result = false;
		if (keyFactory != null) {
			int next = counter + 103;
			state = next % 128;
			try {
				// The raw signature is converted to DER before verify; key-spec, key and signature
				// errors end in false rather than an exception.
				PublicKey publicKey = keyFactory.generatePublic(pubKey);
				Signature signature = Signature.getInstance(decodeString(127
						- (android.os.Process.getThreadPriority(0) + 20 >> 6), null, null,
						"").intern());
				signature.initVerify(publicKey);
				signature.update(dataToCheck);
				return signature
						.verify(derEncodeSignature(sign));
			} catch (SignatureException
					| InvalidKeySpecException | InvalidKeyException e) {
				result = false;
			}
		}
		return result;
	}
	/**************************************************************************
	DER formatting of Signature. Input raw signature byte. output is DER formatted.
	The signature received is a concatenatiion of Integer numbers in octet_string format.
	We need to convert in DER sequency encoder format as following.
	<sequence><r-number><s-number>
	<sequence> = 0x30 (Type) <Length we calculate now> <content>
	<r-number> = 0x02 (TYpe - integer) <length = 16> <content>	
	<s-number> = 0x02 (TYpe - integer) <length = 16> <content>	
    *****************************************************************************/
	public static byte[] derEncodeSignature(byte[] raw) {
		int step = state + 63;
		counter = step % 128;
		// r and s are bytes 0..15 and 16..31; anything past 32 is ignored.
		byte[] r = Arrays.copyOfRange(raw, 0, 16);
		byte[] s = Arrays.copyOfRange(raw, 16, 32);
		int rLength = r.length;
		int sLength = s.length;
		/*
		 * If most significant bit is set do padding of 0x00. This is asked by
		 * Java Cryptography API.
		 */
		if ((r[0] & 0x80) != 0) {
			//padding needed
			rLength++;
		}
		if ((s[0] & 0x80) != 0) {
			//padding needed
			sLength++;
		}
		// Example: r[0] = 0x85 and s[0] = 0x12 give rLength 17 and sLength 16, so der is 39 bytes:
		// 30 25 02 11 00 r 02 10 s. The total is at most 40, so each length fits one byte.
		int derStructLength = rLength + sLength
				/*overhead for r & s header + */ + 2 + 2 +  /* Header for sequence */ 2;
		byte[] der = new byte[derStructLength];
		/*
		 * <sequence> = 0x30 (Type) <Length we calculate now> <content>
		 */
		der[0] = (byte) 0x30;
		der[1] = (byte) (rLength + sLength + 2  + 2);  /* r len + s len + 2 * 2 bytes of integer headers */
		der[2] = (byte) 0x02;
		der[3] = (byte) (rLength); /* Size is just one byte */
		der[rLength + 4] = (byte) 0x02;
		der[1 + rLength + 4] = (byte) (sLength);
		// Both padding zeros are written first; when an integer needs no padding, its copy below
		// starts at that index and overwrites the zero.
		der[4] = (byte) 0x00;
		der[4 + rLength + 2] = (byte) 0x00;
		System.arraycopy(r, 0, der, 4 + rLength - r.length, r.length);
		System.arraycopy(s, 0, der, 4 + rLength + 2 + sLength - s.length, s.length);
		int next = counter + 63;
		state = next % 128;
		return der;
	}

	public static ECPublicKeySpec getEcPubKey(String cXForprefixWithY,
			ECParameterSpec ecParameterSpec) {
		// Expects two prefix characters matching a decoded string, then X and Y as 32 hex digits
		// each. Which of two lengths is accepted depends on state's parity. Any other input
		// returns null, and non-hex digits throw NumberFormatException.
		if (cXForprefixWithY != null) {
			int step = state + 95;
			counter = step % 128;
			if (step % 2 == 0 ? cXForprefixWithY.length() == 37 : cXForprefixWithY.length() == 66) {
				int next = counter + 13;
				state = next % 128;
				boolean prefixed = next % 2 != 0
						? cXForprefixWithY.startsWith(decodeString(83 >> ViewConfiguration.getScrollBarFadeDuration() / 77,
								null, null, "").intern())
						: cXForprefixWithY.startsWith(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127,
								null, null, "").intern());
				if (prefixed) {
					String xData = cXForprefixWithY.substring(2, 34);
					String yData = cXForprefixWithY.substring(34, 66);
					BigInteger x = new BigInteger(xData, 16);
					BigInteger y = new BigInteger(yData, 16);
					ECPoint w = new ECPoint(x, y);
					ECPublicKeySpec puKey = new ECPublicKeySpec(w, ecParameterSpec);
					int last = state + 83;
					counter = last % 128;
					return puKey;
				}
			}
		}
		return null;
	}

	@Override
	public IAsymmetricCryptoGram getECDSASecp224CryptoGram() {
		// Each cryptogram getter returns a fresh instance without using reader or provider.
		ECDSASecp224Cryptogram cryptogram = new ECDSASecp224Cryptogram();
		int step = state + 75;
		counter = step % 128;
		return cryptogram;
	}

	@Override
	public IAsymmetricCryptoGram getECDSASecp128CryptoGram() {
		EcdsaSecp128Cryptogram cryptogram = new EcdsaSecp128Cryptogram();
		int step = state + 83;
		counter = step % 128;
		if (step % 2 == 0) {
			// always throws ArithmeticException
			int fault = 28 / 0;
			return cryptogram;
		}
		return cryptogram;
	}

	@Override
	public IAsymmetricCryptoGram getECDSASecp192CryptoGram() {
		ECDSASecp192Cryptogram cryptogram = new ECDSASecp192Cryptogram();
		int step = state + 77;
		counter = step % 128;
		return cryptogram;
	}

	// maps the encoded input, read back to front, through charTable
	public static String decodeString(int offset, String chars, int[] codes, String bytes) {
		// useBytes is tested first, so when it is set the chars and codes arguments are never
		// read. Otherwise useChars picks chars, and codes is used only when both flags are false.
		// Any Throwable is rethrown unchecked.
		try {
			byte[] byteData = bytes != null ? bytes.getBytes("") : null;
			char[] charData = chars != null ? chars.toCharArray() : null;
			// The loop index and length live in shared BufferState fields, so the lock must cover
			// the whole loop.
			synchronized (BufferState.lock) {
				char[] table = charTable;
				int shift = charOffset;
				if (useBytes) {
					char[] result = new char[BufferState.length = byteData.length];
					BufferState.index = 0;
					while (BufferState.index < BufferState.length) {
						int position = BufferState.index;
						// Output position i reads input element length-1-i, reversing the order;
						// byte input adds offset to the table index, while char and int input
						// subtract it.
						result[position] = (char) (table[byteData[BufferState.length - 1 - position] + offset] - shift);
						BufferState.index = position + 1;
					}
					return new String(result);
				}
				if (useChars) {
					char[] result = new char[BufferState.length = charData.length];
					BufferState.index = 0;
					while (BufferState.index < BufferState.length) {
						int position = BufferState.index;
						result[position] = (char) (table[charData[BufferState.length - 1 - position] - offset] - shift);
						BufferState.index = position + 1;
					}
					return new String(result);
				}
				char[] result = new char[BufferState.length = codes.length];
				BufferState.index = 0;
				while (BufferState.index < BufferState.length) {
					int position = BufferState.index;
					result[position] = (char) (table[codes[BufferState.length - 1 - position] - offset] - shift);
					BufferState.index = position + 1;
				}
				return new String(result);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so any Throwable, checked ones included, is thrown unchanged; the
		// return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
