/*
 * Builds the object graph for the guest visit spend screen and fills the activity's injected
 * fields. factory() returns a Factory whose create method rejects null arguments and builds a
 * GuestVisitSpendComponentImpl. That constructor wires every Provider once in initialize, and
 * inject then pulls the view model and the list adapter from them. Providers wrapped in
 * DoubleCheck keep one instance per component, so repeated inject calls reuse the same view model,
 * adapter, mapper and formatters, while the repository and the schedulers are asked of
 * CoreComponent on each request.
 */
package com.opentable.rallanix.features.guest_visit_spend.di;

import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendActivity;
import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendActivity_MembersInjector;
import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendParams;
import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendViewModel;
import com.opentable.rallanix.features.guest_visit_spend.model.GuestCheckModelMapper;
import com.opentable.rallanix.features.guest_visit_spend.view.GuestCheckListAdapter;
import com.opentable.rallanix.lib.core.CoreComponent;
import com.opentable.rallanix.lib.currency.CurrencyFormatter;
import com.opentable.rallanix.lib.date_format.DateFormatter;
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGuestVisitSpendComponent {
  private DaggerGuestVisitSpendComponent() {
  }

  public static GuestVisitSpendComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements GuestVisitSpendComponent.ComponentFactory {
    @Override
    public GuestVisitSpendComponent create(CoreComponent coreComponent,
        GuestVisitSpendActivity activity, GuestVisitSpendParams params) {
      // A null argument throws NullPointerException here, before any provider exists, rather than
      // later inside a get call.
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(activity);
      Preconditions.checkNotNull(params);
      return new GuestVisitSpendComponentImpl(coreComponent, activity, params);
    }
  }

  private static final class GuestVisitSpendComponentImpl implements GuestVisitSpendComponent {
    private final GuestVisitSpendComponentImpl guestVisitSpendComponentImpl = this;

    /**
     * activityProvider and paramsProvider come from InstanceFactory, so get returns exactly the
     * objects passed to create.
     */
    private Provider<GuestVisitSpendActivity> activityProvider;

    private Provider<GuestVisitSpendParams> paramsProvider;

    private Provider<GuestSpendRepository> guestSpendRepositoryProvider;

    private Provider<DateFormatter> dateFormatterProvider;

    private Provider<CurrencyFormatter> currencyFormatterProvider;

    /**
     * This provider is not cached, so each get builds a new factory; the cached viewModelProvider
     * calls it only once, when it first makes the view model.
     */
    private Provider<GuestVisitSpendViewModelFactory> guestVisitSpendViewModelFactoryProvider;

    private Provider<GuestVisitSpendViewModel> viewModelProvider;

    private Provider<GuestCheckListAdapter> guestCheckListAdapterProvider;

    private Provider<GuestCheckModelMapper> guestCheckMapperProvider;

    private Provider<RxSchedulers> schedulersProvider;

    private GuestVisitSpendComponentImpl(CoreComponent coreComponent,
        GuestVisitSpendActivity activityParam, GuestVisitSpendParams paramsParam) {

      initialize(coreComponent, activityParam, paramsParam);

    }

    /**
     * Assignment order matters: a provider must be assigned before any factory that takes it.
     * Moving the mapper line above the formatter lines would store null providers in the mapper
     * factory, and its first get would fail.
     */
    private void initialize(final CoreComponent coreComponent,
        final GuestVisitSpendActivity activityParam, final GuestVisitSpendParams paramsParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      this.paramsProvider = InstanceFactory.create(paramsParam);
      this.guestSpendRepositoryProvider = new GuestSpendRepositoryProvider(coreComponent);
      this.dateFormatterProvider = DoubleCheck.provider(GuestVisitSpendComponent_Module_Companion_DateFormatterFactory.create());
      this.currencyFormatterProvider = DoubleCheck.provider(GuestVisitSpendComponent_Module_Companion_CurrencyFormatterFactory.create());
      this.guestCheckMapperProvider = DoubleCheck.provider(GuestVisitSpendComponent_Module_Companion_GuestCheckMapperFactory.create(dateFormatterProvider, currencyFormatterProvider));
      this.schedulersProvider = new SchedulersProvider(coreComponent);
      // The view model factory reads params, repository, mapper and schedulers only when its own
      // get runs, not here.
      this.guestVisitSpendViewModelFactoryProvider = GuestVisitSpendViewModelFactory_Factory.create(paramsProvider, guestSpendRepositoryProvider, guestCheckMapperProvider, schedulersProvider);
      this.viewModelProvider = DoubleCheck.provider(GuestVisitSpendComponent_Module_Companion_ViewModelFactory.create(activityProvider, guestVisitSpendViewModelFactoryProvider));
      this.guestCheckListAdapterProvider = DoubleCheck.provider(GuestVisitSpendComponent_Module_Companion_GuestCheckListAdapterFactory.create());
    }

    @Override
    public void inject(GuestVisitSpendActivity activity) {
      injectGuestVisitSpendActivity(activity);
    }

    private GuestVisitSpendActivity injectGuestVisitSpendActivity(GuestVisitSpendActivity instance) {
      // The view model is resolved before the adapter; on the first call this builds the chain
      // params, repository, mapper, schedulers, factory and view model.
      GuestVisitSpendActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      GuestVisitSpendActivity_MembersInjector.injectAdapter(instance, guestCheckListAdapterProvider.get());
      return instance;
    }

    /**
     * Each get asks CoreComponent again, and a null answer throws NullPointerException through
     * checkNotNullFromComponent.
     */
    private static final class GuestSpendRepositoryProvider implements Provider<GuestSpendRepository> {
      private final CoreComponent coreComponent;

      GuestSpendRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public GuestSpendRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.guestSpendRepository());
      }
    }

    /**
     * It resolves the same way as the repository provider: nothing is cached, and a null from
     * coreComponent.schedulers() throws.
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
