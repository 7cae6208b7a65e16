/*
 * Persists one ExperimentConfigData as JSON under a single SharedPreferences key using Gson;
 * getValue reverses save, and clear removes the key.
 */
package com.opentable.rallanix.lib.storage

import android.content.SharedPreferences

import com.google.gson.Gson

class ExperimentConfigDataStore(
    private val prefs: SharedPreferences,
    private val gson: Gson
) : DataStore<ExperimentConfigData> {

    override fun isSet(): Boolean
        = getValue() != null


    override fun getValue(): ExperimentConfigData? {
        // Reads the raw JSON string, which is null when nothing was saved or the key was cleared.
        val json = prefs.getString(KEY_EXPERIMENT_CONFIG, null)
        return gson.fromJson(json, ExperimentConfigData::class.java)
    }

    override fun save(value: ExperimentConfigData) {
        val json = gson.toJson(value)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(KEY_EXPERIMENT_CONFIG, json).apply()
    }

    override fun clear() {
        prefs.edit().remove(KEY_EXPERIMENT_CONFIG).apply()
    }

    private companion object {
        @Deprecated("XP is no longer cached")
        const val KEY_EXPERIMENT_CONFIG = "KEY_EXPERIMENT_CONFIG"
    }
}
