/*
 * Identifies MIFARE Ultralight and NTAG variants from the tag's answer to a command starting with
 * byte 0x60, falling back to other commands when the tag rejects it or answers in another shape.
 * detectCardType accepts only an eight-byte reply whose first byte is 0x00, uses its third byte to
 * choose the Ultralight family (0x03) or the NTAG family (0x04), and compares the full reply with
 * stored version signatures. detectFallback reconnects the reader, sends 0x1A 0x00 and, depending
 * on that answer, reads with 0x30 0x20. It combines those replies with the NfcA SAK to tell
 * Ultralight C, NTag203X and plain Ultralight apart.
 */
package com.ralvelor.nfclib;

import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.IApduHandler;
import com.ralvelor.nfclib.ntag.NTagFactory;
import com.ralvelor.nfclib.ultralight.UltralightAES;
import com.ralvelor.nfclib.ultralight.UltralightEV1;
import com.ralvelor.nfclib.ultralight.UltralightNano;

import java.util.Arrays;

/**
 * <p>
 * This class implements the logic to detect MIFARE&reg; Ultralight EV1, Ultralight Nano, Ultralight AES, Ultralight C and NTAG cards.
 * </p><p>
 * The detection mechanism is implemented by the override method <code>detectCardType()</code>, which
 * compares the GET_VERSION response with known version signatures. Tags that do not answer
 * GET_VERSION as expected are handled by <code>detectFallback()</code>.
 * </p>
 */

