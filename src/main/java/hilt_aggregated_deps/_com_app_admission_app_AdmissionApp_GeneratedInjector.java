package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.app.admission.app.AdmissionApp_GeneratedInjector"
)
public class _com_app_admission_app_AdmissionApp_GeneratedInjector {
}
