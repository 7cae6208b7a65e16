/*
 * Sets the viewModel, logoutHelper and coreNavigation fields of a RestaurantSelectorActivityV3.
 * injectMembers pulls one value from each of its three providers, in that order, and hands each to
 * a matching static setter. The static setters can also be called directly by a component that
 * resolves its values another way, as the restaurant selector component does for all three. No
 * value is checked for null before assignment.
 */
package com.opentable.rallanix.features.restaurant_selector;

import com.opentable.rallanix.lib.auth.LogoutHelper;
import com.opentable.rallanix.lib.core.CoreNavigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantSelectorActivityV3_MembersInjector implements MembersInjector<RestaurantSelectorActivityV3> {
  private final Provider<RestaurantSelectorViewModel> viewModelProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<CoreNavigation> coreNavigationProvider;

  public RestaurantSelectorActivityV3_MembersInjector(
      Provider<RestaurantSelectorViewModel> viewModelProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<CoreNavigation> coreNavigationProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logoutHelperProvider = logoutHelperProvider;
    this.coreNavigationProvider = coreNavigationProvider;
  }

  public static MembersInjector<RestaurantSelectorActivityV3> create(
      Provider<RestaurantSelectorViewModel> viewModelProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<CoreNavigation> coreNavigationProvider) {
    return new RestaurantSelectorActivityV3_MembersInjector(viewModelProvider, logoutHelperProvider, coreNavigationProvider);
  }

  @Override
  public void injectMembers(RestaurantSelectorActivityV3 instance) {
    // Fields are set in a fixed order; if a later provider throws, the earlier fields stay
    // assigned and the rest keep their previous values.
    injectViewModel(instance, viewModelProvider.get());
    injectLogoutHelper(instance, logoutHelperProvider.get());
    injectCoreNavigation(instance, coreNavigationProvider.get());
  }

  public static void injectViewModel(RestaurantSelectorActivityV3 instance,
      RestaurantSelectorViewModel viewModel) {
    // Direct field writes require these fields to be non-private and reachable from this package.
    instance.viewModel = viewModel;
  }

  public static void injectLogoutHelper(RestaurantSelectorActivityV3 instance,
      LogoutHelper logoutHelper) {
    // Unlike the view model, the helper's lifetime depends entirely on what the provider or caller
    // supplies.
    instance.logoutHelper = logoutHelper;
  }

  public static void injectCoreNavigation(RestaurantSelectorActivityV3 instance,
      CoreNavigation coreNavigation) {
    instance.coreNavigation = coreNavigation;
  }
}
