/*
 * Supplies the ChuckerCollector binding by passing an application Context and the encrypted
 * preferences manager to provideChuckerCollector on the shared RetrofitModule instance. get()
 * resolves the two providers and delegates to the static provideChuckerCollector, which checks the
 * module's result for null before returning it.
 */
package com.app.admission.di.retrofit.module;

import android.content.Context;

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.chuckerteam.chucker.api.ChuckerCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier marks the Context this factory receives as the application context. The singleton
 * scope is recorded, but nothing is cached in this class.
 */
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
public final class RetrofitModule_ProvideChuckerCollectorFactory implements Factory<ChuckerCollector> {
  public final Provider<Context> contextProvider;

  public final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  public RetrofitModule_ProvideChuckerCollectorFactory(Provider<Context> contextProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ChuckerCollector get() {
    return provideChuckerCollector(contextProvider.get(), prefsProvider.get());
  }

  public static RetrofitModule_ProvideChuckerCollectorFactory create(
      Provider<Context> contextProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider) {
    return new RetrofitModule_ProvideChuckerCollectorFactory(contextProvider, prefsProvider);
  }

  public static ChuckerCollector provideChuckerCollector(Context context,
      EncryptedSharedPreferencesManager prefs) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null collector therefore fails here instead of reaching the ChuckerInterceptor factory,
    // which takes a ChuckerCollector.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideChuckerCollector(context, prefs));
  }
}
