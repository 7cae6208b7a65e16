/*
 * Remembers the selected MinimalRestaurant by storing it as JSON under one SharedPreferences key,
 * written and read with Gson.
 */
package com.opentable.rallanix.lib.storage

import android.content.SharedPreferences

import com.google.gson.Gson
import com.opentable.rallanix.data.model.MinimalRestaurant

class RestaurantPrefsDataStore(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : DataStore<MinimalRestaurant> {

    companion object {
        private const val KEY_CURRENT_RESTAURANT = "KEY_CURRENT_RESTAURANT"
    }

    override fun save(value: MinimalRestaurant) {
        sharedPreferences
            .edit()
            .putString(KEY_CURRENT_RESTAURANT, gson.toJson(value))
            .apply()
    }

    override fun getValue(): MinimalRestaurant? {
        val data = sharedPreferences.getString(KEY_CURRENT_RESTAURANT, null)
        // Returns null when nothing is saved or after clear; otherwise Gson rebuilds the
        // restaurant from the stored JSON string.
        return if (data != null) gson.fromJson(data, MinimalRestaurant::class.java) else null
    }

    override fun clear() {
        sharedPreferences.edit().remove(KEY_CURRENT_RESTAURANT).apply()
    }
}
