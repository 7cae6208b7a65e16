/*
 * Builds ExperienceMockedDataStrategy around an ExperiencesInMemoryCache taken from a Provider;
 * get() resolves the cache each time, and newInstance wraps it in a new strategy.
 */
package com.opentable.rallanix.data.experiences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceMockedDataStrategy_Factory implements Factory<ExperienceMockedDataStrategy> {
  private final Provider<ExperiencesInMemoryCache> cacheProvider;

  public ExperienceMockedDataStrategy_Factory(Provider<ExperiencesInMemoryCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ExperienceMockedDataStrategy get() {
    // Whether this strategy shares its cache with other users depends on how the cache provider is
    // bound, not on this factory.
    return newInstance(cacheProvider.get());
  }

  public static ExperienceMockedDataStrategy_Factory create(
      Provider<ExperiencesInMemoryCache> cacheProvider) {
    return new ExperienceMockedDataStrategy_Factory(cacheProvider);
  }

  public static ExperienceMockedDataStrategy newInstance(ExperiencesInMemoryCache cache) {
    return new ExperienceMockedDataStrategy(cache);
  }
}
