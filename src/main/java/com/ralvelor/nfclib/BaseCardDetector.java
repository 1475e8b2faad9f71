package com.ralvelor.nfclib;

import android.nfc.Tag;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

/**
 * Base class having a basic implementation of
 * <code>CardReaderStrategy</code>
 * 
 */

abstract public class BaseCardDetector implements CardReaderStrategy {
    public Tag tag;

    /**
     * Provides tag to this object
     * 
     * @param tag
     *            - is the <code>Tag</code> passed by android system
     */
    @Override
    public final void setTag(Tag tag) {
        this.tag = tag;
    }

    /**
     * Rethrows the exception which has occured in android processing of the tag
     * as <code>NxpNfcLibException</code>
     * 
     * @param re
     *            is the exception, throw by android system
     */
    @Override
    public final void handleError(RuntimeException re) throws NxpNfcLibException {
        throw new NxpNfcLibException(re.getMessage());

    }

    /**
     * Returns the tag associated with current operation
     * 
     * @return - <code>Tag</code>
     */
    public final Tag getTag() {
        return tag;
    }

}
