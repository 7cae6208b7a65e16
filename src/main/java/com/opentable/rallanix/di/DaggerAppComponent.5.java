package com.opentable.rallanix.di;

import com.opentable.rallanix.analytics.DeeplinkAnalytics;
import com.opentable.rallanix.analytics.MakeReservationAnalytics;
import com.opentable.rallanix.analytics.ReservationDetailsAnalytics;
import com.opentable.rallanix.analytics.RestaurantAnalytics;
import com.opentable.rallanix.analytics.ShiftAnalytics;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapNetworkStore;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapRepository;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownNetworkDataStore;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownRepository;
import com.opentable.rallanix.data.guests.guestshare.GuestShareManager;
import com.opentable.rallanix.data.guests.guestshare.GuestShareNetworkDataStore;
import com.opentable.rallanix.data.guests.guestshare.GuestShareRepository;
import com.opentable.rallanix.data.model.experiences.ExperiencePaymentBreakdownMapper;
import com.opentable.rallanix.data.payment.PaymentManager;
import com.opentable.rallanix.data.payment.PaymentNetworkDataStore;
import com.opentable.rallanix.data.payment.PaymentRepository;
import com.opentable.rallanix.orchestrators.OIDBootstrapOrchestrator;
import com.opentable.rallanix.ui.ExperienceUtils;
import com.opentable.rallanix.ui.MVPBase.MVPActivity_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;
import com.opentable.rallanix.ui.MVPBase.PresenterComponent;
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedPresenter;
import com.opentable.rallanix.ui.lockout.LockoutPresenter;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter;
import com.opentable.rallanix.ui.makereservation.date.MakeReservationDatePresenter;
import com.opentable.rallanix.ui.makereservation.partysize.MakeReservationPartySizePresenter;
import com.opentable.rallanix.ui.makereservation.partysize.factories.ReservationFlowShiftNotesFactory;
import com.opentable.rallanix.ui.makereservation.payment.MakeReservationPaymentPresenter;
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimePresenter;
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarPresenter;
import com.opentable.rallanix.ui.passcode.EnterPasscodePresenter;
import com.opentable.rallanix.ui.reservation.ReservationPresenter;
import com.opentable.rallanix.ui.reservation.ReservationUpdateTrackingUseCase;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsPresenter;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsUseCase;
import com.opentable.rallanix.ui.reservation.details.calendar.ReservationCalendarPresenter;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceAddOnAdapter;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceSectionPresenter;
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceStatusPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.RemoveCreditCardUseCase;
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionActivity;
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_phone.EditPhoneDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceDetailsDialogActivity;
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceDetailsDialogActivity_MembersInjector;
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsPresenter;
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryPresenter;
import com.opentable.rallanix.ui.reviews.ReviewsFragment;
import com.opentable.rallanix.ui.reviews.ReviewsPresenter;
import com.opentable.rallanix.ui.servererror.ServerErrorPresenter;
import com.opentable.rallanix.ui.settings.SettingsFragment;
import com.opentable.rallanix.ui.settings.feedback.FeedbackFragment;
import com.opentable.rallanix.ui.settings.help.HelpFragment;
import com.opentable.rallanix.ui.settings.notifications.NotificationsDisabledPresenter;
import com.opentable.rallanix.ui.settings.notifications.NotificationsPresenter;
import com.opentable.rallanix.ui.settings.notifications.advanced.AdvancedNotificationsPresenter;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.TimeNotificationsPresenter;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.custom.CustomTimePresenter;
import com.opentable.rallanix.ui.settings.notifications.other.OtherRestaurantsPresenter;
import com.opentable.rallanix.ui.shift.MainActivity;
import com.opentable.rallanix.ui.shift.MainActivity_MembersInjector;
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.ui.shift.ShiftActivityComponent;
import com.opentable.rallanix.ui.shift.guestbook.GuestBookFragment;
import com.opentable.rallanix.ui.shift.overview.OverviewFragment;
import com.opentable.rallanix.ui.shift.overview.OverviewFragment_MembersInjector;
import com.opentable.rallanix.ui.shift.overview.OverviewPresenter;
import com.opentable.rallanix.ui.shift.reservations.ReservationListFragment;
import com.opentable.rallanix.ui.shift.reservations.ReservationListFragment_MembersInjector;
import com.opentable.rallanix.ui.shift.reservations.ReservationListPresenter;
import com.opentable.rallanix.ui.shift.stats.StatsFragment;
import com.opentable.rallanix.ui.shift.stats.StatsFragment_MembersInjector;
import com.opentable.rallanix.ui.shift.stats.StatsPresenter;
import com.opentable.rallanix.ui.signin.SignInActivity;
import com.opentable.rallanix.ui.start.StartPresenter;
import com.opentable.rallanix.utils.CreditCardUtils;
import com.opentable.rallanix.utils.NotificationUtils;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizePresenter;
import com.opentable.rallanix.widget.reservation_party_size.factories.ReservationPartySizesModelFactory;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorPresenter;
import com.opentable.rallanix.widget.reservation_time.factories.ReservationTimeModelFactory;
import com.opentable.rallanix.widget.reservation_time.factories.ScheduleSectionItemFactory;

