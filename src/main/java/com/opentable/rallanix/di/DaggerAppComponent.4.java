package com.opentable.rallanix.di;
import com.opentable.rallanix.ui.MVPBase.MVPActivity_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.MVPDialogFragment_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;
import com.opentable.rallanix.ui.experience.ExperiencePaymentBreakdownFragment;
import com.opentable.rallanix.ui.makereservation.countryselection.CountrySelectionFragment;
import com.opentable.rallanix.ui.makereservation.date.MakeReservationDateFragment;
import com.opentable.rallanix.ui.makereservation.date.MakeReservationDatePresenter;
import com.opentable.rallanix.ui.makereservation.guest.MakeReservationGuestFragment;
import com.opentable.rallanix.ui.makereservation.guest.MakeReservationGuestFragment_MembersInjector;
import com.opentable.rallanix.ui.makereservation.partysize.MakeReservationPartySizeFragment;
import com.opentable.rallanix.ui.makereservation.partysize.MakeReservationPartySizePresenter;
import com.opentable.rallanix.ui.makereservation.payment.MakeReservationPaymentFragment;
import com.opentable.rallanix.ui.makereservation.payment.MakeReservationPaymentPresenter;
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffFragment;
import com.opentable.rallanix.ui.makereservation.staff.StaffCreatingFragment;
import com.opentable.rallanix.ui.makereservation.staff.StaffListFragment;
import com.opentable.rallanix.ui.makereservation.tags.EditTagsFragment;
import com.opentable.rallanix.ui.makereservation.tags.EditTagsFragment_MembersInjector;
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimeFragment;
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimePresenter;
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarFragment;
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarFragment_MembersInjector;
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarPresenter;
import com.opentable.rallanix.ui.referral.ReferralDetailsFragment;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsFragment;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsFragment_MembersInjector;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsPresenter;
import com.opentable.rallanix.ui.reservation.details.calendar.ReservationCalendarFragment;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceSectionFragment;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceSectionFragment_MembersInjector;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceStatusFragment;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceStatusFragment_MembersInjector;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.EditCreditCardDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditLateStatusTimeDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditStatusDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_tags.EditTagsDialogFragment;
import com.opentable.rallanix.ui.reservation.dialogs.edit_tags.EditTagsDialogFragment_MembersInjector;
import com.opentable.rallanix.ui.reservation.dialogs.edit_time.EditTimeDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.experience_purchase.ExperiencePurchaseDialogActivity;
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsFragment;
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsPresenter;
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryFragment;
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryPresenter;
import com.opentable.rallanix.ui.reservation.venga_notes.VengaNotesFragment;
import com.opentable.rallanix.ui.reviews.date_range.ReviewsDateRangeActivity;
import com.opentable.rallanix.ui.reviews.filters.ReviewsFiltersActivity;
import com.opentable.rallanix.ui.reviews.ratings.RatingDetailsActivity;
import com.opentable.rallanix.ui.settings.notifications.NotificationsDisabledFragment;
import com.opentable.rallanix.ui.settings.notifications.NotificationsFragment;
import com.opentable.rallanix.ui.settings.notifications.advanced.AdvancedNotificationsFragment;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.TimeNotificationsFragment;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.custom.CustomTimeFragment;
import com.opentable.rallanix.ui.settings.notifications.other.OtherRestaurantsFragment;
import com.opentable.rallanix.ui.shift.ShiftActivityComponent;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizeFragment;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizeFragment_MembersInjector;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizePresenter;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorFragment;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorFragment_MembersInjector;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorPresenter;

import javax.inject.Provider;

/**
 * Top-level holder for the app's dependency wiring. The shift component below is nested here, so
 * it reads AppComponentImpl's provider fields directly through its reference.
 */
public final class DaggerAppComponent {

  /**
   * Injector for the shift activity's screens: fragments, dialog fragments and dialog activities.
   * Each inject method fills fields on an instance that already exists and returns that same
   * instance, so a caller can inject and use it in one expression.
   */
  private static final class ShiftActivityComponentImpl implements ShiftActivityComponent {
    /**
     * Every app-level dependency below is read through this reference, so it must be set before
     * any inject method runs.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Presenters with a Provider field here are obtained through get(). The rest come from factory
     * methods such as reservationCalendarPresenter(). These fields are non-final and have no
     * initializer here, so each must be assigned before its inject method runs, or get() throws
     * NullPointerException.
     */
    private Provider<ReservationDetailsPresenter> reservationDetailsPresenterProvider;

    private Provider<GuestDetailsPresenter> guestDetailsPresenterProvider;

    private Provider<GuestHistoryPresenter> guestHistoryPresenterProvider;

    private Provider<MakeReservationToolbarPresenter> makeReservationToolbarPresenterProvider;

    private Provider<MakeReservationDatePresenter> makeReservationDatePresenterProvider;

    private Provider<MakeReservationTimePresenter> makeReservationTimePresenterProvider;

    private Provider<MakeReservationPartySizePresenter> makeReservationPartySizePresenterProvider;

