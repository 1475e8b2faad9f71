/*
 * Dagger factory that builds a VisitorsFilterViewModel from a VisitorsFilterManager supplied by a
 * provider. create wraps the provider in a new factory, and get pulls a manager from it and passes
 * that manager to newInstance.
 */
package com.app.admission.ui.scan.visitors_filter.viewmodel;

import com.app.admission.ui.scan.visitors_filter.VisitorsFilterManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so no scope is recorded for the view model binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VisitorsFilterViewModel_Factory implements Factory<VisitorsFilterViewModel> {
    public final Provider<VisitorsFilterManager> filterManagerProvider;

    public VisitorsFilterViewModel_Factory(Provider<VisitorsFilterManager> filterManagerProvider) {
        this.filterManagerProvider = filterManagerProvider;
    }

    @Override
    public VisitorsFilterViewModel get() {
        // The provider is asked for a manager on every get call.
        return newInstance(filterManagerProvider.get());
    }

    public static VisitorsFilterViewModel_Factory create(
            Provider<VisitorsFilterManager> filterManagerProvider) {
        return new VisitorsFilterViewModel_Factory(filterManagerProvider);
    }

    public static VisitorsFilterViewModel newInstance(VisitorsFilterManager filterManager) {
        return new VisitorsFilterViewModel(filterManager);
    }
}
