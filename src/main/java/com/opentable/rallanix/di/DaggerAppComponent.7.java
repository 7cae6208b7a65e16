package com.opentable.rallanix.di;
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase;
import com.opentable.rallanix.features.make_reservation.streams.IsWaivingDepositSelectedStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream;
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream;
import com.opentable.rallanix.lib.api.CrmUiServiceJsonApi;
import com.opentable.rallanix.ui.MVPBase.MVPActivity_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.PresenterComponent;
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedActivity;
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedPresenter;
import com.opentable.rallanix.ui.experience.ExperiencePaymentBreakdownFragment;
import com.opentable.rallanix.ui.lockout.LockoutActivity;
import com.opentable.rallanix.ui.makereservation.MakeReservationActivity;
import com.opentable.rallanix.ui.makereservation.MakeReservationActivity_MembersInjector;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter;
import com.opentable.rallanix.ui.makereservation.countryselection.CountrySelectionFragment;
import com.opentable.rallanix.ui.makereservation.date.MakeReservationDateFragment;
import com.opentable.rallanix.ui.makereservation.guest.MakeReservationGuestFragment;
import com.opentable.rallanix.ui.makereservation.partysize.MakeReservationPartySizeFragment;
import com.opentable.rallanix.ui.makereservation.payment.MakeReservationPaymentFragment;
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffFragment;
import com.opentable.rallanix.ui.makereservation.staff.StaffCreatingFragment;
import com.opentable.rallanix.ui.makereservation.staff.StaffListFragment;
import com.opentable.rallanix.ui.makereservation.tags.EditTagsFragment;
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimeFragment;
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarFragment;
import com.opentable.rallanix.ui.passcode.EnterPasscodeActivity;
import com.opentable.rallanix.ui.passcode.EnterPasscodePresenter;
import com.opentable.rallanix.ui.referral.ReferralDetailsFragment;
import com.opentable.rallanix.ui.reservation.ReservationActivity;
import com.opentable.rallanix.ui.reservation.ReservationActivity_MembersInjector;
import com.opentable.rallanix.ui.reservation.ReservationPresenter;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsFragment;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsFragment_MembersInjector;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsPresenter;
import com.opentable.rallanix.ui.reservation.details.calendar.ReservationCalendarFragment;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceSectionFragment;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceSectionFragment_MembersInjector;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceStatusFragment;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceStatusFragment_MembersInjector;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.EditCreditCardDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_phone.EditPhoneDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditLateStatusTimeDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditStatusDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_tags.EditTagsDialogFragment;
import com.opentable.rallanix.ui.reservation.dialogs.edit_time.EditTimeDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceDetailsDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.experience_purchase.ExperiencePurchaseDialogActivity;
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsFragment;
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryFragment;
import com.opentable.rallanix.ui.reservation.venga_notes.VengaNotesFragment;
import com.opentable.rallanix.ui.reviews.date_range.ReviewsDateRangeActivity;
import com.opentable.rallanix.ui.reviews.filters.ReviewsFiltersActivity;
import com.opentable.rallanix.ui.reviews.ratings.RatingDetailsActivity;
import com.opentable.rallanix.ui.servererror.ServerErrorActivity;
import com.opentable.rallanix.ui.settings.feedback.FeedbackFragment;
import com.opentable.rallanix.ui.settings.notifications.NotificationsDisabledFragment;
import com.opentable.rallanix.ui.settings.notifications.NotificationsFragment;
import com.opentable.rallanix.ui.settings.notifications.advanced.AdvancedNotificationsFragment;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.TimeNotificationsFragment;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.custom.CustomTimeFragment;
import com.opentable.rallanix.ui.settings.notifications.other.OtherRestaurantsFragment;
import com.opentable.rallanix.ui.signin.SignInActivity;
import com.opentable.rallanix.ui.start.StartActivity;
import com.opentable.rallanix.ui.start.StartActivity_MembersInjector;
import com.opentable.rallanix.ui.start.StartPresenter;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizeFragment;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorFragment;

import javax.inject.Provider;

/*
 * PresenterComponentImpl exposes the app's streams and use cases and injects
 * members into activities and fragments from the component's providers.
 */
