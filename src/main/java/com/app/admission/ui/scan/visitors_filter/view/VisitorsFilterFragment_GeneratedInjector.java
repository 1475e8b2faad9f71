/*
 * Hilt entry point installed in the fragment component; the component's implementation fills the
 * injected members of a VisitorsFilterFragment when this method is called with it.
 */
package com.app.admission.ui.scan.visitors_filter.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = VisitorsFilterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VisitorsFilterFragment_GeneratedInjector {
    void injectVisitorsFilterFragment(VisitorsFilterFragment visitorsFilterFragment);
}
