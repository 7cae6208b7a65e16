/*
 * Builds MakeReservationToolbarPresenter instances from eleven javax.inject providers, one per
 * constructor dependency. The constructor and create only keep the providers. Each get call
 * resolves all eleven in field order and passes the values to newInstance, the single place here
 * that calls the presenter's constructor. One of the dependencies is a MakeReservationPresenter,
 * so every toolbar presenter built here also requests that presenter from its provider.
 */
package com.opentable.rallanix.ui.makereservation.toolbar;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonStateStream;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter;
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream;
import com.opentable.rallanix.ui.makereservation.guest.SelectedGuestStream;
import com.opentable.rallanix.utils.LocaleUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, this object is also a Provider of the toolbar presenter and can be supplied
 * wherever one is expected.
 */
public final class MakeReservationToolbarPresenter_Factory implements Factory<MakeReservationToolbarPresenter> {
  /**
   * Holds a provider of another presenter, not an instance. Whether every get receives the same
   * MakeReservationPresenter depends on how that provider is bound.
   */
  private final Provider<MakeReservationPresenter> makeReservationPresenterProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<SelectedDateStream> selectedDateStreamProvider;

  private final Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider;

  private final Provider<SelectedTimeStream> selectedTimeStreamProvider;

  private final Provider<SelectedExperienceStream> selectedExperienceStreamProvider;

  /**
   * The toolbar takes the date, party-size, time and experience stream types that
   * MakeReservationTimePresenter_Factory also requests. If those bindings return shared objects,
   * both presenters observe the same selections. The toolbar additionally takes this button-state
   * stream and a guest stream.
   */
  private final Provider<MakeReservationButtonStateStream> makeReservationButtonStateStreamProvider;

  private final Provider<SelectedGuestStream> selectedGuestStreamProvider;

  /**
   * Stores each provider without calling it, so resolution cost and any failure from a binding
   * arrive at the first get call.
   */
  public MakeReservationToolbarPresenter_Factory(
      Provider<MakeReservationPresenter> makeReservationPresenterProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedTimeStream> selectedTimeStreamProvider,
      Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
      Provider<MakeReservationButtonStateStream> makeReservationButtonStateStreamProvider,
      Provider<SelectedGuestStream> selectedGuestStreamProvider) {
    // Assignments follow parameter order. All eleven Provider types differ, so a swapped argument
    // would fail type checking.
    this.makeReservationPresenterProvider = makeReservationPresenterProvider;
    this.localeUtilsProvider = localeUtilsProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.selectedDateStreamProvider = selectedDateStreamProvider;
    this.selectedPartySizeStreamProvider = selectedPartySizeStreamProvider;
    this.selectedTimeStreamProvider = selectedTimeStreamProvider;
    this.selectedExperienceStreamProvider = selectedExperienceStreamProvider;
    this.makeReservationButtonStateStreamProvider = makeReservationButtonStateStreamProvider;
    this.selectedGuestStreamProvider = selectedGuestStreamProvider;
  }

  /**
   * Calls each of the eleven providers once, left to right, starting with the reservation
   * presenter. If a provider throws, the call ends before any toolbar presenter is built.
   */
  @Override
  public MakeReservationToolbarPresenter get() {
    return newInstance(
        makeReservationPresenterProvider.get(),
        localeUtilsProvider.get(),
        restaurantManagerProvider.get(),
        rxSchedulersProvider.get(),
        rxDefaultTransformationsProvider.get(),
        selectedDateStreamProvider.get(),
        selectedPartySizeStreamProvider.get(),
        selectedTimeStreamProvider.get(),
        selectedExperienceStreamProvider.get(),
        makeReservationButtonStateStreamProvider.get(),
        selectedGuestStreamProvider.get());
  }

  /**
   * Returns a distinct factory over the given providers on each call and resolves nothing itself.
   */
  public static MakeReservationToolbarPresenter_Factory create(
      Provider<MakeReservationPresenter> makeReservationPresenterProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedTimeStream> selectedTimeStreamProvider,
      Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
      Provider<MakeReservationButtonStateStream> makeReservationButtonStateStreamProvider,
      Provider<SelectedGuestStream> selectedGuestStreamProvider) {
    return new MakeReservationToolbarPresenter_Factory(
        makeReservationPresenterProvider,
        localeUtilsProvider,
        restaurantManagerProvider,
        rxSchedulersProvider,
        rxDefaultTransformationsProvider,
        selectedDateStreamProvider,
        selectedPartySizeStreamProvider,
        selectedTimeStreamProvider,
        selectedExperienceStreamProvider,
        makeReservationButtonStateStreamProvider,
        selectedGuestStreamProvider);
  }

  /**
   * Being public and static, this lets a caller that holds the eleven resolved objects build a
   * toolbar presenter without providers. Adding a dependency means updating this signature, get,
   * create, the constructor and the fields in one consistent order.
   */
  public static MakeReservationToolbarPresenter newInstance(
      MakeReservationPresenter makeReservationPresenter,
      LocaleUtils localeUtils,
      RestaurantManager restaurantManager,
      RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations,
      SelectedDateStream selectedDateStream,
      SelectedPartySizeStream selectedPartySizeStream,
      SelectedTimeStream selectedTimeStream,
      SelectedExperienceStream selectedExperienceStream,
      MakeReservationButtonStateStream makeReservationButtonStateStream,
      SelectedGuestStream selectedGuestStream) {
    // Constructs a fresh presenter on every call, and this class keeps no reference to it.
    return new MakeReservationToolbarPresenter(
        makeReservationPresenter,
        localeUtils,
        restaurantManager,
        rxSchedulers,
        rxDefaultTransformations,
        selectedDateStream,
        selectedPartySizeStream,
        selectedTimeStream,
        selectedExperienceStream,
        makeReservationButtonStateStream,
        selectedGuestStream);
  }
}
