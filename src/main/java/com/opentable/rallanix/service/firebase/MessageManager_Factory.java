/*
 * Supplies MessageManager instances to Dagger from five providers: the notification manager, an
 * authentication-manager factory, push-notification analytics, the restaurant configuration
 * manager and a logout helper. get() resolves each provider once, in declaration order, and
 * newInstance forwards the values unchanged to the MessageManager constructor. create() only wraps
 * the providers, so nothing is resolved until get() is called. The factory keeps no instance, so
 * each get() yields a new MessageManager whose dependencies are shared only as far as their
 * providers are scoped.
 */
package com.opentable.rallanix.service.firebase;

import com.opentable.rallanix.analytics.PushNotificationAnalytics;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.auth.LogoutHelper;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageManager_Factory implements Factory<MessageManager> {
  private final Provider<GCNotificationManager> notificationManagerProvider;

  /**
   * The dependency is a factory of authentication managers rather than a single manager, so
   * MessageManager is handed the means to obtain one, not a fixed instance.
   */
  private final Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

  private final Provider<PushNotificationAnalytics> pushNotificationAnalyticsProvider;

  private final Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  public MessageManager_Factory(Provider<GCNotificationManager> notificationManagerProvider,
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<PushNotificationAnalytics> pushNotificationAnalyticsProvider,
      Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider,
      Provider<LogoutHelper> logoutHelperProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.authenticationManagerFactoryProvider = authenticationManagerFactoryProvider;
    this.pushNotificationAnalyticsProvider = pushNotificationAnalyticsProvider;
    this.restaurantConfigurationManagerProvider = restaurantConfigurationManagerProvider;
    this.logoutHelperProvider = logoutHelperProvider;
  }

  @Override
  public MessageManager get() {
    // Providers are read left to right; if one throws, later ones are not called and no
    // MessageManager is created.
    return newInstance(notificationManagerProvider.get(), authenticationManagerFactoryProvider.get(), pushNotificationAnalyticsProvider.get(), restaurantConfigurationManagerProvider.get(), logoutHelperProvider.get());
  }

  public static MessageManager_Factory create(
      Provider<GCNotificationManager> notificationManagerProvider,
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<PushNotificationAnalytics> pushNotificationAnalyticsProvider,
      Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider,
      Provider<LogoutHelper> logoutHelperProvider) {
    return new MessageManager_Factory(notificationManagerProvider, authenticationManagerFactoryProvider, pushNotificationAnalyticsProvider, restaurantConfigurationManagerProvider, logoutHelperProvider);
  }

  /**
   * Parameter order must match the MessageManager constructor; the dependency types all differ, so
   * swapping any two arguments fails to compile.
   */
  public static MessageManager newInstance(GCNotificationManager notificationManager,
      AuthenticationManagerFactory authenticationManagerFactory,
      PushNotificationAnalytics pushNotificationAnalytics,
      RestaurantConfigurationManager restaurantConfigurationManager,
      LogoutHelper logoutHelper) {
    return new MessageManager(notificationManager, authenticationManagerFactory, pushNotificationAnalytics, restaurantConfigurationManager, logoutHelper);
  }
}
