/*
 * Declares the entry point that Hilt's fragment component implements to inject dependencies into a
 * ProfileCreationFragment; installing it in FragmentComponent puts injectProfileCreationFragment
 * on that component.
 */
package com.app.admission.ui.auth.profile_creation.view.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileCreationFragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface ProfileCreationFragment_GeneratedInjector {
  void injectProfileCreationFragment(ProfileCreationFragment profileCreationFragment);
}
