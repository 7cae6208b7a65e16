/*
 * Builds MakeReservationGuestPresenter objects for Dagger by holding one javax.inject.Provider per
 * constructor dependency and resolving them only when a presenter is requested. The constructor
 * and the static create method just store the 37 providers; get() asks each provider for its value
 * and hands the results to newInstance, which calls the presenter constructor. The providers are
 * the only state, and they are final and shared across every call to get(). The parameter order in
 * the constructor, create, get and newInstance must all agree with the presenter's own constructor
 * order.
 */
package com.opentable.rallanix.ui.makereservation.guest;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.MakeReservationAnalytics;
import com.opentable.rallanix.data.guests.GuestSearchRepository;
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore;
import com.opentable.rallanix.data.referral.ReferralManager;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase;
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream;
import com.opentable.rallanix.lib.currency.CurrencyFormatter;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.makereservation.CancellationPolicyStream;
import com.opentable.rallanix.ui.makereservation.DirectPaymentEnabledStream;
import com.opentable.rallanix.ui.makereservation.ExcludePartyStream;
import com.opentable.rallanix.ui.makereservation.GroupStatisticsStream;
import com.opentable.rallanix.ui.makereservation.GuestSourceStream;
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonStateStream;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter;
import com.opentable.rallanix.ui.makereservation.ReservationTagsStream;
import com.opentable.rallanix.ui.makereservation.SmsOptInStream;
import com.opentable.rallanix.ui.makereservation.VisitNotesStream;
import com.opentable.rallanix.ui.makereservation.category.SelectedCategoryStream;
import com.opentable.rallanix.ui.makereservation.creditcard.CreditCardWarningStream;
import com.opentable.rallanix.ui.makereservation.directpaymentvalid.SelectedDirectPaymentValidStream;
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream;
import com.opentable.rallanix.ui.makereservation.referral.SelectedReferralStream;
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffStream;
import com.opentable.rallanix.utils.PhoneUtils;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, get() is the only entry point that touches the providers, so building this
 * factory does no dependency work at all. Each get() ends in a fresh `new
 * MakeReservationGuestPresenter(...)`, so the factory itself never caches a presenter. Any reuse
 * of a presenter comes from the scope of the binding that wraps this factory, not from this class.
 */
public final class MakeReservationGuestPresenter_Factory implements Factory<MakeReservationGuestPresenter> {
  /**
   * The providers are kept rather than the objects they return, so each dependency is resolved at
   * the time of get(), not at the time this factory is made. Whether two get() calls on one
   * provider return the same object is decided by how that provider was bound, not by this class.
   */
  private final Provider<ExperimentConfig> experimentConfigProvider;

  /**
   * A second presenter is one of the dependencies. It is resolved through its provider like every
   * other dependency, so this factory adds no ordering or lifetime rule between the two
   * presenters.
   */
  private final Provider<MakeReservationPresenter> makeReservationPresenterProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<GuestSearchRepository> guestSearchRepositoryProvider;

  private final Provider<GuestsNetworkDataStore> guestsNetworkDataStoreProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<PhoneUtils> phoneUtilsProvider;

  private final Provider<ReferralManager> referralManagerProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  /**
   * The field is named for its role rather than its type. It supplies the MakeReservationAnalytics
   * instance that reaches the presenter's constructor parameter called analytics.
   */
  private final Provider<MakeReservationAnalytics> analyticsProvider;

