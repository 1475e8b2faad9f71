/*
 * Exposes KeyModule.provide as a Dagger Factory of String for Hilt's view model key set. Both get
 * and the static provide return the class-name string after a non-null check that throws on null.
 * The create method always hands back the single shared instance.
 */
package com.app.admission.ui.auth.profile_login.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ProfileLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileLoginViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised when create first reads it, so INSTANCE is constructed exactly
   * once.
   */
  public static final class InstanceHolder {
    public static final ProfileLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
