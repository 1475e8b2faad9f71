/*
 * Declares a Hilt entry point, installed in the activity component, which that component uses to
 * perform member injection on a ScanActivity instance.
 */
package com.app.admission.ui.scan.activity.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ScanActivity_GeneratedInjector {
  void injectScanActivity(ScanActivity scanActivity);
}
