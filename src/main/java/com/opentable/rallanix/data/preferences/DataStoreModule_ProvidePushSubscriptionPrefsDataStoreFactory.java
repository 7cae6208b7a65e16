/*
 * Supplies a PushSubscriptionPrefsDataStore produced by
 * DataStoreModule.providePushSubscriptionPrefsDataStore from SharedPreferences and Gson. The
 * factory keeps the module instance plus two providers. get() resolves SharedPreferences first,
 * then Gson, and forwards both with the module to the static helper, which callers may also use
 * directly when they already hold all three objects.
 */
package com.opentable.rallanix.data.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.opentable.rallanix.lib.storage.PushSubscriptionPrefsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvidePushSubscriptionPrefsDataStoreFactory implements Factory<PushSubscriptionPrefsDataStore> {
  private final DataStoreModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public DataStoreModule_ProvidePushSubscriptionPrefsDataStoreFactory(
      DataStoreModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PushSubscriptionPrefsDataStore get() {
    // Nothing is cached, so each call repeats the provider lookups and the module call.
    return providePushSubscriptionPrefsDataStore(module, sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static DataStoreModule_ProvidePushSubscriptionPrefsDataStoreFactory create(
      DataStoreModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new DataStoreModule_ProvidePushSubscriptionPrefsDataStoreFactory(module, sharedPreferencesProvider, gsonProvider);
  }

  public static PushSubscriptionPrefsDataStore providePushSubscriptionPrefsDataStore(
      DataStoreModule instance, SharedPreferences sharedPreferences, Gson gson) {
    // Guards against a null return from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushSubscriptionPrefsDataStore(sharedPreferences, gson));
  }
}
