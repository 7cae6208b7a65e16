/*
 * Builds MinimalRestaurantsPrefsStore instances for Dagger from SharedPreferences and Gson, with
 * both fetched from their providers at each get().
 */
package com.opentable.rallanix.data.auth;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinimalRestaurantsPrefsStore_Factory implements Factory<MinimalRestaurantsPrefsStore> {
    private final Provider<SharedPreferences> prefsProvider;
    private final Provider<Gson> gsonProvider;

    public MinimalRestaurantsPrefsStore_Factory(Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider) {
        this.prefsProvider = prefsProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public MinimalRestaurantsPrefsStore get() {
        // Each call yields a new store object. Whether separate stores read and write the same
        // SharedPreferences depends on the provider's binding, not on this factory.
        return newInstance(prefsProvider.get(), gsonProvider.get());
    }

    public static MinimalRestaurantsPrefsStore_Factory create(Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider) {
        return new MinimalRestaurantsPrefsStore_Factory(prefsProvider, gsonProvider);
    }

    public static MinimalRestaurantsPrefsStore newInstance(SharedPreferences prefs, Gson gson) {
        return new MinimalRestaurantsPrefsStore(prefs, gson);
    }
}
