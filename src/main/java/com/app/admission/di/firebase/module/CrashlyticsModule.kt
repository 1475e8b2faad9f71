/*
 * Supplies FirebaseCrashlytics to the singleton Hilt component, where CrashlyticsManager receives
 * it through its injected constructor.
 */
package com.app.admission.di.firebase.module

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CrashlyticsModule {

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics {
        // Returns the default Firebase app's instance, so Firebase must be initialized before this
        // is first requested.
        return Firebase.crashlytics
    }
}
