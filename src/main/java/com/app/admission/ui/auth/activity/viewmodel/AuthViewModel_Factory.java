/*
 * Supplies AuthViewModel instances to Dagger. The factory holds only a ProfileManager provider. It
 * is resolved each time get runs and passed to newInstance, which calls the view model's
 * constructor directly.
 */
package com.app.admission.ui.auth.activity.viewmodel;

import com.app.admission.di.profile.manager.ProfileManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  public final Provider<ProfileManager> profileManagerProvider;

  public AuthViewModel_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AuthViewModel get() {
    // Each call asks the provider again, so whether ProfileManager is shared across view models is
    // decided by its binding's scope, not by this factory.
    return newInstance(profileManagerProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<ProfileManager> profileManagerProvider) {
    return new AuthViewModel_Factory(profileManagerProvider);
  }

  public static AuthViewModel newInstance(ProfileManager profileManager) {
    return new AuthViewModel(profileManager);
  }
}
