/*
 * Builds EditTagsPresenter objects for Dagger from eight providers covering restaurant data,
 * string resources, Rx scheduling and transformations, tag-update analytics, and three streams for
 * reservation tags, group statistics and guest search. The constructor and create only store the
 * providers, so no dependency is touched until get(). Each get() resolves all eight in constructor
 * order and passes them to newInstance, which is the single place the presenter constructor is
 * called.
 */
package com.opentable.rallanix.ui.makereservation.tags;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.TagUpdateAnalytics;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.makereservation.GroupStatisticsStream;
import com.opentable.rallanix.ui.makereservation.ReservationTagsStream;
import com.opentable.rallanix.ui.makereservation.guest.SearchGuestStream;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTagsPresenter_Factory implements Factory<EditTagsPresenter> {
  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * The field name differs from its type, TagUpdateAnalytics; the matching parameter in
   * newInstance is likewise named tagAnalytics.
   */
  private final Provider<TagUpdateAnalytics> tagAnalyticsProvider;

  /**
   * The three stream providers are resolved like the rest on each get(); whether the presenter
   * sees the same stream objects as other screens depends on how those types are bound in the
   * graph, not on this factory.
   */
  private final Provider<ReservationTagsStream> reservationTagsStreamProvider;

  private final Provider<GroupStatisticsStream> groupStatisticsStreamProvider;

  private final Provider<SearchGuestStream> searchGuestStreamProvider;

  public EditTagsPresenter_Factory(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<TagUpdateAnalytics> tagAnalyticsProvider,
      Provider<ReservationTagsStream> reservationTagsStreamProvider,
      Provider<GroupStatisticsStream> groupStatisticsStreamProvider,
      Provider<SearchGuestStream> searchGuestStreamProvider) {
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.tagAnalyticsProvider = tagAnalyticsProvider;
    this.reservationTagsStreamProvider = reservationTagsStreamProvider;
    this.groupStatisticsStreamProvider = groupStatisticsStreamProvider;
    this.searchGuestStreamProvider = searchGuestStreamProvider;
  }

  @Override
  public EditTagsPresenter get() {
    // Providers are called in argument order, so if one throws, those listed after it are never
    // resolved and no presenter is built.
    return newInstance(
        restaurantManagerProvider.get(),
        resourceHelperProvider.get(),
        rxDefaultTransformationsProvider.get(),
        rxSchedulersProvider.get(),
        tagAnalyticsProvider.get(),
        reservationTagsStreamProvider.get(),
        groupStatisticsStreamProvider.get(),
        searchGuestStreamProvider.get());
  }

  /**
   * Equivalent to the constructor: returns a factory whose get() builds a new presenter each time.
   */
  public static EditTagsPresenter_Factory create(
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<TagUpdateAnalytics> tagAnalyticsProvider,
      Provider<ReservationTagsStream> reservationTagsStreamProvider,
      Provider<GroupStatisticsStream> groupStatisticsStreamProvider,
      Provider<SearchGuestStream> searchGuestStreamProvider) {
    return new EditTagsPresenter_Factory(
        restaurantManagerProvider,
        resourceHelperProvider,
        rxDefaultTransformationsProvider,
        rxSchedulersProvider,
        tagAnalyticsProvider,
        reservationTagsStreamProvider,
        groupStatisticsStreamProvider,
        searchGuestStreamProvider);
  }

  /**
   * Argument order must match EditTagsPresenter's constructor; all eight types differ, so a
   * mismatch fails to compile rather than silently swapping values.
   */
  public static EditTagsPresenter newInstance(
      RestaurantManager restaurantManager,
      ResourceHelper resourceHelper,
      RxDefaultTransformations rxDefaultTransformations,
      RxSchedulers rxSchedulers,
      TagUpdateAnalytics tagAnalytics,
      ReservationTagsStream reservationTagsStream,
      GroupStatisticsStream groupStatisticsStream,
      SearchGuestStream searchGuestStream) {
    return new EditTagsPresenter(
        restaurantManager,
        resourceHelper,
        rxDefaultTransformations,
        rxSchedulers,
        tagAnalytics,
        reservationTagsStream,
        groupStatisticsStream,
        searchGuestStream);
  }
}
