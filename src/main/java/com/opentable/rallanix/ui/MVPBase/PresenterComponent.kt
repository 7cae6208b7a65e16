/*
 * Declares the screen-scoped injection component for activities, fragments and dialogs across
 * sign-in, reservations, reviews, settings and widgets. Each screen calls the inject overload for
 * its own type, as AccessRestrictedActivity does early in onCreate, and the component fills that
 * instance's injected fields from its graph. The interface also extends three parent component
 * interfaces, so whatever those declare is reachable through the same object. No state lives here,
 * and the ScreenScope annotation ties scoped bindings to the lifetime of one component instance.
 */
package com.opentable.rallanix.ui.MVPBase

import com.opentable.rallanix.features.guest_profile.third_party.di.ThirdPartyDetailsParentComponent
import com.opentable.rallanix.features.make_reservation.guest.di.GuestParentComponent
import com.opentable.rallanix.features.tags.di.TagsParentComponent
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedActivity
import com.opentable.rallanix.ui.experience.ExperiencePaymentBreakdownFragment
import com.opentable.rallanix.ui.lockout.LockoutActivity
import com.opentable.rallanix.ui.makereservation.MakeReservationActivity
import com.opentable.rallanix.ui.makereservation.countryselection.CountrySelectionFragment
import com.opentable.rallanix.ui.makereservation.date.MakeReservationDateFragment
import com.opentable.rallanix.ui.makereservation.guest.MakeReservationGuestFragment
import com.opentable.rallanix.ui.makereservation.partysize.MakeReservationPartySizeFragment
import com.opentable.rallanix.ui.makereservation.payment.MakeReservationPaymentFragment
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffFragment
import com.opentable.rallanix.ui.makereservation.staff.StaffCreatingFragment
import com.opentable.rallanix.ui.makereservation.staff.StaffListFragment
import com.opentable.rallanix.ui.makereservation.tags.EditTagsFragment
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimeFragment
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarFragment
import com.opentable.rallanix.ui.passcode.EnterPasscodeActivity
import com.opentable.rallanix.ui.referral.ReferralDetailsFragment
import com.opentable.rallanix.ui.reservation.ReservationActivity
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsFragment
import com.opentable.rallanix.ui.reservation.details.calendar.ReservationCalendarFragment
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceSectionFragment
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceStatusFragment
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.EditCreditCardDialogActivity
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionActivity
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogActivity
import com.opentable.rallanix.ui.reservation.dialogs.edit_phone.EditPhoneDialogActivity
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditLateStatusTimeDialogActivity
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditStatusDialogActivity
import com.opentable.rallanix.ui.reservation.dialogs.edit_tags.EditTagsDialogFragment
import com.opentable.rallanix.ui.reservation.dialogs.edit_time.EditTimeDialogActivity
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceDetailsDialogActivity
import com.opentable.rallanix.ui.reservation.dialogs.experience_purchase.ExperiencePurchaseDialogActivity
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsFragment
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryFragment
import com.opentable.rallanix.ui.reservation.venga_notes.VengaNotesFragment
import com.opentable.rallanix.ui.reviews.date_range.ReviewsDateRangeActivity
import com.opentable.rallanix.ui.reviews.filters.ReviewsFiltersActivity
import com.opentable.rallanix.ui.reviews.ratings.RatingDetailsActivity
import com.opentable.rallanix.ui.servererror.ServerErrorActivity
import com.opentable.rallanix.ui.settings.feedback.FeedbackFragment
import com.opentable.rallanix.ui.settings.notifications.NotificationsDisabledFragment
import com.opentable.rallanix.ui.settings.notifications.NotificationsFragment
import com.opentable.rallanix.ui.settings.notifications.advanced.AdvancedNotificationsFragment
import com.opentable.rallanix.ui.settings.notifications.advanced.time.TimeNotificationsFragment
import com.opentable.rallanix.ui.settings.notifications.advanced.time.custom.CustomTimeFragment
import com.opentable.rallanix.ui.settings.notifications.other.OtherRestaurantsFragment
import com.opentable.rallanix.ui.signin.SignInActivity
import com.opentable.rallanix.ui.start.StartActivity
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizeFragment
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorFragment

/**
 * The scope annotation matches the one on AccessRestrictedPresenter. A binding carrying that scope
 * is reused for the life of one component instance rather than created anew on each request.
 */
