/*
 * Builds ScanRepository objects for Dagger. The factory holds a provider of ScanApi, and each
 * get() asks that provider for an API and passes it to the static newInstance, which calls the
 * ScanRepository constructor.
 */
package com.app.admission.ui.scan.scan_ticket.model.repository;

import com.app.admission.ui.scan.scan_ticket.model.api.ScanApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanRepository_Factory implements Factory<ScanRepository> {
  public final Provider<ScanApi> provideScanningApiProvider;

  public ScanRepository_Factory(Provider<ScanApi> provideScanningApiProvider) {
    this.provideScanningApiProvider = provideScanningApiProvider;
  }

  @Override
  public ScanRepository get() {
    // Each call builds a new ScanRepository, because this class keeps no instance between calls.
    return newInstance(provideScanningApiProvider.get());
  }

  public static ScanRepository_Factory create(Provider<ScanApi> provideScanningApiProvider) {
    return new ScanRepository_Factory(provideScanningApiProvider);
  }

  public static ScanRepository newInstance(ScanApi provideScanningApi) {
    return new ScanRepository(provideScanningApi);
  }
}
