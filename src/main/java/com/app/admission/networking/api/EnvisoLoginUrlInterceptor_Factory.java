/*
 * Produces EnvisoLoginUrlInterceptor objects whose only dependency is an
 * EncryptedSharedPreferencesManager resolved from a provider. create and the public constructor
 * both just wrap the provider. get resolves it and hands it to newInstance, which calls the
 * interceptor constructor. The Singleton scope metadata records the intended lifetime, but this
 * factory returns a new interceptor on each get.
 */
package com.app.admission.networking.api;

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;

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
public final class EnvisoLoginUrlInterceptor_Factory implements Factory<EnvisoLoginUrlInterceptor> {
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public EnvisoLoginUrlInterceptor_Factory(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  @Override
  public EnvisoLoginUrlInterceptor get() {
    // Resolving at call time means the preferences manager does not have to exist when this
    // factory is constructed.
    return newInstance(encryptedSharedPreferencesManagerProvider.get());
  }

  public static EnvisoLoginUrlInterceptor_Factory create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new EnvisoLoginUrlInterceptor_Factory(encryptedSharedPreferencesManagerProvider);
  }

  public static EnvisoLoginUrlInterceptor newInstance(
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    // The manager is passed through unchecked, so whatever the provider returned, null included,
    // reaches the interceptor unchanged.
    return new EnvisoLoginUrlInterceptor(encryptedSharedPreferencesManager);
  }
}
