/*
 * Hilt entry point in the activity component. A generated Hilt base casts its component to this
 * interface and calls the method to inject EnvisoConfigActivity.
 */
package com.renvanor.smd.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnvisoConfigActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EnvisoConfigActivity_GeneratedInjector {
  void injectEnvisoConfigActivity(EnvisoConfigActivity envisoConfigActivity);
}
