/*
 * Persists the User as JSON under one SharedPreferences key with Gson; getValue returns null when
 * nothing is saved, and clear removes the key.
 */
package com.opentable.rallanix.lib.storage

import android.content.SharedPreferences

import com.google.gson.Gson
import com.opentable.rallanix.data.model.User

class UserPrefsDataStore(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : DataStore<User> {

    companion object {
        private const val KEY_USER = "KEY_USER"
    }

    override fun save(value: User) {
        // apply updates memory at once and writes to disk asynchronously, so a getValue right
        // after save sees the new user.
        sharedPreferences
            .edit()
            .putString(KEY_USER, gson.toJson(value))
            .apply()
    }

    override fun getValue(): User? {
        val data = sharedPreferences.getString(KEY_USER, null)
        return if (data != null) gson.fromJson(data, User::class.java) else null
    }

    override fun clear() {
        sharedPreferences.edit().remove(KEY_USER).apply()
    }
}
