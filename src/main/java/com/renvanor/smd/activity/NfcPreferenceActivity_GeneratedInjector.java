/*
 * Hilt entry point in the activity component through which members are injected into
 * NfcPreferenceActivity.
 */
package com.renvanor.smd.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = NfcPreferenceActivity.class
)
@GeneratedEntryPoint
public interface NfcPreferenceActivity_GeneratedInjector {
    /**
     * Takes the activity instance whose fields Hilt fills in.
     */
    void injectNfcPreferenceActivity(NfcPreferenceActivity nfcPreferenceActivity);
}
