/*
 * Produces SendFeedbackUseCase objects by pairing a FeedbackPropertyBuilder with
 * RestaurantAnalytics. get() resolves both providers, builder first, and hands them to
 * newInstance, which calls the use-case constructor. create and the public constructor only store
 * the providers.
 */
package com.opentable.rallanix.ui.settings.feedback.usecases;

import com.opentable.rallanix.analytics.RestaurantAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFeedbackUseCase_Factory implements Factory<SendFeedbackUseCase> {
  /**
   * Because Dagger's Factory extends Provider, a FeedbackPropertyBuilder_Factory can be passed
   * here. Each get() would then build a new FeedbackPropertyBuilder as well.
   */
  private final Provider<FeedbackPropertyBuilder> feedbackPropertyBuilderProvider;

  private final Provider<RestaurantAnalytics> restaurantAnalyticsProvider;

  public SendFeedbackUseCase_Factory(
      Provider<FeedbackPropertyBuilder> feedbackPropertyBuilderProvider,
      Provider<RestaurantAnalytics> restaurantAnalyticsProvider) {
    this.feedbackPropertyBuilderProvider = feedbackPropertyBuilderProvider;
    this.restaurantAnalyticsProvider = restaurantAnalyticsProvider;
  }

  @Override
  public SendFeedbackUseCase get() {
    return newInstance(feedbackPropertyBuilderProvider.get(), restaurantAnalyticsProvider.get());
  }

  public static SendFeedbackUseCase_Factory create(
      Provider<FeedbackPropertyBuilder> feedbackPropertyBuilderProvider,
      Provider<RestaurantAnalytics> restaurantAnalyticsProvider) {
    return new SendFeedbackUseCase_Factory(feedbackPropertyBuilderProvider, restaurantAnalyticsProvider);
  }

  public static SendFeedbackUseCase newInstance(
      FeedbackPropertyBuilder feedbackPropertyBuilder,
      RestaurantAnalytics restaurantAnalytics) {
    return new SendFeedbackUseCase(feedbackPropertyBuilder, restaurantAnalytics);
  }
}
