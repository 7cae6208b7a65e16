/*
 * Builds RestaurantPatchManager objects for Dagger from four providers: the patch network data
 * store, the date-time helper, the Rx schedulers and a client ID string. The constructor only
 * stores the providers and get is the only place they are read, so each get call pulls a value
 * from every provider and passes them to newInstance in a fixed order. newInstance can also be
 * called directly with dependencies already in hand, skipping the providers.
 */
package com.opentable.rallanix.data.restaurantcommits;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.helpers.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantPatchManager_Factory implements Factory<RestaurantPatchManager> {
  private final Provider<RestaurantPatchNetworkDataStore> restaurantPatchNetworkDataStoreProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * The client ID comes from a Provider<String>, so it is fetched again on every get rather than
   * fixed when the factory is built.
   */
  private final Provider<String> clientIDProvider;

  public RestaurantPatchManager_Factory(
      Provider<RestaurantPatchNetworkDataStore> restaurantPatchNetworkDataStoreProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<String> clientIDProvider) {
    this.restaurantPatchNetworkDataStoreProvider = restaurantPatchNetworkDataStoreProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.clientIDProvider = clientIDProvider;
  }

  @Override
  public RestaurantPatchManager get() {
    // Argument order must match the RestaurantPatchManager constructor: store, helper, schedulers,
    // then client ID.
    return newInstance(restaurantPatchNetworkDataStoreProvider.get(), dateTimeHelperProvider.get(), rxSchedulersProvider.get(), clientIDProvider.get());
  }

  public static RestaurantPatchManager_Factory create(
      Provider<RestaurantPatchNetworkDataStore> restaurantPatchNetworkDataStoreProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<String> clientIDProvider) {
    return new RestaurantPatchManager_Factory(restaurantPatchNetworkDataStoreProvider, dateTimeHelperProvider, rxSchedulersProvider, clientIDProvider);
  }

  public static RestaurantPatchManager newInstance(
      RestaurantPatchNetworkDataStore restaurantPatchNetworkDataStore,
      DateTimeHelper dateTimeHelper, RxSchedulers rxSchedulers, String clientID) {
    return new RestaurantPatchManager(restaurantPatchNetworkDataStore, dateTimeHelper, rxSchedulers, clientID);
  }
}
