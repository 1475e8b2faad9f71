/*
 * Constructs a CrashlyticsManager around a FirebaseCrashlytics instance supplied by a provider.
 * Singleton appears only as metadata, and this class holds no instance, so each get call builds a
 * new manager.
 */
package com.app.admission.di.firebase.manager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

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
public final class CrashlyticsManager_Factory implements Factory<CrashlyticsManager> {
  public final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public CrashlyticsManager_Factory(Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public CrashlyticsManager get() {
    // Each call pulls the current FirebaseCrashlytics from its provider and wraps it in a new
    // CrashlyticsManager.
    return newInstance(crashlyticsProvider.get());
  }

  public static CrashlyticsManager_Factory create(
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new CrashlyticsManager_Factory(crashlyticsProvider);
  }

  // Static entry for callers that already hold a FirebaseCrashlytics; it runs the same constructor
  // path as get.
  public static CrashlyticsManager newInstance(FirebaseCrashlytics crashlytics) {
    return new CrashlyticsManager(crashlytics);
  }
}
