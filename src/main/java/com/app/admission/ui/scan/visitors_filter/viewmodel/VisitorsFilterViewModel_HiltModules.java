/*
 * Hilt modules that register VisitorsFilterViewModel. One binds the view model into a string-keyed
 * map in the view model component, and the other adds the same class name to a key set in the
 * activity-retained component.
 */
package com.app.admission.ui.scan.visitors_filter.viewmodel;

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
        topLevelClass = VisitorsFilterViewModel.class
)
public final class VisitorsFilterViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * The map key is the class's fully qualified name.
         */
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.app.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel")
        public abstract ViewModel binds(VisitorsFilterViewModel vm);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {

            // This string must match the StringKey in BindsModule exactly, because both entries
            // identify the same view model by this name.
            return "com.app.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel";
        }
    }
}
