/*
 * Registers AboutUsViewModel with Hilt's view model lookup in two halves. BindsModule, in the view
 * model component, puts the view model into the multibound view model map under its class name.
 * KeyModule, in the activity-retained component, adds that same name to the key set.
 */
package com.app.admission.ui.scan.about_us.viewmodel;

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
    topLevelClass = AboutUsViewModel.class
)
public final class AboutUsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.app.admission.ui.scan.about_us.viewmodel.AboutUsViewModel")
    public abstract ViewModel binds(AboutUsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above character for character, since both entries name
      // the same view model.
      return "com.app.admission.ui.scan.about_us.viewmodel.AboutUsViewModel";
    }
  }
}
