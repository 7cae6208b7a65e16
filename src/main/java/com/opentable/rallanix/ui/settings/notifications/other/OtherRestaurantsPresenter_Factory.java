/*
 * Produces OtherRestaurantsPresenter instances for Dagger from five providers; one supplies a
 * RestaurantsStream and another a MainPresenter. The constructor only stores the providers. get()
 * pulls one value from each, in declaration order, and passes them to newInstance, which calls the
 * presenter constructor. create wraps the constructor for static wiring, and newInstance accepts
 * dependencies that are already resolved.
 */
package com.opentable.rallanix.ui.settings.notifications.other;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.notifications.PushSubscriptionManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.shift.MainPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherRestaurantsPresenter_Factory implements Factory<OtherRestaurantsPresenter> {
  /**
   * All five provider fields are final and never reassigned, so a given factory always draws from
   * the same providers.
   */
  private final Provider<RestaurantsStream> restaurantsStreamProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<PushSubscriptionManager> pushSubscriptionManagerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public OtherRestaurantsPresenter_Factory(
      Provider<RestaurantsStream> restaurantsStreamProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<PushSubscriptionManager> pushSubscriptionManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    // The assignments do not check for null, so a missing provider appears only as a
    // NullPointerException inside get().
    this.restaurantsStreamProvider = restaurantsStreamProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.pushSubscriptionManagerProvider = pushSubscriptionManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public OtherRestaurantsPresenter get() {
    // Five provider lookups happen on every call. Each requested presenter is therefore a new
    // OtherRestaurantsPresenter, even if the providers return shared dependencies.
    return newInstance(
        restaurantsStreamProvider.get(),
        mainPresenterProvider.get(),
        pushSubscriptionManagerProvider.get(),
        rxSchedulersProvider.get(),
        rxDefaultTransformationsProvider.get());
  }

  public static OtherRestaurantsPresenter_Factory create(
      Provider<RestaurantsStream> restaurantsStreamProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<PushSubscriptionManager> pushSubscriptionManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new OtherRestaurantsPresenter_Factory(
        restaurantsStreamProvider,
        mainPresenterProvider,
        pushSubscriptionManagerProvider,
        rxSchedulersProvider,
        rxDefaultTransformationsProvider);
  }

  public static OtherRestaurantsPresenter newInstance(
      RestaurantsStream restaurantsStream,
      MainPresenter mainPresenter,
      PushSubscriptionManager pushSubscriptionManager,
      RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations) {
    // The arguments are passed by position, so if the presenter's constructor parameters are
    // reordered, this call and get() must be reordered to match.
    return new OtherRestaurantsPresenter(
        restaurantsStream,
        mainPresenter,
        pushSubscriptionManager,
        rxSchedulers,
        rxDefaultTransformations);
  }
}
