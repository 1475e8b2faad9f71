/*
 * Dagger-generated injector that fills an EnvisoLoginActivity's injected fields from providers.
 * injectMembers first sets the three fields handled by BaseActivity_MembersInjector. It then sets
 * the activity's own analyticsManager and crashlyticsManager from a second pair of providers of
 * the same types, because the activity declares those fields apart from its base class. Each
 * provider's get() is called once per injection, so whether the two analytics values are the same
 * object depends on how the providers are bound.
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

@DaggerGenerated
@QualifierMetadata
public final class EnvisoLoginActivity_MembersInjector implements MembersInjector<EnvisoLoginActivity> {
  /**
   * Feeds the base-class analytics field; analyticsManagerProvider2 feeds the field declared in
   * EnvisoLoginActivity.
   */
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<CrashlyticsManagerOld> crashlyticsManagerProvider;

  public final Provider<FirebasePerformance> firebasePerformanceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider2;

  public final Provider<CrashlyticsManagerOld> crashlyticsManagerProvider2;

  public EnvisoLoginActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManagerOld> crashlyticsManagerProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider2,
      Provider<CrashlyticsManagerOld> crashlyticsManagerProvider2) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.analyticsManagerProvider2 = analyticsManagerProvider2;
    this.crashlyticsManagerProvider2 = crashlyticsManagerProvider2;
  }

  /**
   * The argument order matches the constructor and decides which provider fills which field.
   */
  public static MembersInjector<EnvisoLoginActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManagerOld> crashlyticsManagerProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider2,
      Provider<CrashlyticsManagerOld> crashlyticsManagerProvider2) {
    return new EnvisoLoginActivity_MembersInjector(analyticsManagerProvider, crashlyticsManagerProvider, firebasePerformanceProvider, analyticsManagerProvider2, crashlyticsManagerProvider2);
  }

  @Override
  public void injectMembers(EnvisoLoginActivity instance) {
    // Base-class fields are set first, then the fields declared in EnvisoLoginActivity.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectFirebasePerformance(instance, firebasePerformanceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider2.get());
    injectCrashlyticsManager(instance, crashlyticsManagerProvider2.get());
  }

  /**
   * The annotation names the exact field this setter writes, and the write is a plain assignment.
   */
  @InjectedFieldSignature("com.renvanor.smd.activity.EnvisoLoginActivity.analyticsManager")
  public static void injectAnalyticsManager(EnvisoLoginActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.renvanor.smd.activity.EnvisoLoginActivity.crashlyticsManager")
  public static void injectCrashlyticsManager(EnvisoLoginActivity instance,
      CrashlyticsManagerOld crashlyticsManager) {
    instance.crashlyticsManager = crashlyticsManager;
  }
}
