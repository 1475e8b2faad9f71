/*
 * Exposes the view model key string from KeyModule to Dagger as a Factory of String. create
 * returns one shared instance kept in InstanceHolder, and get delegates to the static provide,
 * which calls KeyModule.provide and checks that the result is not null.
 */
package com.app.admission.ui.auth.rcx_configure.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RcxConfigureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RcxConfigureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RcxConfigureViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The nested holder class defers creating the single instance until the holder is first used,
     * relying on the JVM initializing classes lazily.
     */
    public static final RcxConfigureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RcxConfigureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
