/*
 * Builds the dependency graph for the deposit refunds screen from a CoreComponent, an ApiComponent
 * and the activity itself. factory().create checks the three inputs for null and constructs the
 * component. Its initialize wires the providers in dependency order. Pass-through providers read
 * schedulers, experiment config, the managers, the refunds API and the analytics service from the
 * parent components. The currency formatter, repository, use case and view model are wrapped in
 * DoubleCheck, so each is created at most once per component. inject then assigns that single view
 * model to the activity.
 */
package com.opentable.rallanix.features.deposit_refunds.di;

import com.opentable.rallanix.features.deposit_refunds.DepositRefundsActivity;
import com.opentable.rallanix.features.deposit_refunds.DepositRefundsActivity_MembersInjector;
import com.opentable.rallanix.features.deposit_refunds.DepositRefundsViewModel;
import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsRepository;
import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsUseCase;
import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.api.ApiComponent;
import com.opentable.rallanix.lib.api.ReservationRefundsApi;
import com.opentable.rallanix.lib.core.CoreComponent;
import com.opentable.rallanix.lib.currency.CurrencyFormatter;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes only the factory entry point; the private constructor prevents instances.
 */
public final class DaggerDepositRefundsComponent {
  private DaggerDepositRefundsComponent() {
  }

  public static DepositRefundsComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements DepositRefundsComponent.ComponentFactory {
    @Override
    public DepositRefundsComponent create(CoreComponent coreComponent, ApiComponent apiComponent,
        DepositRefundsActivity activity) {
      // Fails with a NullPointerException before any provider is built if any argument is null.
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(apiComponent);
      Preconditions.checkNotNull(activity);
      return new DepositRefundsComponentImpl(coreComponent, apiComponent, activity);
    }
  }

  private static final class DepositRefundsComponentImpl implements DepositRefundsComponent {
    private final DepositRefundsComponentImpl depositRefundsComponentImpl = this;

    /**
     * Wraps the activity passed to create; each get returns that same instance.
     */
    private Provider<DepositRefundsActivity> activityProvider;

    private Provider<RxSchedulers> schedulersProvider;

    private Provider<CurrencyFormatter> currencyFormatterProvider;

    private Provider<ExperimentConfig> experimentConfigProvider;

    private Provider<ReservationManager> reservationManagerProvider;

    private Provider<RestaurantManager> restaurantManagerProvider;

    private Provider<ReservationRefundsApi> reservationRefundsApiProvider;

    private Provider<DepositRefundsRepository> repositoryProvider;

    private Provider<DepositRefundsUseCase> useCaseProvider;

    private Provider<MixpanelService> mixpanelServiceProvider;

    private Provider<DepositRefundsViewModelFactory> depositRefundsViewModelFactoryProvider;

    private Provider<DepositRefundsViewModel> viewModelProvider;

    private DepositRefundsComponentImpl(CoreComponent coreComponentParam,
        ApiComponent apiComponentParam, DepositRefundsActivity activityParam) {
      initialize(coreComponentParam, apiComponentParam, activityParam);
    }

    /**
     * Order matters: each create call or provider constructor stores the provider references it is
     * given at that moment, so a provider must be assigned before it is passed on. For example,
     * repositoryProvider must follow its four inputs and useCaseProvider must follow
     * repositoryProvider, or a null field would be captured.
     */
    private void initialize(final CoreComponent coreComponentParam,
        final ApiComponent apiComponentParam, final DepositRefundsActivity activityParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      this.schedulersProvider = new SchedulersProvider(coreComponentParam);
      // DoubleCheck caches the first result, so every consumer in this component shares one
      // formatter.
      this.currencyFormatterProvider = DoubleCheck.provider(DepositRefundsComponent_Module_Companion_CurrencyFormatterFactory.create());
      // Not cached here: each get asks the CoreComponent again, so whether the config is shared
      // depends on what CoreComponent returns.
      this.experimentConfigProvider = new ExperimentConfigProvider(coreComponentParam);
      this.reservationManagerProvider = new ReservationManagerProvider(coreComponentParam);
      this.restaurantManagerProvider = new RestaurantManagerProvider(coreComponentParam);
      this.reservationRefundsApiProvider = new ReservationRefundsApiProvider(apiComponentParam);
      this.repositoryProvider = DoubleCheck.provider(DepositRefundsComponent_Module_Companion_RepositoryFactory.create(experimentConfigProvider, reservationManagerProvider, restaurantManagerProvider, reservationRefundsApiProvider));
      this.useCaseProvider = DoubleCheck.provider(DepositRefundsComponent_Module_Companion_UseCaseFactory.create(currencyFormatterProvider, experimentConfigProvider, repositoryProvider));
      this.mixpanelServiceProvider = new MixpanelServiceProvider(coreComponentParam);
      // Not wrapped in DoubleCheck, so each get builds a new view model factory. In this component
      // it is requested only through viewModelProvider below, which caches its result.
      this.depositRefundsViewModelFactoryProvider = DepositRefundsViewModelFactory_Factory.create(schedulersProvider, useCaseProvider, mixpanelServiceProvider);
      // Cached, so repeated inject calls on this component give the activity the same view model;
      // that view model is built from the activity supplied to create.
      this.viewModelProvider = DoubleCheck.provider(DepositRefundsComponent_Module_Companion_ViewModelFactory.create(activityProvider, depositRefundsViewModelFactoryProvider));
    }

    @Override
    public void inject(DepositRefundsActivity activity) {
      injectDepositRefundsActivity(activity);
    }

    private DepositRefundsActivity injectDepositRefundsActivity(DepositRefundsActivity instance) {
      // DoubleCheck providers are lazy, so this get is what first builds the view model, and
      // through it the use case, repository and formatter; none of them exist after initialize
      // alone.
      DepositRefundsActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }

    /**
     * Reads from the parent component on every get; checkNotNullFromComponent throws if the parent
     * returns null. The other nested providers below follow the same pattern.
     */
    private static final class SchedulersProvider implements Provider<RxSchedulers> {
      private final CoreComponent coreComponent;

      SchedulersProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RxSchedulers get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.schedulers());
      }
    }

    private static final class ExperimentConfigProvider implements Provider<ExperimentConfig> {
      private final CoreComponent coreComponent;

      ExperimentConfigProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ExperimentConfig get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.experimentConfig());
      }
    }

    private static final class ReservationManagerProvider implements Provider<ReservationManager> {
      private final CoreComponent coreComponent;

      ReservationManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ReservationManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.reservationManager());
      }
    }

    private static final class RestaurantManagerProvider implements Provider<RestaurantManager> {
      private final CoreComponent coreComponent;

      RestaurantManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RestaurantManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.restaurantManager());
      }
    }

    /**
     * The one pass-through provider that reads from the ApiComponent rather than the
     * CoreComponent.
     */
    private static final class ReservationRefundsApiProvider implements Provider<ReservationRefundsApi> {
      private final ApiComponent apiComponent;

      ReservationRefundsApiProvider(ApiComponent apiComponent) {
        this.apiComponent = apiComponent;
      }

      @Override
      public ReservationRefundsApi get() {
        return Preconditions.checkNotNullFromComponent(apiComponent.reservationRefundsApi());
      }
    }

    private static final class MixpanelServiceProvider implements Provider<MixpanelService> {
      private final CoreComponent coreComponent;

      MixpanelServiceProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public MixpanelService get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.mixpanelService());
      }
    }
  }
}
