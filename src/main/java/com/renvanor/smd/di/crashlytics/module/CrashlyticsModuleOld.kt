/*
 * Hilt module supplying one app-wide CrashlyticsManagerOld wrapped around the injected
 * FirebaseCrashlytics.
 */
package com.renvanor.smd.di.crashlytics.module

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvanor.smd.di.crashlytics.manager.CrashlyticsManagerOld

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CrashlyticsModuleOld {

    /**
     * Singleton scope means all injection points share this one instance.
     */
    @Provides
    @Singleton
    fun provideCrashlyticsManager(firebaseCrashlytics: FirebaseCrashlytics): CrashlyticsManagerOld {
        return CrashlyticsManagerOld(firebaseCrashlytics)
    }
}
