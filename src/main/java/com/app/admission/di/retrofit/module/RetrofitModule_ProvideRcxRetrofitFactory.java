/*
 * Supplies a Retrofit instance recorded with the RcxApi and RcxClient qualifiers from an
 * OkHttpClient and a Moshi instance, delegating to provideRcxRetrofit on the shared RetrofitModule
 * instance. It mirrors the Enviso Retrofit factory, differing only in its qualifiers and the
 * module method it calls. A null result is rejected before get() returns.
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
    "com.app.admission.di.retrofit.qualifiers.RcxApi",
    "com.app.admission.di.retrofit.qualifiers.RcxClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RetrofitModule_ProvideRcxRetrofitFactory implements Factory<Retrofit> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Moshi> moshiProvider;

  public RetrofitModule_ProvideRcxRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the client, then Moshi, and calls the module again; this class keeps no
    // Retrofit between calls.
    return provideRcxRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static RetrofitModule_ProvideRcxRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new RetrofitModule_ProvideRcxRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideRcxRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRcxRetrofit(okHttpClient, moshi));
  }
}
