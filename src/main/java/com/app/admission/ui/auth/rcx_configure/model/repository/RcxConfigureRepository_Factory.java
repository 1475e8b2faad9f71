/*
 * Builds RcxConfigureRepository objects for Dagger's object graph: create wraps an RcxConfigureApi
 * provider in a factory, and each get call reads that provider and passes the API to newInstance,
 * which calls the repository constructor, so every get yields a new repository.
 */
package com.app.admission.ui.auth.rcx_configure.model.repository;

import com.app.admission.ui.auth.rcx_configure.model.api.RcxConfigureApi;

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
public final class RcxConfigureRepository_Factory implements Factory<RcxConfigureRepository> {
  public final Provider<RcxConfigureApi> rcxConfigureApiProvider;

  public RcxConfigureRepository_Factory(Provider<RcxConfigureApi> rcxConfigureApiProvider) {
    this.rcxConfigureApiProvider = rcxConfigureApiProvider;
  }

  @Override
  public RcxConfigureRepository get() {
    // The API is read at call time rather than when the factory is built, so the API's own binding
    // decides whether separate repositories share one API object.
    return newInstance(rcxConfigureApiProvider.get());
  }

  public static RcxConfigureRepository_Factory create(
      Provider<RcxConfigureApi> rcxConfigureApiProvider) {
    return new RcxConfigureRepository_Factory(rcxConfigureApiProvider);
  }

  public static RcxConfigureRepository newInstance(RcxConfigureApi rcxConfigureApi) {
    return new RcxConfigureRepository(rcxConfigureApi);
  }
}
