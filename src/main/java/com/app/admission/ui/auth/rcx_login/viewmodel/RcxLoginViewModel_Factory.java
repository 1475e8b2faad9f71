/*
 * Builds RcxLoginViewModel instances from four providers: the login repository, the encrypted
 * preferences manager, the profile manager and the tracing manager. get() resolves each provider
 * in that order and passes the values to newInstance, which calls the view model constructor.
 * create wraps the providers for the dependency graph without resolving them. No instance is kept,
 * so each get() call returns a new view model.
 */
package com.app.admission.ui.auth.rcx_login.viewmodel;

import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.profile.manager.ProfileManager;
import com.app.admission.ui.auth.rcx_login.model.repository.RcxLoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RcxLoginViewModel_Factory implements Factory<RcxLoginViewModel> {
  /**
   * The providers are held unresolved until get(), so nothing is created when the factory itself
   * is built.
   */
  public final Provider<RcxLoginRepository> rcxLoginRepositoryProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public RcxLoginViewModel_Factory(
      Provider<RcxLoginRepository> rcxLoginRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    this.rcxLoginRepositoryProvider = rcxLoginRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
  }

  @Override
  public RcxLoginViewModel get() {
    // Providers are called in the constructor's parameter order, so any creation work happens with
    // the repository first and the tracing manager last.
    return newInstance(rcxLoginRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), profileManagerProvider.get(), appTracingManagerProvider.get());
  }

  /**
   * A static equivalent of the constructor. It stores the four providers unchanged and resolves
   * none of them.
   */
  public static RcxLoginViewModel_Factory create(
      Provider<RcxLoginRepository> rcxLoginRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    return new RcxLoginViewModel_Factory(rcxLoginRepositoryProvider, encryptedSharedPreferencesManagerProvider, profileManagerProvider, appTracingManagerProvider);
  }

  /**
   * Builds the view model straight from ready values, without any provider. Its argument list must
   * change together with the view model constructor and with get().
   */
  public static RcxLoginViewModel newInstance(RcxLoginRepository rcxLoginRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileManager profileManager, AppTracingManager appTracingManager) {
    return new RcxLoginViewModel(rcxLoginRepository, encryptedSharedPreferencesManager, profileManager, appTracingManager);
  }
}
