/*
 * Persists one PushSubscription as JSON under a fixed SharedPreferences key, serialized and
 * restored with Gson.
 */
package com.opentable.rallanix.lib.storage

import android.content.SharedPreferences

import com.google.gson.Gson
import com.opentable.rallanix.data.model.PushSubscription

class PushSubscriptionPrefsDataStore(
    private val gson: Gson,
    private val sharedPreferences: SharedPreferences
) : DataStore<PushSubscription> {

    companion object {
        private const val PUSH_SUBSCRIPTION_KEY = "PUSH_SUBSCRIPTION_KEY"
    }

    override fun save(value: PushSubscription) {
        sharedPreferences.edit().putString(PUSH_SUBSCRIPTION_KEY, gson.toJson(value)).apply()
    }

    override fun getValue(): PushSubscription? {
        val data = sharedPreferences.getString(PUSH_SUBSCRIPTION_KEY, null)
        // An absent key returns null directly instead of being passed to Gson, so a cleared store
        // reads as unset through isSet.
        return if (data != null) gson.fromJson(data, PushSubscription::class.java) else null
    }

    override fun clear() {
        sharedPreferences.edit().remove(PUSH_SUBSCRIPTION_KEY).apply()
    }
}
