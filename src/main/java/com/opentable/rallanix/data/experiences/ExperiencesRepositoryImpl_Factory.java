/*
 * Builds ExperiencesRepositoryImpl from an ExperienceDataStrategyFactory supplied by a Provider.
 * get() resolves that strategy factory, and newInstance passes it to the repository constructor.
 * ExperienceDataStrategyFactory_Factory in this package builds objects of that type from mocked
 * and network strategies plus a BuildHelper.
 */
package com.opentable.rallanix.data.experiences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencesRepositoryImpl_Factory implements Factory<ExperiencesRepositoryImpl> {
  private final Provider<ExperienceDataStrategyFactory> experiencesStrategyFactoryProvider;

  public ExperiencesRepositoryImpl_Factory(
      Provider<ExperienceDataStrategyFactory> experiencesStrategyFactoryProvider) {
    this.experiencesStrategyFactoryProvider = experiencesStrategyFactoryProvider;
  }

  @Override
  public ExperiencesRepositoryImpl get() {
    // Each call resolves the provider again, so every new repository is paired with whatever
    // strategy factory the provider yields at that moment.
    return newInstance(experiencesStrategyFactoryProvider.get());
  }

  public static ExperiencesRepositoryImpl_Factory create(
      Provider<ExperienceDataStrategyFactory> experiencesStrategyFactoryProvider) {
    return new ExperiencesRepositoryImpl_Factory(experiencesStrategyFactoryProvider);
  }

  public static ExperiencesRepositoryImpl newInstance(
      ExperienceDataStrategyFactory experiencesStrategyFactory) {
    return new ExperiencesRepositoryImpl(experiencesStrategyFactory);
  }
}
