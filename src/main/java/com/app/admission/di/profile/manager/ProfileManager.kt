/*
 * Keeps one current ProfileEntity in memory for the whole app and moves it between the profile
 * repository and encrypted preferences. Something must assign profileEntity first, through
 * setProfile, a non-edit addUpdateProfileName or a successful setLastLoggedInProfile, because
 * reading an unset lateinit throws. The isEditProfile flag decides whether name changes mutate the
 * held entity or replace it. addUpdateProfile saves the entity and copies back a positive id.
 * loginProfile then stores that id under "logged_in_profile_id", which both restore methods read
 * back.
 */
package com.app.admission.di.profile.manager

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.di.room.repository.ProfileDatabaseRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class ProfileManager @Inject constructor(
    private val profileDatabaseRepository: ProfileDatabaseRepository,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) {

    lateinit var profileEntity: ProfileEntity
    /**
     * Checks the lateinit backing field, so callers can test before touching profileEntity.
     */
    fun isProfileSet() = ::profileEntity.isInitialized

    var isLoggedIn: Boolean = false
    var isEditProfile: Boolean = false

    fun setProfile(profileEntity: ProfileEntity) {
        this.profileEntity = profileEntity
    }

    fun addUpdateProfileName(name: String) {
        // Edit mode renames the held entity in place and keeps its _id; otherwise a new entity is
        // built from the name alone, with its other fields at constructor defaults.
        if (isEditProfile) {
            profileEntity.name = name
        } else {
            profileEntity = ProfileEntity(name = name)
        }
    }

    fun updateProfileEntity(init: ProfileEntity.() -> Unit): ProfileEntity {
        init(profileEntity)
        return profileEntity
    }

    fun getProfiles(query: String): Flow<List<ProfileEntity>> = profileDatabaseRepository.getProfiles(query)

    suspend fun addUpdateProfile() {
        val id = profileDatabaseRepository.addUpdateProfile(profileEntity)
        // Only a positive returned id is copied in; zero or a negative result leaves _id
        // unchanged.
        if (id > 0) {
            profileEntity._id = id
        }
    }

    suspend fun hasProfile() = profileDatabaseRepository.getProfilesCount() > 0

    suspend fun removeProfile(profileEntity: ProfileEntity) {
        profileDatabaseRepository.removeProfile(profileEntity)
    }

    suspend fun isLastLoggedInProfileAvailable(): Boolean {
        // The stored Long id is narrowed with toInt to fit the repository's Int parameter.
        val lastLoggedInProfileId =
            encryptedSharedPreferencesManager.readLongValue("logged_in_profile_id")
                .toInt()
        return profileDatabaseRepository.isLastLoggedInProfileAvailable(lastLoggedInProfileId)
    }

    suspend fun setLastLoggedInProfile() {
        val lastLoggedInProfileId =
            encryptedSharedPreferencesManager.readLongValue("logged_in_profile_id")
                .toInt()
        // When no profile matches, the held entity stays as it was, possibly still unset.
        profileDatabaseRepository.getProfile(lastLoggedInProfileId)?.let {
            profileEntity = it
        }
    }

    fun loginProfile() {
        isLoggedIn = true
        encryptedSharedPreferencesManager.writeLongValue(
            "logged_in_profile_id",
            profileEntity._id
        )
        // The pattern uses a 12-hour clock with an AM/PM marker, and Locale.ENGLISH fixes the
        // marker's text.
        val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH)
        val loginTime = sdf.format(Date())
        encryptedSharedPreferencesManager.writeStringValue("logged_in_time", loginTime)
    }

    suspend fun isNameTaken(name: String): Boolean {
        // Only edit mode reads the held entity's _id, so profileEntity must be set then.
        if (isEditProfile) {
            val currentProfileName = profileDatabaseRepository.getProfileName(profileEntity._id.toInt())
            // Renaming an edited profile to its own current name, ignoring case, reports the name
            // as not taken.
            if (name.equals(other = currentProfileName, ignoreCase = true)) {
                return false
            }
        }
        return profileDatabaseRepository.isNameTaken(name)
    }
}
