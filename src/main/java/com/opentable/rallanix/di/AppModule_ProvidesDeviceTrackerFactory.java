/*
 * Assembles a DeviceTracker from four injected inputs: SharedPreferences, a ResourceHelper, the
 * OpenTableApplication and RxSchedulers. get() resolves each provider and passes the values to
 * AppModule.providesDeviceTracker, which does the actual construction. Nothing is stored between
 * calls, so each get() re-resolves all four dependencies and calls the module again.
 */
package com.opentable.rallanix.di;

import android.content.SharedPreferences;

import com.opentable.rallanix.OpenTableApplication;
import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.analytics.DeviceTracker;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDeviceTrackerFactory implements Factory<DeviceTracker> {
  private final AppModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<OpenTableApplication> applicationProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public AppModule_ProvidesDeviceTrackerFactory(AppModule module,
      Provider<SharedPreferences> prefsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<OpenTableApplication> applicationProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.applicationProvider = applicationProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public DeviceTracker get() {
    // Java evaluates arguments left to right, so the providers are queried in the order prefs,
    // resource helper, application, schedulers; if one throws, the later ones are not called and
    // the module method never runs.
    return providesDeviceTracker(module, prefsProvider.get(), resourceHelperProvider.get(), applicationProvider.get(), rxSchedulersProvider.get());
  }

  public static AppModule_ProvidesDeviceTrackerFactory create(AppModule module,
      Provider<SharedPreferences> prefsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<OpenTableApplication> applicationProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new AppModule_ProvidesDeviceTrackerFactory(module, prefsProvider, resourceHelperProvider, applicationProvider, rxSchedulersProvider);
  }

  /**
   * Static path for callers already holding all four values; the module result is checked, and
   * null raises NullPointerException.
   */
  public static DeviceTracker providesDeviceTracker(AppModule instance, SharedPreferences prefs,
      ResourceHelper resourceHelper, OpenTableApplication application, RxSchedulers rxSchedulers) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceTracker(prefs, resourceHelper, application, rxSchedulers));
  }
}
