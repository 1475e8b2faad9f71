/*
 * Entry point through which the singleton component injects AdmissionApp's members; @InstallIn
 * attaches it to SingletonComponent, so that component provides injectAdmissionApp.
 */
package com.app.admission.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdmissionApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AdmissionApp_GeneratedInjector {
  void injectAdmissionApp(AdmissionApp admissionApp);
}
