/*
 * Registers EnvisoConfigureViewModel with Hilt's view-model lookup under its fully qualified class
 * name. BindsModule in the view-model component maps that key to the instance. KeyModule in the
 * activity-retained component adds the same key to the key set.
 */
package com.app.admission.ui.auth.enviso_configure.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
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
    topLevelClass = EnvisoConfigureViewModel.class
)
public final class EnvisoConfigureViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.auth.enviso_configure.viewmodel.EnvisoConfigureViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EnvisoConfigureViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to stay identical to the StringKey on BindsModule.binds, so both registrations refer
      // to one entry.
      return "com.app.admission.ui.auth.enviso_configure.viewmodel.EnvisoConfigureViewModel";
    }
  }
}
