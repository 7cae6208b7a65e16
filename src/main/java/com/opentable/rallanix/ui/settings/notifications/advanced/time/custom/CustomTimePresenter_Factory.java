/*
 * Creates CustomTimePresenter instances for Dagger from four providers: a push subscription
 * manager, a resource helper, Rx schedulers and default Rx transformations. get() resolves each
 * provider once per call and forwards the results to newInstance, the only point here that calls
 * the presenter constructor. create is a static alias for the constructor.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced.time.custom;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.notifications.PushSubscriptionManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTimePresenter_Factory implements Factory<CustomTimePresenter> {
  /**
   * The providers are held for the factory's whole lifetime. The objects they return are not
   * cached here, so any sharing of those objects comes from the bindings behind the providers.
   */
  private final Provider<PushSubscriptionManager> pushSubscriptionManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public CustomTimePresenter_Factory(
      Provider<PushSubscriptionManager> pushSubscriptionManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.pushSubscriptionManagerProvider = pushSubscriptionManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public CustomTimePresenter get() {
    // The argument order follows newInstance's parameter list, which in turn matches the presenter
    // constructor. Every get() call returns a new CustomTimePresenter.
    return newInstance(
        pushSubscriptionManagerProvider.get(),
        resourceHelperProvider.get(),
        rxSchedulersProvider.get(),
        rxDefaultTransformationsProvider.get());
  }

  public static CustomTimePresenter_Factory create(
      Provider<PushSubscriptionManager> pushSubscriptionManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new CustomTimePresenter_Factory(
        pushSubscriptionManagerProvider,
        resourceHelperProvider,
        rxSchedulersProvider,
        rxDefaultTransformationsProvider);
  }

  /**
   * This method can be used without any providers to build the presenter from dependencies that
   * were created by hand.
   */
  public static CustomTimePresenter newInstance(
      PushSubscriptionManager pushSubscriptionManager,
      ResourceHelper resourceHelper,
      RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations) {
    return new CustomTimePresenter(
        pushSubscriptionManager,
        resourceHelper,
        rxSchedulers,
        rxDefaultTransformations);
  }
}
