/*
 * Supplies EnvisoLoginViewModel instances to Dagger from four providers: the login repository,
 * encrypted preferences, profile and tracing managers. create only stores them. get resolves all
 * four and passes them to newInstance, which calls the view model's constructor. The repository it
 * receives is itself built through EnvisoLoginRepository_Factory when that binding is unscoped.
 */
package com.app.admission.ui.auth.enviso_login.viewmodel;

import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.profile.manager.ProfileManager;
import com.app.admission.ui.auth.enviso_login.model.repository.EnvisoLoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnvisoLoginViewModel_Factory implements Factory<EnvisoLoginViewModel> {
  /**
   * Holds the EnvisoLoginRepository provider; its name matches the constructor parameter
   * authRepository rather than the type.
   */
  public final Provider<EnvisoLoginRepository> authRepositoryProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public EnvisoLoginViewModel_Factory(Provider<EnvisoLoginRepository> authRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
  }

  @Override
  public EnvisoLoginViewModel get() {
    // Providers are resolved left to right in constructor order: repository, encrypted
    // preferences, profile, tracing. Reordering them here without changing newInstance would fail
    // to compile only where types differ, so keep both in step.
    return newInstance(authRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), profileManagerProvider.get(), appTracingManagerProvider.get());
  }

  public static EnvisoLoginViewModel_Factory create(
      Provider<EnvisoLoginRepository> authRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    return new EnvisoLoginViewModel_Factory(authRepositoryProvider, encryptedSharedPreferencesManagerProvider, profileManagerProvider, appTracingManagerProvider);
  }

  /**
   * Static so tests or hand-written code can build the view model from ready instances, bypassing
   * providers.
   */
  public static EnvisoLoginViewModel newInstance(EnvisoLoginRepository authRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileManager profileManager, AppTracingManager appTracingManager) {
    return new EnvisoLoginViewModel(authRepository, encryptedSharedPreferencesManager, profileManager, appTracingManager);
  }
}
