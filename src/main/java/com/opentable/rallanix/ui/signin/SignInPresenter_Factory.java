/*
 * Builds SignInPresenter objects from nine stored providers. Eight are resolved eagerly when get()
 * runs; the JWKSApi dependency is instead handed over as a dagger Lazy, so that API object is only
 * obtained when the presenter first asks for it. The constructor and create() only store
 * providers, and newInstance is the single path into the SignInPresenter constructor.
 */
package com.opentable.rallanix.ui.signin;

import com.opentable.rallanix.AuthAppWrapper;
import com.opentable.rallanix.helpers.BuildHelper;
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.jwt.JWKSApi;
import com.opentable.rallanix.lib.jwt.JwtParser;
import com.opentable.rallanix.orchestrators.OIDStateManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

  private final Provider<OIDStateManager> oidStateManagerProvider;

  /**
   * The only provider not called directly in get(); it is wrapped by DoubleCheck.lazy there
   * instead.
   */
  private final Provider<JWKSApi> apiProvider;

  private final Provider<LoginAnalytics> loginAnalyticsProvider;

  private final Provider<JwtParser> jwtParserProvider;

  private final Provider<BuildHelper> buildHelperProvider;

  private final Provider<AuthAppWrapper> authAppWrapperProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public SignInPresenter_Factory(Provider<AuthorizationService> authServiceProvider,
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<OIDStateManager> oidStateManagerProvider, Provider<JWKSApi> apiProvider,
      Provider<LoginAnalytics> loginAnalyticsProvider, Provider<JwtParser> jwtParserProvider,
      Provider<BuildHelper> buildHelperProvider, Provider<AuthAppWrapper> authAppWrapperProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.authServiceProvider = authServiceProvider;
    this.authenticationManagerFactoryProvider = authenticationManagerFactoryProvider;
    this.oidStateManagerProvider = oidStateManagerProvider;
    this.apiProvider = apiProvider;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
    this.jwtParserProvider = jwtParserProvider;
    this.buildHelperProvider = buildHelperProvider;
    this.authAppWrapperProvider = authAppWrapperProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public SignInPresenter get() {
    // DoubleCheck.lazy returns a Lazy that calls apiProvider at most once, on its first get(), and
    // returns that same object afterwards, guarding concurrent first calls with a double-checked
    // lock. A fresh Lazy is made on each call here, so the memoization is per presenter: two
    // presenters can each cause their own apiProvider.get(). Calling apiProvider.get() here
    // instead would not match newInstance's Lazy parameter.
    return newInstance(authServiceProvider.get(), authenticationManagerFactoryProvider.get(), oidStateManagerProvider.get(), DoubleCheck.lazy(apiProvider), loginAnalyticsProvider.get(), jwtParserProvider.get(), buildHelperProvider.get(), authAppWrapperProvider.get(), rxDefaultTransformationsProvider.get());
  }

  /**
   * Returns a new factory on each call; no providers are invoked, so the lazy wrapping only
   * happens later in get().
   */
  public static SignInPresenter_Factory create(Provider<AuthorizationService> authServiceProvider,
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<OIDStateManager> oidStateManagerProvider, Provider<JWKSApi> apiProvider,
      Provider<LoginAnalytics> loginAnalyticsProvider, Provider<JwtParser> jwtParserProvider,
      Provider<BuildHelper> buildHelperProvider, Provider<AuthAppWrapper> authAppWrapperProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new SignInPresenter_Factory(authServiceProvider, authenticationManagerFactoryProvider, oidStateManagerProvider, apiProvider, loginAnalyticsProvider, jwtParserProvider, buildHelperProvider, authAppWrapperProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Takes Lazy<JWKSApi> rather than JWKSApi, so a caller passing dependencies by hand must supply
   * the wrapper itself; the other arguments pass through unchecked, in constructor order.
   */
  public static SignInPresenter newInstance(AuthorizationService authService,
      AuthenticationManagerFactory authenticationManagerFactory, OIDStateManager oidStateManager,
      Lazy<JWKSApi> api, LoginAnalytics loginAnalytics, JwtParser jwtParser,
      BuildHelper buildHelper, AuthAppWrapper authAppWrapper,
      RxDefaultTransformations rxDefaultTransformations) {
    return new SignInPresenter(authService, authenticationManagerFactory, oidStateManager, api, loginAnalytics, jwtParser, buildHelper, authAppWrapper, rxDefaultTransformations);
  }
}
