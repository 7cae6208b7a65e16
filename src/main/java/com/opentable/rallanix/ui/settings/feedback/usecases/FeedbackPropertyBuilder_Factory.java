/*
 * Supplies FeedbackPropertyBuilder objects from four provided dependencies. The constructor and
 * create only store the providers. get() queries all four and feeds the results to newInstance,
 * which calls the FeedbackPropertyBuilder constructor. SendFeedbackUseCase_Factory takes a
 * Provider of FeedbackPropertyBuilder, and a Dagger Factory is a Provider, so an instance of this
 * class can serve as that input.
 */
package com.opentable.rallanix.ui.settings.feedback.usecases;

import com.opentable.rallanix.helpers.BuildHelper;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.utils.LocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPropertyBuilder_Factory implements Factory<FeedbackPropertyBuilder> {
  private final Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, yet it still holds a Provider of
   * LocaleProvider. Calling localeProvider.get() therefore yields a LocaleProvider object, not a
   * locale.
   */
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<BuildHelper> buildHelperProvider;

  public FeedbackPropertyBuilder_Factory(
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<LocaleProvider> localeProvider, Provider<BuildHelper> buildHelperProvider) {
    this.authenticationManagerFactoryProvider = authenticationManagerFactoryProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.localeProvider = localeProvider;
    this.buildHelperProvider = buildHelperProvider;
  }

  @Override
  public FeedbackPropertyBuilder get() {
    // Builds a fresh FeedbackPropertyBuilder per call, querying the four providers left to right
    // in the order shown.
    return newInstance(authenticationManagerFactoryProvider.get(), restaurantManagerProvider.get(), localeProvider.get(), buildHelperProvider.get());
  }

  public static FeedbackPropertyBuilder_Factory create(
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<LocaleProvider> localeProvider, Provider<BuildHelper> buildHelperProvider) {
    return new FeedbackPropertyBuilder_Factory(authenticationManagerFactoryProvider, restaurantManagerProvider, localeProvider, buildHelperProvider);
  }

  public static FeedbackPropertyBuilder newInstance(
      AuthenticationManagerFactory authenticationManagerFactory,
      RestaurantManager restaurantManager, LocaleProvider localeProvider,
      BuildHelper buildHelper) {
    // No argument is checked here, so any null passed to newInstance reaches the
    // FeedbackPropertyBuilder constructor unchanged.
    return new FeedbackPropertyBuilder(authenticationManagerFactory, restaurantManager, localeProvider, buildHelper);
  }
}
