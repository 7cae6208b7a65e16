/*
 * Supplies RestaurantConfigurationManagerImpl objects to Dagger by holding one Provider per
 * constructor dependency and resolving them all only when an instance is requested. get() pulls
 * the restaurant manager, configuration repository, configuration store, poll interval and
 * schedulers from their providers in that order and hands them to newInstance, which calls the
 * constructor directly. create is the static entry point that wraps the five providers, and the
 * providers are stored once and never replaced.
 */
package com.opentable.rallanix.data.syncing.restaurant;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationRepository;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Duration;

public final class RestaurantConfigurationManagerImpl_Factory implements Factory<RestaurantConfigurationManagerImpl> {
  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<RestaurantConfigurationRepository> restaurantConfigurationRepositoryProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  /**
   * The poll interval arrives as a threeten Duration and is passed on exactly as the provider
   * yields it, with no range check here.
   */
  private final Provider<Duration> pollIntervalProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public RestaurantConfigurationManagerImpl_Factory(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RestaurantConfigurationRepository> restaurantConfigurationRepositoryProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<Duration> pollIntervalProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.restaurantConfigurationRepositoryProvider = restaurantConfigurationRepositoryProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.pollIntervalProvider = pollIntervalProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public RestaurantConfigurationManagerImpl get() {
    // Each call resolves all five providers and builds a new manager with new, and the argument
    // order must match the constructor's parameter order.
    return newInstance(restaurantManagerProvider.get(), restaurantConfigurationRepositoryProvider.get(), restaurantConfigurationStoreProvider.get(), pollIntervalProvider.get(), rxSchedulersProvider.get());
  }

  public static RestaurantConfigurationManagerImpl_Factory create(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RestaurantConfigurationRepository> restaurantConfigurationRepositoryProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<Duration> pollIntervalProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new RestaurantConfigurationManagerImpl_Factory(restaurantManagerProvider, restaurantConfigurationRepositoryProvider, restaurantConfigurationStoreProvider, pollIntervalProvider, rxSchedulersProvider);
  }

  public static RestaurantConfigurationManagerImpl newInstance(
      RestaurantManager restaurantManager,
      RestaurantConfigurationRepository restaurantConfigurationRepository,
      RestaurantConfigurationStore restaurantConfigurationStore, Duration pollInterval,
      RxSchedulers rxSchedulers) {
    // Lets callers build the manager from already-resolved dependencies, bypassing the providers
    // entirely.
    return new RestaurantConfigurationManagerImpl(restaurantManager, restaurantConfigurationRepository, restaurantConfigurationStore, pollInterval, rxSchedulers);
  }
}
