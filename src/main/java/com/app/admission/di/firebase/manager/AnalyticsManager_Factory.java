/*
 * Creates an AnalyticsManager by calling its constructor with a FirebaseAnalytics instance taken
 * from a provider. Nothing is scoped or cached, so each get call builds a new manager.
 */
package com.app.admission.di.firebase.manager;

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
    "rawtypes"
})
public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsManager_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsManager get() {
    // The FirebaseAnalytics provider is asked again on every get, so any caching of that instance
    // belongs to its own binding.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static AnalyticsManager_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsManager_Factory(firebaseAnalyticsProvider);
  }

  // Calls the constructor directly, so no null check is needed: a constructor cannot return null.
  public static AnalyticsManager newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new AnalyticsManager(firebaseAnalytics);
  }
}
