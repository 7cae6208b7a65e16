/*
 * Builds MakeReservationPresenter objects for Dagger from forty javax.inject Provider fields, one
 * per presenter constructor argument. Each provider is resolved only when get() runs. The static
 * create wraps the providers in a factory. get() then draws one value from each provider in field
 * order and hands the values to newInstance, which passes them by position to the presenter
 * constructor. The field list, the constructor, create, get(), newInstance and the presenter
 * constructor all rely on the same argument order, and the factory holds no state besides those
 * final provider references.
 */
package com.opentable.rallanix.ui.makereservation;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.MakeReservationAnalytics;
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore;
import com.opentable.rallanix.data.guests.guestshare.GuestShareManager;
import com.opentable.rallanix.data.payment.PaymentManager;
import com.opentable.rallanix.data.reservations.ReservationMapper;
import com.opentable.rallanix.features.make_reservation.streams.IsWaivingDepositSelectedStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.makereservation.bookingcontext.SelectedBookingContextStream;
import com.opentable.rallanix.ui.makereservation.category.SelectedCategoryStream;
import com.opentable.rallanix.ui.makereservation.creditcard.CreditCardWarningStream;
import com.opentable.rallanix.ui.makereservation.diningarea.SelectedDiningAreaStream;
import com.opentable.rallanix.ui.makereservation.directpaymentvalid.SelectedDirectPaymentValidStream;
import com.opentable.rallanix.ui.makereservation.experience.ExperiencesDisplayedStream;
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream;
import com.opentable.rallanix.ui.makereservation.guest.IsPermissionToTextEnabledStream;
import com.opentable.rallanix.ui.makereservation.guest.SearchGuestStream;
import com.opentable.rallanix.ui.makereservation.guest.SelectedGuestStream;
import com.opentable.rallanix.ui.makereservation.paymentwaived.SelectedPaymentWaivedStream;
import com.opentable.rallanix.ui.makereservation.referral.SelectedReferralStream;
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffStream;
import com.opentable.rallanix.ui.makereservation.time.SelectedScheduleItemStream;
import com.opentable.rallanix.utils.CreditCardUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get() is the single method the component calls. Both the
 * class and its fields are final, so the set of providers a factory draws from is fixed once it is
 * built.
 */
public final class MakeReservationPresenter_Factory implements Factory<MakeReservationPresenter> {
  /**
   * Each field stores a Provider, not the dependency itself, so building the factory creates or
   * looks up nothing. Values are fetched on every get() call, and whether repeated calls see one
   * shared object or a fresh one depends only on how that provider is bound.
   */
  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  /**
   * The field name says guest while the type says Guests; only the field name is used inside this
   * class, so the two need not agree.
   */
  private final Provider<GuestsNetworkDataStore> guestNetworkDataStoreProvider;

  private final Provider<ReservationMapper> reservationMapperProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<CreditCardUtils> creditCardUtilsProvider;

  private final Provider<GuestShareManager> guestShareManagerProvider;

  private final Provider<MakeReservationAnalytics> makeReservationAnalyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  /**
   * This is the eleventh slot in every argument list. Its place follows the presenter
   * constructor's parameter order, not any grouping by topic, which is why it sits between the
   * scheduling helpers and the stream providers.
   */
  private final Provider<MakeReservationButtonUseCase> makeReservationButtonUseCaseProvider;

  /**
   * From here to the last field come twenty-nine stream providers. Their order matches the
   * parameters of create and newInstance, which lets a reader check each get() argument against
   * its slot by counting.
   */
  private final Provider<SelectedDateStream> selectedDateStreamProvider;

  private final Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider;

  private final Provider<SelectedTimeStream> selectedTimeStreamProvider;

  private final Provider<SelectedExperienceStream> selectedExperienceStreamProvider;

  private final Provider<SelectedDiningAreaStream> selectedDiningAreaStreamProvider;

  private final Provider<SelectedPaymentWaivedStream> selectedPaymentWaivedStreamProvider;

  private final Provider<SelectedDirectPaymentValidStream> selectedDirectPaymentValidStreamProvider;

  private final Provider<SelectedStaffStream> selectedStaffStreamProvider;

  private final Provider<SelectedBookingContextStream> selectedBookingContextStreamProvider;

  /**
   * The button state stream sits among the selection streams and away from the button use case
   * above, because position follows the presenter constructor rather than meaning.
   */
  private final Provider<MakeReservationButtonStateStream> makeReservationButtonStateStreamProvider;

  private final Provider<SelectedGuestStream> selectedGuestStreamProvider;

