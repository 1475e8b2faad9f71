/*
 * Builds ScanViewModel instances from two providers, one for the token manager and one for the
 * profile manager. get() asks each provider for a value at call time and passes both to
 * newInstance, which is the only place in this class that calls the view model constructor.
 */
package com.app.admission.ui.scan.activity.viewmodel;

import com.app.admission.di.profile.manager.ProfileManager;
import com.app.admission.networking.refresh_token.EnvisoTokenManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  public final Provider<EnvisoTokenManager> envisoTokenManagerProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public ScanViewModel_Factory(Provider<EnvisoTokenManager> envisoTokenManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.envisoTokenManagerProvider = envisoTokenManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public ScanViewModel get() {
    // A new view model is built on every call, and both providers are queried again each time, so
    // whether managers are shared depends only on how those providers are scoped.
    return newInstance(envisoTokenManagerProvider.get(), profileManagerProvider.get());
  }

  public static ScanViewModel_Factory create(
      Provider<EnvisoTokenManager> envisoTokenManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new ScanViewModel_Factory(envisoTokenManagerProvider, profileManagerProvider);
  }

  // Takes ready instances and skips the providers, with no null checks, so a null argument goes
  // straight into the constructor.
  public static ScanViewModel newInstance(EnvisoTokenManager envisoTokenManager,
      ProfileManager profileManager) {
    return new ScanViewModel(envisoTokenManager, profileManager);
  }
}
