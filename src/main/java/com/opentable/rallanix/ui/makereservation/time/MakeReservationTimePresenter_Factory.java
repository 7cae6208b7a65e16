/*
 * Builds MakeReservationTimePresenter instances for Dagger from fifteen javax.inject providers,
 * one per constructor dependency. The constructor and create only store the providers, and nothing
 * is resolved until get runs. Each get call asks every provider for one value, in the order of the
 * fields, and hands the results to newInstance. newInstance is the one place here that calls the
 * presenter's constructor. Because it is public and static, a caller that already holds the
 * dependencies can build a presenter without any providers.
 */
package com.opentable.rallanix.ui.makereservation.time;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityManager;
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.makereservation.bookingcontext.SelectedBookingContextStream;
import com.opentable.rallanix.ui.makereservation.category.SelectedCategoryStream;
import com.opentable.rallanix.ui.makereservation.diningarea.SelectedDiningAreaStream;
import com.opentable.rallanix.ui.makereservation.experience.ExperiencesDisplayedStream;
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream;
import com.opentable.rallanix.utils.LocaleUtils;
import com.opentable.rallanix.utils.ResourceHelper;
import com.opentable.rallanix.widget.reservation_time.factories.ReservationTimeModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so this object can itself be passed wherever a Provider of
 * the time presenter is expected.
 */
public final class MakeReservationTimePresenter_Factory implements Factory<MakeReservationTimePresenter> {
  /**
   * Each field holds a provider, never a resolved value, so every get call asks again. Whether a
   * provider hands back a shared object or a new one depends on its binding, not on this class.
   */
  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  private final Provider<RestaurantAvailabilityManager> availabilityManagerProvider;

  private final Provider<ReservationTimeModelFactory> resoTimeModelFactoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  /**
   * The eight providers from here down supply the presenter's streams: date, party size, time,
   * experience, dining area, booking context, category and experiences displayed. The providers
   * above supply its managers and helpers.
   */
  private final Provider<SelectedDateStream> selectedDateStreamProvider;

  private final Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider;

  private final Provider<SelectedTimeStream> selectedTimeStreamProvider;

  private final Provider<SelectedExperienceStream> selectedExperienceStreamProvider;

  private final Provider<SelectedDiningAreaStream> selectedDiningAreaStreamProvider;

  private final Provider<SelectedBookingContextStream> selectedBookingContextStreamProvider;

  private final Provider<SelectedCategoryStream> selectedCategoryStreamProvider;

  private final Provider<ExperiencesDisplayedStream> experiencesDisplayedStreamProvider;

