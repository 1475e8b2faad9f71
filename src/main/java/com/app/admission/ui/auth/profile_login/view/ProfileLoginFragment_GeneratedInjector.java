/*
 * Declares the entry point that Hilt's fragment component implements to inject dependencies into a
 * ProfileLoginFragment; installing it in FragmentComponent puts injectProfileLoginFragment on that
 * component.
 */
package com.app.admission.ui.auth.profile_login.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileLoginFragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface ProfileLoginFragment_GeneratedInjector {
  void injectProfileLoginFragment(ProfileLoginFragment profileLoginFragment);
}