    private Provider<MakeReservationPaymentPresenter> makeReservationPaymentPresenterProvider;

    private Provider<ReservationTimeSelectorPresenter> reservationTimeSelectorPresenterProvider;

    private Provider<EditPartySizeDialogPresenter> editPartySizeDialogPresenterProvider;

    private Provider<ReservationPartySizePresenter> reservationPartySizePresenterProvider;

    private ReservationDetailsFragment injectReservationDetailsFragment(
        ReservationDetailsFragment instance) {
      // The presenter goes through the base-class injector because that field belongs to
      // MVPFragment. The subclass injector only sets fields the subclass adds.
      MVPFragment_MembersInjector.injectPresenter(instance, reservationDetailsPresenterProvider.get());
      ReservationDetailsFragment_MembersInjector.injectCurrencyUtils(instance, appComponentImpl.currencyUtilsProvider.get());
      // experimentConfig() is a method call, not a provider field. Each injection calls it again,
      // and the fragment keeps whatever it returned at that moment.
      ReservationDetailsFragment_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      // The configuration store and schedulers come from the app component's providers, not from
      // this component's own fields.
      ReservationDetailsFragment_MembersInjector.injectRestaurantConfigurationStore(instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      ReservationDetailsFragment_MembersInjector.injectRxSchedulers(instance, appComponentImpl.rxSchedulersProvider.get());
      return instance;
    }

    private ReservationCalendarFragment injectReservationCalendarFragment(
        ReservationCalendarFragment instance) {
      // The presenter comes from a fresh reservationCalendarPresenter() call on every injection,
      // not from a value held in a field of this component.
      MVPFragment_MembersInjector.injectPresenter(instance, reservationCalendarPresenter());
      return instance;
    }

    private ReservationExperienceSectionFragment injectReservationExperienceSectionFragment(
        ReservationExperienceSectionFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationExperienceSectionPresenter());
      ReservationExperienceSectionFragment_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      // The adapter is taken from a new reservationExperienceAddOnAdapter() call each time, so a
      // recreated fragment gets its own call's result.
      ReservationExperienceSectionFragment_MembersInjector.injectAdapter(instance, reservationExperienceAddOnAdapter());
      return instance;
    }

    private ReservationExperienceStatusFragment injectReservationExperienceStatusFragment(
        ReservationExperienceStatusFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationExperienceStatusPresenter());
      // The resource helper is shared through the app component's provider, the same one used by
      // the guest, tag, time and party-size screens.
      ReservationExperienceStatusFragment_MembersInjector.injectResourceHelper(instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    private GuestDetailsFragment injectGuestDetailsFragment(GuestDetailsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, guestDetailsPresenterProvider.get());
      return instance;
    }

