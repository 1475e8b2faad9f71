/*
 * Reads bytes from a card file through MIFAREPrimeCommandController. A request too long for one
 * ReadData command is split into two commands, and their responses are appended in order. The
 * per-command limit depends on whether MFPSecureMessagingManager reports an authenticated session
 * at call time. The two public methods differ only in what they pass to MFPReadDataCommand: the
 * file settings object, or an explicit communication mode and key numbers.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

class NTAG424DNAHelper {
	/**
	 * Largest length sent in one command: 239 bytes when authenticated, 247 bytes otherwise.
	 */
	private final int MAX_READ_LENGTH_WITH_AUTH=239;
	private final int MAX_READ_LENGTH_WITHOUT_AUTH=247;
	private static final String TAG="";
	
	public NTAG424DNAHelper(CustomModules mCustomModules){
		
	}
	
	/**
	 * A nonzero length within the current limit is sent as one command; a larger length, or 0,
	 * takes two. Example, not authenticated, length 300 at offset 0: 247 bytes at offset 0, then
	 * 53 bytes at offset 247.
	 */
	public byte[] readDataHelper(int fileNo, int length,int offset,MFPDESFireFile.FileSettings settings) {
		boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
		byte[] bytes = null;
		if (!((authenticated) && (length > MAX_READ_LENGTH_WITH_AUTH || 
				length == 0))) {
			if (!(!(authenticated) && (length > MAX_READ_LENGTH_WITHOUT_AUTH 
					|| length == 0))) {
				bytes = (byte[]) MIFAREPrimeCommandController.INS
						.executeCommand(new MFPReadDataCommand((byte) fileNo,
								offset, length,settings));
			} else {
				int newLength = length;
				for (int i = 0; i < 2; i++) {
					// With length 0, the second command asks for a fixed 8 bytes here, or 16 in
					// the authenticated branch.
					if (i == 1 && (length != 0)) {
						newLength = newLength - MAX_READ_LENGTH_WITHOUT_AUTH ;
					} else if (i == 1) {
						newLength = 8;
					}
					bytes = CustomModules
							.getUtility()
							.append(new byte[][]{bytes, (byte[]) MIFAREPrimeCommandController.INS
									.executeCommand(new MFPReadDataCommand(
											(byte) fileNo, offset,
											(i == 0) ? MAX_READ_LENGTH_WITHOUT_AUTH : newLength,settings))});
					// Moves the offset past the first chunk so the second command starts where the
					// first ended. The value after the second pass is not used.
					offset += MAX_READ_LENGTH_WITHOUT_AUTH;
				}
			}
		} else {
			// Example, authenticated, length 0 at offset 10: 239 bytes at offset 10, then 16 bytes
			// at offset 249.
			int newLength = length;
			for (int i = 0; i < 2; i++) {
				if (i == 1 && (length != 0)) {
					newLength = newLength - MAX_READ_LENGTH_WITH_AUTH;
				} else if (i == 1) {
					newLength = 16;
				}
				bytes = CustomModules
						.getUtility()
						.append(new byte[][]{bytes, (byte[]) MIFAREPrimeCommandController.INS
								.executeCommand(new MFPReadDataCommand(
										(byte) fileNo, offset, (i == 0) ? MAX_READ_LENGTH_WITH_AUTH
												: newLength,settings))});
				offset += MAX_READ_LENGTH_WITH_AUTH;
			}
		}
		return bytes;
	}
	/**
	 * Uses the same one-or-two-command split as readDataHelper, but passes the given commMode,
	 * keyNo, authKeyNo and keySet to each MFPReadDataCommand instead of the file settings.
	 */
	public byte[] readDataWithCommModeAndAccessRightsHelper(int fileNo,
			int length, int offset, MFPCard.CommunicationMode commMode,
			byte keyNo, byte authKeyNo, int keySet) {
		boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
		byte[] bytes = null;
		if (!((authenticated) && (length > MAX_READ_LENGTH_WITH_AUTH || 
				length == 0))) {
			if (!(!(authenticated) && (length > MAX_READ_LENGTH_WITHOUT_AUTH 
					|| length == 0))) {
				bytes = (byte[]) MIFAREPrimeCommandController.INS
						.executeCommand(new MFPReadDataCommand((byte) fileNo,
								offset, length,commMode,keyNo,authKeyNo,keySet));
			} else {
				int newLength = length;
				for (int i = 0; i < 2; i++) {
					if (i == 1 && (length != 0)) {
						newLength = newLength - MAX_READ_LENGTH_WITHOUT_AUTH ;
					} else if (i == 1) {
						newLength = 8;
					}
					bytes = CustomModules
							.getUtility()
							.append(new byte[][]{bytes, (byte[]) MIFAREPrimeCommandController.INS
									.executeCommand(new MFPReadDataCommand(
											(byte) fileNo, offset,
											(i == 0) ? MAX_READ_LENGTH_WITHOUT_AUTH : newLength,commMode,keyNo,authKeyNo,keySet))});
					offset += MAX_READ_LENGTH_WITHOUT_AUTH;
				}
			}
		} else {
			int newLength = length;
			for (int i = 0; i < 2; i++) {
				if (i == 1 && (length != 0)) {
					newLength = newLength - MAX_READ_LENGTH_WITH_AUTH;
				} else if (i == 1) {
					newLength = 16;
				}
				bytes = CustomModules
						.getUtility()
						.append(new byte[][]{bytes, (byte[]) MIFAREPrimeCommandController.INS
								.executeCommand(new MFPReadDataCommand(
										(byte) fileNo, offset, (i == 0) ? MAX_READ_LENGTH_WITH_AUTH
												: newLength,commMode,keyNo,authKeyNo,keySet))});
				offset += MAX_READ_LENGTH_WITH_AUTH;
			}
		}
		return bytes;
	}
}
