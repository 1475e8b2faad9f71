/*
 * Dagger factory for the provideCrashlyticsManager method of CrashlyticsModuleOld, called through
 * its INSTANCE object. get obtains FirebaseCrashlytics from the held provider and forwards it to
 * the static provideCrashlyticsManager, which rejects a null result from the module.
 */
package com.renvanor.smd.di.crashlytics.module;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvanor.smd.di.crashlytics.manager.CrashlyticsManagerOld;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton appears only as scope metadata, and nothing in this class stores the result, so
 * repeated get calls invoke the module method each time.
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
public final class CrashlyticsModuleOld_ProvideCrashlyticsManagerFactory implements Factory<CrashlyticsManagerOld> {
  public final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public CrashlyticsModuleOld_ProvideCrashlyticsManagerFactory(
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public CrashlyticsManagerOld get() {
    return provideCrashlyticsManager(firebaseCrashlyticsProvider.get());
  }

  public static CrashlyticsModuleOld_ProvideCrashlyticsManagerFactory create(
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new CrashlyticsModuleOld_ProvideCrashlyticsManagerFactory(firebaseCrashlyticsProvider);
  }

  public static CrashlyticsManagerOld provideCrashlyticsManager(
      FirebaseCrashlytics firebaseCrashlytics) {
    // A null return from the module method fails here with NullPointerException, before it can
    // reach any consumer.
    return Preconditions.checkNotNullFromProvides(CrashlyticsModuleOld.INSTANCE.provideCrashlyticsManager(firebaseCrashlytics));
  }
}
