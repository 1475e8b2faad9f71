/*
 * Supplies AppUpdateManager objects to Dagger through a Factory. Each call to get() builds a new
 * manager with no arguments. create() hands out one shared factory, since the factory itself keeps
 * no state.
 */
package com.app.admission.app_update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AppUpdateManager_Factory implements Factory<AppUpdateManager> {
  @Override
  public AppUpdateManager get() {
    // No caching happens here, so two get() calls return two different AppUpdateManager objects.
    return newInstance();
  }

  public static AppUpdateManager_Factory create() {
    // The holder class is initialized only when first accessed, so the JVM builds INSTANCE lazily
    // and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static AppUpdateManager newInstance() {
    return new AppUpdateManager();
  }

  public static final class InstanceHolder {
    public static final AppUpdateManager_Factory INSTANCE = new AppUpdateManager_Factory();
  }
}
