/*
 * Fills four fields of a BaseFragment that has already been constructed: encrypted preferences,
 * crash reporting, tracing and network utilities. The injector holds one Provider per field. On
 * each injectMembers call it pulls one value from every Provider and routes it through a static
 * inject method that assigns the matching field. The static methods need no injector instance, so
 * a single field can be set by hand.
 */
package com.app.admission.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.firebase.manager.CrashlyticsManager;
import com.app.admission.networking.internet.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class BaseFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseFragment<T>> {
  // Read anew on every injection. Whether the same manager is shared across fragments is decided
  // by the Provider's binding, not here.
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  // Stores the four Providers without calling them, so nothing is resolved until a fragment is
  // injected.
  public BaseFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  // Factory method that wraps the constructor and exposes the result only as a MembersInjector for
  // BaseFragment<T>.
  public static <T extends ViewBinding> MembersInjector<BaseFragment<T>> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new BaseFragment_MembersInjector<T>(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // The order is fixed: encrypted preferences, crash reporting, tracing, then network utilities.
    // An exception from one Provider stops the sequence, leaving the later fields untouched.
    injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    injectAppTracingManager(instance, appTracingManagerProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  // Assigns the field directly, which requires it to be visible from this package. The annotation
  // names the exact field that is written.
  @InjectedFieldSignature("com.app.admission.base.fragment.BaseFragment.encryptedSharedPreferencesManager")
  public static <T extends ViewBinding> void injectEncryptedSharedPreferencesManager(
      BaseFragment<T> instance,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    instance.encryptedSharedPreferencesManager = encryptedSharedPreferencesManager;
  }

  @InjectedFieldSignature("com.app.admission.base.fragment.BaseFragment.crashlyticsManager")
  public static <T extends ViewBinding> void injectCrashlyticsManager(BaseFragment<T> instance,
      CrashlyticsManager crashlyticsManager) {
    instance.crashlyticsManager = crashlyticsManager;
  }

  @InjectedFieldSignature("com.app.admission.base.fragment.BaseFragment.appTracingManager")
  public static <T extends ViewBinding> void injectAppTracingManager(BaseFragment<T> instance,
      AppTracingManager appTracingManager) {
    instance.appTracingManager = appTracingManager;
  }

  @InjectedFieldSignature("com.app.admission.base.fragment.BaseFragment.networkUtils")
  public static <T extends ViewBinding> void injectNetworkUtils(BaseFragment<T> instance,
      NetworkUtils networkUtils) {
    // No check is made on the argument, so a null NetworkUtils is stored as given.
    instance.networkUtils = networkUtils;
  }
}
