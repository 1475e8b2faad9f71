/*
 * Supplies the OkHttpClient recorded under the RcxClient qualifier. The module builds it from a
 * logging interceptor, the encrypted preferences manager, a ChuckerInterceptor and an
 * RcxUrlInterceptor. get() resolves the four providers in that order and passes them to
 * provideRcxOKHttpClient, which delegates to the shared RetrofitModule instance and rejects a null
 * result. The Rcx Retrofit factory, which takes an OkHttpClient, also records RcxClient among its
 * qualifiers.
 */
package com.app.admission.di.retrofit.module;

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.networking.api.RcxUrlInterceptor;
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
 * The qualifier separates this client from the unqualified and EnvisoClient OkHttpClient bindings.
 * The singleton scope is recorded, but this class holds no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.app.admission.di.retrofit.qualifiers.RcxClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RetrofitModule_ProvideRcxOKHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public final Provider<RcxUrlInterceptor> baseUrlInterceptorProvider;

  public RetrofitModule_ProvideRcxOKHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<RcxUrlInterceptor> baseUrlInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.prefsProvider = prefsProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Chucker interceptor is resolved before the URL interceptor here, the reverse of the
    // Enviso client factory, so positional edits must follow this class's own parameter list.
    return provideRcxOKHttpClient(httpLoggingInterceptorProvider.get(), prefsProvider.get(), chuckerInterceptorProvider.get(), baseUrlInterceptorProvider.get());
  }

  public static RetrofitModule_ProvideRcxOKHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<RcxUrlInterceptor> baseUrlInterceptorProvider) {
    return new RetrofitModule_ProvideRcxOKHttpClientFactory(httpLoggingInterceptorProvider, prefsProvider, chuckerInterceptorProvider, baseUrlInterceptorProvider);
  }

  public static OkHttpClient provideRcxOKHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor,
      EncryptedSharedPreferencesManager prefs, ChuckerInterceptor chuckerInterceptor,
      RcxUrlInterceptor baseUrlInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null client leaves this factory.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRcxOKHttpClient(httpLoggingInterceptor, prefs, chuckerInterceptor, baseUrlInterceptor));
  }
}
