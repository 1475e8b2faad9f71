/*
 * Supplies FirebasePerformance to the singleton Hilt component, so PerformanceManager can create
 * and start scan traces.
 */
package com.app.admission.di.firebase.module

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.ktx.performance
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PerformanceModule {

    @Provides
    @Singleton
    fun providePerformance(): FirebasePerformance {
        // Returns the default Firebase app's shared instance, bound once for the whole app.
        return Firebase.performance
    }
}
