/*
 * Registers SelectProfileViewModel with Hilt in two halves: KeyModule adds its class name to the
 * key set in the activity-retained component, and BindsModule maps that same name to the view
 * model in the view-model component.
 */
package com.app.admission.ui.auth.select_profile.viewmodel;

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
    topLevelClass = SelectProfileViewModel.class
)
public final class SelectProfileViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds below character for character; a mismatch leaves the key
      // and the map entry unpaired.
      return "com.app.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SelectProfileViewModel vm);
  }
}
