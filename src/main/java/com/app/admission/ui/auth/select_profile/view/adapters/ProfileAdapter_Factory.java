/*
 * Supplies ProfileAdapter instances, which need no dependencies: get and newInstance each build a
 * fresh adapter per call, while create always hands back one shared factory.
 */
package com.app.admission.ui.auth.select_profile.view.adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileAdapter_Factory implements Factory<ProfileAdapter> {
  @Override
  public ProfileAdapter get() {
    return newInstance();
  }

  public static ProfileAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileAdapter newInstance() {
    return new ProfileAdapter();
  }

  // The nested holder delays building the shared factory until create first touches it, and class
  // initialisation makes that a one-time step.
  public static final class InstanceHolder {
    public static final ProfileAdapter_Factory INSTANCE = new ProfileAdapter_Factory();
  }
}
