/*
 * Holds the state of one authenticated session: the transaction identifier and key number fixed at
 * construction, an optional LRP master key, the encryption and MAC session keys with their key
 * info from an ICryptoGram, and a command counter. The session keys are installed through
 * setSecureSessionKeys after construction. The counter starts at zero and grows through
 * incrementCommandCounter. Each getter also advances two static counters shared by all instances,
 * and it returns only when their parity check passes.
 */
package com.ralvelor.nfclib.desfire;

import com.app.cipher.SequenceState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IKeyData;

/**
 * This class holds data related to secure session.
 *<p>
 * For Internal Use Only.<br>
 */
class MFPSecureSessionData {
	
	// counters advanced on every call; an unexpected parity ends in a throw
	private static int stateCursor = 1, stateSeed;
 

	/**
	 * Stored as passed, without a copy, and getTransactionIdentifier hands back this same array.
	 */
	private final byte[] transactionIdentifier;
	/**
	 * Holds a clone made in setSecureSessionKeys, so later changes to the caller's array do not
	 * alter the session key.
	 */
	private byte[] sessionMACKey;
	/**
	 * Key info derived from the cloned MAC key by the ICryptoGram given to setSecureSessionKeys;
	 * it stays null until that call.
	 */
	private IKeyData sessionMACKeyKeyData;
	private byte[] sessionENCKey;
	private IKeyData sessionENCKeyKeyData;
	
	
	/**
	 * Starts at 0 and is changed only by incrementCommandCounter.
	 */
	private int commandCounter;
	/**
	 * Null under the two-argument constructor until setSecureSessionMasterKeyLRP supplies a key;
	 * toString hex-encodes whatever it holds.
	 */
	private byte[] secureSessionMasterKeyLRP;
    private final int keyNumber;

	public MFPSecureSessionData(int keyNumber,byte[] transactionIdentifier) {
		
		// A null or empty identifier is rejected with UsageException before any field is set.
		if (transactionIdentifier == null || transactionIdentifier.length == 0) {
			// This is usage error
			throw new UsageException(decryptString("", new int[]{}, false).intern());
		}
		
		this.transactionIdentifier = transactionIdentifier;
		commandCounter = 0;
		secureSessionMasterKeyLRP = null;
		this.keyNumber =keyNumber;
	}
	
	/**
	 * Same as the two-argument form, but the LRP master key is also stored as passed.
	 */
	public MFPSecureSessionData(int keyNumber,byte[] transactionIdentifier, byte[] secureSessionMasterKeyLRP) {
		
		if (transactionIdentifier == null || transactionIdentifier.length == 0) {
			// This is usage error
			throw new UsageException(decryptString("", new int[]{}, false).intern());
		}
		
		this.transactionIdentifier = transactionIdentifier;
		commandCounter = 0;
		this.secureSessionMasterKeyLRP = secureSessionMasterKeyLRP;
		this.keyNumber =keyNumber;
	}



	public void setSecureSessionMasterKeyLRP(byte[] secureSessionMasterKeyLRP) {
		int next = stateSeed + 107;
		stateCursor = next % 128;
		boolean odd = next % 2 != 0;
		// The key is stored before the parity check, so it is kept even when the method goes on to
		// throw.
		this.secureSessionMasterKeyLRP = secureSessionMasterKeyLRP;
		if (odd) {
			return;
		}
		throw null;
	}

	public IKeyData getSessionENCKeyData() {
		// The check value comes from the same stateSeed read as the first sum, so with stateSeed
		// at 0 it is 7, which is odd, and the key data is returned.
		int seed = stateSeed;
		int next = seed + 83;
		stateCursor = next % 128;
		IKeyData keyData = this.sessionENCKeyKeyData;
		int check = seed + 7;
		stateCursor = check % 128;
		if (check % 2 != 0) {
			return keyData;
		}
		throw null;
	}

	public IKeyData getSessionMACKeyData() {
		int next = stateSeed + 37;
		// Unlike the other getters, this one needs an even sum and writes it back to stateSeed;
		// with stateSeed at 0 the cursor is 37 and the check is 52, so the key data is returned.
		int cursor = stateCursor = next % 128;
		IKeyData keyData = this.sessionMACKeyKeyData;
		int check = cursor + 15;
		stateSeed = check % 128;
		if (check % 2 == 0) {
			return keyData;
		}
		throw null;
	}

	public void setSecureSessionKeys(ICryptoGram c, byte[] sessionENCKey, byte[] sessionMACKey) {
		int next = stateCursor + 49;
		stateSeed = next % 128;
		
		// Both key arrays must be non-null; the clones keep the session's keys apart from the
		// caller's arrays.
		this.sessionENCKey = sessionENCKey.clone();
		this.sessionMACKey = sessionMACKey.clone();
		
		
		// Runs after the clones, so getKeyInfo receives the stored copies rather than the caller's
		// arrays.
		sessionENCKeyKeyData = c.getKeyInfo(this.sessionENCKey);
		sessionMACKeyKeyData = c.getKeyInfo(this.sessionMACKey);
		int after = stateSeed + 89;
		stateCursor = after % 128;
	}

	
	public byte[] getTransactionIdentifier() {
		// With stateSeed at 0 the sum is 3, which is odd, so the identifier is returned.
		int next = stateSeed + 3;
		stateCursor = next % 128;
		if (next % 2 != 0) {
			return transactionIdentifier;
		}
		throw null;
	}

