/*
 * Dagger factory for FeedbackManager. It keeps a Context provider, and each get reads a context
 * from it and passes it to newInstance, which calls the constructor.
 */
package com.app.admission.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata marks the Context dependency as the application context, and the scope
 * metadata records Singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FeedbackManager_Factory implements Factory<FeedbackManager> {
    public final Provider<Context> contextProvider;

    public FeedbackManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FeedbackManager get() {
        return newInstance(contextProvider.get());
    }

    public static FeedbackManager_Factory create(Provider<Context> contextProvider) {
        return new FeedbackManager_Factory(contextProvider);
    }

    public static FeedbackManager newInstance(Context context) {
        return new FeedbackManager(context);
    }
}
