package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.app.admission.googlevision.CameraViewModel_HiltModules.KeyModule"
)
public class _com_app_admission_googlevision_CameraViewModel_HiltModules_KeyModule {
}
