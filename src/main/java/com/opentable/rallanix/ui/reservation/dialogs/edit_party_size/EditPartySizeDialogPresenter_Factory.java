/*
 * Supplies EditPartySizeDialogPresenter objects through Dagger's Factory interface and keeps one
 * Provider for each of the presenter's eight constructor dependencies. Creating the factory,
 * through the constructor or create, only stores the providers. get() resolves all eight and
 * passes them to newInstance, which invokes the presenter's constructor. Code that already holds
 * the dependency objects can call newInstance directly.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_party_size;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityManager;
import com.opentable.rallanix.data.cancellation_policies.CancellationPolicyRepository;
import com.opentable.rallanix.data.shift.ShiftManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.widget.reservation_party_size.factories.ReservationPartySizesModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPartySizeDialogPresenter_Factory implements Factory<EditPartySizeDialogPresenter> {
  /**
   * Each provider is final and assigned once. A null provider is accepted at construction and only
   * surfaces as a NullPointerException on the next get().
   */
  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<RestaurantAvailabilityManager> availabilityManagerProvider;

  private final Provider<ShiftManager> shiftManagerProvider;

  private final Provider<ReservationPartySizesModelFactory> partySizesModelFactoryProvider;

  private final Provider<CancellationPolicyRepository> cancellationPolicyRepositoryProvider;

  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public EditPartySizeDialogPresenter_Factory(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RestaurantAvailabilityManager> availabilityManagerProvider,
      Provider<ShiftManager> shiftManagerProvider,
      Provider<ReservationPartySizesModelFactory> partySizesModelFactoryProvider,
      Provider<CancellationPolicyRepository> cancellationPolicyRepositoryProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    // The providers are stored without being called, so building the factory does not resolve any
    // dependency.
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.availabilityManagerProvider = availabilityManagerProvider;
    this.shiftManagerProvider = shiftManagerProvider;
    this.partySizesModelFactoryProvider = partySizesModelFactoryProvider;
    this.cancellationPolicyRepositoryProvider = cancellationPolicyRepositoryProvider;
    this.experimentConfigProvider = experimentConfigProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public EditPartySizeDialogPresenter get() {
    // Each call invokes the eight providers left to right, from restaurantManagerProvider to
    // rxDefaultTransformationsProvider, and constructs a new presenter. If a provider throws, the
    // exception propagates, the providers after it are not called, and no presenter is built.
    return newInstance(restaurantManagerProvider.get(), availabilityManagerProvider.get(), shiftManagerProvider.get(), partySizesModelFactoryProvider.get(), cancellationPolicyRepositoryProvider.get(), experimentConfigProvider.get(), rxSchedulersProvider.get(), rxDefaultTransformationsProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It neither caches nor
   * validates, so two create calls give two independent factories.
   */
  public static EditPartySizeDialogPresenter_Factory create(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RestaurantAvailabilityManager> availabilityManagerProvider,
      Provider<ShiftManager> shiftManagerProvider,
      Provider<ReservationPartySizesModelFactory> partySizesModelFactoryProvider,
      Provider<CancellationPolicyRepository> cancellationPolicyRepositoryProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new EditPartySizeDialogPresenter_Factory(restaurantManagerProvider, availabilityManagerProvider, shiftManagerProvider, partySizesModelFactoryProvider, cancellationPolicyRepositoryProvider, experimentConfigProvider, rxSchedulersProvider, rxDefaultTransformationsProvider);
  }

  public static EditPartySizeDialogPresenter newInstance(
      RestaurantManager restaurantManager,
      RestaurantAvailabilityManager availabilityManager, ShiftManager shiftManager,
      ReservationPartySizesModelFactory partySizesModelFactory,
      CancellationPolicyRepository cancellationPolicyRepository,
      ExperimentConfig experimentConfig, RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations) {
    // The parameter order mirrors the presenter's constructor, and with eight distinct types a
    // misordered argument is a compile error.
    return new EditPartySizeDialogPresenter(restaurantManager, availabilityManager, shiftManager, partySizesModelFactory, cancellationPolicyRepository, experimentConfig, rxSchedulers, rxDefaultTransformations);
  }
}
