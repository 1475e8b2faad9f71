/*
 * Builds SelectProfileViewModel instances from a ProfileManager and an
 * EncryptedSharedPreferencesManager. The factory keeps providers rather than values, and get
 * resolves both on each call before passing them to newInstance, which calls the constructor
 * directly.
 */
package com.app.admission.ui.auth.select_profile.viewmodel;

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.profile.manager.ProfileManager;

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
public final class SelectProfileViewModel_Factory implements Factory<SelectProfileViewModel> {
  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public SelectProfileViewModel_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  @Override
  public SelectProfileViewModel get() {
    // The profile manager is fetched before the preferences manager, so if both providers would
    // fail, the profile manager's error is the one seen.
    return newInstance(profileManagerProvider.get(), encryptedSharedPreferencesManagerProvider.get());
  }

  public static SelectProfileViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new SelectProfileViewModel_Factory(profileManagerProvider, encryptedSharedPreferencesManagerProvider);
  }

  // Takes ready values instead of providers, so code that already holds both managers can build
  // the view model without going through a factory.
  public static SelectProfileViewModel newInstance(ProfileManager profileManager,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return new SelectProfileViewModel(profileManager, encryptedSharedPreferencesManager);
  }
}
