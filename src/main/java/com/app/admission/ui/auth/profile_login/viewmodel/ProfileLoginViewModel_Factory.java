/*
 * Builds ProfileLoginViewModel instances from five providers: ProfileManager, RcxLoginRepository,
 * EnvisoLoginRepository, EncryptedSharedPreferencesManager and AppTracingManager. The constructor
 * and create only store the providers. Each call to get pulls one value from each provider and
 * passes them to newInstance in that order, which calls the view model constructor directly.
 * Changing the view model's constructor needs matching edits to the fields, the constructor,
 * create, get and newInstance, because each lists the dependencies in the same order.
 */
package com.app.admission.ui.auth.profile_login.viewmodel;

import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.profile.manager.ProfileManager;
import com.app.admission.ui.auth.enviso_login.model.repository.EnvisoLoginRepository;
import com.app.admission.ui.auth.rcx_login.model.repository.RcxLoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileLoginViewModel_Factory implements Factory<ProfileLoginViewModel> {
  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<RcxLoginRepository> rcxLoginRepositoryProvider;

  /**
   * Holds the EnvisoLoginRepository provider; its value becomes the third constructor argument,
   * named authRepository in newInstance.
   */
  public final Provider<EnvisoLoginRepository> authRepositoryProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public ProfileLoginViewModel_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<RcxLoginRepository> rcxLoginRepositoryProvider,
      Provider<EnvisoLoginRepository> authRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.rcxLoginRepositoryProvider = rcxLoginRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
  }

  @Override
  public ProfileLoginViewModel get() {
    // Every call reads all five providers afresh in field order, so a new view model is built each
    // time. Whether its dependencies are reused depends on each provider's scope.
    return newInstance(profileManagerProvider.get(), rcxLoginRepositoryProvider.get(), authRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), appTracingManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; it never calls get, so no dependency is resolved at this point.
   */
  public static ProfileLoginViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<RcxLoginRepository> rcxLoginRepositoryProvider,
      Provider<EnvisoLoginRepository> authRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    return new ProfileLoginViewModel_Factory(profileManagerProvider, rcxLoginRepositoryProvider, authRepositoryProvider, encryptedSharedPreferencesManagerProvider, appTracingManagerProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build the view model without going
   * through any provider.
   */
  public static ProfileLoginViewModel newInstance(ProfileManager profileManager,
      RcxLoginRepository rcxLoginRepository, EnvisoLoginRepository authRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      AppTracingManager appTracingManager) {
    return new ProfileLoginViewModel(profileManager, rcxLoginRepository, authRepository, encryptedSharedPreferencesManager, appTracingManager);
  }
}
