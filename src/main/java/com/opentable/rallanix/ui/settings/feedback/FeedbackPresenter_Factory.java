/*
 * Builds FeedbackPresenter objects from six provided dependencies. One of them is a
 * SendFeedbackUseCase, the type that SendFeedbackUseCase_Factory produces. The providers are only
 * stored on construction. get() resolves each one in field order and passes the values to
 * newInstance, which calls the presenter constructor. If the use-case provider is a
 * SendFeedbackUseCase_Factory, resolving it also pulls a FeedbackPropertyBuilder through that
 * factory's own provider, so one get() here can set off a chain of construction.
 */
package com.opentable.rallanix.ui.settings.feedback;

import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.settings.feedback.usecases.SendFeedbackUseCase;
import com.opentable.rallanix.ui.shift.MainPresenter;
import com.opentable.rallanix.utils.CountryManager;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider;

  /**
   * Resolved again on each get(), so two presenters share one use case only if this provider is
   * scoped to return the same object.
   */
  private final Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public FeedbackPresenter_Factory(
      Provider<CountryManager> countryManagerProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.countryManagerProvider = countryManagerProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.restaurantConfigurationStoreProvider = restaurantConfigurationStoreProvider;
    this.sendFeedbackUseCaseProvider = sendFeedbackUseCaseProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Arguments run left to right, so countryManagerProvider is queried first and
    // rxDefaultTransformationsProvider last. If any provider throws, no presenter is constructed.
    return newInstance(countryManagerProvider.get(), mainPresenterProvider.get(), resourceHelperProvider.get(), restaurantConfigurationStoreProvider.get(), sendFeedbackUseCaseProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static FeedbackPresenter_Factory create(
      Provider<CountryManager> countryManagerProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RestaurantConfigurationStore> restaurantConfigurationStoreProvider,
      Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new FeedbackPresenter_Factory(countryManagerProvider, mainPresenterProvider, resourceHelperProvider, restaurantConfigurationStoreProvider, sendFeedbackUseCaseProvider, rxDefaultTransformationsProvider);
  }

  /**
   * All six parameter types differ, so passing the ready-made objects in the wrong order fails to
   * compile. The order here puts the transformations last, matching the FeedbackPresenter
   * constructor call below.
   */
  public static FeedbackPresenter newInstance(CountryManager countryManager,
      MainPresenter mainPresenter, ResourceHelper resourceHelper,
      RestaurantConfigurationStore restaurantConfigurationStore,
      SendFeedbackUseCase sendFeedbackUseCase,
      RxDefaultTransformations rxDefaultTransformations) {
    return new FeedbackPresenter(countryManager, mainPresenter, resourceHelper, restaurantConfigurationStore, sendFeedbackUseCase, rxDefaultTransformations);
  }
}
