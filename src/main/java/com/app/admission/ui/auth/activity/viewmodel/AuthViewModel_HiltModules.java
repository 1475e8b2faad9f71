/*
 * Registers AuthViewModel with Hilt's view-model lookup in two halves that share one key, the
 * class's fully qualified name. BindsModule lives in the view-model component and adds the
 * instance to a ViewModel map under that key. KeyModule lives in the activity-retained component
 * and adds the same string to the key set.
 */
package com.app.admission.ui.auth.activity.viewmodel;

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
    topLevelClass = AuthViewModel.class
)
public final class AuthViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.auth.activity.viewmodel.AuthViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must be character-for-character equal to the StringKey on BindsModule.binds, so the key
      // set and the map name the same entry.
      return "com.app.admission.ui.auth.activity.viewmodel.AuthViewModel";
    }
  }
}