public final class DaggerAppComponent {
  /**
   * Every member reads shared objects through appComponentImpl. This class adds only the presenter
   * providers below and the presenter-building methods it calls, so a presenter binding is changed
   * here while app-wide objects are changed on the app component.
   */
  private static final class PresenterComponentImpl implements PresenterComponent {
    /**
     * Every stream accessor and every inject method goes through this reference, so it must be set
     * before any of them is called.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * These provider fields are not final, so they start as null. Each must be assigned before the
     * inject method that calls get() on it runs, or that injection throws a NullPointerException.
     */
    private Provider<StartPresenter> startPresenterProvider;

    private Provider<EnterPasscodePresenter> enterPasscodePresenterProvider;

    private Provider<AccessRestrictedPresenter> accessRestrictedPresenterProvider;

    private Provider<ReservationPresenter> reservationPresenterProvider;

    private Provider<ReservationDetailsPresenter> reservationDetailsPresenterProvider;

    private Provider<MakeReservationPresenter> makeReservationPresenterProvider;

    /**
     * Accessors like this one call get() on the app component's provider at every call and keep
     * nothing here. Whether two calls return the same object depends on how that provider is
     * bound, not on this class.
     */
    @Override
    public CrmUiServiceJsonApi crmUiServiceJsonApi() {
      return appComponentImpl.crmUiServiceJsonApiProvider.get();
    }

    /**
     * The provider's name says "IsSelectedEmailValid", but its result is returned here as a
     * SelectedEmailStream. The declared return type is what callers rely on.
     */
    @Override
    public SelectedEmailStream selectedEmailStream() {
      return appComponentImpl.provideIsSelectedEmailValidStreamProvider.get();
    }

    /**
     * Like the email accessor, this returns an "IsSelectedPhoneValid" provider's result as a
     * SelectedPhoneStream.
     */
    @Override
    public SelectedPhoneStream selectedPhoneStream() {
      return appComponentImpl.provideIsSelectedPhoneValidStreamProvider.get();
    }

    @Override
    public SelectedDateStream selectedDateStream() {
      return appComponentImpl.selectedDateStreamProvider.get();
    }

    @Override
    public SelectedTimeStream selectedTimeStream() {
      return appComponentImpl.provideSelectedTimeStreamProvider.get();
    }

    @Override
    public SelectedPartySizeStream selectedPartySizeStream() {
      return appComponentImpl.selectedPartySizeStreamProvider.get();
    }

    /**
     * Unlike the other accessors, this calls a method on the app component rather than one of its
     * provider fields.
     */
    @Override
    public WaiveDepositUseCase waiveDepositUseCase() {
      return appComponentImpl.waiveDepositUseCase();
    }

    @Override
    public IsWaivingDepositSelectedStream isWaivingDepositSelectedStream() {
      return appComponentImpl.provideIsWaivingDepositSelectedStreamProvider.get();
    }

    /**
     * Each public inject overload hands its argument to a private helper and ignores the returned
     * instance. The overload is chosen by the argument's static type, so an object must be passed
     * as its exact screen type to get that screen's members.
     */
    @Override
    public void inject(final StartActivity startActivity) {
      injectStartActivity(startActivity);
    }

    @Override
    public void inject(final LockoutActivity lockoutActivity) {
      injectLockoutActivity(lockoutActivity);
    }

    @Override
    public void inject(final MakeReservationActivity makeReservationActivity) {
      injectMakeReservationActivity(makeReservationActivity);
    }

    @Override
    public void inject(final EnterPasscodeActivity enterPasscodeActivity) {
      injectEnterPasscodeActivity(enterPasscodeActivity);
    }

    @Override
    public void inject(final AccessRestrictedActivity accessRestrictedActivity) {
      injectAccessRestrictedActivity(accessRestrictedActivity);
    }

    @Override
    public void inject(final ServerErrorActivity serverErrorActivity) {
      injectServerErrorActivity(serverErrorActivity);
    }

    @Override
    public void inject(final ReservationActivity reservationActivity) {
      injectReservationActivity(reservationActivity);
    }

    @Override
    public void inject(final EditPhoneDialogActivity editPhoneDialogActivity) {
      injectEditPhoneDialogActivity(editPhoneDialogActivity);
    }

