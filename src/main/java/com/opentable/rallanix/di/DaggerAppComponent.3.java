package com.opentable.rallanix.di;

import com.opentable.rallanix.analytics.DeeplinkAnalytics;
import com.opentable.rallanix.analytics.DeeplinkAnalytics_Factory;
import com.opentable.rallanix.analytics.MakeReservationAnalytics;
import com.opentable.rallanix.analytics.MakeReservationAnalytics_Factory;
import com.opentable.rallanix.analytics.ReservationDetailsAnalytics;
import com.opentable.rallanix.analytics.ReservationDetailsAnalytics_Factory;
import com.opentable.rallanix.analytics.RestaurantAnalytics;
import com.opentable.rallanix.analytics.RestaurantAnalytics_Factory;
import com.opentable.rallanix.analytics.ShiftAnalytics;
import com.opentable.rallanix.analytics.ShiftAnalytics_Factory;
import com.opentable.rallanix.analytics.StatsAnalytics;
import com.opentable.rallanix.analytics.StatsAnalytics_Factory;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapMapper_Factory;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapNetworkStore;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapNetworkStore_Factory;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapRepository;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapRepository_Factory;
import com.opentable.rallanix.data.diningareas.DiningAreaRepository_Factory;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownNetworkDataStore;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownNetworkDataStore_Factory;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownRepository;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownRepository_Factory;
import com.opentable.rallanix.data.guests.guestshare.GuestShareManager;
import com.opentable.rallanix.data.guests.guestshare.GuestShareManager_Factory;
import com.opentable.rallanix.data.guests.guestshare.GuestShareNetworkDataStore;
import com.opentable.rallanix.data.guests.guestshare.GuestShareNetworkDataStore_Factory;
import com.opentable.rallanix.data.guests.guestshare.GuestShareRepository;
import com.opentable.rallanix.data.guests.guestshare.GuestShareRepository_Factory;
import com.opentable.rallanix.data.model.experiences.ExperiencePaymentBreakdownMapper;
import com.opentable.rallanix.data.model.experiences.ExperiencePaymentBreakdownMapper_Factory;
import com.opentable.rallanix.data.payment.PaymentManager;
import com.opentable.rallanix.data.payment.PaymentManager_Factory;
import com.opentable.rallanix.data.payment.PaymentMapper_Factory;
import com.opentable.rallanix.data.payment.PaymentNetworkDataStore;
import com.opentable.rallanix.data.payment.PaymentNetworkDataStore_Factory;
import com.opentable.rallanix.data.payment.PaymentRepository;
import com.opentable.rallanix.data.payment.PaymentRepository_Factory;
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository;
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository_Factory;
import com.opentable.rallanix.helpers.BuildHelper_Factory;
import com.opentable.rallanix.helpers.DateTimeHelper_Factory;
import com.opentable.rallanix.orchestrators.OIDBootstrapOrchestrator;
import com.opentable.rallanix.orchestrators.OIDBootstrapOrchestrator_Factory;
import com.opentable.rallanix.ui.ExperienceUtils;
import com.opentable.rallanix.ui.ExperienceUtils_Factory;
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedPresenter;
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedPresenter_Factory;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter_Factory;
import com.opentable.rallanix.ui.makereservation.date.MakeReservationDatePresenter;
import com.opentable.rallanix.ui.makereservation.date.MakeReservationDatePresenter_Factory;
import com.opentable.rallanix.ui.makereservation.partysize.MakeReservationPartySizePresenter;
import com.opentable.rallanix.ui.makereservation.partysize.MakeReservationPartySizePresenter_Factory;
import com.opentable.rallanix.ui.makereservation.partysize.factories.ReservationFlowShiftNotesFactory;
import com.opentable.rallanix.ui.makereservation.partysize.factories.ReservationFlowShiftNotesFactory_Factory;
import com.opentable.rallanix.ui.makereservation.payment.MakeReservationPaymentPresenter;
import com.opentable.rallanix.ui.makereservation.payment.MakeReservationPaymentPresenter_Factory;
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimePresenter;
import com.opentable.rallanix.ui.makereservation.time.MakeReservationTimePresenter_Factory;
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarPresenter;
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarPresenter_Factory;
import com.opentable.rallanix.ui.passcode.EnterPasscodePresenter;
import com.opentable.rallanix.ui.passcode.EnterPasscodePresenter_Factory;
import com.opentable.rallanix.ui.reservation.ReservationPresenter;
import com.opentable.rallanix.ui.reservation.ReservationPresenter_Factory;
import com.opentable.rallanix.ui.reservation.ReservationUpdateTrackingUseCase;
import com.opentable.rallanix.ui.reservation.ReservationUpdateTrackingUseCase_Factory;
import com.opentable.rallanix.ui.reservation.change_tracking.use_cases.ReservationStateChangeUseCase_Factory;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsPresenter;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsPresenter_Factory;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsUseCase;
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsUseCase_Factory;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.RemoveCreditCardUseCase;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.RemoveCreditCardUseCase_Factory;
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection.EditGuestSelectionPresenter_Factory;
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogPresenter_Factory;
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsPresenter;
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsPresenter_Factory;
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryPresenter;
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryPresenter_Factory;
import com.opentable.rallanix.ui.reviews.ReviewsPresenter;
import com.opentable.rallanix.ui.reviews.ReviewsPresenter_Factory;
import com.opentable.rallanix.ui.reviews.ReviewsUseCase;
import com.opentable.rallanix.ui.reviews.ReviewsUseCase_Factory;
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.ui.shift.MainPresenter_Factory;
import com.opentable.rallanix.ui.shift.ShiftActivityComponent;
import com.opentable.rallanix.ui.shift.overview.OverviewPresenter;
import com.opentable.rallanix.ui.shift.overview.OverviewPresenter_Factory;
import com.opentable.rallanix.ui.shift.overview.factories.OverViewExperienceSectionViewModelFactory;
import com.opentable.rallanix.ui.shift.overview.factories.OverViewExperienceSectionViewModelFactory_Factory;
import com.opentable.rallanix.ui.shift.reservations.ReservationListPresenter;
import com.opentable.rallanix.ui.shift.reservations.ReservationListPresenter_Factory;
import com.opentable.rallanix.ui.shift.services.ReservationGroupsService_Factory;
import com.opentable.rallanix.ui.shift.stats.StatsPresenter;
import com.opentable.rallanix.ui.shift.stats.StatsPresenter_Factory;
import com.opentable.rallanix.ui.start.StartPresenter;
import com.opentable.rallanix.ui.start.StartPresenter_Factory;
import com.opentable.rallanix.utils.CreditCardUtils;
import com.opentable.rallanix.utils.CreditCardUtils_Factory;
import com.opentable.rallanix.utils.CryptoUtils_Factory;
import com.opentable.rallanix.utils.PhoneUtils_Factory;
import com.opentable.rallanix.utils.UriUtils_Factory;
import com.opentable.rallanix.utils.reservationState.ReservationStateParser_Factory;
import com.opentable.rallanix.widget.ReservationTurnControlHelper_Factory;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizePresenter;
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizePresenter_Factory;
import com.opentable.rallanix.widget.reservation_party_size.factories.ReservationPartySizesModelFactory;
import com.opentable.rallanix.widget.reservation_party_size.factories.ReservationPartySizesModelFactory_Factory;
import com.opentable.rallanix.widget.reservation_time.DisplayConfirmOverbookingUseCase_Factory;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorPresenter;
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorPresenter_Factory;
import com.opentable.rallanix.widget.reservation_time.factories.ALaCarteExperienceFactory_Factory;
import com.opentable.rallanix.widget.reservation_time.factories.ReservationTimeModelFactory;
import com.opentable.rallanix.widget.reservation_time.factories.ReservationTimeModelFactory_Factory;
import com.opentable.rallanix.widget.reservation_time.factories.ScheduleSectionItemFactory;
import com.opentable.rallanix.widget.reservation_time.factories.ScheduleSectionItemFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent {

  /*
   * Builds the providers for the shift activity's presenters, use cases,
   * repositories and factories on top of the application component's shared providers.
   */
  private static final class ShiftActivityComponentImpl implements ShiftActivityComponent {
    /**
     * Parent component whose provider fields are read throughout initialize. It must be assigned
     * before initialize runs, or the first read throws a NullPointerException. Providers taken
     * from it keep whatever scoping the parent gives them; nothing in this class changes that.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Each provider field stays null until initialize assigns it, so a get() through this
     * component before then fails.
     */
    private Provider<OIDCBootstrapNetworkStore> oIDCBootstrapNetworkStoreProvider;

    private Provider<OIDCBootstrapRepository> oIDCBootstrapRepositoryProvider;

    private Provider<DeeplinkAnalytics> deeplinkAnalyticsProvider;

    private Provider<OIDBootstrapOrchestrator> oIDBootstrapOrchestratorProvider;

    private Provider<StartPresenter> startPresenterProvider;

    private Provider<PaymentNetworkDataStore> paymentNetworkDataStoreProvider;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<PaymentManager> paymentManagerProvider;

    private Provider<CreditCardUtils> creditCardUtilsProvider;

    private Provider<GuestShareNetworkDataStore> guestShareNetworkDataStoreProvider;

    private Provider<GuestShareRepository> guestShareRepositoryProvider;

    private Provider<GuestShareManager> guestShareManagerProvider;

    private Provider<MakeReservationAnalytics> makeReservationAnalyticsProvider;

    private Provider<MakeReservationPresenter> makeReservationPresenterProvider;

    private Provider<EnterPasscodePresenter> enterPasscodePresenterProvider;

    private Provider<AccessRestrictedPresenter> accessRestrictedPresenterProvider;

    private Provider<ReservationDetailsAnalytics> reservationDetailsAnalyticsProvider;

    private Provider<RemoveCreditCardUseCase> removeCreditCardUseCaseProvider;

    private Provider<ReservationPresenter> reservationPresenterProvider;

    private Provider<ReservationUpdateTrackingUseCase> reservationUpdateTrackingUseCaseProvider;

    private Provider<ReservationDetailsUseCase> reservationDetailsUseCaseProvider;

    private Provider<ReservationDetailsPresenter> reservationDetailsPresenterProvider;

    private Provider<GuestDetailsPresenter> guestDetailsPresenterProvider;

    private Provider<ExperienceUtils> experienceUtilsProvider;

    private Provider<GuestHistoryPresenter> guestHistoryPresenterProvider;

    private Provider<ShiftAnalytics> shiftAnalyticsProvider;

    private Provider<RestaurantAnalytics> restaurantAnalyticsProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<MakeReservationToolbarPresenter> makeReservationToolbarPresenterProvider;

    private Provider<MakeReservationDatePresenter> makeReservationDatePresenterProvider;

    private Provider<ScheduleSectionItemFactory> scheduleSectionItemFactoryProvider;

    private Provider<ReservationTimeModelFactory> reservationTimeModelFactoryProvider;

    private Provider<MakeReservationTimePresenter> makeReservationTimePresenterProvider;

    private Provider<ReservationPartySizesModelFactory> reservationPartySizesModelFactoryProvider;

    private Provider<ReservationFlowShiftNotesFactory> reservationFlowShiftNotesFactoryProvider;

    private Provider<MakeReservationPartySizePresenter> makeReservationPartySizePresenterProvider;

    private Provider<ExperiencePaymentBreakdownNetworkDataStore> experiencePaymentBreakdownNetworkDataStoreProvider;

    private Provider<ExperiencePaymentBreakdownMapper> experiencePaymentBreakdownMapperProvider;

    private Provider<ExperiencePaymentBreakdownRepository> experiencePaymentBreakdownRepositoryProvider;

    private Provider<MakeReservationPaymentPresenter> makeReservationPaymentPresenterProvider;

    private Provider<ReservationTimeSelectorPresenter> reservationTimeSelectorPresenterProvider;

    private Provider<ReservationPartySizePresenter> reservationPartySizePresenterProvider;

    private Provider<EditPartySizeDialogPresenter> editPartySizeDialogPresenterProvider;

    private Provider<EditGuestSelectionPresenter> editGuestSelectionPresenterProvider;

    private Provider<StatsAnalytics> statsAnalyticsProvider;

    private Provider<StatsPresenter> statsPresenterProvider;

    private Provider<ReservationListPresenter> reservationListPresenterProvider;

    private Provider<OverViewExperienceSectionViewModelFactory> overViewExperienceSectionViewModelFactoryProvider;

    private Provider<OverviewPresenter> overviewPresenterProvider;

    private Provider<ReviewsFilterRepository> reviewsFilterRepositoryProvider;

    private Provider<ReviewsUseCase> reviewsUseCaseProvider;

    private Provider<ReviewsPresenter> reviewsPresenterProvider;

    /**
     * Order matters here. Each factory keeps the provider references it is given at the moment it
     * is created. A field therefore has to be assigned before any later line passes it on. If a
     * line is moved above the assignment of a provider it uses, that factory keeps a null. Nothing
     * fails at this point; the failure shows up only on the first get() that reaches it.
     * DoubleCheck wrappers keep one instance per component, created under a lock. SingleCheck
     * wrappers also keep one instance but use no lock, so racing first calls may each build one.
     * Plain factories build a new instance on every get().
     */
    private void initialize() {
      // The mapper factory is created inline and never kept in a field, so every store built here
      // gets its own mapper.
      this.oIDCBootstrapNetworkStoreProvider = OIDCBootstrapNetworkStore_Factory.create(appComponentImpl.oidcBootstrapApiProvider, OIDCBootstrapMapper_Factory.create(), appComponentImpl.providePackageInfoProvider);
      this.oIDCBootstrapRepositoryProvider = OIDCBootstrapRepository_Factory.create(oIDCBootstrapNetworkStoreProvider);
      this.deeplinkAnalyticsProvider = DeeplinkAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider, appComponentImpl.buildConfigHelperProvider);
      this.oIDBootstrapOrchestratorProvider = OIDBootstrapOrchestrator_Factory.create(appComponentImpl.oIDStateManagerProvider, oIDCBootstrapRepositoryProvider, appComponentImpl.authAppWrapperProvider, UriUtils_Factory.create(), deeplinkAnalyticsProvider);
      // StartPresenter is memoized per component. The orchestrator, repository and network store
      // beneath it are unscoped, so they are built once, when the presenter is first built, and
      // nothing else here reuses them.
      this.startPresenterProvider = DoubleCheck.provider(StartPresenter_Factory.create(appComponentImpl.authenticationManagerFactoryProvider, appComponentImpl.buildConfigHelperProvider, appComponentImpl.remoteConfigProvider, oIDBootstrapOrchestratorProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.restaurantConfigurationManagerProvider, appComponentImpl.globalToggleRepositoryProvider, appComponentImpl.engagementManagerProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.paymentNetworkDataStoreProvider = PaymentNetworkDataStore_Factory.create(appComponentImpl.authManagerProvider, appComponentImpl.providePaymentApiProvider, PaymentMapper_Factory.create());
      this.paymentRepositoryProvider = PaymentRepository_Factory.create(paymentNetworkDataStoreProvider);
      // The payment chain is unscoped; it is built once only because its single consumer,
      // MakeReservationPresenter, is memoized.
      this.paymentManagerProvider = PaymentManager_Factory.create(appComponentImpl.provideStripeProvider, paymentRepositoryProvider, appComponentImpl.providesRxSchedulersProvider);
      // Unscoped, so MakeReservationPresenter and ReservationDetailsPresenter each get a separate
      // CreditCardUtils.
      this.creditCardUtilsProvider = CreditCardUtils_Factory.create(appComponentImpl.provideResourceHelperProvider);
      this.guestShareNetworkDataStoreProvider = GuestShareNetworkDataStore_Factory.create(appComponentImpl.provideGuestShareApiProvider);
      this.guestShareRepositoryProvider = GuestShareRepository_Factory.create(guestShareNetworkDataStoreProvider);
      // Like the payment chain, this guest share chain is built once only because
      // MakeReservationPresenter is memoized.
      this.guestShareManagerProvider = GuestShareManager_Factory.create(guestShareRepositoryProvider);
      // Memoized, so MakeReservationPresenter, MainPresenter and MakeReservationPartySizePresenter
      // all hold the same MakeReservationAnalytics instance within one component.
      this.makeReservationAnalyticsProvider = DoubleCheck.provider(MakeReservationAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider));
      // Arguments are matched to the factory's parameters by position only. If two stream
      // providers share a type, swapping them still compiles but feeds the wrong stream into the
      // presenter. The result is memoized, so the toolbar, date and payment presenters below
      // receive this same MakeReservationPresenter instance.
      this.makeReservationPresenterProvider = DoubleCheck.provider(MakeReservationPresenter_Factory.create(appComponentImpl.reservationManagerProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.guestsNetworkDataStoreProvider, appComponentImpl.reservationMapperProvider, paymentManagerProvider, creditCardUtilsProvider, guestShareManagerProvider, makeReservationAnalyticsProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.makeReservationButtonUseCaseProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedTimeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.provideSelectedDiningAreaStreamProvider, appComponentImpl.providePaymentWaivedStreamProvider, appComponentImpl.provideDirectPaymentValidStreamProvider, appComponentImpl.provideSelectedStaffStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider, appComponentImpl.provideMakeReservationButtonStateStreamProvider, appComponentImpl.provideSelectedGuestStreamProvider, appComponentImpl.provideCreditCardWarningStreamProvider, appComponentImpl.provideSelectedCategoryStreamProvider, appComponentImpl.provideVisitNotesStreamProvider, appComponentImpl.provideReservationTagsStreamProvider, appComponentImpl.provideSelectedReferralStreamProvider, appComponentImpl.provideExcludePartyStreamProvider, appComponentImpl.provideSmsOptInStreamProvider, appComponentImpl.provideExperiencesDisplayedStreamProvider, appComponentImpl.provideDirectPaymentEnabledStreamProvider, appComponentImpl.provideGroupStatisticsStreamProvider, appComponentImpl.provideGuestSourceStreamProvider, appComponentImpl.provideSearchGuestStreamProvider, appComponentImpl.provideSelectedScheduleItemStreamProvider, appComponentImpl.provideIsSelectedEmailValidStreamProvider, appComponentImpl.provideIsSelectedPhoneValidStreamProvider, appComponentImpl.provideIsPermissionToTextEnabledStreamProvider, appComponentImpl.provideHasAnActivePolicyProvider, appComponentImpl.provideIsWaivingDepositSelectedStreamProvider));
      this.enterPasscodePresenterProvider = DoubleCheck.provider(EnterPasscodePresenter_Factory.create(appComponentImpl.restaurantManagerProvider, CryptoUtils_Factory.create(), appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.accessRestrictedPresenterProvider = DoubleCheck.provider(AccessRestrictedPresenter_Factory.create(appComponentImpl.logoutHelperProvider, appComponentImpl.loginAnalyticsProvider, BuildHelper_Factory.create(), appComponentImpl.rxDefaultTransformationsProvider));
      this.reservationDetailsAnalyticsProvider = ReservationDetailsAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider);
      // DateTimeHelper is created inline here and again at line 264, so the two consumers never
      // share one helper.
      this.removeCreditCardUseCaseProvider = RemoveCreditCardUseCase_Factory.create(DateTimeHelper_Factory.create(), appComponentImpl.reservationManagerProvider, appComponentImpl.provideClientIDProvider);
      // reservationDetailsAnalyticsProvider is unscoped. This presenter,
      // ReservationUpdateTrackingUseCase, ReservationDetailsPresenter and GuestHistoryPresenter
      // each get their own ReservationDetailsAnalytics, so state held inside one instance is not
      // seen by the others.
      this.reservationPresenterProvider = DoubleCheck.provider(ReservationPresenter_Factory.create(appComponentImpl.rxDefaultTransformationsProvider, reservationDetailsAnalyticsProvider, appComponentImpl.reservationManagerProvider, appComponentImpl.reservationSyncManagerProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.restaurantConfigurationManagerProvider, appComponentImpl.restaurantConfigurationStoreProvider, removeCreditCardUseCaseProvider, appComponentImpl.providesRxSchedulersProvider));
      this.reservationUpdateTrackingUseCaseProvider = ReservationUpdateTrackingUseCase_Factory.create(reservationDetailsAnalyticsProvider);
      this.reservationDetailsUseCaseProvider = ReservationDetailsUseCase_Factory.create(appComponentImpl.restaurantConfigurationStoreProvider);
      // All 22 arguments are positional. ReservationStateChangeUseCase and DiningAreaRepository
      // are created inline, so this presenter holds instances no other consumer sees.
      this.reservationDetailsPresenterProvider = DoubleCheck.provider(ReservationDetailsPresenter_Factory.create(appComponentImpl.experimentConfigProvider, appComponentImpl.provideResourceHelperProvider, PhoneUtils_Factory.create(), appComponentImpl.scheduleManagerProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.guestSpendRepositoryProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.restaurantPatchManagerProvider, creditCardUtilsProvider, appComponentImpl.staffManagerProvider, appComponentImpl.currencyUtilsProvider, DateTimeHelper_Factory.create(), ReservationStateChangeUseCase_Factory.create(), reservationDetailsAnalyticsProvider, reservationUpdateTrackingUseCaseProvider, DiningAreaRepository_Factory.create(), appComponentImpl.availabilityRepositoryProvider, reservationDetailsUseCaseProvider, appComponentImpl.reservationManagerProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.guestDetailsPresenterProvider = DoubleCheck.provider(GuestDetailsPresenter_Factory.create(PhoneUtils_Factory.create(), appComponentImpl.reservationManagerProvider, appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      // Unscoped. GuestHistoryPresenter, the payment breakdown mapper, the shift notes factory and
      // the overview section factory each get their own ExperienceUtils.
      this.experienceUtilsProvider = ExperienceUtils_Factory.create(appComponentImpl.currencyUtilsProvider, appComponentImpl.provideResourceHelperProvider);
      this.guestHistoryPresenterProvider = DoubleCheck.provider(GuestHistoryPresenter_Factory.create(appComponentImpl.reservationRepositoryProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.reservationManagerProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.rxDefaultTransformationsProvider, reservationDetailsAnalyticsProvider, appComponentImpl.staffManagerProvider, appComponentImpl.provideExperiencesRepositoryProvider, experienceUtilsProvider, appComponentImpl.providesRxSchedulersProvider));
      // Unscoped, but its only consumer is the memoized MainPresenter, so in practice one instance
      // is built per component.
      this.shiftAnalyticsProvider = ShiftAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider);
      // Memoized, so MainPresenter and ReviewsPresenter share one RestaurantAnalytics.
      this.restaurantAnalyticsProvider = DoubleCheck.provider(RestaurantAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider));
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(appComponentImpl.shiftManagerProvider, appComponentImpl.availabilityManagerProvider, shiftAnalyticsProvider, makeReservationAnalyticsProvider, restaurantAnalyticsProvider, appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.shiftContextManagerProvider));
      // Uses the memoized makeReservationPresenterProvider, so it has to stay below line 256. It
      // receives the very instance that line builds rather than a fresh one.
      this.makeReservationToolbarPresenterProvider = DoubleCheck.provider(MakeReservationToolbarPresenter_Factory.create(makeReservationPresenterProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedTimeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.provideMakeReservationButtonStateStreamProvider, appComponentImpl.provideSelectedGuestStreamProvider));
      // Same reliance on line 256 as the toolbar presenter; the date presenter and the reservation
      // presenter work on one shared MakeReservationPresenter.
      this.makeReservationDatePresenterProvider = DoubleCheck.provider(MakeReservationDatePresenter_Factory.create(makeReservationPresenterProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.availabilityManagerProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider));
      this.scheduleSectionItemFactoryProvider = ScheduleSectionItemFactory_Factory.create(appComponentImpl.currencyUtilsProvider, appComponentImpl.restaurantManagerProvider);
      // Memoized without locking. ScheduleSectionItemFactory stays unscoped but is built only
      // once, when this factory is first created.
      this.reservationTimeModelFactoryProvider = SingleCheck.provider(ReservationTimeModelFactory_Factory.create(scheduleSectionItemFactoryProvider, ALaCarteExperienceFactory_Factory.create(), appComponentImpl.provideResourceHelperProvider));
      this.makeReservationTimePresenterProvider = DoubleCheck.provider(MakeReservationTimePresenter_Factory.create(appComponentImpl.restaurantManagerProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantAvailabilityManagerProvider, reservationTimeModelFactoryProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedTimeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.provideSelectedDiningAreaStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider, appComponentImpl.provideSelectedCategoryStreamProvider, appComponentImpl.provideExperiencesDisplayedStreamProvider));
      // Kept once per component and shared by MakeReservationPartySizePresenter and
      // EditPartySizeDialogPresenter.
      this.reservationPartySizesModelFactoryProvider = SingleCheck.provider(ReservationPartySizesModelFactory_Factory.create());
      // Memoized, yet the ExperienceUtils it captures is a separate instance from those given to
      // the other consumers of line 266.
      this.reservationFlowShiftNotesFactoryProvider = SingleCheck.provider(ReservationFlowShiftNotesFactory_Factory.create(experienceUtilsProvider, appComponentImpl.currencyUtilsProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.shiftNoteUtilsProvider));
      this.makeReservationPartySizePresenterProvider = DoubleCheck.provider(MakeReservationPartySizePresenter_Factory.create(reservationPartySizesModelFactoryProvider, appComponentImpl.shiftManagerProvider, makeReservationAnalyticsProvider, reservationFlowShiftNotesFactoryProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider));
      this.experiencePaymentBreakdownNetworkDataStoreProvider = ExperiencePaymentBreakdownNetworkDataStore_Factory.create(appComponentImpl.provideExperiencePaymentBreakdownApiProvider);
      this.experiencePaymentBreakdownMapperProvider = ExperiencePaymentBreakdownMapper_Factory.create(appComponentImpl.currencyUtilsProvider, appComponentImpl.provideResourceHelperProvider, experienceUtilsProvider);
      // The cast holds only because line 280 stores the bare factory in the field. Wrapping that
      // provider in DoubleCheck or SingleCheck would make this line throw a ClassCastException as
      // soon as initialize runs, before any screen asks for a presenter.
      this.experiencePaymentBreakdownRepositoryProvider = ExperiencePaymentBreakdownRepository_Factory.create(experiencePaymentBreakdownNetworkDataStoreProvider, (ExperiencePaymentBreakdownMapper_Factory) experiencePaymentBreakdownMapperProvider, appComponentImpl.provideExperiencesRepositoryProvider);
      // Also bound to the shared MakeReservationPresenter from line 256, and to the repository
      // from line 281, so it must follow both.
      this.makeReservationPaymentPresenterProvider = DoubleCheck.provider(MakeReservationPaymentPresenter_Factory.create(makeReservationPresenterProvider, appComponentImpl.restaurantManagerProvider, experiencePaymentBreakdownRepositoryProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.providePaymentWaivedStreamProvider, appComponentImpl.provideSelectedStaffStreamProvider, appComponentImpl.provideDirectPaymentEnabledStreamProvider));
      // ReservationTurnControlHelper and DisplayConfirmOverbookingUseCase are created inline. The
      // helper here is a different instance from the one at line 284.
      this.reservationTimeSelectorPresenterProvider = DoubleCheck.provider(ReservationTimeSelectorPresenter_Factory.create(ReservationTurnControlHelper_Factory.create(), appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.experimentConfigProvider, DisplayConfirmOverbookingUseCase_Factory.create(), appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.provideSelectedDiningAreaStreamProvider, appComponentImpl.provideSelectedScheduleItemStreamProvider));
      this.reservationPartySizePresenterProvider = DoubleCheck.provider(ReservationPartySizePresenter_Factory.create(ReservationTurnControlHelper_Factory.create(), appComponentImpl.restaurantManagerProvider, appComponentImpl.experimentConfigProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.editPartySizeDialogPresenterProvider = DoubleCheck.provider(EditPartySizeDialogPresenter_Factory.create(appComponentImpl.restaurantManagerProvider, appComponentImpl.restaurantAvailabilityManagerProvider, appComponentImpl.shiftManagerProvider, reservationPartySizesModelFactoryProvider, appComponentImpl.provideCancellationPolicyRepositoryProvider, appComponentImpl.experimentConfigProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.editGuestSelectionPresenterProvider = DoubleCheck.provider(EditGuestSelectionPresenter_Factory.create(appComponentImpl.restaurantManagerProvider, appComponentImpl.guestSearchRepositoryProvider, appComponentImpl.guestsNetworkDataStoreProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      // Memoized, although StatsPresenter is its only consumer here.
      this.statsAnalyticsProvider = DoubleCheck.provider(StatsAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider));
      // ReservationGroupsService is created inline here and again at line 291, so the stats and
      // overview presenters never share one service.
      this.statsPresenterProvider = DoubleCheck.provider(StatsPresenter_Factory.create(appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.scheduleManagerProvider, appComponentImpl.shiftManagerProvider, statsAnalyticsProvider, appComponentImpl.provideResourceHelperProvider, ReservationGroupsService_Factory.create(), appComponentImpl.providesRxSchedulersProvider, appComponentImpl.shiftStreamProvider));
      this.reservationListPresenterProvider = DoubleCheck.provider(ReservationListPresenter_Factory.create(appComponentImpl.experimentConfigProvider, appComponentImpl.scheduleManagerProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantConfigurationManagerProvider, ReservationStateParser_Factory.create(), appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.shiftStreamProvider));
      // Unscoped; built once only because OverviewPresenter, its single consumer, is memoized.
      this.overViewExperienceSectionViewModelFactoryProvider = OverViewExperienceSectionViewModelFactory_Factory.create(experienceUtilsProvider);
      this.overviewPresenterProvider = DoubleCheck.provider(OverviewPresenter_Factory.create(appComponentImpl.experimentConfigProvider, appComponentImpl.scheduleManagerProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.localeUtilsProvider, ReservationGroupsService_Factory.create(), overViewExperienceSectionViewModelFactoryProvider, appComponentImpl.shiftContextManagerProvider, appComponentImpl.shiftNoteMapperProvider));
      // Unscoped, so ReviewsUseCase and ReviewsPresenter each receive a separate
      // ReviewsFilterRepository. Both read the same prefs data store and filter state providers
      // from the parent, so filter state that must agree between them has to live in those
      // providers.
      this.reviewsFilterRepositoryProvider = ReviewsFilterRepository_Factory.create(appComponentImpl.restaurantReviewsFilterPrefsDataStoreProvider, appComponentImpl.reviewsFilterStateProvider);
      this.reviewsUseCaseProvider = ReviewsUseCase_Factory.create(appComponentImpl.reviewsProviderFactoryProvider, reviewsFilterRepositoryProvider);
      this.reviewsPresenterProvider = DoubleCheck.provider(ReviewsPresenter_Factory.create(reviewsUseCaseProvider, appComponentImpl.restaurantManagerProvider, reviewsFilterRepositoryProvider, restaurantAnalyticsProvider, appComponentImpl.rxDefaultTransformationsProvider));
    }

  }
}
