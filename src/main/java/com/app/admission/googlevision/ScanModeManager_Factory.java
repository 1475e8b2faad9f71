/*
 * Builds ScanModeManager objects from a Context taken from a provider. The qualifier metadata
 * marks that Context as the application context rather than an activity's. The factory stores only
 * the provider and resolves the Context again on every get. Each ScopeModeManager therefore gets a
 * Context resolved at that moment, not one captured when the factory was built.
 */
package com.app.admission.googlevision;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanModeManager_Factory implements Factory<ScanModeManager> {
  public final Provider<Context> contextProvider;

  public ScanModeManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScanModeManager get() {
    return newInstance(contextProvider.get());
  }

  public static ScanModeManager_Factory create(Provider<Context> contextProvider) {
    return new ScanModeManager_Factory(contextProvider);
  }

  public static ScanModeManager newInstance(Context context) {
    return new ScanModeManager(context);
  }
}
