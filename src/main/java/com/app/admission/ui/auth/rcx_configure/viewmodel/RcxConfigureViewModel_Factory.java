/*
 * Builds RcxConfigureViewModel instances from five dependencies held as providers, starting with
 * RcxConfigureRepository. get reads every provider at call time and passes the values to
 * newInstance, which calls the view model's constructor with them in the same order. The
 * constructor and create only store the providers, so building the factory resolves nothing, and
 * every get produces a new view model.
 */
package com.app.admission.ui.auth.rcx_configure.viewmodel;

import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.firebase.manager.AnalyticsManager;
import com.app.admission.di.profile.manager.ProfileManager;
import com.app.admission.ui.auth.rcx_configure.model.repository.RcxConfigureRepository;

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
    "rawtypes"
})
public final class RcxConfigureViewModel_Factory implements Factory<RcxConfigureViewModel> {
  // Providers are stored instead of values so each dependency is resolved per view model,
  // following whatever scope its own binding has.
  public final Provider<RcxConfigureRepository> rcxConfigureRepositoryProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public RcxConfigureViewModel_Factory(
      Provider<RcxConfigureRepository> rcxConfigureRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.rcxConfigureRepositoryProvider = rcxConfigureRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RcxConfigureViewModel get() {
    // Providers are read left to right in constructor order; if one throws, the later ones are not
    // read and no view model is created.
    return newInstance(rcxConfigureRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), profileManagerProvider.get(), appTracingManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static RcxConfigureViewModel_Factory create(
      Provider<RcxConfigureRepository> rcxConfigureRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RcxConfigureViewModel_Factory(rcxConfigureRepositoryProvider, encryptedSharedPreferencesManagerProvider, profileManagerProvider, appTracingManagerProvider, analyticsManagerProvider);
  }

  // Static so callers that already hold plain instances can build a view model without providers;
  // get also goes through here, so construction happens in one place.
  public static RcxConfigureViewModel newInstance(RcxConfigureRepository rcxConfigureRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileManager profileManager, AppTracingManager appTracingManager,
      AnalyticsManager analyticsManager) {
    return new RcxConfigureViewModel(rcxConfigureRepository, encryptedSharedPreferencesManager, profileManager, appTracingManager, analyticsManager);
  }
}
