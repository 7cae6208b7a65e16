/*
 * Wires the private dining summary screen. The factory checks its inputs and builds one component
 * per fragment. The component's providers chain the core component's reservation manager and
 * schedulers through a cached repository and a view model factory into a cached view model.
 * initialize builds every provider inside the constructor, so inject can run right away. inject
 * pulls the view model and writes it into the fragment, and repeated injections from one component
 * reuse that instance.
 */
package com.opentable.rallanix.features.private_dining_summary;

import com.opentable.rallanix.lib.core.CoreComponent;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPrivateDiningSummaryComponent {
  private DaggerPrivateDiningSummaryComponent() {
  }

  /**
   * Each call returns a new Factory that holds no state, so components share nothing through it.
   */
  public static PrivateDiningSummaryComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements PrivateDiningSummaryComponent.ComponentFactory {
    @Override
    public PrivateDiningSummaryComponent create(CoreComponent coreComponent,
        PrivateDiningSummaryFragment fragment, String reservationId) {
      // A null core component or fragment throws NullPointerException here, but reservationId is
      // passed on unchecked and may be null.
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(fragment);
      return new PrivateDiningSummaryComponentImpl(coreComponent, fragment, reservationId);
    }
  }

  private static final class PrivateDiningSummaryComponentImpl implements PrivateDiningSummaryComponent {
    private final PrivateDiningSummaryComponentImpl privateDiningSummaryComponentImpl = this;

    private Provider<ReservationManager> reservationManagerProvider;

    private Provider<PrivateDiningSummaryRepository> repositoryProvider;

    private Provider<RxSchedulers> schedulersProvider;

    private Provider<String> reservationIdProvider;

    private Provider<PrivateDiningSummaryFragment> fragmentProvider;

    private Provider<PrivateDiningSummaryViewModel.Factory> factoryProvider;

    private Provider<PrivateDiningSummaryViewModel> viewModelProvider;

    private PrivateDiningSummaryComponentImpl(CoreComponent coreComponent,
        PrivateDiningSummaryFragment fragmentParam, String reservationIdParam) {

      initialize(coreComponent, fragmentParam, reservationIdParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreComponent coreComponent,
        final PrivateDiningSummaryFragment fragmentParam, final String reservationIdParam) {

      // Order matters: each provider is assigned before any provider that takes it as an argument,
      // because factories capture the reference when they are created. Moving the repository line
      // below the factory line would hand the view model factory a null provider.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.reservationManagerProvider = new ReservationManagerProvider(coreComponent);
      // DoubleCheck caches the first result, so the repository is built and the reservation
      // manager fetched at most once per component.
      this.repositoryProvider = DoubleCheck.provider(PrivateDiningSummaryComponent_Module_Companion_RepositoryFactory.create(reservationManagerProvider));
      this.schedulersProvider = new SchedulersProvider(coreComponent);
      // createNullable admits a null reservation id, unlike create, which is used for the
      // fragment.
      this.reservationIdProvider = InstanceFactory.createNullable(reservationIdParam);
      this.factoryProvider = PrivateDiningSummaryViewModel_Factory_Factory.create(repositoryProvider, schedulersProvider, reservationIdProvider);
      this.viewModelProvider = DoubleCheck.provider(PrivateDiningSummaryComponent_Module_Companion_ViewModelFactory.create(fragmentProvider, factoryProvider));
    }

    @Override
    public void inject(PrivateDiningSummaryFragment fragment) {
      injectPrivateDiningSummaryFragment(fragment);
    }

    private PrivateDiningSummaryFragment injectPrivateDiningSummaryFragment(
        PrivateDiningSummaryFragment instance) {
      PrivateDiningSummaryFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }

    private static final class ReservationManagerProvider implements Provider<ReservationManager> {
      private final CoreComponent coreComponent;

      ReservationManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ReservationManager get() {
        // This runs on each get, but the cached repository provider limits it to one call per
        // component; a null return throws NullPointerException.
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
