package com.opentable.rallanix.data.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.opentable.rallanix.data.model.OAuthObject
import com.opentable.rallanix.lib.storage.DataStore

/**
 * Stores AuthPrefs (an [OAuthObject]) as JSON.
 *
 * @property prefs The SharedPreferences object to store data in.
 * @property gson The GSON object to convert to and from JSON.
 */
class AuthPrefsDataStoreV2(private val prefs: SharedPreferences, private val gson: Gson) : DataStore<OAuthObject> {

    /**
     * apply() writes to disk asynchronously; later reads from the same prefs see the new value at
     * once.
     */
    override fun save(value: OAuthObject) =
        prefs.edit().putString(AuthPrefsDataStoreV2.KEY_AUTH_PREFS, gson.toJson(value)).apply()

    /**
     * Gson returns null for a null string, so a missing key yields null rather than throwing.
     */
    override fun getValue(): OAuthObject? =
        gson.fromJson(
            prefs.getString(AuthPrefsDataStoreV2.KEY_AUTH_PREFS, null),
            OAuthObject::class.java
        )

    override fun clear(): Unit = prefs.edit().remove(KEY_AUTH_PREFS).apply()

    companion object {
        const val KEY_AUTH_PREFS = "KEY_AUTH_PREFS"
    }
}
