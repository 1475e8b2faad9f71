/*
 * Builds VisitorsRepository instances for Dagger from providers of the visitors API, the profile
 * manager and the tracing manager. The constructor or create() stores the providers. Each get()
 * then pulls one value from every provider and hands them to newInstance, which calls the
 * repository constructor.
 */
package com.app.admission.ui.scan.visitors.model.repository;

import com.app.admission.di.app_tracing.manager.AppTracingManager;
import com.app.admission.di.profile.manager.ProfileManager;
import com.app.admission.ui.scan.visitors.model.api.VisitorsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VisitorsRepository_Factory implements Factory<VisitorsRepository> {
  public final Provider<VisitorsApi> visitorsApiProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<AppTracingManager> appTracingManagerProvider;

  public VisitorsRepository_Factory(Provider<VisitorsApi> visitorsApiProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    this.visitorsApiProvider = visitorsApiProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.appTracingManagerProvider = appTracingManagerProvider;
  }

  @Override
  public VisitorsRepository get() {
    // Values are requested from the providers on every call, in argument order: API, profile
    // manager, tracing manager. Whether they are shared instances depends on the providers' own
    // bindings.
    return newInstance(visitorsApiProvider.get(), profileManagerProvider.get(), appTracingManagerProvider.get());
  }

  public static VisitorsRepository_Factory create(Provider<VisitorsApi> visitorsApiProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppTracingManager> appTracingManagerProvider) {
    return new VisitorsRepository_Factory(visitorsApiProvider, profileManagerProvider, appTracingManagerProvider);
  }

  /**
   * Bypasses the providers entirely, so get() and direct callers create repositories the same way.
   */
  public static VisitorsRepository newInstance(VisitorsApi visitorsApi,
      ProfileManager profileManager, AppTracingManager appTracingManager) {
    return new VisitorsRepository(visitorsApi, profileManager, appTracingManager);
  }
}
