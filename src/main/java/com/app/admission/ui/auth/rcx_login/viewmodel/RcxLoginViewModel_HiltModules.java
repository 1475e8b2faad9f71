/*
 * Registers RcxLoginViewModel for lookup by its fully qualified class name. KeyModule adds that
 * name to the key set in the activity-retained component. BindsModule maps the same string to the
 * view model in the view-model component, so the two strings must stay identical.
 */
package com.app.admission.ui.auth.rcx_login.viewmodel;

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
    topLevelClass = RcxLoginViewModel.class
)
public final class RcxLoginViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the @StringKey on BindsModule.binds character for character.
      return "com.app.admission.ui.auth.rcx_login.viewmodel.RcxLoginViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.app.admission.ui.auth.rcx_login.viewmodel.RcxLoginViewModel")
    public abstract ViewModel binds(RcxLoginViewModel vm);
  }
}
