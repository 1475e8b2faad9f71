/*
 * Fills a CardDetails record for a Plus EV1 card at security level 0 from its delivery type, name,
 * reader protocol data, memory size and fetched security level. The static counters sequenceA and
 * sequenceB are shared by getType and getCardDetails, each step reduces them modulo 128, and their
 * parity picks branches. Security-level strings come from decryptString, which holds
 * VersionState.lock while it uses VersionState's static key and index.
 */
package com.ralvelor.nfclib.plus;

import android.text.AndroidCharacter;
import android.text.TextUtils;

import com.app.cipher.VersionState;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.ProtocolDetails;
import com.ralvelor.nfclib.TotalMemSize;

/**
 * Plus EV1 card in security level 0.
 */
public class PlusEV1SL0Card extends PlusCardBase implements IPlusEV1SL0 {
	public static int sequenceA = 1;
	public static int sequenceB;
	/**
	 * Only the low 16 bits of xorKey affect the result, because each XOR is cast back to char.
	 */
	public static long xorKey = -5338937670098069919L;

	public PlusEV1SL0Card(CustomModules customModules) {
		super(customModules);
		apduExchange = true;
	}

	@Override
	public CardType getType() {
		int step = sequenceA + 71;
		sequenceB = step % 128;
		// With sequenceA at its starting value of 1, step is 72, so this branch is taken and
		// sequenceB becomes 72.
		if (step % 2 == 0) {
			step = sequenceA + 89;
			sequenceB = step % 128;
			if (step % 2 != 0) {
				// deliberately throws ArithmeticException
				int fail = 93 / 0;
			}
			return CardType.PlusEV1SL0;
		}
		throw null;
	}

	@Override
	public CardDetails getCardDetails() {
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
		// Memory sizes other than FourK and TwoK leave totalMemory unset.
		if (totalMemSize == TotalMemSize.FourK) {
			int step = sequenceB + 65;
			sequenceA = step % 128;
			details.totalMemory = step % 2 == 0 ? 339 : 4096;
		} else if (totalMemSize == TotalMemSize.TwoK) {
			int step = sequenceB + 109;
			sequenceA = step % 128;
			details.totalMemory = 2048;
			sequenceB = (sequenceA + 47) % 128;
		}
		securityLevel = fetchSecurityLevel();
		if (securityLevel == IPlus.SecurityLevel.SL3) {
			int step = sequenceA + 75;
			sequenceB = step % 128;
			details.securityLevel = decryptString("", step % 2 != 0
					? 844 - TextUtils.indexOf("", "", 0)
					: 24473 - TextUtils.indexOf("", "", 0)).intern();
		} else if (securityLevel == IPlus.SecurityLevel.SL0) {
			details.securityLevel = decryptString("", 17399 - AndroidCharacter.getMirror('0')).intern();
		}
		return details;
	}

	// XORs each char with key * position and the fixed xorKey
	public static String decryptString(String s, int key) {
		char[] charArray = s != null ? s.toCharArray() : null;
		// The lock covers the whole loop because key and index are static VersionState fields that
		// another caller would overwrite. A null s fails at charArray.length, and an empty s gives
		// an empty string.
		synchronized (VersionState.lock) {
			VersionState.key = key;
			char[] result = new char[charArray.length];
			VersionState.index = 0;
			while (VersionState.index < charArray.length) {
				result[VersionState.index] = (char) (charArray[VersionState.index] ^ (VersionState.key * VersionState.index) ^ xorKey);
				VersionState.index++;
			}
			return new String(result);
		}
	}
}
