/*
 * Wraps KeyModule.provide as a Dagger Factory of String, so that the view model's key can be added
 * to Hilt's key set. Both get and the static provide return the same class-name string after a
 * non-null check that throws if the module returns null. The create method always returns the one
 * shared instance.
 */
package com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class EnvisoZoneReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnvisoZoneReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnvisoZoneReaderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class defers building the instance until create first reads it, and class
   * initialisation runs that assignment once.
   */
  public static final class InstanceHolder {
    public static final EnvisoZoneReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnvisoZoneReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
