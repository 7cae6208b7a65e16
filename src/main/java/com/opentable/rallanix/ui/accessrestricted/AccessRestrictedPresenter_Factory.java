/*
 * Builds AccessRestrictedPresenter objects for Dagger. The constructor stores four providers, and
 * each get() call reads every one of them and hands the results, in a fixed order, to
 * newInstance(), which calls the presenter constructor. create() does the same thing as the public
 * constructor. newInstance() lets callers that already hold the four dependencies build a
 * presenter without any provider.
 */
package com.opentable.rallanix.ui.accessrestricted;

import com.opentable.rallanix.helpers.BuildHelper;
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;
import com.opentable.rallanix.lib.auth.LogoutHelper;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessRestrictedPresenter_Factory implements Factory<AccessRestrictedPresenter> {
  /**
   * Every provider field is final and set once in the constructor. None is checked for null, so a
   * null provider only fails, with a NullPointerException, when get() reads it.
   */
  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<LoginAnalytics> loginAnalyticsProvider;

  private final Provider<BuildHelper> buildHelperProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public AccessRestrictedPresenter_Factory(
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<LoginAnalytics> loginAnalyticsProvider,
      Provider<BuildHelper> buildHelperProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.logoutHelperProvider = logoutHelperProvider;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
    this.buildHelperProvider = buildHelperProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public AccessRestrictedPresenter get() {
    // Each call asks all four providers again and constructs a new presenter. Whether presenters
    // share the same helper objects therefore depends on how those providers behave, not on
    // anything cached here.
    return newInstance(
        logoutHelperProvider.get(),
        loginAnalyticsProvider.get(),
        buildHelperProvider.get(),
        rxDefaultTransformationsProvider.get());
  }

  public static AccessRestrictedPresenter_Factory create(
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<LoginAnalytics> loginAnalyticsProvider,
      Provider<BuildHelper> buildHelperProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new AccessRestrictedPresenter_Factory(
        logoutHelperProvider,
        loginAnalyticsProvider,
        buildHelperProvider,
        rxDefaultTransformationsProvider);
  }

  public static AccessRestrictedPresenter newInstance(
      LogoutHelper logoutHelper,
      LoginAnalytics loginAnalytics,
      BuildHelper buildHelper,
      RxDefaultTransformations rxDefaultTransformations) {
    // Arguments are passed by position in the same order as the fields and get(). Adding or moving
    // a presenter constructor parameter needs the same edit in the fields, both constructors'
    // parameter lists, get() and create().
    return new AccessRestrictedPresenter(
        logoutHelper, loginAnalytics, buildHelper, rxDefaultTransformations);
  }
}
