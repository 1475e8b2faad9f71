/*
 * Hilt module that gives the whole app a single AnalyticsManager built from the injected
 * FirebaseAnalytics.
 */
package com.renvanor.smd.di.analytics.module

import com.google.firebase.analytics.FirebaseAnalytics
import com.renvanor.smd.di.analytics.manager.AnalyticsManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    /**
     * Singleton scope in SingletonComponent means every injection point receives this same
     * instance.
     */
    @Provides
    @Singleton
    fun provideAnalyticsManager(firebaseAnalytics: FirebaseAnalytics): AnalyticsManager {
        return AnalyticsManager(firebaseAnalytics)
    }
}
