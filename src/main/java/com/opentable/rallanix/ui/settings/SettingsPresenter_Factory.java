/*
 * Assembles SettingsPresenter objects from six provided dependencies. The constructor and create
 * only store the providers, and nothing is resolved until get() runs. get() then calls all six
 * providers left to right in field order and passes the results positionally to newInstance, which
 * runs the presenter constructor. Because values are fetched on each get(), a provider may hand
 * back a different object every time unless it is scoped.
 */
package com.opentable.rallanix.ui.settings;

import com.opentable.rallanix.lib.auth.LogoutHelper;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.utils.NotificationUtils;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Holding a MainPresenter provider rather than a MainPresenter defers obtaining it until get()
   * is called. This lets the factory exist before that presenter has been built.
   */
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  public SettingsPresenter_Factory(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.logoutHelperProvider = logoutHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  @Override
  public SettingsPresenter get() {
    // All six parameter types differ, so a misordered call fails to compile rather than silently
    // miswiring. Adding a dependency means updating the fields, constructor, create, get and
    // newInstance together. An exception from any provider aborts the call before the presenter
    // constructor runs.
    return newInstance(mainPresenterProvider.get(), restaurantManagerProvider.get(), rxDefaultTransformationsProvider.get(), logoutHelperProvider.get(), resourceHelperProvider.get(), notificationUtilsProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new SettingsPresenter_Factory(mainPresenterProvider, restaurantManagerProvider, rxDefaultTransformationsProvider, logoutHelperProvider, resourceHelperProvider, notificationUtilsProvider);
  }

  /**
   * Takes ready-made objects instead of providers, so it can build a presenter without any
   * Provider wiring.
   */
  public static SettingsPresenter newInstance(MainPresenter mainPresenter,
      RestaurantManager restaurantManager, RxDefaultTransformations rxDefaultTransformations,
      LogoutHelper logoutHelper, ResourceHelper resourceHelper, NotificationUtils notificationUtils) {
    return new SettingsPresenter(mainPresenter, restaurantManager, rxDefaultTransformations, logoutHelper, resourceHelper, notificationUtils);
  }
}
