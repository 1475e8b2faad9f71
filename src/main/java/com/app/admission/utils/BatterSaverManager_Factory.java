/*
 * Dagger factory for BatterSaverManager. get calls newInstance, which runs the no-argument
 * constructor, and create returns one shared factory from the holder class.
 */
package com.app.admission.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, and each get builds a new manager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BatterSaverManager_Factory implements Factory<BatterSaverManager> {
    @Override
    public BatterSaverManager get() {
        return newInstance();
    }

    public static BatterSaverManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BatterSaverManager newInstance() {
        return new BatterSaverManager();
    }

    public static final class InstanceHolder {
        public static final BatterSaverManager_Factory INSTANCE = new BatterSaverManager_Factory();
    }
}
