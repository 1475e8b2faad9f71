/*
 * Dagger factory that yields an RcxLoginApi by resolving a Retrofit from its provider and passing
 * it to ApiModule.INSTANCE.provideRcxLoginApi, with a non-null check on the result.
 */
package com.app.admission.di.api.module;

import com.app.admission.ui.auth.rcx_login.model.api.RcxLoginApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.app.admission.di.retrofit.qualifiers.RcxApi")
@DaggerGenerated
public final class ApiModule_ProvideRcxLoginApiFactory implements Factory<RcxLoginApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRcxLoginApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RcxLoginApi get() {
    // The provider is resolved on every call, so each get() may see whatever Retrofit the provider
    // currently returns.
    return provideRcxLoginApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideRcxLoginApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRcxLoginApiFactory(retrofitProvider);
  }

  /**
   * Usable without a factory instance; a null from the module throws here instead of being
   * injected.
   */
  public static RcxLoginApi provideRcxLoginApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRcxLoginApi(retrofit));
  }
}
