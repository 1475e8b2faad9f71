/*
 * Supplies the OkHttpClient binding that has no qualifier. The module builds it from an
 * EnvisoLoginUrlInterceptor, a logging interceptor, a ChuckerInterceptor and the encrypted
 * preferences manager. get() resolves those four providers in that order and hands them to
 * provideOKHttpClient, which calls the shared RetrofitModule instance and rejects a null result.
 * Unlike the Enviso and Rcx client factories, it records no qualifier, so it matches injection
 * points that ask for a plain OkHttpClient.
 */
package com.app.admission.di.retrofit.module;

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.networking.api.EnvisoLoginUrlInterceptor;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The empty qualifier metadata is what separates this binding from the EnvisoClient and RcxClient
 * ones. The singleton scope is only recorded, since this class keeps no client.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RetrofitModule_ProvideOKHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<EnvisoLoginUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  public RetrofitModule_ProvideOKHttpClientFactory(
      Provider<EnvisoLoginUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The URL interceptor comes first here, while the Enviso factory takes it third and the Rcx
    // factory last. Positional edits must follow this class's own parameter list.
    return provideOKHttpClient(baseUrlInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), chuckerInterceptorProvider.get(), prefsProvider.get());
  }

  public static RetrofitModule_ProvideOKHttpClientFactory create(
      Provider<EnvisoLoginUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    return new RetrofitModule_ProvideOKHttpClientFactory(baseUrlInterceptorProvider, httpLoggingInterceptorProvider, chuckerInterceptorProvider, prefsProvider);
  }

  public static OkHttpClient provideOKHttpClient(EnvisoLoginUrlInterceptor baseUrlInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor, ChuckerInterceptor chuckerInterceptor,
      EncryptedSharedPreferencesManager prefs) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never yields a null client.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideOKHttpClient(baseUrlInterceptor, httpLoggingInterceptor, chuckerInterceptor, prefs));
  }
}
