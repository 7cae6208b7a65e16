/*
 * Produces a RestaurantSelectorViewModel by passing the activity and a
 * RestaurantSelectorViewModelFactory to the module companion's viewModel method. get reads both
 * providers on each call, activity first, and caches nothing; the restaurant selector component
 * wraps it in DoubleCheck, which supplies the caching.
 */
package com.opentable.rallanix.features.restaurant_selector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestaurantSelectorComponent_Module_Companion_ViewModelFactory implements Factory<RestaurantSelectorViewModel> {
  private final Provider<RestaurantSelectorActivityV3> activityProvider;

  private final Provider<RestaurantSelectorViewModelFactory> factoryProvider;

  public RestaurantSelectorComponent_Module_Companion_ViewModelFactory(
      Provider<RestaurantSelectorActivityV3> activityProvider,
      Provider<RestaurantSelectorViewModelFactory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RestaurantSelectorViewModel get() {
    // Each call resolves the factory provider again, which in the restaurant selector component
    // builds a fresh view-model factory.
    return viewModel(activityProvider.get(), factoryProvider.get());
  }

  public static RestaurantSelectorComponent_Module_Companion_ViewModelFactory create(
      Provider<RestaurantSelectorActivityV3> activityProvider,
      Provider<RestaurantSelectorViewModelFactory> factoryProvider) {
    return new RestaurantSelectorComponent_Module_Companion_ViewModelFactory(activityProvider, factoryProvider);
  }

  public static RestaurantSelectorViewModel viewModel(RestaurantSelectorActivityV3 activity,
      RestaurantSelectorViewModelFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a null view model
    // never reaches the activity.
    return Preconditions.checkNotNullFromProvides(RestaurantSelectorComponent.Module.Companion.viewModel(activity, factory));
  }
}
