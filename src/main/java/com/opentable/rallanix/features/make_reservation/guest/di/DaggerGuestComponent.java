/*
 * Builds the dependency graph that gives a WaiveDepositFragment its view model. factory() returns
 * a Factory whose create rejects null arguments and builds a GuestComponentImpl, and initialize
 * then wires the providers once. Schedulers from CoreComponent and the use case from
 * GuestParentComponent feed GuestViewModelFactory_Factory. That factory and the fragment feed the
 * view model factory, which is wrapped in DoubleCheck. inject then hands the cached view model to
 * the fragment.
 */
package com.opentable.rallanix.features.make_reservation.guest.di;

import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositFragment;
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositFragment_MembersInjector;
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase;
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositViewModel;
import com.opentable.rallanix.lib.core.CoreComponent;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGuestComponent {
  private DaggerGuestComponent() {
  }

  public static GuestComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements GuestComponent.ComponentFactory {
    @Override
    public GuestComponent create(CoreComponent coreComponent,
        GuestParentComponent guestParentComponent, WaiveDepositFragment fragment) {
      // All three inputs are checked here, so a null fails at creation instead of later, when a
      // provider is first used.
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(guestParentComponent);
      Preconditions.checkNotNull(fragment);
      return new GuestComponentImpl(coreComponent, guestParentComponent, fragment);
    }
  }

  private static final class GuestComponentImpl implements GuestComponent {
    private final GuestComponentImpl guestComponentImpl = this;

    private Provider<WaiveDepositFragment> fragmentProvider;

    private Provider<RxSchedulers> schedulersProvider;

    private Provider<WaiveDepositUseCase> waiveDepositUseCaseProvider;

    private Provider<GuestViewModelFactory> guestViewModelFactoryProvider;

    private Provider<WaiveDepositViewModel> waiveDepositViewModelProvider;

    private GuestComponentImpl(CoreComponent coreComponent,
        GuestParentComponent guestParentComponent, WaiveDepositFragment fragmentParam) {

      initialize(coreComponent, guestParentComponent, fragmentParam);

    }

    /**
     * Providers are assigned in dependency order because each create call captures the provider
     * objects already in these fields. Moving a line above one of its inputs would capture null.
     */
    private void initialize(final CoreComponent coreComponent,
        final GuestParentComponent guestParentComponent, WaiveDepositFragment fragmentParam) {
      // Wraps the fragment given at creation, so every get returns that same instance.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The two adapter providers below call into their parent components on each get, not when
      // they are built.
      this.schedulersProvider = new SchedulersProvider(coreComponent);
      this.waiveDepositUseCaseProvider = new WaiveDepositUseCaseProvider(guestParentComponent);
      // Not scoped: every get builds a new GuestViewModelFactory. Because of the DoubleCheck
      // below, that happens only on the first view model request.
      this.guestViewModelFactoryProvider = GuestViewModelFactory_Factory.create(schedulersProvider, waiveDepositUseCaseProvider);
      // DoubleCheck caches the result. The first get creates the view model, and later gets,
      // including repeated inject calls, return the same object for this component's lifetime.
      this.waiveDepositViewModelProvider = DoubleCheck.provider(GuestComponent_Module_Companion_WaiveDepositViewModelFactory.create(fragmentProvider, guestViewModelFactoryProvider));
    }

    @Override
    public void inject(WaiveDepositFragment guestFragment) {
      injectWaiveDepositFragment(guestFragment);
    }

    private WaiveDepositFragment injectWaiveDepositFragment(WaiveDepositFragment instance) {
      // Uses the cached provider, so injecting the fragment twice assigns the same view model both
      // times.
      WaiveDepositFragment_MembersInjector.injectViewModel(instance, waiveDepositViewModelProvider.get());
      return instance;
    }

    private static final class SchedulersProvider implements Provider<RxSchedulers> {
      private final CoreComponent coreComponent;

      SchedulersProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RxSchedulers get() {
        // Asks the core component on every get. A null result throws NullPointerException instead
        // of being passed on.
        return Preconditions.checkNotNullFromComponent(coreComponent.schedulers());
      }
    }

    private static final class WaiveDepositUseCaseProvider implements Provider<WaiveDepositUseCase> {
      private final GuestParentComponent guestParentComponent;

      WaiveDepositUseCaseProvider(GuestParentComponent guestParentComponent) {
        this.guestParentComponent = guestParentComponent;
      }

      @Override
      public WaiveDepositUseCase get() {
        // Same rule for the use case: it is fetched from the parent component on each get, and a
        // null result throws.
        return Preconditions.checkNotNullFromComponent(guestParentComponent.waiveDepositUseCase());
      }
    }
  }
}
