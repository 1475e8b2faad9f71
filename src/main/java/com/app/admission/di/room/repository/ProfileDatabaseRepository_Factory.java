/*
 * Builds ProfileDatabaseRepository objects by taking a ProfileDao from a provider and passing it
 * to the repository constructor. Each get call asks the provider again. Reusing one repository
 * instance therefore depends on the Singleton scope recorded in the metadata, not on this factory.
 */
package com.app.admission.di.room.repository;

import com.app.admission.di.room.dao.ProfileDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDatabaseRepository_Factory implements Factory<ProfileDatabaseRepository> {
  public final Provider<ProfileDao> profileDaoProvider;

  public ProfileDatabaseRepository_Factory(Provider<ProfileDao> profileDaoProvider) {
    this.profileDaoProvider = profileDaoProvider;
  }

  @Override
  public ProfileDatabaseRepository get() {
    // The DAO is fetched when get is called, not when the factory is built, so the factory can
    // exist before any DAO is available.
    return newInstance(profileDaoProvider.get());
  }

  public static ProfileDatabaseRepository_Factory create(Provider<ProfileDao> profileDaoProvider) {
    return new ProfileDatabaseRepository_Factory(profileDaoProvider);
  }

  public static ProfileDatabaseRepository newInstance(ProfileDao profileDao) {
    return new ProfileDatabaseRepository(profileDao);
  }
}
