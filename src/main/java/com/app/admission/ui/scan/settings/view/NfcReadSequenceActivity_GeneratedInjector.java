/*
 * Declares the Hilt entry point installed in the activity component; the component implements its
 * single method to fill the injected fields of a NfcReadSequenceActivity.
 */
package com.app.admission.ui.scan.settings.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NfcReadSequenceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NfcReadSequenceActivity_GeneratedInjector {
  void injectNfcReadSequenceActivity(NfcReadSequenceActivity nfcReadSequenceActivity);
}
