/*
 * Creates MakeReservationPaymentPresenter instances for Dagger from ten providers covering the
 * parent reservation presenter, restaurant data, payment breakdown lookup, Rx helpers and five
 * selection or flag streams. create and the constructor only store the providers. get resolves
 * every provider on each call and passes the results to newInstance, which calls the presenter
 * constructor with the arguments in a fixed order. No provider is touched before get, so the
 * wiring can exist before its dependencies do.
 */
package com.opentable.rallanix.ui.makereservation.payment;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownRepository;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.makereservation.DirectPaymentEnabledStream;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter;
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream;
import com.opentable.rallanix.ui.makereservation.paymentwaived.SelectedPaymentWaivedStream;
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffStream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeReservationPaymentPresenter_Factory implements Factory<MakeReservationPaymentPresenter> {
  /**
   * The parent MakeReservationPresenter arrives through a provider like every other dependency.
   * Each get asks that provider again, so whether payment presenters share one parent depends
   * entirely on how the parent is bound.
   */
  private final Provider<MakeReservationPresenter> makeReservationPresenterProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<ExperiencePaymentBreakdownRepository> experiencePaymentBreakdownRepositoryProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * The stream providers feed the presenter the selected party size, experience, payment-waived
   * choice and staff member. Presenters that are given the same stream instances observe the same
   * selections.
   */
  private final Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider;

  private final Provider<SelectedExperienceStream> selectedExperienceStreamProvider;

  private final Provider<SelectedPaymentWaivedStream> selectedPaymentWaivedStreamProvider;

  private final Provider<SelectedStaffStream> selectedStaffStreamProvider;

  /**
   * Provides the stream that tells the presenter whether direct payment is enabled. It is the last
   * constructor argument, so it must stay last in get and newInstance too.
   */
  private final Provider<DirectPaymentEnabledStream> directPaymentEnabledStreamProvider;

  /**
   * Only assigns the ten fields. Nothing is resolved, so construction cannot fail because of a
   * missing dependency.
   */
  public MakeReservationPaymentPresenter_Factory(
      Provider<MakeReservationPresenter> makeReservationPresenterProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ExperiencePaymentBreakdownRepository> experiencePaymentBreakdownRepositoryProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
      Provider<SelectedPaymentWaivedStream> selectedPaymentWaivedStreamProvider,
      Provider<SelectedStaffStream> selectedStaffStreamProvider,
      Provider<DirectPaymentEnabledStream> directPaymentEnabledStreamProvider) {
    this.makeReservationPresenterProvider = makeReservationPresenterProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.experiencePaymentBreakdownRepositoryProvider = experiencePaymentBreakdownRepositoryProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.selectedPartySizeStreamProvider = selectedPartySizeStreamProvider;
    this.selectedExperienceStreamProvider = selectedExperienceStreamProvider;
    this.selectedPaymentWaivedStreamProvider = selectedPaymentWaivedStreamProvider;
    this.selectedStaffStreamProvider = selectedStaffStreamProvider;
    this.directPaymentEnabledStreamProvider = directPaymentEnabledStreamProvider;
  }

  /**
   * Calls each provider exactly once per invocation, in constructor parameter order, and returns a
   * new presenter. An exception from any provider propagates and no presenter is returned.
   */
  @Override
  public MakeReservationPaymentPresenter get() {
    return newInstance(
        makeReservationPresenterProvider.get(),
        restaurantManagerProvider.get(),
        experiencePaymentBreakdownRepositoryProvider.get(),
        rxDefaultTransformationsProvider.get(),
        rxSchedulersProvider.get(),
        selectedPartySizeStreamProvider.get(),
        selectedExperienceStreamProvider.get(),
        selectedPaymentWaivedStreamProvider.get(),
        selectedStaffStreamProvider.get(),
        directPaymentEnabledStreamProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same ten providers in the same order.
   */
  public static MakeReservationPaymentPresenter_Factory create(
      Provider<MakeReservationPresenter> makeReservationPresenterProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ExperiencePaymentBreakdownRepository> experiencePaymentBreakdownRepositoryProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
      Provider<SelectedPaymentWaivedStream> selectedPaymentWaivedStreamProvider,
      Provider<SelectedStaffStream> selectedStaffStreamProvider,
      Provider<DirectPaymentEnabledStream> directPaymentEnabledStreamProvider) {
    return new MakeReservationPaymentPresenter_Factory(makeReservationPresenterProvider, restaurantManagerProvider, experiencePaymentBreakdownRepositoryProvider, rxDefaultTransformationsProvider, rxSchedulersProvider, selectedPartySizeStreamProvider, selectedExperienceStreamProvider, selectedPaymentWaivedStreamProvider, selectedStaffStreamProvider, directPaymentEnabledStreamProvider);
  }

  /**
   * Forwards the ten collaborators positionally to the presenter constructor. The breakdown
   * repository parameter is named paymentBreakdownRepository here, while the matching field is
   * experiencePaymentBreakdownRepositoryProvider, but only position links them. All ten parameter
   * types differ, so a reordering would not compile.
   */
  public static MakeReservationPaymentPresenter newInstance(
      MakeReservationPresenter makeReservationPresenter, RestaurantManager restaurantManager,
      ExperiencePaymentBreakdownRepository paymentBreakdownRepository,
      RxDefaultTransformations rxDefaultTransformations, RxSchedulers rxSchedulers,
      SelectedPartySizeStream selectedPartySizeStream,
      SelectedExperienceStream selectedExperienceStream,
      SelectedPaymentWaivedStream selectedPaymentWaivedStream,
      SelectedStaffStream selectedStaffStream,
      DirectPaymentEnabledStream directPaymentEnabledStream) {
    return new MakeReservationPaymentPresenter(makeReservationPresenter, restaurantManager, paymentBreakdownRepository, rxDefaultTransformations, rxSchedulers, selectedPartySizeStream, selectedExperienceStream, selectedPaymentWaivedStream, selectedStaffStream, directPaymentEnabledStream);
  }
}
