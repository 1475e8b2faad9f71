/*
 * Fills the injectable fields of an EnvisoConfigScanFragment from six providers. The providers are
 * fixed at construction, directly or through create, and injectMembers asks each one for a value
 * only at call time, so which instance arrives depends on how each provider is scoped. Four values
 * are set through BaseFragment_MembersInjector first. The two fields the fragment declares itself
 * are then set through the static helpers at the end of the class.
 */
package com.app.admission.ui.auth.enviso_scan.view;

import com.app.admission.base.fragment.BaseFragment_MembersInjector;
import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.firebase.manager.CrashlyticsManager;
import com.app.admission.googlevision.ScanManager;
import com.app.admission.networking.internet.NetworkUtils;
import com.app.admission.utils.BatterSaverManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EnvisoConfigScanFragment_MembersInjector implements MembersInjector<EnvisoConfigScanFragment> {
  /**
   * Providers are stored rather than values, so nothing is resolved until injectMembers runs.
   */
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  public final Provider<ScanManager> scanManagerProvider;

  public final Provider<BatterSaverManager> batterSaverManagerProvider;

  public EnvisoConfigScanFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.scanManagerProvider = scanManagerProvider;
    this.batterSaverManagerProvider = batterSaverManagerProvider;
  }

  /**
   * Static factory that forwards its six providers to the constructor in the same order and adds
   * no logic of its own.
   */
  public static MembersInjector<EnvisoConfigScanFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider) {
    return new EnvisoConfigScanFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, scanManagerProvider, batterSaverManagerProvider);
  }

  /**
   * Calls get on every provider once per call, so two injected fragments share an instance only if
   * the provider behind it is scoped to return the same one.
   */
  @Override
  public void injectMembers(EnvisoConfigScanFragment instance) {
    BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    injectScanManager(instance, scanManagerProvider.get());
    injectBatterSaverManager(instance, batterSaverManagerProvider.get());
  }

  /**
   * Writes the scanManager field directly, so that field must stay visible to this package; the
   * annotation records which field this method fills.
   */
  @InjectedFieldSignature("com.app.admission.ui.auth.enviso_scan.view.EnvisoConfigScanFragment.scanManager")
  public static void injectScanManager(EnvisoConfigScanFragment instance, ScanManager scanManager) {
    instance.scanManager = scanManager;
  }

  /**
   * Makes the same direct write for batterSaverManager; a null argument is stored as it is, with
   * no check here.
   */
  @InjectedFieldSignature("com.app.admission.ui.auth.enviso_scan.view.EnvisoConfigScanFragment.batterSaverManager")
  public static void injectBatterSaverManager(EnvisoConfigScanFragment instance,
      BatterSaverManager batterSaverManager) {
    instance.batterSaverManager = batterSaverManager;
  }
}
