/*
 * Fills the injected fields of a VisitorsFragment from five providers, captured at construction or
 * through create(). injectMembers first sets the four fields declared by the base fragment through
 * the static methods of BaseFragment_MembersInjector. It then sets the fragment's own bottom-sheet
 * dialog field with injectShowBottomSheetDialog. The instance must already exist; nothing is
 * constructed here.
 */
package com.app.admission.ui.scan.visitors.view;

import com.app.admission.base.fragment.BaseFragment_MembersInjector;
import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.firebase.manager.CrashlyticsManager;
import com.app.admission.networking.internet.NetworkUtils;
import com.app.admission.ui.dialogs.ShowBottomSheetDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VisitorsFragment_MembersInjector implements MembersInjector<VisitorsFragment> {
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  public final Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider;

  public VisitorsFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.showBottomSheetDialogProvider = showBottomSheetDialogProvider;
  }

  public static MembersInjector<VisitorsFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider) {
    return new VisitorsFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, showBottomSheetDialogProvider);
  }

  /**
   * Each provider is queried exactly once per call, so injecting the same fragment twice replaces
   * every field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(VisitorsFragment instance) {
    // Base-class fields are set before the subclass field, in the constructor's parameter order,
    // so the preferences provider is consulted first. A provider that throws leaves every later
    // field unset.
    BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    // The only dependency declared by VisitorsFragment itself rather than by its base class.
    injectShowBottomSheetDialog(instance, showBottomSheetDialogProvider.get());
  }

  /**
   * Writes the field directly, so VisitorsFragment.showBottomSheetDialog must stay visible to this
   * package. The annotation records that field's fully qualified name.
   */
  @InjectedFieldSignature("com.app.admission.ui.scan.visitors.view.VisitorsFragment.showBottomSheetDialog")
  public static void injectShowBottomSheetDialog(VisitorsFragment instance,
      ShowBottomSheetDialog showBottomSheetDialog) {
    instance.showBottomSheetDialog = showBottomSheetDialog;
  }
}
