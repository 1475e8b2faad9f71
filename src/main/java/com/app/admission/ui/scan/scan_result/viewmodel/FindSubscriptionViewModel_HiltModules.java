/*
 * Registers FindSubscriptionViewModel with Hilt's view-model lookup: BindsModule puts it into the
 * string-keyed ViewModel map of the view-model component, and KeyModule adds the same key to the
 * key set of the activity-retained component.
 */
package com.app.admission.ui.scan.scan_result.viewmodel;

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
    topLevelClass = FindSubscriptionViewModel.class
)
public final class FindSubscriptionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * This key and the one KeyModule.provide returns are the same fully qualified class name, so a
     * rename has to update both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FindSubscriptionViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.app.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel";
    }
  }
}
