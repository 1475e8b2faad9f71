/*
 * Eagerly created singleton holding one process-wide logger. getLogger returns null until
 * setLogger is called, and access to the field is unsynchronized.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.interfaces.ILogger;

class DESFireLightContext {

    private static final DESFireLightContext ourInstance = new DESFireLightContext();
    private ILogger mLogger;

    public static DESFireLightContext getInstance() {
        return ourInstance;
    }

    /**
     * Private, so the object made at class load is the only instance getInstance ever returns.
     */
    private DESFireLightContext() {

    }

    public ILogger getLogger() {
        return mLogger;
    }

    public void setLogger(ILogger logger) {
        this.mLogger = logger;
    }
}
