/*
 * Dagger factory for FindSubscriptionApi that pulls a Retrofit from its provider on each get() and
 * hands construction to ApiModule.INSTANCE, failing fast if the module returns null.
 */
package com.app.admission.di.api.module;

import com.app.admission.ui.scan.scan_result.model.api.FindSubscriptionApi;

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
public final class ApiModule_ProvideFindSubscriptionApiFactory implements Factory<FindSubscriptionApi> {
  /**
   * A provider is kept rather than a resolved Retrofit, so creating this factory builds no
   * Retrofit; create() below only wraps the provider.
   */
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFindSubscriptionApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FindSubscriptionApi get() {
    return provideFindSubscriptionApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideFindSubscriptionApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFindSubscriptionApiFactory(retrofitProvider);
  }

  public static FindSubscriptionApi provideFindSubscriptionApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null, so
    // callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFindSubscriptionApi(retrofit));
  }
}
