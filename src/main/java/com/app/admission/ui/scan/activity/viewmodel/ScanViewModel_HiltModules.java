/*
 * Registers ScanViewModel with Hilt's view-model lookup in two halves: BindsModule puts the view
 * model into a string-keyed ViewModel map in the view-model component, and KeyModule adds the same
 * key to a key set in the activity-retained component.
 */
package com.app.admission.ui.scan.activity.viewmodel;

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
    topLevelClass = ScanViewModel.class
)
public final class ScanViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * This map key is the same literal that KeyModule.provide returns, so a rename of the class
     * must update both strings together.
     */
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.scan.activity.viewmodel.ScanViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ScanViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.app.admission.ui.scan.activity.viewmodel.ScanViewModel";
    }
  }
}
