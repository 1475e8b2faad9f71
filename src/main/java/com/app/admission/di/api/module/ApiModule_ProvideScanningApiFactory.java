/*
 * Dagger factory for ScanApi: get() resolves a Retrofit and passes it to
 * ApiModule.INSTANCE.provideScanningApi, rejecting a null result.
 */
package com.app.admission.di.api.module;

import com.app.admission.ui.scan.scan_ticket.model.api.ScanApi;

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
public final class ApiModule_ProvideScanningApiFactory implements Factory<ScanApi> {
  /**
   * Stays unresolved until get(), so no Retrofit is obtained when the factory is merely created.
   */
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideScanningApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScanApi get() {
    return provideScanningApi(retrofitProvider.get());
  }

  /**
   * Only wraps the given provider; nothing is resolved until get().
   */
  public static ApiModule_ProvideScanningApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideScanningApiFactory(retrofitProvider);
  }

  /**
   * The module method is named provideScanningApi while the type is ScanApi; a null return throws
   * a NullPointerException here.
   */
  public static ScanApi provideScanningApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideScanningApi(retrofit));
  }
}
