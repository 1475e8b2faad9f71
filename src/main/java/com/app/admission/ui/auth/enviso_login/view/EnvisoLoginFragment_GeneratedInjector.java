/*
 * Declares the Hilt entry point, installed in the fragment component, through which Hilt fills the
 * injected fields of an EnvisoLoginFragment instance.
 */
package com.app.admission.ui.auth.enviso_login.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnvisoLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EnvisoLoginFragment_GeneratedInjector {
  void injectEnvisoLoginFragment(EnvisoLoginFragment fragment);
}
