/*
 * Builds ExperienceNetworkDataStrategy from an ExperiencesInMemoryCache and an
 * ExperiencesNetworkDataStore, both supplied by Providers. The constructor stores the two
 * providers. get() resolves them in cache-then-store order and passes the results to newInstance,
 * which calls the strategy's constructor.
 */
package com.opentable.rallanix.data.experiences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceNetworkDataStrategy_Factory implements Factory<ExperienceNetworkDataStrategy> {
  private final Provider<ExperiencesInMemoryCache> cacheProvider;

  private final Provider<ExperiencesNetworkDataStore> experiencesNetworkDataStoreProvider;

  public ExperienceNetworkDataStrategy_Factory(Provider<ExperiencesInMemoryCache> cacheProvider,
      Provider<ExperiencesNetworkDataStore> experiencesNetworkDataStoreProvider) {
    this.cacheProvider = cacheProvider;
    this.experiencesNetworkDataStoreProvider = experiencesNetworkDataStoreProvider;
  }

  @Override
  public ExperienceNetworkDataStrategy get() {
    // The mocked strategy's factory takes this same cache type, so the binding of the cache
    // provider decides whether both strategies see one cache.
    return newInstance(cacheProvider.get(), experiencesNetworkDataStoreProvider.get());
  }

  public static ExperienceNetworkDataStrategy_Factory create(
      Provider<ExperiencesInMemoryCache> cacheProvider,
      Provider<ExperiencesNetworkDataStore> experiencesNetworkDataStoreProvider) {
    return new ExperienceNetworkDataStrategy_Factory(cacheProvider, experiencesNetworkDataStoreProvider);
  }

  public static ExperienceNetworkDataStrategy newInstance(ExperiencesInMemoryCache cache,
      ExperiencesNetworkDataStore experiencesNetworkDataStore) {
    return new ExperienceNetworkDataStrategy(cache, experiencesNetworkDataStore);
  }
}
