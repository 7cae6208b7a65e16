package com.opentable.rallanix.data.preferences

import android.content.SharedPreferences
import com.opentable.rallanix.appauth.AuthStateSerialization
import com.opentable.rallanix.lib.storage.DataStore
import net.openid.appauth.AuthState

/**
 * Stores AuthState data.
 *
 * @property prefs Where the data will be stored.
 * @property authStateSerialization Converts the AuthState to and from JSON
 */
class AuthStatePrefsDataStoreV3(
    private val prefs: SharedPreferences,
    private val authStateSerialization: AuthStateSerialization
) : DataStore<AuthState> {
    companion object {
        /**
         * Changing this key leaves any previously saved state unreachable.
         */
        const val KEY_AUTH_STATE = "KEY_AUTH_STATE_V3"
    }

    // Stores the already serialized AuthState JSON.
    private fun save(value: String): Unit = prefs.edit().putString(KEY_AUTH_STATE, value).apply()

    private fun get(): String? = prefs.getString(KEY_AUTH_STATE, null)

    /**
     * A missing key returns null without calling the deserializer.
     */
    override fun getValue(): AuthState? = get()?.let { authStateSerialization.jsonDeserialize(it) }

    /**
     * Serializes first, then stores the JSON string through the private overload.
     */
    override fun save(value: AuthState) {
        save(authStateSerialization.jsonSerialize(value))
    }

    override fun clear(): Unit = prefs.edit().remove(KEY_AUTH_STATE).apply()
}
