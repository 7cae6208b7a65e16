/*
 * Maps a RestaurantManagerImpl to the RestaurantManager interface through the module's
 * restaurantManager method. get() reads the implementation from its provider on each call. The
 * static helper performs the same null-checked module call for callers that already hold an
 * implementation.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.restaurant.RestaurantManagerImpl;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_RestaurantManagerFactory implements Factory<RestaurantManager> {
  private final FirstPartyLibsModule module;

  /**
   * Yields the concrete RestaurantManagerImpl, not the RestaurantConfigurationManagerImpl held by
   * a field with the same name.
   */
  private final Provider<RestaurantManagerImpl> restaurantManagerProvider;

  public FirstPartyLibsModule_RestaurantManagerFactory(
      FirstPartyLibsModule module, Provider<RestaurantManagerImpl> restaurantManagerProvider) {
    this.module = module;
    this.restaurantManagerProvider = restaurantManagerProvider;
  }

  @Override
  public RestaurantManager get() {
    // Nothing is built until get() runs.
    return restaurantManager(module, restaurantManagerProvider.get());
  }

  public static FirstPartyLibsModule_RestaurantManagerFactory create(
      FirstPartyLibsModule module, Provider<RestaurantManagerImpl> restaurantManagerProvider) {
    return new FirstPartyLibsModule_RestaurantManagerFactory(module, restaurantManagerProvider);
  }

  public static RestaurantManager restaurantManager(FirstPartyLibsModule instance,
      RestaurantManagerImpl implementation) {
    // Null is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.restaurantManager(implementation));
  }
}
