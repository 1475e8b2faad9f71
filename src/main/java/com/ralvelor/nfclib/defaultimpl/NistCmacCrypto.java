/*
 * Computes a CMAC over data with the inherited cipher, sizing subkeys and the rounded buffer by
 * the cipher's block size. A null IV becomes an all-zero block, and null data is treated as empty.
 * K1 comes from the encryption of a zero block and K2 from K1. The final input block is masked
 * with K1 when the data fills whole blocks, or with K2 after a 0x80 marker otherwise. The blocks
 * are then chained through the cipher and the last output is returned. A static string helper
 * keeps its loop state in ArrayPartitioner under that class's lock.
 */
package com.ralvelor.nfclib.defaultimpl;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.cipher.ArrayPartitioner;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public final class NistCmacCrypto extends CmacBase {
	public static int flag;
	public static int phase;
	/**
	 * Mixed into every character by decryptString and set once in the static initialiser.
	 */
	public static long seed;

	static {
		seed = -7270999252035403118L;
		flag = 1;
		phase = 0;
	}

	public NistCmacCrypto(ICrypto.CryptAlgoMode cryptAlgMode, IUtility utility, Provider cryptoProvider) {
		super(cryptAlgMode, utility, cryptoProvider);
	}

	public NistCmacCrypto(ICrypto.CryptAlgoMode cryptAlgMode, IUtility utility) {
		super(cryptAlgMode, utility);
	}

	/**
	 * Intermediate values go to utility.dumpBytes as they are computed, and the key must be a
	 * KeyData for the cast to succeed.
	 */
	@Override
	public final byte[] getNISTCMAC(IKeyData key, byte[] data, byte[] IV) {
		byte[] cmacInput;
		Key k = ((KeyData)key).getKey();
		int blockSize = cipher.getBlockSize();
		// Y is the running chain value; it starts as the caller's IV or the zero block and is
		// reassigned to each doFinal result.
		byte[] Y = IV;
		if (IV == null) {
			IV = new byte[cipher.getBlockSize()];
			Arrays.fill(IV, (byte)0);
			Y = IV;
		}
		// Null data becomes empty, so an empty message still yields a tag from one padded block.
		if (data != null) {
			flag = (phase + 11) % 128;
			if (data.length == 0) {
				data = new byte[0];
			}
		} else {
			data = new byte[0];
		}
		int requiredSize = 16;
		if (data.length < requiredSize) {
			cmacInput = addPadding(data, ICryptoGram.PaddingMethod.METHOD1, requiredSize - data.length);
		} else {
			// Input of at least 16 bytes is rounded up with zero fill; with 16-byte blocks, 33
			// bytes give 48.
			cmacInput = new byte[(data.length + blockSize - 1) / blockSize * blockSize];
			System.arraycopy(data, 0, cmacInput, 0, data.length);
		}
		byte[] k1 = new byte[blockSize];
		byte[] k2 = new byte[blockSize];
		try {
			try {
				// Mode 1 is Cipher.ENCRYPT_MODE, and a rejected key is rethrown as the library's
				// SecurityException.
				cipher.init(1, k);
			} catch (InvalidKeyException e1) {
				throw new com.ralvelor.nfclib.exceptions.SecurityException(e1.getMessage());
			}
			flag = (phase + 75) % 128;
			byte[] cipherData = new byte[blockSize];
			// L is the encryption of an all-zero block, and K1 is L shifted left one bit.
			byte[] l = cipher.doFinal(cipherData);
			android.os.Process.myPid();
			utility.dumpBytes(l);
			System.arraycopy(utility.shiftOneBitLeft(l), 0, k1, 0, blockSize);
			if ((l[0] & -128) != 0) {
				if (blockSize == 16) {
					phase = (flag + 103) % 128;
				} else {
					flag = (phase + 85) % 128;
				}
				int n = blockSize - 1;
				// 0x87 is the reduction value for 128-bit blocks and 0x1b for 64-bit blocks, XORed
				// in only when the bit shifted out was 1.
				k1[n] = (byte)(k1[n] ^ (byte)(blockSize == 16 ? (int)'\u0087' : '\u001b'));
			}
			ExpandableListView.getPackedPositionChild(0L);
			utility.dumpBytes(k1);
			// For an empty or partial final block, 0x80 is placed right after the data and the
			// last block is masked with K2. With 5 bytes the marker sits at index 5 and indexes 6
			// to 15 stay zero; with empty input it sits at index 0.
			if (data.length == 0 || data.length % blockSize != 0) {
				cmacInput[data.length] = -128;
				ViewConfiguration.getPressedStateDuration();
				System.arraycopy(utility.shiftOneBitLeft(k1), 0, k2, 0, blockSize);
				if ((k1[0] & -128) != 0) {
					phase = (flag + 3) % 128;
					int n = blockSize - 1;
					k2[n] = (byte)(k2[n] ^ (byte)(blockSize == 16 ? (int)'\u0087' : '\u001b'));
				}
				ExpandableListView.getPackedPositionGroup(0L);
				utility.dumpBytes(k2);
				byte[] temp2 = Arrays.copyOfRange(cmacInput, cmacInput.length - blockSize, cmacInput.length);
				temp2 = utility.xor(temp2, k2);
				System.arraycopy(temp2, 0, cmacInput, cmacInput.length - blockSize, blockSize);
				KeyEvent.getDeadChar(0, 0);
				utility.dumpBytes(cmacInput);
			} else {
				// The data fills whole blocks exactly, so the last block is masked with K1 and no
				// marker is added.
				flag = (phase + 65) % 128;
				byte[] temp3 = Arrays.copyOfRange(cmacInput, cmacInput.length - blockSize, cmacInput.length);
				temp3 = utility.xor(temp3, k1);
				System.arraycopy(temp3, 0, cmacInput, cmacInput.length - blockSize, blockSize);
				TextUtils.indexOf("", "");
				android.os.Process.myTid();
				utility.dumpBytes(k2);
			}
			int index = 0;
			while (index < cmacInput.length) {
				int step = phase + 109;
				flag = step % 128;
				if (step % 2 == 0) {
					Y = cipher.doFinal(utility.xor(Y, Arrays.copyOfRange(cmacInput, index, index % blockSize)));
					index -= blockSize;
					continue;
				}
				// CBC step: the next block is XORed into Y and encrypted, and index moves one
				// block ahead so the loop stops after the already-masked last block.
				Cipher blockCipher = cipher;
				IUtility util = utility;
				int start = index;
				int length = blockSize;
				index += blockSize;
				byte[] Y2 = util.xor(Y, Arrays.copyOfRange(cmacInput, start, start + length));
				Y = blockCipher.doFinal(Y2);
			}
			KeyEvent.getDeadChar(0, 0);
			utility.dumpBytes(Y);
			// The full final block is returned as the tag.
			return Y;
		} catch (IllegalBlockSizeException e2) {
			throw new com.ralvelor.nfclib.exceptions.SecurityException(e2.getMessage());
		} catch (BadPaddingException e3) {
			throw new com.ralvelor.nfclib.exceptions.SecurityException(e3.getMessage());
		}
	}

	// Decodes an obfuscated string constant.
	public static String decryptString(String string, int n) {
		char[] chars = string != null ? string.toCharArray() : null;
		// The loop keeps its counters in ArrayPartitioner's static index and offset, so it runs
		// under ArrayPartitioner.lock. The first four buffer characters act as a rotating key and
		// are dropped from the result.
		synchronized (ArrayPartitioner.lock) {
			char[] buffer = ArrayPartitioner.prepare(seed, chars, n);
			ArrayPartitioner.index = 4;
			while (ArrayPartitioner.index < buffer.length) {
				ArrayPartitioner.offset = ArrayPartitioner.index - 4;
				int position = ArrayPartitioner.index;
				buffer[position] = (char)(buffer[position] ^ (char)(buffer[ArrayPartitioner.index % 4] ^ seed * (long)ArrayPartitioner.offset));
				int next = ArrayPartitioner.index;
				ArrayPartitioner.index = next + 1;
			}
			return new String(buffer, 4, buffer.length - 4);
		}
	}
}
