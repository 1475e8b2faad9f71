/*
 * Builds SettingsViewModel instances for Dagger from three providers that are stored at
 * construction. Each get() call asks every provider for one value, in constructor-argument order,
 * and passes the three results to newInstance, which calls the view model constructor. The static
 * create() builds the factory the same way the public constructor does.
 */
package com.app.admission.ui.scan.settings.viewmodel;

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.profile.manager.ProfileManager;
import com.app.admission.googlevision.ScanModeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<ScanModeManager> scanModeManagerProvider;

  public SettingsViewModel_Factory(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ScanModeManager> scanModeManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.scanModeManagerProvider = scanModeManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates arguments left to right, so the preferences manager is obtained first. A
    // provider that throws stops the view model from being built.
    return newInstance(encryptedSharedPreferencesManagerProvider.get(), profileManagerProvider.get(), scanModeManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ScanModeManager> scanModeManagerProvider) {
    return new SettingsViewModel_Factory(encryptedSharedPreferencesManagerProvider, profileManagerProvider, scanModeManagerProvider);
  }

  /**
   * Takes ready instances rather than providers, so it builds a view model without any provider
   * lookup; get() routes through it.
   */
  public static SettingsViewModel newInstance(
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileManager profileManager, ScanModeManager scanModeManager) {
    return new SettingsViewModel(encryptedSharedPreferencesManager, profileManager, scanModeManager);
  }
}
