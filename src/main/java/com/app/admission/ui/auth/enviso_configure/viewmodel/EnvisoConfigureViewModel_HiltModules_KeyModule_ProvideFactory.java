/*
 * Exposes KeyModule's key string as a Factory for the HiltViewModelMap.KeySet qualifier. create
 * always returns one shared instance from InstanceHolder. get delegates to provide, which returns
 * the module's string after Dagger's non-null check on provided values.
 */
package com.app.admission.ui.auth.enviso_configure.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EnvisoConfigureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnvisoConfigureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null instead of letting a null
    // key enter the set.
    return Preconditions.checkNotNullFromProvides(EnvisoConfigureViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE only when InstanceHolder is first touched. It
   * does so once, under its own class-initialization locking.
   */
  public static final class InstanceHolder {
    public static final EnvisoConfigureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnvisoConfigureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
