/*
 * Declares the Hilt entry point, installed in the fragment component, that fills the injectable
 * fields of a SelectEnvisoTenantFragment when given that fragment instance.
 */
package com.app.admission.ui.auth.enviso_select_reader;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectEnvisoTenantFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectEnvisoTenantFragment_GeneratedInjector {
  void injectSelectEnvisoTenantFragment(SelectEnvisoTenantFragment selectEnvisoTenantFragment);
}
