/*
 * Dagger factory for the view model key string. get and provide both return the name from
 * KeyModule.provide, and create returns one shared instance from the holder class.
 */
package com.app.admission.ui.scan.visitors_filter.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier puts this string into the HiltViewModelMap key set.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VisitorsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static VisitorsFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // This throws if the module method returns null, which cannot happen with the constant it
        // returns.
        return Preconditions.checkNotNullFromProvides(VisitorsFilterViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        public static final VisitorsFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitorsFilterViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
