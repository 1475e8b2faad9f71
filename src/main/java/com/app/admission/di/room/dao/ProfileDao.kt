/*
 * Room data access for profile_table. Suspend calls write or read single rows, and the two
 * getProfiles flows emit name-sorted lists again whenever the table changes.
 */
package com.app.admission.di.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.app.admission.di.room.entity.ProfileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao {
    /**
     * REPLACE removes an existing row with the same key before inserting this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfile(profileEntity: ProfileEntity)

    @Upsert
    suspend fun upsertProfile(profileEntity: ProfileEntity):Long

    @Delete
    suspend fun deleteProfile(profileEntity: ProfileEntity)

    @Query("SELECT * FROM profile_table WHERE _id = :id")
    suspend fun getProfileById(id: Int): ProfileEntity?

    @Query("SELECT COUNT(*) FROM profile_table")
    suspend fun getProfilesCount(): Int

    @Query("select name from profile_table where _id=:id")
    suspend fun getProfileNameById(id:Int):String

    /**
     * Substring match: the query "an" returns "Andy" and "Dana", and an empty query returns every
     * profile that has a name.
     */
    @Query("SELECT * FROM profile_table WHERE name LIKE '%' || :query || '%' ORDER BY name ASC")
    fun getProfiles(query:String):Flow<List<ProfileEntity>>

    @Query("SELECT * FROM profile_table ORDER BY name ASC")
    fun getProfiles():Flow<List<ProfileEntity>>

    @Query("SELECT EXISTS(SELECT * FROM profile_table WHERE _id = :id)")
    suspend fun isLastLoggedInProfileAvailable(id:Int):Boolean

    /**
     * Exact equality, unlike the substring search in getProfiles.
     */
    @Query("SELECT EXISTS(SELECT * FROM profile_table WHERE name = :query)")
    suspend fun isNameTaken(query:String):Boolean
}
