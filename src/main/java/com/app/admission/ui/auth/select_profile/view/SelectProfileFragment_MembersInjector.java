/*
 * Fills the injected fields of a SelectProfileFragment from five providers that are handed in at
 * construction. The four fields inherited from the base fragment are set through
 * BaseFragment_MembersInjector's static helpers, and only the fragment's own profileAdapter field
 * is assigned here. create and the constructor take the providers in the same order, and
 * injectMembers reads each provider once per fragment instance.
 */
package com.app.admission.ui.auth.select_profile.view;

import com.app.admission.base.fragment.BaseFragment_MembersInjector;
import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.firebase.manager.CrashlyticsManager;
import com.app.admission.networking.internet.NetworkUtils;
import com.app.admission.ui.auth.select_profile.view.adapters.ProfileAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SelectProfileFragment_MembersInjector implements MembersInjector<SelectProfileFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call, not at construction, so
   * building this injector resolves nothing.
   */
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  public final Provider<ProfileAdapter> profileAdapterProvider;

  public SelectProfileFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<ProfileAdapter> profileAdapterProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.profileAdapterProvider = profileAdapterProvider;
  }

  /**
   * Static entry used to build the injector; it only calls the constructor, so the providers are
   * stored as given, with no null check.
   */
  public static MembersInjector<SelectProfileFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<ProfileAdapter> profileAdapterProvider) {
    return new SelectProfileFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, profileAdapterProvider);
  }

  @Override
  public void injectMembers(SelectProfileFragment instance) {
    // Base-class fields are set first, in a fixed order, so every inherited dependency is in place
    // before profileAdapter is assigned; a provider that throws stops injection partway and leaves
    // the later fields unset.
    BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    injectProfileAdapter(instance, profileAdapterProvider.get());
  }

  @InjectedFieldSignature("com.app.admission.ui.auth.select_profile.view.SelectProfileFragment.profileAdapter")
  public static void injectProfileAdapter(SelectProfileFragment instance,
      ProfileAdapter profileAdapter) {
    // Writes the field directly, which needs profileAdapter to be non-private in
    // SelectProfileFragment; the annotation above records the full name of the field this setter
    // targets.
    instance.profileAdapter = profileAdapter;
  }
}
