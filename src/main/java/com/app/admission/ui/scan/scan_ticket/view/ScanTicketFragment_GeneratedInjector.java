/*
 * Declares the Hilt entry point in the fragment component through which that component fills the
 * injected fields of a ScanTicketFragment.
 */
package com.app.admission.ui.scan.scan_ticket.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanTicketFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScanTicketFragment_GeneratedInjector {
  void injectScanTicketFragment(ScanTicketFragment scanTicketFragment);
}
