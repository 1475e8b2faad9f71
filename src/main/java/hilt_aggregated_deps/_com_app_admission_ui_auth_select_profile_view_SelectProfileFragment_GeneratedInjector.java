package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.app.admission.ui.auth.select_profile.view.SelectProfileFragment_GeneratedInjector"
)
public class _com_app_admission_ui_auth_select_profile_view_SelectProfileFragment_GeneratedInjector {
}
