/*
 * Wires together the objects the deposit details screen needs and hands two of them to the
 * activity. `factory()` returns a `Factory` whose `create` checks both arguments for null and
 * builds a `DepositDetailsComponentImpl`. That impl's `initialize` lays out every provider once,
 * and each provider only builds its value when `get` is called. Values taken from `CoreComponent`
 * are fetched again on every `get`. The repository, mapper, view model, both formatters and the
 * list adapter are wrapped in `DoubleCheck`, so one component hands out a single instance of each.
 * `inject` is the only way in: it pulls the view model and the adapter and stores them on the
 * activity.
 */
package com.opentable.rallanix.features.deposit_details.di;

import com.opentable.rallanix.features.deposit_details.DepositDetailsActivity;
import com.opentable.rallanix.features.deposit_details.DepositDetailsActivity_MembersInjector;
import com.opentable.rallanix.features.deposit_details.DepositDetailsViewModel;
import com.opentable.rallanix.features.deposit_details.model.DepositDetailsRepository;
import com.opentable.rallanix.features.deposit_details.model.UiModelMapper;
import com.opentable.rallanix.features.deposit_details.view.DepositDetailsListAdapter;
import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.core.CoreComponent;
import com.opentable.rallanix.lib.currency.CurrencyFormatter;
import com.opentable.rallanix.lib.date_format.DateFormatter;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDepositDetailsComponent {
  private DaggerDepositDetailsComponent() {
  }

  /**
   * Each call returns a fresh `Factory`, which holds no state, so callers may keep or discard it
   * freely.
   */
  public static DepositDetailsComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements DepositDetailsComponent.ComponentFactory {
    @Override
    public DepositDetailsComponent create(CoreComponent coreComponent,
        DepositDetailsActivity activity) {
      // The null checks run before any provider exists, so a missing argument throws
      // `NullPointerException` here and not at the first later `get`.
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(activity);
      return new DepositDetailsComponentImpl(coreComponent, activity);
    }
  }

  private static final class DepositDetailsComponentImpl implements DepositDetailsComponent {
    private final DepositDetailsComponentImpl depositDetailsComponentImpl = this;

    /**
     * Holds the exact activity given to `create`, so the view model built below is tied to that
     * activity and not to whatever is later passed to `inject`.
     */
    private Provider<DepositDetailsActivity> activityProvider;

    private Provider<MixpanelService> mixpanelServiceProvider;

    private Provider<ExperimentConfig> experimentConfigProvider;

    private Provider<ReservationManager> reservationManagerProvider;

    private Provider<DepositDetailsRepository> repositoryProvider;

    private Provider<RxSchedulers> schedulersProvider;

    private Provider<UiModelMapper> uiMapperProvider;

    /**
     * Left unscoped, so every `get` builds a new `DepositDetailsViewModelFactory`; it is only
     * reached through the cached `viewModelProvider`, so in practice it runs once per component.
     */
    private Provider<DepositDetailsViewModelFactory> depositDetailsViewModelFactoryProvider;

    private Provider<DepositDetailsViewModel> viewModelProvider;

    private Provider<CurrencyFormatter> currencyFormatterProvider;

    private Provider<DateFormatter> dateFormatterProvider;

    private Provider<DepositDetailsListAdapter> depositDetailsListAdapterProvider;

    private DepositDetailsComponentImpl(CoreComponent coreComponentParam,
        DepositDetailsActivity activityParam) {
      initialize(coreComponentParam, activityParam);
    }

    private void initialize(final CoreComponent coreComponentParam,
        final DepositDetailsActivity activityParam) {
      // `InstanceFactory.create` rejects null, but `Factory.create` has already checked the
      // activity.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.mixpanelServiceProvider = new MixpanelServiceProvider(coreComponentParam);
      this.experimentConfigProvider = new ExperimentConfigProvider(coreComponentParam);
      this.reservationManagerProvider = new ReservationManagerProvider(coreComponentParam);
      // Order matters here: `experimentConfigProvider` and `reservationManagerProvider` must be
      // assigned above, or null would be captured into the repository factory.
      this.repositoryProvider = DoubleCheck.provider(DepositDetailsComponent_Module_Companion_RepositoryFactory.create(experimentConfigProvider, reservationManagerProvider));
      this.schedulersProvider = new SchedulersProvider(coreComponentParam);
      this.uiMapperProvider = DoubleCheck.provider(DepositDetailsComponent_Module_Companion_UiMapperFactory.create());
      // This uses the four providers assigned above, so it must stay after the repository,
      // schedulers and mapper lines.
      this.depositDetailsViewModelFactoryProvider = DepositDetailsViewModelFactory_Factory.create(mixpanelServiceProvider, repositoryProvider, schedulersProvider, uiMapperProvider);
      // `DoubleCheck` caches the first view model, so calling `inject` twice on one component
      // gives both activities the same view model, built with the activity from `create`.
      this.viewModelProvider = DoubleCheck.provider(DepositDetailsComponent_Module_Companion_ViewModelFactory.create(activityProvider, depositDetailsViewModelFactoryProvider));
      this.currencyFormatterProvider = DoubleCheck.provider(DepositDetailsComponent_Module_Companion_CurrencyFormatterFactory.create());
      this.dateFormatterProvider = DoubleCheck.provider(DepositDetailsComponent_Module_Companion_DateFormatterFactory.create());
      // The adapter and both formatters are cached, so every injection from this component shares
      // one adapter instance.
      this.depositDetailsListAdapterProvider = DoubleCheck.provider(DepositDetailsComponent_Module_Companion_DepositDetailsListAdapterFactory.create(currencyFormatterProvider, dateFormatterProvider));
    }

    @Override
    public void inject(DepositDetailsActivity activity) {
      injectDepositDetailsActivity(activity);
    }

    private DepositDetailsActivity injectDepositDetailsActivity(DepositDetailsActivity instance) {
      // This first `get` sets off the lazy chain: view model, then view model factory, then
      // mixpanel, repository, schedulers and mapper, with the core-backed ones read from
      // `CoreComponent` at that moment.
      DepositDetailsActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      // The view model is injected before the adapter, so any failure while building the view
      // model stops injection before the adapter is created.
      DepositDetailsActivity_MembersInjector.injectAdapter(instance, depositDetailsListAdapterProvider.get());
      return instance;
    }

    /**
     * Reads from `CoreComponent` on each `get` without caching; `checkNotNullFromComponent` throws
     * `NullPointerException` if the core returns null.
     */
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

    /**
     * Same pattern as the other core-backed providers; the schedulers are passed through to the
     * view model factory.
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
  }
}
