/*
 * Supplies the Moshi instance taken by both Retrofit factories. It has no inputs and delegates to
 * provideMoshi on the shared RetrofitModule instance.
 */
package com.app.admission.di.retrofit.module;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class RetrofitModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  // The factory holds no state, so one instance from the nested holder class, created when that
  // class is first used, serves every caller.
  public static RetrofitModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideMoshi());
  }

  public static final class InstanceHolder {
    public static final RetrofitModule_ProvideMoshiFactory INSTANCE = new RetrofitModule_ProvideMoshiFactory();
  }
}
