/*
 * Declares the Hilt entry point, installed in the fragment component, through which Hilt fills the
 * injected fields of an EnvisoConfigurationFragment instance.
 */
package com.app.admission.ui.auth.enviso_configure.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnvisoConfigurationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EnvisoConfigurationFragment_GeneratedInjector {
  void injectEnvisoConfigurationFragment(EnvisoConfigurationFragment fragment);
}
