/*
 * Fills the injected fields of a ManualScanActivity from nine providers held by the injector.
 * injectMembers resolves each provider once per call and hands the value to a static setter. The
 * first four values go through BaseActivity_MembersInjector's setters, and the remaining five go
 * through this class's own setters, each a single field assignment. The static setters can also be
 * called alone to set one field without building an injector.
 */
package com.app.admission.ui.scan.activity.view;

import com.app.admission.base.activity.BaseActivity_MembersInjector;
import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.cardreading_lib.manager.CardReadingLibManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.firebase.manager.AnalyticsManager;
import com.app.admission.di.firebase.manager.CrashlyticsManager;
import com.app.admission.networking.internet.NetworkUtils;
import com.app.admission.ui.dialogs.ShowBottomSheetDialog;
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation;
import com.app.admission.utils.FeedbackManager;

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
    "KotlinInternalInJava"
})
public final class ManualScanActivity_MembersInjector implements MembersInjector<ManualScanActivity> {
  // Providers are kept rather than values, so each injectMembers call pulls fresh values at
  // injection time. The first four feed the BaseActivity_MembersInjector setters, and the last
  // five feed this class's setters.
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  public final Provider<FeedbackManager> feedbackManagerProvider;

  public final Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider;

  public final Provider<ShowBottomSheetDialogForTicketActivation> showBottomSheetDialogForTicketActivationProvider;

  public final Provider<CardReadingLibManager> cardReadingLibManagerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  // Takes the providers in the same order as the fields and create. Each parameter has a distinct
  // type, so passing them in the wrong order fails to compile rather than silently crossing two
  // fields.
  public ManualScanActivity_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider,
      Provider<ShowBottomSheetDialogForTicketActivation> showBottomSheetDialogForTicketActivationProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.showBottomSheetDialogProvider = showBottomSheetDialogProvider;
    this.showBottomSheetDialogForTicketActivationProvider = showBottomSheetDialogForTicketActivationProvider;
    this.cardReadingLibManagerProvider = cardReadingLibManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  // Wraps the constructor and returns the injector typed as MembersInjector, so callers depend
  // only on that interface.
  public static MembersInjector<ManualScanActivity> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider,
      Provider<ShowBottomSheetDialogForTicketActivation> showBottomSheetDialogForTicketActivationProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ManualScanActivity_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, feedbackManagerProvider, showBottomSheetDialogProvider, showBottomSheetDialogForTicketActivationProvider, cardReadingLibManagerProvider, analyticsManagerProvider);
  }

  // The four BaseActivity_MembersInjector calls run first, then the five fields of this activity,
  // and each provider is asked exactly once. If any get throws, the fields set before it stay set
  // and the ones after it are left untouched.
  @Override
  public void injectMembers(ManualScanActivity instance) {
    BaseActivity_MembersInjector.injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppTracingManager(instance, appTracingManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    // From here on, the setters write straight into ManualScanActivity's own fields, so those
    // fields cannot be private for this class to compile.
    injectFeedbackManager(instance, feedbackManagerProvider.get());
    injectShowBottomSheetDialog(instance, showBottomSheetDialogProvider.get());
    injectShowBottomSheetDialogForTicketActivation(instance, showBottomSheetDialogForTicketActivationProvider.get());
    injectCardReadingLibManager(instance, cardReadingLibManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  // The annotation names, by its fully qualified name, the field this setter writes. No check is
  // made on the value, so a null passed in is stored as is and a second call replaces the earlier
  // value.
  @InjectedFieldSignature("com.app.admission.ui.scan.activity.view.ManualScanActivity.feedbackManager")
  public static void injectFeedbackManager(ManualScanActivity instance,
      FeedbackManager feedbackManager) {
    instance.feedbackManager = feedbackManager;
  }

  // Same single-assignment pattern as injectFeedbackManager, for the showBottomSheetDialog field.
  @InjectedFieldSignature("com.app.admission.ui.scan.activity.view.ManualScanActivity.showBottomSheetDialog")
  public static void injectShowBottomSheetDialog(ManualScanActivity instance,
      ShowBottomSheetDialog showBottomSheetDialog) {
    instance.showBottomSheetDialog = showBottomSheetDialog;
  }

  // Same single assignment, for the ticket-activation bottom sheet field.
  @InjectedFieldSignature("com.app.admission.ui.scan.activity.view.ManualScanActivity.showBottomSheetDialogForTicketActivation")
  public static void injectShowBottomSheetDialogForTicketActivation(
      ManualScanActivity instance,
      ShowBottomSheetDialogForTicketActivation showBottomSheetDialogForTicketActivation) {
    instance.showBottomSheetDialogForTicketActivation = showBottomSheetDialogForTicketActivation;
  }

  // Same single assignment, for the cardReadingLibManager field.
  @InjectedFieldSignature("com.app.admission.ui.scan.activity.view.ManualScanActivity.cardReadingLibManager")
  public static void injectCardReadingLibManager(ManualScanActivity instance,
      CardReadingLibManager cardReadingLibManager) {
    instance.cardReadingLibManager = cardReadingLibManager;
  }

  // Same single assignment, for the analyticsManager field, and the last write injectMembers
  // makes.
  @InjectedFieldSignature("com.app.admission.ui.scan.activity.view.ManualScanActivity.analyticsManager")
  public static void injectAnalyticsManager(ManualScanActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
