/*
 * Builds RestaurantManagerImpl objects for Dagger from six dependencies: the restaurant API, the
 * restaurant preference store, the schedulers, the logout helper, the restaurant repository and
 * the push subscription manager. The constructor and the static create method only store the six
 * providers, and nothing is resolved until get() runs. get() then pulls one value from each
 * provider and passes them to newInstance, the single place that calls the RestaurantManagerImpl
 * constructor. newInstance can also be called directly with ready-made objects, which skips the
 * providers.
 */
package com.opentable.rallanix.data.restaurant;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.notifications.PushSubscriptionManager;
import com.opentable.rallanix.lib.api.RestaurantApi;
import com.opentable.rallanix.lib.auth.LogoutHelper;
import com.opentable.rallanix.lib.storage.RestaurantPrefsDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantManagerImpl_Factory implements Factory<RestaurantManagerImpl> {
  private final Provider<RestaurantApi> restaurantApiProvider;

  private final Provider<RestaurantPrefsDataStore> restaurantPrefsDataStoreProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<PushSubscriptionManager> pushSubscriptionManagerProvider;

  /**
   * No null checks are made here, so a null provider only shows up as a NullPointerException when
   * get() dereferences it.
   */
  public RestaurantManagerImpl_Factory(
      Provider<RestaurantApi> restaurantApiProvider,
      Provider<RestaurantPrefsDataStore> restaurantPrefsDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<PushSubscriptionManager> pushSubscriptionManagerProvider) {
    this.restaurantApiProvider = restaurantApiProvider;
    this.restaurantPrefsDataStoreProvider = restaurantPrefsDataStoreProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.logoutHelperProvider = logoutHelperProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.pushSubscriptionManagerProvider = pushSubscriptionManagerProvider;
  }

  @Override
  public RestaurantManagerImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order. If
    // one throws, the later ones are not called and no manager is built. Every call constructs a
    // fresh RestaurantManagerImpl, because this factory keeps no cached instance.
    return newInstance(restaurantApiProvider.get(), restaurantPrefsDataStoreProvider.get(), rxSchedulersProvider.get(), logoutHelperProvider.get(), restaurantRepositoryProvider.get(), pushSubscriptionManagerProvider.get());
  }

  public static RestaurantManagerImpl_Factory create(
      Provider<RestaurantApi> restaurantApiProvider,
      Provider<RestaurantPrefsDataStore> restaurantPrefsDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<PushSubscriptionManager> pushSubscriptionManagerProvider) {
    return new RestaurantManagerImpl_Factory(restaurantApiProvider, restaurantPrefsDataStoreProvider, rxSchedulersProvider, logoutHelperProvider, restaurantRepositoryProvider, pushSubscriptionManagerProvider);
  }

  /**
   * The argument order mirrors the RestaurantManagerImpl constructor, and get() relies on that
   * order to map each provider's value to its parameter.
   */
  public static RestaurantManagerImpl newInstance(RestaurantApi restaurantApi,
      RestaurantPrefsDataStore restaurantPrefs, RxSchedulers schedulers,
      LogoutHelper logoutHelper, RestaurantRepository restaurantRepository,
      PushSubscriptionManager pushSubscriptionManager) {
    return new RestaurantManagerImpl(restaurantApi, restaurantPrefs, schedulers, logoutHelper, restaurantRepository, pushSubscriptionManager);
  }
}
