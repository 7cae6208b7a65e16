/*
 * Supplies the MixpanelService binding by gathering eleven dependencies from their providers and
 * passing them, with the module, to ThirdPartyLibsModule.providesMixpanelService. The constructor
 * and create store the providers in one fixed parameter order, and get() resolves them all at call
 * time in that same order. The static method takes already-resolved values for callers that have
 * them. Because two parameters share the type DisplayMetricsProvider, their positions, not their
 * types, decide which one the module sees as app-content metrics and which as device metrics.
 */
package com.opentable.rallanix.di;

import android.content.SharedPreferences;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.DeviceTracker;
import com.opentable.rallanix.helpers.BuildHelper;
import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.storage.RestaurantPrefsDataStore;
import com.opentable.rallanix.lifecycle.ActivityLifecycleManager;
import com.opentable.rallanix.utils.displayProvider.DisplayMetricsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyLibsModule_ProvidesMixpanelServiceFactory implements Factory<MixpanelService> {
  private final ThirdPartyLibsModule module;

  /**
   * Source of the app-content display metrics; it has the same type as
   * deviceDisplayMetricsProvider, so swapping the two would still compile but pass the wrong
   * metrics.
   */
  private final Provider<DisplayMetricsProvider> appContentDisplayMetricsProvider;

  private final Provider<ActivityLifecycleManager> applicationLifecycleManagerProvider;

  private final Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

  private final Provider<BuildHelper> buildHelperProvider;

  /**
   * Supplies the client ID handed to the module as a plain String; this class does not check or
   * alter it.
   */
  private final Provider<String> clientIDProvider;

  /**
   * Must stay in the sixth constructor slot, after clientIDProvider, to line up with the
   * deviceDisplayMetrics parameter of the module method.
   */
  private final Provider<DisplayMetricsProvider> deviceDisplayMetricsProvider;

  private final Provider<DeviceTracker> deviceTrackerProvider;

  /**
   * Supplies the MixpanelAPI instance passed to the module alongside the other ten values.
   */
  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<RestaurantPrefsDataStore> restaurantPrefsDataStoreProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only stores the providers; none is called here, so building the factory creates none of the
   * dependencies.
   */
  public ThirdPartyLibsModule_ProvidesMixpanelServiceFactory(ThirdPartyLibsModule module,
      Provider<DisplayMetricsProvider> appContentDisplayMetricsProvider,
      Provider<ActivityLifecycleManager> applicationLifecycleManagerProvider,
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<BuildHelper> buildHelperProvider, Provider<String> clientIDProvider,
      Provider<DisplayMetricsProvider> deviceDisplayMetricsProvider,
      Provider<DeviceTracker> deviceTrackerProvider, Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<RestaurantPrefsDataStore> restaurantPrefsDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.appContentDisplayMetricsProvider = appContentDisplayMetricsProvider;
    this.applicationLifecycleManagerProvider = applicationLifecycleManagerProvider;
    this.authenticationManagerFactoryProvider = authenticationManagerFactoryProvider;
    this.buildHelperProvider = buildHelperProvider;
    this.clientIDProvider = clientIDProvider;
    this.deviceDisplayMetricsProvider = deviceDisplayMetricsProvider;
    this.deviceTrackerProvider = deviceTrackerProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.restaurantPrefsDataStoreProvider = restaurantPrefsDataStoreProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MixpanelService get() {
    // All eleven providers are resolved on every call, even after an earlier get() has run,
    // because no MixpanelService is stored here. A provider that throws stops the call before the
    // module method runs.
    return providesMixpanelService(module, appContentDisplayMetricsProvider.get(), applicationLifecycleManagerProvider.get(), authenticationManagerFactoryProvider.get(), buildHelperProvider.get(), clientIDProvider.get(), deviceDisplayMetricsProvider.get(), deviceTrackerProvider.get(), mixpanelAPIProvider.get(), restaurantPrefsDataStoreProvider.get(), rxSchedulersProvider.get(), sharedPreferencesProvider.get());
  }

  public static ThirdPartyLibsModule_ProvidesMixpanelServiceFactory create(
      ThirdPartyLibsModule module,
      Provider<DisplayMetricsProvider> appContentDisplayMetricsProvider,
      Provider<ActivityLifecycleManager> applicationLifecycleManagerProvider,
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<BuildHelper> buildHelperProvider, Provider<String> clientIDProvider,
      Provider<DisplayMetricsProvider> deviceDisplayMetricsProvider,
      Provider<DeviceTracker> deviceTrackerProvider, Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<RestaurantPrefsDataStore> restaurantPrefsDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Arguments pass straight through in constructor order, so any change to the parameter list
    // must be made in both places together.
    return new ThirdPartyLibsModule_ProvidesMixpanelServiceFactory(module, appContentDisplayMetricsProvider, applicationLifecycleManagerProvider, authenticationManagerFactoryProvider, buildHelperProvider, clientIDProvider, deviceDisplayMetricsProvider, deviceTrackerProvider, mixpanelAPIProvider, restaurantPrefsDataStoreProvider, rxSchedulersProvider, sharedPreferencesProvider);
  }

  public static MixpanelService providesMixpanelService(ThirdPartyLibsModule instance,
      DisplayMetricsProvider appContentDisplayMetrics,
      ActivityLifecycleManager applicationLifecycleManager,
      AuthenticationManagerFactory authenticationManagerFactory, BuildHelper buildHelper,
      String clientID, DisplayMetricsProvider deviceDisplayMetrics, DeviceTracker deviceTracker,
      MixpanelAPI mixpanelAPI, RestaurantPrefsDataStore restaurantPrefsDataStore,
      RxSchedulers rxSchedulers, SharedPreferences sharedPreferences) {
    // The module method receives values in exactly this order, and checkNotNullFromProvides throws
    // if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesMixpanelService(appContentDisplayMetrics, applicationLifecycleManager, authenticationManagerFactory, buildHelper, clientID, deviceDisplayMetrics, deviceTracker, mixpanelAPI, restaurantPrefsDataStore, rxSchedulers, sharedPreferences));
  }
}
