/*
 * Declares the fragment-component Hilt entry point through which a SelectZoneFragment passed to
 * its one method receives its injected fields.
 */
package com.app.admission.ui.auth.enviso_select_zone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectZoneFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectZoneFragment_GeneratedInjector {
  void injectSelectZoneFragment(SelectZoneFragment selectZoneFragment);
}