  /**
   * Schedulers and the default transformations are plain dependencies here. This class never
   * subscribes to or schedules anything itself.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<SelectedDirectPaymentValidStream> selectedDirectPaymentValidStreamProvider;

  private final Provider<SelectedStaffStream> selectedStaffStreamProvider;

  private final Provider<SelectedExperienceStream> selectedExperienceStreamProvider;

  private final Provider<MakeReservationButtonStateStream> makeReservationButtonStateStreamProvider;

  private final Provider<CreditCardWarningStream> creditCardWarningStreamProvider;

  private final Provider<SelectedCategoryStream> selectedCategoryStreamProvider;

  private final Provider<VisitNotesStream> visitNotesStreamProvider;

  private final Provider<ReservationTagsStream> reservationTagsStreamProvider;

  private final Provider<SelectedReferralStream> selectedReferralStreamProvider;

  private final Provider<ExcludePartyStream> excludePartyStreamProvider;

  private final Provider<SmsOptInStream> smsOptInStreamProvider;

  private final Provider<DirectPaymentEnabledStream> directPaymentEnabledStreamProvider;

  private final Provider<GroupStatisticsStream> groupStatisticsStreamProvider;

  private final Provider<GuestSourceStream> guestSourceStreamProvider;

  /**
   * SearchGuestStream has no import, so Java resolves it from this class's own package. The same
   * holds for IsPermissionToTextEnabledStream and SelectedGuestStream further down.
   */
  private final Provider<SearchGuestStream> searchGuestStreamProvider;

  private final Provider<SelectedPhoneStream> selectedPhoneStreamProvider;

  private final Provider<SelectedEmailStream> selectedEmailStreamProvider;

  private final Provider<WaiveDepositUseCase> waiveDepositUseCaseProvider;

  /**
   * The date, party size and time streams are three separate dependencies. They are passed in that
   * fixed order in get() and in newInstance, matching the presenter constructor.
   */
  private final Provider<SelectedDateStream> selectedDateStreamProvider;

  private final Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider;

  private final Provider<SelectedTimeStream> selectedTimeStreamProvider;

  /**
   * Like SearchGuestStream, this stream type is unqualified and comes from this package rather
   * than from the imported makereservation packages.
   */
  private final Provider<IsPermissionToTextEnabledStream> isPermissionToTextEnabledStreamProvider;

  private final Provider<CancellationPolicyStream> cancellationPolicyStreamProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * This is the last provider, and every argument list in this class ends with it. Adding a
   * dependency means extending the field list, the constructor, create, get and newInstance at the
   * same position in each.
   */
  private final Provider<SelectedGuestStream> selectedGuestStreamProvider;

