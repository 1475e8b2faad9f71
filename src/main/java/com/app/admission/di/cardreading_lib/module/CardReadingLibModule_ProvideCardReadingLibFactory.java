/*
 * Builds a CardReadingLibManager for Dagger from four inputs: an Activity, an AppTracingManager, a
 * ShowBottomSheetDialog and an EncryptedSharedPreferencesManager. The create method stores the
 * four providers. The instance get method resolves them and passes the values to the static
 * provideCardReadingLib, which delegates to the CardReadingLibModule singleton. The empty
 * ScopeMetadata records no scope, and nothing is cached here, so every get call runs the module
 * method again.
 */
package com.app.admission.di.cardreading_lib.module;

import android.app.Activity;

import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.cardreading_lib.manager.CardReadingLibManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.ui.dialogs.ShowBottomSheetDialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class CardReadingLibModule_ProvideCardReadingLibFactory implements Factory<CardReadingLibManager> {
  // Each provider field is read only inside get, so the dependency it supplies is fetched freshly
  // on every call rather than once at construction.
  public final Provider<Activity> activityProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public CardReadingLibModule_ProvideCardReadingLibFactory(
      Provider<Activity> activityProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.activityProvider = activityProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.showBottomSheetDialogProvider = showBottomSheetDialogProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  @Override
  public CardReadingLibManager get() {
    // Providers are resolved left to right, in the module method's parameter order; if any
    // provider throws, the later ones are never asked and the module is never called.
    return provideCardReadingLib(activityProvider.get(), appTracingManagerProvider.get(), showBottomSheetDialogProvider.get(), encryptedSharedPreferencesManagerProvider.get());
  }

  // Wraps the providers without resolving any of them, so no Activity or manager is touched until
  // get runs.
  public static CardReadingLibModule_ProvideCardReadingLibFactory create(
      Provider<Activity> activityProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new CardReadingLibModule_ProvideCardReadingLibFactory(activityProvider, appTracingManagerProvider, showBottomSheetDialogProvider, encryptedSharedPreferencesManagerProvider);
  }

  // Callers that already hold all four values can use this directly and bypass the providers.
  public static CardReadingLibManager provideCardReadingLib(Activity activity,
      AppTracingManager appTracingManager, ShowBottomSheetDialog showBottomSheetDialog,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of passing null on to the injection site.
    return Preconditions.checkNotNullFromProvides(CardReadingLibModule.INSTANCE.provideCardReadingLib(activity, appTracingManager, showBottomSheetDialog, encryptedSharedPreferencesManager));
  }
}
