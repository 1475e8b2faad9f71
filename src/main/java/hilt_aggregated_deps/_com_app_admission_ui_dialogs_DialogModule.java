package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    modules = "com.app.admission.ui.dialogs.DialogModule"
)
public class _com_app_admission_ui_dialogs_DialogModule {
}
