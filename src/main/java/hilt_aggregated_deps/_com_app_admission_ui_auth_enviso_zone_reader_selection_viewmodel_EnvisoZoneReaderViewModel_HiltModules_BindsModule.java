package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel.EnvisoZoneReaderViewModel_HiltModules.BindsModule"
)
public class _com_app_admission_ui_auth_enviso_zone_reader_selection_viewmodel_EnvisoZoneReaderViewModel_HiltModules_BindsModule {
}
