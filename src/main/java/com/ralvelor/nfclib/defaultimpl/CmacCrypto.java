/*
 * Computes a CMAC tag over a byte array with the block cipher held by AbstractCrypto, using the
 * standard subkey scheme. getCMAC first builds an input buffer that is a whole number of 16-byte
 * blocks. It then encrypts an all-zero block to derive subkeys K1 and K2 and masks the last block
 * with one of them. Finally it runs a CBC chain from the given or zero IV. The result is the last
 * cipher block, returned untruncated.
 */
package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class CmacCrypto extends AbstractCrypto {
    
	public CmacCrypto(ICrypto.CryptAlgoMode cryptAlgMode, IUtility utility) {
		super(cryptAlgMode, utility);
	}

	public CmacCrypto(ICrypto.CryptAlgoMode cryptAlgMode, IUtility utility, Provider cryptoProvider) {
		super(cryptAlgMode, utility, cryptoProvider);
	}

	/**
	 * The key must be a KeyData or the cast throws ClassCastException, and data must be non-null
	 * because its length is read first.
	 */
	@Override
	public final byte[] getCMAC(IKeyData key, byte[] data, byte[] IV) {
		byte[] cmacInput;
		byte[] k1 = new byte[16];
		byte[] k2 = new byte[16];
		Key k = ((KeyData)key).getKey();
		if (IV == null) {
			IV = new byte[cipher.getBlockSize()];
			Arrays.fill(IV, (byte) 0);
		}
		if (data.length < 16) {
			cmacInput = addPadding(data, ICryptoGram.PaddingMethod.METHOD1, 16 - data.length);
		} else {
			// Rounds up to whole 16-byte blocks with zero fill: 20 bytes give a 32-byte buffer,
			// while 32 bytes stay 32.
			cmacInput = new byte[(data.length + 15) / 16 * 16];
			System.arraycopy(data, 0, cmacInput, 0, data.length);
		}
		try {
			// Mode 1 is Cipher.ENCRYPT_MODE, and re-initialising here makes each call start from
			// this key.
			cipher.init(1, k);
			int blockSize = cipher.getBlockSize();
			byte[] cipherData = new byte[blockSize];
			// L is the encryption of an all-zero block. K1 is L shifted left one bit, with 135
			// (0x87) XORed into the last byte when L's top bit was set; 27 is the value used for
			// 8-byte blocks.
			byte[] l = cipher.doFinal(cipherData);
			System.arraycopy(utility.shiftOneBitLeft(l), 0, k1, 0, 16);
			if ((l[0] & -128) != 0 && (blockSize == 16 ? 135 : 27) != 0) {
				int n = 15;
				k1[n] = (byte)(k1[n] ^ (byte)(blockSize == 16 ? 135 : 27));
			}
			// Input of at least 16 bytes that is an exact multiple of 16 counts as complete, so
			// its last block is XORed with K1 and gets no marker byte.
			if (data.length >= 16 && data.length % 16 == 0) {
				byte[] temp = Arrays.copyOfRange(cmacInput, cmacInput.length - blockSize, cmacInput.length);
				temp = utility.xor(temp, k1);
				System.arraycopy(temp, 0, cmacInput, cmacInput.length - blockSize, blockSize);
			} else {
				// Otherwise a 0x80 byte goes right after the data, at index 20 for 20 bytes. The
				// last block is then masked with K2, which is derived from K1 the same way K1 came
				// from L.
				cmacInput[data.length] = -128;
				System.arraycopy(utility.shiftOneBitLeft(k1), 0, k2, 0, 16);
				if ((k1[0] & -128) != 0 && (blockSize == 16 ? 135 : 27) != 0) {
					k2[15] = (byte)(k2[15] ^ (byte)(blockSize == 16 ? 135 : 27));
                }
				byte[] temp = Arrays.copyOfRange(cmacInput, cmacInput.length - blockSize, cmacInput.length);
				temp = utility.xor(temp, k2);
				System.arraycopy(temp, 0, cmacInput, cmacInput.length - blockSize, blockSize);
			}
			// Each block is XORed with the running value and encrypted on its own, so the chaining
			// happens here and the final IV is the tag.
			for (int i = 0; i < cmacInput.length; i += blockSize) {
				byte[] Y = utility.xor(IV, Arrays.copyOfRange(cmacInput, i, i + blockSize));
				IV = cipher.doFinal(Y);
			}
			return IV;
		} catch (IllegalBlockSizeException e1) {
			throw new com.ralvelor.nfclib.exceptions.SecurityException(e1.getMessage());
		} catch (BadPaddingException e2) {
			throw new com.ralvelor.nfclib.exceptions.SecurityException(e2.getMessage());
		} catch (InvalidKeyException e3) {
			throw new com.ralvelor.nfclib.exceptions.SecurityException(e3.getMessage());
		}
	}
}