public final class UltralightCardDetector
        extends BaseCardDetector
{


    /* (non-Javadoc)
     * @see com.ralvelor.nfclib.BaseCardDetector#detectCardType()
     */
    @Override
    public final CardType detectCardType(CustomModules modules) throws NxpNfcLibException
    {

        // Stays UnknownCard when the family byte is neither 0x03 nor 0x04 or when no signature
        // matches.
        CardType cardName = CardType.UnknownCard;

        NTagFactory.getInstance();

        // ---- Try to detect using GetVersion first ----
        byte[] bytes;
		try
		{
			// The command is the byte 0x60 with no further arrays appended.
			bytes = modules.getTransceive().apduExchange( // GET_VERSION
					CustomModules.getUtility().append((byte) 0x60, new byte[0][]));
		}
		catch (NxpNfcLibException e) {
			// A library exception from this exchange is not propagated; the fallback decides the
			// type instead.
			return detectFallback(modules);
		}

		// Only an eight-byte reply starting with 0x00 passes; a nine-byte reply, for example, goes
		// to the fallback, while a null reply yields UnknownCard with no further command.
		if (bytes == null || bytes.length != 8 || bytes[0] != 0x00) {
			if (bytes != null) {
	            return detectFallback(modules);
	        }
			return CardType.UnknownCard;
        }

        /*-------- Mifare Ultralight Detection --------*/
        // ---- Detect Mifare Ultralight EV1 /Ultralight Nano Reader  ----
        if(bytes[2] == 0x03){ // getting bytes[2] 0x03 for the Ultralight family
            // Ultralight versions are only checked when the tag offers the MifareUltralight technology
            MifareUltralight ultralight = MifareUltralight.get(getTag());
            // Without the MifareUltralight technology no comparison runs, so a 0x03 family byte
            // still yields UnknownCard.
            if (ultralight != null) {
                if (Arrays.equals(bytes, UltralightEV1.getUltralightEV1Version_11())) {
                    cardName = CardType.UltralightEV1_11;
                }
                else if (Arrays.equals(bytes, UltralightEV1.getUltralightEV1Version_21())) {
                    cardName = CardType.UltralightEV1_21;
                }
                else if (Arrays.equals(bytes, UltralightNano.getUltralightNanoVersion_40_17pf()) 
                		|| Arrays.equals(bytes, UltralightNano.getUltralightNanoVersion_40_50pf())) {
                    // Both versions of each Nano size map to one card type, just as all four AES
                    // versions below map to MIFAREUltralightAES.
                    cardName = CardType.UltralightNano_40;
                }
                else if (Arrays.equals(bytes, UltralightNano.getUltralightNanoVersion_48_17pf()) 
                		|| Arrays.equals(bytes, UltralightNano.getUltralightNanoVersion_48_50pf())) {
                    cardName = CardType.UltralightNano_48;
                }
                else if (Arrays.equals(bytes, UltralightAES.getUltralightAES104B17pfVersion()) 
                		|| Arrays.equals(bytes, UltralightAES.getUltralightAES104B50pfVersion())
                		|| Arrays.equals(bytes, UltralightAES.getUltralightAES208B17pfVersion()) 
                		|| Arrays.equals(bytes, UltralightAES.getUltralightAES208B50pfVersion())) {
                    cardName = CardType.MIFAREUltralightAES;
                }
            }

            // EV1 detection ends
        } else if(bytes[2] == 0x04){ // getting bytes[2] 0x04 for the NTAG family
			// The first matching signature wins, and exact comparisons run before the prefix
			// checks, so an exact match takes precedence.
			cardName = CardType.UnknownCard;
			if (Arrays.equals(bytes, CardVersionSignatures.ntag210Signature)) {
				cardName = CardType.NTag210;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntag212Signature)) {
				cardName = CardType.NTag212;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntag213Signature)) {
				cardName = CardType.NTag213;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntag215Signature)) {
				cardName = CardType.NTag215;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntag216Signature)) {
				cardName = CardType.NTag216;

			} else if (Arrays.equals(bytes, CardVersionSignatures.ntag213fSignature)) {
				cardName = CardType.NTag213F;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntag216fSignatureAlt)) {
				// Two different signatures lead to NTag216F, and likewise two lead to NTagI2C1K.
				cardName = CardType.NTag216F;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntag216fSignature)) {
				cardName = CardType.NTag216F;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntagI2c1kSignature)) {
				cardName = CardType.NTagI2C1K;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntagI2c1kSignatureAlt)) {
				cardName = CardType.NTagI2C1K;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntagI2c2kSignature)) {
				cardName = CardType.NTagI2C2K;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntagI2cPlus1kSignature)) {
				cardName = CardType.NTagI2CPlus1K;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntagI2cPlus2kSignature)) {
				cardName = CardType.NTagI2CPlus2K;

			} else if (Arrays.equals(Arrays.copyOfRange(bytes, 0, bytes.length - 1), Arrays.copyOfRange(CardVersionSignatures.ntag210uPrefixA, 0, CardVersionSignatures.ntag210uPrefixA.length - 1))) {
				// These four checks drop the last byte of both the reply and the stored prefix, so
				// replies that differ only in their final byte all count as NTag210u.
				cardName = CardType.NTag210u;
			} else if (Arrays.equals(Arrays.copyOfRange(bytes, 0, bytes.length - 1), Arrays.copyOfRange(CardVersionSignatures.ntag210uPrefixC, 0, CardVersionSignatures.ntag210uPrefixC.length - 1))) {
				cardName = CardType.NTag210u;
			} else if (Arrays.equals(Arrays.copyOfRange(bytes, 0, bytes.length - 1), Arrays.copyOfRange(CardVersionSignatures.ntag210uPrefixB, 0, CardVersionSignatures.ntag210uPrefixB.length - 1))) {
				cardName = CardType.NTag210u;
			} else if (Arrays.equals(Arrays.copyOfRange(bytes, 0, bytes.length - 1), Arrays.copyOfRange(CardVersionSignatures.ntag210uPrefixD, 0, CardVersionSignatures.ntag210uPrefixD.length - 1))) {
				cardName = CardType.NTag210u;
			}

			else if (Arrays.equals(bytes, CardVersionSignatures.ntag213TagTamperSignature)) {
				cardName = CardType.NTag213TagTamper;

			}

			else if (Arrays.equals(bytes, CardVersionSignatures.ntag223DnaSignature)) {
				// The DNA signatures are compared only after every other NTAG signature has
				// failed.
				cardName = CardType.NTAG223DNA;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntag223DnaStatusSignature)) {
				cardName = CardType.NTAG223DNAStatusDetect;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntag224DnaSignature)) {
				cardName = CardType.NTAG224DNA;
			} else if (Arrays.equals(bytes, CardVersionSignatures.ntag224DnaStatusSignature)) {
				cardName = CardType.NTAG224DNAStatusDetect;
			}
		}
        return cardName; // Returning Tag Details after reading the "Version" of the Tag.
    }

    /**
     * Catches every NxpNfcLibException from its exchanges and picks the type from the replies
     * received and the tag's SAK.
     */
    public final CardType detectFallback(CustomModules modules) 
    {
    	CardType type = CardType.UnknownCard;
    	byte[] resp = null;
        IApduHandler apduHandler = modules.getTransceive();
    	try {
    		byte[] ntagResp = null;
	        //close and connect channel to read card type successfully
	        if (modules.getTransceive().getReader().isConnected()) {
	            // Closing and reconnecting gives the 0x1A 0x00 command a fresh channel after the
	            // failed or unexpected version exchange.
	            modules.getTransceive().getReader().close();
	        }
	        if (!modules.getTransceive().getReader().isConnected()) {
	            modules.getTransceive().getReader().connect();
	        }
	        ntagResp = apduHandler.apduExchange(CustomModules.getUtility().append(
	        		(byte) 0x1A, 
	        		(byte) 0x00));
	        resp = ntagResp;
		} catch (NxpNfcLibException e) {
			// When 0x1A 0x00 fails, the read is sent on the same channel without reconnecting, and
			// its own failure is ignored.
			try {
				resp = apduHandler.apduExchange(CustomModules.getUtility().append(
		        		(byte) 0x30,
		        		(byte) 0x20));
			} catch (NxpNfcLibException e1) {
			}
    		
    		// Any reply of two or more bytes marks NTag203X; otherwise a SAK of 0 is taken as
    		// plain Ultralight.
    		if (resp != null && resp.length >= 2) {
    			type = CardType.NTag203X;
    		} else if (NfcA.get(getTag()).getSak() == 0) {
				type = CardType.Ultralight;
			} else {
				type = CardType.UnknownCard;
			}
			return type;
		}
    	
    	if (resp[0] == 0x00) {
    		// only the response of the following read decides
    		resp = null;
    		try {
    			//close and connect channel to read card type successfully
                if (modules.getTransceive().getReader().isConnected()) {
                    // Unlike the exception path, this read follows another close and connect.
                    modules.getTransceive().getReader().close();
                }
                if (!modules.getTransceive().getReader().isConnected()) {
                    modules.getTransceive().getReader().connect();
                }
                resp = apduHandler.apduExchange(CustomModules.getUtility().append(
		        		(byte) 0x30,
		        		(byte) 0x20));
                
    		} catch (NxpNfcLibException e) {
    		}
    		
    		if (resp != null && resp.length >= 2) {
    			type = CardType.NTag203X;
    		} else  if (NfcA.get(getTag()).getSak() == 0) {
				type = CardType.Ultralight;
			} else {
				type = CardType.UnknownCard;
			}
    	} else if (resp[0] == (byte) 0xAF && resp.length == 9) {
    		type = CardType.UltralightC;
    	}
    	else {
    		 type = CardType.UnknownCard;
    	}
        return type;
    }


   
}
