/*
 * Dagger factory that supplies an EnvisoAuthApi by taking a Retrofit from its provider and passing
 * it to ApiModule.INSTANCE.provideEnvisoAuthApi, rejecting a null result.
 */
package com.app.admission.di.api.module;

import com.app.admission.ui.auth.enviso_login.model.api.EnvisoAuthApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The singleton scope is only recorded here; get() itself caches nothing and asks the module for a
 * new instance on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.app.admission.di.retrofit.qualifiers.EnvisoApi")
@DaggerGenerated
public final class ApiModule_ProvideEnvisoAuthApiFactory implements Factory<EnvisoAuthApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEnvisoAuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EnvisoAuthApi get() {
    return provideEnvisoAuthApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideEnvisoAuthApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEnvisoAuthApiFactory(retrofitProvider);
  }

  public static EnvisoAuthApi provideEnvisoAuthApi(Retrofit retrofit) {
    // If the module returns null, a NullPointerException is thrown here instead of null reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideEnvisoAuthApi(retrofit));
  }
}
