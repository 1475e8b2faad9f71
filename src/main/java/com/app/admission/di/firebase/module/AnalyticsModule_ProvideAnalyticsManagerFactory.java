/*
 * Yields an AnalyticsManager by resolving FirebaseAnalytics and passing it to AnalyticsModule's
 * provideAnalyticsManager. The module method, not a constructor, decides how the manager is built.
 * The result is null-checked before it is returned. The Singleton scope appears only as metadata,
 * and no instance is kept here, so each get call reaches the module again.
 */
package com.app.admission.di.firebase.module;

import com.app.admission.di.firebase.manager.AnalyticsManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsModule_ProvideAnalyticsManagerFactory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsManager get() {
    // The FirebaseAnalytics provider is resolved before the module call, so an exception thrown by
    // that provider keeps the module from running at all.
    return provideAnalyticsManager(firebaseAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(firebaseAnalyticsProvider);
  }

  // Unlike a constructor, the module method could return null, so checkNotNullFromProvides turns a
  // null result into an immediate NullPointerException.
  public static AnalyticsManager provideAnalyticsManager(FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsManager(firebaseAnalytics));
  }
}
