/*
 * Dagger factory for VisitorsFilterManager. get calls newInstance, which runs the no-argument
 * constructor, and create returns one shared factory object kept in a nested holder class.
 */
package com.app.admission.ui.scan.visitors_filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VisitorsFilterManager_Factory implements Factory<VisitorsFilterManager> {
    @Override
    public VisitorsFilterManager get() {
        // get does not cache anything, so each call builds a new manager.
        return newInstance();
    }

    public static VisitorsFilterManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VisitorsFilterManager newInstance() {
        return new VisitorsFilterManager();
    }

    public static final class InstanceHolder {
        public static final VisitorsFilterManager_Factory INSTANCE = new VisitorsFilterManager_Factory();
    }
}
