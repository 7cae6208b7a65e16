/*
 * Maps a RestaurantConfigurationManagerImpl to the RestaurantConfigurationManager interface
 * through the module's restaurantConfigurationManager method. The module and one provider are
 * stored at construction, and each get() reads the provider and calls the module again. create and
 * the static helper offer the same steps without going through get().
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.syncing.restaurant.RestaurantConfigurationManagerImpl;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_RestaurantConfigurationManagerFactory implements Factory<RestaurantConfigurationManager> {
  private final FirstPartyLibsModule module;

  /**
   * Named restaurantManagerProvider, but it carries the configuration manager implementation. Do
   * not mix it up with the field of the same name in the RestaurantManager factory.
   */
  private final Provider<RestaurantConfigurationManagerImpl> restaurantManagerProvider;

  public FirstPartyLibsModule_RestaurantConfigurationManagerFactory(
      FirstPartyLibsModule module,
      Provider<RestaurantConfigurationManagerImpl> restaurantManagerProvider) {
    this.module = module;
    this.restaurantManagerProvider = restaurantManagerProvider;
  }

  @Override
  public RestaurantConfigurationManager get() {
    // The implementation is resolved first, then handed to the module.
    return restaurantConfigurationManager(module, restaurantManagerProvider.get());
  }

  public static FirstPartyLibsModule_RestaurantConfigurationManagerFactory create(
      FirstPartyLibsModule module,
      Provider<RestaurantConfigurationManagerImpl> restaurantManagerProvider) {
    return new FirstPartyLibsModule_RestaurantConfigurationManagerFactory(module, restaurantManagerProvider);
  }

  public static RestaurantConfigurationManager restaurantConfigurationManager(
      FirstPartyLibsModule instance, RestaurantConfigurationManagerImpl implementation) {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.restaurantConfigurationManager(implementation));
  }
}
