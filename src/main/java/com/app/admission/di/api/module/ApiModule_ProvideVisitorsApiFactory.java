/*
 * Dagger factory for VisitorsApi that takes a Retrofit from its provider on each get() and
 * delegates to ApiModule.INSTANCE.provideVisitorsApi, which must not return null.
 */
package com.app.admission.di.api.module;

import com.app.admission.ui.scan.visitors.model.api.VisitorsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Singleton scope is only metadata here; get() keeps no instance and calls the module again on
 * each request.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.app.admission.di.retrofit.qualifiers.RcxApi")
@DaggerGenerated
public final class ApiModule_ProvideVisitorsApiFactory implements Factory<VisitorsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVisitorsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VisitorsApi get() {
    return provideVisitorsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideVisitorsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVisitorsApiFactory(retrofitProvider);
  }

  /**
   * Static so a caller holding a Retrofit can build the API directly; checkNotNullFromProvides
   * turns a null result into a NullPointerException.
   */
  public static VisitorsApi provideVisitorsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideVisitorsApi(retrofit));
  }
}
