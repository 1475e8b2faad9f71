/*
 * Supplies an EncryptedSharedPreferencesManager by resolving a Context and a Moshi instance and
 * handing both to EncryptedSharedPreferencesModule. ScopeMetadata records Singleton, but this
 * factory keeps no instance of its own, so every get call reaches the module again.
 * QualifierMetadata marks the Context as the one qualified with ApplicationContext.
 */
package com.app.admission.di.encrypted_shared_preferences.module;

import android.content.Context;

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.squareup.moshi.Moshi;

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
    "rawtypes"
})
public final class EncryptedSharedPreferencesModule_ProvideEncryptedSharedPreferencesManagerFactory implements Factory<EncryptedSharedPreferencesManager> {
  // The Context comes from the ApplicationContext-qualified binding named in QualifierMetadata,
  // not from an arbitrary Context binding.
  public final Provider<Context> contextProvider;

  public final Provider<Moshi> moshiProvider;

  public EncryptedSharedPreferencesModule_ProvideEncryptedSharedPreferencesManagerFactory(
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public EncryptedSharedPreferencesManager get() {
    // The Context provider is resolved before the Moshi provider, matching the module method's
    // argument order.
    return provideEncryptedSharedPreferencesManager(contextProvider.get(), moshiProvider.get());
  }

  public static EncryptedSharedPreferencesModule_ProvideEncryptedSharedPreferencesManagerFactory create(
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new EncryptedSharedPreferencesModule_ProvideEncryptedSharedPreferencesManagerFactory(contextProvider, moshiProvider);
  }

  public static EncryptedSharedPreferencesManager provideEncryptedSharedPreferencesManager(
      Context context, Moshi moshi) {
    // The module's result is null-checked, so a null manager fails here with a
    // NullPointerException rather than later at first use.
    return Preconditions.checkNotNullFromProvides(EncryptedSharedPreferencesModule.INSTANCE.provideEncryptedSharedPreferencesManager(context, moshi));
  }
}
