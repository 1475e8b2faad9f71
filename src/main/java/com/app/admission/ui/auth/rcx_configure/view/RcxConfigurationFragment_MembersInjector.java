/*
 * Fills the injectable fields of an RcxConfigurationFragment from one provider per dependency. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs. injectMembers sets four base-fragment fields through the static setters of
 * BaseFragment_MembersInjector. It then sets the fragment's own card-reading manager through this
 * class's static setter.
 */
package com.app.admission.ui.auth.rcx_configure.view;

import com.app.admission.base.fragment.BaseFragment_MembersInjector;
import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.cardreading_lib.manager.CardReadingLibManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.firebase.manager.CrashlyticsManager;
import com.app.admission.networking.internet.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RcxConfigurationFragment_MembersInjector implements MembersInjector<RcxConfigurationFragment> {
  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  public final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<NetworkUtils> networkUtilsProvider;

  // Supplies the one dependency declared on RcxConfigurationFragment itself rather than on its
  // base class.
  public final Provider<CardReadingLibManager> cardReadingLibManagerProvider;

  public RcxConfigurationFragment_MembersInjector(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider) {
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.cardReadingLibManagerProvider = cardReadingLibManagerProvider;
  }

  public static MembersInjector<RcxConfigurationFragment> create(
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CardReadingLibManager> cardReadingLibManagerProvider) {
    return new RcxConfigurationFragment_MembersInjector(encryptedSharedPreferencesManagerProvider, crashlyticsManagerProvider, appTracingManagerProvider, networkUtilsProvider, cardReadingLibManagerProvider);
  }

  @Override
  public void injectMembers(RcxConfigurationFragment instance) {
    // Each field is set from a provider read at that moment, in the order written, so if a
    // provider throws, injection stops and the fields after it are left unset.
    BaseFragment_MembersInjector.injectEncryptedSharedPreferencesManager(instance, encryptedSharedPreferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectAppTracingManager(instance, appTracingManagerProvider.get());
    BaseFragment_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    // The fragment's own field goes through the public static setter, so any caller that already
    // holds a manager can set this field the same way without a provider.
    injectCardReadingLibManager(instance, cardReadingLibManagerProvider.get());
  }

  // The annotation records the fully qualified field this setter writes; the direct assignment
  // below needs that field to be reachable from this package, where the fragment also lives.
  @InjectedFieldSignature("com.app.admission.ui.auth.rcx_configure.view.RcxConfigurationFragment.cardReadingLibManager")
  public static void injectCardReadingLibManager(RcxConfigurationFragment instance,
      CardReadingLibManager cardReadingLibManager) {
    instance.cardReadingLibManager = cardReadingLibManager;
  }
}
