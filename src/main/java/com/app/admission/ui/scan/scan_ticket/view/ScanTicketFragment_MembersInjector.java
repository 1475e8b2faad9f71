/*
 * Fills the dependency fields of a ScanTicketFragment. The constructor, or the static create,
 * stores one provider per dependency. injectMembers then calls get() on each provider in turn and
 * hands the result to a static setter. The first four values go to fields of the base fragment
 * through BaseFragment_MembersInjector, and the other seven go through this class's own static
 * setters, which write the fragment's fields directly. The static setters take a ready value, so
 * they can also be called without the providers.
 */
package com.app.admission.ui.scan.scan_ticket.view;

import com.app.admission.base.fragment.BaseFragment_MembersInjector;
import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.cardreading_lib.manager.CardReadingLibManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.firebase.manager.AnalyticsManager;
import com.app.admission.di.firebase.manager.CrashlyticsManager;
import com.app.admission.googlevision.ScanManager;
import com.app.admission.networking.internet.NetworkUtils;
import com.app.admission.ui.dialogs.ShowBottomSheetDialog;
import com.app.admission.ui.dialogs.ShowBottomSheetDialogForTicketActivation;
import com.app.admission.utils.BatterSaverManager;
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
    "rawtypes"
})
public final class ScanTicketFragment_MembersInjector implements MembersInjector<ScanTicketFragment> {
  // The provider fields are final and set once, in the constructor. The first four feed fields of
  // the base fragment, and the rest feed fields declared on ScanTicketFragment itself.
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  public final Provider<FeedbackManager> feedbackManagerProvider;

  public final Provider<ShowBottomSheetDialogForTicketActivation> showBottomSheetDialogForTicketActivationProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ScanManager> scanManagerProvider;

  public final Provider<BatterSaverManager> batterSaverManagerProvider;

  public final Provider<CardReadingLibManager> cardReadingLibManagerProvider;

  public final Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider;

  // The providers are taken by position. Each parameter has a distinct Provider type, so passing
  // two of them in the wrong order fails at compile time instead of injecting the wrong object.
  public ScanTicketFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ShowBottomSheetDialogForTicketActivation> showBottomSheetDialogForTicketActivationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider,
      Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.showBottomSheetDialogForTicketActivationProvider = showBottomSheetDialogForTicketActivationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.scanManagerProvider = scanManagerProvider;
    this.batterSaverManagerProvider = batterSaverManagerProvider;
    this.cardReadingLibManagerProvider = cardReadingLibManagerProvider;
    this.showBottomSheetDialogProvider = showBottomSheetDialogProvider;
  }

  // Static equivalent of the constructor that passes the eleven providers through in the same
  // order.
  public static MembersInjector<ScanTicketFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<FeedbackManager> feedbackManagerProvider,
      Provider<ShowBottomSheetDialogForTicketActivation> showBottomSheetDialogForTicketActivationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScanManager> scanManagerProvider,
      Provider<BatterSaverManager> batterSaverManagerProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider,
      Provider<ShowBottomSheetDialog> showBottomSheetDialogProvider) {
    return new ScanTicketFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, feedbackManagerProvider, showBottomSheetDialogForTicketActivationProvider, analyticsManagerProvider, scanManagerProvider, batterSaverManagerProvider, cardReadingLibManagerProvider, showBottomSheetDialogProvider);
  }

  @Override
  public void injectMembers(ScanTicketFragment instance) {
    // The base fragment's fields are filled first, then the subclass's fields. Each provider's
    // get() is called once per injection, so the fragment receives whatever that provider yields
    // at that moment, whether a new object or a shared one.
    BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    // From here on the targets are fields declared on ScanTicketFragment, written through the
    // static setters below.
    injectFeedbackManager(instance, feedbackManagerProvider.get());
    injectShowBottomSheetDialogForTicketActivation(instance, showBottomSheetDialogForTicketActivationProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectScanManager(instance, scanManagerProvider.get());
    injectBatterSaverManager(instance, batterSaverManagerProvider.get());
    injectCardReadingLibManager(instance, cardReadingLibManagerProvider.get());
    // This is the last assignment, so every field listed here is set by the time injectMembers
    // returns, unless a provider throws and stops the sequence partway.
    injectShowBottomSheetDialog(instance, showBottomSheetDialogProvider.get());
  }

  // The annotation names the target field. The setter assigns that field directly from this class,
  // so the field cannot be private in ScanTicketFragment.
  @InjectedFieldSignature("com.app.admission.ui.scan.scan_ticket.view.ScanTicketFragment.feedbackManager")
  public static void injectFeedbackManager(ScanTicketFragment instance,
      FeedbackManager feedbackManager) {
    instance.feedbackManager = feedbackManager;
  }

  // Plain assignment with no null check: a null argument leaves the field null, and the fragment
  // finds out only when it uses it.
  @InjectedFieldSignature("com.app.admission.ui.scan.scan_ticket.view.ScanTicketFragment.showBottomSheetDialogForTicketActivation")
  public static void injectShowBottomSheetDialogForTicketActivation(ScanTicketFragment instance,
      ShowBottomSheetDialogForTicketActivation showBottomSheetDialogForTicketActivation) {
    instance.showBottomSheetDialogForTicketActivation = showBottomSheetDialogForTicketActivation;
  }

  @InjectedFieldSignature("com.app.admission.ui.scan.scan_ticket.view.ScanTicketFragment.analyticsManager")
  public static void injectAnalyticsManager(ScanTicketFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.app.admission.ui.scan.scan_ticket.view.ScanTicketFragment.scanManager")
  public static void injectScanManager(ScanTicketFragment instance, ScanManager scanManager) {
    instance.scanManager = scanManager;
  }

  @InjectedFieldSignature("com.app.admission.ui.scan.scan_ticket.view.ScanTicketFragment.batterSaverManager")
  public static void injectBatterSaverManager(ScanTicketFragment instance,
      BatterSaverManager batterSaverManager) {
    instance.batterSaverManager = batterSaverManager;
  }

  @InjectedFieldSignature("com.app.admission.ui.scan.scan_ticket.view.ScanTicketFragment.cardReadingLibManager")
  public static void injectCardReadingLibManager(ScanTicketFragment instance,
      CardReadingLibManager cardReadingLibManager) {
    instance.cardReadingLibManager = cardReadingLibManager;
  }

  // Like the other setters, this writes only the one named field and has no effect on the base
  // fragment's fields.
  @InjectedFieldSignature("com.app.admission.ui.scan.scan_ticket.view.ScanTicketFragment.showBottomSheetDialog")
  public static void injectShowBottomSheetDialog(ScanTicketFragment instance,
      ShowBottomSheetDialog showBottomSheetDialog) {
    instance.showBottomSheetDialog = showBottomSheetDialog;
  }
}
