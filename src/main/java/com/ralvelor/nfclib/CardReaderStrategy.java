package com.ralvelor.nfclib;

import android.nfc.Tag;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

/**
 * <p>
 * Public interface to support the strategy pattern of detecting different 
 * card/tag types in a loop and use the common exception handling mechanism.
 * </p>
 *
 * <p>
 * This interface has to be implemented by concrete types to support the strategy 
 * pattern of detecting different  card/tag types in a loop and use the common 
 * exception handling mechanism.
 * </p>
 */
public interface CardReaderStrategy
{
     void setTag(Tag tag);
     void handleError(RuntimeException e) throws NxpNfcLibException;
     CardType detectCardType(CustomModules modules) throws NxpNfcLibException;
}
