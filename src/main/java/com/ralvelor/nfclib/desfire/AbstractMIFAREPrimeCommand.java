package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.interfaces.ILogger;

/**
 * Base class for MIFARE-Prime commands used with DESFire-Light cards.
 * <p>Internal Class, not to be used by the customers</p>
 */
abstract class AbstractMIFAREPrimeCommand implements IMIFAREPrimeCommand {

    /**
     * Resolved from the runtime class, so log lines carry the concrete subclass name rather than
     * this base class.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Indicates the completion of request command.
     *
     * @see #isExecutionOver()
     * @see #setExecutionOver(boolean)
     */
    private boolean isExecutionOver = false;

    /**
     * Checks if the execution of the command is over.
     */
    @Override
    public boolean isExecutionOver() {
        // Starts false and only changes through setExecutionOver, so a fresh command always
        // reports not done.
        return isExecutionOver;
    }

    /**
     * Sets the execution status of the command.
     */
    public void setExecutionOver(boolean executionOver) {
        this.isExecutionOver = executionOver;
    }

    private void logDebug(String msg) {
        // Each call fetches the logger from the context singleton at log time, so a logger
        // replaced on the context applies to later messages.
        DESFireLightContext.getInstance().getLogger().log(ILogger.LogLevel.DEBUG, TAG, msg);
    }

    private void logInfo(String msg) {
        DESFireLightContext.getInstance().getLogger().log(ILogger.LogLevel.INFO, TAG, msg);
    }

    private void logError(String msg) {
        DESFireLightContext.getInstance().getLogger().log(ILogger.LogLevel.ERROR, TAG, msg);
    }

    private void logWarning(String msg) {
        DESFireLightContext.getInstance().getLogger().log(ILogger.LogLevel.WARNING, TAG, msg);
    }

}
