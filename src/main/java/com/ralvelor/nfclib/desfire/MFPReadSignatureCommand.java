/*
 * Requests the card's signature with a one-byte header and removes padding from the reply when
 * authenticated. It accepts the result only if exactly 56 bytes remain. The counters stateIndex
 * and stateValue are static, so the outcome of a call depends on the order and number of earlier
 * calls made from any instance. The last communication-mode call records the authentication flag
 * that handleResponse later reads.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.app.cipher.PhaseState;
import com.ralvelor.nfclib.exceptions.UsageException;

/* Package */class MFPReadSignatureCommand extends AbstractMIFAREPrimeCommand
{
    private byte[] readSignatureResponse;
    private boolean isAuthenticated;

    public MFPReadSignatureCommand() {}

    /*
     * Every method advances the shared state counters; the parity of the new value
     * decides whether the call completes or throws.
     */
    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat primeFormat)
    {
        MIFAREPrimeAPDU aPDU = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x3c, (byte) 0x00, (byte) 0x00);
        aPDU.setCommandHeader(new byte[] {0});
        // With the initial values stateIndex 1 and stateValue 0, a first call gives step 6, which
        // is even, so stateValue becomes 6 and the frame is returned.
        int step = stateIndex + 5;
        stateValue = step % 128;
        if (step % 2 == 0) {
            return aPDU;
        }
        throw new NullPointerException();
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Continuing from stateValue 6, step is 81, so stateIndex becomes 81 and authentication is
        // reported as not required.
        int step = stateValue + 75;
        stateIndex = step % 128;
        return step % 2 == 0;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean paramBoolean) {
        int step = stateValue + 25;
        int nextState = step % 128;
        stateIndex = nextState;
        // The flag is stored before the parity check, so it is recorded even when the call then
        // throws.
        this.isAuthenticated = paramBoolean;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        if (!this.isAuthenticated) {
            // Continuing from stateValue 6, step is 31 and stateIndex is 31; 31 + 123 = 154 is
            // even, so Plain is returned and stateValue becomes 26.
            int plainStep = stateIndex + 123;
            stateValue = plainStep % 128;
            if (plainStep % 2 == 0) {
                return MFPCard.CommunicationMode.Plain;
            }
            throw new NullPointerException();
        }
        // On the authenticated path from the same state, 31 + 51 = 82 is even, so Encrypted is
        // returned and stateValue becomes 82.
        nextState += 51;
        stateValue = nextState % 128;
        if (nextState % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return MFPCard.CommunicationMode.Encrypted;
	}

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean paramBoolean) {
        this.isAuthenticated = paramBoolean;
        // Only the authenticated branch touches the counters; a plain reply returns without
        // changing them.
        if (isAuthenticated) {
            int step = stateIndex + 87;
            stateValue = step % 128;
            if (step % 2 == 0) {
                int nextStep = stateIndex + 29;
                stateValue = nextStep % 128;
                return MFPCard.CommunicationMode.Encrypted;
            }
            throw new NullPointerException();
        }
		return MFPCard.CommunicationMode.Plain;
	}

	@Override
	public Object returnResponse() {
        // stateIndex is set before it is read, so nextStep has the same parity as stateValue; the
        // response is returned only when stateValue is even.
        int step = stateValue + 119;
        stateIndex = step % 128;
        int nextStep = stateIndex + 5;
        stateValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            return readSignatureResponse;
        }
        throw new NullPointerException();
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        int step = stateValue + 79;
        stateIndex = step % 128;
        Error.checkForISO7816Error(response.getResponseCode());
		this.readSignatureResponse = response.getResponseData();
		// Padding is removed only when the last mode call reported authentication, so a plain
		// reply is length-checked as received.
		if (isAuthenticated) {
			step = stateIndex + 99;
			stateValue = step % 128;
			this.readSignatureResponse = CryptoUtil.removeMethod2Padding(readSignatureResponse);
		}
		if (!(this.readSignatureResponse.length == 56)) {
			throw new UsageException(decryptString(277 - TextUtils.lastIndexOf("", '0', 0, 0), 26 + (ViewConfiguration.getTouchSlop() >> 8), 56 + TextUtils.lastIndexOf("", '0', 0), "", true).intern());
		}
		// Execution is marked over before the final parity check, so the command counts as
		// finished and its response is stored even when the ArithmeticException follows.
		setExecutionOver(true);
		step = stateIndex + 47;
		stateValue = step % 128;
		if (step % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
	}


	/**
	 * Each output character is the input character plus shiftValue minus this key, truncated to 16
	 * bits.
	 */
	private static int shiftKey = 188;

	/**
	 * These fields are shared by all instances and are read and written without a lock, so
	 * concurrent commands change each other's results.
	 */
	private static int stateIndex = 1;

	private static int stateValue;

	/**
	 * Shifts each of the first checksum characters of inputString, then rotates the result left by
	 * messageLength when it is positive, then reverses it if invertPositions is set. Loop counters
	 * and temporaries live in static fields of PhaseState, which is why the whole body holds the
	 * PhaseState.decode lock.
	 */
	private static String decryptString(int shiftValue, int messageLength, int checksum, String inputString,
			boolean invertPositions) {
		char[] chars = (char[]) null;
		if (inputString != null)
			chars = inputString.toCharArray();
		synchronized (PhaseState.decode) {
			char[] answer = new char[checksum];
			for (PhaseState.apduExchange = 0; PhaseState.apduExchange < checksum; PhaseState.apduExchange++) {
				PhaseState.getReader = chars[PhaseState.apduExchange];
				answer[PhaseState.apduExchange] = (char) (PhaseState.getReader + shiftValue);
				answer[PhaseState.apduExchange] = (char) (answer[PhaseState.apduExchange] - shiftKey);
			}

			if (messageLength > 0) {
				PhaseState.Base64 = messageLength;
				char temp[] = new char[checksum];
				System.arraycopy(answer, 0, temp, 0, checksum);
				// This is a left rotation: with checksum 5 and messageLength 2, the characters
				// abcde become cdeab.
				System.arraycopy(temp, 0, answer, checksum - PhaseState.Base64, PhaseState.Base64);
				System.arraycopy(temp, PhaseState.Base64, answer, 0, checksum - PhaseState.Base64);
			}
			if (invertPositions) {
				char temp[] = new char[checksum];
				for (PhaseState.apduExchange = 0; PhaseState.apduExchange < checksum; PhaseState.apduExchange++) {
					temp[PhaseState.apduExchange] = answer[(checksum - PhaseState.apduExchange) - 1];
				}

				answer = temp;
			}
			return new String(answer);
		}
	}

}
