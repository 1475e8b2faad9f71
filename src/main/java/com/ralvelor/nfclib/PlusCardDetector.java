/*
 * Decides whether an IsoDep card is a Plus card and, if so, which generation and security level it
 * has. It first asks PlusFactory whether the card is EV1 or EV2. If neither, the card is accepted
 * when its historical bytes equal one of four stored patterns, or, when it has no historical
 * bytes, when a probe response starts with one of four status bytes. A further command's first
 * response byte then selects SL3 (0x0B) or SL0 (0x0C), and generation plus level choose the
 * CardType; anything else gives UnknownCard. All commands go through the handler stored in
 * CustomModules, which must be set before this runs.
 */
package com.ralvelor.nfclib;

import android.nfc.tech.IsoDep;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.plus.IPlus;
import com.ralvelor.nfclib.plus.PlusFactory;

import java.util.Arrays;

/**
 * class gives Reader type as plus, when plus card is detected using different type
 * of scanning approach.
 * <ul>
 * <li>use this when the {@link Tag} technologies include IsoDep</li>
 * <li>Use <code>UnknownCard</code> for any other cases
 * </ul>
 */
public final class PlusCardDetector extends BaseCardDetector {

    public static final byte[] PLUS_HIST_A = {};

    public static final byte[] PLUS_HIST_B = {};

    public static final byte[] PLUS_HIST_C = {};

    public static final byte[] PLUS_HIST_D = {};

    /**
     * returns the <code>CardType</code> of the reader <br>
     * types of cards supported by a plus reader
     * 
     * @param custom
     *            - the custom object
     * @return - <code>CardType.PlusEVxSLy<code> if the card is Plus EVx at SLy
     * */
    @Override
    public final CardType getCardType(CustomModules custom) throws NxpNfcLibException {
        boolean isSecResponse = false;
        boolean isEV1 = false;
        boolean isEV2 = false;

        // Requires setTag to have been called first, since the tag is read from the base class.
        IsoDep isoDep = IsoDep.get(this.getTag());

        isEV1 = PlusFactory.getInstance().isCardPlusEV1(custom);
        byte[] historicalBytes = isoDep.getHistoricalBytes();
        isEV2 = isPlusEV2(custom);
        // Historical bytes are compared only when neither EV check matched. A non-empty value that
        // matches none of the patterns returns UnknownCard at once, without probing the card.
        if(!isEV1 && !isEV2 && historicalBytes != null && historicalBytes.length > 0) {

            if (Arrays.equals(historicalBytes, PLUS_HIST_B)) {
                isSecResponse = true;
            } else if (Arrays.equals(historicalBytes, PLUS_HIST_A)) {
                isSecResponse = true;
            } else if (Arrays.equals(historicalBytes, PLUS_HIST_C)) {
                isSecResponse = true;
            } else if (Arrays.equals(historicalBytes, PLUS_HIST_D)) {
                isSecResponse = true;
            } else {
                return CardType.UnknownCard;
            }
        } else {
            // Null or empty historical bytes fall back to the live probe.
            if(!isEV1 && !isEV2) {
                isSecResponse = isPlusSecureResponse(custom);
            }
        }
        if (!isEV1 && !isEV2 && !isSecResponse) {
            return CardType.UnknownCard;
        }
        byte[] cmd = {};
        byte[] response = custom.getTransceive().apduExchange(cmd);
        IPlus.SecurityLevel secLevel;
        if(response != null && response.length > 0) {
            // Masking with 0xFF compares the byte as unsigned.
            if((response[0] & 0xFF) == 0x0B  ){
                secLevel = IPlus.SecurityLevel.SL3;
            }
            else if((response[0] & 0xFF) == 0x0C ){
                secLevel = IPlus.SecurityLevel.SL0;
            }
            else{
                secLevel = IPlus.SecurityLevel.UNKNOWN;
            }
        }
        else {
            secLevel = IPlus.SecurityLevel.UNKNOWN;
        }
        // For example, with isEV1 true and a response starting with 0x0C, the level is SL0 and the
        // result is PlusEV1SL0. EV2 is tested first, so a card reported as both resolves as EV2.
        switch (secLevel) {
        case SL0:
            if (isEV2){
                return CardType.PlusEV2SL0;
            }
            else if(isEV1){
                return CardType.PlusEV1SL0;
            }else{
                return CardType.PlusSL0;
            }
        case SL3:
            if (isEV2){
                return CardType.PlusEV2SL3;
            }
            else if(isEV1){
                return CardType.PlusEV1SL3;
            }else{
                return CardType.PlusSL3;
            }
        default:
            return CardType.UnknownCard;
        }
    }

    /**
     * Returns false for a null, empty or single-byte response. Otherwise it returns true only when
     * the first byte is 0x90, 0x09, 0x0B or 0x0C; for example {0x90, 0x00} passes but {0x90} alone
     * does not.
     */
    public static boolean isPlusSecureResponse(CustomModules custom) {
        byte[] cmd = {};

        byte[] responseBytes = custom.getTransceive().apduExchange(cmd);
        if (responseBytes == null) {
            return false;
        }

        if (responseBytes.length == 0) {
            return false;
        }
        if (responseBytes.length <= 1) {
            return false;
        }

        // The switch is on a signed byte, so 0x90 needs the (byte) cast to match.
        switch (responseBytes[0]) {
        case (byte) 0x90:
            break;
        case (byte) 0x09:
            break;
        case (byte) 0x0B:
            break;
        case (byte) 0x0C:
            break;
        default:
            return false;
        }
        return true;
    }
    /**
     * Any exception from getVersion or isCardPlusEV2 counts as "not EV2" instead of aborting
     * detection, which lets getCardType call this without a guard.
     */
    public static boolean isPlusEV2(CustomModules custom){
        try{
            PlusFactory factory = PlusFactory.getInstance();
            return factory.isCardPlusEV2(factory.getVersion(custom));
        }catch(Exception e){
            return false;
        }
    }
}
