/*
 * Builds ProfileCreationViewModel instances from a single ProfileManager provider. The constructor
 * and create only store that provider. Each call to get reads it and passes the value to
 * newInstance, which invokes the view model constructor.
 */
package com.app.admission.ui.auth.profile_creation.viewmodel;

import com.app.admission.di.profile.manager.ProfileManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileCreationViewModel_Factory implements Factory<ProfileCreationViewModel> {
  public final Provider<ProfileManager> profileManagerProvider;

  public ProfileCreationViewModel_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public ProfileCreationViewModel get() {
    // A new view model is made on every call, while the ProfileManager may be shared, depending on
    // how its provider is scoped.
    return newInstance(profileManagerProvider.get());
  }

  public static ProfileCreationViewModel_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new ProfileCreationViewModel_Factory(profileManagerProvider);
  }

  public static ProfileCreationViewModel newInstance(ProfileManager profileManager) {
    return new ProfileCreationViewModel(profileManager);
  }
}
