/*
 * Creates DepositStatusViewModelFactory objects from a currency formatter, a reservation manager
 * and RxSchedulers. get resolves each dependency from its provider in constructor order and passes
 * them to newInstance, the only place in this class where the constructor is called. Nothing is
 * cached, so each get returns a new factory and reads all three providers again; any caching comes
 * from the providers passed to create.
 */
package com.opentable.rallanix.features.reservation_details.deposit_status.di;

import com.opentable.rallanix.lib.currency.CurrencyFormatter;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositStatusViewModelFactory_Factory implements Factory<DepositStatusViewModelFactory> {
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public DepositStatusViewModelFactory_Factory(
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public DepositStatusViewModelFactory get() {
    // Arguments are evaluated left to right, so the formatter is fetched first; if any provider
    // throws, no factory is built.
    return newInstance(currencyFormatterProvider.get(), reservationManagerProvider.get(), rxSchedulersProvider.get());
  }

  public static DepositStatusViewModelFactory_Factory create(
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new DepositStatusViewModelFactory_Factory(currencyFormatterProvider, reservationManagerProvider, rxSchedulersProvider);
  }

  public static DepositStatusViewModelFactory newInstance(CurrencyFormatter currencyFormatter,
      ReservationManager reservationManager, RxSchedulers rxSchedulers) {
    // Static so a component can build the factory directly from values it already resolved,
    // without going through providers.
    return new DepositStatusViewModelFactory(currencyFormatter, reservationManager, rxSchedulers);
  }
}
