/*
 * Registers RcxConfigureViewModel with Hilt's view model lookup through two modules that share one
 * key, the class's fully qualified name. KeyModule adds that name to a string set in the
 * activity-retained component. BindsModule maps the same name to the view model in the view model
 * component. The two strings must stay identical for the key and the binding to match.
 */
package com.app.admission.ui.auth.rcx_configure.viewmodel;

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
    topLevelClass = RcxConfigureViewModel.class
)
public final class RcxConfigureViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.app.admission.ui.auth.rcx_configure.viewmodel.RcxConfigureViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.app.admission.ui.auth.rcx_configure.viewmodel.RcxConfigureViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RcxConfigureViewModel vm);
  }
}
