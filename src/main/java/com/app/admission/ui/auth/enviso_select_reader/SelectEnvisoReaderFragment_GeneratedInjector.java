/*
 * Declares the fragment-component Hilt entry point whose single method injects the fields of a
 * given SelectEnvisoReaderFragment; it returns nothing, so the fragment is filled in place.
 */
package com.app.admission.ui.auth.enviso_select_reader;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectEnvisoReaderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectEnvisoReaderFragment_GeneratedInjector {
  void injectSelectEnvisoReaderFragment(SelectEnvisoReaderFragment selectEnvisoReaderFragment);
}