  private final Provider<CreditCardWarningStream> creditCardWarningStreamProvider;

  private final Provider<SelectedCategoryStream> selectedCategoryStreamProvider;

  private final Provider<VisitNotesStream> visitNotesStreamProvider;

  private final Provider<ReservationTagsStream> reservationTagsStreamProvider;

  private final Provider<SelectedReferralStream> selectedReferralStreamProvider;

  private final Provider<ExcludePartyStream> excludePartyStreamProvider;

  private final Provider<SmsOptInStream> smsOptInStreamProvider;

  private final Provider<ExperiencesDisplayedStream> experiencesDisplayedStreamProvider;

  private final Provider<DirectPaymentEnabledStream> directPaymentEnabledStreamProvider;

  private final Provider<GroupStatisticsStream> groupStatisticsStreamProvider;

  private final Provider<GuestSourceStream> guestSourceStreamProvider;

  private final Provider<SearchGuestStream> searchGuestStreamProvider;

  private final Provider<SelectedScheduleItemStream> selectedScheduleItemStreamProvider;

  private final Provider<SelectedEmailStream> selectedEmailStreamProvider;

  private final Provider<SelectedPhoneStream> selectedPhoneStreamProvider;

  private final Provider<IsPermissionToTextEnabledStream> isPermissionToTextEnabledStreamProvider;

  /**
   * The field is named hasAnActivePolicyStreamProvider but typed CancellationPolicyStream, and
   * newInstance receives its value under the parameter name cancellationPolicyStream. It is the
   * thirty-ninth argument, so renaming either side leaves the other untouched.
   */
  private final Provider<CancellationPolicyStream> hasAnActivePolicyStreamProvider;

  /**
   * Last provider and last argument everywhere. Adding a dependency means appending it in matching
   * positions as a field, a constructor parameter, an assignment, a get() call, a create
   * parameter, a create argument and a newInstance parameter.
   */
  private final Provider<IsWaivingDepositSelectedStream> isWaivingDepositSelectedStreamProvider;

