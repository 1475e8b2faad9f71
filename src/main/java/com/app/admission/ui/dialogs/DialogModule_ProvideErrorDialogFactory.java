/*
 * Produces the ShowBottomSheetDialog error dialog by delegating to the DialogModule object with an
 * activity context and an AnalyticsManager. The metadata marks the binding as activity-scoped and
 * the Context as activity-qualified. This factory keeps no instance itself, so every get resolves
 * both providers and asks the module again.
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
public final class DialogModule_ProvideErrorDialogFactory implements Factory<ShowBottomSheetDialog> {
  public final Provider<Context> contextProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public DialogModule_ProvideErrorDialogFactory(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ShowBottomSheetDialog get() {
    return provideErrorDialog(contextProvider.get(), analyticsManagerProvider.get());
  }

  public static DialogModule_ProvideErrorDialogFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DialogModule_ProvideErrorDialogFactory(contextProvider, analyticsManagerProvider);
  }

  public static ShowBottomSheetDialog provideErrorDialog(Context context,
      AnalyticsManager analyticsManager) {
    // DialogModule.INSTANCE is the module's shared object; the null check turns a null result from
    // provideErrorDialog into a NullPointerException here instead of letting a null dialog reach
    // the caller.
    return Preconditions.checkNotNullFromProvides(DialogModule.INSTANCE.provideErrorDialog(context, analyticsManager));
  }
}
