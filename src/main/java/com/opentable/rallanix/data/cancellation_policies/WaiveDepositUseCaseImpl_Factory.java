/*
 * Builds WaiveDepositUseCaseImpl from nine collaborators: the CancellationPolicyRepository, the
 * RestaurantManager, six selection streams for date, email, party size, phone, time and SMS
 * opt-in, and the stream telling whether waiving the deposit is selected. Every collaborator is
 * kept as a Provider and resolved only inside get, so the factory can be created before any stream
 * exists. create wraps the providers in a new factory, and newInstance accepts resolved objects
 * for direct construction.
 */
package com.opentable.rallanix.data.cancellation_policies;

import com.opentable.rallanix.features.make_reservation.streams.IsWaivingDepositSelectedStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.makereservation.SmsOptInStream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaiveDepositUseCaseImpl_Factory implements Factory<WaiveDepositUseCaseImpl> {
  /**
   * Field order mirrors the constructor parameters; keep the two in step when adding or removing a
   * dependency.
   */
  private final Provider<CancellationPolicyRepository> cancellationPolicyRepositoryProvider;
  private final Provider<RestaurantManager> restaurantManagerProvider;
  private final Provider<SelectedDateStream> selectedDateStreamProvider;
  private final Provider<SelectedEmailStream> selectedEmailStreamProvider;
  private final Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider;
  private final Provider<SelectedPhoneStream> selectedPhoneStreamProvider;
  private final Provider<SelectedTimeStream> selectedTimeStreamProvider;
  private final Provider<SmsOptInStream> smsOptInStreamProvider;
  /**
   * Last constructor argument, so it is resolved after all eight other providers during get.
   */
  private final Provider<IsWaivingDepositSelectedStream> isWaivingDepositSelectedStreamProvider;

  /**
   * Only stores the providers; no provider is asked for a value until get is called.
   */
  public WaiveDepositUseCaseImpl_Factory(Provider<CancellationPolicyRepository> cancellationPolicyRepositoryProvider, Provider<RestaurantManager> restaurantManagerProvider, Provider<SelectedDateStream> selectedDateStreamProvider, Provider<SelectedEmailStream> selectedEmailStreamProvider, Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider, Provider<SelectedPhoneStream> selectedPhoneStreamProvider, Provider<SelectedTimeStream> selectedTimeStreamProvider, Provider<SmsOptInStream> smsOptInStreamProvider, Provider<IsWaivingDepositSelectedStream> isWaivingDepositSelectedStreamProvider) {
    this.cancellationPolicyRepositoryProvider = cancellationPolicyRepositoryProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.selectedDateStreamProvider = selectedDateStreamProvider;
    this.selectedEmailStreamProvider = selectedEmailStreamProvider;
    this.selectedPartySizeStreamProvider = selectedPartySizeStreamProvider;
    this.selectedPhoneStreamProvider = selectedPhoneStreamProvider;
    this.selectedTimeStreamProvider = selectedTimeStreamProvider;
    this.smsOptInStreamProvider = smsOptInStreamProvider;
    this.isWaivingDepositSelectedStreamProvider = isWaivingDepositSelectedStreamProvider;
  }

  @Override
  public WaiveDepositUseCaseImpl get() {
    // Calls the nine providers in declaration order, once each, and passes the results straight
    // through. For example, calling get twice asks every provider twice and yields two separate
    // use cases, which share a stream only if that stream's provider returns the same instance.
    // Each parameter has a distinct type, so a swapped argument fails to compile rather than
    // wiring the wrong stream.
    return new WaiveDepositUseCaseImpl(cancellationPolicyRepositoryProvider.get(), restaurantManagerProvider.get(), selectedDateStreamProvider.get(), selectedEmailStreamProvider.get(), selectedPartySizeStreamProvider.get(), selectedPhoneStreamProvider.get(), selectedTimeStreamProvider.get(), smsOptInStreamProvider.get(), isWaivingDepositSelectedStreamProvider.get());
  }

  public static WaiveDepositUseCaseImpl_Factory create(Provider<CancellationPolicyRepository> cancellationPolicyRepositoryProvider, Provider<RestaurantManager> restaurantManagerProvider, Provider<SelectedDateStream> selectedDateStreamProvider, Provider<SelectedEmailStream> selectedEmailStreamProvider, Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider, Provider<SelectedPhoneStream> selectedPhoneStreamProvider, Provider<SelectedTimeStream> selectedTimeStreamProvider, Provider<SmsOptInStream> smsOptInStreamProvider, Provider<IsWaivingDepositSelectedStream> isWaivingDepositSelectedStreamProvider) {
    // Static entry point that wraps the nine providers; it holds no cache and returns a new
    // factory per call.
    return new WaiveDepositUseCaseImpl_Factory(cancellationPolicyRepositoryProvider, restaurantManagerProvider, selectedDateStreamProvider, selectedEmailStreamProvider, selectedPartySizeStreamProvider, selectedPhoneStreamProvider, selectedTimeStreamProvider, smsOptInStreamProvider, isWaivingDepositSelectedStreamProvider);
  }

  /** Proxies {@link WaiveDepositUseCaseImpl#WaiveDepositUseCaseImpl(CancellationPolicyRepository, RestaurantManager, SelectedDateStream, SelectedEmailStream, SelectedPartySizeStream, SelectedPhoneStream, SelectedTimeStream, SmsOptInStream, IsWaivingDepositSelectedStream)}. */
  public static WaiveDepositUseCaseImpl newInstance(CancellationPolicyRepository cancellationPolicyRepository, RestaurantManager restaurantManager, SelectedDateStream selectedDateStream, SelectedEmailStream selectedEmailStream, SelectedPartySizeStream selectedPartySizeStream, SelectedPhoneStream selectedPhoneStream, SelectedTimeStream selectedTimeStream, SmsOptInStream smsOptInStream, IsWaivingDepositSelectedStream isWaivingDepositSelectedStream) {
    // Bypasses the providers, so callers must supply all nine collaborators already built, in the
    // same order as the constructor.
    return new WaiveDepositUseCaseImpl(cancellationPolicyRepository, restaurantManager, selectedDateStream, selectedEmailStream, selectedPartySizeStream, selectedPhoneStream, selectedTimeStream, smsOptInStream, isWaivingDepositSelectedStream);
  }
}
