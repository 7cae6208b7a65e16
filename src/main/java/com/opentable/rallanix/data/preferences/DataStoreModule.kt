/*
 * Builds the app's DataStore instances from the SharedPreferences and Gson objects the caller
 * passes in. The first five methods construct their stores directly. The last four take a store
 * that is already built and return it unchanged, typed as its DataStore interface so callers
 * depend only on the generic type. No method caches its result, so each call to a constructing
 * method creates a new store.
 */
package com.opentable.rallanix.data.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapItem
import com.opentable.rallanix.data.model.OAuthObject
import com.opentable.rallanix.lib.storage.DataStore
import com.opentable.rallanix.lib.storage.ExperimentConfigData
import com.opentable.rallanix.lib.storage.ExperimentConfigDataStore
import com.opentable.rallanix.lib.storage.PushSubscriptionPrefsDataStore
import com.opentable.rallanix.lib.storage.RestaurantPrefsDataStore
import com.opentable.rallanix.lib.storage.TogglePrefsDataStore
import com.opentable.rallanix.lib.storage.UserPrefsDataStore
import net.openid.appauth.AuthState

/**
 * A module for [DataStore] dependencies.
 */
class DataStoreModule {

    fun provideRestaurantPrefsDataStore(
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): RestaurantPrefsDataStore =
        RestaurantPrefsDataStore(sharedPreferences, gson)

    /**
     * PushSubscriptionPrefsDataStore takes Gson first, unlike the other constructors here, so the
     * arguments are passed in reversed order.
     */
    fun providePushSubscriptionPrefsDataStore(
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): PushSubscriptionPrefsDataStore =
        PushSubscriptionPrefsDataStore(gson, sharedPreferences)

    fun provideUserPrefsDataStore(
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): UserPrefsDataStore =
        UserPrefsDataStore(sharedPreferences, gson)

    fun provideTogglePrefsDataStore(sharedPreferences: SharedPreferences): TogglePrefsDataStore =
        TogglePrefsDataStore(sharedPreferences)

    fun experimentConfigDataStore(
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): DataStore<ExperimentConfigData> =
        ExperimentConfigDataStore(sharedPreferences, gson)

    /**
     * Returns the V2 store itself with no DataStoreMigrator around it, so auth data is read from
     * and written to its JSON key only; the three methods below do the same.
     */
    fun authPrefsDataStore(datastoreV2: AuthPrefsDataStoreV2): DataStore<OAuthObject> = datastoreV2

    fun authStateDataStore(dataStoreV3: AuthStatePrefsDataStoreV3): DataStore<AuthState> = dataStoreV3

    fun featurePrefsDataStore(dataStoreV2: FeaturePrefsDataStoreV2): DataStore<AppFeatureSet> = dataStoreV2

    fun oidcBootstrapDataStore(dataStoreV2: BootstrapConfigurationPrefsDataStoreV2): DataStore<OIDCBootstrapItem> =
        dataStoreV2
}
