package com.opentable.rallanix.di;

import com.opentable.rallanix.analytics.ReservationDetailsAnalytics;
import com.opentable.rallanix.analytics.RestaurantAnalytics;
import com.opentable.rallanix.analytics.ShiftAnalytics;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownNetworkDataStore;
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownRepository;
import com.opentable.rallanix.data.model.experiences.ExperiencePaymentBreakdownMapper;
import com.opentable.rallanix.data.payment.PaymentManager;
import com.opentable.rallanix.data.payment.PaymentMapper;
import com.opentable.rallanix.data.payment.PaymentNetworkDataStore;
import com.opentable.rallanix.data.payment.PaymentRepository;
import com.opentable.rallanix.data.reviews.filters.ReviewsFilterRepository;
import com.opentable.rallanix.helpers.BuildHelper;
import com.opentable.rallanix.helpers.DateTimeHelper;
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter;
import com.opentable.rallanix.ui.makereservation.countryselection.CountrySelectionPresenter;
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffPresenter;
import com.opentable.rallanix.ui.makereservation.staff.StaffCreatingPresenter;
import com.opentable.rallanix.ui.makereservation.staff.StaffListPresenter;
import com.opentable.rallanix.ui.makereservation.tags.EditTagsAdapter;
import com.opentable.rallanix.ui.makereservation.tags.EditTagsPresenter;
import com.opentable.rallanix.ui.referral.ReferralDetailsPresenter;
import com.opentable.rallanix.ui.reservation.ReservationUpdateTrackingUseCase;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.EditCreditCardDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.EditCreditCardUseCase;
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditLateStatusTimeDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditStatusDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_tags.EditTagsDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.edit_time.EditTimeDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceAddOnDetailsAdapter;
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceDetailsDialogPresenter;
import com.opentable.rallanix.ui.reservation.dialogs.experience_purchase.ExperiencePurchaseDialogPresenter;
import com.opentable.rallanix.ui.reservation.venga_notes.VengaNotesPresenter;
import com.opentable.rallanix.ui.reviews.date_range.ReviewsDateRangePresenter;
import com.opentable.rallanix.ui.reviews.filters.ReviewsFiltersPresenter;
import com.opentable.rallanix.ui.reviews.ratings.RatingDetailsPresenter;
import com.opentable.rallanix.ui.settings.SettingsPresenter;
import com.opentable.rallanix.ui.settings.feedback.FeedbackPresenter;
import com.opentable.rallanix.ui.settings.feedback.usecases.FeedbackPropertyBuilder;
import com.opentable.rallanix.ui.settings.feedback.usecases.SendFeedbackUseCase;
import com.opentable.rallanix.ui.settings.help.HelpPresenter;
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.ui.shift.ShiftActivityComponent;
import com.opentable.rallanix.ui.shift.guestbook.GuestBookPresenter;
import com.opentable.rallanix.ui.signin.SignInPresenter;
import com.opentable.rallanix.utils.CountryManager;
import com.opentable.rallanix.utils.LocaleProvider;
import com.opentable.rallanix.utils.PhoneUtils;
import com.opentable.rallanix.utils.reservationState.ReservationStateParser;
import com.opentable.rallanix.widget.reservation_time.factories.ReservationTimeModelFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dependency graph for the app; the shift-level graph below is nested inside it and borrows its
 * bindings through the outer graph.
 */
public final class DaggerAppComponent {

  /**
   * Builds objects for a single ShiftActivityComponent. Bindings it does not own are read from
   * appComponentImpl, so that field must be set before any factory method runs.
   */
  private static final class ShiftActivityComponentImpl implements ShiftActivityComponent {
    /**
     * The Provider fields are not final. Each must be assigned before a method that reads it is
     * called, or that read throws a NullPointerException. Each value comes from whatever the
     * provider returns, so its lifetime follows that provider's scoping, not this method.
     */
    private Provider<MakeReservationPresenter> makeReservationPresenterProvider;

