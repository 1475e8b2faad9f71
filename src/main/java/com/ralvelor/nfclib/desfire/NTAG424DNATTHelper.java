/*
 * Reads file data through MIFAREPrimeCommandController.INS with MFPReadDataCommand. Each command
 * is capped at 0xEF bytes when MFPSecureMessagingManager reports an authenticated session and at
 * 0xF7 otherwise. A length above the cap, or a length of 0, is read as exactly two commands whose
 * results are appended in order. Any other length is read in one command. The two methods follow
 * the same rules and differ only in which MFPReadDataCommand constructor they call.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

class NTAG424DNATTHelper {

	/**
	 * The authenticated cap is the smaller of the two, and it is also how far the offset moves
	 * after the first of two reads.
	 */
	private final int MAX_READ_LENGTH_WITH_AUTH = 0xEF;
    private final int MAX_READ_LENGTH_WITHOUT_AUTH = 0xF7;
    private static final String TAG = "";


	public NTAG424DNATTHelper(CustomModules customModules) {
    }

    public byte[] readDataHelper(int fileNo, int length, int offset, NTAG424DNATTFileSettings fileSettings) {
        byte[] response = null;

        if (MFPSecureMessagingManager.getIns().isAuthenticated()) {
            
			// Example: length 0x150 reads 0xEF bytes at offset and then 0x61 at offset + 0xEF.
			// Length 0 reads 0xEF and then 0x10, which is 0xFF bytes in all.
			if(length > MAX_READ_LENGTH_WITH_AUTH || length == 0){
                int maxReadLength = MAX_READ_LENGTH_WITH_AUTH;
                int nDataReadIterations = 2;
                // The loop always runs two passes; the length and offset set after the second pass
                // are never sent.
                for (int readPasses = 0; readPasses < nDataReadIterations; readPasses++) {
                    response = CustomModules.getUtility().append(response, (byte[]) MIFAREPrimeCommandController.INS.
                            executeCommand(new MFPReadDataCommand((byte) fileNo, offset, maxReadLength, fileSettings)));
                    offset += MAX_READ_LENGTH_WITH_AUTH;
                    if (length != 0) { 
						maxReadLength = length - MAX_READ_LENGTH_WITH_AUTH;
					}
					else{
						maxReadLength = 0x10;
					}
				}
            }
			else{
                response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, length, fileSettings));
            }
        }
		else {

            // Example: length 0 reads 0xF7 and then 0x08, again 0xFF bytes in all; length 0x100
            // reads 0xF7 and then 0x09.
            if(length > MAX_READ_LENGTH_WITHOUT_AUTH || length == 0){

                int maxReadLength = MAX_READ_LENGTH_WITHOUT_AUTH;
                int nDataReadIterations = 2;
                for (int readPasses = 0; readPasses < nDataReadIterations; readPasses++) {
                    response = CustomModules.getUtility().append(response, (byte[]) MIFAREPrimeCommandController.INS.
                            executeCommand(new MFPReadDataCommand((byte) fileNo, offset, maxReadLength, fileSettings)));
                    offset += MAX_READ_LENGTH_WITHOUT_AUTH;
                    if(length != 0){ 
						maxReadLength = length - MAX_READ_LENGTH_WITHOUT_AUTH;
					}
					else{
						maxReadLength = 0x08;
					}
				}

            }
			else{
                response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, length, fileSettings));
            }
        }

        return response;
    }


    /**
     * Same split as readDataHelper, but the communication mode, read and write key numbers and
     * secureOperation are passed straight to each MFPReadDataCommand instead of a settings object.
     */
    public byte[] readDataWithCommModeAndAccessRightsHelper(int fileNo, int length, int offset, MFPCard.CommunicationMode commMode, byte readAccessKeyNo, byte writeAccessKeyNo, int secureOperation) {

            byte[] response = null;

            if(MFPSecureMessagingManager.getIns().isAuthenticated()){
                
				// Authenticated: above 0xEF or 0 means two reads, the second of length - 0xEF, or
				// 0x10 when length is 0.
				if(length > MAX_READ_LENGTH_WITH_AUTH || length == 0){

                    int maxReadLength = MAX_READ_LENGTH_WITH_AUTH;
                    int nDataReadIterations = 2;
                    for (int readPasses = 0; readPasses < nDataReadIterations; readPasses++) {
                       response = CustomModules.getUtility().append(response, (byte[]) MIFAREPrimeCommandController.INS.
                            executeCommand(new MFPReadDataCommand((byte) fileNo, offset, maxReadLength, commMode, readAccessKeyNo, writeAccessKeyNo, secureOperation)));
                        offset += MAX_READ_LENGTH_WITH_AUTH;
                        if (length != 0) {
                            maxReadLength = length - MAX_READ_LENGTH_WITH_AUTH;
                        }
                        else{
                            maxReadLength = 0x10;
                        }
                    }
                }
				else{
                    response = (byte[]) MIFAREPrimeCommandController.INS.
                        executeCommand(new MFPReadDataCommand((byte) fileNo, offset, length, commMode, readAccessKeyNo, writeAccessKeyNo, secureOperation));
                }
            }
			else{
                // Not authenticated: above 0xF7 or 0 means two reads, the second of length - 0xF7,
                // or 0x08 when length is 0.
                if(length > MAX_READ_LENGTH_WITHOUT_AUTH || length == 0){

                    int maxReadLength = MAX_READ_LENGTH_WITHOUT_AUTH;
                    int nDataReadIterations = 2;
                    for (int readPasses = 0; readPasses < nDataReadIterations; readPasses++) {
                       response = CustomModules.getUtility().append(response, (byte[]) MIFAREPrimeCommandController.INS.
                            executeCommand(new MFPReadDataCommand((byte) fileNo, offset, maxReadLength, commMode, readAccessKeyNo, writeAccessKeyNo, secureOperation)));
                        offset += MAX_READ_LENGTH_WITHOUT_AUTH;
                        if (length != 0) {
                            maxReadLength = length - MAX_READ_LENGTH_WITHOUT_AUTH;
                        }
                        else{
                            maxReadLength = 0x08;
                        }
                    }
                }
				else{
                    response = (byte[]) MIFAREPrimeCommandController.INS.
                        executeCommand(new MFPReadDataCommand((byte) fileNo, offset, length, commMode, readAccessKeyNo, writeAccessKeyNo, secureOperation));
                }
            }

            return response;
    }
}
