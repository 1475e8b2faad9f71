/*
 * Supplies the view model key string from KeyModule.provide as a Dagger factory. The factory holds
 * no state, so one shared instance, created on the first access to InstanceHolder, serves every
 * create() call.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel;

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
public final class ScanFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScanFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Wraps the module's result in a not-null check, so a null from the provides method fails here
  // instead of entering the graph.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScanFragmentViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final ScanFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScanFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
