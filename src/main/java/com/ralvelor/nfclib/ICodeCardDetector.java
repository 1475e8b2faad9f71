package com.ralvelor.nfclib;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.icode.ICodeFactory;

/**
 * class gives Reader type as ICode, when ICode card is detected.
 * <ul>
 * <li>use this when the {@link Tag} technologies include NfcV</li>
 * </ul>
 */
public final class ICodeCardDetector extends BaseCardDetector {

    /**
     * returns the <code>CardType</code> of the reader <br>
     * types of cards supported by a ICode reader
     * 
     * @param custom
     *            - the custom object
     * @return - the ICode <code>CardType</code> reported by the ICode factory
     * */
    @Override
    public final CardType getCardType(CustomModules custom) throws NxpNfcLibException {
        return ICodeFactory.getInstance().getICodeType(custom);
    }
}
