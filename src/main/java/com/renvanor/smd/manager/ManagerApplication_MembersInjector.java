/*
 * Assigns the AnalyticsManager dependency into ManagerApplication's public field. The provider
 * passed to create or the constructor is stored. Each injectMembers call fetches an instance from
 * it and hands it to the static injectAnalyticsManager, which does the plain field assignment and
 * can also be called directly with a ready instance.
 */
package com.renvanor.smd.manager;

import com.renvanor.smd.di.analytics.manager.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ManagerApplication_MembersInjector implements MembersInjector<ManagerApplication> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public ManagerApplication_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ManagerApplication> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ManagerApplication_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ManagerApplication instance) {
    // get is called on every injection, so whether repeated injections share one AnalyticsManager
    // depends on the provider's binding.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.renvanor.smd.manager.ManagerApplication.analyticsManager")
  public static void injectAnalyticsManager(
      ManagerApplication instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
