/*
 * Registers EnvisoLoginViewModel with Hilt's view-model lookup under its fully qualified class
 * name. BindsModule, in the view-model component, puts the instance into the ViewModel map with
 * that key. KeyModule, in the activity-retained component, contributes the same key to the key
 * set.
 */
package com.app.admission.ui.auth.enviso_login.viewmodel;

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
    topLevelClass = EnvisoLoginViewModel.class
)
public final class EnvisoLoginViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.auth.enviso_login.viewmodel.EnvisoLoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EnvisoLoginViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds exactly, so the key set and the map agree on
      // this view model.
      return "com.app.admission.ui.auth.enviso_login.viewmodel.EnvisoLoginViewModel";
    }
  }
}
