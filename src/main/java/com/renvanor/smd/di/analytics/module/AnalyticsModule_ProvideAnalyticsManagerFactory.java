/*
 * Dagger factory for AnalyticsModule's provideAnalyticsManager method, reached through the
 * module's INSTANCE object. get takes FirebaseAnalytics from the held provider and delegates to
 * the static provideAnalyticsManager, which null-checks what the module returns.
 */
package com.renvanor.smd.di.analytics.module;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvanor.smd.di.analytics.manager.AnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here as metadata, and this class itself caches nothing, so
 * each get call runs the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsModule_ProvideAnalyticsManagerFactory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(firebaseAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(firebaseAnalyticsProvider);
  }

  public static AnalyticsManager provideAnalyticsManager(FirebaseAnalytics firebaseAnalytics) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsManager(firebaseAnalytics));
  }
}
