/*
 * Builds EnvisoConfigScanViewModel instances for Dagger from a ProfileManager provider and an
 * EncryptedSharedPreferencesManager provider. get resolves both providers on every call and passes
 * the values to newInstance, the one place that calls the view model constructor; create and the
 * constructor only store the providers.
 */
package com.app.admission.ui.auth.enviso_scan.viewmodel;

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
public final class EnvisoConfigScanViewModel_Factory implements Factory<EnvisoConfigScanViewModel> {
  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public EnvisoConfigScanViewModel_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  /**
   * Each call builds a new view model, so any reuse across calls has to come from whatever calls
   * get, not from this factory.
   */
  @Override
  public EnvisoConfigScanViewModel get() {
    return newInstance(profileManagerProvider.get(), encryptedSharedPreferencesManagerProvider.get());
  }

  public static EnvisoConfigScanViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new EnvisoConfigScanViewModel_Factory(profileManagerProvider, encryptedSharedPreferencesManagerProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static EnvisoConfigScanViewModel newInstance(ProfileManager profileManager,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return new EnvisoConfigScanViewModel(profileManager, encryptedSharedPreferencesManager);
  }
}