    private GuestHistoryFragment injectGuestHistoryFragment(GuestHistoryFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, guestHistoryPresenterProvider.get());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, notificationsPresenter());
      return instance;
    }

    private NotificationsDisabledFragment injectNotificationsDisabledFragment(
        NotificationsDisabledFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, notificationsDisabledPresenter());
      return instance;
    }

    private OtherRestaurantsFragment injectOtherRestaurantsFragment(
        OtherRestaurantsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, otherRestaurantsPresenter());
      return instance;
    }

    private AdvancedNotificationsFragment injectAdvancedNotificationsFragment(
        AdvancedNotificationsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, advancedNotificationsPresenter());
      return instance;
    }

    private TimeNotificationsFragment injectTimeNotificationsFragment(
        TimeNotificationsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, timeNotificationsPresenter());
      return instance;
    }

    private CustomTimeFragment injectCustomTimeFragment(CustomTimeFragment instance) {
      // CustomTimeFragment takes its presenter through the dialog-fragment injector. The injector
      // must match the fragment's base class. If it moves between MVPFragment and
      // MVPDialogFragment, this line has to change with it or it no longer type-checks.
      MVPDialogFragment_MembersInjector.injectPresenter(instance, customTimePresenter());
      return instance;
    }

    private MakeReservationToolbarFragment injectMakeReservationToolbarFragment(
        MakeReservationToolbarFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, makeReservationToolbarPresenterProvider.get());
      MakeReservationToolbarFragment_MembersInjector.injectRestaurantConfigurationStore(instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      return instance;
    }

    private MakeReservationDateFragment injectMakeReservationDateFragment(
        MakeReservationDateFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, makeReservationDatePresenterProvider.get());
      return instance;
    }

    private MakeReservationGuestFragment injectMakeReservationGuestFragment(
        MakeReservationGuestFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, makeReservationGuestPresenter());
      MakeReservationGuestFragment_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      MakeReservationGuestFragment_MembersInjector.injectResourceHelper(instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    private MakeReservationTimeFragment injectMakeReservationTimeFragment(
        MakeReservationTimeFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, makeReservationTimePresenterProvider.get());
      return instance;
    }

    private MakeReservationPartySizeFragment injectMakeReservationPartySizeFragment(
        MakeReservationPartySizeFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, makeReservationPartySizePresenterProvider.get());
      return instance;
    }

    private MakeReservationPaymentFragment injectMakeReservationPaymentFragment(
        MakeReservationPaymentFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, makeReservationPaymentPresenterProvider.get());
      return instance;
    }

    private ExperiencePaymentBreakdownFragment injectExperiencePaymentBreakdownFragment(
        ExperiencePaymentBreakdownFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, experiencePaymentBreakdownPresenter());
      return instance;
    }

    private EditTagsFragment injectEditTagsFragment(EditTagsFragment instance) {
      // The presenter and the adapter are set by two independent calls. The adapter comes from
      // editTagsAdapter() on each injection.
      MVPDialogFragment_MembersInjector.injectPresenter(instance, editTagsPresenter());
      EditTagsFragment_MembersInjector.injectAdapter(instance, editTagsAdapter());
      return instance;
    }

    private EditTagsDialogFragment injectEditTagsDialogFragment(EditTagsDialogFragment instance) {
      // This is the dialog variant of the tag editor. It uses editTagsDialogPresenter(), not
      // editTagsPresenter(), so the two tag screens do not get their presenter from the same
      // method.
      MVPDialogFragment_MembersInjector.injectPresenter(instance, editTagsDialogPresenter());
      EditTagsDialogFragment_MembersInjector.injectResourceHelper(instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    private CountrySelectionFragment injectCountrySelectionFragment(
        CountrySelectionFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, countrySelectionPresenter());
      return instance;
    }

    private ReferralDetailsFragment injectReferralDetailsFragment(
        ReferralDetailsFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, referralDetailsPresenter());
      return instance;
    }

    private SelectedStaffFragment injectSelectedStaffFragment(SelectedStaffFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, selectedStaffPresenter());
      return instance;
    }

    private StaffListFragment injectStaffListFragment(StaffListFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, staffListPresenter());
      return instance;
    }

    private StaffCreatingFragment injectStaffCreatingFragment(StaffCreatingFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(instance, staffCreatingPresenter());
      return instance;
    }

    private EditStatusDialogActivity injectEditStatusDialogActivity(
        EditStatusDialogActivity instance) {
      // Dialog activities take their presenter through the activity injector. As with fragments,
      // the injector must match the class the screen extends.
      MVPActivity_MembersInjector.injectPresenter(instance, editStatusDialogPresenter());
      return instance;
    }

    private EditLateStatusTimeDialogActivity injectEditLateStatusTimeDialogActivity(
        EditLateStatusTimeDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, editLateStatusTimeDialogPresenter());
      return instance;
    }

    private VengaNotesFragment injectVengaNotesFragment(VengaNotesFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, vengaNotesPresenter());
      return instance;
    }

    private ReservationTimeSelectorFragment injectReservationTimeSelectorFragment(
        ReservationTimeSelectorFragment instance) {
      // Four fields are set here. experienceUtils() belongs to this component, while the resource
      // helper and experiment config come from the app component.
      MVPFragment_MembersInjector.injectPresenter(instance, reservationTimeSelectorPresenterProvider.get());
      ReservationTimeSelectorFragment_MembersInjector.injectExperienceUtils(instance, experienceUtils());
      ReservationTimeSelectorFragment_MembersInjector.injectResourceHelper(instance, appComponentImpl.provideResourceHelperProvider.get());
      ReservationTimeSelectorFragment_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      return instance;
    }

    private EditTimeDialogActivity injectEditTimeDialogActivity(EditTimeDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, editTimeDialogPresenter());
      return instance;
    }

    private ReservationPartySizeFragment injectReservationPartySizeFragment(
        ReservationPartySizeFragment instance) {
      // The widget's party-size presenter and the edit dialog's presenter are different types with
      // separate providers, so changing one binding leaves the other untouched.
      MVPFragment_MembersInjector.injectPresenter(instance, reservationPartySizePresenterProvider.get());
      ReservationPartySizeFragment_MembersInjector.injectResourceHelper(instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    private EditPartySizeDialogActivity injectEditPartySizeDialogActivity(
        EditPartySizeDialogActivity instance) {
      // Unlike the other dialog activities, this presenter comes from a Provider field. It
      // therefore depends on editPartySizeDialogPresenterProvider being assigned first.
      MVPActivity_MembersInjector.injectPresenter(instance, editPartySizeDialogPresenterProvider.get());
      return instance;
    }

    private EditCreditCardDialogActivity injectEditCreditCardDialogActivity(
        EditCreditCardDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, editCreditCardDialogPresenter());
      return instance;
    }

    private RatingDetailsActivity injectRatingDetailsActivity(RatingDetailsActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, ratingDetailsPresenter());
      return instance;
    }

    private ReviewsFiltersActivity injectReviewsFiltersActivity(ReviewsFiltersActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, reviewsFiltersPresenter());
      return instance;
    }

    private ReviewsDateRangeActivity injectReviewsDateRangeActivity(
        ReviewsDateRangeActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, reviewsDateRangePresenter());
      return instance;
    }

    private ExperiencePurchaseDialogActivity injectExperiencePurchaseDialogActivity(
        ExperiencePurchaseDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, experiencePurchaseDialogPresenter());
      return instance;
    }
  }
}
