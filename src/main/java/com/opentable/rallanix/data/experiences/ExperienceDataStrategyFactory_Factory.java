/*
 * Builds ExperienceDataStrategyFactory from three dependencies: a mocked-data strategy, a
 * network-data strategy and a BuildHelper, each supplied by a Provider. The constructor stores the
 * providers unchanged. get() resolves all three and forwards them to newInstance, which invokes
 * the constructor with the same argument order.
 */
package com.opentable.rallanix.data.experiences;

import com.opentable.rallanix.helpers.BuildHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceDataStrategyFactory_Factory implements Factory<ExperienceDataStrategyFactory> {
  private final Provider<ExperienceMockedDataStrategy> mockedDataStrategyProvider;

  private final Provider<ExperienceNetworkDataStrategy> networkDataStrategyProvider;

  private final Provider<BuildHelper> buildHelperProvider;

  public ExperienceDataStrategyFactory_Factory(
      Provider<ExperienceMockedDataStrategy> mockedDataStrategyProvider,
      Provider<ExperienceNetworkDataStrategy> networkDataStrategyProvider,
      Provider<BuildHelper> buildHelperProvider) {
    this.mockedDataStrategyProvider = mockedDataStrategyProvider;
    this.networkDataStrategyProvider = networkDataStrategyProvider;
    this.buildHelperProvider = buildHelperProvider;
  }

  @Override
  public ExperienceDataStrategyFactory get() {
    // All three providers are called on each get(), in the order mocked strategy, network
    // strategy, build helper, which matches the constructor parameters.
    return newInstance(mockedDataStrategyProvider.get(), networkDataStrategyProvider.get(), buildHelperProvider.get());
  }

  public static ExperienceDataStrategyFactory_Factory create(
      Provider<ExperienceMockedDataStrategy> mockedDataStrategyProvider,
      Provider<ExperienceNetworkDataStrategy> networkDataStrategyProvider,
      Provider<BuildHelper> buildHelperProvider) {
    return new ExperienceDataStrategyFactory_Factory(mockedDataStrategyProvider, networkDataStrategyProvider, buildHelperProvider);
  }

  /**
   * Static entry point that builds the object directly from dependencies that are already
   * resolved, without going through providers.
   */
  public static ExperienceDataStrategyFactory newInstance(
      ExperienceMockedDataStrategy mockedDataStrategy, ExperienceNetworkDataStrategy networkDataStrategy,
      BuildHelper buildHelper) {
    return new ExperienceDataStrategyFactory(mockedDataStrategy, networkDataStrategy, buildHelper);
  }
}
