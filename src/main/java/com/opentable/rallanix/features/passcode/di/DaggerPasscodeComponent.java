/*
 * Builds the dependency graph for PasscodeActivity from a CoreComponent and the activity itself.
 * factory().create checks both arguments for null and constructs the component, whose initialize
 * wires the providers. RestaurantManager and RxSchedulers come from the CoreComponent, while the
 * HMAC comparator, VerifyPasscodeUseCase, view model and list adapter are cached per component.
 * The view model factory is built fresh on request. inject then pulls the view model and adapter
 * and assigns them into the activity.
 */
package com.opentable.rallanix.features.passcode.di;

import com.opentable.rallanix.features.passcode.PasscodeActivity;
import com.opentable.rallanix.features.passcode.PasscodeActivity_MembersInjector;
import com.opentable.rallanix.features.passcode.PasscodeViewModel;
import com.opentable.rallanix.features.passcode.model.HmacComparator;
import com.opentable.rallanix.features.passcode.model.VerifyPasscodeUseCase;
import com.opentable.rallanix.features.passcode.view.PasscodeListAdapter;
import com.opentable.rallanix.lib.core.CoreComponent;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPasscodeComponent {
  private DaggerPasscodeComponent() {
  }

  public static PasscodeComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements PasscodeComponent.ComponentFactory {
    @Override
    public PasscodeComponent create(CoreComponent coreComponent, PasscodeActivity activity) {
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(activity);
      return new PasscodeComponentImpl(coreComponent, activity);
    }
  }

  private static final class PasscodeComponentImpl implements PasscodeComponent {
    private final PasscodeComponentImpl passcodeComponentImpl = this;

    private Provider<PasscodeActivity> activityProvider;

    private Provider<RestaurantManager> restaurantManagerProvider;

    private Provider<HmacComparator> hmacComparatorProvider;

    private Provider<VerifyPasscodeUseCase> repositoryProvider;

    private Provider<RxSchedulers> schedulersProvider;

    private Provider<PasscodeViewModelFactory> passcodeViewModelFactoryProvider;

    private Provider<PasscodeViewModel> viewModelProvider;

    private Provider<PasscodeListAdapter> listAdapterProvider;

    private PasscodeComponentImpl(CoreComponent coreComponent, PasscodeActivity activityParam) {

      initialize(coreComponent, activityParam);

    }

    private void initialize(final CoreComponent coreComponent,
        final PasscodeActivity activityParam) {
      // Providers are assigned in dependency order because each create call captures the provider
      // field values passed in. Moving a line above one it depends on would capture a null field.
      this.activityProvider = InstanceFactory.<PasscodeActivity>create(activityParam);
      this.restaurantManagerProvider = new RestaurantManagerProvider(coreComponent);
      // DoubleCheck caches the first value it produces, so the comparator, use case, view model
      // and adapter are each made at most once per component instance.
      this.hmacComparatorProvider = DoubleCheck.provider(PasscodeComponent_Module_Companion_HmacComparatorFactory.create());
      this.repositoryProvider = DoubleCheck.provider(PasscodeComponent_Module_Companion_RepositoryFactory.create(restaurantManagerProvider, hmacComparatorProvider));
      this.schedulersProvider = new SchedulersProvider(coreComponent);
      // This provider is not cached, but its only reader is the cached view model provider, so
      // within one component it is created once.
      this.passcodeViewModelFactoryProvider = PasscodeViewModelFactory_Factory.create(repositoryProvider, schedulersProvider);
      this.viewModelProvider = DoubleCheck.provider(PasscodeComponent_Module_Companion_ViewModelFactory.create(activityProvider, passcodeViewModelFactoryProvider));
      this.listAdapterProvider = DoubleCheck.provider(PasscodeComponent_Module_Companion_ListAdapterFactory.create(activityProvider));
    }

    @Override
    public void inject(PasscodeActivity activity) {
      injectPasscodeActivity(activity);
    }

    /**
     * The view model is requested before the adapter. Both are built from the activity passed to
     * create, not the instance passed here, and repeated calls return the same cached objects.
     */
    private PasscodeActivity injectPasscodeActivity(PasscodeActivity instance) {
      PasscodeActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      PasscodeActivity_MembersInjector.injectAdapter(instance, listAdapterProvider.get());
      return instance;
    }

    private static final class SchedulersProvider implements Provider<RxSchedulers> {
      private final CoreComponent coreComponent;

      SchedulersProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      /**
       * Reads the schedulers from the CoreComponent on every get and throws NullPointerException
       * if it returns null.
       */
      @Override
      public RxSchedulers get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.schedulers());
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
  }
}
