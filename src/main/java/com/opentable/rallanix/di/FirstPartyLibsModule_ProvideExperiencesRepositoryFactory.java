/*
 * Produces the ExperiencesRepository by passing an ExperienceDataStrategyFactory to the module's
 * provideExperiencesRepository method. The module and the single provider are final fields set
 * once in the constructor. get() combines them on demand, and the static helper offers the same
 * step to callers that already have both values.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.experiences.ExperienceDataStrategyFactory;
import com.opentable.rallanix.data.experiences.ExperiencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_ProvideExperiencesRepositoryFactory implements Factory<ExperiencesRepository> {
  private final FirstPartyLibsModule module;

  /**
   * The strategy factory is the only input the repository needs here. It is fetched anew on each
   * get().
   */
  private final Provider<ExperienceDataStrategyFactory> experienceDataStrategyFactoryProvider;

  public FirstPartyLibsModule_ProvideExperiencesRepositoryFactory(
      FirstPartyLibsModule module,
      Provider<ExperienceDataStrategyFactory> experienceDataStrategyFactoryProvider) {
    this.module = module;
    this.experienceDataStrategyFactoryProvider = experienceDataStrategyFactoryProvider;
  }

  @Override
  public ExperiencesRepository get() {
    // The provider runs before the module, so the repository is built only once a strategy factory
    // is in hand.
    return provideExperiencesRepository(module, experienceDataStrategyFactoryProvider.get());
  }

  public static FirstPartyLibsModule_ProvideExperiencesRepositoryFactory create(
      FirstPartyLibsModule module,
      Provider<ExperienceDataStrategyFactory> experienceDataStrategyFactoryProvider) {
    return new FirstPartyLibsModule_ProvideExperiencesRepositoryFactory(module, experienceDataStrategyFactoryProvider);
  }

  public static ExperiencesRepository provideExperiencesRepository(FirstPartyLibsModule instance,
      ExperienceDataStrategyFactory experienceStrategyFactory) {
    // A null repository raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExperiencesRepository(experienceStrategyFactory));
  }
}