    private Provider<ReservationTimeModelFactory> reservationTimeModelFactoryProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<RestaurantAnalytics> restaurantAnalyticsProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * Every call builds a new presenter. Only the arguments taken through a provider's get() can
     * be shared between calls.
     */
    private EditTagsPresenter editTagsPresenter() {
      return new EditTagsPresenter(
          appComponentImpl.restaurantManager(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.tagUpdateAnalytics(),
          appComponentImpl.provideReservationTagsStreamProvider.get(),
          appComponentImpl.provideGroupStatisticsStreamProvider.get(),
          appComponentImpl.provideSearchGuestStreamProvider.get());
    }

    private EditTagsAdapter editTagsAdapter() {
      return new EditTagsAdapter(appComponentImpl.provideResourceHelperProvider.get());
    }

    private EditTagsDialogPresenter editTagsDialogPresenter() {
      return new EditTagsDialogPresenter(
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.tagUpdateAnalytics());
    }

    /**
     * Not cached. CountrySelectionPresenter, FeedbackPresenter and HelpPresenter each get their
     * own CountryManager, with a newly obtained TelephonyManager.
     */
    private CountryManager countryManager() {
      return new CountryManager(
          appComponentImpl.localeUtils(),
          AppModule_ProvideTelephonyManagerFactory.provideTelephonyManager(appComponentImpl.appModule));
    }

    private CountrySelectionPresenter countrySelectionPresenter() {
      return new CountrySelectionPresenter(
          new PhoneUtils(),
          countryManager(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private ReferralDetailsPresenter referralDetailsPresenter() {
      return new ReferralDetailsPresenter(
          referralManager(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * The staff presenter receives the MakeReservationPresenter from
     * makeReservationPresenterProvider. Whether it is the same object the reservation screen uses
     * depends only on that provider's scoping.
     */
    private SelectedStaffPresenter selectedStaffPresenter() {
      return new SelectedStaffPresenter(
          appComponentImpl.restaurantManager(),
          appComponentImpl.staffManagerProvider.get(),
          makeReservationPresenterProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.provideSelectedStaffStreamProvider.get());
    }

    private StaffListPresenter staffListPresenter() {
      return new StaffListPresenter(
          appComponentImpl.staffManagerProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private StaffCreatingPresenter staffCreatingPresenter() {
      return new StaffCreatingPresenter(
          appComponentImpl.staffManagerProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * DateTimeHelper and ReservationStateParser are created directly with no arguments, so each
     * dialog presenter gets private instances.
     */
    private EditStatusDialogPresenter editStatusDialogPresenter() {
      return new EditStatusDialogPresenter(
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          new DateTimeHelper(),
          appComponentImpl.reservationManager(),
          new ReservationStateParser(),
          appComponentImpl.providesRxSchedulersProvider.get());
    }

    private EditLateStatusTimeDialogPresenter editLateStatusTimeDialogPresenter() {
      return new EditLateStatusTimeDialogPresenter(appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private VengaNotesPresenter vengaNotesPresenter() {
      return new VengaNotesPresenter(
          appComponentImpl.vengaManager(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private EditTimeDialogPresenter editTimeDialogPresenter() {
      return new EditTimeDialogPresenter(
          appComponentImpl.localeUtils(),
          appComponentImpl.restaurantAvailabilityManagerProvider.get(),
          appComponentImpl.cancellationPolicyRepository(),
          appComponentImpl.experimentConfig(),
          reservationTimeModelFactoryProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * Each call creates a new PaymentNetworkDataStore and PaymentMapper. Only the auth manager and
     * payment API instances come from providers.
     */
    private PaymentNetworkDataStore paymentNetworkDataStore() {
      return new PaymentNetworkDataStore(
          appComponentImpl.authManagerProvider.get(),
          appComponentImpl.providePaymentApiProvider.get(),
          new PaymentMapper());
    }

    private PaymentRepository paymentRepository() {
      return new PaymentRepository(paymentNetworkDataStore());
    }

    /**
     * Calling this again rebuilds the whole chain: PaymentNetworkDataStore, then
     * PaymentRepository, then PaymentManager. Two EditCreditCardDialogPresenter instances
     * therefore never share a PaymentManager.
     */
    private PaymentManager paymentManager() {
      return new PaymentManager(
          appComponentImpl.provideStripeProvider.get(),
          paymentRepository(),
          appComponentImpl.providesRxSchedulersProvider.get());
    }

    private EditCreditCardUseCase editCreditCardUseCase() {
      return new EditCreditCardUseCase(
          paymentManager(),
          appComponentImpl.restaurantPatchManagerProvider.get());
    }

    /**
     * Shares the Mixpanel service instance with ShiftAnalytics only as far as
     * providesMixpanelServiceProvider returns the same object.
     */
    private ReservationDetailsAnalytics reservationDetailsAnalytics() {
      return new ReservationDetailsAnalytics(appComponentImpl.providesMixpanelServiceProvider.get());
    }

    private ReservationUpdateTrackingUseCase reservationUpdateTrackingUseCase() {
      return new ReservationUpdateTrackingUseCase(reservationDetailsAnalytics());
    }

    private EditCreditCardDialogPresenter editCreditCardDialogPresenter() {
      return new EditCreditCardDialogPresenter(
          editCreditCardUseCase(),
          reservationUpdateTrackingUseCase(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private RatingDetailsPresenter ratingDetailsPresenter() {
      return new RatingDetailsPresenter(appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * ReviewsFiltersPresenter and ReviewsDateRangePresenter each get a separate repository. They
     * can only share filter state through what reviewsFilterStateProvider.get() returns, not
     * through the repository.
     */
    private ReviewsFilterRepository reviewsFilterRepository() {
      return new ReviewsFilterRepository(
          appComponentImpl.restaurantReviewsFilterPrefsDataStore(),
          appComponentImpl.reviewsFilterStateProvider.get());
    }

    private ReviewsFiltersPresenter reviewsFiltersPresenter() {
      return new ReviewsFiltersPresenter(
          reviewsFilterRepository(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private ReviewsDateRangePresenter reviewsDateRangePresenter() {
      return new ReviewsDateRangePresenter(
          reviewsFilterRepository(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private ExperiencePaymentBreakdownNetworkDataStore experiencePaymentBreakdownNetworkDataStore(
        ) {
      return new ExperiencePaymentBreakdownNetworkDataStore(appComponentImpl.provideExperiencePaymentBreakdownApiProvider.get());
    }

    private ExperiencePaymentBreakdownMapper experiencePaymentBreakdownMapper() {
      return new ExperiencePaymentBreakdownMapper(
          appComponentImpl.currencyUtilsProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          experienceUtils());
    }

    /**
     * experiencesRepository() is called here and again in experiencePurchaseDialogPresenter.
     * Whether both receive the same instance depends on that method.
     */
    private ExperiencePaymentBreakdownRepository experiencePaymentBreakdownRepository() {
      return new ExperiencePaymentBreakdownRepository(
          experiencePaymentBreakdownNetworkDataStore(),
          experiencePaymentBreakdownMapper(),
          appComponentImpl.experiencesRepository());
    }

    private ExperiencePurchaseDialogPresenter experiencePurchaseDialogPresenter() {
      return new ExperiencePurchaseDialogPresenter(
          appComponentImpl.experiencesRepository(),
          experiencePaymentBreakdownRepository(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private ExperienceDetailsDialogPresenter experienceDetailsDialogPresenter() {
      return new ExperienceDetailsDialogPresenter(
          appComponentImpl.currencyUtilsProvider.get(),
          appComponentImpl.experiencesRepository(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private ExperienceAddOnDetailsAdapter experienceAddOnDetailsAdapter() {
      return new ExperienceAddOnDetailsAdapter(
          appComponentImpl.currencyUtilsProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get());
    }

    /**
     * The JWKS API is wrapped with DoubleCheck.lazy, so jwksApiProvider is not touched until the
     * presenter first calls get(). The result is then kept for later calls on that Lazy. Every
     * other argument is resolved right away, while the presenter is being built.
     */
    private SignInPresenter signInPresenter() {
      return new SignInPresenter(
          appComponentImpl.provideAuthorizationServiceProvider.get(),
          appComponentImpl.authenticationManagerFactory(),
          appComponentImpl.oIDStateManagerProvider.get(),
          DoubleCheck.lazy(appComponentImpl.jwksApiProvider),
          appComponentImpl.loginAnalytics(),
          FirstPartyLibsModule_JwtParserFactory.jwtParser(appComponentImpl.firstPartyLibsModule),
          new BuildHelper(),
          appComponentImpl.authAppWrapper(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    private FeedbackPropertyBuilder feedbackPropertyBuilder() {
      return new FeedbackPropertyBuilder(
          appComponentImpl.authenticationManagerFactory(),
          appComponentImpl.restaurantManager(),
          new LocaleProvider(),
          new BuildHelper());
    }

    /**
     * Analytics come from restaurantAnalyticsProvider, while the property builder is new for each
     * use case.
     */
    private SendFeedbackUseCase sendFeedbackUseCase() {
      return new SendFeedbackUseCase(
          feedbackPropertyBuilder(),
          restaurantAnalyticsProvider.get());
    }

    /**
     * mainPresenterProvider is read again for each of FeedbackPresenter, SettingsPresenter and
     * HelpPresenter. They refer to one MainPresenter only if that provider is scoped.
     */
    private FeedbackPresenter feedbackPresenter() {
      return new FeedbackPresenter(
          countryManager(),
          mainPresenterProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.restaurantConfigurationStoreProvider.get(),
          sendFeedbackUseCase(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }

    /**
     * New ShiftAnalytics for each GuestBookPresenter.
     */
    private ShiftAnalytics shiftAnalytics() {
      return new ShiftAnalytics(appComponentImpl.providesMixpanelServiceProvider.get());
    }

    private GuestBookPresenter guestBookPresenter() {
      return new GuestBookPresenter(
          appComponentImpl.restaurantManager(),
          shiftAnalytics(),
          appComponentImpl.restaurantConfigurationStoreProvider.get(),
          appComponentImpl.availabilityNetworkDataStore(),
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get());
    }

    private SettingsPresenter settingsPresenter() {
      return new SettingsPresenter(
          mainPresenterProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.rxDefaultTransformationsProvider.get(),
          appComponentImpl.logoutHelper(),
          appComponentImpl.provideResourceHelperProvider.get(),
          notificationUtils());
    }

    /**
     * PackageInfo is looked up through the app module each time a HelpPresenter is built, rather
     * than held in a field here.
     */
    private HelpPresenter helpPresenter() {
      return new HelpPresenter(
          countryManager(),
          AppModule_ProvidePackageInfoFactory.providePackageInfo(appComponentImpl.appModule),
          mainPresenterProvider.get(),
          appComponentImpl.provideResourceHelperProvider.get(),
          appComponentImpl.restaurantManager(),
          appComponentImpl.restaurantConfigurationStoreProvider.get(),
          appComponentImpl.provideClientIDProvider.get(),
          appComponentImpl.providesRxSchedulersProvider.get(),
          appComponentImpl.rxDefaultTransformationsProvider.get());
    }
  }
}
