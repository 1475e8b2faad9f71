/*
 * Supplies the view model key string from KeyModule as a factory. create always returns the one
 * shared instance held in InstanceHolder. Both get and the static provide delegate to
 * KeyModule.provide and check that its result is not null.
 */
package com.app.admission.ui.auth.enviso_scan.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EnvisoConfigScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnvisoConfigScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnvisoConfigScanViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class delays building the shared instance until create first reads INSTANCE,
   * because Java initializes a class only on its first use.
   */
  public static final class InstanceHolder {
    public static final EnvisoConfigScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnvisoConfigScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
