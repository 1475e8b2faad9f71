package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.app.admission.di.api.module.ApiModule"
)
public class _com_app_admission_di_api_module_ApiModule {
}