    @Override
    public void inject(final ReservationDetailsFragment reservationDetailsFragment) {
      injectReservationDetailsFragment(reservationDetailsFragment);
    }

    @Override
    public void inject(final ReservationCalendarFragment reservationCalendarFragment) {
      injectReservationCalendarFragment(reservationCalendarFragment);
    }

    @Override
    public void inject(final ReservationExperienceSectionFragment reservationExperienceSectionFragment) {
      injectReservationExperienceSectionFragment(reservationExperienceSectionFragment);
    }

    @Override
    public void inject(final ReservationExperienceStatusFragment reservationExperienceStatusFragment) {
      injectReservationExperienceStatusFragment(reservationExperienceStatusFragment);
    }

    @Override
    public void inject(final GuestDetailsFragment guestDetailsFragment) {
      injectGuestDetailsFragment(guestDetailsFragment);
    }

    @Override
    public void inject(final GuestHistoryFragment guestHistoryFragment) {
      injectGuestHistoryFragment(guestHistoryFragment);
    }

    @Override
    public void inject(final NotificationsFragment notificationsFragment) {
      injectNotificationsFragment(notificationsFragment);
    }

    @Override
    public void inject(final NotificationsDisabledFragment notificationsDisabledFragment) {
      injectNotificationsDisabledFragment(notificationsDisabledFragment);
    }

    @Override
    public void inject(final OtherRestaurantsFragment otherRestaurantsFragment) {
      injectOtherRestaurantsFragment(otherRestaurantsFragment);
    }

    @Override
    public void inject(final AdvancedNotificationsFragment advancedNotificationsFragment) {
      injectAdvancedNotificationsFragment(advancedNotificationsFragment);
    }

    @Override
    public void inject(final TimeNotificationsFragment timeNotificationsFragment) {
      injectTimeNotificationsFragment(timeNotificationsFragment);
    }

    @Override
    public void inject(final CustomTimeFragment customTimeFragment) {
      injectCustomTimeFragment(customTimeFragment);
    }

    @Override
    public void inject(final MakeReservationToolbarFragment makeReservationToolbarFragment) {
      injectMakeReservationToolbarFragment(makeReservationToolbarFragment);
    }

    @Override
    public void inject(final MakeReservationDateFragment makeReservationDateFragment) {
      injectMakeReservationDateFragment(makeReservationDateFragment);
    }

    @Override
    public void inject(final MakeReservationGuestFragment makeReservationGuestFragment) {
      injectMakeReservationGuestFragment(makeReservationGuestFragment);
    }

    @Override
    public void inject(final MakeReservationTimeFragment makeReservationTimeFragment) {
      injectMakeReservationTimeFragment(makeReservationTimeFragment);
    }

    @Override
    public void inject(final MakeReservationPartySizeFragment makeReservationPartySizeFragment) {
      injectMakeReservationPartySizeFragment(makeReservationPartySizeFragment);
    }

    @Override
    public void inject(final MakeReservationPaymentFragment makeReservationPaymentFragment) {
      injectMakeReservationPaymentFragment(makeReservationPaymentFragment);
    }

    @Override
    public void inject(final ExperiencePaymentBreakdownFragment experiencePaymentBreakdownFragment) {
      injectExperiencePaymentBreakdownFragment(experiencePaymentBreakdownFragment);
    }

    @Override
    public void inject(final EditTagsFragment editTagsFragment) {
      injectEditTagsFragment(editTagsFragment);
    }

    @Override
    public void inject(final EditTagsDialogFragment editTagsDialogFragment) {
      injectEditTagsDialogFragment(editTagsDialogFragment);
    }

    @Override
    public void inject(final CountrySelectionFragment countrySelectionFragment) {
      injectCountrySelectionFragment(countrySelectionFragment);
    }

    @Override
    public void inject(final ReferralDetailsFragment referralDetailsFragment) {
      injectReferralDetailsFragment(referralDetailsFragment);
    }

    @Override
    public void inject(final SelectedStaffFragment selectedStaffFragment) {
      injectSelectedStaffFragment(selectedStaffFragment);
    }

    @Override
    public void inject(final StaffListFragment staffListFragment) {
      injectStaffListFragment(staffListFragment);
    }

