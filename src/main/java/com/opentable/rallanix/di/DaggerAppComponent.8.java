package com.opentable.rallanix.di;
import com.opentable.rallanix.appauth.AppAuthModule;
import com.opentable.rallanix.data.AuthApiModule;
import com.opentable.rallanix.data.BootstrapApiModule;
import com.opentable.rallanix.data.DataApiModule;
import com.opentable.rallanix.data.PaymentApiModule;
import com.opentable.rallanix.data.ShiftApiModule;
import com.opentable.rallanix.data.http.HttpConfigModule;
import com.opentable.rallanix.data.preferences.DataStoreModule;
import com.opentable.rallanix.data.shift.ShiftModule;
import com.opentable.rallanix.ui.MVPBase.MVPActivity_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.MVPDialogFragment_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.PresenterComponent;
import com.opentable.rallanix.ui.experience.ExperiencePaymentBreakdownFragment;
import com.opentable.rallanix.ui.makereservation.StreamsModule;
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
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.EditCreditCardDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditLateStatusTimeDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditStatusDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_tags.EditTagsDialogFragment;
import com.opentable.rallanix.ui.reservation.dialogs.edit_tags.EditTagsDialogFragment_MembersInjector;
import com.opentable.rallanix.ui.reservation.dialogs.edit_time.EditTimeDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceDetailsDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceDetailsDialogActivity_MembersInjector;
import com.opentable.rallanix.ui.reservation.dialogs.experience_purchase.ExperiencePurchaseDialogActivity;
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsFragment;
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsPresenter;
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryFragment;
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryPresenter;
import com.opentable.rallanix.ui.reservation.venga_notes.VengaNotesFragment;
import com.opentable.rallanix.ui.reviews.date_range.ReviewsDateRangeActivity;
import com.opentable.rallanix.ui.reviews.filters.ReviewsFiltersActivity;
import com.opentable.rallanix.ui.reviews.ratings.RatingDetailsActivity;
import com.opentable.rallanix.ui.settings.feedback.FeedbackFragment;
import com.opentable.rallanix.ui.settings.notifications.NotificationsDisabledFragment;
import com.opentable.rallanix.ui.settings.notifications.NotificationsFragment;
import com.opentable.rallanix.ui.settings.notifications.advanced.AdvancedNotificationsFragment;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.TimeNotificationsFragment;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.custom.CustomTimeFragment;
import com.opentable.rallanix.ui.settings.notifications.other.OtherRestaurantsFragment;
import com.opentable.rallanix.ui.signin.SignInActivity;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizeFragment;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizeFragment_MembersInjector;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizePresenter;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorFragment;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorFragment_MembersInjector;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the injection code for the app's MVP screens. Each inject method sets a screen's
 * presenter, and any extra members it declares, on an instance that already exists. It then
 * returns that same instance, so callers can chain the call.
 */
public final class DaggerAppComponent {

  /**
   * Puts presenters into fragments, dialog fragments and activities. Some presenters come from
   * stored Provider fields and the rest from helper methods called on every injection. Both paths
   * end in the same injectPresenter call, so a screen does not depend on which one its presenter
   * uses.
   */
  private static final class PresenterComponentImpl implements PresenterComponent {
    /**
     * Enclosing app-level component. Shared bindings such as the resource helper, the restaurant
     * configuration store and the experiment config are read through it, so every screen sees the
     * same sources.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * These Provider fields are not final and have no initializer. Each must be assigned before
     * any inject method that reads it runs, because calling get() on a null field throws
     * NullPointerException.
     */
    private Provider<GuestDetailsPresenter> guestDetailsPresenterProvider;

    private Provider<GuestHistoryPresenter> guestHistoryPresenterProvider;

    private Provider<EditGuestSelectionPresenter> editGuestSelectionPresenterProvider;

    private Provider<EditPartySizeDialogPresenter> editPartySizeDialogPresenterProvider;

    private Provider<MakeReservationToolbarPresenter> makeReservationToolbarPresenterProvider;

    private Provider<MakeReservationDatePresenter> makeReservationDatePresenterProvider;

    private Provider<MakeReservationTimePresenter> makeReservationTimePresenterProvider;

    private Provider<MakeReservationPartySizePresenter> makeReservationPartySizePresenterProvider;

    private Provider<MakeReservationPaymentPresenter> makeReservationPaymentPresenterProvider;

    private Provider<ReservationPartySizePresenter> reservationPartySizePresenterProvider;

    private Provider<ReservationTimeSelectorPresenter> reservationTimeSelectorPresenterProvider;

    /**
     * Every method below follows one pattern: the presenter goes in first, then the screen's own
     * extra members, then the same instance is returned. When adding a screen, pick the injector
     * that matches its base class (MVPFragment, MVPDialogFragment or MVPActivity), or the
     * presenter field is never set.
     */
    private GuestDetailsFragment injectGuestDetailsFragment(GuestDetailsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (GuestDetailsPresenter) guestDetailsPresenterProvider.get());
      return instance;
    }

