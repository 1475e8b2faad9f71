/*
 * Hilt entry point in the activity component. A generated Hilt base casts its component to this
 * interface and calls the method to inject EnvisoLoginActivity.
 */
package com.renvanor.smd.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EnvisoLoginActivity.class
)
public interface EnvisoLoginActivity_GeneratedInjector {
  void injectEnvisoLoginActivity(EnvisoLoginActivity envisoScanActivity);
}