    @Override
    public void inject(final StaffCreatingFragment staffCreatingFragment) {
      injectStaffCreatingFragment(staffCreatingFragment);
    }

    @Override
    public void inject(final EditStatusDialogActivity editStatusDialogActivity) {
      injectEditStatusDialogActivity(editStatusDialogActivity);
    }

    @Override
    public void inject(final EditLateStatusTimeDialogActivity editLateStatusTimeDialogActivity) {
      injectEditLateStatusTimeDialogActivity(editLateStatusTimeDialogActivity);
    }

    @Override
    public void inject(final VengaNotesFragment vengaNotesFragment) {
      injectVengaNotesFragment(vengaNotesFragment);
    }

    @Override
    public void inject(final ReservationTimeSelectorFragment reservationTimeSelectorFragment) {
      injectReservationTimeSelectorFragment(reservationTimeSelectorFragment);
    }

    @Override
    public void inject(final EditTimeDialogActivity editTimeDialogActivity) {
      injectEditTimeDialogActivity(editTimeDialogActivity);
    }

    @Override
    public void inject(final ReservationPartySizeFragment reservationPartySizeFragment) {
      injectReservationPartySizeFragment(reservationPartySizeFragment);
    }

    @Override
    public void inject(final EditPartySizeDialogActivity editPartySizeDialogActivity) {
      injectEditPartySizeDialogActivity(editPartySizeDialogActivity);
    }

    @Override
    public void inject(final EditCreditCardDialogActivity editCreditCardDialogActivity) {
      injectEditCreditCardDialogActivity(editCreditCardDialogActivity);
    }

    @Override
    public void inject(final RatingDetailsActivity ratingDetailsActivity) {
      injectRatingDetailsActivity(ratingDetailsActivity);
    }

    @Override
    public void inject(final ReviewsFiltersActivity reviewsFiltersActivity) {
      injectReviewsFiltersActivity(reviewsFiltersActivity);
    }

    @Override
    public void inject(final ReviewsDateRangeActivity reviewsDateRangeActivity) {
      injectReviewsDateRangeActivity(reviewsDateRangeActivity);
    }

    @Override
    public void inject(final ExperiencePurchaseDialogActivity experiencePurchaseDialogActivity) {
      injectExperiencePurchaseDialogActivity(experiencePurchaseDialogActivity);
    }

    @Override
    public void inject(final ExperienceDetailsDialogActivity experienceDetailsDialogActivity) {
      injectExperienceDetailsDialogActivity(experienceDetailsDialogActivity);
    }

    @Override
    public void inject(final SignInActivity signInActivity) {
      injectSignInActivity(signInActivity);
    }

    @Override
    public void inject(final EditGuestSelectionActivity editGuestSelectionActivity) {
      injectEditGuestSelectionActivity(editGuestSelectionActivity);
    }

    @Override
    public void inject(final FeedbackFragment feedbackFragment) {
      injectFeedbackFragment(feedbackFragment);
    }

    /**
     * Activity helpers first set the presenter through MVPActivity_MembersInjector. Then they set
     * the activity's own extra fields, if any, through that activity's members injector. Each
     * helper returns the same instance it was given.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      // Calls get() on the provider at every injection rather than keeping a presenter here. A
      // recreated activity therefore receives whatever the provider yields at that moment.
      MVPActivity_MembersInjector.injectPresenter(instance, startPresenterProvider.get());
      StartActivity_MembersInjector.injectAnalytics(instance, appComponentImpl.engAnalytics());
      return instance;
    }

    /**
     * The lockout presenter comes from a method here, not a provider field. It is obtained again
     * at every injection.
     */
    private LockoutActivity injectLockoutActivity(LockoutActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, lockoutPresenter());
      return instance;
    }

    /**
     * Besides its presenter, this activity receives the restaurant configuration store from the
     * app component. That is the same provider the reservation details fragment uses.
     */
    private MakeReservationActivity injectMakeReservationActivity(MakeReservationActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, makeReservationPresenterProvider.get());
      MakeReservationActivity_MembersInjector.injectRestaurantConfigurationStore(instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      return instance;
    }

