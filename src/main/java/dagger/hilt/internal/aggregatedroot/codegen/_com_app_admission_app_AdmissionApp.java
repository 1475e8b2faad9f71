package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedRoot(
    root = "com.app.admission.app.AdmissionApp",
    rootPackage = "com.app.admission.app",
    originatingRoot = "com.app.admission.app.AdmissionApp",
    originatingRootPackage = "com.app.admission.app",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "AdmissionApp",
    originatingRootSimpleNames = "AdmissionApp"
)
public class _com_app_admission_app_AdmissionApp {
}
