/*
 * Supplies TimeNotificationsPresenter instances to Dagger. The four providers captured at
 * construction are resolved on each get() and passed to newInstance, which calls the presenter
 * constructor. create only wraps the constructor, and newInstance builds a presenter straight from
 * dependencies that have already been obtained.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced.time;

import com.opentable.rallanix.data.notifications.PushSubscriptionManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeNotificationsPresenter_Factory implements Factory<TimeNotificationsPresenter> {
  /**
   * MainPresenter comes first here. The order of the fields, parameters and arguments all follows
   * TimeNotificationsPresenter's constructor.
   */
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<PushSubscriptionManager> pushSubscriptionManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public TimeNotificationsPresenter_Factory(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<PushSubscriptionManager> pushSubscriptionManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    // No null checks are made, so a null provider fails with a NullPointerException when get()
    // first dereferences it.
    this.mainPresenterProvider = mainPresenterProvider;
    this.pushSubscriptionManagerProvider = pushSubscriptionManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public TimeNotificationsPresenter get() {
    // The providers are resolved left to right, with one get() each, every time a presenter is
    // requested. This factory keeps no presenter instance between calls.
    return newInstance(
        mainPresenterProvider.get(),
        pushSubscriptionManagerProvider.get(),
        resourceHelperProvider.get(),
        rxDefaultTransformationsProvider.get());
  }

  public static TimeNotificationsPresenter_Factory create(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<PushSubscriptionManager> pushSubscriptionManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new TimeNotificationsPresenter_Factory(
        mainPresenterProvider,
        pushSubscriptionManagerProvider,
        resourceHelperProvider,
        rxDefaultTransformationsProvider);
  }

  public static TimeNotificationsPresenter newInstance(
      MainPresenter mainPresenter,
      PushSubscriptionManager pushSubscriptionManager,
      ResourceHelper resourceHelper,
      RxDefaultTransformations rxDefaultTransformations) {
    // Dependencies are passed by position, so their order here must follow the constructor's
    // parameter order.
    return new TimeNotificationsPresenter(
        mainPresenter,
        pushSubscriptionManager,
        resourceHelper,
        rxDefaultTransformations);
  }
}
