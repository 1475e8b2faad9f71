/*
 * Supplies the RcxConfigScanViewModel key string to Hilt's key set by delegating to
 * KeyModule.provide. create returns one shared instance from InstanceHolder, and the JVM
 * initializes that instance on first access.
 */
package com.app.admission.ui.auth.rcx_scan.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RcxConfigScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RcxConfigScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, because a non-nullable
    // provided binding may not be null.
    return Preconditions.checkNotNullFromProvides(RcxConfigScanViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final RcxConfigScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RcxConfigScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
