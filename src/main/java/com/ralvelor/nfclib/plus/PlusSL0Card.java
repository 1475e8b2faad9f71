package com.ralvelor.nfclib.plus;

import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;

import com.app.cipher.CodecFlags;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.ProtocolDetails;
import com.ralvelor.nfclib.TotalMemSize;

/**
 * Plus card in security level 0.
 */
public final class PlusSL0Card extends PlusBaseCard implements IPlusSL0 {
	public static int tagCounter;
	public static int valueCounter = 1;
	public static char[] tableChars = {};
	public static char radix = '\u0004';

	public PlusSL0Card(CustomModules customModules) {
		super(customModules);
	}

	@Override
	public final CardType getType() {
		int step = tagCounter + 97;
		valueCounter = step % 128;
		if (step % 2 != 0) {
			return CardType.PlusSL0;
		}
		throw null;
	}

	@Override
	public final CardDetails getCardDetails() {
		CardDetails details = new CardDetails();

		details.vendorID = 0x04;
		details.deliveryType = getDeliveryType();
		details.cardName = getCardName();

		ProtocolDetails pd = getReader().getProtocolDetails();
		if (null != pd) {
			details.uid = pd.uid;
			details.atqa = pd.atqa;
			details.sak = pd.sak;
			details.maxTranscieveLength = pd.maxTransceiveLength;
			details.historicalBytes = pd.historicalBytes;
		}
		if (totalMemSize == TotalMemSize.FourK) {
			details.totalMemory = 4096;
		} else if (totalMemSize == TotalMemSize.TwoK) {
			details.totalMemory = 2048;
		}
		securityLevel = fetchSecurityLevel();
		if (securityLevel == IPlus.SecurityLevel.SL3) {
			int step = valueCounter + 115;
			tagCounter = step % 128;
			float minVolume = AudioTrack.getMinVolume();
			details.securityLevel = decryptChars((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16,
					"",
					(byte) (95 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern();
		} else if (securityLevel == IPlus.SecurityLevel.SL0) {
			int step = valueCounter + 101;
			tagCounter = step % 128;
			details.securityLevel = decryptChars(16 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
					"",
					(byte) (View.MeasureSpec.getMode(0) + 90)).intern();
		}
		int step = tagCounter + 15;
		valueCounter = step % 128;
		return details;
	}

	// Decodes char pairs through the lookup table, then XORs every char with 0x359a
	public static String decryptChars(int length, String str, byte shift) {
		char[] input = str != null ? str.toCharArray() : null;
		String decoded;
		synchronized (CodecFlags.lock) {
			char[] table = tableChars;
			char base = radix;
			char[] output = new char[length];
			int pairedLength;
			if (length % 2 != 0) {
				pairedLength = length - 1;
				output[pairedLength] = (char) (input[pairedLength] - shift);
			} else {
				pairedLength = length;
			}
			if (pairedLength > 1) {
				CodecFlags.index = 0;
				while (CodecFlags.index < pairedLength) {
					CodecFlags.first = input[CodecFlags.index];
					CodecFlags.second = input[CodecFlags.index + 1];
					if (CodecFlags.first == CodecFlags.second) {
						output[CodecFlags.index] = (char) (CodecFlags.first - shift);
						output[CodecFlags.index + 1] = (char) (CodecFlags.second - shift);
					} else {
						CodecFlags.firstRow = CodecFlags.first / base;
						CodecFlags.firstCol = CodecFlags.first % base;
						CodecFlags.secondRow = CodecFlags.second / base;
						CodecFlags.secondCol = CodecFlags.second % base;
						if (CodecFlags.firstCol == CodecFlags.secondCol) {
							CodecFlags.firstRow = (CodecFlags.firstRow + base - 1) % base;
							CodecFlags.secondRow = (CodecFlags.secondRow + base - 1) % base;
							int firstPos = CodecFlags.firstRow * base + CodecFlags.firstCol;
							int secondPos = CodecFlags.secondRow * base + CodecFlags.secondCol;
							int outPos = CodecFlags.index;
							output[outPos] = table[firstPos];
							output[outPos + 1] = table[secondPos];
						} else if (CodecFlags.firstRow == CodecFlags.secondRow) {
							CodecFlags.firstCol = (CodecFlags.firstCol + base - 1) % base;
							CodecFlags.secondCol = (CodecFlags.secondCol + base - 1) % base;
							int firstPos = CodecFlags.firstRow * base + CodecFlags.firstCol;
							int secondPos = CodecFlags.secondRow * base + CodecFlags.secondCol;
							int outPos = CodecFlags.index;
							output[outPos] = table[firstPos];
							output[outPos + 1] = table[secondPos];
						} else {
							int firstPos = CodecFlags.firstRow * base + CodecFlags.secondCol;
							int secondPos = CodecFlags.secondRow * base + CodecFlags.firstCol;
							int outPos = CodecFlags.index;
							output[outPos] = table[firstPos];
							output[outPos + 1] = table[secondPos];
						}
					}
					CodecFlags.index += 2;
				}
			}
			for (int pos = 0; pos < length; pos++) {
				output[pos] ^= 0x359a;
			}
			decoded = new String(output);
		}
		return decoded;
	}
}
