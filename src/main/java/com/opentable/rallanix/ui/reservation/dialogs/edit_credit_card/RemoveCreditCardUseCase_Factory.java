/*
 * Creates RemoveCreditCardUseCase objects from a DateTimeHelper, a ReservationManager and a client
 * ID string. The three Providers are stored once; each get() resolves them and passes the results
 * to newInstance, which calls the use case constructor.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card;

import com.opentable.rallanix.helpers.DateTimeHelper;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveCreditCardUseCase_Factory
    implements Factory<RemoveCreditCardUseCase> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  /**
   * This Provider is typed only as String, so which value arrives depends on the binding the
   * surrounding graph supplies for it.
   */
  private final Provider<String> clientIDProvider;

  public RemoveCreditCardUseCase_Factory(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<String> clientIDProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.clientIDProvider = clientIDProvider;
  }

  @Override
  public RemoveCreditCardUseCase get() {
    return newInstance(
        dateTimeHelperProvider.get(), reservationManagerProvider.get(), clientIDProvider.get());
  }

  public static RemoveCreditCardUseCase_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<String> clientIDProvider) {
    return new RemoveCreditCardUseCase_Factory(
        dateTimeHelperProvider, reservationManagerProvider, clientIDProvider);
  }

  /**
   * The client ID is the third argument and has the bare type String, so the compiler cannot catch
   * a wrong string passed here.
   */
  public static RemoveCreditCardUseCase newInstance(
      DateTimeHelper dateTimeHelper,
      ReservationManager reservationManager,
      String clientID) {
    return new RemoveCreditCardUseCase(dateTimeHelper, reservationManager, clientID);
  }
}
