package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.app.admission.ui.auth.activity.view.AuthActivity_GeneratedInjector"
)
public class _com_app_admission_ui_auth_activity_view_AuthActivity_GeneratedInjector {
}
