/*
 * Creates FindSubscriptionViewModel instances from three providers: the subscription repository,
 * an encrypted shared-preferences manager and the profile manager. The factory only keeps the
 * providers handed to its constructor or to create. get() asks each provider for a value at call
 * time and forwards the values to newInstance, which calls the view model constructor.
 */
package com.app.admission.ui.scan.scan_result.viewmodel;

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.profile.manager.ProfileManager;
import com.app.admission.ui.scan.scan_result.model.api.repository.FindSubscriptionRepository;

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
public final class FindSubscriptionViewModel_Factory implements Factory<FindSubscriptionViewModel> {
  public final Provider<FindSubscriptionRepository> findSubscriptionRepositoryProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public FindSubscriptionViewModel_Factory(
      Provider<FindSubscriptionRepository> findSubscriptionRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.findSubscriptionRepositoryProvider = findSubscriptionRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public FindSubscriptionViewModel get() {
    // Values are read in the constructor's parameter order: repository, preferences manager, then
    // profile manager. Each call yields a new view model, and reuse of the managers depends only
    // on how the providers are scoped.
    return newInstance(findSubscriptionRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), profileManagerProvider.get());
  }

  public static FindSubscriptionViewModel_Factory create(
      Provider<FindSubscriptionRepository> findSubscriptionRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new FindSubscriptionViewModel_Factory(findSubscriptionRepositoryProvider, encryptedSharedPreferencesManagerProvider, profileManagerProvider);
  }

  // Takes ready instances and bypasses the providers; no null checks are done here, so null values
  // pass straight to the constructor.
  public static FindSubscriptionViewModel newInstance(
      FindSubscriptionRepository findSubscriptionRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileManager profileManager) {
    return new FindSubscriptionViewModel(findSubscriptionRepository, encryptedSharedPreferencesManager, profileManager);
  }
}
