/*
 * Registers ProfileCreationViewModel with Hilt's view model lookup through two modules. KeyModule
 * adds the class's fully qualified name to the key set in the activity-retained component.
 * BindsModule maps the identical string to the view model in the view model component. The two
 * strings must stay equal, or the key cannot be matched to its binding.
 */
package com.app.admission.ui.auth.profile_creation.viewmodel;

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
    topLevelClass = ProfileCreationViewModel.class
)
public final class ProfileCreationViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.app.admission.ui.auth.profile_creation.viewmodel.ProfileCreationViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.auth.profile_creation.viewmodel.ProfileCreationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileCreationViewModel vm);
  }
}
