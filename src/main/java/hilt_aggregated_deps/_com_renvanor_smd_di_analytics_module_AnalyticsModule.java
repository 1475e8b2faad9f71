package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.renvanor.smd.di.analytics.module.AnalyticsModule"
)
public class _com_renvanor_smd_di_analytics_module_AnalyticsModule {
}
