/*
 * Fills three fields of an already created BaseBottomSheetDialogFragment: the encrypted
 * preferences manager, the crash reporting manager and the tracing manager. No NetworkUtils
 * provider is taken, so nothing here sets such a field. injectMembers reads each stored Provider
 * once per call. It passes each value to a static inject method, which does the plain field
 * assignment. Callers may also use the static methods directly to set a single field.
 */
package com.app.admission.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.firebase.manager.CrashlyticsManager;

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
public final class BaseBottomSheetDialogFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseBottomSheetDialogFragment<T>> {
  // The providers are final, so one injector always reads from the same three sources. It may
  // inject many fragments, getting a value from each Provider every time.
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  // Only keeps the Providers. Calling get() is left to injectMembers, so building the injector
  // fetches no dependencies.
  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
  }

  // Returns a new injector typed for the caller's binding type T. T only flows through the
  // signatures and is never inspected.
  public static <T extends ViewBinding> MembersInjector<BaseBottomSheetDialogFragment<T>> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector<T>(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment<T> instance) {
    // Runs in declaration order, with each get() immediately before its assignment. A failing
    // Provider leaves the earlier fields set and the later ones unset.
    injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    injectAppTracingManager(instance, appTracingManagerProvider.get());
  }

  // Plain assignment with no null check, so the field takes whatever value is passed, including
  // null.
  @InjectedFieldSignature("com.app.admission.base.fragment.BaseBottomSheetDialogFragment.encryptedSharedPreferencesManager")
  public static <T extends ViewBinding> void injectEncryptedSharedPreferencesManager(
      BaseBottomSheetDialogFragment<T> instance,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    instance.encryptedSharedPreferencesManager = encryptedSharedPreferencesManager;
  }

  @InjectedFieldSignature("com.app.admission.base.fragment.BaseBottomSheetDialogFragment.crashlyticsManager")
  public static <T extends ViewBinding> void injectCrashlyticsManager(
      BaseBottomSheetDialogFragment<T> instance, CrashlyticsManager crashlyticsManager) {
    instance.crashlyticsManager = crashlyticsManager;
  }

  @InjectedFieldSignature("com.app.admission.base.fragment.BaseBottomSheetDialogFragment.appTracingManager")
  public static <T extends ViewBinding> void injectAppTracingManager(
      BaseBottomSheetDialogFragment<T> instance, AppTracingManager appTracingManager) {
    instance.appTracingManager = appTracingManager;
  }
}
