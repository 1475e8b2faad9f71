package com.renvanor.smd.appupdate;

/**
 * The answer to UpdateManager's update check.
 */
public interface OnUpdateListener {

    /** No update to install, or the user chose not to install it now. */
    void onSkip();

    /** The user chose to install the update; startDownload fetches and installs it. */
    void onUpdate();
}
