/*
 * Sets the injected fields of an existing StartActivity: injectMembers pulls one StartPresenter
 * and one EngAnalytics from the stored providers and writes them into the activity, presenter
 * first.
 */
package com.opentable.rallanix.ui.start;

import com.opentable.rallanix.lib.analytics.EngAnalytics;
import com.opentable.rallanix.ui.MVPBase.MVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<StartPresenter> presenterProvider;

  private final Provider<EngAnalytics> analyticsProvider;

  public StartActivity_MembersInjector(Provider<StartPresenter> presenterProvider,
      Provider<EngAnalytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<StartActivity> create(Provider<StartPresenter> presenterProvider,
      Provider<EngAnalytics> analyticsProvider) {
    return new StartActivity_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // Presenter assignment goes through the MVPActivity injector's static helper rather than a
    // field write in this class.
    MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static and provider-free, so a ready EngAnalytics can be set directly; the value is stored as
   * given, with no null check.
   */
  public static void injectAnalytics(StartActivity instance, EngAnalytics analytics) {
    instance.analytics = analytics;
  }
}
