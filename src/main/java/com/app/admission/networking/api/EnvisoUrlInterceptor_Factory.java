/*
 * Assembles EnvisoUrlInterceptor objects from two collaborators, an
 * EncryptedSharedPreferencesManager and a ProfileManager. Both providers are held from
 * construction. Each get resolves them in that order and passes them to newInstance, which
 * forwards them unchanged to the interceptor constructor. Callers that already hold both objects
 * can call newInstance directly and skip the providers.
 */
package com.app.admission.networking.api;

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.profile.manager.ProfileManager;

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
public final class EnvisoUrlInterceptor_Factory implements Factory<EnvisoUrlInterceptor> {
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public EnvisoUrlInterceptor_Factory(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public EnvisoUrlInterceptor get() {
    // The preferences manager is resolved before the profile manager. If either provider throws,
    // no interceptor is built.
    return newInstance(encryptedSharedPreferencesManagerProvider.get(), profileManagerProvider.get());
  }

  public static EnvisoUrlInterceptor_Factory create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new EnvisoUrlInterceptor_Factory(encryptedSharedPreferencesManagerProvider, profileManagerProvider);
  }

  public static EnvisoUrlInterceptor newInstance(
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileManager profileManager) {
    // The parameter order matches the interceptor constructor. Both arguments are passed through
    // without checks, so null values reach the interceptor as they are.
    return new EnvisoUrlInterceptor(encryptedSharedPreferencesManager, profileManager);
  }
}
