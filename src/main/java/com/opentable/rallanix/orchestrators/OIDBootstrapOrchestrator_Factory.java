/*
 * Builds OIDBootstrapOrchestrator instances for Dagger from five providers. get() asks each
 * provider for its current value, in constructor-parameter order, and hands the results to
 * newInstance, which calls the orchestrator's constructor directly. create() only wraps the given
 * providers in a new factory. newInstance can be called with concrete objects and no providers at
 * all. The factory caches nothing, so whether two get() calls share dependencies is decided by how
 * each provider is scoped.
 */
package com.opentable.rallanix.orchestrators;

import com.opentable.rallanix.AuthAppWrapper;
import com.opentable.rallanix.analytics.DeeplinkAnalytics;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapRepository;
import com.opentable.rallanix.utils.UriUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OIDBootstrapOrchestrator_Factory implements Factory<OIDBootstrapOrchestrator> {
  private final Provider<OIDStateManager> oidStateManagerProvider;

  private final Provider<OIDCBootstrapRepository> oidcBootstrapRepositoryProvider;

  private final Provider<AuthAppWrapper> authAppWrapperProvider;

  private final Provider<UriUtils> uriUtilsProvider;

  private final Provider<DeeplinkAnalytics> deeplinkAnalyticsProvider;

  public OIDBootstrapOrchestrator_Factory(Provider<OIDStateManager> oidStateManagerProvider,
      Provider<OIDCBootstrapRepository> oidcBootstrapRepositoryProvider,
      Provider<AuthAppWrapper> authAppWrapperProvider, Provider<UriUtils> uriUtilsProvider,
      Provider<DeeplinkAnalytics> deeplinkAnalyticsProvider) {
    this.oidStateManagerProvider = oidStateManagerProvider;
    this.oidcBootstrapRepositoryProvider = oidcBootstrapRepositoryProvider;
    this.authAppWrapperProvider = authAppWrapperProvider;
    this.uriUtilsProvider = uriUtilsProvider;
    this.deeplinkAnalyticsProvider = deeplinkAnalyticsProvider;
  }

  @Override
  public OIDBootstrapOrchestrator get() {
    // Each call pulls all five dependencies afresh, left to right; if a provider throws, the later
    // providers are never asked and no orchestrator is built.
    return newInstance(oidStateManagerProvider.get(), oidcBootstrapRepositoryProvider.get(), authAppWrapperProvider.get(), uriUtilsProvider.get(), deeplinkAnalyticsProvider.get());
  }

  public static OIDBootstrapOrchestrator_Factory create(
      Provider<OIDStateManager> oidStateManagerProvider,
      Provider<OIDCBootstrapRepository> oidcBootstrapRepositoryProvider,
      Provider<AuthAppWrapper> authAppWrapperProvider, Provider<UriUtils> uriUtilsProvider,
      Provider<DeeplinkAnalytics> deeplinkAnalyticsProvider) {
    return new OIDBootstrapOrchestrator_Factory(oidStateManagerProvider, oidcBootstrapRepositoryProvider, authAppWrapperProvider, uriUtilsProvider, deeplinkAnalyticsProvider);
  }

  /**
   * Argument order must match the orchestrator's constructor: state manager, bootstrap repository,
   * app wrapper, URI helper, then analytics.
   */
  public static OIDBootstrapOrchestrator newInstance(OIDStateManager oidStateManager,
      OIDCBootstrapRepository oidcBootstrapRepository, AuthAppWrapper authAppWrapper,
      UriUtils uriUtils, DeeplinkAnalytics deeplinkAnalytics) {
    return new OIDBootstrapOrchestrator(oidStateManager, oidcBootstrapRepository, authAppWrapper, uriUtils, deeplinkAnalytics);
  }
}
