/*
 * Supplies the OkHttpClient recorded under the EnvisoClient qualifier. The module builds it from a
 * logging interceptor, the encrypted preferences manager, an EnvisoUrlInterceptor and a
 * ChuckerInterceptor. get() resolves the four providers and passes the values to
 * provideEnvisoOKHttpClient, which delegates to the shared RetrofitModule instance and rejects a
 * null result. The qualifier keeps this client apart from the unqualified and RcxClient clients
 * built by sibling factories. The Enviso Retrofit factory lists the same qualifier.
 */
package com.app.admission.di.retrofit.module;

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.networking.api.EnvisoUrlInterceptor;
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
 * The singleton scope is only recorded here; this class stores no client between get() calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.app.admission.di.retrofit.qualifiers.EnvisoClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RetrofitModule_ProvideEnvisoOKHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  public final Provider<EnvisoUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public RetrofitModule_ProvideEnvisoOKHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider,
      Provider<EnvisoUrlInterceptor> baseUrlInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.prefsProvider = prefsProvider;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The four providers are resolved in this order, one get() each, before the module method
    // runs.
    return provideEnvisoOKHttpClient(httpLoggingInterceptorProvider.get(), prefsProvider.get(), baseUrlInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static RetrofitModule_ProvideEnvisoOKHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider,
      Provider<EnvisoUrlInterceptor> baseUrlInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new RetrofitModule_ProvideEnvisoOKHttpClientFactory(httpLoggingInterceptorProvider, prefsProvider, baseUrlInterceptorProvider, chuckerInterceptorProvider);
  }

  // This parameter order differs from the sibling client factories, which take the URL interceptor
  // first or last. Callers of this static method must match its own signature rather than theirs.
  public static OkHttpClient provideEnvisoOKHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor,
      EncryptedSharedPreferencesManager prefs, EnvisoUrlInterceptor baseUrlInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideEnvisoOKHttpClient(httpLoggingInterceptor, prefs, baseUrlInterceptor, chuckerInterceptor));
  }
}
