/*
 * Dagger factory for ProfileDatabase: get() takes the application-qualified Context, as
 * @QualifierMetadata records, and passes it to RoomDatabaseModule.provideProfileDatabase, which
 * builds the database.
 */
package com.app.admission.di.room.module;

import android.content.Context;

import com.app.admission.di.room.database.ProfileDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RoomDatabaseModule_ProvideProfileDatabaseFactory implements Factory<ProfileDatabase> {
  public final Provider<Context> contextProvider;

  public RoomDatabaseModule_ProvideProfileDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileDatabase get() {
    // No database is cached here; each get() asks for the context and calls the module again.
    return provideProfileDatabase(contextProvider.get());
  }

  public static RoomDatabaseModule_ProvideProfileDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new RoomDatabaseModule_ProvideProfileDatabaseFactory(contextProvider);
  }

  public static ProfileDatabase provideProfileDatabase(Context context) {
    // Throws if the module returns null, because a @Provides method not marked @Nullable must
    // supply a value.
    return Preconditions.checkNotNullFromProvides(RoomDatabaseModule.INSTANCE.provideProfileDatabase(context));
  }
}
