/*
 * Supplies OIDStateManager instances to Dagger from seven providers: the auth app wrapper, the
 * AppAuth AuthorizationService, three typed DataStores, a JWT parser and a URI helper. get() reads
 * each provider once, in the order the fields are declared, and passes the results to newInstance,
 * which is a plain constructor call. create() just stores the providers, so no dependency is
 * resolved until get() runs. No instance is kept between calls, so sharing across get() calls
 * depends entirely on how each provider is scoped.
 */
package com.opentable.rallanix.orchestrators;

import com.opentable.rallanix.AuthAppWrapper;
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapItem;
import com.opentable.rallanix.data.preferences.AppFeatureSet;
import com.opentable.rallanix.lib.jwt.JwtParser;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.utils.UriUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;

public final class OIDStateManager_Factory implements Factory<OIDStateManager> {
  private final Provider<AuthAppWrapper> authAppWrapperProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  /**
   * These three DataStore providers differ only in type argument (AuthState, OIDCBootstrapItem,
   * AppFeatureSet), so the compiler is what keeps them from being passed in the wrong slot.
   */
  private final Provider<DataStore<AuthState>> authStateDataStoreProvider;

  private final Provider<DataStore<OIDCBootstrapItem>> bootstrapConfigurationPrefsDataStoreProvider;

  private final Provider<DataStore<AppFeatureSet>> featurePrefsDataStoreProvider;

  private final Provider<JwtParser> jwtParserProvider;

  private final Provider<UriUtils> uriUtilsProvider;

  /**
   * The constructor only stores providers and calls get() on none of them, so building the factory
   * is cheap and cannot fail on a dependency.
   */
  public OIDStateManager_Factory(Provider<AuthAppWrapper> authAppWrapperProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<DataStore<AuthState>> authStateDataStoreProvider,
      Provider<DataStore<OIDCBootstrapItem>> bootstrapConfigurationPrefsDataStoreProvider,
      Provider<DataStore<AppFeatureSet>> featurePrefsDataStoreProvider,
      Provider<JwtParser> jwtParserProvider, Provider<UriUtils> uriUtilsProvider) {
    this.authAppWrapperProvider = authAppWrapperProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.authStateDataStoreProvider = authStateDataStoreProvider;
    this.bootstrapConfigurationPrefsDataStoreProvider = bootstrapConfigurationPrefsDataStoreProvider;
    this.featurePrefsDataStoreProvider = featurePrefsDataStoreProvider;
    this.jwtParserProvider = jwtParserProvider;
    this.uriUtilsProvider = uriUtilsProvider;
  }

  @Override
  public OIDStateManager get() {
    // Providers are invoked left to right; if one throws, the remaining ones are not called and no
    // state manager is built.
    return newInstance(authAppWrapperProvider.get(), authorizationServiceProvider.get(), authStateDataStoreProvider.get(), bootstrapConfigurationPrefsDataStoreProvider.get(), featurePrefsDataStoreProvider.get(), jwtParserProvider.get(), uriUtilsProvider.get());
  }

  public static OIDStateManager_Factory create(Provider<AuthAppWrapper> authAppWrapperProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<DataStore<AuthState>> authStateDataStoreProvider,
      Provider<DataStore<OIDCBootstrapItem>> bootstrapConfigurationPrefsDataStoreProvider,
      Provider<DataStore<AppFeatureSet>> featurePrefsDataStoreProvider,
      Provider<JwtParser> jwtParserProvider, Provider<UriUtils> uriUtilsProvider) {
    return new OIDStateManager_Factory(authAppWrapperProvider, authorizationServiceProvider, authStateDataStoreProvider, bootstrapConfigurationPrefsDataStoreProvider, featurePrefsDataStoreProvider, jwtParserProvider, uriUtilsProvider);
  }

  /**
   * Builds the manager from concrete objects without any providers; the parameter order mirrors
   * the OIDStateManager constructor exactly.
   */
  public static OIDStateManager newInstance(AuthAppWrapper authAppWrapper,
      AuthorizationService authorizationService, DataStore<AuthState> authStateDataStore,
      DataStore<OIDCBootstrapItem> bootstrapConfigurationPrefsDataStore,
      DataStore<AppFeatureSet> featurePrefsDataStore, JwtParser jwtParser, UriUtils uriUtils) {
    return new OIDStateManager(authAppWrapper, authorizationService, authStateDataStore, bootstrapConfigurationPrefsDataStore, featurePrefsDataStore, jwtParser, uriUtils);
  }
}
