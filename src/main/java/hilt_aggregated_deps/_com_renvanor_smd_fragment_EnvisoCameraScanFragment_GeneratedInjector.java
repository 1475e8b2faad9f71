package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// This class is generated for build graph aggregation and should not be used directly
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.renvanor.smd.fragment.EnvisoCameraScanFragment_GeneratedInjector"
)
public class _com_renvanor_smd_fragment_EnvisoCameraScanFragment_GeneratedInjector {
}
