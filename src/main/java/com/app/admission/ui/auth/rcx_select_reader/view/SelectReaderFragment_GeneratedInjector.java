/*
 * Declares the Hilt entry point installed in the fragment component, so that SelectReaderFragment
 * can have its fields injected through injectSelectReaderFragment.
 */
package com.app.admission.ui.auth.rcx_select_reader.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectReaderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectReaderFragment_GeneratedInjector {
  void injectSelectReaderFragment(SelectReaderFragment selectReaderFragment);
}
