/*
 * Builds EnvisoTokenManager objects from three dependencies: the EnvisoAuthApi, the
 * EncryptedSharedPreferencesManager and the AppTracingManager. The constructor or create captures
 * their providers once. Every get resolves all three and passes them by position to newInstance,
 * which calls the token manager constructor. The factory holds no token manager, so a single
 * shared instance depends on whoever uses this factory applying the Singleton scope recorded in
 * the metadata.
 */
package com.app.admission.networking.refresh_token;

import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.ui.auth.enviso_login.model.api.EnvisoAuthApi;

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
public final class EnvisoTokenManager_Factory implements Factory<EnvisoTokenManager> {
  public final Provider<EnvisoAuthApi> envisoAuthApiProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public EnvisoTokenManager_Factory(Provider<EnvisoAuthApi> envisoAuthApiProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    this.envisoAuthApiProvider = envisoAuthApiProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
  }

  @Override
  public EnvisoTokenManager get() {
    // Resolution runs in the order api, preferences, tracing. A provider that throws stops the
    // call before the token manager constructor runs.
    return newInstance(envisoAuthApiProvider.get(), encryptedSharedPreferencesManagerProvider.get(), appTracingManagerProvider.get());
  }

  public static EnvisoTokenManager_Factory create(Provider<EnvisoAuthApi> envisoAuthApiProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    return new EnvisoTokenManager_Factory(envisoAuthApiProvider, encryptedSharedPreferencesManagerProvider, appTracingManagerProvider);
  }

  // Lets callers build the token manager from concrete objects with no providers involved. The
  // argument order must match the EnvisoTokenManager constructor.
  public static EnvisoTokenManager newInstance(EnvisoAuthApi envisoAuthApi,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      AppTracingManager appTracingManager) {
    return new EnvisoTokenManager(envisoAuthApi, encryptedSharedPreferencesManager, appTracingManager);
  }
}
