/*
 * Builds EditStatusDialogPresenter objects for Dagger's Factory interface from five providers: the
 * Rx transformations, date-time helper, reservation manager, reservation state parser and Rx
 * schedulers. The constructor and create only keep the providers. get() resolves all five and
 * hands the values to newInstance, which calls the presenter's constructor, so each get() yields a
 * new presenter. The Rx transformations come first here, unlike in the guest selection and party
 * size factories, matching this presenter's constructor.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_status;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.helpers.DateTimeHelper;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.utils.reservationState.ReservationStateParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditStatusDialogPresenter_Factory implements Factory<EditStatusDialogPresenter> {
  /**
   * The providers follow the presenter's parameter order, with rxSchedulersProvider last, and none
   * of them is called before get().
   */
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<ReservationStateParser> reservationStateParserProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public EditStatusDialogPresenter_Factory(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<ReservationStateParser> reservationStateParserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.reservationStateParserProvider = reservationStateParserProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public EditStatusDialogPresenter get() {
    // The providers are called left to right, once each per call. If one throws, the later ones
    // are skipped and no presenter is created.
    return newInstance(rxDefaultTransformationsProvider.get(), dateTimeHelperProvider.get(), reservationManagerProvider.get(), reservationStateParserProvider.get(), rxSchedulersProvider.get());
  }

  public static EditStatusDialogPresenter_Factory create(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<ReservationStateParser> reservationStateParserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new EditStatusDialogPresenter_Factory(rxDefaultTransformationsProvider, dateTimeHelperProvider, reservationManagerProvider, reservationStateParserProvider, rxSchedulersProvider);
  }

  public static EditStatusDialogPresenter newInstance(
      RxDefaultTransformations rxDefaultTransformations, DateTimeHelper dateTimeHelper,
      ReservationManager reservationManager, ReservationStateParser reservationStateParser,
      RxSchedulers rxSchedulers) {
    // The five parameter types all differ, so an argument passed in the wrong position fails to
    // compile.
    return new EditStatusDialogPresenter(rxDefaultTransformations, dateTimeHelper, reservationManager, reservationStateParser, rxSchedulers);
  }
}
