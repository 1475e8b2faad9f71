package com.ralvelor.nfclib;

import com.ralvelor.nfclib.desfire.DESFireFactory;
import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.exceptions.PICCException;

/**
 * <p>
 * This class implements the logic to detect MIFARE&reg; DESFire&reg; EV1, EV2, EV3, EV3C and Light,
 * NTAG 413 DNA, NTAG 424 DNA and MIFARE Identity cards.
 * </p><p>
 * The detection mechanism is implemented by the override method <code>detectCardType()</code>,
 * which evaluates the GetVersion response. If GetVersion fails in the default command set,
 * it is sent again with the ISO command set.
 * </p>
 */
public final class DesFireCardDetector
    extends BaseCardDetector
{

    /* (non-Javadoc)
     * @see com.ralvelor.nfclib.BaseCardDetector#detectCardType()
     */
    @Override
    public final CardType detectCardType(CustomModules modules) throws NxpNfcLibException
    {

        DESFireFactory factory = DESFireFactory.getInstance();
        IDESFireEV1 desfire = factory.getDESFire(modules);
		byte[] GetVersionCmdResponse = null;
		
		try {
			// check for DESFire EV1 in native mode
			GetVersionCmdResponse = desfire.getVersion();
		} catch (InvalidResponseLengthException | PICCException e) {
			// set the command set to ISO and try again.
			desfire.setCommandSet(IDESFireEV1.CommandSet.ISO);
			GetVersionCmdResponse = null;
			try {
				GetVersionCmdResponse = desfire.getVersion();
			} catch (InvalidResponseLengthException e1) {
				// an invalid response length is ignored here
			}
		}
	
        if ((GetVersionCmdResponse != null) && (GetVersionCmdResponse.length != 0))
        {
            if (GetVersionCmdResponse.length < 3) {
            	desfire.setCommandSet(IDESFireEV1.CommandSet.ISO);
            	GetVersionCmdResponse = desfire.getVersion();
            }
            
            if (GetVersionCmdResponse.length < 28) {
            	return CardType.UnknownCard;
            }
    			
			if (GetVersionCmdResponse[0] == (byte)0x04)
			{
				switch (GetVersionCmdResponse[1]) {
				case (byte)0x08:
					return CardType.DESFireLight;
				case (byte)0x04:
					if (GetVersionCmdResponse[3] == (byte)0x10) {
						return CardType.NTag413DNA;
					}
					if (GetVersionCmdResponse[2] == (byte)0x02 || GetVersionCmdResponse[2] == (byte)0x82) {
						return CardType.NTAG424DNA;
					}
					if (GetVersionCmdResponse[2] == (byte)0x08 || GetVersionCmdResponse[2] == (byte)0x88) {
						return CardType.NTAG424DNATagTamper;
					}
				}
					
				if (GetVersionCmdResponse[3] == (byte)0x01)
				{
					if(GetVersionCmdResponse[1] == (byte)0x81 || GetVersionCmdResponse[1] == (byte)0x01) {
						return CardType.DESFireEV1;
					}
					else {
						return CardType.UnknownCard;
					}
						
				}
				else if(GetVersionCmdResponse[3] == (byte)0x12 ||
				 		GetVersionCmdResponse[3] == (byte)0x22 ||
				 		GetVersionCmdResponse[3] == (byte)0x33 ||
						GetVersionCmdResponse[3] == (byte)0x42) {

					// 0x33 skips the EV2 check
					if(GetVersionCmdResponse[3] != (byte)0x33 &&
							(GetVersionCmdResponse[1] == (byte)0x01 || GetVersionCmdResponse[1] == (byte)0x81)) {
						return CardType.DESFireEV2;
					}

					if (factory.isCardDESFireEV3(GetVersionCmdResponse)) {
						return CardType.DESFireEV3;
					}
					else if (factory.isCardDESFireEV3C(GetVersionCmdResponse)) {
						return CardType.DESFireEV3C;
					}
				}

				if (DESFireFactory.getInstance().isCardMIFAREIdentity(modules)) {
					return CardType.MIFAREIdentity;
				}
				return CardType.UnknownCard;
			}
			return CardType.UnknownCard;
        }
        if (DESFireFactory.getInstance().isCardMIFAREIdentity(modules)) {
            return CardType.MIFAREIdentity;
        }
		return CardType.UnknownCard;
        
    }

}
