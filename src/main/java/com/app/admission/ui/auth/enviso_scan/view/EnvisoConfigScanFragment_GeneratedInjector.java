/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method fills
 * the injectable fields of an EnvisoConfigScanFragment that is passed in, in place.
 */
package com.app.admission.ui.auth.enviso_scan.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnvisoConfigScanFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EnvisoConfigScanFragment_GeneratedInjector {
  void injectEnvisoConfigScanFragment(EnvisoConfigScanFragment envisoConfigScanFragment);
}