  /**
   * Only stores the providers and calls none of them, so the cost of resolving a dependency, and
   * any failure in doing so, arrives with the first get call.
   */
  public MakeReservationTimePresenter_Factory(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<RestaurantAvailabilityManager> availabilityManagerProvider,
      Provider<ReservationTimeModelFactory> resoTimeModelFactoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedTimeStream> selectedTimeStreamProvider,
      Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
      Provider<SelectedDiningAreaStream> selectedDiningAreaStreamProvider,
      Provider<SelectedBookingContextStream> selectedBookingContextStreamProvider,
      Provider<SelectedCategoryStream> selectedCategoryStreamProvider,
      Provider<ExperiencesDisplayedStream> experiencesDisplayedStreamProvider) {
    // Assignments follow parameter order. All fifteen Provider types differ, so an argument placed
    // in the wrong slot would fail type checking rather than silently cross-wire two dependencies.
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.localeUtilsProvider = localeUtilsProvider;
    this.availabilityManagerProvider = availabilityManagerProvider;
    this.resoTimeModelFactoryProvider = resoTimeModelFactoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.selectedDateStreamProvider = selectedDateStreamProvider;
    this.selectedPartySizeStreamProvider = selectedPartySizeStreamProvider;
    this.selectedTimeStreamProvider = selectedTimeStreamProvider;
    this.selectedExperienceStreamProvider = selectedExperienceStreamProvider;
    this.selectedDiningAreaStreamProvider = selectedDiningAreaStreamProvider;
    this.selectedBookingContextStreamProvider = selectedBookingContextStreamProvider;
    this.selectedCategoryStreamProvider = selectedCategoryStreamProvider;
    this.experiencesDisplayedStreamProvider = experiencesDisplayedStreamProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in declaration order,
   * from the restaurant manager to the experiences-displayed stream. If any provider throws, the
   * presenter constructor never runs.
   */
  @Override
  public MakeReservationTimePresenter get() {
    // To add or remove a dependency, change the fields, the constructor and create signatures,
    // this argument list and newInstance together, keeping the same order in each.
    return newInstance(
        restaurantManagerProvider.get(),
        localeUtilsProvider.get(),
        availabilityManagerProvider.get(),
        resoTimeModelFactoryProvider.get(),
        resourceHelperProvider.get(),
        rxSchedulersProvider.get(),
        rxDefaultTransformationsProvider.get(),
        selectedDateStreamProvider.get(),
        selectedPartySizeStreamProvider.get(),
        selectedTimeStreamProvider.get(),
        selectedExperienceStreamProvider.get(),
        selectedDiningAreaStreamProvider.get(),
        selectedBookingContextStreamProvider.get(),
        selectedCategoryStreamProvider.get(),
        experiencesDisplayedStreamProvider.get());
  }

  /**
   * Returns a new factory on every call, so two calls with the same providers give two distinct
   * factories that share those providers. Like the constructor, it resolves nothing.
   */
  public static MakeReservationTimePresenter_Factory create(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<RestaurantAvailabilityManager> availabilityManagerProvider,
      Provider<ReservationTimeModelFactory> resoTimeModelFactoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedTimeStream> selectedTimeStreamProvider,
      Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
      Provider<SelectedDiningAreaStream> selectedDiningAreaStreamProvider,
      Provider<SelectedBookingContextStream> selectedBookingContextStreamProvider,
      Provider<SelectedCategoryStream> selectedCategoryStreamProvider,
      Provider<ExperiencesDisplayedStream> experiencesDisplayedStreamProvider) {
    return new MakeReservationTimePresenter_Factory(
        restaurantManagerProvider,
        localeUtilsProvider,
        availabilityManagerProvider,
        resoTimeModelFactoryProvider,
        resourceHelperProvider,
        rxSchedulersProvider,
        rxDefaultTransformationsProvider,
        selectedDateStreamProvider,
        selectedPartySizeStreamProvider,
        selectedTimeStreamProvider,
        selectedExperienceStreamProvider,
        selectedDiningAreaStreamProvider,
        selectedBookingContextStreamProvider,
        selectedCategoryStreamProvider,
        experiencesDisplayedStreamProvider);
  }

  /**
   * Builds a presenter directly from already-resolved objects. get calls it after resolving each
   * provider, and other code can call it with its own objects, bypassing providers entirely.
   */
  public static MakeReservationTimePresenter newInstance(
      RestaurantManager restaurantManager,
      LocaleUtils localeUtils,
      RestaurantAvailabilityManager availabilityManager,
      ReservationTimeModelFactory resoTimeModelFactory,
      ResourceHelper resourceHelper,
      RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations,
      SelectedDateStream selectedDateStream,
      SelectedPartySizeStream selectedPartySizeStream,
      SelectedTimeStream selectedTimeStream,
      SelectedExperienceStream selectedExperienceStream,
      SelectedDiningAreaStream selectedDiningAreaStream,
      SelectedBookingContextStream selectedBookingContextStream,
      SelectedCategoryStream selectedCategoryStream,
      ExperiencesDisplayedStream experiencesDisplayedStream) {
    // Constructs a fresh presenter each time and keeps no reference to it, so two get calls return
    // two presenters. Those presenters share dependencies only if the providers return shared
    // objects.
    return new MakeReservationTimePresenter(
        restaurantManager,
        localeUtils,
        availabilityManager,
        resoTimeModelFactory,
        resourceHelper,
        rxSchedulers,
        rxDefaultTransformations,
        selectedDateStream,
        selectedPartySizeStream,
        selectedTimeStream,
        selectedExperienceStream,
        selectedDiningAreaStream,
        selectedBookingContextStream,
        selectedCategoryStream,
        experiencesDisplayedStream);
  }
}
