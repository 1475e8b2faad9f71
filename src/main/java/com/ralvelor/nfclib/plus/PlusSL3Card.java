/*
 * Fills a CardDetails record for a Plus card at security level 3. Protocol data is copied only
 * when the reader returns it, and FourK and TwoK map to 4096 and 2048 bytes. The static counters
 * counterA and counterB step modulo 128, and their parity selects the length passed to
 * decryptBlock. decryptBlock holds RoundMixer.lock because its index and halves live in
 * RoundMixer's static fields.
 */
package com.ralvelor.nfclib.plus;

import android.graphics.Color;
import android.view.MotionEvent;

import com.app.cipher.RoundMixer;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.ProtocolDetails;
import com.ralvelor.nfclib.TotalMemSize;

/**
 * Plus card in security level 3.
 */
public final class PlusSL3Card extends PlusBaseCard implements IPlusSL3 {
	public static int counterB = 1;
	public static int counterA;

	public static int[] keyWords = {};

	public PlusSL3Card(CustomModules customModules) {
		super(customModules);
	}

	@Override
	public final CardDetails getCardDetails() {
		CardDetails details = new CardDetails();

		details.vendorID = 0x04;
		details.deliveryType = getDeliveryType();
		details.cardName = getCardName();

		ProtocolDetails pd = getReader().getProtocolDetails();
		if (pd != null) {
			int step = counterA + 95;
			counterB = step % 128;
			details.uid = pd.uid;
			details.atqa = pd.atqa;
			details.sak = pd.sak;
			details.maxTranscieveLength = pd.maxTransceiveLength;
			details.historicalBytes = pd.historicalBytes;
			if (step % 2 == 0) {
				throw null;
			}
		}
		if (totalMemSize == TotalMemSize.FourK) {
			counterB = (counterA + 83) % 128;
			details.totalMemory = 4096;
		} else if (totalMemSize == TotalMemSize.TwoK) {
			counterB = (counterA + 95) % 128;
			details.totalMemory = 2048;
		}
		securityLevel = fetchSecurityLevel();
		if (securityLevel == IPlus.SecurityLevel.SL3) {
			int step = counterA + 15;
			counterB = step % 128;
			details.securityLevel = (step % 2 == 0
					? decryptBlock(new int[0], 8 >>> MotionEvent.axisFromString(""))
					: decryptBlock(new int[0], MotionEvent.axisFromString("") + 17)).intern();
			counterA = (counterB + 43) % 128;
		} else if (securityLevel == IPlus.SecurityLevel.SL0) {
			details.securityLevel = decryptBlock(new int[0], 16 - Color.argb(0, 0, 0, 0)).intern();
		}
		return details;
	}

	// Decodes pairs of ints with a 16-round Feistel network keyed by keyWords
	public static String decryptBlock(int[] data, int length) {
		synchronized (RoundMixer.lock) {
			char[] block = new char[4];
			char[] output = new char[data.length << 1];
			// The array is cloned so RoundMixer.permuteKeys leaves keyWords unchanged. At least 18
			// keys are read for each pair.
			int[] keys = (int[]) keyWords.clone();
			RoundMixer.index = 0;
			// data needs an even length because each step reads data[pos] and data[pos + 1]. Each
			// int yields two chars, so output is twice as long as data.
			while (RoundMixer.index < data.length) {
				int pos = RoundMixer.index;
				block[0] = (char) (data[pos] >> 16);
				block[1] = (char) data[pos];
				block[2] = (char) (data[pos + 1] >> 16);
				block[3] = (char) data[pos + 1];
				// block[1] and block[3] are chars and never negative, so adding them after the
				// 16-bit shift rebuilds the original 32-bit int.
				RoundMixer.left = (block[0] << 16) + block[1];
				RoundMixer.right = (block[2] << 16) + block[3];
				RoundMixer.permuteKeys(keys);
				for (int round = 0; round < 16; round++) {
					RoundMixer.right = RoundMixer.roundFunction(RoundMixer.left ^= keys[round]) ^ RoundMixer.right;
					int swap = RoundMixer.left;
					RoundMixer.left = RoundMixer.right;
					RoundMixer.right = swap;
				}
				// Undoes the last round's swap, then XORs keys[16] into the right half and
				// keys[17] into the left.
				int swap = RoundMixer.left;
				RoundMixer.left = RoundMixer.right;
				RoundMixer.right = swap;
				RoundMixer.right = swap ^ keys[16];
				RoundMixer.left ^= keys[17];
				int left = RoundMixer.left;
				block[0] = (char) (left >>> 16);
				block[1] = (char) left;
				int right = RoundMixer.right;
				block[2] = (char) (right >>> 16);
				block[3] = (char) right;
				RoundMixer.permuteKeys(keys);
				int outPos = RoundMixer.index << 1;
				output[outPos] = block[0];
				output[outPos + 1] = block[1];
				output[outPos + 2] = block[2];
				output[outPos + 3] = block[3];
				RoundMixer.index = RoundMixer.index + 2;
			}
			// length sets how many decoded chars are returned and must not exceed output.length.
			return new String(output, 0, length);
		}
	}
}
