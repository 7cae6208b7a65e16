/*
 * Wires the deposit status screen's objects together for one fragment. factory() returns a Factory
 * whose create checks both arguments for null and builds a component. That component's initialize
 * step links its providers: the fragment instance, the CoreComponent's reservation manager and
 * schedulers, and a component-scoped currency formatter all feed a DepositStatusViewModelFactory,
 * which in turn feeds the view model provider. inject then assigns that view model to the
 * fragment's field. The view model and the currency formatter are cached once per component, while
 * the reservation manager and schedulers are read from CoreComponent on each get.
 */
package com.opentable.rallanix.features.reservation_details.deposit_status.di;

import com.opentable.rallanix.features.reservation_details.deposit_status.DepositStatusFragment;
import com.opentable.rallanix.features.reservation_details.deposit_status.DepositStatusFragment_MembersInjector;
import com.opentable.rallanix.features.reservation_details.deposit_status.DepositStatusViewModel;
import com.opentable.rallanix.lib.core.CoreComponent;
import com.opentable.rallanix.lib.currency.CurrencyFormatter;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDepositStatusComponent {
  private DaggerDepositStatusComponent() {
  }

  public static DepositStatusComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements DepositStatusComponent.ComponentFactory {
    @Override
    public DepositStatusComponent create(CoreComponent coreComponent,
        DepositStatusFragment fragment) {
      // Both checks run before construction, so a null argument throws here rather than later,
      // inside a provider.
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(fragment);
      return new DepositStatusComponentImpl(coreComponent, fragment);
    }
  }

  private static final class DepositStatusComponentImpl implements DepositStatusComponent {
    private final DepositStatusComponentImpl depositStatusComponentImpl = this;

    private Provider<DepositStatusFragment> fragmentProvider;

    private Provider<CurrencyFormatter> currencyFormatterProvider;

    private Provider<ReservationManager> reservationManagerProvider;

    private Provider<RxSchedulers> schedulersProvider;

    private Provider<DepositStatusViewModelFactory> depositStatusViewModelFactoryProvider;

    private Provider<DepositStatusViewModel> viewModelProvider;

    private DepositStatusComponentImpl(CoreComponent coreComponent,
        DepositStatusFragment fragmentParam) {

      initialize(coreComponent, fragmentParam);

    }

    private void initialize(final CoreComponent coreComponent,
        final DepositStatusFragment fragmentParam) {
      // Wraps the given fragment so every downstream get receives that exact instance.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck caches the first formatter created, so every consumer within this component
      // shares one instance.
      this.currencyFormatterProvider = DoubleCheck.provider(DepositStatusComponent_Module_Companion_CurrencyFormatterFactory.create());
      // Not cached here; each get reads coreComponent.reservationManager() again, so any caching
      // is up to CoreComponent.
      this.reservationManagerProvider = new ReservationManagerProvider(coreComponent);
      this.schedulersProvider = new SchedulersProvider(coreComponent);
      // Unscoped, so each get builds a new DepositStatusViewModelFactory; only the cached view
      // model provider below calls it, so after a successful first build this component does not
      // call it again.
      this.depositStatusViewModelFactoryProvider = DepositStatusViewModelFactory_Factory.create(currencyFormatterProvider, reservationManagerProvider, schedulersProvider);
      // Must come after the providers above are assigned, because create captures their current
      // references; the cached result means repeated inject calls on this component give the same
      // view model.
      this.viewModelProvider = DoubleCheck.provider(DepositStatusComponent_Module_Companion_ViewModelFactory.create(fragmentProvider, depositStatusViewModelFactoryProvider));
    }

    @Override
    public void inject(DepositStatusFragment depositStatusFragment) {
      injectDepositStatusFragment(depositStatusFragment);
    }

    private DepositStatusFragment injectDepositStatusFragment(
        DepositStatusFragment instance) {
      // On first use this get runs the whole chain: the fragment first, then the formatter,
      // reservation manager and schedulers, then the view-model factory, then the module's
      // viewModel method.
      DepositStatusFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }

    private static final class ReservationManagerProvider implements Provider<ReservationManager> {
      private final CoreComponent coreComponent;

      ReservationManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ReservationManager get() {
        // checkNotNullFromComponent throws if CoreComponent returns null, so a missing value fails
        // here rather than inside the view model.
        return Preconditions.checkNotNullFromComponent(coreComponent.reservationManager());
      }
    }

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
