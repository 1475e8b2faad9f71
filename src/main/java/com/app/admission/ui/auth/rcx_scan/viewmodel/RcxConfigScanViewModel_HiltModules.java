/*
 * Registers RcxConfigScanViewModel with Hilt's view model lookup through two modules. BindsModule
 * places the view model into a string-keyed ViewModel map in the view model component. KeyModule
 * adds the same key to a key set in the activity-retained component. Both use the fully qualified
 * class name as the key.
 */
package com.app.admission.ui.auth.rcx_scan.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = RcxConfigScanViewModel.class
)
public final class RcxConfigScanViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds adds no construction logic, because Dagger builds the view model through its own
     * factory and only exposes it under the map key.
     */
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.auth.rcx_scan.viewmodel.RcxConfigScanViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RcxConfigScanViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.app.admission.ui.auth.rcx_scan.viewmodel.RcxConfigScanViewModel";
    }
  }
}
