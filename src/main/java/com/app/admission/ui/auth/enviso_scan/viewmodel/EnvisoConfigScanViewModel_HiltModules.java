/*
 * Registers EnvisoConfigScanViewModel with Hilt's view model lookup through two modules that must
 * use the same fully qualified class name string. KeyModule adds that name to the key set in the
 * activity-retained component. BindsModule maps the same name to the view model in the view model
 * component.
 */
package com.app.admission.ui.auth.enviso_scan.viewmodel;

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
    topLevelClass = EnvisoConfigScanViewModel.class
)
public final class EnvisoConfigScanViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey below exactly; otherwise the key and the binding no longer pair
      // up.
      return "com.app.admission.ui.auth.enviso_scan.viewmodel.EnvisoConfigScanViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.auth.enviso_scan.viewmodel.EnvisoConfigScanViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EnvisoConfigScanViewModel vm);
  }
}
