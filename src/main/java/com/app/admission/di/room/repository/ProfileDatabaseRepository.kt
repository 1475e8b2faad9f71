/*
 * Gives callers one injected access point to profile storage in which each method forwards to a
 * single ProfileDao call. Only getProfiles adds logic, choosing between the unfiltered and the
 * filtered DAO query.
 */
package com.app.admission.di.room.repository

import com.app.admission.di.room.dao.ProfileDao
import com.app.admission.di.room.entity.ProfileEntity

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class ProfileDatabaseRepository @Inject constructor(private val profileDao: ProfileDao) {

    /**
     * An empty query uses the parameterless overload; any other string, even a single space, goes
     * to the filtered overload.
     */
    fun getProfiles(query: String): Flow<List<ProfileEntity>> {
        return if (query.isEmpty()) profileDao.getProfiles() else profileDao.getProfiles(query)
    }

    suspend fun getProfilesCount(): Int {
        return profileDao.getProfilesCount()
    }

    /**
     * Passes back the Long from the DAO upsert unchanged, and the same call serves both insert and
     * update.
     */
    suspend fun addUpdateProfile(profileEntity: ProfileEntity): Long {
        return profileDao.upsertProfile(profileEntity)
    }

    suspend fun removeProfile(profileEntity: ProfileEntity) {
        return profileDao.deleteProfile(profileEntity)
    }

    suspend fun isLastLoggedInProfileAvailable(id: Int): Boolean {
        return profileDao.isLastLoggedInProfileAvailable(id)
    }

    suspend fun getProfile(id: Int): ProfileEntity? {
        return profileDao.getProfileById(id)
    }

    suspend fun isNameTaken(name: String): Boolean {
        return profileDao.isNameTaken(name)
    }

    suspend fun getProfileName(id: Int): String {
        return profileDao.getProfileNameById(id)
    }

}
