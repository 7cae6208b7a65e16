/*
 * Dagger factory for ScheduleSectionItemFactory, which depends on CurrencyUtils and
 * RestaurantManager. create builds a new factory around the two providers. get resolves both
 * providers on each call and constructs through newInstance.
 */
package com.opentable.rallanix.widget.reservation_time.factories;

import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleSectionItemFactory_Factory implements Factory<ScheduleSectionItemFactory> {
  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  public ScheduleSectionItemFactory_Factory(Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<RestaurantManager> restaurantManagerProvider) {
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
  }

  @Override
  public ScheduleSectionItemFactory get() {
    // Providers are asked here rather than in the constructor, so a RestaurantManager or
    // CurrencyUtils is obtained only when an item factory is actually built.
    return newInstance(currencyUtilsProvider.get(), restaurantManagerProvider.get());
  }

  public static ScheduleSectionItemFactory_Factory create(
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<RestaurantManager> restaurantManagerProvider) {
    return new ScheduleSectionItemFactory_Factory(currencyUtilsProvider, restaurantManagerProvider);
  }

  public static ScheduleSectionItemFactory newInstance(CurrencyUtils currencyUtils,
      RestaurantManager restaurantManager) {
    return new ScheduleSectionItemFactory(currencyUtils, restaurantManager);
  }
}
