/*
 * Registers ScanFragmentViewModel with Hilt's view model lookup through two modules. Both use the
 * view model's fully qualified class name as the string key.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel;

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
    topLevelClass = ScanFragmentViewModel.class
)
public final class ScanFragmentViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the view model into the map in the view model component under its class-name key. That
     * key must match the string that KeyModule supplies.
     */
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ScanFragmentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Adds the same class-name string to the key set in the activity-retained component.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.app.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel";
    }
  }
}
