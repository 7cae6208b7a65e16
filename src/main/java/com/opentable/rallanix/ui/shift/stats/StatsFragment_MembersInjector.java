/*
 * Sets the injected fields of an existing StatsFragment: injectMembers pulls one StatsPresenter
 * and one EngAnalytics from the stored providers and writes them into the fragment, presenter
 * first.
 */
package com.opentable.rallanix.ui.shift.stats;

import com.opentable.rallanix.lib.analytics.EngAnalytics;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsFragment_MembersInjector implements MembersInjector<StatsFragment> {
  private final Provider<StatsPresenter> presenterProvider;

  private final Provider<EngAnalytics> analyticsProvider;

  public StatsFragment_MembersInjector(Provider<StatsPresenter> presenterProvider,
      Provider<EngAnalytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<StatsFragment> create(
      Provider<StatsPresenter> presenterProvider, Provider<EngAnalytics> analyticsProvider) {
    return new StatsFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(StatsFragment instance) {
    // Presenter assignment goes through the MVPFragment injector's static helper instead of a
    // field write in this class.
    MVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static and provider-free, so a ready EngAnalytics can be set directly; the value is stored as
   * given, with no null check.
   */
  public static void injectAnalytics(StatsFragment instance, EngAnalytics analytics) {
    instance.analytics = analytics;
  }
}
