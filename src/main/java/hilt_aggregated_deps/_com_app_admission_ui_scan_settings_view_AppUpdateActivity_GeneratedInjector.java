package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.app.admission.ui.scan.settings.view.AppUpdateActivity_GeneratedInjector"
)
public class _com_app_admission_ui_scan_settings_view_AppUpdateActivity_GeneratedInjector {
}
