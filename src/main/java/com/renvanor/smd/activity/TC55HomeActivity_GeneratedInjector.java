/*
 * Hilt entry point installed in the activity component; its single method performs field injection
 * into TC55HomeActivity.
 */
package com.renvanor.smd.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TC55HomeActivity.class
)
@GeneratedEntryPoint
public interface TC55HomeActivity_GeneratedInjector {
  void injectTC55HomeActivity(TC55HomeActivity tc55HomeActivity);
}
