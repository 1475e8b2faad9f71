/*
 * Supplies FirebaseCrashlytics straight from CrashlyticsModule with no dependencies. Because the
 * factory has no state, create always returns one shared instance held in InstanceHolder, while
 * get still calls the module each time.
 */
package com.app.admission.di.firebase.module;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrashlyticsModule_ProvideCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics();
  }

  public static CrashlyticsModule_ProvideCrashlyticsFactory create() {
    // Every create call returns the same factory object, which is harmless because the factory has
    // no fields.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics provideCrashlytics() {
    // A null FirebaseCrashlytics from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CrashlyticsModule.INSTANCE.provideCrashlytics());
  }

  // Under the JVM's class-initialisation rules, INSTANCE is built only when this nested class is
  // first used, on the first create call, and that initialisation is thread-safe.
  public static final class InstanceHolder {
    public static final CrashlyticsModule_ProvideCrashlyticsFactory INSTANCE = new CrashlyticsModule_ProvideCrashlyticsFactory();
  }
}
