/*
 * Dagger factory for EnvisoLoginApi: get() resolves a Retrofit through retrofitProvider and passes
 * it to ApiModule.INSTANCE.provideEnvisoLoginApi, whose result must be non-null.
 */
package com.app.admission.di.api.module;

import com.app.admission.ui.auth.enviso_login.model.api.EnvisoLoginApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideEnvisoLoginApiFactory implements Factory<EnvisoLoginApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEnvisoLoginApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EnvisoLoginApi get() {
    // The Retrofit is fetched at each get(), so the provider is not touched until an
    // EnvisoLoginApi is actually requested.
    return provideEnvisoLoginApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideEnvisoLoginApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEnvisoLoginApiFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a Retrofit can build the API without a factory instance;
   * the same null check applies.
   */
  public static EnvisoLoginApi provideEnvisoLoginApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideEnvisoLoginApi(retrofit));
  }
}
