/*
 * Builds RcxLoginRepository objects for Dagger: create wraps an RcxLoginApi provider in a factory,
 * and each get call reads that provider and passes the API to newInstance, which calls the
 * repository constructor, so every get yields a new repository.
 */
package com.app.admission.ui.auth.rcx_login.model.repository;

import com.app.admission.ui.auth.rcx_login.model.api.RcxLoginApi;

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
public final class RcxLoginRepository_Factory implements Factory<RcxLoginRepository> {
  public final Provider<RcxLoginApi> rcxLoginApiProvider;

  public RcxLoginRepository_Factory(Provider<RcxLoginApi> rcxLoginApiProvider) {
    this.rcxLoginApiProvider = rcxLoginApiProvider;
  }

  @Override
  public RcxLoginRepository get() {
    // The API is read on each call rather than at construction, so its own binding decides whether
    // repositories share it.
    return newInstance(rcxLoginApiProvider.get());
  }

  public static RcxLoginRepository_Factory create(Provider<RcxLoginApi> rcxLoginApiProvider) {
    return new RcxLoginRepository_Factory(rcxLoginApiProvider);
  }

  public static RcxLoginRepository newInstance(RcxLoginApi rcxLoginApi) {
    return new RcxLoginRepository(rcxLoginApi);
  }
}
