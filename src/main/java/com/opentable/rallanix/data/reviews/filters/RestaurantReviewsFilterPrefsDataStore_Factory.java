/*
 * Builds RestaurantReviewsFilterPrefsDataStore objects for Dagger from a Gson instance and Android
 * SharedPreferences. The constructor keeps both providers, and each get call resolves them and
 * passes them to newInstance, Gson first and preferences second.
 */
package com.opentable.rallanix.data.reviews.filters;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantReviewsFilterPrefsDataStore_Factory implements Factory<RestaurantReviewsFilterPrefsDataStore> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public RestaurantReviewsFilterPrefsDataStore_Factory(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RestaurantReviewsFilterPrefsDataStore get() {
    // Neither provider is touched until this point, so building the factory does not itself
    // resolve the Gson or SharedPreferences bindings.
    return newInstance(gsonProvider.get(), prefsProvider.get());
  }

  public static RestaurantReviewsFilterPrefsDataStore_Factory create(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new RestaurantReviewsFilterPrefsDataStore_Factory(gsonProvider, prefsProvider);
  }

  public static RestaurantReviewsFilterPrefsDataStore newInstance(Gson gson,
      SharedPreferences prefs) {
    return new RestaurantReviewsFilterPrefsDataStore(gson, prefs);
  }
}
