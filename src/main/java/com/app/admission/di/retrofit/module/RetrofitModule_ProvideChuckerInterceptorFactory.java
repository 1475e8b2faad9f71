/*
 * Supplies the ChuckerInterceptor binding from the application Context and a ChuckerCollector,
 * delegating to provideChuckerInterceptor on the shared RetrofitModule instance. Its output is an
 * input to each of the three OkHttpClient factories in this package.
 */
package com.app.admission.di.retrofit.module;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RetrofitModule_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  public final Provider<Context> contextProvider;

  public final Provider<ChuckerCollector> chuckerCollectorProvider;

  public RetrofitModule_ProvideChuckerInterceptorFactory(Provider<Context> contextProvider,
      Provider<ChuckerCollector> chuckerCollectorProvider) {
    this.contextProvider = contextProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    // The Context is resolved before the collector, matching the parameter order of
    // provideChuckerInterceptor.
    return provideChuckerInterceptor(contextProvider.get(), chuckerCollectorProvider.get());
  }

  public static RetrofitModule_ProvideChuckerInterceptorFactory create(
      Provider<Context> contextProvider, Provider<ChuckerCollector> chuckerCollectorProvider) {
    return new RetrofitModule_ProvideChuckerInterceptorFactory(contextProvider, chuckerCollectorProvider);
  }

  public static ChuckerInterceptor provideChuckerInterceptor(Context context,
      ChuckerCollector chuckerCollector) {
    // A null interceptor from the module makes checkNotNullFromProvides throw a
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideChuckerInterceptor(context, chuckerCollector));
  }
}
