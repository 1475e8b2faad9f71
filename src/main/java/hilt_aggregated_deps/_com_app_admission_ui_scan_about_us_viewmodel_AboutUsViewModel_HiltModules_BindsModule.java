package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.app.admission.ui.scan.about_us.viewmodel.AboutUsViewModel_HiltModules.BindsModule"
)
public class _com_app_admission_ui_scan_about_us_viewmodel_AboutUsViewModel_HiltModules_BindsModule {
}
