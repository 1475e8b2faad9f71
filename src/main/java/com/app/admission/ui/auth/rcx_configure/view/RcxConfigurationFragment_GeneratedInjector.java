/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * fills the injected fields of an RcxConfigurationFragment passed to
 * injectRcxConfigurationFragment.
 */
package com.app.admission.ui.auth.rcx_configure.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RcxConfigurationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RcxConfigurationFragment_GeneratedInjector {
  void injectRcxConfigurationFragment(RcxConfigurationFragment rcxConfigurationFragment);
}
