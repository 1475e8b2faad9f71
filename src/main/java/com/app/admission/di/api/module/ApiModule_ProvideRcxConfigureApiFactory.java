/*
 * Dagger factory for RcxConfigureApi: each get() takes a Retrofit from retrofitProvider and
 * delegates to ApiModule.INSTANCE.provideRcxConfigureApi, which must not return null.
 */
package com.app.admission.di.api.module;

import com.app.admission.ui.auth.rcx_configure.model.api.RcxConfigureApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Singleton scope is recorded as metadata only; this factory holds no cached instance, so repeated
 * get() calls reach the module each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.app.admission.di.retrofit.qualifiers.RcxApi")
@DaggerGenerated
public final class ApiModule_ProvideRcxConfigureApiFactory implements Factory<RcxConfigureApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRcxConfigureApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RcxConfigureApi get() {
    return provideRcxConfigureApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideRcxConfigureApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRcxConfigureApiFactory(retrofitProvider);
  }

  /**
   * Static entry point for callers holding a Retrofit already; a null from the module becomes a
   * NullPointerException.
   */
  public static RcxConfigureApi provideRcxConfigureApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRcxConfigureApi(retrofit));
  }
}
