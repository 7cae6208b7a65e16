/*
 * Creates NotificationsDisabledPresenter objects from three stored providers, resolving them in
 * constructor order whenever get is called.
 */
package com.opentable.rallanix.ui.settings.notifications;

import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.utils.NotificationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsDisabledPresenter_Factory implements Factory<NotificationsDisabledPresenter> {
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  /**
   * Only stores the providers; nothing is resolved or null-checked here.
   */
  public NotificationsDisabledPresenter_Factory(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public NotificationsDisabledPresenter get() {
    // Each call builds a new presenter through newInstance. The three arguments are fetched left
    // to right, and whether they are shared instances depends on the provider bindings.
    return newInstance(mainPresenterProvider.get(), notificationUtilsProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static NotificationsDisabledPresenter_Factory create(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new NotificationsDisabledPresenter_Factory(mainPresenterProvider, notificationUtilsProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Passes the resolved values straight to the presenter constructor; this is the one call whose
   * parameter order must match that constructor.
   */
  public static NotificationsDisabledPresenter newInstance(
      MainPresenter mainPresenter, NotificationUtils notificationUtils,
      RxDefaultTransformations rxDefaultTransformations) {
    return new NotificationsDisabledPresenter(mainPresenter, notificationUtils, rxDefaultTransformations);
  }
}
