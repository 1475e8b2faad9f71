/*
 * Wraps a provider-supplied FirebasePerformance in a new PerformanceManager through the manager's
 * constructor. Singleton is recorded only as metadata and this factory caches nothing, so each get
 * call returns a separate manager.
 */
package com.app.admission.di.firebase.manager;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class PerformanceManager_Factory implements Factory<PerformanceManager> {
  public final Provider<FirebasePerformance> performanceProvider;

  public PerformanceManager_Factory(Provider<FirebasePerformance> performanceProvider) {
    this.performanceProvider = performanceProvider;
  }

  @Override
  public PerformanceManager get() {
    // The provider is resolved on every call, so the factory itself holds no FirebasePerformance
    // reference between calls.
    return newInstance(performanceProvider.get());
  }

  public static PerformanceManager_Factory create(
      Provider<FirebasePerformance> performanceProvider) {
    return new PerformanceManager_Factory(performanceProvider);
  }

  // No null check is applied here because the result comes straight from a constructor.
  public static PerformanceManager newInstance(FirebasePerformance performance) {
    return new PerformanceManager(performance);
  }
}
