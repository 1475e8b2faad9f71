/*
 * Fills the injectable fields of a SelectPlatformFragment from five Dagger providers.
 * injectMembers passes the first four values through BaseFragment_MembersInjector's static setters
 * and then sets the fragment's own analyticsManager field directly. Every injectMembers call asks
 * each provider for a new value, so an unscoped binding yields a fresh object per injection.
 */
package com.app.admission.ui.auth.select_platform.view;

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
public final class SelectPlatformFragment_MembersInjector implements MembersInjector<SelectPlatformFragment> {
  /**
   * The injector stores providers instead of values so that each injection reads from the binding
   * at that time. All five fields are set once in the constructor and never reassigned.
   */
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public SelectPlatformFragment_MembersInjector(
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
   * Dagger calls this static method to build the injector. It forwards the five providers, in
   * order, to the constructor, so the argument order must match the parameter list.
   */
  public static MembersInjector<SelectPlatformFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SelectPlatformFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SelectPlatformFragment instance) {
    // The four base setters run before the fragment's own field is set. Each provider's get call
    // happens here, at injection time, not when the injector is created.
    BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The full field signature lets Dagger match this setter to
   * SelectPlatformFragment.analyticsManager. Because the setter assigns the field directly, the
   * field must stay accessible from this package.
   */
  @InjectedFieldSignature("com.app.admission.ui.auth.select_platform.view.SelectPlatformFragment.analyticsManager")
  public static void injectAnalyticsManager(SelectPlatformFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
