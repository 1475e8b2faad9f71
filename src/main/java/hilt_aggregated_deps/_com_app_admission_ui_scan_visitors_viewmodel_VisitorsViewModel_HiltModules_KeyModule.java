package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.app.admission.ui.scan.visitors.viewmodel.VisitorsViewModel_HiltModules.KeyModule"
)
public class _com_app_admission_ui_scan_visitors_viewmodel_VisitorsViewModel_HiltModules_KeyModule {
}