import javax.inject.Provider;

/**
 * Holds the wiring of the dependency graph. Its nested component classes build presenters, stores
 * and helpers and hand them to activities and fragments. The outer class declares nothing but
 * these nested types.
 */
public final class DaggerAppComponent {
  /**
   * Wires the screens hosted under the shift activity. Each inject method fills fields on an
   * instance the caller already created and hands back that same instance. Construction and
   * lifecycle stay with the caller. Dependencies shared across the app are reached through
   * appComponentImpl.
   */
  private static final class ShiftActivityComponentImpl implements ShiftActivityComponent {
    /**
     * Provider fields are read with get() only when an inject method runs. They must be assigned
     * before any inject method is called, or the first injection throws a NullPointerException.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<OverviewPresenter> overviewPresenterProvider;

    private Provider<ReservationListPresenter> reservationListPresenterProvider;

    private Provider<StatsPresenter> statsPresenterProvider;

    private Provider<ReviewsPresenter> reviewsPresenterProvider;

    private Provider<EditGuestSelectionPresenter> editGuestSelectionPresenterProvider;

    /**
     * The parent graph. It is final, so every lookup this component makes goes through the one
     * parent it was given.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Sets both the presenter and the adapter on the dialog before returning it. A caller that
     * skips this method gets a dialog with neither set.
     */
    private ExperienceDetailsDialogActivity injectExperienceDetailsDialogActivity(
        ExperienceDetailsDialogActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, experienceDetailsDialogPresenter());
      ExperienceDetailsDialogActivity_MembersInjector.injectAdapter(
          instance, experienceAddOnDetailsAdapter());
      return instance;
    }

