/*
 * Supplies a Retrofit instance recorded with the EnvisoApi and EnvisoClient qualifiers by
 * combining an OkHttpClient and a Moshi instance through provideEnvisoRetrofit on the shared
 * RetrofitModule instance. EnvisoClient is the qualifier of the Enviso OkHttpClient factory. A
 * null result from the module is rejected before get() returns.
 */
package com.app.admission.di.retrofit.module;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.app.admission.di.retrofit.qualifiers.EnvisoApi",
    "com.app.admission.di.retrofit.qualifiers.EnvisoClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RetrofitModule_ProvideEnvisoRetrofitFactory implements Factory<Retrofit> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Moshi> moshiProvider;

  public RetrofitModule_ProvideEnvisoRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the client, then Moshi, and invokes the module method again, since this
    // class caches nothing.
    return provideEnvisoRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static RetrofitModule_ProvideEnvisoRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new RetrofitModule_ProvideEnvisoRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideEnvisoRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    // checkNotNullFromProvides turns a null Retrofit from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideEnvisoRetrofit(okHttpClient, moshi));
  }
}
