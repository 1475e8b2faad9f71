/*
 * Registers ProfileLoginViewModel with Hilt's view model lookup through two modules. KeyModule
 * puts the class's fully qualified name into the key set in the activity-retained component.
 * BindsModule maps that same string to the view model in the view model component. The provided
 * key and the StringKey value must match exactly for lookup by name to reach this binding.
 */
package com.app.admission.ui.auth.profile_login.viewmodel;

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
    topLevelClass = ProfileLoginViewModel.class
)
public final class ProfileLoginViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.app.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileLoginViewModel vm);
  }
}
