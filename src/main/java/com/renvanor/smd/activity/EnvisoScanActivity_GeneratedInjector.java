/*
 * Hilt entry point, installed in the activity component, through which Hilt injects an
 * EnvisoScanActivity's fields.
 */
package com.renvanor.smd.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EnvisoScanActivity.class
)
public interface EnvisoScanActivity_GeneratedInjector {
  void injectEnvisoScanActivity(EnvisoScanActivity envisoScanActivity);
}
