/*
 * Supplies FindSubscriptionRepository instances from a single FindSubscriptionApi provider. get()
 * fetches the API from the provider on each call and passes it to newInstance, the one place here
 * that calls the repository constructor, while create wraps a provider in a new factory.
 */
package com.app.admission.ui.scan.scan_result.model.api.repository;

import com.app.admission.ui.scan.scan_result.model.api.FindSubscriptionApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FindSubscriptionRepository_Factory implements Factory<FindSubscriptionRepository> {
  public final Provider<FindSubscriptionApi> findSubscriptionApiProvider;

  public FindSubscriptionRepository_Factory(
      Provider<FindSubscriptionApi> findSubscriptionApiProvider) {
    this.findSubscriptionApiProvider = findSubscriptionApiProvider;
  }

  @Override
  public FindSubscriptionRepository get() {
    // Every call builds a new repository, so any sharing of the API comes from the provider's
    // scope and not from this factory.
    return newInstance(findSubscriptionApiProvider.get());
  }

  public static FindSubscriptionRepository_Factory create(
      Provider<FindSubscriptionApi> findSubscriptionApiProvider) {
    return new FindSubscriptionRepository_Factory(findSubscriptionApiProvider);
  }

  // Accepts a ready API instance without a null check.
  public static FindSubscriptionRepository newInstance(FindSubscriptionApi findSubscriptionApi) {
    return new FindSubscriptionRepository(findSubscriptionApi);
  }
}
