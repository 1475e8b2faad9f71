/*
 * Declares the Room database for ProfileEntity rows at schema version 5, with ProfileDao as its
 * only accessor.
 */
package com.app.admission.di.room.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.app.admission.di.room.dao.ProfileDao
import com.app.admission.di.room.entity.ProfileEntity

@Database(
    entities = [ProfileEntity::class],
    version = 5,
    exportSchema = false
)
abstract class ProfileDatabase : RoomDatabase() {

    abstract fun profileDao(): ProfileDao

}
