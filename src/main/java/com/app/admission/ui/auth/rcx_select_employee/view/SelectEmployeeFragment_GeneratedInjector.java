/*
 * Declares the Hilt entry point installed in the fragment component, so that
 * SelectEmployeeFragment can have its fields injected through injectSelectEmployeeFragment.
 */
package com.app.admission.ui.auth.rcx_select_employee.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectEmployeeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectEmployeeFragment_GeneratedInjector {
  void injectSelectEmployeeFragment(SelectEmployeeFragment selectEmployeeFragment);
}
