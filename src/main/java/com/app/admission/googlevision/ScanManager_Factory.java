/*
 * Supplies ScanManager objects, which need no dependencies, through a no-argument constructor.
 * create returns one shared factory held in InstanceHolder, while get still builds a new
 * ScanManager on every call.
 */
package com.app.admission.googlevision;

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
public final class ScanManager_Factory implements Factory<ScanManager> {
  @Override
  public ScanManager get() {
    return newInstance();
  }

  public static ScanManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanManager newInstance() {
    return new ScanManager();
  }

  // The nested holder class defers creating the shared factory until create first touches it. It
  // relies on JVM class initialization, which runs once.
  public static final class InstanceHolder {
    public static final ScanManager_Factory INSTANCE = new ScanManager_Factory();
  }
}
