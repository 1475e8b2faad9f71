/*
 * Base application class that builds the singleton Dagger component when it is first needed and
 * injects the application into it once, during onCreate.
 */
package com.app.admission.app;

import androidx.annotation.CallSuper;

import com.renvanor.smd.manager.ManagerApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdmissionApp extends ManagerApplication implements GeneratedComponentManagerHolder {
  /**
   * The supplier runs only when the manager first needs the component; the context module gives
   * singleton bindings the application Context.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAdmissionApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AdmissionApp.this)).build();
    }
  });

  public boolean injected = false;

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before the superclass onCreate, so injected fields are already set when
    // ManagerApplication's startup code runs.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    // Repeated calls do nothing, so the application is injected at most once.
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // AdmissionApp extends Hilt_AdmissionApp
      ((AdmissionApp_GeneratedInjector) generatedComponent()).injectAdmissionApp(UnsafeCasts.<AdmissionApp>unsafeCast(this));
    }
  }
}
