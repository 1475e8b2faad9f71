/*
 * Exposes KeyModule's class-name key as a Dagger factory: get and provide both return the string
 * from KeyModule.provide behind a null check, and create returns one shared instance.
 */
package com.app.admission.ui.auth.select_profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // factory never contributes a null key.
    return Preconditions.checkNotNullFromProvides(SelectProfileViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