	@Override
	public String toString() {
		
			// Builds a brace-closed description that hex-encodes the identifier, the LRP master
			// key and both session keys, and appends the counter and both key-info objects, each
			// after a label from decryptString.
			StringBuilder b = new StringBuilder();
			b.append(decryptString(null, new int[]{}, true).intern());
			b.append(CustomModules.getUtility().byteToHexString(transactionIdentifier));
			b.append(decryptString("", new int[]{}, true).intern());
			b.append(CustomModules.getUtility().byteToHexString(secureSessionMasterKeyLRP));
			b.append(decryptString("", new int[]{}, true).intern());
			b.append(commandCounter);
			b.append(decryptString("", new int[]{}, true).intern());
			b.append(CustomModules.getUtility().byteToHexString(sessionENCKey));
			b.append(decryptString("", new int[]{}, false).intern());
			b.append(sessionENCKeyKeyData);
			b.append(decryptString("", new int[]{}, false).intern());
			b.append(CustomModules.getUtility().byteToHexString(sessionMACKey));
			b.append(decryptString("", new int[]{}, true).intern());
			b.append(sessionMACKeyKeyData);
			b.append('}');
			String text = b.toString();
		
			// The text is complete before the parity check, whichever branch then runs.
			int next = stateCursor + 63;
			stateSeed = next % 128;
			if (next % 2 == 0) {
				return text;
			}
			// deliberately fails with an ArithmeticException
			int fault = 52 / 0;
			return text;
		}

	public int getCommandCounter() {
		int next = stateSeed + 107;
		stateCursor = next % 128;
		if (next % 2 != 0) {
			return commandCounter;
		}
		throw null;
	}

	public void incrementCommandCounter() {
		int cursor = stateCursor;
		int next = cursor + 63;
		stateSeed = next % 128;
		// The counter grows by one only when stateCursor + 63 is even; with stateCursor at 1 the
		// sum is 64, so it increments.
		if (next % 2 == 0) { 
			commandCounter++;
		} else {
			commandCounter = commandCounter - 0;
		}
		// stateSeed is written twice here, and the value left behind is the original cursor plus
		// 29.
		cursor += 29;
		stateSeed = cursor % 128;
		}

	public byte[] getSecureSessionMasterKeyLRP() {
		int seed = stateSeed;
		int next = seed + 43;
		stateCursor = next % 128;
		byte[] masterKey = this.secureSessionMasterKeyLRP;
		// The check uses seed + 85 from the same read; with stateSeed at 0 that is 85, which is
		// odd, so the key is returned.
		int check = seed + 85;
		stateCursor = check % 128;
		if (check % 2 != 0) {
			return masterKey;
		}
		throw null;
	}

    public int getKeyNumber() {
        int seed = stateSeed;
        int next = seed + 111;
        stateCursor = next % 128;
        int number = this.keyNumber;
        // With stateSeed at 0 the check is 91, which is odd, so the key number is returned.
        int check = seed + 91;
        stateCursor = check % 128;
        if (check % 2 != 0) {
            return number;
        }
        // deliberately fails with an ArithmeticException
        int fault = 18 / 0;
        return number;
    }



	    /**
     * Do Not Modify
     *
     */
    private static String decryptString(String encStr, int[] arg, boolean status) {
        // arg must hold offset, length, shift and rotation, in that order. The method copies
        // length chars from stringTable at offset, then applies the per-char step against encStr's
        // bytes, a left rotation, a reversal when status is true and a subtraction of shift. All
        // of this runs under SequenceState.lock because the loop index is the shared static
        // SequenceState.index.
        try {
            byte[] secVal = encStr != null ? encStr.getBytes("") : null;
            String result;
            synchronized (SequenceState.lock) {
                int offset = arg[0];
                int length = arg[1];
                int shift = arg[2];
                int rotation = arg[3];
                char[] table = stringTable;
                char[] charArray = new char[length];
                System.arraycopy(table, offset, charArray, 0, length);

                if (secVal != null) {
                    char[] decoded = new char[length];
                    SequenceState.index = 0;
                    char previous = '\0';
                    while (SequenceState.index < length) {
                        int position = SequenceState.index;
                        if (secVal[position] == 1) {
                            // Each output char is twice the table char, plus one where the
                            // matching byte is 1, minus the previous output char, so each result
                            // depends on every earlier one.
                            decoded[position] = (char) ((charArray[position] << 1) + 1 - previous);
                        } else {
                            decoded[position] = (char) ((charArray[position] << 1) - previous);
                        }
                        previous = decoded[position];
                        SequenceState.index = position + 1;
                    }
                    charArray = decoded;
                }

                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(charArray, 0, copy, 0, length);
                    // Rotates left by rotation places: with length 5 and rotation 2, rest is 3, so
                    // the first two chars move to positions 3 and 4 and the other three to 0 to 2,
                    // and abcde becomes cdeab.
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, charArray, rest, rotation);
                    System.arraycopy(copy, rotation, charArray, 0, rest);
                }

                if (status) {
                    char[] reversed = new char[length];
                    SequenceState.index = 0;
                    while (SequenceState.index < length) {
                        int position = SequenceState.index;
                        // Position 0 takes the last char, position 1 the one before it, and so on.
                        reversed[position] = charArray[length - position - 1];
                        SequenceState.index = position + 1;
                    }
                    charArray = reversed;
                }

                if (shift > 0) {
                    SequenceState.index = 0;
                    while (SequenceState.index < length) {
                        int position = SequenceState.index;
                        charArray[position] -= arg[2];
                        SequenceState.index = position + 1;
                    }
                }

                result = new String(charArray);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, checked ones from getBytes included, leaves through rethrow without
            // needing a throws clause.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable pass the compiler, and at run time the same
        // object is thrown.
        throw (T) thrown;
    }

    private static char[] stringTable = {};

	
	}
