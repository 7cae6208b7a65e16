/*
 * Builds the stream objects that hold the make-reservation screen's selections and flags, such as
 * date, party size, time, guest, payment and policy state. The class keeps no state: each method
 * calls a no-argument constructor every time it runs, so two calls never return the same stream.
 * Consumers see the same selection only if they are given the same returned object, not separate
 * calls.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.features.make_reservation.streams.IsWaivingDepositSelectedStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream
import com.opentable.rallanix.ui.makereservation.bookingcontext.SelectedBookingContextStream
import com.opentable.rallanix.ui.makereservation.category.SelectedCategoryStream
import com.opentable.rallanix.ui.makereservation.creditcard.CreditCardWarningStream
import com.opentable.rallanix.ui.makereservation.diningarea.SelectedDiningAreaStream
import com.opentable.rallanix.ui.makereservation.directpaymentvalid.SelectedDirectPaymentValidStream
import com.opentable.rallanix.ui.makereservation.experience.ExperiencesDisplayedStream
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream
import com.opentable.rallanix.ui.makereservation.guest.IsPermissionToTextEnabledStream
import com.opentable.rallanix.ui.makereservation.guest.SearchGuestStream
import com.opentable.rallanix.ui.makereservation.guest.SelectedGuestStream
import com.opentable.rallanix.ui.makereservation.paymentwaived.SelectedPaymentWaivedStream
import com.opentable.rallanix.ui.makereservation.referral.SelectedReferralStream
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffStream
import com.opentable.rallanix.ui.makereservation.time.SelectedScheduleItemStream

/**
 * Has no fields or constructor parameters, so every instance behaves the same and any number can
 * be created.
 */
class StreamsModule {

  /**
   * Return type is inferred from the constructor call, so changing the class built here also
   * changes this method's type for every caller.
   */
  fun selectedDateStream() = SelectedDateStream()

  fun selectedPartySizeStream() = SelectedPartySizeStream()

  fun provideSelectedTimeStream() =
    SelectedTimeStream()

  fun provideSelectedExperienceStream() =
    SelectedExperienceStream()

  fun provideSelectedDiningAreaStream() =
    SelectedDiningAreaStream()

  fun providePaymentWaivedStream() =
    SelectedPaymentWaivedStream()

  fun provideDirectPaymentValidStream() =
    SelectedDirectPaymentValidStream()

  fun provideSelectedStaffStream() = SelectedStaffStream()

  fun provideSelectedBookingContextStream() =
    SelectedBookingContextStream()

  /**
   * No import covers this type, so it resolves from this package, as do the visit-notes, tags,
   * exclude-party, SMS, direct-payment, statistics, guest-source and cancellation-policy streams
   * below.
   */
  fun provideMakeReservationButtonStateStream() =
    MakeReservationButtonStateStream()

  /**
   * Explicit return type pins the declared type, so callers keep seeing SelectedGuestStream even
   * if the body later builds a subtype.
   */
  fun provideSelectedGuestStream(): SelectedGuestStream =
    SelectedGuestStream()

  fun provideCreditCardWarningStream(): CreditCardWarningStream =
    CreditCardWarningStream()

  fun provideSelectedCategoryStream(): SelectedCategoryStream =
    SelectedCategoryStream()

  fun provideVisitNotesStream(): VisitNotesStream =
    VisitNotesStream()

  fun provideReservationTagsStream(): ReservationTagsStream =
    ReservationTagsStream()

  fun provideSelectedReferralStream(): SelectedReferralStream =
    SelectedReferralStream()

  fun provideExcludePartyStream() = ExcludePartyStream()

  fun provideSmsOptInStream() = SmsOptInStream()

  fun provideExperiencesDisplayedStream() =
    ExperiencesDisplayedStream()

  fun provideDirectPaymentEnabledStream() =
    DirectPaymentEnabledStream()

  fun provideGroupStatisticsStream() =
    GroupStatisticsStream()

  fun provideGuestSourceStream() =
    GuestSourceStream()

  fun provideSearchGuestStream(): SearchGuestStream =
    SearchGuestStream()

  fun provideSelectedScheduleItemStream() =
    SelectedScheduleItemStream()

  /**
   * Builds a SelectedPhoneStream from the features package, and the email method below builds a
   * SelectedEmailStream in the same way.
   */
  fun provideIsSelectedPhoneValidStream(): SelectedPhoneStream =
    SelectedPhoneStream()

  fun provideIsSelectedEmailValidStream() =
    SelectedEmailStream()

  fun provideIsPermissionToTextEnabledStream(): IsPermissionToTextEnabledStream =
    IsPermissionToTextEnabledStream()

  /**
   * Builds a CancellationPolicyStream; unlike the other methods, its name has no Stream suffix.
   */
  fun provideHasAnActivePolicy() = CancellationPolicyStream()

  fun provideIsWaivingDepositSelectedStream() = IsWaivingDepositSelectedStream()

}
