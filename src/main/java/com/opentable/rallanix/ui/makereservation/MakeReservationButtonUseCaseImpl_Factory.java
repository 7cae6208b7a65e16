/*
 * Assembles a MakeReservationButtonUseCaseImpl from fourteen dependencies: an ExperimentConfig, a
 * RestaurantManager and twelve stream objects. Their type names cover the date, party size, time,
 * experience, payment, staff, cancellation policy, phone, email, SMS opt-in and deposit-waiving
 * selections. Each dependency sits behind its own provider. get() reads every provider once per
 * call and passes the values, in a fixed order, through newInstance() to the use case constructor.
 * create() mirrors the public constructor, and newInstance() serves callers that already hold all
 * fourteen objects.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.features.make_reservation.streams.IsWaivingDepositSelectedStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.makereservation.directpaymentvalid.SelectedDirectPaymentValidStream;
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream;
import com.opentable.rallanix.ui.makereservation.paymentwaived.SelectedPaymentWaivedStream;
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffStream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeReservationButtonUseCaseImpl_Factory
    implements Factory<MakeReservationButtonUseCaseImpl> {
  /**
   * All fourteen provider fields are final and set exactly once, in the constructor. None is
   * checked for null, so a missing provider shows up only as a NullPointerException when get()
   * reaches it.
   */
  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<SelectedDateStream> selectedDateStreamProvider;

  private final Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider;

  private final Provider<SelectedTimeStream> selectedTimeStreamProvider;

  private final Provider<SelectedExperienceStream> selectedExperienceStreamProvider;

  private final Provider<SelectedPaymentWaivedStream> selectedPaymentWaivedStreamProvider;

  private final Provider<SelectedDirectPaymentValidStream>
      selectedDirectPaymentValidStreamProvider;

  private final Provider<SelectedStaffStream> selectedStaffStreamProvider;

  /**
   * CancellationPolicyStream and SmsOptInStream are used without an import, so they resolve from
   * this same package. The other stream types are imported from the feature and makereservation
   * subpackages.
   */
  private final Provider<CancellationPolicyStream> cancellationPolicyStreamProvider;

  private final Provider<SelectedPhoneStream> selectedPhoneStreamProvider;

  private final Provider<SelectedEmailStream> selectedEmailStreamProvider;

  private final Provider<SmsOptInStream> smsOptInStreamProvider;

  /**
   * The field and parameter name differ from the type name IsWaivingDepositSelectedStream. Search
   * for both names when tracing where this dependency comes from or goes to.
   */
  private final Provider<IsWaivingDepositSelectedStream> isDepositWaivedStreamProvider;

  public MakeReservationButtonUseCaseImpl_Factory(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedTimeStream> selectedTimeStreamProvider,
      Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
      Provider<SelectedPaymentWaivedStream> selectedPaymentWaivedStreamProvider,
      Provider<SelectedDirectPaymentValidStream> selectedDirectPaymentValidStreamProvider,
      Provider<SelectedStaffStream> selectedStaffStreamProvider,
      Provider<CancellationPolicyStream> cancellationPolicyStreamProvider,
      Provider<SelectedPhoneStream> selectedPhoneStreamProvider,
      Provider<SelectedEmailStream> selectedEmailStreamProvider,
      Provider<SmsOptInStream> smsOptInStreamProvider,
      Provider<IsWaivingDepositSelectedStream> isDepositWaivedStreamProvider) {
    // Fields are assigned in parameter order. Because they are final, this is the only place they
    // can be written.
    this.experimentConfigProvider = experimentConfigProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.selectedDateStreamProvider = selectedDateStreamProvider;
    this.selectedPartySizeStreamProvider = selectedPartySizeStreamProvider;
    this.selectedTimeStreamProvider = selectedTimeStreamProvider;
    this.selectedExperienceStreamProvider = selectedExperienceStreamProvider;
    this.selectedPaymentWaivedStreamProvider = selectedPaymentWaivedStreamProvider;
    this.selectedDirectPaymentValidStreamProvider = selectedDirectPaymentValidStreamProvider;
    this.selectedStaffStreamProvider = selectedStaffStreamProvider;
    this.cancellationPolicyStreamProvider = cancellationPolicyStreamProvider;
    this.selectedPhoneStreamProvider = selectedPhoneStreamProvider;
    this.selectedEmailStreamProvider = selectedEmailStreamProvider;
    this.smsOptInStreamProvider = smsOptInStreamProvider;
    this.isDepositWaivedStreamProvider = isDepositWaivedStreamProvider;
  }

  @Override
  public MakeReservationButtonUseCaseImpl get() {
    // Java evaluates these arguments left to right, so the providers are read in declaration
    // order. If one throws, say the sixth, the first five have already been read, the rest are not
    // read, and no use case is built. Every call constructs a new use case, and nothing is cached
    // between calls.
    return newInstance(
        experimentConfigProvider.get(),
        restaurantManagerProvider.get(),
        selectedDateStreamProvider.get(),
        selectedPartySizeStreamProvider.get(),
        selectedTimeStreamProvider.get(),
        selectedExperienceStreamProvider.get(),
        selectedPaymentWaivedStreamProvider.get(),
        selectedDirectPaymentValidStreamProvider.get(),
        selectedStaffStreamProvider.get(),
        cancellationPolicyStreamProvider.get(),
        selectedPhoneStreamProvider.get(),
        selectedEmailStreamProvider.get(),
        smsOptInStreamProvider.get(),
        isDepositWaivedStreamProvider.get());
  }

  /**
   * Static form of the constructor, with identical parameters in identical order.
   */
  public static MakeReservationButtonUseCaseImpl_Factory create(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedTimeStream> selectedTimeStreamProvider,
      Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
      Provider<SelectedPaymentWaivedStream> selectedPaymentWaivedStreamProvider,
      Provider<SelectedDirectPaymentValidStream> selectedDirectPaymentValidStreamProvider,
      Provider<SelectedStaffStream> selectedStaffStreamProvider,
      Provider<CancellationPolicyStream> cancellationPolicyStreamProvider,
      Provider<SelectedPhoneStream> selectedPhoneStreamProvider,
      Provider<SelectedEmailStream> selectedEmailStreamProvider,
      Provider<SmsOptInStream> smsOptInStreamProvider,
      Provider<IsWaivingDepositSelectedStream> isDepositWaivedStreamProvider) {
    return new MakeReservationButtonUseCaseImpl_Factory(
        experimentConfigProvider,
        restaurantManagerProvider,
        selectedDateStreamProvider,
        selectedPartySizeStreamProvider,
        selectedTimeStreamProvider,
        selectedExperienceStreamProvider,
        selectedPaymentWaivedStreamProvider,
        selectedDirectPaymentValidStreamProvider,
        selectedStaffStreamProvider,
        cancellationPolicyStreamProvider,
        selectedPhoneStreamProvider,
        selectedEmailStreamProvider,
        smsOptInStreamProvider,
        isDepositWaivedStreamProvider);
  }

  /**
   * Takes already resolved dependencies, so it can build the use case without touching any
   * provider.
   */
  public static MakeReservationButtonUseCaseImpl newInstance(
      ExperimentConfig experimentConfig,
      RestaurantManager restaurantManager,
      SelectedDateStream selectedDateStream,
      SelectedPartySizeStream selectedPartySizeStream,
      SelectedTimeStream selectedTimeStream,
      SelectedExperienceStream selectedExperienceStream,
      SelectedPaymentWaivedStream selectedPaymentWaivedStream,
      SelectedDirectPaymentValidStream selectedDirectPaymentValidStream,
      SelectedStaffStream selectedStaffStream,
      CancellationPolicyStream cancellationPolicyStream,
      SelectedPhoneStream selectedPhoneStream,
      SelectedEmailStream selectedEmailStream,
      SmsOptInStream smsOptInStream,
      IsWaivingDepositSelectedStream isDepositWaivedStream) {
    // Arguments are positional and follow the parameter order above. Adding, removing or moving a
    // use case constructor parameter needs the same edit in the fields, the constructor, get(),
    // create() and this method's parameter list. Otherwise the parameter lists stop lining up.
    return new MakeReservationButtonUseCaseImpl(
        experimentConfig,
        restaurantManager,
        selectedDateStream,
        selectedPartySizeStream,
        selectedTimeStream,
        selectedExperienceStream,
        selectedPaymentWaivedStream,
        selectedDirectPaymentValidStream,
        selectedStaffStream,
        cancellationPolicyStream,
        selectedPhoneStream,
        selectedEmailStream,
        smsOptInStream,
        isDepositWaivedStream);
  }
}
