/*
 * Builds ProfileManager objects for the dependency graph from a profile database repository and an
 * encrypted shared-preferences manager. get() resolves both providers and passes the values to
 * newInstance, which calls the ProfileManager constructor. The static create and newInstance
 * methods let the graph build either the factory or the object directly.
 */
package com.app.admission.di.profile.manager;

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.room.repository.ProfileDatabaseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope named here is only recorded. This class keeps no instance, so every get()
 * call builds a new ProfileManager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfileManager_Factory implements Factory<ProfileManager> {
  public final Provider<ProfileDatabaseRepository> profileDatabaseRepositoryProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public ProfileManager_Factory(
      Provider<ProfileDatabaseRepository> profileDatabaseRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.profileDatabaseRepositoryProvider = profileDatabaseRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  @Override
  public ProfileManager get() {
    // The providers are resolved left to right, repository first, and each one is asked once per
    // call.
    return newInstance(profileDatabaseRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get());
  }

  public static ProfileManager_Factory create(
      Provider<ProfileDatabaseRepository> profileDatabaseRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new ProfileManager_Factory(profileDatabaseRepositoryProvider, encryptedSharedPreferencesManagerProvider);
  }

  // The arguments go straight to the constructor in the same order, with no null check at this
  // level.
  public static ProfileManager newInstance(ProfileDatabaseRepository profileDatabaseRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return new ProfileManager(profileDatabaseRepository, encryptedSharedPreferencesManager);
  }
}
