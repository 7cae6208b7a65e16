package com.opentable.rallanix.di;

import com.opentable.rallanix.analytics.DeeplinkAnalytics;
import com.opentable.rallanix.analytics.MakeReservationAnalytics;
import com.opentable.rallanix.analytics.ReservationDetailsAnalytics;
import com.opentable.rallanix.analytics.RestaurantAnalytics;
import com.opentable.rallanix.analytics.ShiftAnalytics;
import com.opentable.rallanix.analytics.StatsAnalytics;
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
import com.opentable.rallanix.data.referral.ReferralDataStore;
import com.opentable.rallanix.data.referral.ReferralManager;
import com.opentable.rallanix.data.referral.ReferralMapper;
import com.opentable.rallanix.data.referral.ReferralRepository;
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository;
import com.opentable.rallanix.orchestrators.OIDBootstrapOrchestrator;
import com.opentable.rallanix.ui.ExperienceUtils;
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedPresenter;
import com.opentable.rallanix.ui.experience.ExperiencePaymentBreakdownPresenter;
import com.opentable.rallanix.ui.lockout.LockoutPresenter;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter;
import com.opentable.rallanix.ui.makereservation.date.MakeReservationDatePresenter;
import com.opentable.rallanix.ui.makereservation.guest.MakeReservationGuestPresenter;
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
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_phone.EditPhoneDialogPresenter;
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsPresenter;
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryPresenter;
import com.opentable.rallanix.ui.reviews.ReviewsPresenter;
import com.opentable.rallanix.ui.reviews.ReviewsUseCase;
import com.opentable.rallanix.ui.servererror.ServerErrorPresenter;
import com.opentable.rallanix.ui.settings.notifications.NotificationsDisabledPresenter;
import com.opentable.rallanix.ui.settings.notifications.NotificationsPresenter;
import com.opentable.rallanix.ui.settings.notifications.advanced.AdvancedNotificationsPresenter;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.TimeNotificationsPresenter;
import com.opentable.rallanix.ui.settings.notifications.advanced.time.custom.CustomTimePresenter;
import com.opentable.rallanix.ui.settings.notifications.other.OtherRestaurantsPresenter;
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.ui.shift.ShiftActivityComponent;
import com.opentable.rallanix.ui.shift.overview.OverviewPresenter;
import com.opentable.rallanix.ui.shift.overview.factories.OverViewExperienceSectionViewModelFactory;
import com.opentable.rallanix.ui.shift.reservations.ReservationListPresenter;
import com.opentable.rallanix.ui.shift.stats.StatsPresenter;
import com.opentable.rallanix.ui.start.StartPresenter;
import com.opentable.rallanix.utils.CreditCardUtils;
import com.opentable.rallanix.utils.NotificationUtils;
import com.opentable.rallanix.utils.PhoneUtils;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizePresenter;
import com.opentable.rallanix.widget.reservation_party_size.factories.ReservationPartySizesModelFactory;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorPresenter;
import com.opentable.rallanix.widget.reservation_time.factories.ReservationTimeModelFactory;
import com.opentable.rallanix.widget.reservation_time.factories.ScheduleSectionItemFactory;

import javax.inject.Provider;

public final class DaggerAppComponent {
    /**
     * The constructor is private so this class cannot be instantiated. Components are obtained
     * only through builder().
     */
    private DaggerAppComponent() {}

