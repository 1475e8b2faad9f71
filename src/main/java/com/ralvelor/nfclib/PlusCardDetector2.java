package com.ralvelor.nfclib;

import android.nfc.tech.NfcA;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.utils.Utilities;

/**
 * <p>
 * Implementation class to detect MIFARE&reg; Plus SL1 and MIFARE&reg; Plus EV1 and EV2 cards in security level 1.
 * </p>
 */
public final class PlusCardDetector2
    extends BaseCardDetector
{

    /* (non-Javadoc)
     * @see com.ralvelor.nfclib.BaseCardDetector#detectCardType()
     */
    @Override
    public final CardType detectCardType(CustomModules modules) throws NxpNfcLibException
    {

        CardType type = CardType.UnknownCard;
        try {
        	
        	short sak = NfcA.get(getTag()).getSak();
        	// SAK 0x12 or 0x08 is taken as MIFARE Plus in security level 1
        	if (sak == 0x12 || sak == 0x08) {
        		type=CardType.PlusSL1;
        	}
        	
        	/* 1. First command, its response is sent as the next command */
            byte[] atsResp = modules.getTransceive().apduExchange(Utilities.append(new byte[][]{}));
            
            /* 2. Send the response back */
            modules.getTransceive().apduExchange(atsResp);
            
            ////3.  GetVersion
            byte[] getVersionCmd = {};
            byte[] resp = modules.getTransceive().apduExchange(getVersionCmd);
            
            if((resp[1] == 0x04)&&(resp[2] == 0x02))
            {
            	switch(resp[4])
            	{
            	case 0x11: // MIFARE Plus EV1
            		type = CardType.PlusEV1SL1;
            		break;
            	case 0x22: // MIFARE Plus EV2
            		type = CardType.PlusEV2SL1;
            		break;
            	default:
            	break; // Type remains as it is
            	}
            }
            
            
        } catch (Exception e) {
            type = CardType.UnknownCard;
        }
        return type;
    }
}
