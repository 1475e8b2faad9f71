/*
 * Declares the Hilt entry point installed in the fragment component, so that
 * SelectPlatformFragment can have its fields injected through injectSelectPlatformFragment.
 */
package com.app.admission.ui.auth.select_platform.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectPlatformFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectPlatformFragment_GeneratedInjector {
  void injectSelectPlatformFragment(SelectPlatformFragment selectPlatformFragment);
}
