/*
 * Fills the six dependency fields of a QAActivity after the activity already exists, because
 * Android creates activities itself and a constructor cannot receive them. injectMembers asks each
 * stored Provider for a value and hands it to a matching static setter, so data flows from
 * provider to setter to field. The setters assign the fields directly, which relies on QAActivity
 * keeping those fields non-private and in this same package. injectMembers must run before the
 * activity uses any of these fields; until then they hold Java's default null.
 */
package com.opentable.rallanix.ui.settings.help;

import com.opentable.rallanix.OpenTableApplication;
import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.restaurant.RestaurantNetworkDataStore;
import com.opentable.rallanix.lib.api.RestaurantApi;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.service.firebase.GCNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QAActivity_MembersInjector implements MembersInjector<QAActivity> {
  private final Provider<GCNotificationManager> gcNotificationManagerProvider;

  private final Provider<RestaurantApi> restaurantApiProvider;

  private final Provider<RestaurantNetworkDataStore> restaurantNetworkDataStoreProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<OpenTableApplication> openTableApplicationProvider;

  /**
   * Keeps the six providers without resolving them; values are fetched only when injectMembers
   * runs.
   */
  public QAActivity_MembersInjector(
      Provider<GCNotificationManager> gcNotificationManagerProvider,
      Provider<RestaurantApi> restaurantApiProvider,
      Provider<RestaurantNetworkDataStore> restaurantNetworkDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<OpenTableApplication> openTableApplicationProvider) {
    this.gcNotificationManagerProvider = gcNotificationManagerProvider;
    this.restaurantApiProvider = restaurantApiProvider;
    this.restaurantNetworkDataStoreProvider = restaurantNetworkDataStoreProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.openTableApplicationProvider = openTableApplicationProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<QAActivity> create(
      Provider<GCNotificationManager> gcNotificationManagerProvider,
      Provider<RestaurantApi> restaurantApiProvider,
      Provider<RestaurantNetworkDataStore> restaurantNetworkDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<OpenTableApplication> openTableApplicationProvider) {
    return new QAActivity_MembersInjector(gcNotificationManagerProvider, restaurantApiProvider, restaurantNetworkDataStoreProvider, rxSchedulersProvider, restaurantManagerProvider, openTableApplicationProvider);
  }

  @Override
  public void injectMembers(QAActivity instance) {
    // Resolves and assigns one dependency per line in a fixed order. If a provider throws, the
    // fields after it keep their previous values and the activity is left partly injected.
    injectGcNotificationManager(instance, gcNotificationManagerProvider.get());
    injectRestaurantApi(instance, restaurantApiProvider.get());
    injectRestaurantNetworkDataStore(instance, restaurantNetworkDataStoreProvider.get());
    injectRxSchedulers(instance, rxSchedulersProvider.get());
    injectRestaurantManager(instance, restaurantManagerProvider.get());
    injectOpenTableApplication(instance, openTableApplicationProvider.get());
  }

  /**
   * Each static inject method sets one field with no null check, letting other code set a single
   * dependency without the others. Passing null simply clears the field.
   */
  public static void injectGcNotificationManager(QAActivity instance,
      GCNotificationManager gcNotificationManager) {
    instance.gcNotificationManager = gcNotificationManager;
  }

  public static void injectRestaurantApi(QAActivity instance, RestaurantApi restaurantApi) {
    instance.restaurantApi = restaurantApi;
  }

  public static void injectRestaurantNetworkDataStore(QAActivity instance,
      RestaurantNetworkDataStore restaurantNetworkDataStore) {
    instance.restaurantNetworkDataStore = restaurantNetworkDataStore;
  }

  public static void injectRxSchedulers(QAActivity instance, RxSchedulers rxSchedulers) {
    instance.rxSchedulers = rxSchedulers;
  }

  public static void injectRestaurantManager(QAActivity instance,
      RestaurantManager restaurantManager) {
    instance.restaurantManager = restaurantManager;
  }

  /**
   * Last field set by injectMembers; the application object is stored like the rest, as a plain
   * reference.
   */
  public static void injectOpenTableApplication(QAActivity instance,
      OpenTableApplication openTableApplication) {
    instance.openTableApplication = openTableApplication;
  }
}