    private SignInActivity injectSignInActivity(SignInActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, signInPresenter());
      return instance;
    }

    private EditGuestSelectionActivity injectEditGuestSelectionActivity(
        EditGuestSelectionActivity instance) {
      // The presenter comes from this component's own provider field, not from
      // PresenterComponentImpl's field of the same type. The two fields are independent.
      MVPActivity_MembersInjector.injectPresenter(
          instance, editGuestSelectionPresenterProvider.get());
      return instance;
    }

    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, feedbackPresenter());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MVPActivity_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
      // Only the presenter is local to this component. Analytics come from the parent graph, so
      // every screen injected here reports through the parent's instance source.
      MainActivity_MembersInjector.injectAnalytics(instance, appComponentImpl.engAnalytics());
      return instance;
    }

    private GuestBookFragment injectGuestBookFragment(GuestBookFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, guestBookPresenter());
      return instance;
    }

    private StatsFragment injectStatsFragment(StatsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, statsPresenterProvider.get());
      StatsFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.engAnalytics());
      return instance;
    }

    private ReservationListFragment injectReservationListFragment(
        ReservationListFragment instance) {
      // The reservation list and overview fragments take the restaurant configuration store from
      // the same parent provider. Both read configuration through the one source the parent hands
      // out.
      MVPFragment_MembersInjector.injectPresenter(instance, reservationListPresenterProvider.get());
      ReservationListFragment_MembersInjector.injectRestaurantConfigurationStore(
          instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      return instance;
    }

    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, overviewPresenterProvider.get());
      OverviewFragment_MembersInjector.injectRestaurantConfigurationStore(
          instance, appComponentImpl.restaurantConfigurationStoreProvider.get());
      return instance;
    }

    private ReviewsFragment injectReviewsFragment(ReviewsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, reviewsPresenterProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, settingsPresenter());
      return instance;
    }

    private HelpFragment injectHelpFragment(HelpFragment instance) {
      MVPFragment_MembersInjector.injectPresenter(instance, helpPresenter());
      return instance;
    }
  }

  /**
   * Builds presenters and their collaborators in two ways. Provider fields are filled by
   * initialize() and read with get(). Private methods call new on every invocation, so each caller
   * of such a method receives its own object. Anything those methods pull with get() follows
   * whatever the provider returns.
   */
  private static final class PresenterComponentImpl implements PresenterComponent {
    private Provider<ReservationPresenter> reservationPresenterProvider;

    private Provider<OIDBootstrapOrchestrator> oIDBootstrapOrchestratorProvider;

    private Provider<OIDCBootstrapNetworkStore> oIDCBootstrapNetworkStoreProvider;

    private Provider<OIDCBootstrapRepository> oIDCBootstrapRepositoryProvider;

    private Provider<ExperiencePaymentBreakdownMapper>
        experiencePaymentBreakdownMapperProvider;

    private Provider<ExperiencePaymentBreakdownNetworkDataStore>
        experiencePaymentBreakdownNetworkDataStoreProvider;

    private Provider<ExperiencePaymentBreakdownRepository> experiencePaymentBreakdownRepositoryProvider;

    private Provider<EditGuestSelectionPresenter> editGuestSelectionPresenterProvider;

    private Provider<ReservationDetailsUseCase> reservationDetailsUseCaseProvider;

    private Provider<EditPartySizeDialogPresenter> editPartySizeDialogPresenterProvider;

    private Provider<RestaurantAnalytics> restaurantAnalyticsProvider;

    private Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider;

    private Provider<ReservationUpdateTrackingUseCase> reservationUpdateTrackingUseCaseProvider;

    private Provider<ReservationDetailsPresenter> reservationDetailsPresenterProvider;

    private Provider<MakeReservationAnalytics> makeReservationAnalyticsProvider;

    private Provider<ReservationTimeModelFactory> reservationTimeModelFactoryProvider;

    private Provider<ReservationPartySizesModelFactory> reservationPartySizesModelFactoryProvider;

    private Provider<ReservationFlowShiftNotesFactory> reservationFlowShiftNotesFactoryProvider;

    private Provider<ScheduleSectionItemFactory> scheduleSectionItemFactoryProvider;

    private Provider<ReservationPartySizePresenter> reservationPartySizePresenterProvider;

    private Provider<ReservationTimeSelectorPresenter> reservationTimeSelectorPresenterProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<GuestShareNetworkDataStore> guestShareNetworkDataStoreProvider;

    private Provider<GuestShareRepository> guestShareRepositoryProvider;

    private Provider<GuestShareManager> guestShareManagerProvider;

    private Provider<ShiftAnalytics> shiftAnalyticsProvider;

    private Provider<GuestHistoryPresenter> guestHistoryPresenterProvider;

    private Provider<PaymentNetworkDataStore> paymentNetworkDataStoreProvider;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<PaymentManager> paymentManagerProvider;

    private Provider<RemoveCreditCardUseCase> removeCreditCardUseCaseProvider;

    private Provider<CreditCardUtils> creditCardUtilsProvider;

    private Provider<GuestDetailsPresenter> guestDetailsPresenterProvider;

    private Provider<MakeReservationDatePresenter> makeReservationDatePresenterProvider;

    private Provider<ExperienceUtils> experienceUtilsProvider;

    private Provider<MakeReservationPartySizePresenter> makeReservationPartySizePresenterProvider;

    private Provider<MakeReservationTimePresenter> makeReservationTimePresenterProvider;

    private Provider<MakeReservationToolbarPresenter> makeReservationToolbarPresenterProvider;

    private Provider<MakeReservationPaymentPresenter> makeReservationPaymentPresenterProvider;

    private Provider<MakeReservationPresenter> makeReservationPresenterProvider;

    private Provider<EnterPasscodePresenter> enterPasscodePresenterProvider;

    private Provider<AccessRestrictedPresenter> accessRestrictedPresenterProvider;

    private Provider<DeeplinkAnalytics> deeplinkAnalyticsProvider;

    private Provider<StartPresenter> startPresenterProvider;

    /**
     * Field initializers run before the constructor body. This self-reference is therefore already
     * set when initialize() runs, and anything built there can capture it.
     */
    private final PresenterComponentImpl presenterComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The parent reference must be assigned before initialize() is called. Otherwise the final
     * field would still be null while initialize() builds from the parent graph.
     */
    private PresenterComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      initialize();
    }

    /**
     * A new presenter on every call. Its only dependency is the Rx transformations object from the
     * parent. The server-error, edit-phone and calendar presenters below follow the same pattern.
     */
    private LockoutPresenter lockoutPresenter() {
      return new LockoutPresenter(appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private ServerErrorPresenter serverErrorPresenter() {
      return new ServerErrorPresenter(appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private EditPhoneDialogPresenter editPhoneDialogPresenter() {
      return new EditPhoneDialogPresenter(appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private ReservationCalendarPresenter reservationCalendarPresenter() {
      return new ReservationCalendarPresenter(
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Builds a new ExperienceUtils per call. The section presenter below therefore gets its own
     * copy, separate from anything behind experienceUtilsProvider.
     */
    private ExperienceUtils experienceUtils() {
      return new ExperienceUtils(
          appComponentImpl.currencyUtilsProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get());
    }

    /**
     * Each call yields a fresh presenter that holds a fresh ExperienceUtils. The repository,
     * schedulers and transformations come from the parent.
     */
    private ReservationExperienceSectionPresenter reservationExperienceSectionPresenter() {
      return new ReservationExperienceSectionPresenter(
          appComponentImpl.experiencesRepository(),
          experienceUtils(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Every dialog or screen that asks for this adapter gets a separate instance. No adapter state
     * carries over between them.
     */
    private ReservationExperienceAddOnAdapter reservationExperienceAddOnAdapter() {
      return new ReservationExperienceAddOnAdapter(
          appComponentImpl.provideResourceHelperProvider.get());
    }

    private ReservationExperienceStatusPresenter reservationExperienceStatusPresenter() {
      return new ReservationExperienceStatusPresenter(
          appComponentImpl.restaurantConfigurationStoreProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * mainPresenterProvider.get() is evaluated on each call. The notification presenters share a
     * MainPresenter only if that provider hands out one instance. Constructor argument order
     * differs between these presenters: MainPresenter is first here but second in
     * OtherRestaurantsPresenter and AdvancedNotificationsPresenter. Check each call against its
     * own constructor.
     */
    private NotificationsPresenter notificationsPresenter() {
      return new NotificationsPresenter(
          mainPresenterProvider.get(),
          appComponentImpl.restaurantStream(),
          appComponentImpl.pushSubscriptionManagerProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * A new instance per call, built from the parent's providesCustomApplicationProvider alone.
     */
    private NotificationUtils notificationUtils() {
      return new NotificationUtils(appComponentImpl.providesCustomApplicationProvider.get());
    }

    /**
     * Creates a fresh NotificationUtils each time this presenter is built, rather than reusing one
     * across presenters.
     */
    private NotificationsDisabledPresenter notificationsDisabledPresenter() {
      return new NotificationsDisabledPresenter(
          mainPresenterProvider.get(),
          notificationUtils(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Unlike NotificationsPresenter, this one takes the restaurant stream first and also receives
     * the Rx schedulers.
     */
    private OtherRestaurantsPresenter otherRestaurantsPresenter() {
      return new OtherRestaurantsPresenter(
          appComponentImpl.restaurantStream(),
          mainPresenterProvider.get(),
          appComponentImpl.pushSubscriptionManagerProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private AdvancedNotificationsPresenter advancedNotificationsPresenter() {
      return new AdvancedNotificationsPresenter(
          appComponentImpl.pushSubscriptionManagerProvider.get(),
          mainPresenterProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * The only notification presenter here that takes neither the restaurant manager nor the
     * schedulers.
     */
    private TimeNotificationsPresenter timeNotificationsPresenter() {
      return new TimeNotificationsPresenter(
          mainPresenterProvider.get(),
          appComponentImpl.pushSubscriptionManagerProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Takes no MainPresenter. A new CustomTimePresenter is returned on each call, with
     * dependencies fetched at that moment.
     */
    private CustomTimePresenter customTimePresenter() {
      return new CustomTimePresenter(
          appComponentImpl.pushSubscriptionManagerProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

  }
}
