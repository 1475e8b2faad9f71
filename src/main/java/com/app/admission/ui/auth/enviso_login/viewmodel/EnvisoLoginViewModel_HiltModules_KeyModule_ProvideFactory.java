/*
 * Exposes KeyModule's key string as a Factory under the HiltViewModelMap.KeySet qualifier. create
 * returns the single instance kept in InstanceHolder. get delegates to provide.
 */
package com.app.admission.ui.auth.enviso_login.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EnvisoLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnvisoLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast with an exception if the module returns null, so the key set never holds a null
    // entry.
    return Preconditions.checkNotNullFromProvides(EnvisoLoginViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final EnvisoLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnvisoLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
