/*
 * Builds the ExperienceDataStrategy that DataApiModule creates around an ExperiencesInMemoryCache.
 * Unlike the Retrofit-based API factories in this package, its single dependency is the in-memory
 * cache, fetched from its Provider each time get() runs. The factory keeps no instance of its own,
 * so whether successive strategies share one cache depends on the cache's binding, not on this
 * class.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.data.experiences.ExperienceDataStrategy;
import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataApiModule_ProvidesExperienceDataStrategyFactory implements Factory<ExperienceDataStrategy> {
  private final DataApiModule module;

  private final Provider<ExperiencesInMemoryCache> experiencesInMemoryCacheProvider;

  public DataApiModule_ProvidesExperienceDataStrategyFactory(DataApiModule module,
      Provider<ExperiencesInMemoryCache> experiencesInMemoryCacheProvider) {
    this.module = module;
    this.experiencesInMemoryCacheProvider = experiencesInMemoryCacheProvider;
  }

  @Override
  public ExperienceDataStrategy get() {
    // The cache is resolved before the module call, so a failure while obtaining the cache
    // surfaces here before any strategy is created.
    return providesExperienceDataStrategy(module, experiencesInMemoryCacheProvider.get());
  }

  public static DataApiModule_ProvidesExperienceDataStrategyFactory create(DataApiModule module,
      Provider<ExperiencesInMemoryCache> experiencesInMemoryCacheProvider) {
    return new DataApiModule_ProvidesExperienceDataStrategyFactory(module, experiencesInMemoryCacheProvider);
  }

  public static ExperienceDataStrategy providesExperienceDataStrategy(DataApiModule instance,
      ExperiencesInMemoryCache experiencesInMemoryCache) {
    return Preconditions.checkNotNullFromProvides(instance.providesExperienceDataStrategy(experiencesInMemoryCache));
  }
}
