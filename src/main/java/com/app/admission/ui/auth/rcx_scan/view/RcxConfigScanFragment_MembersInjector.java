/*
 * Fills the injectable fields of an RcxConfigScanFragment from six providers. The constructor, or
 * create, keeps the providers unresolved. Each injectMembers call resolves them in turn and sets
 * the four inherited base-fragment fields through the base fragment's injector helpers. It then
 * sets the fragment's own scanManager and batterSaverManager fields through the static setters
 * below. Values are fetched on every call and not stored here, so whether fragments share an
 * instance depends on each provider's scope.
 */
package com.app.admission.ui.auth.rcx_scan.view;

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
public final class RcxConfigScanFragment_MembersInjector implements MembersInjector<RcxConfigScanFragment> {
  /**
   * The first four providers feed inherited base-fragment fields, and the last two feed fields
   * declared on the scan fragment.
   */
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * This is the source of the scan manager, the first of the two dependencies specific to this
   * fragment.
   */
  public final Provider<ScanManager> scanManagerProvider;

  public final Provider<BatterSaverManager> batterSaverManagerProvider;

  /**
   * Parameter order decides which provider fills which field. The constructor only stores the
   * providers and calls none of them.
   */
  public RcxConfigScanFragment_MembersInjector(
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
   * A static equivalent of the constructor. It returns the injector typed only as a
   * MembersInjector, and no provider is resolved yet.
   */
  public static MembersInjector<RcxConfigScanFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider) {
    return new RcxConfigScanFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, scanManagerProvider, batterSaverManagerProvider);
  }

  @Override
  public void injectMembers(RcxConfigScanFragment instance) {
    // The inherited fields are set first, in the same four-step order the login fragment's
    // injector uses, before the subclass's own fields.
    BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    // The two fields are resolved and assigned one after the other. If scanManagerProvider.get()
    // throws, batterSaverManager is left unset.
    injectScanManager(instance, scanManagerProvider.get());
    // This is the last step, so batterSaverManager is only set after every other field has been
    // filled.
    injectBatterSaverManager(instance, batterSaverManagerProvider.get());
  }

  /**
   * Assigns the field directly, so scanManager must be visible from this package. The value is
   * stored as given, null included.
   */
  @InjectedFieldSignature("com.app.admission.ui.auth.rcx_scan.view.RcxConfigScanFragment.scanManager")
  public static void injectScanManager(RcxConfigScanFragment instance, ScanManager scanManager) {
    instance.scanManager = scanManager;
  }

  /**
   * Being static, this setter can assign batterSaverManager alone, without building the injector
   * or resolving any provider.
   */
  @InjectedFieldSignature("com.app.admission.ui.auth.rcx_scan.view.RcxConfigScanFragment.batterSaverManager")
  public static void injectBatterSaverManager(RcxConfigScanFragment instance,
      BatterSaverManager batterSaverManager) {
    // Overwrites any value already in the field. Nothing checks for null or a repeated injection.
    instance.batterSaverManager = batterSaverManager;
  }
}
