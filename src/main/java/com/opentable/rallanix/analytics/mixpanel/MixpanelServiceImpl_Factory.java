/*
 * Assembles a MixpanelServiceImpl from eleven dependencies held as providers. The constructor and
 * create only store the providers; each get() resolves all eleven and passes them to newInstance,
 * which calls the MixpanelServiceImpl constructor, so every get() builds a new service and calls
 * every provider. Argument position is the only link between a provider and a constructor
 * parameter, so the order must stay aligned across the constructor, get(), create and newInstance.
 */
package com.opentable.rallanix.analytics.mixpanel;

import android.content.SharedPreferences;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.DeviceTracker;
import com.opentable.rallanix.helpers.BuildHelper;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.storage.RestaurantPrefsDataStore;
import com.opentable.rallanix.lifecycle.ActivityLifecycleManager;
import com.opentable.rallanix.utils.displayProvider.DisplayMetricsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelServiceImpl_Factory implements Factory<MixpanelServiceImpl> {
  /**
   * appContentDisplayMetricsProvider and deviceDisplayMetricsProvider share the type
   * Provider<DisplayMetricsProvider>, so the compiler cannot catch them being swapped; only their
   * positions, first and sixth, keep app-content and device metrics apart.
   */
  private final Provider<DisplayMetricsProvider> appContentDisplayMetricsProvider;

  private final Provider<ActivityLifecycleManager> applicationLifecycleManagerProvider;

  private final Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

  private final Provider<BuildHelper> buildHelperProvider;

  /**
   * The client ID arrives as a bare String, so nothing but its fifth position in the argument
   * lists ties it to the right constructor parameter.
   */
  private final Provider<String> clientIDProvider;

  private final Provider<DisplayMetricsProvider> deviceDisplayMetricsProvider;

  private final Provider<DeviceTracker> deviceTrackerProvider;

  /**
   * The MixpanelAPI client is passed in ready-made through this provider rather than built by this
   * factory.
   */
  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<RestaurantPrefsDataStore> restaurantPrefsDataStoreProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only stores the providers and calls none of them, so the factory can be constructed before any
   * of its dependencies can be built.
   */
  public MixpanelServiceImpl_Factory(
      Provider<DisplayMetricsProvider> appContentDisplayMetricsProvider,
      Provider<ActivityLifecycleManager> applicationLifecycleManagerProvider,
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<BuildHelper> buildHelperProvider, Provider<String> clientIDProvider,
      Provider<DisplayMetricsProvider> deviceDisplayMetricsProvider,
      Provider<DeviceTracker> deviceTrackerProvider, Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<RestaurantPrefsDataStore> restaurantPrefsDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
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

  /**
   * Each call resolves every provider again; whether they return shared or fresh instances depends
   * on their own bindings, not on this factory.
   */
  @Override
  public MixpanelServiceImpl get() {
    return newInstance(appContentDisplayMetricsProvider.get(), applicationLifecycleManagerProvider.get(), authenticationManagerFactoryProvider.get(), buildHelperProvider.get(), clientIDProvider.get(), deviceDisplayMetricsProvider.get(), deviceTrackerProvider.get(), mixpanelAPIProvider.get(), restaurantPrefsDataStoreProvider.get(), rxSchedulersProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eleven providers in the same order.
   */
  public static MixpanelServiceImpl_Factory create(
      Provider<DisplayMetricsProvider> appContentDisplayMetricsProvider,
      Provider<ActivityLifecycleManager> applicationLifecycleManagerProvider,
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<BuildHelper> buildHelperProvider, Provider<String> clientIDProvider,
      Provider<DisplayMetricsProvider> deviceDisplayMetricsProvider,
      Provider<DeviceTracker> deviceTrackerProvider, Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<RestaurantPrefsDataStore> restaurantPrefsDataStoreProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MixpanelServiceImpl_Factory(appContentDisplayMetricsProvider, applicationLifecycleManagerProvider, authenticationManagerFactoryProvider, buildHelperProvider, clientIDProvider, deviceDisplayMetricsProvider, deviceTrackerProvider, mixpanelAPIProvider, restaurantPrefsDataStoreProvider, rxSchedulersProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the service from already-resolved values for callers that bypass the providers; the
   * parameter order mirrors get(), with appContentDisplayMetrics first and deviceDisplayMetrics
   * sixth.
   */
  public static MixpanelServiceImpl newInstance(DisplayMetricsProvider appContentDisplayMetrics,
      ActivityLifecycleManager applicationLifecycleManager,
      AuthenticationManagerFactory authenticationManagerFactory, BuildHelper buildHelper,
      String clientID, DisplayMetricsProvider deviceDisplayMetrics, DeviceTracker deviceTracker,
      MixpanelAPI mixpanelAPI, RestaurantPrefsDataStore restaurantPrefsDataStore,
      RxSchedulers rxSchedulers, SharedPreferences sharedPreferences) {
    return new MixpanelServiceImpl(appContentDisplayMetrics, applicationLifecycleManager, authenticationManagerFactory, buildHelper, clientID, deviceDisplayMetrics, deviceTracker, mixpanelAPI, restaurantPrefsDataStore, rxSchedulers, sharedPreferences);
  }
}
