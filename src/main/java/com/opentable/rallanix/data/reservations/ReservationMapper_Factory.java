/*
 * Assembles a ReservationMapper from three collaborators, a RestaurantManager, a
 * DepositDetailsMapper and a DateFormatter, each supplied through its own Provider. get() resolves
 * all three on every call and passes them to newInstance, which calls the ReservationMapper
 * constructor; create() only builds the factory around the providers.
 */
package com.opentable.rallanix.data.reservations;

import com.opentable.rallanix.lib.date_format.DateFormatter;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationMapper_Factory implements Factory<ReservationMapper> {
  private final Provider<RestaurantManager> restaurantManagerProvider;

  /**
   * DepositDetailsMapper_Factory can serve this provider; its create() returns one shared factory,
   * but its get() makes a new mapper per call.
   */
  private final Provider<DepositDetailsMapper> depositDetailsMapperProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public ReservationMapper_Factory(Provider<RestaurantManager> restaurantManagerProvider,
      Provider<DepositDetailsMapper> depositDetailsMapperProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.depositDetailsMapperProvider = depositDetailsMapperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ReservationMapper get() {
    // The three values are passed by position, in the same order as the constructor's parameters.
    return newInstance(restaurantManagerProvider.get(), depositDetailsMapperProvider.get(), dateFormatterProvider.get());
  }

  public static ReservationMapper_Factory create(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<DepositDetailsMapper> depositDetailsMapperProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new ReservationMapper_Factory(restaurantManagerProvider, depositDetailsMapperProvider, dateFormatterProvider);
  }

  public static ReservationMapper newInstance(RestaurantManager restaurantManager,
      DepositDetailsMapper depositDetailsMapper, DateFormatter dateFormatter) {
    return new ReservationMapper(restaurantManager, depositDetailsMapper, dateFormatter);
  }
}
