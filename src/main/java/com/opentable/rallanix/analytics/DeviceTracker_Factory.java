/*
 * Supplies DeviceTracker instances built from SharedPreferences, a ResourceHelper, the
 * OpenTableApplication itself and an RxSchedulers holder. Each get() call pulls all four from
 * their providers in that order and builds a fresh DeviceTracker through newInstance; nothing is
 * cached here. The static create() and newInstance() let other wiring code build the factory or
 * the object without holding an instance.
 */
package com.opentable.rallanix.analytics;

import android.content.SharedPreferences;

import com.opentable.rallanix.OpenTableApplication;
import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTracker_Factory implements Factory<DeviceTracker> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * The tracker receives the concrete OpenTableApplication type rather than a general context, so
   * this provider must be bound to that class.
   */
  private final Provider<OpenTableApplication> applicationProvider;

  /**
   * Lets the tracker take its schedulers from the RxSchedulers holder instead of choosing them
   * itself.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  public DeviceTracker_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<OpenTableApplication> applicationProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.prefsProvider = prefsProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.applicationProvider = applicationProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public DeviceTracker get() {
    return newInstance(
        prefsProvider.get(),
        resourceHelperProvider.get(),
        applicationProvider.get(),
        rxSchedulersProvider.get());
  }

  public static DeviceTracker_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<OpenTableApplication> applicationProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new DeviceTracker_Factory(
        prefsProvider,
        resourceHelperProvider,
        applicationProvider,
        rxSchedulersProvider);
  }

  public static DeviceTracker newInstance(SharedPreferences prefs, ResourceHelper resourceHelper,
      OpenTableApplication application, RxSchedulers rxSchedulers) {
    return new DeviceTracker(prefs, resourceHelper, application, rxSchedulers);
  }
}
