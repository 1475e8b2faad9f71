/*
 * Registers CameraViewModel with Hilt's view model lookup in two halves. BindsModule puts the view
 * model into a string-keyed map in the ViewModelComponent. KeyModule adds the same string to a key
 * set in the ActivityRetainedComponent. Both entries use the class-name string, so the map key and
 * the set entry must stay identical.
 */
package com.app.admission.googlevision;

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

@SuppressWarnings("deprecation")
@OriginatingElement(topLevelClass = CameraViewModel.class)
public final class CameraViewModel_HiltModules {
  // Module which binds HiltViewModel annotated classes to the Dagger graph with Dagger multibindings.
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.app.admission.googlevision.CameraViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CameraViewModel vm);
  }

  // Module which provides the ViewModel key to Hilt's qualified string set.
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This literal must stay the same as the StringKey on binds above, or the key set and the
      // map will name different entries.
      return "com.app.admission.googlevision.CameraViewModel";
    }
  }
}
