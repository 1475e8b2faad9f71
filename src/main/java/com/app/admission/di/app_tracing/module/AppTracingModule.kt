/*
 * Registers a Hilt provider in the singleton component that builds one AppTracingManager from the
 * application context, the encrypted preferences manager, the profile manager and network
 * utilities, so every injection point shares that instance.
 */
package com.app.admission.di.app_tracing.module

import android.content.Context

import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.networking.internet.NetworkUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppTracingModule {

    @Singleton
    @Provides
    fun provideAppTracing(
        @ApplicationContext context: Context,
        prefs: EncryptedSharedPreferencesManager,
        profileManager: ProfileManager,
        networkUtils: NetworkUtils
    ): AppTracingManager {
        // The constructor takes preferences first and context second, which differs from the
        // parameter order above.
        return AppTracingManager(prefs, context, profileManager, networkUtils)
    }
}
