/*
 * Declares the member-injection entry point in Hilt's activity component, through which a
 * MultipleMembershipScanActivity instance receives its injected fields; the interface holds one
 * method and no state.
 */
package com.app.admission.ui.scan.multiple_membership_scan.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultipleMembershipScanActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MultipleMembershipScanActivity_GeneratedInjector {
  void injectMultipleMembershipScanActivity(
      MultipleMembershipScanActivity multipleMembershipScanActivity);
}
