/*
 * Fills the injected fields of a ScanActivity from ten providers held by the injector.
 * injectMembers resolves each provider once per call and passes the value to a static setter. The
 * first four values go through BaseActivity_MembersInjector's setters, and the other six go
 * through this class's own setters, each a single field assignment. Compared with
 * ManualScanActivity_MembersInjector in this package, it also carries a PerformanceManager, and
 * the two bottom sheet dialogs are set last rather than right after the feedback manager.
 */
package com.app.admission.ui.scan.activity.view;

import com.app.admission.base.activity.BaseActivity_MembersInjector;
import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.cardreading_lib.manager.CardReadingLibManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.firebase.manager.AnalyticsManager;
import com.app.admission.di.firebase.manager.CrashlyticsManager;
import com.app.admission.di.firebase.manager.PerformanceManager;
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
public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  // Providers are kept rather than values, so each injectMembers call pulls fresh values at
  // injection time. The first four feed the BaseActivity_MembersInjector setters, and the other
  // six feed this class's setters.
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  public final Provider<FeedbackManager> feedbackManagerProvider;

  public final Provider<PerformanceManager> performanceManagerProvider;

  public final Provider<CardReadingLibManager> cardReadingLibManagerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider;

  public final Provider<ShowBottomSheetDialogForTicketActivation> showBottomSheetDialogForTicketActivationProvider;

  // Takes the providers in the same order as the fields and create. All ten parameter types
  // differ, so passing arguments in the wrong order fails to compile rather than silently crossing
  // two fields.
  public ScanActivity_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider,
      Provider<ShowBottomSheetDialogForTicketActivation> showBottomSheetDialogForTicketActivationProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.cardReadingLibManagerProvider = cardReadingLibManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.showBottomSheetDialogProvider = showBottomSheetDialogProvider;
    this.showBottomSheetDialogForTicketActivationProvider = showBottomSheetDialogForTicketActivationProvider;
  }

  // Wraps the constructor and returns the injector typed as MembersInjector, so callers depend
  // only on that interface.
  public static MembersInjector<ScanActivity> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider,
      Provider<ShowBottomSheetDialogForTicketActivation> showBottomSheetDialogForTicketActivationProvider) {
    return new ScanActivity_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, feedbackManagerProvider, performanceManagerProvider, cardReadingLibManagerProvider, analyticsManagerProvider, showBottomSheetDialogProvider, showBottomSheetDialogForTicketActivationProvider);
  }

  // The BaseActivity_MembersInjector calls run first, then this activity's six fields in
  // declaration order, and each provider is asked exactly once per call. If any get throws, the
  // fields set before it stay set and those after it keep their previous values.
  @Override
  public void injectMembers(ScanActivity instance) {
    BaseActivity_MembersInjector.injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppTracingManager(instance, appTracingManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    // From here on, the setters write straight into ScanActivity's own fields, so those fields
    // cannot be private for this class to compile.
    injectFeedbackManager(instance, feedbackManagerProvider.get());
    injectPerformanceManager(instance, performanceManagerProvider.get());
    injectCardReadingLibManager(instance, cardReadingLibManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectShowBottomSheetDialog(instance, showBottomSheetDialogProvider.get());
    injectShowBottomSheetDialogForTicketActivation(instance, showBottomSheetDialogForTicketActivationProvider.get());
  }

  // The annotation names, by its fully qualified name, the field this setter writes. The value is
  // stored without any check, so a null passed in is kept as is and a second call replaces the
  // earlier value.
  @InjectedFieldSignature("com.app.admission.ui.scan.activity.view.ScanActivity.feedbackManager")
  public static void injectFeedbackManager(ScanActivity instance, FeedbackManager feedbackManager) {
    instance.feedbackManager = feedbackManager;
  }

  // Same single assignment, for the performanceManager field, which only this injector in the
  // document sets.
  @InjectedFieldSignature("com.app.admission.ui.scan.activity.view.ScanActivity.performanceManager")
  public static void injectPerformanceManager(ScanActivity instance,
      PerformanceManager performanceManager) {
    instance.performanceManager = performanceManager;
  }

  // Same single assignment, for the cardReadingLibManager field.
  @InjectedFieldSignature("com.app.admission.ui.scan.activity.view.ScanActivity.cardReadingLibManager")
  public static void injectCardReadingLibManager(ScanActivity instance,
      CardReadingLibManager cardReadingLibManager) {
    instance.cardReadingLibManager = cardReadingLibManager;
  }

  // Same single assignment, for the analyticsManager field.
  @InjectedFieldSignature("com.app.admission.ui.scan.activity.view.ScanActivity.analyticsManager")
  public static void injectAnalyticsManager(ScanActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  // Same single assignment, for the showBottomSheetDialog field.
  @InjectedFieldSignature("com.app.admission.ui.scan.activity.view.ScanActivity.showBottomSheetDialog")
  public static void injectShowBottomSheetDialog(ScanActivity instance,
      ShowBottomSheetDialog showBottomSheetDialog) {
    instance.showBottomSheetDialog = showBottomSheetDialog;
  }

  // Same single assignment, for the ticket-activation bottom sheet field, and the last write
  // injectMembers makes.
  @InjectedFieldSignature("com.app.admission.ui.scan.activity.view.ScanActivity.showBottomSheetDialogForTicketActivation")
  public static void injectShowBottomSheetDialogForTicketActivation(ScanActivity instance,
      ShowBottomSheetDialogForTicketActivation showBottomSheetDialogForTicketActivation) {
    instance.showBottomSheetDialogForTicketActivation = showBottomSheetDialogForTicketActivation;
  }
}
