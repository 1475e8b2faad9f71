/*
 * Gives Hilt one app-wide ProfileDatabase, built from the application context under the name in
 * RoomDatabaseKeys, and hands out that instance's ProfileDao so all injections share a single
 * database.
 */
package com.app.admission.di.room.module

import android.content.Context

import androidx.room.Room

import com.app.admission.di.room.dao.ProfileDao
import com.app.admission.di.room.database.ProfileDatabase
import com.app.admission.di.room.utils.RoomDatabaseKeys

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RoomDatabaseModule {

    @Provides
    @Singleton
    fun provideProfileDatabase(
        @ApplicationContext context: Context
    ): ProfileDatabase {
        // No migrations are registered here, so a version change, for example from 5 to 6, makes
        // Room drop and recreate the tables and the stored profiles are lost.
        return Room.databaseBuilder(
            context,
            ProfileDatabase::class.java,
            RoomDatabaseKeys.PROFILE_DATABASE
        ).fallbackToDestructiveMigration().build()
    }

    @Provides
    @Singleton
    fun provideProfileDao(profileDatabase: ProfileDatabase): ProfileDao = profileDatabase.profileDao()

}