@ScreenScope
interface PresenterComponent :
    ThirdPartyDetailsParentComponent,
    GuestParentComponent,
    TagsParentComponent {
    /**
     * Overloads are chosen at compile time from the argument's static type, and parameter names
     * play no part. A screen must pass itself as its concrete class, because a value typed only as
     * Activity or Fragment matches none of these overloads and will not compile. A new screen
     * needs its own line here unless a parent interface already declares an overload for it.
     */
    fun inject(accessRestrictedActivity: AccessRestrictedActivity)
    fun inject(experiencePaymentBreakdownFragment: ExperiencePaymentBreakdownFragment)
    /**
     * Lockout, passcode, sign-in, start and server-error activities sit outside the reservation
     * screens but use this same component, so its graph must supply their dependencies too.
     */
    fun inject(lockoutActivity: LockoutActivity)
    /**
     * The make-reservation activity and each of its step fragments below have separate overloads.
     * Injecting the activity does not fill the fragments' fields, so each fragment must make its
     * own inject call.
     */
    fun inject(makeReservationActivity: MakeReservationActivity)
    fun inject(fragment: CountrySelectionFragment)
    fun inject(makeReservationDateFragment: MakeReservationDateFragment)
    fun inject(makeReservationGuestFragment: MakeReservationGuestFragment)
    fun inject(makeReservationPartySizeFragment: MakeReservationPartySizeFragment)
    fun inject(fragment: MakeReservationPaymentFragment)
    fun inject(selectedStaffFragment: SelectedStaffFragment)
    fun inject(staffCreatingFragment: StaffCreatingFragment)
    fun inject(staffListFragment: StaffListFragment)
    fun inject(makeReservationTagsFragment: EditTagsFragment)
    fun inject(makeReservationTimeFragment: MakeReservationTimeFragment)
    fun inject(fragment: MakeReservationToolbarFragment)
    fun inject(enterPasscodeActivity: EnterPasscodeActivity)
    fun inject(referralDetailsFragment: ReferralDetailsFragment)
    fun inject(reservationActivity: ReservationActivity)
    fun inject(reservationDetailsFragment: ReservationDetailsFragment)
    /**
     * The calendar fragment and the two experience fragments below are separate types from the
     * details fragment, so each one injects itself even if the details fragment hosts it.
     */
    fun inject(reservationDetailsFragment: ReservationCalendarFragment)
    fun inject(reservationExperienceSectionFragment: ReservationExperienceSectionFragment)
    fun inject(reservationExperienceStatusFragment: ReservationExperienceStatusFragment)
    fun inject(editCreditCardDialogActivity: EditCreditCardDialogActivity)
    fun inject(selectGuestActivity: EditGuestSelectionActivity)
    fun inject(editReservationPartySizeActivity: EditPartySizeDialogActivity)
    fun inject(editPhoneDialogActivity: EditPhoneDialogActivity)
    fun inject(lateTimeSelectionActivity: EditLateStatusTimeDialogActivity)
    fun inject(statusSelectionActivity: EditStatusDialogActivity)
    /**
     * EditTagsFragment above and this EditTagsDialogFragment are unrelated parameter types, so
     * each keeps its own overload and its own fields.
     */
    fun inject(editTagsDialogFragment: EditTagsDialogFragment)
    fun inject(editReservationTimeActivity: EditTimeDialogActivity)
    fun inject(experienceDetailsDialogActivity: ExperienceDetailsDialogActivity)
    fun inject(experiencePurchaseDialogActivity: ExperiencePurchaseDialogActivity)
    fun inject(guestDetailsFragment: GuestDetailsFragment)
    fun inject(guestHistoryFragment: GuestHistoryFragment)
    fun inject(vengaNotesFragment: VengaNotesFragment)
    fun inject(reviewsDateRangeActivity: ReviewsDateRangeActivity)
    fun inject(reviewsFiltersActivity: ReviewsFiltersActivity)
    fun inject(ratingDetailsActivity: RatingDetailsActivity)
    fun inject(serverErrorActivity: ServerErrorActivity)
    fun inject(feedbackFragment: FeedbackFragment)
    fun inject(notificationsDisabledFragment: NotificationsDisabledFragment)
    fun inject(settingsFragment: NotificationsFragment)
    fun inject(fragment: AdvancedNotificationsFragment)
    fun inject(timeNotificationsFragment: TimeNotificationsFragment)
    fun inject(customTimeFragment: CustomTimeFragment)
    fun inject(otherRestaurantsFragment: OtherRestaurantsFragment)
    fun inject(signInActivity: SignInActivity)
    fun inject(startActivity: StartActivity)
    /**
     * The widget fragments come from a separate package but are injected through this same
     * component. They therefore get the same scoped bindings as any screen injected from the same
     * component instance.
     */
    fun inject(reservationPartySizeFragment: ReservationPartySizeFragment)
    fun inject(reservationTimeSelectorFragment: ReservationTimeSelectorFragment)
}