  /**
   * The constructor only copies the providers into final fields and calls get() on none of them. A
   * provider that would fail or block on resolution therefore cannot fail here, only in a later
   * get(). No argument is checked for null at this point; a null provider would only surface as a
   * NullPointerException when get() dereferences it.
   */
  public MakeReservationGuestPresenter_Factory(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<MakeReservationPresenter> makeReservationPresenterProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<GuestSearchRepository> guestSearchRepositoryProvider,
      Provider<GuestsNetworkDataStore> guestsNetworkDataStoreProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<PhoneUtils> phoneUtilsProvider,
      Provider<ReferralManager> referralManagerProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<MakeReservationAnalytics> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<SelectedDirectPaymentValidStream> selectedDirectPaymentValidStreamProvider,
      Provider<SelectedStaffStream> selectedStaffStreamProvider,
      Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
      Provider<MakeReservationButtonStateStream> makeReservationButtonStateStreamProvider,
      Provider<CreditCardWarningStream> creditCardWarningStreamProvider,
      Provider<SelectedCategoryStream> selectedCategoryStreamProvider,
      Provider<VisitNotesStream> visitNotesStreamProvider,
      Provider<ReservationTagsStream> reservationTagsStreamProvider,
      Provider<SelectedReferralStream> selectedReferralStreamProvider,
      Provider<ExcludePartyStream> excludePartyStreamProvider,
      Provider<SmsOptInStream> smsOptInStreamProvider,
      Provider<DirectPaymentEnabledStream> directPaymentEnabledStreamProvider,
      Provider<GroupStatisticsStream> groupStatisticsStreamProvider,
      Provider<GuestSourceStream> guestSourceStreamProvider,
      Provider<SearchGuestStream> searchGuestStreamProvider,
      Provider<SelectedPhoneStream> selectedPhoneStreamProvider,
      Provider<SelectedEmailStream> selectedEmailStreamProvider,
      Provider<WaiveDepositUseCase> waiveDepositUseCaseProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedTimeStream> selectedTimeStreamProvider,
      Provider<IsPermissionToTextEnabledStream> isPermissionToTextEnabledStreamProvider,
      Provider<CancellationPolicyStream> cancellationPolicyStreamProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<SelectedGuestStream> selectedGuestStreamProvider) {
    // Each assignment is independent and the fields are final. The order of these lines has no
    // effect, but every field must be assigned exactly once for the class to compile.
    this.experimentConfigProvider = experimentConfigProvider;
    this.makeReservationPresenterProvider = makeReservationPresenterProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.guestSearchRepositoryProvider = guestSearchRepositoryProvider;
    this.guestsNetworkDataStoreProvider = guestsNetworkDataStoreProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.referralManagerProvider = referralManagerProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.selectedDirectPaymentValidStreamProvider = selectedDirectPaymentValidStreamProvider;
    this.selectedStaffStreamProvider = selectedStaffStreamProvider;
    this.selectedExperienceStreamProvider = selectedExperienceStreamProvider;
    this.makeReservationButtonStateStreamProvider = makeReservationButtonStateStreamProvider;
    this.creditCardWarningStreamProvider = creditCardWarningStreamProvider;
    this.selectedCategoryStreamProvider = selectedCategoryStreamProvider;
    this.visitNotesStreamProvider = visitNotesStreamProvider;
    this.reservationTagsStreamProvider = reservationTagsStreamProvider;
    this.selectedReferralStreamProvider = selectedReferralStreamProvider;
    this.excludePartyStreamProvider = excludePartyStreamProvider;
    this.smsOptInStreamProvider = smsOptInStreamProvider;
    this.directPaymentEnabledStreamProvider = directPaymentEnabledStreamProvider;
    this.groupStatisticsStreamProvider = groupStatisticsStreamProvider;
    this.guestSourceStreamProvider = guestSourceStreamProvider;
    this.searchGuestStreamProvider = searchGuestStreamProvider;
    this.selectedPhoneStreamProvider = selectedPhoneStreamProvider;
    this.selectedEmailStreamProvider = selectedEmailStreamProvider;
    this.waiveDepositUseCaseProvider = waiveDepositUseCaseProvider;
    this.selectedDateStreamProvider = selectedDateStreamProvider;
    this.selectedPartySizeStreamProvider = selectedPartySizeStreamProvider;
    this.selectedTimeStreamProvider = selectedTimeStreamProvider;
    this.isPermissionToTextEnabledStreamProvider = isPermissionToTextEnabledStreamProvider;
    this.cancellationPolicyStreamProvider = cancellationPolicyStreamProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.selectedGuestStreamProvider = selectedGuestStreamProvider;
  }

