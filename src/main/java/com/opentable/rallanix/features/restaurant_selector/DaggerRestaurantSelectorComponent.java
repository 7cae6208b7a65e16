/*
 * Wires the restaurant selector screen for one RestaurantSelectorActivityV3. factory() returns a
 * Factory whose create rejects a null CoreComponent or activity and builds a component. initialize
 * links eight CoreComponent-backed providers into a RestaurantSelectorViewModelFactory provider,
 * which, together with the activity, feeds a cached view model provider. inject then sets three
 * fields on the activity: the view model from that cache, plus a logout helper and core navigation
 * read straight from CoreComponent at inject time. Only the view model is cached per component;
 * every other dependency is fetched from CoreComponent on each request.
 */
package com.opentable.rallanix.features.restaurant_selector;

import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.core.ClearCacheManager;
import com.opentable.rallanix.lib.core.CoreComponent;
import com.opentable.rallanix.lib.engagement.EngagementManager;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRestaurantSelectorComponent {
  private DaggerRestaurantSelectorComponent() {
  }

  public static RestaurantSelectorComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements RestaurantSelectorComponent.ComponentFactory {
    @Override
    public RestaurantSelectorComponent create(CoreComponent coreComponent,
        RestaurantSelectorActivityV3 activity) {
      // Both checks run before construction, so a null argument throws here instead of surfacing
      // later during a provider get call.
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(activity);
      return new RestaurantSelectorComponentImpl(coreComponent, activity);
    }
  }

  private static final class RestaurantSelectorComponentImpl implements RestaurantSelectorComponent {
    /**
     * Kept as a field because inject reads logoutHelper and coreNavigation from CoreComponent
     * directly rather than through the providers built in initialize.
     */
    private final CoreComponent coreComponent;

    private final RestaurantSelectorComponentImpl restaurantSelectorComponentImpl = this;

    private Provider<RestaurantSelectorActivityV3> activityProvider;

    private Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

    private Provider<ClearCacheManager> clearCacheManagerProvider;

    private Provider<EngagementManager> engagementManagerProvider;

    private Provider<LoginAnalytics> loginAnalyticsProvider;

    private Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider;

    private Provider<RestaurantManager> restaurantManagerProvider;

    private Provider<RestaurantsStream> restaurantStreamProvider;

    private Provider<RxSchedulers> schedulersProvider;

    private Provider<RestaurantSelectorViewModelFactory> restaurantSelectorViewModelFactoryProvider;

    private Provider<RestaurantSelectorViewModel> viewModelProvider;

    private RestaurantSelectorComponentImpl(CoreComponent coreComponent,
        RestaurantSelectorActivityV3 activityParam) {
      // Assigned before initialize, so it is already set by the time inject can run; initialize
      // itself works from its parameter.
      this.coreComponent = coreComponent;
      initialize(coreComponent, activityParam);

    }

    private void initialize(final CoreComponent coreComponent,
        final RestaurantSelectorActivityV3 activityParam) {
      // The activity passed to create is the only instance these providers hand out.
      this.activityProvider = InstanceFactory.create(activityParam);
      // Each of these eight wrappers holds only the CoreComponent and asks it again on every get,
      // so none of them caches a value.
      this.authenticationManagerFactoryProvider = new AuthenticationManagerFactoryProvider(coreComponent);
      this.clearCacheManagerProvider = new ClearCacheManagerProvider(coreComponent);
      this.engagementManagerProvider = new EngagementManagerProvider(coreComponent);
      this.loginAnalyticsProvider = new LoginAnalyticsProvider(coreComponent);
      this.restaurantConfigurationManagerProvider = new RestaurantConfigurationManagerProvider(coreComponent);
      this.restaurantManagerProvider = new RestaurantManagerProvider(coreComponent);
      this.restaurantStreamProvider = new RestaurantStreamProvider(coreComponent);
      this.schedulersProvider = new SchedulersProvider(coreComponent);
      // Unscoped, so each get builds a new view-model factory; only the cached view model provider
      // below uses it, so after a successful first build this component does not call it again.
      this.restaurantSelectorViewModelFactoryProvider = RestaurantSelectorViewModelFactory_Factory.create(authenticationManagerFactoryProvider, clearCacheManagerProvider, engagementManagerProvider, loginAnalyticsProvider, restaurantConfigurationManagerProvider, restaurantManagerProvider, restaurantStreamProvider, schedulersProvider);
      // Must come after all the providers above are assigned, because create captures their
      // current references; DoubleCheck makes every inject on this component share one view model.
      this.viewModelProvider = DoubleCheck.provider(RestaurantSelectorComponent_Module_Companion_ViewModelFactory.create(activityProvider, restaurantSelectorViewModelFactoryProvider));
    }

    @Override
    public void inject(RestaurantSelectorActivityV3 restaurantSelectorActivityV3) {
      injectRestaurantSelectorActivityV3(restaurantSelectorActivityV3);
    }

    private RestaurantSelectorActivityV3 injectRestaurantSelectorActivityV3(
        RestaurantSelectorActivityV3 instance) {
      // The view model is set first, so if anything in its chain throws, the other two fields are
      // left unset.
      RestaurantSelectorActivityV3_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      // Read directly from CoreComponent on each inject; checkNotNullFromComponent throws on null,
      // which leaves coreNavigation unset.
      RestaurantSelectorActivityV3_MembersInjector.injectLogoutHelper(instance, Preconditions.checkNotNullFromComponent(coreComponent.logoutHelper()));
      // Also uncached here, so each inject call asks CoreComponent for the navigation object
      // again.
      RestaurantSelectorActivityV3_MembersInjector.injectCoreNavigation(instance, Preconditions.checkNotNullFromComponent(coreComponent.coreNavigation()));
      return instance;
    }

    /**
     * Adapts one CoreComponent accessor to Provider; the seven classes below follow the same
     * pattern for their own dependencies.
     */
    private static final class AuthenticationManagerFactoryProvider implements Provider<AuthenticationManagerFactory> {
      private final CoreComponent coreComponent;

      AuthenticationManagerFactoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AuthenticationManagerFactory get() {
        // A null from CoreComponent throws here, at get time, not when the provider is
        // constructed.
        return Preconditions.checkNotNullFromComponent(coreComponent.authenticationManagerFactory());
      }
    }

    private static final class ClearCacheManagerProvider implements Provider<ClearCacheManager> {
      private final CoreComponent coreComponent;

      ClearCacheManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ClearCacheManager get() {
        // Called once each time the view-model factory is built, so it runs once the first time
        // the cached view model is requested.
        return Preconditions.checkNotNullFromComponent(coreComponent.clearCacheManager());
      }
    }

    private static final class EngagementManagerProvider implements Provider<EngagementManager> {
      private final CoreComponent coreComponent;

      EngagementManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public EngagementManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.engagementManager());
      }
    }

    private static final class LoginAnalyticsProvider implements Provider<LoginAnalytics> {
      private final CoreComponent coreComponent;

      LoginAnalyticsProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public LoginAnalytics get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.loginAnalytics());
      }
    }

    private static final class RestaurantConfigurationManagerProvider implements Provider<RestaurantConfigurationManager> {
      private final CoreComponent coreComponent;

      RestaurantConfigurationManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RestaurantConfigurationManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.restaurantConfigurationManager());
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

    private static final class RestaurantStreamProvider implements Provider<RestaurantsStream> {
      private final CoreComponent coreComponent;

      RestaurantStreamProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RestaurantsStream get() {
        // The accessor is restaurantStream while the provided type is RestaurantsStream; the value
        // is returned unchanged after the null check.
        return Preconditions.checkNotNullFromComponent(coreComponent.restaurantStream());
      }
    }

    private static final class SchedulersProvider implements Provider<RxSchedulers> {
      private final CoreComponent coreComponent;

      SchedulersProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RxSchedulers get() {
        // Reads the same coreComponent.schedulers() accessor as the deposit status component, but
        // through its own provider class.
        return Preconditions.checkNotNullFromComponent(coreComponent.schedulers());
      }
    }
  }
}
