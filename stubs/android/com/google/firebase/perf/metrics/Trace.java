// Stands in for com.google.firebase.perf.metrics.Trace of Firebase Performance Monitoring
// (firebase-perf, which no registry here serves): only the members the app calls. It counts its
// metrics and, when stopped, writes its duration and metrics to the log instead of sending them.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {

    private static final String TAG = "FirebasePerformance";

    private final String name;
    private final Map<String, Long> metrics = new LinkedHashMap<>();
    private long startTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public synchronized void stop() {
        if (startTime < 0) {
            return;
        }
        Log.d(TAG, "trace " + name + ": " + (SystemClock.elapsedRealtime() - startTime) + " ms, " + metrics);
        startTime = -1;
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        Long value = metrics.get(metricName);
        metrics.put(metricName, (value == null ? 0 : value) + incrementBy);
    }
}