  /**
   * Each call resolves all 37 providers again and returns a new presenter object. Callers that
   * need one shared presenter must rely on a scoped binding around this factory.
   */
  @Override
  public MakeReservationGuestPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from experimentConfigProvider through selectedGuestStreamProvider. If one throws, for
    // example the fifth, guestsNetworkDataStoreProvider, the first four have already been
    // resolved, the remaining ones are never asked, and no presenter is built. The values then go
    // straight to newInstance, so construction logic lives in one place for both this path and
    // direct callers.
    return newInstance(experimentConfigProvider.get(), makeReservationPresenterProvider.get(), restaurantManagerProvider.get(), guestSearchRepositoryProvider.get(), guestsNetworkDataStoreProvider.get(), resourceHelperProvider.get(), phoneUtilsProvider.get(), referralManagerProvider.get(), restaurantConfigurationStoreProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), rxDefaultTransformationsProvider.get(), selectedDirectPaymentValidStreamProvider.get(), selectedStaffStreamProvider.get(), selectedExperienceStreamProvider.get(), makeReservationButtonStateStreamProvider.get(), creditCardWarningStreamProvider.get(), selectedCategoryStreamProvider.get(), visitNotesStreamProvider.get(), reservationTagsStreamProvider.get(), selectedReferralStreamProvider.get(), excludePartyStreamProvider.get(), smsOptInStreamProvider.get(), directPaymentEnabledStreamProvider.get(), groupStatisticsStreamProvider.get(), guestSourceStreamProvider.get(), searchGuestStreamProvider.get(), selectedPhoneStreamProvider.get(), selectedEmailStreamProvider.get(), waiveDepositUseCaseProvider.get(), selectedDateStreamProvider.get(), selectedPartySizeStreamProvider.get(), selectedTimeStreamProvider.get(), isPermissionToTextEnabledStreamProvider.get(), cancellationPolicyStreamProvider.get(), currencyFormatterProvider.get(), selectedGuestStreamProvider.get());
  }

  /**
   * The static create method is a named alternative to the constructor with the same 37 parameters
   * in the same order. It lets component code obtain a factory without referring to the
   * constructor directly, and it adds no checks or defaults.
   */
  public static MakeReservationGuestPresenter_Factory create(
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<MakeReservationPresenter> makeReservationPresenterProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<GuestSearchRepository> guestSearchRepositoryProvider,
      Provider<GuestsNetworkDataStore> guestsNetworkDataStoreProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<PhoneUtils> phoneUtilsProvider,
      Provider<ReferralManager> referralManagerProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<MakeReservationAnalytics> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<SelectedDirectPaymentValidStream> selectedDirectPaymentValidStreamProvider,
      Provider<SelectedStaffStream> selectedStaffStreamProvider,
      Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
      Provider<MakeReservationButtonStateStream> makeReservationButtonStateStreamProvider,
      Provider<CreditCardWarningStream> creditCardWarningStreamProvider,
      Provider<SelectedCategoryStream> selectedCategoryStreamProvider,
      Provider<VisitNotesStream> visitNotesStreamProvider,
      Provider<ReservationTagsStream> reservationTagsStreamProvider,
      Provider<SelectedReferralStream> selectedReferralStreamProvider,
      Provider<ExcludePartyStream> excludePartyStreamProvider,
      Provider<SmsOptInStream> smsOptInStreamProvider,
      Provider<DirectPaymentEnabledStream> directPaymentEnabledStreamProvider,
      Provider<GroupStatisticsStream> groupStatisticsStreamProvider,
      Provider<GuestSourceStream> guestSourceStreamProvider,
      Provider<SearchGuestStream> searchGuestStreamProvider,
      Provider<SelectedPhoneStream> selectedPhoneStreamProvider,
      Provider<SelectedEmailStream> selectedEmailStreamProvider,
      Provider<WaiveDepositUseCase> waiveDepositUseCaseProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedTimeStream> selectedTimeStreamProvider,
      Provider<IsPermissionToTextEnabledStream> isPermissionToTextEnabledStreamProvider,
      Provider<CancellationPolicyStream> cancellationPolicyStreamProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<SelectedGuestStream> selectedGuestStreamProvider) {
    // The arguments are forwarded one to one in their original order. Because all 37 provider
    // types differ, putting two of them in the wrong position would be a compile error rather than
    // a silent mix-up.
    return new MakeReservationGuestPresenter_Factory(experimentConfigProvider, makeReservationPresenterProvider, restaurantManagerProvider, guestSearchRepositoryProvider, guestsNetworkDataStoreProvider, resourceHelperProvider, phoneUtilsProvider, referralManagerProvider, restaurantConfigurationStoreProvider, analyticsProvider, rxSchedulersProvider, rxDefaultTransformationsProvider, selectedDirectPaymentValidStreamProvider, selectedStaffStreamProvider, selectedExperienceStreamProvider, makeReservationButtonStateStreamProvider, creditCardWarningStreamProvider, selectedCategoryStreamProvider, visitNotesStreamProvider, reservationTagsStreamProvider, selectedReferralStreamProvider, excludePartyStreamProvider, smsOptInStreamProvider, directPaymentEnabledStreamProvider, groupStatisticsStreamProvider, guestSourceStreamProvider, searchGuestStreamProvider, selectedPhoneStreamProvider, selectedEmailStreamProvider, waiveDepositUseCaseProvider, selectedDateStreamProvider, selectedPartySizeStreamProvider, selectedTimeStreamProvider, isPermissionToTextEnabledStreamProvider, cancellationPolicyStreamProvider, currencyFormatterProvider, selectedGuestStreamProvider);
  }

  /**
   * The static newInstance method builds a presenter from values that are already resolved,
   * skipping providers entirely. That lets any caller that already holds the dependencies
   * construct the presenter the same way get() does. It performs no null checks and no caching, so
   * whatever the caller passes reaches the presenter constructor unchanged.
   */
  public static MakeReservationGuestPresenter newInstance(ExperimentConfig experimentConfig,
      MakeReservationPresenter makeReservationPresenter, RestaurantManager restaurantManager,
      GuestSearchRepository guestSearchRepository, GuestsNetworkDataStore guestsNetworkDataStore,
      ResourceHelper resourceHelper, PhoneUtils phoneUtils, ReferralManager referralManager,
      RestaurantConfigurationStore restaurantConfigurationStore,
      MakeReservationAnalytics analytics, RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations,
      SelectedDirectPaymentValidStream selectedDirectPaymentValidStream,
      SelectedStaffStream selectedStaffStream, SelectedExperienceStream selectedExperienceStream,
      MakeReservationButtonStateStream makeReservationButtonStateStream,
      CreditCardWarningStream creditCardWarningStream,
      SelectedCategoryStream selectedCategoryStream, VisitNotesStream visitNotesStream,
      ReservationTagsStream reservationTagsStream,
      SelectedReferralStream selectedReferralStream, ExcludePartyStream excludePartyStream,
      SmsOptInStream smsOptInStream, DirectPaymentEnabledStream directPaymentEnabledStream,
      GroupStatisticsStream groupStatisticsStream, GuestSourceStream guestSourceStream,
      SearchGuestStream searchGuestStream, SelectedPhoneStream selectedPhoneStream,
      SelectedEmailStream selectedEmailStream, WaiveDepositUseCase waiveDepositUseCase,
      SelectedDateStream selectedDateStream, SelectedPartySizeStream selectedPartySizeStream,
      SelectedTimeStream selectedTimeStream,
      IsPermissionToTextEnabledStream isPermissionToTextEnabledStream,
      CancellationPolicyStream cancellationPolicyStream, CurrencyFormatter currencyFormatter,
      SelectedGuestStream selectedGuestStream) {
    // Every call creates a new presenter. The argument list mirrors the presenter's constructor,
    // and since each parameter type appears only once, a reordering on either side breaks
    // compilation here instead of wiring the wrong object into a field.
    return new MakeReservationGuestPresenter(experimentConfig, makeReservationPresenter, restaurantManager, guestSearchRepository, guestsNetworkDataStore, resourceHelper, phoneUtils, referralManager, restaurantConfigurationStore, analytics, rxSchedulers, rxDefaultTransformations, selectedDirectPaymentValidStream, selectedStaffStream, selectedExperienceStream, makeReservationButtonStateStream, creditCardWarningStream, selectedCategoryStream, visitNotesStream, reservationTagsStream, selectedReferralStream, excludePartyStream, smsOptInStream, directPaymentEnabledStream, groupStatisticsStream, guestSourceStream, searchGuestStream, selectedPhoneStream, selectedEmailStream, waiveDepositUseCase, selectedDateStream, selectedPartySizeStream, selectedTimeStream, isPermissionToTextEnabledStream, cancellationPolicyStream, currencyFormatter, selectedGuestStream);
  }
}
