/*
 * Creates RcxUrlInterceptor objects from an EncryptedSharedPreferencesManager supplied by a
 * provider. It has the same single-dependency shape as the login interceptor factory in this
 * package. The constructor or create stores the provider, and each get resolves it and passes the
 * result through newInstance to the interceptor constructor. The scope metadata records Singleton,
 * yet the factory caches no instance of its own.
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
public final class RcxUrlInterceptor_Factory implements Factory<RcxUrlInterceptor> {
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public RcxUrlInterceptor_Factory(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  @Override
  public RcxUrlInterceptor get() {
    // The manager is resolved fresh on every call, so the interceptor receives whatever instance
    // the provider's own binding supplies at that moment.
    return newInstance(encryptedSharedPreferencesManagerProvider.get());
  }

  public static RcxUrlInterceptor_Factory create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new RcxUrlInterceptor_Factory(encryptedSharedPreferencesManagerProvider);
  }

  public static RcxUrlInterceptor newInstance(
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return new RcxUrlInterceptor(encryptedSharedPreferencesManager);
  }
}
