/*
 * Declares a Hilt entry point installed in FragmentComponent; the fragment component implements
 * its single method to fill a SelectProfileFragment's injected fields.
 */
package com.app.admission.ui.auth.select_profile.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectProfileFragment_GeneratedInjector {
  void injectSelectProfileFragment(SelectProfileFragment selectProfileFragment);
}
