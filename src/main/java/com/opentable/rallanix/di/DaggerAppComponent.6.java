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
import com.opentable.rallanix.helpers.BuildHelper_Factory;
import com.opentable.rallanix.helpers.DateTimeHelper_Factory;
import com.opentable.rallanix.orchestrators.OIDBootstrapOrchestrator;
import com.opentable.rallanix.orchestrators.OIDBootstrapOrchestrator_Factory;
import com.opentable.rallanix.ui.ExperienceUtils;
import com.opentable.rallanix.ui.ExperienceUtils_Factory;
import com.opentable.rallanix.ui.MVPBase.PresenterComponent;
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
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.ui.shift.MainPresenter_Factory;
import com.opentable.rallanix.ui.start.StartPresenter;
import com.opentable.rallanix.ui.start.StartPresenter_Factory;
import com.opentable.rallanix.utils.CreditCardUtils;
import com.opentable.rallanix.utils.CreditCardUtils_Factory;
import com.opentable.rallanix.utils.CryptoUtils_Factory;
import com.opentable.rallanix.utils.PhoneUtils_Factory;
import com.opentable.rallanix.utils.UriUtils_Factory;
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

@SuppressWarnings("all")
public final class DaggerAppComponent {


  /**
   * Holds one presenter graph. Each presenter wrapped in DoubleCheck is built once, on its first
   * get(), and that instance is reused for the life of this object. Creating another
   * PresenterComponentImpl gives fresh presenters while still drawing on the same AppComponentImpl
   * providers.
   */
  private static final class PresenterComponentImpl implements PresenterComponent {
    /**
     * Supplies every app-level provider read in initialize(). Its provider fields must already be
     * assigned when this object is constructed, because initialize() copies their current values
     * into the factories it creates.
     */
    private final AppComponentImpl appComponentImpl;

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

    /**
     * initialize() runs before the constructor returns, so every provider field is non-null once
     * construction finishes. The fields are not final only because they are assigned outside the
     * constructor.
     */
    private PresenterComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      initialize();

    }

