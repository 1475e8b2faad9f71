/*
 * Creates SelectPlatformViewModel instances for Dagger. The factory holds a ProfileManager
 * provider, and each get call pulls a manager from it and passes that manager to the view model
 * constructor through newInstance.
 */
package com.app.admission.ui.auth.select_platform.viewmodel;

import com.app.admission.di.profile.manager.ProfileManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectPlatformViewModel_Factory implements Factory<SelectPlatformViewModel> {
  public final Provider<ProfileManager> profileManagerProvider;

  public SelectPlatformViewModel_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public SelectPlatformViewModel get() {
    // The manager is read at call time, not at factory construction, so every view model gets the
    // provider's current result.
    return newInstance(profileManagerProvider.get());
  }

  public static SelectPlatformViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new SelectPlatformViewModel_Factory(profileManagerProvider);
  }

  public static SelectPlatformViewModel newInstance(ProfileManager profileManager) {
    return new SelectPlatformViewModel(profileManager);
  }
}
