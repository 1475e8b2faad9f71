/*
 * Supplies EnvisoConfigureViewModel instances to Dagger from two providers, one for ProfileManager
 * and one for EncryptedSharedPreferencesManager. create only stores the providers; nothing is
 * resolved until get runs. get then resolves both and passes them to newInstance, which calls the
 * view model's constructor.
 */
package com.app.admission.ui.auth.enviso_configure.viewmodel;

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
public final class EnvisoConfigureViewModel_Factory implements Factory<EnvisoConfigureViewModel> {
  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public EnvisoConfigureViewModel_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  @Override
  public EnvisoConfigureViewModel get() {
    // Arguments are fetched in constructor order, ProfileManager first. A fresh get is made on
    // both providers for every view model built, so reuse of either manager depends on how its
    // binding is scoped.
    return newInstance(profileManagerProvider.get(), encryptedSharedPreferencesManagerProvider.get());
  }

  public static EnvisoConfigureViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new EnvisoConfigureViewModel_Factory(profileManagerProvider, encryptedSharedPreferencesManagerProvider);
  }

  /**
   * Static so callers that already hold both managers can build the view model without wrapping
   * them in providers.
   */
  public static EnvisoConfigureViewModel newInstance(ProfileManager profileManager,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return new EnvisoConfigureViewModel(profileManager, encryptedSharedPreferencesManager);
  }
}
