/*
 * Supplies FirebasePerformance from PerformanceModule without taking any dependencies. Since the
 * factory holds no state, create hands out one shared instance from InstanceHolder, and each get
 * call still goes to the module.
 */
package com.app.admission.di.firebase.module;

import com.google.firebase.perf.FirebasePerformance;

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
public final class PerformanceModule_ProvidePerformanceFactory implements Factory<FirebasePerformance> {
  @Override
  public FirebasePerformance get() {
    return providePerformance();
  }

  public static PerformanceModule_ProvidePerformanceFactory create() {
    // The same stateless factory object is returned to every caller.
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePerformance providePerformance() {
    // The module's result is checked, so a null FirebasePerformance throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(PerformanceModule.INSTANCE.providePerformance());
  }

  // The JVM initialises this holder only on first access, so the shared factory is created lazily
  // and exactly once.
  public static final class InstanceHolder {
    public static final PerformanceModule_ProvidePerformanceFactory INSTANCE = new PerformanceModule_ProvidePerformanceFactory();
  }
}