    private GuestHistoryFragment injectGuestHistoryFragment(GuestHistoryFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (GuestHistoryPresenter) guestHistoryPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter here comes from a helper method instead of a stored provider, so the helper
     * runs again on each injection. Moving it to a Provider field changes where the instance comes
     * from and must keep this call's type.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, notificationsPresenter());
      return instance;
    }

    private NotificationsDisabledFragment injectNotificationsDisabledFragment(
        NotificationsDisabledFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, notificationsDisabledPresenter());
      return instance;
    }

    private OtherRestaurantsFragment injectOtherRestaurantsFragment(
        OtherRestaurantsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, otherRestaurantsPresenter());
      return instance;
    }

    private AdvancedNotificationsFragment injectAdvancedNotificationsFragment(
        AdvancedNotificationsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, advancedNotificationsPresenter());
      return instance;
    }

    private TimeNotificationsFragment injectTimeNotificationsFragment(
        TimeNotificationsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, timeNotificationsPresenter());
      return instance;
    }

    /**
     * This is a dialog fragment, so it goes through the MVPDialogFragment injector and not the
     * MVPFragment one. Using the wrong injector would not match the declared type.
     */
    private CustomTimeFragment injectCustomTimeFragment(CustomTimeFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, customTimePresenter());
      return instance;
    }

    private MakeReservationToolbarFragment injectMakeReservationToolbarFragment(
        MakeReservationToolbarFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (MakeReservationToolbarPresenter) makeReservationToolbarPresenterProvider.get());
      // Besides its presenter, the toolbar fragment also reads the restaurant configuration store
      // from the app component. That store is fetched through a provider on each injection, not
      // cached on the fragment type.
      MakeReservationToolbarFragment_MembersInjector.injectRestaurantConfigurationStore(
          instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      return instance;
    }

    private MakeReservationDateFragment injectMakeReservationDateFragment(
        MakeReservationDateFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (MakeReservationDatePresenter) makeReservationDatePresenterProvider.get());
      return instance;
    }

    private MakeReservationGuestFragment injectMakeReservationGuestFragment(
        MakeReservationGuestFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, makeReservationGuestPresenter());
      // Experiment config comes from a method on the app component and is called again for each
      // fragment instance. Whatever it returns at that moment is what this fragment keeps.
      MakeReservationGuestFragment_MembersInjector.injectExperimentConfig(
          instance, appComponentImpl.experimentConfig());
      // The resource helper comes from the app-level provider. This fragment, the tags dialog, the
      // time selector and the party-size widget all receive it the same way.
      MakeReservationGuestFragment_MembersInjector.injectResourceHelper(
          instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    private MakeReservationTimeFragment injectMakeReservationTimeFragment(
        MakeReservationTimeFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (MakeReservationTimePresenter) makeReservationTimePresenterProvider.get());
      return instance;
    }

    private MakeReservationPartySizeFragment injectMakeReservationPartySizeFragment(
        MakeReservationPartySizeFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (MakeReservationPartySizePresenter) makeReservationPartySizePresenterProvider.get());
      return instance;
    }

    private MakeReservationPaymentFragment injectMakeReservationPaymentFragment(
        MakeReservationPaymentFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (MakeReservationPaymentPresenter) makeReservationPaymentPresenterProvider.get());
      return instance;
    }

    private ExperiencePaymentBreakdownFragment injectExperiencePaymentBreakdownFragment(
        ExperiencePaymentBreakdownFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, experiencePaymentBreakdownPresenter());
      return instance;
    }

    /**
     * Tags editing gets both a presenter and an adapter. Each comes from its own helper call, so
     * the adapter is produced per injection alongside the presenter.
     */
    private EditTagsFragment injectEditTagsFragment(EditTagsFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, editTagsPresenter());
      EditTagsFragment_MembersInjector.injectAdapter(
          instance, editTagsAdapter());
      return instance;
    }

    private EditTagsDialogFragment injectEditTagsDialogFragment(
        EditTagsDialogFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, editTagsDialogPresenter());
      // The tags dialog needs the resource helper in addition to its presenter. The order after
      // the presenter matches the other screens.
      EditTagsDialogFragment_MembersInjector.injectResourceHelper(
          instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    private CountrySelectionFragment injectCountrySelectionFragment(
        CountrySelectionFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, countrySelectionPresenter());
      return instance;
    }

    private ReferralDetailsFragment injectReferralDetailsFragment(
        ReferralDetailsFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, referralDetailsPresenter());
      return instance;
    }

    private SelectedStaffFragment injectSelectedStaffFragment(SelectedStaffFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, selectedStaffPresenter());
      return instance;
    }

    private StaffListFragment injectStaffListFragment(StaffListFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, staffListPresenter());
      return instance;
    }

    private StaffCreatingFragment injectStaffCreatingFragment(StaffCreatingFragment instance) {
      MVPDialogFragment_MembersInjector.injectPresenter(
          instance, staffCreatingPresenter());
      return instance;
    }

    private EditStatusDialogActivity injectEditStatusDialogActivity(
        EditStatusDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, editStatusDialogPresenter());
      return instance;
    }

    private EditLateStatusTimeDialogActivity injectEditLateStatusTimeDialogActivity(
        EditLateStatusTimeDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, editLateStatusTimeDialogPresenter());
      return instance;
    }

    private VengaNotesFragment injectVengaNotesFragment(VengaNotesFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, vengaNotesPresenter());
      return instance;
    }

    private ReservationTimeSelectorFragment injectReservationTimeSelectorFragment(
        ReservationTimeSelectorFragment instance) {
      // The time selector needs four members in total: presenter, experience utils, resource
      // helper and experiment config. Leaving any of these calls out leaves that member unset on
      // the fragment.
      MVPFragment_MembersInjector.injectPresenter(
          instance, (ReservationTimeSelectorPresenter) reservationTimeSelectorPresenterProvider.get());
      // Experience utils are built here in the presenter component and not taken from the app
      // component. This is unlike the resource helper and experiment config just below.
      ReservationTimeSelectorFragment_MembersInjector.injectExperienceUtils(
          instance, experienceUtils());
      ReservationTimeSelectorFragment_MembersInjector.injectResourceHelper(
          instance, appComponentImpl.provideResourceHelperProvider.get());
      ReservationTimeSelectorFragment_MembersInjector.injectExperimentConfig(
          instance, appComponentImpl.experimentConfig());
      return instance;
    }

    private EditTimeDialogActivity injectEditTimeDialogActivity(EditTimeDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, editTimeDialogPresenter());
      return instance;
    }

    private ReservationPartySizeFragment injectReservationPartySizeFragment(
        ReservationPartySizeFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, (ReservationPartySizePresenter) reservationPartySizePresenterProvider.get());
      ReservationPartySizeFragment_MembersInjector.injectResourceHelper(
          instance, appComponentImpl.provideResourceHelperProvider.get());
      return instance;
    }

    private EditPartySizeDialogActivity injectEditPartySizeDialogActivity(
        EditPartySizeDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, (EditPartySizeDialogPresenter) editPartySizeDialogPresenterProvider.get());
      return instance;
    }

    private EditCreditCardDialogActivity injectEditCreditCardDialogActivity(
        EditCreditCardDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, editCreditCardDialogPresenter());
      return instance;
    }

    private RatingDetailsActivity injectRatingDetailsActivity(RatingDetailsActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, ratingDetailsPresenter());
      return instance;
    }

    private ReviewsFiltersActivity injectReviewsFiltersActivity(ReviewsFiltersActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, reviewsFiltersPresenter());
      return instance;
    }

    private ReviewsDateRangeActivity injectReviewsDateRangeActivity(
        ReviewsDateRangeActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, reviewsDateRangePresenter());
      return instance;
    }

    private ExperiencePurchaseDialogActivity injectExperiencePurchaseDialogActivity(
        ExperiencePurchaseDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, experiencePurchaseDialogPresenter());
      return instance;
    }

    private ExperienceDetailsDialogActivity injectExperienceDetailsDialogActivity(
        ExperienceDetailsDialogActivity instance) {
      // The experience details dialog also gets an add-on details adapter after its presenter. As
      // with the tags screen, both come from per-call helpers.
      MVPActivity_MembersInjector.injectPresenter(
          instance, experienceDetailsDialogPresenter());
      ExperienceDetailsDialogActivity_MembersInjector.injectAdapter(
          instance, experienceAddOnDetailsAdapter());
      return instance;
    }

    private SignInActivity injectSignInActivity(SignInActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, signInPresenter());
      return instance;
    }

    private EditGuestSelectionActivity injectEditGuestSelectionActivity(
        EditGuestSelectionActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(
          instance, (EditGuestSelectionPresenter) editGuestSelectionPresenterProvider.get());
      return instance;
    }

    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(
          instance, feedbackPresenter());
      return instance;
    }
  }

  /**
   * Collects the modules used to build the component. A module field set here replaces the default
   * for that module, and each setter returns this so calls can be chained.
   */
  public static final class Builder {
    private AppModule appModule;

    private AuthApiModule authApiModule;

    private BootstrapApiModule bootstrapApiModule;

    private AppAuthModule appAuthModule;

    private DataApiModule dataApiModule;

    private DataStoreModule dataStoreModule;

    private HttpConfigModule httpConfigModule;

    private PaymentApiModule paymentApiModule;

    private ShiftApiModule shiftApiModule;

    private ThirdPartyLibsModule thirdPartyLibsModule;

    private FirstPartyLibsModule firstPartyLibsModule;

    private ShiftModule shiftModule;

    private StreamsModule streamsModule;

    /**
     * Private, so a Builder cannot be created from outside this class.
     */
    private Builder() {}

    /**
     * Rejects null at once with Preconditions.checkNotNull, which throws NullPointerException. A
     * missing module is reported here and not later when its bindings are first used.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule as appModule. Calling it twice keeps only the last module passed in.
     */
    public Builder firstPartyLibsModule(FirstPartyLibsModule firstPartyLibsModule) {
      this.firstPartyLibsModule = Preconditions.checkNotNull(firstPartyLibsModule);
      return this;
    }
  }
}
