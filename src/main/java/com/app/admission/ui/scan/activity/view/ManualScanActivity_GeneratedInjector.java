/*
 * Declares a Hilt entry point, installed in the activity component, which that component uses to
 * perform member injection on a ManualScanActivity instance.
 */
package com.app.admission.ui.scan.activity.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManualScanActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManualScanActivity_GeneratedInjector {
  void injectManualScanActivity(ManualScanActivity manualScanActivity);
}
