/*
 * Dagger's generated injector that fills BaseActivity's three @Inject fields. injectMembers asks
 * each provider for a value and hands it to the matching static setter. Each setter writes the
 * public field directly, so these fields must stay reachable from this package. Each setter can
 * also be called on its own to set a single field.
 */
package com.renvanor.smd.activity;

import com.google.firebase.perf.FirebasePerformance;
import com.renvanor.smd.di.analytics.manager.AnalyticsManager;
import com.renvanor.smd.di.crashlytics.manager.CrashlyticsManagerOld;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * There is one provider per injected field. Whether get() returns a shared object or a new one
   * is decided by the provider's binding, not here.
   */
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<CrashlyticsManagerOld> crashlyticsManagerProvider;

  public final Provider<FirebasePerformance> firebasePerformanceProvider;

  public BaseActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManagerOld> crashlyticsManagerProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManagerOld> crashlyticsManagerProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    return new BaseActivity_MembersInjector(analyticsManagerProvider, crashlyticsManagerProvider, firebasePerformanceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Fields are set in declaration order, with one provider call each. An exception from a
    // provider stops the assignments that follow it.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    injectFirebasePerformance(instance, firebasePerformanceProvider.get());
  }

  /**
   * The annotation names the field that this setter writes.
   */
  @InjectedFieldSignature("com.renvanor.smd.activity.BaseActivity.analyticsManager")
  public static void injectAnalyticsManager(BaseActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.renvanor.smd.activity.BaseActivity.crashlyticsManager")
  public static void injectCrashlyticsManager(BaseActivity instance,
      CrashlyticsManagerOld crashlyticsManager) {
    instance.crashlyticsManager = crashlyticsManager;
  }

  @InjectedFieldSignature("com.renvanor.smd.activity.BaseActivity.firebasePerformance")
  public static void injectFirebasePerformance(BaseActivity instance,
      FirebasePerformance firebasePerformance) {
    instance.firebasePerformance = firebasePerformance;
  }
}
