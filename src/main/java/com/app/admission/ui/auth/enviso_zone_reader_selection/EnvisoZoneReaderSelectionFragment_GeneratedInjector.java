/*
 * Declares the Hilt entry point in the fragment component whose single method takes an
 * EnvisoZoneReaderSelectionFragment and fills its injectable fields in place, returning nothing.
 */
package com.app.admission.ui.auth.enviso_zone_reader_selection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnvisoZoneReaderSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EnvisoZoneReaderSelectionFragment_GeneratedInjector {
  void injectEnvisoZoneReaderSelectionFragment(
      EnvisoZoneReaderSelectionFragment envisoZoneReaderSelectionFragment);
}
