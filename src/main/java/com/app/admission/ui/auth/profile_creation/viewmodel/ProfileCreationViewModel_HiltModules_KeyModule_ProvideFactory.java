/*
 * Exposes KeyModule.provide as a Dagger Factory of String for Hilt's view model key set. Both get
 * and the static provide return the class-name string after a non-null check that throws on null.
 * The create method returns a single shared instance rather than a new object.
 */
package com.app.admission.ui.auth.profile_creation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileCreationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first access from create, so INSTANCE is built once and
   * only when needed.
   */
  public static final class InstanceHolder {
    public static final ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
