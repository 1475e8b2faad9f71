/*
 * Hilt module in the singleton component that supplies EncryptedSharedPreferencesManager, built
 * from the application context and the Moshi instance the graph provides. @Singleton makes all
 * injection points in that component share one manager.
 */
package com.app.admission.di.encrypted_shared_preferences.module

import android.content.Context

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object EncryptedSharedPreferencesModule {

    @Provides
    @Singleton
    fun provideEncryptedSharedPreferencesManager(
        @ApplicationContext context: Context,
        moshi: Moshi
    ): EncryptedSharedPreferencesManager {
        return EncryptedSharedPreferencesManager(context, moshi)
    }
}
