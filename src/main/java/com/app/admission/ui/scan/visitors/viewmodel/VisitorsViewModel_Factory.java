/*
 * Builds VisitorsViewModel instances for Dagger from five providers: the visitors repository, the
 * profile manager, the filter manager, the tracing manager and the encrypted preferences manager.
 * The providers are stored once, through the constructor or create(). Each get() pulls one value
 * from every provider and passes all five to newInstance, which invokes the view model
 * constructor.
 */
package com.app.admission.ui.scan.visitors.viewmodel;

import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.app.admission.di.profile.manager.ProfileManager;
import com.app.admission.ui.scan.visitors.model.repository.VisitorsRepository;
import com.app.admission.ui.scan.visitors_filter.VisitorsFilterManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VisitorsViewModel_Factory implements Factory<VisitorsViewModel> {
  public final Provider<VisitorsRepository> visitorsRepositoryProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<VisitorsFilterManager> filterManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public final Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider;

  /**
   * Takes the providers without calling them; nothing is resolved until get().
   */
  public VisitorsViewModel_Factory(Provider<VisitorsRepository> visitorsRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<VisitorsFilterManager> filterManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    this.visitorsRepositoryProvider = visitorsRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
    this.encryptedSharedPreferencesManagerProvider = encryptedSharedPreferencesManagerProvider;
  }

  @Override
  public VisitorsViewModel get() {
    // Arguments are evaluated left to right, so the repository is requested first and the
    // preferences manager last. A provider that throws aborts the call before the view model
    // exists.
    return newInstance(visitorsRepositoryProvider.get(), profileManagerProvider.get(), filterManagerProvider.get(), appTracingManagerProvider.get(), encryptedSharedPreferencesManagerProvider.get());
  }

  public static VisitorsViewModel_Factory create(
      Provider<VisitorsRepository> visitorsRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<VisitorsFilterManager> filterManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider,
      Provider<EncryptedSharedPreferencesManager> encryptedSharedPreferencesManagerProvider) {
    return new VisitorsViewModel_Factory(visitorsRepositoryProvider, profileManagerProvider, filterManagerProvider, appTracingManagerProvider, encryptedSharedPreferencesManagerProvider);
  }

  /**
   * Values are forwarded positionally, so the parameter order must line up with the
   * VisitorsViewModel constructor. All five parameter types differ, so any mismatch shows up at
   * compile time rather than as a silently swapped argument.
   */
  public static VisitorsViewModel newInstance(VisitorsRepository visitorsRepository,
      ProfileManager profileManager, VisitorsFilterManager filterManager,
      AppTracingManager appTracingManager,
      EncryptedSharedPreferencesManager encryptedSharedPreferencesManager) {
    return new VisitorsViewModel(visitorsRepository, profileManager, filterManager, appTracingManager, encryptedSharedPreferencesManager);
  }
}
