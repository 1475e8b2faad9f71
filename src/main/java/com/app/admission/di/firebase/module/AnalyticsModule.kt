/*
 * Registers AnalyticsManager in the app-wide Hilt component, so one instance is shared for the
 * app's lifetime.
 */
package com.app.admission.di.firebase.module

import com.app.admission.di.firebase.manager.AnalyticsManager
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    @Provides
    @Singleton
    fun provideAnalyticsManager(firebaseAnalytics: FirebaseAnalytics): AnalyticsManager {
        return AnalyticsManager(firebaseAnalytics)
    }
}
