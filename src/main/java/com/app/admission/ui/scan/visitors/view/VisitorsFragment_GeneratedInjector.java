/*
 * Declares the Hilt entry point installed in the fragment component; implementing its one method
 * lets that component inject the fields of a VisitorsFragment.
 */
package com.app.admission.ui.scan.visitors.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VisitorsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VisitorsFragment_GeneratedInjector {
  void injectVisitorsFragment(VisitorsFragment visitorsFragment);
}
