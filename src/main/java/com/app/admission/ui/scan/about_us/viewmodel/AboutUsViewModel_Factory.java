/*
 * Builds AboutUsViewModel instances for Dagger. The two stored providers are resolved on each get
 * call, and their values go to the view model's constructor through newInstance. The static create
 * method wraps the constructor. Callers that already hold both managers can call newInstance to
 * build a view model directly, with no providers.
 */
package com.app.admission.ui.scan.about_us.viewmodel;

import com.app.admission.app_update.AppUpdateManager;
import com.app.admission.di.profile.manager.ProfileManager;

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
    "KotlinInternalInJava"
})
public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
  public final Provider<AppUpdateManager> appUpdateManagerProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public AboutUsViewModel_Factory(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AboutUsViewModel get() {
    // Both providers are asked again on every call, so whether the two managers are shared or
    // fresh depends on how those providers are scoped.
    return newInstance(appUpdateManagerProvider.get(), profileManagerProvider.get());
  }

  public static AboutUsViewModel_Factory create(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new AboutUsViewModel_Factory(appUpdateManagerProvider, profileManagerProvider);
  }

  public static AboutUsViewModel newInstance(AppUpdateManager appUpdateManager,
      ProfileManager profileManager) {
    return new AboutUsViewModel(appUpdateManager, profileManager);
  }
}
