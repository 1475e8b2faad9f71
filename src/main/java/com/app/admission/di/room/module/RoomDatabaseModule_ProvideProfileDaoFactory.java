/*
 * Dagger factory for ProfileDao: get() asks the database provider for a ProfileDatabase and passes
 * it to RoomDatabaseModule.provideProfileDao, so the DAO always comes from the database that
 * provider supplies rather than being built independently.
 */
package com.app.admission.di.room.module;

import com.app.admission.di.room.dao.ProfileDao;
import com.app.admission.di.room.database.ProfileDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class RoomDatabaseModule_ProvideProfileDaoFactory implements Factory<ProfileDao> {
  public final Provider<ProfileDatabase> profileDatabaseProvider;

  public RoomDatabaseModule_ProvideProfileDaoFactory(
      Provider<ProfileDatabase> profileDatabaseProvider) {
    this.profileDatabaseProvider = profileDatabaseProvider;
  }

  @Override
  public ProfileDao get() {
    // Every get() calls the provider and the module again; this class caches no DAO.
    return provideProfileDao(profileDatabaseProvider.get());
  }

  public static RoomDatabaseModule_ProvideProfileDaoFactory create(
      Provider<ProfileDatabase> profileDatabaseProvider) {
    return new RoomDatabaseModule_ProvideProfileDaoFactory(profileDatabaseProvider);
  }

  public static ProfileDao provideProfileDao(ProfileDatabase profileDatabase) {
    // Throws if the module returns null, because a @Provides method not marked @Nullable must
    // supply a value.
    return Preconditions.checkNotNullFromProvides(RoomDatabaseModule.INSTANCE.provideProfileDao(profileDatabase));
  }
}