  /**
   * Stores the providers without calling them and without null checks. A null provider is accepted
   * here and only fails, with a NullPointerException, when get() first calls get() on it, which
   * can be long after construction.
   */
  public MakeReservationPresenter_Factory(
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<GuestsNetworkDataStore> guestNetworkDataStoreProvider,
      Provider<ReservationMapper> reservationMapperProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<CreditCardUtils> creditCardUtilsProvider,
      Provider<GuestShareManager> guestShareManagerProvider,
      Provider<MakeReservationAnalytics> makeReservationAnalyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<MakeReservationButtonUseCase> makeReservationButtonUseCaseProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedTimeStream> selectedTimeStreamProvider,
      Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
      Provider<SelectedDiningAreaStream> selectedDiningAreaStreamProvider,
      Provider<SelectedPaymentWaivedStream> selectedPaymentWaivedStreamProvider,
      Provider<SelectedDirectPaymentValidStream> selectedDirectPaymentValidStreamProvider,
      Provider<SelectedStaffStream> selectedStaffStreamProvider,
      Provider<SelectedBookingContextStream> selectedBookingContextStreamProvider,
      Provider<MakeReservationButtonStateStream> makeReservationButtonStateStreamProvider,
      Provider<SelectedGuestStream> selectedGuestStreamProvider,
      Provider<CreditCardWarningStream> creditCardWarningStreamProvider,
      Provider<SelectedCategoryStream> selectedCategoryStreamProvider,
      Provider<VisitNotesStream> visitNotesStreamProvider,
      Provider<ReservationTagsStream> reservationTagsStreamProvider,
      Provider<SelectedReferralStream> selectedReferralStreamProvider,
      Provider<ExcludePartyStream> excludePartyStreamProvider,
      Provider<SmsOptInStream> smsOptInStreamProvider,
      Provider<ExperiencesDisplayedStream> experiencesDisplayedStreamProvider,
      Provider<DirectPaymentEnabledStream> directPaymentEnabledStreamProvider,
      Provider<GroupStatisticsStream> groupStatisticsStreamProvider,
      Provider<GuestSourceStream> guestSourceStreamProvider,
      Provider<SearchGuestStream> searchGuestStreamProvider,
      Provider<SelectedScheduleItemStream> selectedScheduleItemStreamProvider,
      Provider<SelectedEmailStream> selectedEmailStreamProvider,
      Provider<SelectedPhoneStream> selectedPhoneStreamProvider,
      Provider<IsPermissionToTextEnabledStream> isPermissionToTextEnabledStreamProvider,
      Provider<CancellationPolicyStream> hasAnActivePolicyStreamProvider,
      Provider<IsWaivingDepositSelectedStream> isWaivingDepositSelectedStreamProvider) {
    // The this prefix is required because each parameter shadows the field of the same name.
    // Without it, a line would assign the parameter to itself and leave the final field
    // unassigned, which the compiler rejects.
    this.reservationManagerProvider = reservationManagerProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.guestNetworkDataStoreProvider = guestNetworkDataStoreProvider;
    this.reservationMapperProvider = reservationMapperProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.creditCardUtilsProvider = creditCardUtilsProvider;
    this.guestShareManagerProvider = guestShareManagerProvider;
    this.makeReservationAnalyticsProvider = makeReservationAnalyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.makeReservationButtonUseCaseProvider = makeReservationButtonUseCaseProvider;
    this.selectedDateStreamProvider = selectedDateStreamProvider;
    this.selectedPartySizeStreamProvider = selectedPartySizeStreamProvider;
    this.selectedTimeStreamProvider = selectedTimeStreamProvider;
    this.selectedExperienceStreamProvider = selectedExperienceStreamProvider;
    this.selectedDiningAreaStreamProvider = selectedDiningAreaStreamProvider;
    this.selectedPaymentWaivedStreamProvider = selectedPaymentWaivedStreamProvider;
    this.selectedDirectPaymentValidStreamProvider = selectedDirectPaymentValidStreamProvider;
    this.selectedStaffStreamProvider = selectedStaffStreamProvider;
    this.selectedBookingContextStreamProvider = selectedBookingContextStreamProvider;
    this.makeReservationButtonStateStreamProvider = makeReservationButtonStateStreamProvider;
    this.selectedGuestStreamProvider = selectedGuestStreamProvider;
    this.creditCardWarningStreamProvider = creditCardWarningStreamProvider;
    this.selectedCategoryStreamProvider = selectedCategoryStreamProvider;
    this.visitNotesStreamProvider = visitNotesStreamProvider;
    this.reservationTagsStreamProvider = reservationTagsStreamProvider;
    this.selectedReferralStreamProvider = selectedReferralStreamProvider;
    this.excludePartyStreamProvider = excludePartyStreamProvider;
    this.smsOptInStreamProvider = smsOptInStreamProvider;
    this.experiencesDisplayedStreamProvider = experiencesDisplayedStreamProvider;
    this.directPaymentEnabledStreamProvider = directPaymentEnabledStreamProvider;
    this.groupStatisticsStreamProvider = groupStatisticsStreamProvider;
    this.guestSourceStreamProvider = guestSourceStreamProvider;
    this.searchGuestStreamProvider = searchGuestStreamProvider;
    this.selectedScheduleItemStreamProvider = selectedScheduleItemStreamProvider;
    this.selectedEmailStreamProvider = selectedEmailStreamProvider;
    this.selectedPhoneStreamProvider = selectedPhoneStreamProvider;
    this.isPermissionToTextEnabledStreamProvider = isPermissionToTextEnabledStreamProvider;
    this.hasAnActivePolicyStreamProvider = hasAnActivePolicyStreamProvider;
    this.isWaivingDepositSelectedStreamProvider = isWaivingDepositSelectedStreamProvider;
  }

