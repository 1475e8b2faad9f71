/*
 * Declares the entry point in the fragment component that fills an RcxConfigScanFragment's
 * injected fields from that component's bindings.
 */
package com.app.admission.ui.auth.rcx_scan.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RcxConfigScanFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RcxConfigScanFragment_GeneratedInjector {
  /**
   * The fragment component implements this method and sets the given fragment's injected fields.
   */
  void injectRcxConfigScanFragment(RcxConfigScanFragment rcxConfigScanFragment);
}