    /**
     * The order of assignments matters. A field passed to a factory is read at that moment, so it
     * must be assigned on an earlier line. For example, makeReservationPresenterProvider has to
     * come before the toolbar, date and payment presenters, and experienceUtilsProvider before
     * guest history, shift notes and the payment breakdown mapper. Creating the factories builds
     * no objects; construction waits until get() is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // The OIDC chain of network store, repository and orchestrator has no caching. Its only
      // consumer is the cached StartPresenter, so the chain is built once per component.
      this.oIDCBootstrapNetworkStoreProvider = OIDCBootstrapNetworkStore_Factory.create(appComponentImpl.oidcBootstrapApiProvider, OIDCBootstrapMapper_Factory.create(), appComponentImpl.providePackageInfoProvider);
      this.oIDCBootstrapRepositoryProvider = OIDCBootstrapRepository_Factory.create(oIDCBootstrapNetworkStoreProvider);
      this.deeplinkAnalyticsProvider = DeeplinkAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider, appComponentImpl.buildConfigHelperProvider);
      this.oIDBootstrapOrchestratorProvider = OIDBootstrapOrchestrator_Factory.create(appComponentImpl.oIDStateManagerProvider, oIDCBootstrapRepositoryProvider, appComponentImpl.authAppWrapperProvider, UriUtils_Factory.create(), deeplinkAnalyticsProvider);
      // DoubleCheck memoizes with locking, so concurrent first calls still produce a single
      // StartPresenter.
      this.startPresenterProvider = DoubleCheck.provider(StartPresenter_Factory.create(appComponentImpl.authenticationManagerFactoryProvider, appComponentImpl.buildConfigHelperProvider, appComponentImpl.remoteConfigProvider, oIDBootstrapOrchestratorProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.restaurantConfigurationManagerProvider, appComponentImpl.globalToggleRepositoryProvider, appComponentImpl.engagementManagerProvider, appComponentImpl.rxDefaultTransformationsProvider));
      // The payment store, repository and manager are unscoped and rebuilt on every get(). Only
      // the cached MakeReservationPresenter uses them here, so in practice there is one chain per
      // component.
      this.paymentNetworkDataStoreProvider = PaymentNetworkDataStore_Factory.create(appComponentImpl.authManagerProvider, appComponentImpl.providePaymentApiProvider, PaymentMapper_Factory.create());
      this.paymentRepositoryProvider = PaymentRepository_Factory.create(paymentNetworkDataStoreProvider);
      this.paymentManagerProvider = PaymentManager_Factory.create(appComponentImpl.provideStripeProvider, paymentRepositoryProvider, appComponentImpl.providesRxSchedulersProvider);
      // Unscoped. MakeReservationPresenter and ReservationDetailsPresenter each receive their own
      // CreditCardUtils instance.
      this.creditCardUtilsProvider = CreditCardUtils_Factory.create(appComponentImpl.provideResourceHelperProvider);
      this.guestShareNetworkDataStoreProvider = GuestShareNetworkDataStore_Factory.create(appComponentImpl.provideGuestShareApiProvider);
      this.guestShareRepositoryProvider = GuestShareRepository_Factory.create(guestShareNetworkDataStoreProvider);
      this.guestShareManagerProvider = GuestShareManager_Factory.create(guestShareRepositoryProvider);
      // Cached, so MakeReservationPresenter, MainPresenter and MakeReservationPartySizePresenter
      // all share one MakeReservationAnalytics within this component. Removing DoubleCheck would
      // give each of them a separate instance.
      this.makeReservationAnalyticsProvider = DoubleCheck.provider(MakeReservationAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider));
      // The stream providers passed here are also given to the toolbar, date, time, party size and
      // payment presenters. Those presenters therefore see whatever objects the app-level
      // providers return. Whether those objects are shared is decided by AppComponentImpl, not by
      // this class.
      this.makeReservationPresenterProvider = DoubleCheck.provider(MakeReservationPresenter_Factory.create(appComponentImpl.reservationManagerProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.guestsNetworkDataStoreProvider, appComponentImpl.reservationMapperProvider, paymentManagerProvider, creditCardUtilsProvider, guestShareManagerProvider, makeReservationAnalyticsProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.makeReservationButtonUseCaseProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedTimeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.provideSelectedDiningAreaStreamProvider, appComponentImpl.providePaymentWaivedStreamProvider, appComponentImpl.provideDirectPaymentValidStreamProvider, appComponentImpl.provideSelectedStaffStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider, appComponentImpl.provideMakeReservationButtonStateStreamProvider, appComponentImpl.provideSelectedGuestStreamProvider, appComponentImpl.provideCreditCardWarningStreamProvider, appComponentImpl.provideSelectedCategoryStreamProvider, appComponentImpl.provideVisitNotesStreamProvider, appComponentImpl.provideReservationTagsStreamProvider, appComponentImpl.provideSelectedReferralStreamProvider, appComponentImpl.provideExcludePartyStreamProvider, appComponentImpl.provideSmsOptInStreamProvider, appComponentImpl.provideExperiencesDisplayedStreamProvider, appComponentImpl.provideDirectPaymentEnabledStreamProvider, appComponentImpl.provideGroupStatisticsStreamProvider, appComponentImpl.provideGuestSourceStreamProvider, appComponentImpl.provideSearchGuestStreamProvider, appComponentImpl.provideSelectedScheduleItemStreamProvider, appComponentImpl.provideIsSelectedEmailValidStreamProvider, appComponentImpl.provideIsSelectedPhoneValidStreamProvider, appComponentImpl.provideIsPermissionToTextEnabledStreamProvider, appComponentImpl.provideHasAnActivePolicyProvider, appComponentImpl.provideIsWaivingDepositSelectedStreamProvider));
      // CryptoUtils_Factory.create() is passed inline, so the passcode presenter's CryptoUtils is
      // not shared with anything else in this graph.
      this.enterPasscodePresenterProvider = DoubleCheck.provider(EnterPasscodePresenter_Factory.create(appComponentImpl.restaurantManagerProvider, CryptoUtils_Factory.create(), appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.accessRestrictedPresenterProvider = DoubleCheck.provider(AccessRestrictedPresenter_Factory.create(appComponentImpl.logoutHelperProvider, appComponentImpl.loginAnalyticsProvider, BuildHelper_Factory.create(), appComponentImpl.rxDefaultTransformationsProvider));
      // Unscoped. ReservationPresenter, ReservationUpdateTrackingUseCase,
      // ReservationDetailsPresenter and GuestHistoryPresenter each get a distinct
      // ReservationDetailsAnalytics. Any state kept inside one instance is not visible to the
      // others.
      this.reservationDetailsAnalyticsProvider = ReservationDetailsAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider);
      // DateTimeHelper_Factory.create() makes a separate factory here and again for
      // ReservationDetailsPresenter, so the two consumers never share a DateTimeHelper.
      this.removeCreditCardUseCaseProvider = RemoveCreditCardUseCase_Factory.create(DateTimeHelper_Factory.create(), appComponentImpl.reservationManagerProvider, appComponentImpl.provideClientIDProvider);
      this.reservationPresenterProvider = DoubleCheck.provider(ReservationPresenter_Factory.create(appComponentImpl.rxDefaultTransformationsProvider, reservationDetailsAnalyticsProvider, appComponentImpl.reservationManagerProvider, appComponentImpl.reservationSyncManagerProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.restaurantConfigurationManagerProvider, appComponentImpl.restaurantConfigurationStoreProvider, removeCreditCardUseCaseProvider, appComponentImpl.providesRxSchedulersProvider));
      // The tracking use case gets its own analytics instance. This is not the same object that
      // ReservationDetailsPresenter receives directly on the same line where both are passed.
      this.reservationUpdateTrackingUseCaseProvider = ReservationUpdateTrackingUseCase_Factory.create(reservationDetailsAnalyticsProvider);
      this.reservationDetailsUseCaseProvider = ReservationDetailsUseCase_Factory.create(appComponentImpl.restaurantConfigurationStoreProvider);
      // Several collaborators are created inline through create() calls: PhoneUtils,
      // DateTimeHelper, ReservationStateChangeUseCase and DiningAreaRepository. Each is private to
      // this presenter and is rebuilt if the presenter is ever rebuilt.
      this.reservationDetailsPresenterProvider = DoubleCheck.provider(ReservationDetailsPresenter_Factory.create(appComponentImpl.experimentConfigProvider, appComponentImpl.provideResourceHelperProvider, PhoneUtils_Factory.create(), appComponentImpl.scheduleManagerProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.guestSpendRepositoryProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.restaurantPatchManagerProvider, creditCardUtilsProvider, appComponentImpl.staffManagerProvider, appComponentImpl.currencyUtilsProvider, DateTimeHelper_Factory.create(), ReservationStateChangeUseCase_Factory.create(), reservationDetailsAnalyticsProvider, reservationUpdateTrackingUseCaseProvider, DiningAreaRepository_Factory.create(), appComponentImpl.availabilityRepositoryProvider, reservationDetailsUseCaseProvider, appComponentImpl.reservationManagerProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.guestDetailsPresenterProvider = DoubleCheck.provider(GuestDetailsPresenter_Factory.create(PhoneUtils_Factory.create(), appComponentImpl.reservationManagerProvider, appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      // Unscoped. Guest history, the shift notes factory and the payment breakdown mapper each get
      // their own ExperienceUtils.
      this.experienceUtilsProvider = ExperienceUtils_Factory.create(appComponentImpl.currencyUtilsProvider, appComponentImpl.provideResourceHelperProvider);
      this.guestHistoryPresenterProvider = DoubleCheck.provider(GuestHistoryPresenter_Factory.create(appComponentImpl.reservationRepositoryProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.reservationManagerProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.rxDefaultTransformationsProvider, reservationDetailsAnalyticsProvider, appComponentImpl.staffManagerProvider, appComponentImpl.provideExperiencesRepositoryProvider, experienceUtilsProvider, appComponentImpl.providesRxSchedulersProvider));
      // ShiftAnalytics is unscoped, while RestaurantAnalytics on the next line is cached. Only
      // MainPresenter consumes either one here, so both are built once per MainPresenter.
      this.shiftAnalyticsProvider = ShiftAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider);
      this.restaurantAnalyticsProvider = DoubleCheck.provider(RestaurantAnalytics_Factory.create(appComponentImpl.providesMixpanelServiceProvider));
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(appComponentImpl.shiftManagerProvider, appComponentImpl.availabilityManagerProvider, shiftAnalyticsProvider, makeReservationAnalyticsProvider, restaurantAnalyticsProvider, appComponentImpl.restaurantConfigurationStoreProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.shiftContextManagerProvider));
      // This presenter receives the cached MakeReservationPresenter provider. Calling get() on it
      // returns the same MakeReservationPresenter that the date and payment presenters see within
      // this component.
      this.makeReservationToolbarPresenterProvider = DoubleCheck.provider(MakeReservationToolbarPresenter_Factory.create(makeReservationPresenterProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedTimeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.provideMakeReservationButtonStateStreamProvider, appComponentImpl.provideSelectedGuestStreamProvider));
      this.makeReservationDatePresenterProvider = DoubleCheck.provider(MakeReservationDatePresenter_Factory.create(makeReservationPresenterProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.availabilityManagerProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider));
      this.scheduleSectionItemFactoryProvider = ScheduleSectionItemFactory_Factory.create(appComponentImpl.currencyUtilsProvider, appComponentImpl.restaurantManagerProvider);
      // SingleCheck memoizes without locking. A race on the first get() may construct more than
      // one ReservationTimeModelFactory, but later calls return the stored one. Its only consumer
      // is the cached time presenter.
      this.reservationTimeModelFactoryProvider = SingleCheck.provider(ReservationTimeModelFactory_Factory.create(scheduleSectionItemFactoryProvider, ALaCarteExperienceFactory_Factory.create(), appComponentImpl.provideResourceHelperProvider));
      this.makeReservationTimePresenterProvider = DoubleCheck.provider(MakeReservationTimePresenter_Factory.create(appComponentImpl.restaurantManagerProvider, appComponentImpl.localeUtilsProvider, appComponentImpl.restaurantAvailabilityManagerProvider, reservationTimeModelFactoryProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedTimeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.provideSelectedDiningAreaStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider, appComponentImpl.provideSelectedCategoryStreamProvider, appComponentImpl.provideExperiencesDisplayedStreamProvider));
      // Shared by MakeReservationPartySizePresenter and EditPartySizeDialogPresenter, because both
      // read this same cached provider.
      this.reservationPartySizesModelFactoryProvider = SingleCheck.provider(ReservationPartySizesModelFactory_Factory.create());
      // Cached with SingleCheck. It depends on the unscoped ExperienceUtils, so it holds its own
      // ExperienceUtils instance, separate from the one held by guest history.
      this.reservationFlowShiftNotesFactoryProvider = SingleCheck.provider(ReservationFlowShiftNotesFactory_Factory.create(experienceUtilsProvider, appComponentImpl.currencyUtilsProvider, appComponentImpl.provideResourceHelperProvider, appComponentImpl.shiftNoteUtilsProvider));
      this.makeReservationPartySizePresenterProvider = DoubleCheck.provider(MakeReservationPartySizePresenter_Factory.create(reservationPartySizesModelFactoryProvider, appComponentImpl.shiftManagerProvider, makeReservationAnalyticsProvider, reservationFlowShiftNotesFactoryProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.selectedDateStreamProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedBookingContextStreamProvider));
      // The payment breakdown store, mapper and repository are unscoped. They reach only the
      // cached MakeReservationPaymentPresenter, so they are built once per component.
      this.experiencePaymentBreakdownNetworkDataStoreProvider = ExperiencePaymentBreakdownNetworkDataStore_Factory.create(appComponentImpl.provideExperiencePaymentBreakdownApiProvider);
      this.experiencePaymentBreakdownMapperProvider = ExperiencePaymentBreakdownMapper_Factory.create(appComponentImpl.currencyUtilsProvider, appComponentImpl.provideResourceHelperProvider, experienceUtilsProvider);
      this.experiencePaymentBreakdownRepositoryProvider = ExperiencePaymentBreakdownRepository_Factory.create(experiencePaymentBreakdownNetworkDataStoreProvider, experiencePaymentBreakdownMapperProvider, appComponentImpl.provideExperiencesRepositoryProvider);
      // Like the toolbar and date presenters, this one shares the component's single
      // MakeReservationPresenter through the cached provider.
      this.makeReservationPaymentPresenterProvider = DoubleCheck.provider(MakeReservationPaymentPresenter_Factory.create(makeReservationPresenterProvider, appComponentImpl.restaurantManagerProvider, experiencePaymentBreakdownRepositoryProvider, appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.selectedPartySizeStreamProvider, appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.providePaymentWaivedStreamProvider, appComponentImpl.provideSelectedStaffStreamProvider, appComponentImpl.provideDirectPaymentEnabledStreamProvider));
      // ReservationTurnControlHelper_Factory.create() is called separately here and for the party
      // size presenter. Each presenter therefore holds its own helper.
      // DisplayConfirmOverbookingUseCase is likewise private to this presenter.
      this.reservationTimeSelectorPresenterProvider = DoubleCheck.provider(ReservationTimeSelectorPresenter_Factory.create(ReservationTurnControlHelper_Factory.create(), appComponentImpl.rxDefaultTransformationsProvider, appComponentImpl.restaurantManagerProvider, appComponentImpl.experimentConfigProvider, DisplayConfirmOverbookingUseCase_Factory.create(), appComponentImpl.provideSelectedExperienceStreamProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.provideSelectedDiningAreaStreamProvider, appComponentImpl.provideSelectedScheduleItemStreamProvider));
      this.reservationPartySizePresenterProvider = DoubleCheck.provider(ReservationPartySizePresenter_Factory.create(ReservationTurnControlHelper_Factory.create(), appComponentImpl.restaurantManagerProvider, appComponentImpl.experimentConfigProvider, appComponentImpl.rxDefaultTransformationsProvider));
      // Reuses the cached party sizes model factory from the make-reservation flow instead of
      // building a new one.
      this.editPartySizeDialogPresenterProvider = DoubleCheck.provider(EditPartySizeDialogPresenter_Factory.create(appComponentImpl.restaurantManagerProvider, appComponentImpl.restaurantAvailabilityManagerProvider, appComponentImpl.shiftManagerProvider, reservationPartySizesModelFactoryProvider, appComponentImpl.provideCancellationPolicyRepositoryProvider, appComponentImpl.experimentConfigProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
      this.editGuestSelectionPresenterProvider = DoubleCheck.provider(EditGuestSelectionPresenter_Factory.create(appComponentImpl.restaurantManagerProvider, appComponentImpl.guestSearchRepositoryProvider, appComponentImpl.guestsNetworkDataStoreProvider, appComponentImpl.providesRxSchedulersProvider, appComponentImpl.rxDefaultTransformationsProvider));
    }

  }
}
