/*
 * Dagger factory that builds an AnalyticsManager from the FirebaseAnalytics its provider supplies.
 * create wraps a provider, and get fetches the dependency and hands it to newInstance.
 */
package com.renvanor.smd.di.analytics.manager;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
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
public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsManager_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Each call asks the provider again and constructs a new manager, because this factory keeps
    // no instance of its own.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static AnalyticsManager_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsManager_Factory(firebaseAnalyticsProvider);
  }

  // Static, so a manager can be built from a ready FirebaseAnalytics without a factory object.
  public static AnalyticsManager newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new AnalyticsManager(firebaseAnalytics);
  }
}
