/*
 * Adapts Android's NfcV (ISO 15693) tag technology to IReader. Connect, close, isConnected and
 * transceive delegate to a static NfcV handle, getProtocolDetails caches the transceive limit,
 * response flags, DSFID and UID, and both timeout methods always throw. Most calls also advance
 * two static counters, sequenceA and sequenceB, each kept in 0 to 127 by modulo 128, and their
 * parity picks the branch the method leaves by. Because the counters are static and
 * unsynchronised, this state is shared by all instances and depends on the order of earlier calls.
 */
package com.ralvelor.nfclib;

import android.nfc.tech.NfcV;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.app.cipher.ArrayPartitioner;
import com.ralvelor.nfclib.exceptions.NotSupportedException;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.IReader;

import java.io.IOException;

/**
 * Implements the <tt>Reader</tt> for <tt>NfcV</tt> → <a
 * href=http://developer.android.com/reference/android/nfc/tech/NfcV.
 * html>android.nfc.tech.NfcV</a>
 * 
 * Also, {@link Tag} → <a
 * href=https://developer.android.com/reference/android/nfc/Tag.html>
 * android.nfc.Tag</a>
 */
public class NfcVReader implements IReader {

	public static NfcV nfcV;

	public ProtocolDetails protocolDetails = null;

	public NfcVReader(NfcV nfcVTag) {
		// Static, so the last reader constructed determines the tag used by every instance.
		nfcV = nfcVTag;
	}

	@Override
	public void connect() {
		// For example, with sequenceA at its initial 1, next is 26 and sequenceB becomes 26.
		int next = sequenceA + 25;
		sequenceB = next % 128;
		int parity = next % 2;
		try {
			nfcV.connect();
		} catch (IOException e) {
			throw new NxpNfcLibException(e.getMessage());
		}
		// Runs only after a successful connect; a failed connect throws first and leaves sequenceA
		// unchanged.
		int after = sequenceB + 111;
		sequenceA = after % 128;
		if ((after % 2 == 0 ? 86 : 41) != 41) {
			try {
				int trap = 89 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}

	}

	@Override
	public void close() {
		int next = sequenceA + 49;
		sequenceB = next % 128;
		int parity = next % 2;
		int zero = 0;
		int odd = parity != 0 ? 1 : 0;
		closing: {
			try {
				if (odd != 1) {
					nfcV.close();
					break closing;
				}
				nfcV.close();
			} catch (IOException e) {
				throw new NxpNfcLibException(e.getMessage());
			}
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
		int after = sequenceB + 5;
		sequenceA = after % 128;
		if ((after % 2 == 0 ? 1 : zero) != 1) {
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}

	}

	@Override
	public boolean isConnected() {
		int next = sequenceB + 77;
		sequenceA = next % 128;
		int parity = next % 2;
		boolean connected = nfcV.isConnected();
		int after = sequenceA + 115;
		sequenceB = after % 128;
		if ((after % 2 != 0 ? 0 : 1) != 0) {
			return connected;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	@Override
	public long getTimeout() {
		// Unlike the other readers, this one never reports a timeout and always throws.
		throw new NxpNfcLibException(decodeString("",
				-ExpandableListView.getPackedPositionChild(0L)).intern());
	}

	@Override
	public void setTimeout(long timeout) {
		// Always throws; AndroidApduHandler catches this after connecting.
		throw new NotSupportedException(decodeString("",
				-TextUtils.lastIndexOf("", '0', 0, 0)).intern());
	}

	@Override
	public byte[] transceive(byte[] command) {
		byte[] response;
		try {
			response = nfcV.transceive(command);
		} catch (IOException e) {
			throw new NxpNfcLibException(e.getMessage());

		}
		// The counters advance only after the transceive succeeds; an IOException skips them.
		int next = sequenceA + 37;
		int current = sequenceB = next % 128;
		int parity = next % 2;
		int after = current + 9;
		sequenceA = after % 128;
		if ((after % 2 == 0 ? 1 : 0) == 0) {
			return response;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}

	}

	@Override
	public ProtocolDetails getProtocolDetails() {
		int next = sequenceB + 5;
		sequenceA = next % 128;
		int parity = next % 2;
		int one = 1;
		// The cached details are created only on the first call that takes this branch; later
		// calls return the stored object.
		if ((parity == 0 ? 1 : 0) == 0) {
			ProtocolDetails existing = protocolDetails;
			if (existing == null) {

				protocolDetails = new ProtocolDetails();
				protocolDetails.maxTransceiveLength = nfcV.getMaxTransceiveLength();
				protocolDetails.nfcVResponseFlags = nfcV.getResponseFlags();
				// NfcV supplies no historical bytes, and ATQA and SAK are not assigned here.
				protocolDetails.historicalBytes = null;
				protocolDetails.dsfid = nfcV.getDsfId();
				protocolDetails.uid = nfcV.getTag().getId();
				ProtocolDetails created = protocolDetails;
				int after = sequenceA + 69;
				sequenceB = after % 128;
				if ((after % 2 == 0 ? 0 : one) == 0) {
					return created;
				}
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			} else
				return existing;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	public static void initKey() {
		key = -2703623620459445707L;
	}

	public static long key;
	public static int sequenceA = 1;
	public static int sequenceB;
	static {
		// The key is assigned in the static initialiser, so it is set before decodeString can run.
		initKey();
		nfcV = null;
		int next = sequenceA + 121;
		sequenceB = next % 128;
		int parity = next % 2;
	}

	/**
	 * Converts the input to chars (null stays null) and has ArrayPartitioner.partition build a
	 * buffer from it, the key and reqlenth. It then XORs each char from index 4 onward with the
	 * char at pos % 4 and with (pos - 4) * key, and returns the part after the first four chars.
	 * The lock is held throughout because ArrayPartitioner.index and relativeIndex are shared
	 * static fields.
	 */
	public static String decodeString(String encoded, int reqlenth) {
		char[] pass = (char[]) (encoded != null ? encoded.toCharArray() : encoded);

		synchronized (ArrayPartitioner.monitor) {
			char[] decodedchar = ArrayPartitioner.partition(key, pass, reqlenth);
			// the first four chars only seed the decoding of the rest
			ArrayPartitioner.index = 4;
			while (true) {
				int i = ArrayPartitioner.index;
				if (i >= decodedchar.length) {
					// A buffer of exactly four chars yields an empty string.
					return new String(decodedchar, 4, decodedchar.length - 4);
				}
				i -= 4;
				ArrayPartitioner.relativeIndex = i;
				int pos = ArrayPartitioner.index;
				// For example, at pos 6 the char is XORed with decodedchar[2] and 2 * key. The
				// long result is narrowed to int and then to char, so only its low 16 bits remain.
				decodedchar[pos] = (char) (int) (decodedchar[pos] ^ decodedchar[pos % 4]
						^ ArrayPartitioner.relativeIndex * key);
				ArrayPartitioner.index++;
			}
		}
	}
}
