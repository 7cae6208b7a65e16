/*
 * Builds EnterPasscodePresenter objects for Dagger from four providers: the restaurant manager,
 * crypto utilities, schedulers and default Rx transformations. The constructor and the static
 * create method only store the providers. get resolves each provider once per call and hands the
 * values to newInstance, which calls the presenter constructor. Nothing is cached, so every get
 * call returns a new presenter.
 */
package com.opentable.rallanix.ui.passcode;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.utils.CryptoUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterPasscodePresenter_Factory implements Factory<EnterPasscodePresenter> {
  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<CryptoUtils> cryptoUtilsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public EnterPasscodePresenter_Factory(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<CryptoUtils> cryptoUtilsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.cryptoUtilsProvider = cryptoUtilsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public EnterPasscodePresenter get() {
    // Providers are resolved left to right in the presenter's constructor parameter order. The
    // four types are all distinct, so a reordering here or in newInstance fails to compile instead
    // of passing a value into the wrong slot.
    return newInstance(restaurantManagerProvider.get(), cryptoUtilsProvider.get(), rxSchedulersProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static EnterPasscodePresenter_Factory create(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<CryptoUtils> cryptoUtilsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new EnterPasscodePresenter_Factory(restaurantManagerProvider, cryptoUtilsProvider, rxSchedulersProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build a presenter without going through
   * providers.
   */
  public static EnterPasscodePresenter newInstance(RestaurantManager restaurantManager,
      CryptoUtils cryptoUtils, RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations) {
    return new EnterPasscodePresenter(restaurantManager, cryptoUtils, rxSchedulers, rxDefaultTransformations);
  }
}
