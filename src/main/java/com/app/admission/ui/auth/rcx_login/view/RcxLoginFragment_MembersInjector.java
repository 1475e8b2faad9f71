/*
 * Fills the injectable fields of an RcxLoginFragment from five providers. The constructor, or
 * create, stores the providers. Each injectMembers call then asks every provider for a value. Four
 * values are written through the base fragment's injector helpers, and the fifth, the analytics
 * manager, goes through this class's own static setter. Values are fetched on each call and not
 * kept here, so whether two fragments share an instance depends on each provider's scope.
 */
package com.app.admission.ui.auth.rcx_login.view;

import com.app.admission.base.fragment.BaseFragment_MembersInjector;
import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.firebase.manager.AnalyticsManager;
import com.app.admission.di.firebase.manager.CrashlyticsManager;
import com.app.admission.networking.internet.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RcxLoginFragment_MembersInjector implements MembersInjector<RcxLoginFragment> {
  /**
   * The injector holds providers rather than values, so every injectMembers call runs its own
   * get() on each provider.
   */
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public RcxLoginFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Wraps the providers without resolving any of them, and returns the result typed only as a
   * MembersInjector.
   */
  public static MembersInjector<RcxLoginFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RcxLoginFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RcxLoginFragment instance) {
    // The inherited base-fragment fields are set first, before the fragment's own field. If any
    // provider throws, the fields after it stay unset.
    BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    // Only analyticsManager is declared on the fragment itself, so it is set through the local
    // setter rather than the base helper.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Assigns the field directly, so analyticsManager must be visible from this package. The value
   * is stored as given, null included. Being static, it can set this one field without building
   * the injector.
   */
  @InjectedFieldSignature("com.app.admission.ui.auth.rcx_login.view.RcxLoginFragment.analyticsManager")
  public static void injectAnalyticsManager(RcxLoginFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
