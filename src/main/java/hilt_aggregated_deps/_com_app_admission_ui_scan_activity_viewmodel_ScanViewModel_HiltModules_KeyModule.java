package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.app.admission.ui.scan.activity.viewmodel.ScanViewModel_HiltModules.KeyModule"
)
public class _com_app_admission_ui_scan_activity_viewmodel_ScanViewModel_HiltModules_KeyModule {
}
