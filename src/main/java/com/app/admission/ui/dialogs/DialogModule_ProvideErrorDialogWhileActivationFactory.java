/*
 * Produces the ShowBottomSheetDialogForTicketActivation dialog through DialogModule's
 * provideErrorDialogWhileActivation, in the same way as the plain error-dialog factory but with
 * the activation-specific type. It holds providers for an activity-qualified Context and an
 * AnalyticsManager, resolves both on each get, and caches nothing itself.
 */
package com.app.admission.ui.dialogs;

import android.content.Context;

import com.app.admission.di.firebase.manager.AnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DialogModule_ProvideErrorDialogWhileActivationFactory implements Factory<ShowBottomSheetDialogForTicketActivation> {
  public final Provider<Context> contextProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public DialogModule_ProvideErrorDialogWhileActivationFactory(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ShowBottomSheetDialogForTicketActivation get() {
    // The context is fetched before the analytics manager, and both are passed straight to the
    // module with no checks of their own.
    return provideErrorDialogWhileActivation(contextProvider.get(), analyticsManagerProvider.get());
  }

  public static DialogModule_ProvideErrorDialogWhileActivationFactory create(
      Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DialogModule_ProvideErrorDialogWhileActivationFactory(contextProvider, analyticsManagerProvider);
  }

  public static ShowBottomSheetDialogForTicketActivation provideErrorDialogWhileActivation(
      Context context, AnalyticsManager analyticsManager) {
    // A null dialog from the module is rejected here with a NullPointerException rather than
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(DialogModule.INSTANCE.provideErrorDialogWhileActivation(context, analyticsManager));
  }
}
