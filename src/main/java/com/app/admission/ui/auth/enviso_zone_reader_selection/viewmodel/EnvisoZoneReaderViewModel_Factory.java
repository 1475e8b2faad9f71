/*
 * Builds EnvisoZoneReaderViewModel instances for Dagger from three providers: an
 * EnvisoLoginRepository, an EncryptedSharedPreferencesManager and a ProfileManager. The
 * constructor or create stores the providers once. Each later call to get pulls a value from every
 * provider and hands them, in that fixed order, to newInstance, which calls the view model
 * constructor directly.
 */
package com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel;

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
public final class EnvisoZoneReaderViewModel_Factory implements Factory<EnvisoZoneReaderViewModel> {
  /**
   * Supplies the EnvisoLoginRepository that becomes the first constructor argument. All three
   * provider fields are final and are set only in the constructor.
   */
  public final Provider<EnvisoLoginRepository> rcxLoginRepositoryProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public EnvisoZoneReaderViewModel_Factory(
      Provider<EnvisoLoginRepository> rcxLoginRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.rcxLoginRepositoryProvider = rcxLoginRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public EnvisoZoneReaderViewModel get() {
    // Each call asks every provider again, so a new view model is built every time. Whether the
    // repository and managers are shared between view models depends on how their providers are
    // scoped, not on this factory.
    return newInstance(rcxLoginRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), profileManagerProvider.get());
  }

  /**
   * Only stores the providers and resolves nothing, so no dependency is created until get runs.
   */
  public static EnvisoZoneReaderViewModel_Factory create(
      Provider<EnvisoLoginRepository> rcxLoginRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new EnvisoZoneReaderViewModel_Factory(rcxLoginRepositoryProvider, encryptedSharedPreferencesManagerProvider, profileManagerProvider);
  }

  /**
   * Used when the caller already holds all three dependencies; it bypasses the providers entirely.
   */
  public static EnvisoZoneReaderViewModel newInstance(EnvisoLoginRepository rcxLoginRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileManager profileManager) {
    return new EnvisoZoneReaderViewModel(rcxLoginRepository, encryptedSharedPreferencesManager, profileManager);
  }
}