    /**
     * Each call returns a new, independent Builder, so configuring one builder does not affect
     * another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Subcomponent for the shift screens. It reaches app-wide bindings through appComponentImpl
     * and keeps its own providers in the fields below. The private factory methods further down
     * build a new object on every call instead of caching one.
     */
    private static final class ShiftActivityComponentImpl
            implements ShiftActivityComponent {
        /**
         * This always refers to the same object as this.
         */
        private final ShiftActivityComponentImpl shiftActivityComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * These provider fields are not final and are not assigned where they are declared, so
         * each stays null until initialize() fills it in. A factory method below that calls get()
         * on one of them, such as mainPresenterProvider, fails with a NullPointerException if it
         * runs before the constructor has finished.
         */
        private Provider<DeeplinkAnalytics> deeplinkAnalyticsProvider;
        private Provider<RestaurantAnalytics> restaurantAnalyticsProvider;
        private Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider;
        private Provider<ShiftAnalytics> shiftAnalyticsProvider;
        private Provider<StatsAnalytics> statsAnalyticsProvider;
        private Provider<MakeReservationAnalytics> makeReservationAnalyticsProvider;
        private Provider<OIDCBootstrapNetworkStore> oIDCBootstrapNetworkStoreProvider;
        private Provider<OIDCBootstrapRepository> oIDCBootstrapRepositoryProvider;
        private Provider<OIDBootstrapOrchestrator> oIDBootstrapOrchestratorProvider;
        private Provider<MakeReservationPresenter> makeReservationPresenterProvider;
        private Provider<MakeReservationTimePresenter> makeReservationTimePresenterProvider;
        private Provider<MakeReservationDatePresenter> makeReservationDatePresenterProvider;
        private Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider;
        private Provider<ReviewsUseCase> reviewsUseCaseProvider;
        private Provider<ReviewsPresenter> reviewsPresenterProvider;
        private Provider<ReservationFlowShiftNotesFactory> reservationFlowShiftNotesFactoryProvider;
        private Provider<ReservationTimeModelFactory> reservationTimeModelFactoryProvider;
        private Provider<ReservationTimeSelectorPresenter> reservationTimeSelectorPresenterProvider;
        private Provider<ReservationPartySizesModelFactory> reservationPartySizesModelFactoryProvider;
        private Provider<ReservationPartySizePresenter> reservationPartySizePresenterProvider;
        private Provider<MakeReservationPartySizePresenter> makeReservationPartySizePresenterProvider;
        private Provider<ReservationDetailsUseCase> reservationDetailsUseCaseProvider;
        private Provider<ReservationUpdateTrackingUseCase> reservationUpdateTrackingUseCaseProvider;
        private Provider<ReservationDetailsPresenter> reservationDetailsPresenterProvider;
        private Provider<ReservationPresenter> reservationPresenterProvider;
        private Provider<AccessRestrictedPresenter> accessRestrictedPresenterProvider;
        private Provider<MakeReservationPaymentPresenter> makeReservationPaymentPresenterProvider;
        private Provider<MakeReservationToolbarPresenter> makeReservationToolbarPresenterProvider;
        private Provider<ScheduleSectionItemFactory> scheduleSectionItemFactoryProvider;
        private Provider<ReservationListPresenter> reservationListPresenterProvider;
        private Provider<StatsPresenter> statsPresenterProvider;
        private Provider<MainPresenter> mainPresenterProvider;
        private Provider<OverviewPresenter> overviewPresenterProvider;
        private Provider<StartPresenter> startPresenterProvider;
        private Provider<PaymentNetworkDataStore> paymentNetworkDataStoreProvider;
        private Provider<PaymentRepository> paymentRepositoryProvider;
        private Provider<CreditCardUtils> creditCardUtilsProvider;
        private Provider<PaymentManager> paymentManagerProvider;
        private Provider<RemoveCreditCardUseCase> removeCreditCardUseCaseProvider;
        private Provider<ExperiencePaymentBreakdownNetworkDataStore> experiencePaymentBreakdownNetworkDataStoreProvider;
        private Provider<ExperiencePaymentBreakdownRepository> experiencePaymentBreakdownRepositoryProvider;
        private Provider<ExperiencePaymentBreakdownMapper> experiencePaymentBreakdownMapperProvider;
        private Provider<GuestShareRepository> guestShareRepositoryProvider;
        private Provider<GuestShareNetworkDataStore> guestShareNetworkDataStoreProvider;
        private Provider<GuestShareManager> guestShareManagerProvider;
        private Provider<ExperienceUtils> experienceUtilsProvider;
        private Provider<OverViewExperienceSectionViewModelFactory> overViewExperienceSectionViewModelFactoryProvider;
        private Provider<EditPartySizeDialogPresenter> editPartySizeDialogPresenterProvider;
        private Provider<EditGuestSelectionPresenter> editGuestSelectionPresenterProvider;
        private Provider<EnterPasscodePresenter> enterPasscodePresenterProvider;
        private Provider<GuestHistoryPresenter> guestHistoryPresenterProvider;
        private Provider<GuestDetailsPresenter> guestDetailsPresenterProvider;

        /**
         * These presenters need only the default Rx transformations, so they can be built without
         * any of the provider fields in this class.
         */
        private LockoutPresenter lockoutPresenter() {
            return new LockoutPresenter(
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        private ServerErrorPresenter serverErrorPresenter() {
            return new ServerErrorPresenter(
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }
        private EditPhoneDialogPresenter editPhoneDialogPresenter() {
            return new EditPhoneDialogPresenter(
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        private ReservationCalendarPresenter reservationCalendarPresenter() {
            return new ReservationCalendarPresenter(
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * This returns a new ExperienceUtils on each call. It is separate from
         * experienceUtilsProvider, so objects built through this method never receive the instance
         * that provider hands out.
         */
        private ExperienceUtils experienceUtils() {
            return new ExperienceUtils(
                    appComponentImpl.currencyUtilsProvider.get(),
                    appComponentImpl.provideResourceHelperProvider.get());
        }

        /**
         * The presenter gets a fresh ExperienceUtils from experienceUtils() rather than from
         * experienceUtilsProvider. The repository, schedulers and transformations come from
         * appComponentImpl.
         */
        private ReservationExperienceSectionPresenter reservationExperienceSectionPresenter() {
            return new ReservationExperienceSectionPresenter(
                    appComponentImpl.experiencesRepository(),
                    experienceUtils(),
                    appComponentImpl.providesRxSchedulersProvider.get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * This adapter depends only on the resource helper, taken from appComponentImpl on each
         * call.
         */
        private ReservationExperienceAddOnAdapter reservationExperienceAddOnAdapter() {
            return new ReservationExperienceAddOnAdapter(
                    appComponentImpl.provideResourceHelperProvider.get());
        }

        /**
         * This reads the restaurant configuration store from appComponentImpl. Whether the same
         * store is shared across presenters depends on how that provider is bound.
         */
        private ReservationExperienceStatusPresenter reservationExperienceStatusPresenter() {
            return new ReservationExperienceStatusPresenter(
                    appComponentImpl.restaurantConfigurationStoreProvider.get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * This needs mainPresenterProvider to be set, which happens only through initialize(). The
         * push subscription manager and the restaurant manager come from appComponentImpl, while
         * the main presenter is the instance this subcomponent's provider hands out.
         */
        private NotificationsPresenter notificationsPresenter() {
            return new NotificationsPresenter(
                    mainPresenterProvider.get(),
                    appComponentImpl.restaurantStream(),
                    appComponentImpl.pushSubscriptionManagerProvider
                            .get(),
                    appComponentImpl.restaurantManager(),
                    appComponentImpl.provideResourceHelperProvider.get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        private NotificationUtils notificationUtils() {
            return new NotificationUtils(
                    appComponentImpl.providesCustomApplicationProvider.get());
        }

        /**
         * This builds a new NotificationUtils for each presenter, wrapping the application object
         * taken from appComponentImpl.
         */
        private NotificationsDisabledPresenter notificationsDisabledPresenter() {
            return new NotificationsDisabledPresenter(
                    mainPresenterProvider.get(),
                    notificationUtils(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * Argument order differs from the other notification presenters: the restaurant stream
         * comes before the main presenter. Keep it aligned with the OtherRestaurantsPresenter
         * constructor.
         */
        private OtherRestaurantsPresenter otherRestaurantsPresenter() {
            return new OtherRestaurantsPresenter(
                    appComponentImpl.restaurantStream(),
                    mainPresenterProvider.get(),
                    appComponentImpl.pushSubscriptionManagerProvider
                            .get(),
                    appComponentImpl.providesRxSchedulersProvider
                            .get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * Here the push subscription manager comes first and the main presenter second, the
         * reverse of TimeNotificationsPresenter. Each call site follows its own constructor, not a
         * shared convention.
         */
        private AdvancedNotificationsPresenter advancedNotificationsPresenter() {
            return new AdvancedNotificationsPresenter(
                    appComponentImpl.pushSubscriptionManagerProvider
                            .get(),
                    mainPresenterProvider.get(),
                    appComponentImpl.provideResourceHelperProvider.get(),
                    appComponentImpl.restaurantManager(),
                    appComponentImpl.providesRxSchedulersProvider
                            .get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        private TimeNotificationsPresenter timeNotificationsPresenter() {
            return new TimeNotificationsPresenter(
                    mainPresenterProvider.get(),
                    appComponentImpl.pushSubscriptionManagerProvider
                            .get(),
                    appComponentImpl.provideResourceHelperProvider.get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * This takes no main presenter, so unlike the other notification presenters it does not
         * depend on initialize() having set mainPresenterProvider.
         */
        private CustomTimePresenter customTimePresenter() {
            return new CustomTimePresenter(
                    appComponentImpl.pushSubscriptionManagerProvider
                            .get(),
                    appComponentImpl.provideResourceHelperProvider.get(),
                    appComponentImpl.providesRxSchedulersProvider
                            .get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * The mapper is created here and is not taken from any provider, so every data store gets
         * its own ReferralMapper. The referral API and the schedulers come from appComponentImpl
         * and may be shared, depending on how they are bound there.
         */
        private ReferralDataStore referralDataStore() {
            return new ReferralDataStore(
                    appComponentImpl.provideReferralApiProvider.get(),
                    new ReferralMapper(),
                    appComponentImpl.providesRxSchedulersProvider
                            .get());
        }

        /**
         * The repository wraps a data store built for it alone, never one shared with another
         * repository.
         */
        private ReferralRepository referralRepository() {
            return new ReferralRepository(referralDataStore());
        }

        /**
         * Each manager gets its own repository chain, while the restaurant manager comes from
         * appComponentImpl.
         */
        private ReferralManager referralManager() {
            return new ReferralManager(
                    appComponentImpl.restaurantManager(),
                    referralRepository());
        }

        /**
         * Every call builds a new presenter and evaluates every argument again, about forty
         * provider lookups plus several fresh helper objects. The arguments are positional, so
         * their order must match the MakeReservationGuestPresenter constructor exactly. If two of
         * the streams share a declared type, swapping them would still compile but would wire the
         * wrong stream.
         */
        private MakeReservationGuestPresenter makeReservationGuestPresenter() {
            return new MakeReservationGuestPresenter(
                    appComponentImpl.experimentConfig(),
                    makeReservationPresenterProvider.get(),
                    appComponentImpl.restaurantManager(),
                    appComponentImpl.guestSearchRepositoryProvider
                            .get(),
                    appComponentImpl.guestsNetworkDataStoreProvider
                            .get(),
                    appComponentImpl.provideResourceHelperProvider.get(),
                    new PhoneUtils(),
                    referralManager(),
                    appComponentImpl.restaurantConfigurationStoreProvider.get(),
                    makeReservationAnalyticsProvider.get(),
                    appComponentImpl.providesRxSchedulersProvider.get(),
                    appComponentImpl.rxDefaultTransformationsProvider.get(),
                    appComponentImpl.provideDirectPaymentValidStreamProvider.get(),
                    appComponentImpl.provideSelectedStaffStreamProvider.get(),
                    appComponentImpl.provideSelectedExperienceStreamProvider.get(),
                    appComponentImpl.provideMakeReservationButtonStateStreamProvider.get(),
                    appComponentImpl.provideCreditCardWarningStreamProvider.get(),
                    appComponentImpl.provideSelectedCategoryStreamProvider.get(),
                    appComponentImpl.provideVisitNotesStreamProvider.get(),
                    appComponentImpl.provideReservationTagsStreamProvider.get(),
                    appComponentImpl.provideSelectedReferralStreamProvider.get(),
                    appComponentImpl.provideExcludePartyStreamProvider.get(),
                    appComponentImpl.provideSmsOptInStreamProvider.get(),
                    appComponentImpl.provideDirectPaymentEnabledStreamProvider.get(),
                    appComponentImpl.provideGroupStatisticsStreamProvider.get(),
                    appComponentImpl.provideGuestSourceStreamProvider.get(),
                    appComponentImpl.provideSearchGuestStreamProvider.get(),
                    appComponentImpl.provideIsSelectedPhoneValidStreamProvider.get(),
                    appComponentImpl.provideIsSelectedEmailValidStreamProvider.get(),
                    appComponentImpl.waiveDepositUseCase(),
                    appComponentImpl.selectedDateStreamProvider.get(),
                    appComponentImpl.selectedPartySizeStreamProvider.get(),
                    appComponentImpl.provideSelectedTimeStreamProvider.get(),
                    appComponentImpl.provideIsPermissionToTextEnabledStreamProvider.get(),
                    appComponentImpl.provideHasAnActivePolicyProvider.get(),
                    AppModule_ProvideCurrencyFormatterFactory.provideCurrencyFormatter(appComponentImpl.appModule),
                    appComponentImpl.provideSelectedGuestStreamProvider.get());
        }

        private ExperiencePaymentBreakdownPresenter experiencePaymentBreakdownPresenter() {
            return new ExperiencePaymentBreakdownPresenter(
                    appComponentImpl.rxDefaultTransformationsProvider.get());
        }

        /**
         * appComponentImpl is assigned before initialize() so that initialize() never sees it
         * unset. Because the field is final, it cannot be filled in any later. Calling
         * initialize() first would leave it null for anything that reads it during that call.
         */
        private ShiftActivityComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            initialize();
        }

    }
}
