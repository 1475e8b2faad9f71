/*
 * Declares the entry point that Hilt's fragment component implements to inject dependencies into a
 * LoginSuccessFragment; installing it in FragmentComponent puts injectLoginSuccessFragment on that
 * component.
 */
package com.app.admission.ui.auth.login_success.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginSuccessFragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface LoginSuccessFragment_GeneratedInjector {
  void injectLoginSuccessFragment(LoginSuccessFragment loginSuccessFragment);
}
