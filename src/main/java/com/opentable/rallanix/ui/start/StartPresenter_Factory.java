/*
 * Builds StartPresenter objects for Dagger from nine stored providers, one per constructor
 * dependency. The constructor and create() only store the providers, so nothing is resolved while
 * the factory is being wired. Each get() calls all nine providers and passes the results, in
 * constructor order, to newInstance, which alone invokes the StartPresenter constructor.
 */
package com.opentable.rallanix.ui.start;

import com.opentable.rallanix.data.toggles.global.GlobalToggleRepository;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.build_config.BuildConfigHelper;
import com.opentable.rallanix.lib.engagement.EngagementManager;
import com.opentable.rallanix.lib.remote_config.RemoteConfig;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.orchestrators.OIDBootstrapOrchestrator;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  /**
   * Field order matches StartPresenter's constructor parameters; reordering or adding one needs
   * the same change in the constructor, create(), get() and newInstance, and because all nine
   * types differ, a misplaced argument fails to compile rather than swapping silently.
   */
  private final Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<OIDBootstrapOrchestrator> oidBootstrapOrchestratorProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider;

  private final Provider<GlobalToggleRepository> globalToggleRepositoryProvider;

  private final Provider<EngagementManager> engagementManagerProvider;

  /**
   * Named rxTransformationsProvider here, while the stats and sign-in factories call the same type
   * rxDefaultTransformationsProvider; only the name differs.
   */
  private final Provider<RxDefaultTransformations> rxTransformationsProvider;

  public StartPresenter_Factory(
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<OIDBootstrapOrchestrator> oidBootstrapOrchestratorProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider,
      Provider<GlobalToggleRepository> globalToggleRepositoryProvider,
      Provider<EngagementManager> engagementManagerProvider,
      Provider<RxDefaultTransformations> rxTransformationsProvider) {
    this.authenticationManagerFactoryProvider = authenticationManagerFactoryProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.oidBootstrapOrchestratorProvider = oidBootstrapOrchestratorProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.restaurantConfigurationManagerProvider = restaurantConfigurationManagerProvider;
    this.globalToggleRepositoryProvider = globalToggleRepositoryProvider;
    this.engagementManagerProvider = engagementManagerProvider;
    this.rxTransformationsProvider = rxTransformationsProvider;
  }

  @Override
  public StartPresenter get() {
    // Every provider is called on each invocation, none wrapped in Lazy, so all nine dependencies
    // exist before the presenter is constructed; a provider that throws stops construction and no
    // presenter is returned.
    return newInstance(authenticationManagerFactoryProvider.get(), buildConfigHelperProvider.get(), remoteConfigProvider.get(), oidBootstrapOrchestratorProvider.get(), restaurantManagerProvider.get(), restaurantConfigurationManagerProvider.get(), globalToggleRepositoryProvider.get(), engagementManagerProvider.get(), rxTransformationsProvider.get());
  }

  /**
   * Equivalent to the constructor: returns a new factory per call and invokes none of the
   * providers.
   */
  public static StartPresenter_Factory create(
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<OIDBootstrapOrchestrator> oidBootstrapOrchestratorProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider,
      Provider<GlobalToggleRepository> globalToggleRepositoryProvider,
      Provider<EngagementManager> engagementManagerProvider,
      Provider<RxDefaultTransformations> rxTransformationsProvider) {
    return new StartPresenter_Factory(authenticationManagerFactoryProvider, buildConfigHelperProvider, remoteConfigProvider, oidBootstrapOrchestratorProvider, restaurantManagerProvider, restaurantConfigurationManagerProvider, globalToggleRepositoryProvider, engagementManagerProvider, rxTransformationsProvider);
  }

  /**
   * Passes its arguments to the StartPresenter constructor unchanged and unchecked, so a caller
   * with ready-made dependencies can build a presenter without any providers.
   */
  public static StartPresenter newInstance(AuthenticationManagerFactory authenticationManagerFactory,
      BuildConfigHelper buildConfigHelper, RemoteConfig remoteConfig,
      OIDBootstrapOrchestrator oidBootstrapOrchestrator, RestaurantManager restaurantManager,
      RestaurantConfigurationManager restaurantConfigurationManager,
      GlobalToggleRepository globalToggleRepository, EngagementManager engagementManager,
      RxDefaultTransformations rxTransformations) {
    return new StartPresenter(authenticationManagerFactory, buildConfigHelper, remoteConfig, oidBootstrapOrchestrator, restaurantManager, restaurantConfigurationManager, globalToggleRepository, engagementManager, rxTransformations);
  }
}