    private EnterPasscodeActivity injectEnterPasscodeActivity(EnterPasscodeActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, enterPasscodePresenterProvider.get());
      return instance;
    }

    private AccessRestrictedActivity injectAccessRestrictedActivity(AccessRestrictedActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, accessRestrictedPresenterProvider.get());
      return instance;
    }

    /**
     * Like the lockout screen, the server error screen gets its presenter from a method call made
     * at each injection.
     */
    private ServerErrorActivity injectServerErrorActivity(ServerErrorActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, serverErrorPresenter());
      return instance;
    }

    /**
     * This activity receives the most members of any screen here: its presenter plus five
     * app-level values. If any of these bindings is removed, this helper no longer builds.
     */
    private ReservationActivity injectReservationActivity(ReservationActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, reservationPresenterProvider.get());
      // The auth manager factory, experiment config and reservation manager come from app
      // component methods. The client ID and schedulers come from its provider fields.
      ReservationActivity_MembersInjector.injectAuthManagerFactory(instance, appComponentImpl.authenticationManagerFactory());
      ReservationActivity_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      ReservationActivity_MembersInjector.injectClientID(instance, appComponentImpl.provideClientIDProvider.get());
      ReservationActivity_MembersInjector.injectReservationManager(instance, appComponentImpl.reservationManager());
      ReservationActivity_MembersInjector.injectRxSchedulers(instance, appComponentImpl.rxSchedulersProvider.get());
      return instance;
    }

    /**
     * Activity presenters arrive either from a provider field or from a method such as
     * editPhoneDialogPresenter(). Switching one kind to the other changes only the argument
     * expression.
     */
    private EditPhoneDialogActivity injectEditPhoneDialogActivity(
        EditPhoneDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, editPhoneDialogPresenter());
      return instance;
    }

    /**
     * Fragment helpers follow the activity pattern but set the presenter through
     * MVPFragment_MembersInjector. A fragment injected through the activity injector would not get
     * its presenter field set.
     */
    private ReservationDetailsFragment injectReservationDetailsFragment(
        ReservationDetailsFragment instance) {
      // The provider comes from this component, while the four values after it come from the app
      // component. The presenter and the fragment's other members therefore come from different
      // places.
      MVPFragment_MembersInjector.injectPresenter(instance, reservationDetailsPresenterProvider.get());
      // Currency utils, the configuration store and schedulers are read through provider get()
      // calls. The experiment config is read through a method call.
      ReservationDetailsFragment_MembersInjector.injectCurrencyUtils(instance, appComponentImpl.currencyUtilsProvider.get());
      ReservationDetailsFragment_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      ReservationDetailsFragment_MembersInjector.injectRestaurantConfigurationStore(instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      ReservationDetailsFragment_MembersInjector.injectRxSchedulers(instance, appComponentImpl.rxSchedulersProvider.get());
      return instance;
    }

    /**
     * The calendar presenter is obtained at each injection from a method here. No provider field
     * exists for it.
     */
    private ReservationCalendarFragment injectReservationCalendarFragment(
        ReservationCalendarFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationCalendarPresenter());
      return instance;
    }

    /**
     * This fragment receives a presenter, the experiment config and an add-on adapter. The adapter
     * is a separate member, not part of the presenter.
     */
    private ReservationExperienceSectionFragment injectReservationExperienceSectionFragment(
        ReservationExperienceSectionFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationExperienceSectionPresenter());
      ReservationExperienceSectionFragment_MembersInjector.injectExperimentConfig(instance, appComponentImpl.experimentConfig());
      // The adapter is obtained at each injection and is not kept by this class, so each injected
      // fragment gets whatever reservationExperienceAddOnAdapter() returns for that call.
      ReservationExperienceSectionFragment_MembersInjector.injectAdapter(instance, reservationExperienceAddOnAdapter());
      return instance;
    }

    /**
     * The status fragment receives its presenter and a resource helper read through the app
     * component's provider.
     */
    private ReservationExperienceStatusFragment injectReservationExperienceStatusFragment(
        ReservationExperienceStatusFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reservationExperienceStatusPresenter());
      ReservationExperienceStatusFragment_MembersInjector.injectResourceHelper(instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

  }
}
