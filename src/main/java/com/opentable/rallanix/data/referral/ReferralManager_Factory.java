/*
 * Produces a ReferralManager from a RestaurantManager and a ReferralRepository. get() resolves
 * both Providers on each call and hands them, in that order, to newInstance, which invokes the
 * constructor. The static create() only wraps the two Providers in a new factory.
 */
package com.opentable.rallanix.data.referral;

import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralManager_Factory implements Factory<ReferralManager> {
  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  public ReferralManager_Factory(Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ReferralRepository> referralRepositoryProvider) {
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
  }

  @Override
  public ReferralManager get() {
    // Argument order matches the ReferralManager constructor: restaurant manager first, repository
    // second.
    return newInstance(restaurantManagerProvider.get(), referralRepositoryProvider.get());
  }

  public static ReferralManager_Factory create(Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ReferralRepository> referralRepositoryProvider) {
    return new ReferralManager_Factory(restaurantManagerProvider, referralRepositoryProvider);
  }

  public static ReferralManager newInstance(RestaurantManager restaurantManager,
      ReferralRepository referralRepository) {
    return new ReferralManager(restaurantManager, referralRepository);
  }
}
