/*
 * Supplies EnvisoLoginRepository instances to Dagger from providers for the two API interfaces,
 * EnvisoLoginApi and EnvisoAuthApi. create stores the providers without resolving them. get
 * fetches both and passes them to newInstance, which calls the repository constructor with the
 * login API first.
 */
package com.app.admission.ui.auth.enviso_login.model.repository;

import com.app.admission.ui.auth.enviso_login.model.api.EnvisoAuthApi;
import com.app.admission.ui.auth.enviso_login.model.api.EnvisoLoginApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnvisoLoginRepository_Factory implements Factory<EnvisoLoginRepository> {
  public final Provider<EnvisoLoginApi> loginApiProvider;

  public final Provider<EnvisoAuthApi> authApiProvider;

  public EnvisoLoginRepository_Factory(Provider<EnvisoLoginApi> loginApiProvider,
      Provider<EnvisoAuthApi> authApiProvider) {
    this.loginApiProvider = loginApiProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public EnvisoLoginRepository get() {
    // Both APIs are fetched anew on each call; whether the same API objects are reused is left to
    // their bindings' scope.
    return newInstance(loginApiProvider.get(), authApiProvider.get());
  }

  public static EnvisoLoginRepository_Factory create(Provider<EnvisoLoginApi> loginApiProvider,
      Provider<EnvisoAuthApi> authApiProvider) {
    return new EnvisoLoginRepository_Factory(loginApiProvider, authApiProvider);
  }

  public static EnvisoLoginRepository newInstance(EnvisoLoginApi loginApi, EnvisoAuthApi authApi) {
    return new EnvisoLoginRepository(loginApi, authApi);
  }
}
