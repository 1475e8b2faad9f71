/*
 * Supplies the HttpLoggingInterceptor that all three OkHttpClient factories take as input. It has
 * no inputs of its own and delegates to provideHttpLoggingInterceptor on the shared RetrofitModule
 * instance.
 */
package com.app.admission.di.retrofit.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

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
public final class RetrofitModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  // With no providers to hold, the factory is stateless. create returns the one instance from the
  // nested holder class, which is initialised on first use, instead of allocating a new factory.
  public static RetrofitModule_ProvideHttpLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // A null from the module triggers a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  public static final class InstanceHolder {
    public static final RetrofitModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new RetrofitModule_ProvideHttpLoggingInterceptorFactory();
  }
}
