package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;

import com.app.cipher.BitCounter;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.ILogger;

/**
 * Command to write data to a record file on the card.
 */
class MFPWriteRecordCommand extends AbstractMIFAREPrimeCommand {

	private final int fileNumber;
	private final int offset;
	private final byte[] dataToWrite;
	private final MFPCard.CommunicationMode communicationMode;
	private final byte writeAccess, readWriteAccess;

	static {
		initKeys();
	}

	private static final String TAG = decryptString("", 20 - TextUtils.indexOf("", '0', 0, 0)).intern();


	public static void initKeys(){
		keyA = '\u5e18';
		keyB = '\ua1d9';
		keyC = '\ud226';
		keyD = '\ub7aa';
	}

	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;

	private static String decryptString(String string, int length) {
		char[] chars = string != null ? string.toCharArray() : null;
		synchronized (BitCounter.lock) {
			char[] accumulator = new char[chars.length];
			BitCounter.bitCount = 0;
			char[] pair = new char[2];
			while (true) {
				int index = BitCounter.bitCount;
				if (index >= chars.length) {
					return new String(accumulator, 0, length);
				}
				pair[0] = chars[index];
				index++;
				pair[1] = chars[index];
				int sum = 58224;
				// 16 rounds of a TEA-like block decryption on each character pair
				for (int round = 0; round < 16; round++) {
					char second = pair[1];
					char first = pair[0];
					char decrypted = (char) (second - (first + sum ^ (first << 4) + keyA ^ (first >>> 5) + keyB));
					pair[1] = decrypted;
					int mixed = decrypted + sum ^ (decrypted << 4) + keyD;
					pair[0] = (char) (first - ((decrypted >>> 5) + keyC ^ mixed));
					sum -= 40503;
				}
				int position = BitCounter.bitCount;
				accumulator[position] = pair[0];
				accumulator[position + 1] = pair[1];
				BitCounter.bitCount = position + 2;
			}
		}
	}

	private final ILogger mLogger = DESFireLightContext.getInstance()
			.getLogger();

	/**
	 * Creates an instance of {@linkplain MFPWriteRecordCommand} used to write
	 * record on the card.
	 *
	 * @param fileNumber number of the record file
	 * @param offset offset within the record
	 * @param dataToWrite data to write
	 * @param communicationMode communication mode used when access is not free
	 * @param writeAccess write access condition of the file
	 * @param readWriteAccess read/write access condition of the file
	 */
	public MFPWriteRecordCommand(int fileNumber, int offset, byte[] dataToWrite,
			MFPCard.CommunicationMode communicationMode, byte writeAccess,
			byte readWriteAccess) {
		super();
		this.fileNumber = fileNumber;
		this.offset = offset;
		this.dataToWrite = dataToWrite;
		this.communicationMode = communicationMode;
		this.writeAccess = writeAccess;
		this.readWriteAccess = readWriteAccess;
	}

	/**
	 * {@link MIFAREPrimeCommand#generateAPDU(MFPCard.APDUFormat)}
	 */
	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
		final MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU(
				(byte) -112,
				(byte) -117,
				(byte) 0,
				(byte) 0);
		byte[] fileNumberArray = { (byte) fileNumber };
		byte[] start = CustomModules.getUtility().intToBytes(offset, 3);
		byte[] dataLength = CustomModules.getUtility().intToBytes(
				dataToWrite.length, 3);
		final byte[] cmdHeader = CustomModules.getUtility().append(
				new byte[][] { fileNumberArray, start, dataLength });
		apdu.setCommandHeader(cmdHeader);
		apdu.setCommandData(dataToWrite);
		return apdu;
	}

	/**
	 * {@link MIFAREPrimeCommand#handleResponse(ResponseAPDU)}
	 */
	@Override
	public void handleResponse(ResponseAPDU rsp) {
		Error.checkForISO7816Error(rsp.getResponseCode());
		setExecutionOver(true);
	}

	/**
	 * {@link MIFAREPrimeCommand#isAuthenticationRequired()}
	 */
	@Override
	public boolean isAuthenticationRequired() {
		// access condition 14 needs no authentication
		return !(writeAccess == 14 ||
				readWriteAccess == 14);
	}

	/**
	 * {@link MIFAREPrimeCommand#getCommandCommunicationMode(boolean)}
	 */
	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(
			boolean transactionOpen) {
		if ((writeAccess == 14 ||
				readWriteAccess == 14)) {
			return MFPCard.CommunicationMode.Plain;
		} else {
			return communicationMode;
		}
	}

	/**
	 * {@link MIFAREPrimeCommand#getResponseCommunicationMode(boolean)}
	 */
	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(
			boolean transactionOpen) {
		if (((writeAccess == 14) || (readWriteAccess == 14))) {
			return MFPCard.CommunicationMode.Plain;
		} else {
			return communicationMode;
		}
	}

	/**
	 * {@link MIFAREPrimeCommand#returnResponse()}
	 */
	@Override
	public Object returnResponse() {
		return null;
	}

	private void logDebug(String message) {
		mLogger.log(ILogger.LogLevel.DEBUG, TAG, message);
	}
}
