/*
 * Fills SettingsFragment's analyticsManager field with a value taken from a Provider each time
 * injectMembers runs. The constructor and create only hold on to the provider, and the static
 * injectAnalyticsManager does the field write.
 */
package com.renvanor.smd.fragment;

import com.renvanor.smd.di.analytics.manager.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  // Queried on every injection, so whether fragments share one AnalyticsManager depends on how
  // that binding is scoped.
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public SettingsFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SettingsFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.renvanor.smd.fragment.SettingsFragment.analyticsManager")
  public static void injectAnalyticsManager(SettingsFragment instance,
      AnalyticsManager analyticsManager) {
    // Writes the field directly, which needs analyticsManager to be visible from this package
    // rather than private.
    instance.analyticsManager = analyticsManager;
  }
}
