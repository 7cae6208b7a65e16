/*
 * Builds HelpPresenter objects by holding one javax.inject Provider per constructor argument and
 * resolving all nine of them each time get is called. The create method and the public constructor
 * only store the providers, so no dependency is looked up until get runs. The static newInstance
 * method is the single place that calls the HelpPresenter constructor. Both get and any caller
 * holding ready-made values pass through it, and its parameter order has to match that constructor
 * exactly.
 */
package com.opentable.rallanix.ui.settings.help;

import android.content.pm.PackageInfo;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.utils.CountryManager;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<PackageInfo> packageInfoProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  /**
   * The only String dependency. Because it is typed as plain String, the compiler could not tell
   * it apart from another String if one were added to the constructor, so its position in the
   * argument lists is what keeps it bound to the clientID parameter.
   */
  private final Provider<String> clientIDProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider only
   * fails later, with a NullPointerException inside get.
   */
  public HelpPresenter_Factory(
      Provider<CountryManager> countryManagerProvider,
      Provider<PackageInfo> packageInfoProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<String> clientIDProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.countryManagerProvider = countryManagerProvider;
    this.packageInfoProvider = packageInfoProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.clientIDProvider = clientIDProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public HelpPresenter get() {
    // Calls get on each provider in constructor-parameter order, left to right as Java evaluates
    // arguments, and takes whatever that provider returns at this moment. Whether two presenters
    // share a MainPresenter or RestaurantManager therefore depends on how those providers are
    // bound, not on this class. If one provider throws, the providers after it are not asked and
    // no presenter is built.
    return newInstance(countryManagerProvider.get(), packageInfoProvider.get(), mainPresenterProvider.get(), resourceHelperProvider.get(), restaurantManagerProvider.get(), restaurantConfigurationStoreProvider.get(), clientIDProvider.get(), rxSchedulersProvider.get(), rxDefaultTransformationsProvider.get());
  }

  /**
   * Static equivalent of the constructor: it does the same field assignment with the same argument
   * order.
   */
  public static HelpPresenter_Factory create(
      Provider<CountryManager> countryManagerProvider,
      Provider<PackageInfo> packageInfoProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<String> clientIDProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new HelpPresenter_Factory(countryManagerProvider, packageInfoProvider, mainPresenterProvider, resourceHelperProvider, restaurantManagerProvider, restaurantConfigurationStoreProvider, clientIDProvider, rxSchedulersProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Builds a presenter directly from resolved values, passing them through unchanged and in the
   * same order, so other code can create one without any providers.
   */
  public static HelpPresenter newInstance(CountryManager countryManager,
      PackageInfo packageInfo, MainPresenter mainPresenter, ResourceHelper resourceHelper,
      RestaurantManager restaurantManager,
      RestaurantConfigurationStore restaurantConfigurationStore, String clientID,
      RxSchedulers rxSchedulers, RxDefaultTransformations rxDefaultTransformations) {
    return new HelpPresenter(countryManager, packageInfo, mainPresenter, resourceHelper, restaurantManager, restaurantConfigurationStore, clientID, rxSchedulers, rxDefaultTransformations);
  }
}
