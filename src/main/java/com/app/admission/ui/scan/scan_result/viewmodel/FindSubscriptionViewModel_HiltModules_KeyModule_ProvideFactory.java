/*
 * Supplies the FindSubscriptionViewModel key string as a factory. get() and the static provide
 * both read KeyModule.provide and reject a null result through
 * Preconditions.checkNotNullFromProvides. create returns one shared instance held in
 * InstanceHolder, because the factory has no fields.
 */
package com.app.admission.ui.scan.scan_result.viewmodel;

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
public final class FindSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FindSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FindSubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created only when InstanceHolder is first used, which Java class initialization makes lazy
     * and thread-safe.
     */
    public static final FindSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FindSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
