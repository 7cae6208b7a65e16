/*
 * Caches the user's restaurant list in SharedPreferences through an ObservableStore that always
 * uses one constant key, so each save replaces the previous list. Entries are stored as CachedData
 * under "KEY_USER_RESTAURANTS", and the store is given a ten-minute staleness duration.
 */
package com.opentable.rallanix.data.auth

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.opentable.rallanix.data.CachedData
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.store.ObservableStore
import com.opentable.rallanix.data.store.SharedPrefsAsMap
import io.reactivex.Observable
import org.threeten.bp.Duration

class MinimalRestaurantsPrefsStore(private val prefs: SharedPreferences, private val gson: Gson) {
    private val KEY = 1 //The cache is a single one that is not keyed, so this is the constant key while preserving the flow of data

    /**
     * Lazy, so the backing prefs map and store are created on first use rather than at
     * construction.
     */
    private val userRestaurantObservablePrefs by lazy {
        ObservableStore<Int, List<MinimalRestaurant>>(
            valueToKey = { KEY },
            stalenessDuration = Duration.ofMinutes(10),
            backingMap = SharedPrefsAsMap(prefs, gson, object : TypeToken<CachedData<List<MinimalRestaurant>>>() {}.getType(), "KEY_USER_RESTAURANTS")
        )
    }

    fun observeUserRestaurants(): Observable<CachedData<List<MinimalRestaurant>>> = userRestaurantObservablePrefs.get(KEY)

    fun restaurantsIsEmpty(): Boolean = userRestaurantObservablePrefs.isEmpty(KEY)

    /**
     * valueToKey returns KEY for any list, so every saved list lands in the same slot that
     * observeUserRestaurants reads.
     */
    fun saveUserRestaurants(restaurants: List<MinimalRestaurant>) = userRestaurantObservablePrefs.put(restaurants)

    fun clear() = userRestaurantObservablePrefs.clear(KEY)
}
