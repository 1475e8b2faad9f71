/*
 * Dagger factory that assembles an AppTracingManager from four dependencies: a Context, an
 * EncryptedSharedPreferencesManager, a ProfileManager and a NetworkUtils. Each dependency is held
 * as a provider and resolved only when get() is called, then all four are passed to
 * AppTracingModule.INSTANCE.provideAppTracing. The result passes through checkNotNullFromProvides,
 * so a null manager throws a NullPointerException instead of being injected. The static
 * provideAppTracing lets a caller that already holds all four objects build the manager without a
 * factory instance.
 */
package com.app.admission.di.app_tracing.module;

import android.content.Context;

import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.profile.manager.ProfileManager;
import com.app.admission.networking.internet.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppTracingModule_ProvideAppTracingFactory implements Factory<AppTracingManager> {
  public final Provider<Context> contextProvider;

  public final Provider<EncryptedSharedPreferencesManager> prefsProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  public AppTracingModule_ProvideAppTracingFactory(Provider<Context> contextProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public AppTracingManager get() {
    // All four providers are resolved on every call, in argument order (context, prefs, profile
    // manager, network utils), and nothing is cached, so each get() asks the module for a manager
    // again.
    return provideAppTracing(contextProvider.get(), prefsProvider.get(), profileManagerProvider.get(), networkUtilsProvider.get());
  }

  /**
   * Arguments must be given in the same order as the constructor's; all four are Providers, so
   * swapping two of the same type would compile.
   */
  public static AppTracingModule_ProvideAppTracingFactory create(Provider<Context> contextProvider,
      Provider<EncryptedSharedPreferencesManager> prefsProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new AppTracingModule_ProvideAppTracingFactory(contextProvider, prefsProvider, profileManagerProvider, networkUtilsProvider);
  }

  public static AppTracingManager provideAppTracing(Context context,
      EncryptedSharedPreferencesManager prefs, ProfileManager profileManager,
      NetworkUtils networkUtils) {
    return Preconditions.checkNotNullFromProvides(AppTracingModule.INSTANCE.provideAppTracing(context, prefs, profileManager, networkUtils));
  }
}
