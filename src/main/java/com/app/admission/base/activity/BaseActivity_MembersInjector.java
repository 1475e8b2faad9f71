/*
 * Fills the injectable fields of a BaseActivity that already exists, instead of passing them
 * through a constructor. The injector is built from four Providers. injectMembers asks each
 * Provider for a value and stores it in the matching field through the static inject methods.
 * Those static methods also work alone, so a caller that already holds an object can set one field
 * without a Provider. The type parameter T only carries the activity's binding type through, and
 * nothing here reads it.
 */
package com.app.admission.base.activity;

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
public final class BaseActivity_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseActivity<T>> {
  // Each Provider is read on every injectMembers call. Whether two activities end up sharing one
  // manager depends on how the Provider was bound, not on this class.
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  // Only stores the providers. No value is fetched until injectMembers runs.
  public BaseActivity_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  // Static entry point that returns a new injector as a MembersInjector, typed by the caller's T.
  public static <T extends ViewBinding> MembersInjector<BaseActivity<T>> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new BaseActivity_MembersInjector<T>(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // Fields are set in this fixed order, and each Provider is read just before its own
    // assignment. If one get() throws, the fields above it are already set and the ones below it
    // stay as they were.
    injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    injectAppTracingManager(instance, appTracingManagerProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  // Writes straight into the field, so that field must be reachable from this package. The
  // annotation records which field this method writes.
  @InjectedFieldSignature("com.app.admission.base.activity.BaseActivity.encryptedSharedPreferencesManager")
  public static <T extends ViewBinding> void injectEncryptedSharedPreferencesManager(
      BaseActivity<T> instance,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    instance.encryptedSharedPreferencesManager = encryptedSharedPreferencesManager;
  }

  @InjectedFieldSignature("com.app.admission.base.activity.BaseActivity.crashlyticsManager")
  public static <T extends ViewBinding> void injectCrashlyticsManager(BaseActivity<T> instance,
      CrashlyticsManager crashlyticsManager) {
    instance.crashlyticsManager = crashlyticsManager;
  }

  @InjectedFieldSignature("com.app.admission.base.activity.BaseActivity.appTracingManager")
  public static <T extends ViewBinding> void injectAppTracingManager(BaseActivity<T> instance,
      AppTracingManager appTracingManager) {
    instance.appTracingManager = appTracingManager;
  }

  @InjectedFieldSignature("com.app.admission.base.activity.BaseActivity.networkUtils")
  public static <T extends ViewBinding> void injectNetworkUtils(BaseActivity<T> instance,
      NetworkUtils networkUtils) {
    // A null argument is stored as is, because none of the inject methods checks its value.
    instance.networkUtils = networkUtils;
  }
}
