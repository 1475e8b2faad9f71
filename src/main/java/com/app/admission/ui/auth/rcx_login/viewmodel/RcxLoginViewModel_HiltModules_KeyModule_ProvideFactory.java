/*
 * Supplies the view model key string from KeyModule through one shared, stateless factory
 * instance.
 */
package com.app.admission.ui.auth.rcx_login.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RcxLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RcxLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held by InstanceHolder. The factory has no state, so one copy
    // serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check throws if KeyModule.provide() returns null, so the key set never receives a null
    // entry.
    return Preconditions.checkNotNullFromProvides(RcxLoginViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final RcxLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RcxLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
