/*
 * Registers EnvisoZoneReaderViewModel with Hilt's view model lookup through two modules. KeyModule
 * adds the class's fully qualified name to the key set in the activity-retained component.
 * BindsModule maps that same string to the view model inside the view model component. The string
 * returned by provide must match the StringKey value exactly, or lookup by name cannot pair the
 * key with its binding.
 */
package com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel;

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
    topLevelClass = EnvisoZoneReaderViewModel.class
)
public final class EnvisoZoneReaderViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel.EnvisoZoneReaderViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.auth.enviso_zone_reader_selection.viewmodel.EnvisoZoneReaderViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EnvisoZoneReaderViewModel vm);
  }
}
