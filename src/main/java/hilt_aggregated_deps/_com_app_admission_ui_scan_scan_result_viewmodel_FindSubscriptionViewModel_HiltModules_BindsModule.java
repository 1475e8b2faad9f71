package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.app.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel_HiltModules.BindsModule"
)
public class _com_app_admission_ui_scan_scan_result_viewmodel_FindSubscriptionViewModel_HiltModules_BindsModule {
}
