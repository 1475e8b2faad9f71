/*
 * Dagger members injector that fills the injected fields of a BaseScannerActivity from six
 * providers. injectMembers first hands the first three providers' values to
 * BaseActivity_MembersInjector. It then writes the last three providers' values straight into the
 * analyticsManager, crashlyticsManager and firebasePerformance fields named in the
 * @InjectedFieldSignature annotations below. Each provider's get() is called once per
 * injectMembers call. Unless a provider is scoped, the two levels can receive different instances.
 * The static inject methods can also set a single field on their own.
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
public final class BaseScannerActivity_MembersInjector implements MembersInjector<BaseScannerActivity> {
  /**
   * The first three providers feed the BaseActivity_MembersInjector calls; their order must match
   * the three calls at the top of injectMembers.
   */
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<CrashlyticsManagerOld> crashlyticsManagerProvider;

  public final Provider<FirebasePerformance> firebasePerformanceProvider;

  /**
   * The second set of providers feeds this class's own static inject methods, so each value type
   * is requested twice per injection.
   */
  public final Provider<AnalyticsManager> analyticsManagerProvider2;

  public final Provider<CrashlyticsManagerOld> crashlyticsManagerProvider2;

  public final Provider<FirebasePerformance> firebasePerformanceProvider2;

  public BaseScannerActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManagerOld> crashlyticsManagerProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider2,
      Provider<CrashlyticsManagerOld> crashlyticsManagerProvider2,
      Provider<FirebasePerformance> firebasePerformanceProvider2) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.analyticsManagerProvider2 = analyticsManagerProvider2;
    this.crashlyticsManagerProvider2 = crashlyticsManagerProvider2;
    this.firebasePerformanceProvider2 = firebasePerformanceProvider2;
  }

  /**
   * Factory that just forwards to the constructor. Argument order matters: the first three go to
   * the base-class injector, the last three to this class's fields.
   */
  public static MembersInjector<BaseScannerActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManagerOld> crashlyticsManagerProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider2,
      Provider<CrashlyticsManagerOld> crashlyticsManagerProvider2,
      Provider<FirebasePerformance> firebasePerformanceProvider2) {
    return new BaseScannerActivity_MembersInjector(analyticsManagerProvider, crashlyticsManagerProvider, firebasePerformanceProvider, analyticsManagerProvider2, crashlyticsManagerProvider2, firebasePerformanceProvider2);
  }

  @Override
  public void injectMembers(BaseScannerActivity instance) {
    // The base-class values are written before this class's own fields.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectFirebasePerformance(instance, firebasePerformanceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider2.get());
    injectCrashlyticsManager(instance, crashlyticsManagerProvider2.get());
    injectFirebasePerformance(instance, firebasePerformanceProvider2.get());
  }

  /**
   * The signature names the exact field written; the direct assignment needs that field to be
   * non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.renvanor.smd.activity.BaseScannerActivity.analyticsManager")
  public static void injectAnalyticsManager(BaseScannerActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.renvanor.smd.activity.BaseScannerActivity.crashlyticsManager")
  public static void injectCrashlyticsManager(BaseScannerActivity instance,
      CrashlyticsManagerOld crashlyticsManager) {
    instance.crashlyticsManager = crashlyticsManager;
  }

  @InjectedFieldSignature("com.renvanor.smd.activity.BaseScannerActivity.firebasePerformance")
  public static void injectFirebasePerformance(BaseScannerActivity instance,
      FirebasePerformance firebasePerformance) {
    instance.firebasePerformance = firebasePerformance;
  }
}
