package com.app.admission.di.firebase.manager

import com.app.admission.di.firebase.enums.MetricName
import com.app.admission.di.firebase.enums.TraceName
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PerformanceManager @Inject constructor(
    private val performance: FirebasePerformance
) {

    /**
     * Creates and starts a new Performance Trace with given [name],
     * counting it towards the total scans.
     */
    fun startTrace(name: TraceName): Trace {
        val trace = performance.newTrace(name.toString())
        trace.start()
        trace.incrementMetric(MetricName.TOTAL_SCAN.toString(), 1L)

        return trace
    }

    /**
     * Increments [metricName] on the trace and stops it.
     */
    fun stopTrace(trace: Trace, metricName: MetricName): Trace {
        trace.incrementMetric(metricName.toString(), 1L)
        trace.stop()

        return trace
    }
}
