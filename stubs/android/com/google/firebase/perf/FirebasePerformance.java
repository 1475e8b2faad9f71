// Stands in for com.google.firebase.perf.FirebasePerformance of Firebase Performance Monitoring
// (firebase-perf, which no registry here serves): only the members the app calls. Nothing is sent
// anywhere: its traces only measure and log (see Trace).
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static FirebasePerformance instance;

    private FirebasePerformance() {
    }

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
