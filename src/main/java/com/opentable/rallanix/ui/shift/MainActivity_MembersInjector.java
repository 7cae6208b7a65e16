/*
 * Fills the injectable members of a MainActivity. injectMembers sets the presenter through
 * MVPActivity_MembersInjector.injectPresenter and then sets the analytics field, taking each value
 * from its provider at that moment.
 */
package com.opentable.rallanix.ui.shift;

import com.opentable.rallanix.lib.analytics.EngAnalytics;
import com.opentable.rallanix.ui.MVPBase.MVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<EngAnalytics> analyticsProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> presenterProvider,
      Provider<EngAnalytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<EngAnalytics> analyticsProvider) {
    return new MainActivity_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is set before analytics. Both are assigned on every injectMembers call, so any
    // earlier values are overwritten.
    MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * This writes the field directly, so MainActivity.analytics must be visible from this package
   * and cannot be private.
   */
  public static void injectAnalytics(MainActivity instance, EngAnalytics analytics) {
    instance.analytics = analytics;
  }
}
