/*
 * Builds AuthStatePrefsDataStoreV3 objects from SharedPreferences and an AuthStateSerialization
 * helper, each supplied lazily by a provider. The result feeds
 * DataStoreModule_AuthStateDataStoreFactory, where DataStoreModule turns it into the DataStore of
 * AppAuth AuthState. Unlike the V2 auth store, this one takes an AuthStateSerialization rather
 * than Gson.
 */
package com.opentable.rallanix.data.preferences;

import android.content.SharedPreferences;

import com.opentable.rallanix.appauth.AuthStateSerialization;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthStatePrefsDataStoreV3_Factory implements Factory<AuthStatePrefsDataStoreV3> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<AuthStateSerialization> authStateSerializationProvider;

  public AuthStatePrefsDataStoreV3_Factory(
      Provider<SharedPreferences> prefsProvider,
      Provider<AuthStateSerialization> authStateSerializationProvider) {
    this.prefsProvider = prefsProvider;
    this.authStateSerializationProvider = authStateSerializationProvider;
  }

  @Override
  public AuthStatePrefsDataStoreV3 get() {
    // Providers are resolved in constructor order on each call, and this factory keeps no instance
    // of its own.
    return newInstance(prefsProvider.get(), authStateSerializationProvider.get());
  }

  public static AuthStatePrefsDataStoreV3_Factory create(
      Provider<SharedPreferences> prefsProvider,
      Provider<AuthStateSerialization> authStateSerializationProvider) {
    return new AuthStatePrefsDataStoreV3_Factory(prefsProvider, authStateSerializationProvider);
  }

  public static AuthStatePrefsDataStoreV3 newInstance(SharedPreferences prefs,
      AuthStateSerialization authStateSerialization) {
    return new AuthStatePrefsDataStoreV3(prefs, authStateSerialization);
  }
}
