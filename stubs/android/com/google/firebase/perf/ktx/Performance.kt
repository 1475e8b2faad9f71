// Stands in for the Firebase.performance extension of Firebase Performance Monitoring
// (firebase-perf's com.google.firebase.perf.ktx, which no registry here serves).
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
