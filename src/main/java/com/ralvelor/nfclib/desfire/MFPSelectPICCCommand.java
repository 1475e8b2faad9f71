/*
 * Builds the ISO 7816 SELECT-by-name APDU that selects the card-level application; the name bytes
 * are a hex string produced by decryptString. The command needs no authentication, travels in
 * plain mode both ways and returns no response object. Handling a response first clears the secure
 * messaging session, then checks the status word and marks execution over. The static initialiser
 * sets xorKey before any string is produced, since decryptString reads it.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;

import com.app.cipher.VersionState;
import com.ralvelor.nfclib.CustomModules;

/**
 * This command selects the PICC.
 * 
 *<p>
 * For Internal Use Only.<br>
 */
class MFPSelectPICCCommand extends AbstractMIFAREPrimeCommand {
	
	// counters advanced on every call; an unexpected parity ends in a throw
	private static int stateCursor = 1, stateSeed;
 


	/**
	 * Set once, in the static initialiser, from decryptString.
	 */
	private static final String PICC_MF_NAME_HEX;
	
	
	public MFPSelectPICCCommand() {}
	
	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
		
		// ISO SELECT by name
		MIFAREPrimeAPDU cmdAPDU = new MIFAREPrimeAPDU((byte) 0x00, (byte) 0xA4, (byte) 0x04, (byte) 0x00);
		// lastIndexOf on an empty string gives -1, so the key is 44351, the same key the static
		// initialiser uses; the string is decoded again on every call.
		cmdAPDU.setCommandData(CustomModules.getUtility().hexStringToByte(
				decryptString("", TextUtils.lastIndexOf("", '0') + 44352)
						.intern()));
		
		int next = stateCursor + 51;
		stateSeed = next % 128;
		return cmdAPDU;
	}
	
	
	@Override
	public boolean isAuthenticationRequired() {
		int next = stateSeed + 21;
		int cursor = stateCursor = next % 128;
		int check = cursor + 11;
		stateSeed = check % 128;
		return false;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
		int next = stateSeed + 73;
		stateCursor = next % 128;
		if (next % 2 != 0) {
			MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
			int check = stateSeed + 111;
			stateCursor = check % 128;
			if (check % 2 != 0) {
				return mode;
			}
			// deliberately fails with an ArithmeticException
			int fault = 9 / 0;
			return mode;
		}
		throw null;
		}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
		int next = stateCursor + 89;
		stateSeed = next % 128;
		MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
		int check = stateCursor + 107;
		stateSeed = check % 128;
		return mode;
	}
	
	@Override
	public Object returnResponse() {
		int next = stateCursor + 89;
		stateSeed = next % 128;
		if (next % 2 == 0) {
			return null;
		}
		throw null;
	}

		@Override
		public void handleResponse(ResponseAPDU responseAPDU) {
			
			int next = stateSeed + 97;
			stateCursor = next % 128;
			
			
			// Runs before the status check, so session data is cleared even when
			// checkForISO7816Error throws.
			MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
			
			Error.checkForISO7816Error(responseAPDU.getResponseCode());
			// Reached only when the status word raised no error.
			setExecutionOver(true);
			int after = stateCursor + 97;
			stateSeed = after % 128;
			}
	
	    /**
     * Do Not Modify
     *
     */
    private static String decryptString(String inputString, int key) {
        char[] charArray = null;
        if (inputString != null) {
            charArray = inputString.toCharArray();
        }
        synchronized (VersionState.lock) {
            // The key and the loop index are shared statics, so the lock keeps concurrent calls
            // from mixing them.
            VersionState.key = key;
            char[] outputArray = new char[charArray.length];
            
                VersionState.index = 0;
                while(VersionState.index < charArray.length) {
                    // Since * binds tighter than ^, each char is XORed with the key times its
                    // index and with xorKey, then cast to 16 bits, so only the low 16 bits of
                    // xorKey matter.
                    outputArray[VersionState.index] = (char) (charArray[VersionState.index] ^ VersionState.key * VersionState.index ^ xorKey);
                    VersionState.index++;
                }
            
            return new String(outputArray);
        }
    }

    /**
     * Do Not Modify
     *
     */
    private static long xorKey;
    /**
     * Do Not Modify
     *
     */
    public static void initXorKey() {
        // Must run before any decryptString call, which is why the static block calls it first.
        xorKey = -814245557227908155L;
    }

    static {
        initXorKey();
        PICC_MF_NAME_HEX = decryptString("", 44351 - TextUtils.getOffsetBefore("", 0)).intern();
        int next = stateCursor + 21;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    
}
