/*
 * Dagger factory that constructs a CrashlyticsManagerOld around the FirebaseCrashlytics its
 * provider yields. create wraps a provider; get fetches the dependency and passes it to
 * newInstance.
 */
package com.renvanor.smd.di.crashlytics.manager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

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
public final class CrashlyticsManagerOld_Factory implements Factory<CrashlyticsManagerOld> {
  public final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public CrashlyticsManagerOld_Factory(
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public CrashlyticsManagerOld get() {
    // No instance is kept, so every call pulls from the provider and returns a freshly built
    // manager.
    return newInstance(firebaseCrashlyticsProvider.get());
  }

  public static CrashlyticsManagerOld_Factory create(
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new CrashlyticsManagerOld_Factory(firebaseCrashlyticsProvider);
  }

  // Static entry point for building the manager directly from a FirebaseCrashlytics value.
  public static CrashlyticsManagerOld newInstance(FirebaseCrashlytics firebaseCrashlytics) {
    return new CrashlyticsManagerOld(firebaseCrashlytics);
  }
}
