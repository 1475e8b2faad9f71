/*
 * Builds ScanFragmentViewModel instances for Dagger from eight dependencies: two repositories and
 * six managers. Each dependency is held as a provider. get() pulls one value from every provider
 * and passes them to newInstance, which calls the view model constructor with the same argument
 * order. create sets up the factory the same way as the constructor, but through a static method.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel;

import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.firebase.manager.CrashlyticsManager;
import com.app.admission.di.firebase.manager.PerformanceManager;
import com.app.admission.di.profile.manager.ProfileManager;
import com.app.admission.googlevision.ScanModeManager;
import com.app.admission.ui.auth.enviso_login.model.repository.EnvisoLoginRepository;
import com.app.admission.ui.scan.scan_ticket.model.repository.ScanRepository;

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
public final class ScanFragmentViewModel_Factory implements Factory<ScanFragmentViewModel> {
  // There is one provider per constructor argument of ScanFragmentViewModel, kept in constructor
  // order.
  public final Provider<ScanRepository> scanRepositoryProvider;

  public final Provider<EnvisoLoginRepository> envisoLoginRepositoryProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<ScanModeManager> scanModeManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<PerformanceManager> performanceManagerProvider;

  // The constructor only stores the providers, so no dependency is created until get() is called.
  public ScanFragmentViewModel_Factory(Provider<ScanRepository> scanRepositoryProvider,
      Provider<EnvisoLoginRepository> envisoLoginRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<ScanModeManager> scanModeManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<PerformanceManager> performanceManagerProvider) {
    this.scanRepositoryProvider = scanRepositoryProvider;
    this.envisoLoginRepositoryProvider = envisoLoginRepositoryProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.scanModeManagerProvider = scanModeManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public ScanFragmentViewModel get() {
    // Java evaluates the arguments left to right, so the scan repository is fetched first and the
    // performance manager last. If a provider throws, the later providers are never asked and no
    // view model is built. Every successful call returns a new view model.
    return newInstance(scanRepositoryProvider.get(), envisoLoginRepositoryProvider.get(), encryptedSharedPreferencesManagerProvider.get(), profileManagerProvider.get(), appTracingManagerProvider.get(), scanModeManagerProvider.get(), crashlyticsManagerProvider.get(), performanceManagerProvider.get());
  }

  // Static equivalent of the constructor, taking the eight providers in the same order.
  public static ScanFragmentViewModel_Factory create(
      Provider<ScanRepository> scanRepositoryProvider,
      Provider<EnvisoLoginRepository> envisoLoginRepositoryProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<ScanModeManager> scanModeManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<PerformanceManager> performanceManagerProvider) {
    return new ScanFragmentViewModel_Factory(scanRepositoryProvider, envisoLoginRepositoryProvider, encryptedSharedPreferencesManagerProvider, profileManagerProvider, appTracingManagerProvider, scanModeManagerProvider, crashlyticsManagerProvider, performanceManagerProvider);
  }

  // Direct construction path that needs no providers. The argument order must match the
  // ScanFragmentViewModel constructor, for example with the ScanRepository first and the
  // PerformanceManager last.
  public static ScanFragmentViewModel newInstance(ScanRepository scanRepository,
      EnvisoLoginRepository envisoLoginRepository,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager,
      ProfileManager profileManager, AppTracingManager appTracingManager,
      ScanModeManager scanModeManager, CrashlyticsManager crashlyticsManager,
      PerformanceManager performanceManager) {
    return new ScanFragmentViewModel(scanRepository, envisoLoginRepository, encryptedSharedPreferencesManager, profileManager, appTracingManager, scanModeManager, crashlyticsManager, performanceManager);
  }
}
