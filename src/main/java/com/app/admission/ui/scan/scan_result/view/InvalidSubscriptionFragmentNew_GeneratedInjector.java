/*
 * Declares the entry point in Hilt's fragment component that injects an
 * InvalidSubscriptionFragmentNew; a caller passes the fragment instance and the component fills
 * its fields.
 */
package com.app.admission.ui.scan.scan_result.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InvalidSubscriptionFragmentNew.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InvalidSubscriptionFragmentNew_GeneratedInjector {
  void injectInvalidSubscriptionFragmentNew(
      InvalidSubscriptionFragmentNew invalidSubscriptionFragmentNew);
}
