/*
 * Builds MakeReservationPartySizePresenter instances for Dagger by holding one
 * javax.inject.Provider for each of the presenter's nine constructor arguments. create and the
 * constructor only store those providers and call none of them. Each call to get resolves every
 * provider and hands the values to newInstance, which calls the presenter constructor directly. No
 * dependency is created until get runs, so the factory can be wired before its dependencies exist.
 * newInstance can also be called on its own with ready-made collaborators, bypassing the providers
 * entirely.
 */
package com.opentable.rallanix.ui.makereservation.partysize;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.MakeReservationAnalytics;
import com.opentable.rallanix.data.shift.ShiftManager;
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.makereservation.bookingcontext.SelectedBookingContextStream;
import com.opentable.rallanix.ui.makereservation.partysize.factories.ReservationFlowShiftNotesFactory;
import com.opentable.rallanix.widget.reservation_party_size.factories.ReservationPartySizesModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory is itself a Provider, so this class can be passed wherever a
 * Provider<MakeReservationPartySizePresenter> is expected. Its only state is the final provider
 * fields, so one instance can serve repeated get calls.
 */
public final class MakeReservationPartySizePresenter_Factory implements Factory<MakeReservationPartySizePresenter> {
  /**
   * Each field keeps a provider rather than a value. Whether a dependency is shared between
   * presenters or rebuilt on each get depends on how that provider was bound, not on this class.
   */
  private final Provider<ReservationPartySizesModelFactory> partySizesModelFactoryProvider;

  private final Provider<ShiftManager> shiftManagerProvider;

  private final Provider<MakeReservationAnalytics> analyticsProvider;

  private final Provider<ReservationFlowShiftNotesFactory> shiftNotesFactoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  /**
   * The three stream providers supply the selected date, party size and booking context. They are
   * passed through unchanged, so any presenters that receive the same stream instances observe the
   * same selections.
   */
  private final Provider<SelectedDateStream> selectedDateStreamProvider;

  private final Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider;

  private final Provider<SelectedBookingContextStream> selectedBookingContextStreamProvider;

  /**
   * Only assigns the fields. Nothing is resolved here, so building the factory cannot fail because
   * of a dependency.
   */
  public MakeReservationPartySizePresenter_Factory(
      Provider<ReservationPartySizesModelFactory> partySizesModelFactoryProvider,
      Provider<ShiftManager> shiftManagerProvider,
      Provider<MakeReservationAnalytics> analyticsProvider,
      Provider<ReservationFlowShiftNotesFactory> shiftNotesFactoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedBookingContextStream> selectedBookingContextStreamProvider) {
    this.partySizesModelFactoryProvider = partySizesModelFactoryProvider;
    this.shiftManagerProvider = shiftManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.shiftNotesFactoryProvider = shiftNotesFactoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.selectedDateStreamProvider = selectedDateStreamProvider;
    this.selectedPartySizeStreamProvider = selectedPartySizeStreamProvider;
    this.selectedBookingContextStreamProvider = selectedBookingContextStreamProvider;
  }

  /**
   * Calls each provider once per invocation, in the order of the presenter constructor's
   * parameters, and returns a new presenter every time. If any provider throws, the exception
   * propagates and no presenter is created.
   */
  @Override
  public MakeReservationPartySizePresenter get() {
    return newInstance(
        partySizesModelFactoryProvider.get(),
        shiftManagerProvider.get(),
        analyticsProvider.get(),
        shiftNotesFactoryProvider.get(),
        rxSchedulersProvider.get(),
        rxDefaultTransformationsProvider.get(),
        selectedDateStreamProvider.get(),
        selectedPartySizeStreamProvider.get(),
        selectedBookingContextStreamProvider.get());
  }

  /**
   * Static equivalent of the constructor, giving callers one construction point taking the same
   * nine providers in the same order.
   */
  public static MakeReservationPartySizePresenter_Factory create(
      Provider<ReservationPartySizesModelFactory> partySizesModelFactoryProvider,
      Provider<ShiftManager> shiftManagerProvider,
      Provider<MakeReservationAnalytics> analyticsProvider,
      Provider<ReservationFlowShiftNotesFactory> shiftNotesFactoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedBookingContextStream> selectedBookingContextStreamProvider) {
    return new MakeReservationPartySizePresenter_Factory(
        partySizesModelFactoryProvider,
        shiftManagerProvider,
        analyticsProvider,
        shiftNotesFactoryProvider,
        rxSchedulersProvider,
        rxDefaultTransformationsProvider,
        selectedDateStreamProvider,
        selectedPartySizeStreamProvider,
        selectedBookingContextStreamProvider);
  }

  /**
   * Skips the providers and forwards the nine collaborators positionally to the presenter
   * constructor. Because every parameter has a distinct type, a swapped argument fails to compile
   * rather than silently misbinding.
   */
  public static MakeReservationPartySizePresenter newInstance(
      ReservationPartySizesModelFactory partySizesModelFactory,
      ShiftManager shiftManager,
      MakeReservationAnalytics analytics,
      ReservationFlowShiftNotesFactory shiftNotesFactory,
      RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations,
      SelectedDateStream selectedDateStream,
      SelectedPartySizeStream selectedPartySizeStream,
      SelectedBookingContextStream selectedBookingContextStream) {
    return new MakeReservationPartySizePresenter(
        partySizesModelFactory,
        shiftManager,
        analytics,
        shiftNotesFactory,
        rxSchedulers,
        rxDefaultTransformations,
        selectedDateStream,
        selectedPartySizeStream,
        selectedBookingContextStream);
  }
}
