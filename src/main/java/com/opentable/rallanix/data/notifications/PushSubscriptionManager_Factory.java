/*
 * Builds a PushSubscriptionManager from ten dependencies: a device-token preference store, a
 * push-subscription preference store, a network data store, an authentication manager factory,
 * locale, scheduler and resource helpers, the application object, push analytics and a client ID
 * string. The constructor only records the ten providers. get() resolves each one and forwards the
 * values, in the same order, to newInstance(), which calls the manager's constructor.
 */
package com.opentable.rallanix.data.notifications;

import com.opentable.rallanix.OpenTableApplication;
import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.PushNotificationAnalytics;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.storage.PushSubscriptionPrefsDataStore;
import com.opentable.rallanix.utils.LocaleUtils;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSubscriptionManager_Factory implements Factory<PushSubscriptionManager> {
  /**
   * DeviceTokenPrefsDataStore is also a constructor input of PushSubscriptionNetworkDataStore.
   * Whether this manager and its network store share one token store depends on how that binding
   * is scoped.
   */
  private final Provider<DeviceTokenPrefsDataStore> deviceTokenPrefsDataStoreProvider;

  private final Provider<PushSubscriptionPrefsDataStore> pushSubscriptionPrefsDataStoreProvider;

  private final Provider<PushSubscriptionNetworkDataStore> subscriptionNetworkDataStoreProvider;

  private final Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<OpenTableApplication> applicationProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<PushNotificationAnalytics> pushNotificationAnalyticsProvider;

  /**
   * The client ID arrives through a plain String provider. Whatever String it yields is passed
   * through unchanged as the last constructor argument.
   */
  private final Provider<String> clientIDProvider;

  public PushSubscriptionManager_Factory(
      Provider<DeviceTokenPrefsDataStore> deviceTokenPrefsDataStoreProvider,
      Provider<PushSubscriptionPrefsDataStore> pushSubscriptionPrefsDataStoreProvider,
      Provider<PushSubscriptionNetworkDataStore> subscriptionNetworkDataStoreProvider,
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<OpenTableApplication> applicationProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<PushNotificationAnalytics> pushNotificationAnalyticsProvider,
      Provider<String> clientIDProvider) {
    // The fields are final and set only here, so a factory always builds from the providers it was
    // created with.
    this.deviceTokenPrefsDataStoreProvider = deviceTokenPrefsDataStoreProvider;
    this.pushSubscriptionPrefsDataStoreProvider = pushSubscriptionPrefsDataStoreProvider;
    this.subscriptionNetworkDataStoreProvider = subscriptionNetworkDataStoreProvider;
    this.authenticationManagerFactoryProvider = authenticationManagerFactoryProvider;
    this.localeUtilsProvider = localeUtilsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.applicationProvider = applicationProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.pushNotificationAnalyticsProvider = pushNotificationAnalyticsProvider;
    this.clientIDProvider = clientIDProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are called in field order. If one
   * throws, later providers are never queried and no manager is created.
   */
  @Override
  public PushSubscriptionManager get() {
    return newInstance(
        deviceTokenPrefsDataStoreProvider.get(),
        pushSubscriptionPrefsDataStoreProvider.get(),
        subscriptionNetworkDataStoreProvider.get(),
        authenticationManagerFactoryProvider.get(),
        localeUtilsProvider.get(),
        rxSchedulersProvider.get(),
        applicationProvider.get(),
        resourceHelperProvider.get(),
        pushNotificationAnalyticsProvider.get(),
        clientIDProvider.get());
  }

  /**
   * Unlike the mapper factory, which has no dependencies, this returns a new factory on every call
   * because each factory must hold its own set of providers.
   */
  public static PushSubscriptionManager_Factory create(
      Provider<DeviceTokenPrefsDataStore> deviceTokenPrefsDataStoreProvider,
      Provider<PushSubscriptionPrefsDataStore> pushSubscriptionPrefsDataStoreProvider,
      Provider<PushSubscriptionNetworkDataStore> subscriptionNetworkDataStoreProvider,
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<OpenTableApplication> applicationProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<PushNotificationAnalytics> pushNotificationAnalyticsProvider,
      Provider<String> clientIDProvider) {
    return new PushSubscriptionManager_Factory(
        deviceTokenPrefsDataStoreProvider,
        pushSubscriptionPrefsDataStoreProvider,
        subscriptionNetworkDataStoreProvider,
        authenticationManagerFactoryProvider,
        localeUtilsProvider,
        rxSchedulersProvider,
        applicationProvider,
        resourceHelperProvider,
        pushNotificationAnalyticsProvider,
        clientIDProvider);
  }

  /**
   * Every parameter has a distinct type, so a reordering that no longer matches the constructor
   * fails to compile rather than silently swapping values.
   */
  public static PushSubscriptionManager newInstance(
      DeviceTokenPrefsDataStore deviceTokenPrefsDataStore,
      PushSubscriptionPrefsDataStore pushSubscriptionPrefsDataStore,
      PushSubscriptionNetworkDataStore subscriptionNetworkDataStore,
      AuthenticationManagerFactory authenticationManagerFactory,
      LocaleUtils localeUtils,
      RxSchedulers rxSchedulers,
      OpenTableApplication application,
      ResourceHelper resourceHelper,
      PushNotificationAnalytics pushNotificationAnalytics,
      String clientID) {
    return new PushSubscriptionManager(
        deviceTokenPrefsDataStore,
        pushSubscriptionPrefsDataStore,
        subscriptionNetworkDataStore,
        authenticationManagerFactory,
        localeUtils,
        rxSchedulers,
        application,
        resourceHelper,
        pushNotificationAnalytics,
        clientID);
  }
}
