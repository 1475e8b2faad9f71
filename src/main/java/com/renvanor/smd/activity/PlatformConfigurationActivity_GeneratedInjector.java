/*
 * Hilt entry point, installed in the activity component, that lets Hilt inject
 * PlatformConfigurationActivity.
 */
package com.renvanor.smd.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = PlatformConfigurationActivity.class
)
@GeneratedEntryPoint
public interface PlatformConfigurationActivity_GeneratedInjector {
    /**
     * Receives the activity instance whose injectable members are filled in.
     */
    void injectPlatformConfigurationActivity(PlatformConfigurationActivity platformConfigurationActivity);
}
