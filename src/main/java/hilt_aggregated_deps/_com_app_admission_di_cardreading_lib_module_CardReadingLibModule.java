package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    modules = "com.app.admission.di.cardreading_lib.module.CardReadingLibModule"
)
public class _com_app_admission_di_cardreading_lib_module_CardReadingLibModule {
}