  /**
   * Returns a new presenter on every call. The factory itself never caches one, so any sharing
   * must come from how the factory is bound.
   */
  @Override
  public MakeReservationPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order at
    // request time, not when the factory was made. If one throws, the later providers are never
    // queried and no presenter is built. For example, if the eleventh provider throws, only the
    // first ten get() calls have run and the exception reaches the caller of this get().
    return newInstance(reservationManagerProvider.get(), restaurantManagerProvider.get(), guestNetworkDataStoreProvider.get(), reservationMapperProvider.get(), paymentManagerProvider.get(), creditCardUtilsProvider.get(), guestShareManagerProvider.get(), makeReservationAnalyticsProvider.get(), rxSchedulersProvider.get(), rxDefaultTransformationsProvider.get(), makeReservationButtonUseCaseProvider.get(), selectedDateStreamProvider.get(), selectedPartySizeStreamProvider.get(), selectedTimeStreamProvider.get(), selectedExperienceStreamProvider.get(), selectedDiningAreaStreamProvider.get(), selectedPaymentWaivedStreamProvider.get(), selectedDirectPaymentValidStreamProvider.get(), selectedStaffStreamProvider.get(), selectedBookingContextStreamProvider.get(), makeReservationButtonStateStreamProvider.get(), selectedGuestStreamProvider.get(), creditCardWarningStreamProvider.get(), selectedCategoryStreamProvider.get(), visitNotesStreamProvider.get(), reservationTagsStreamProvider.get(), selectedReferralStreamProvider.get(), excludePartyStreamProvider.get(), smsOptInStreamProvider.get(), experiencesDisplayedStreamProvider.get(), directPaymentEnabledStreamProvider.get(), groupStatisticsStreamProvider.get(), guestSourceStreamProvider.get(), searchGuestStreamProvider.get(), selectedScheduleItemStreamProvider.get(), selectedEmailStreamProvider.get(), selectedPhoneStreamProvider.get(), isPermissionToTextEnabledStreamProvider.get(), hasAnActivePolicyStreamProvider.get(), isWaivingDepositSelectedStreamProvider.get());
  }

  /**
   * A static convenience that forwards its forty providers to the constructor unchanged. No
   * provider is resolved here, so calling it triggers no work in any dependency.
   */
  public static MakeReservationPresenter_Factory create(
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<GuestsNetworkDataStore> guestNetworkDataStoreProvider,
      Provider<ReservationMapper> reservationMapperProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<CreditCardUtils> creditCardUtilsProvider,
      Provider<GuestShareManager> guestShareManagerProvider,
      Provider<MakeReservationAnalytics> makeReservationAnalyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<MakeReservationButtonUseCase> makeReservationButtonUseCaseProvider,
      Provider<SelectedDateStream> selectedDateStreamProvider,
      Provider<SelectedPartySizeStream> selectedPartySizeStreamProvider,
      Provider<SelectedTimeStream> selectedTimeStreamProvider,
      Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
      Provider<SelectedDiningAreaStream> selectedDiningAreaStreamProvider,
      Provider<SelectedPaymentWaivedStream> selectedPaymentWaivedStreamProvider,
      Provider<SelectedDirectPaymentValidStream> selectedDirectPaymentValidStreamProvider,
      Provider<SelectedStaffStream> selectedStaffStreamProvider,
      Provider<SelectedBookingContextStream> selectedBookingContextStreamProvider,
      Provider<MakeReservationButtonStateStream> makeReservationButtonStateStreamProvider,
      Provider<SelectedGuestStream> selectedGuestStreamProvider,
      Provider<CreditCardWarningStream> creditCardWarningStreamProvider,
      Provider<SelectedCategoryStream> selectedCategoryStreamProvider,
      Provider<VisitNotesStream> visitNotesStreamProvider,
      Provider<ReservationTagsStream> reservationTagsStreamProvider,
      Provider<SelectedReferralStream> selectedReferralStreamProvider,
      Provider<ExcludePartyStream> excludePartyStreamProvider,
      Provider<SmsOptInStream> smsOptInStreamProvider,
      Provider<ExperiencesDisplayedStream> experiencesDisplayedStreamProvider,
      Provider<DirectPaymentEnabledStream> directPaymentEnabledStreamProvider,
      Provider<GroupStatisticsStream> groupStatisticsStreamProvider,
      Provider<GuestSourceStream> guestSourceStreamProvider,
      Provider<SearchGuestStream> searchGuestStreamProvider,
      Provider<SelectedScheduleItemStream> selectedScheduleItemStreamProvider,
      Provider<SelectedEmailStream> selectedEmailStreamProvider,
      Provider<SelectedPhoneStream> selectedPhoneStreamProvider,
      Provider<IsPermissionToTextEnabledStream> isPermissionToTextEnabledStreamProvider,
      Provider<CancellationPolicyStream> hasAnActivePolicyStreamProvider,
      Provider<IsWaivingDepositSelectedStream> isWaivingDepositSelectedStreamProvider) {
    // Each call returns a separate factory. Two factories built from the same providers behave
    // alike, since neither holds state beyond those references.
    return new MakeReservationPresenter_Factory(reservationManagerProvider, restaurantManagerProvider, guestNetworkDataStoreProvider, reservationMapperProvider, paymentManagerProvider, creditCardUtilsProvider, guestShareManagerProvider, makeReservationAnalyticsProvider, rxSchedulersProvider, rxDefaultTransformationsProvider, makeReservationButtonUseCaseProvider, selectedDateStreamProvider, selectedPartySizeStreamProvider, selectedTimeStreamProvider, selectedExperienceStreamProvider, selectedDiningAreaStreamProvider, selectedPaymentWaivedStreamProvider, selectedDirectPaymentValidStreamProvider, selectedStaffStreamProvider, selectedBookingContextStreamProvider, makeReservationButtonStateStreamProvider, selectedGuestStreamProvider, creditCardWarningStreamProvider, selectedCategoryStreamProvider, visitNotesStreamProvider, reservationTagsStreamProvider, selectedReferralStreamProvider, excludePartyStreamProvider, smsOptInStreamProvider, experiencesDisplayedStreamProvider, directPaymentEnabledStreamProvider, groupStatisticsStreamProvider, guestSourceStreamProvider, searchGuestStreamProvider, selectedScheduleItemStreamProvider, selectedEmailStreamProvider, selectedPhoneStreamProvider, isPermissionToTextEnabledStreamProvider, hasAnActivePolicyStreamProvider, isWaivingDepositSelectedStreamProvider);
  }

  /**
   * Builds a presenter from values already resolved, bypassing the providers entirely. get()
   * relies on this method, and any caller that holds the forty dependencies can call it directly.
   * No argument is checked here, so a null passes unchanged to the presenter constructor.
   */
  public static MakeReservationPresenter newInstance(ReservationManager reservationManager,
      RestaurantManager restaurantManager, GuestsNetworkDataStore guestNetworkDataStore,
      ReservationMapper reservationMapper, PaymentManager paymentManager,
      CreditCardUtils creditCardUtils, GuestShareManager guestShareManager,
      MakeReservationAnalytics makeReservationAnalytics, RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations,
      MakeReservationButtonUseCase makeReservationButtonUseCase,
      SelectedDateStream selectedDateStream, SelectedPartySizeStream selectedPartySizeStream,
      SelectedTimeStream selectedTimeStream, SelectedExperienceStream selectedExperienceStream,
      SelectedDiningAreaStream selectedDiningAreaStream,
      SelectedPaymentWaivedStream selectedPaymentWaivedStream,
      SelectedDirectPaymentValidStream selectedDirectPaymentValidStream,
      SelectedStaffStream selectedStaffStream,
      SelectedBookingContextStream selectedBookingContextStream,
      MakeReservationButtonStateStream makeReservationButtonStateStream,
      SelectedGuestStream selectedGuestStream, CreditCardWarningStream creditCardWarningStream,
      SelectedCategoryStream selectedCategoryStream, VisitNotesStream visitNotesStream,
      ReservationTagsStream reservationTagsStream, SelectedReferralStream selectedReferralStream,
      ExcludePartyStream excludePartyStream, SmsOptInStream smsOptInStream,
      ExperiencesDisplayedStream experiencesDisplayedStream,
      DirectPaymentEnabledStream directPaymentEnabledStream,
      GroupStatisticsStream groupStatisticsStream, GuestSourceStream guestSourceStream,
      SearchGuestStream searchGuestStream, SelectedScheduleItemStream selectedScheduleItemStream,
      SelectedEmailStream selectedEmailStream, SelectedPhoneStream selectedPhoneStream,
      IsPermissionToTextEnabledStream isPermissionToTextEnabledStream,
      CancellationPolicyStream cancellationPolicyStream,
      IsWaivingDepositSelectedStream isWaivingDepositSelectedStream) {
    // Uses new, so two presenters obtained through this path are always distinct objects even when
    // the dependencies they receive are shared. The cancellationPolicyStream value fills the
    // thirty-ninth constructor slot, the one the factory stores as
    // hasAnActivePolicyStreamProvider.
    return new MakeReservationPresenter(reservationManager, restaurantManager, guestNetworkDataStore, reservationMapper, paymentManager, creditCardUtils, guestShareManager, makeReservationAnalytics, rxSchedulers, rxDefaultTransformations, makeReservationButtonUseCase, selectedDateStream, selectedPartySizeStream, selectedTimeStream, selectedExperienceStream, selectedDiningAreaStream, selectedPaymentWaivedStream, selectedDirectPaymentValidStream, selectedStaffStream, selectedBookingContextStream, makeReservationButtonStateStream, selectedGuestStream, creditCardWarningStream, selectedCategoryStream, visitNotesStream, reservationTagsStream, selectedReferralStream, excludePartyStream, smsOptInStream, experiencesDisplayedStream, directPaymentEnabledStream, groupStatisticsStream, guestSourceStream, searchGuestStream, selectedScheduleItemStream, selectedEmailStream, selectedPhoneStream, isPermissionToTextEnabledStream, cancellationPolicyStream, isWaivingDepositSelectedStream);
  }
}
