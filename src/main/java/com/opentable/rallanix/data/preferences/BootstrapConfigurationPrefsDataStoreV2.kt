package com.opentable.rallanix.data.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapItem
import com.opentable.rallanix.lib.storage.DataStore

/**
 * Stores the OIDC Bootstrap configuration needed by this app
 *
 * @property prefs Where the data will be stored.
 * @property gson Converts the value to and from JSON
 */
class BootstrapConfigurationPrefsDataStoreV2(private val prefs: SharedPreferences, private val gson: Gson) :
    DataStore<OIDCBootstrapItem> {

    /**
     * Contains the constants used for this object
     *
     */
    object Constants {
        const val KEY_BOOTSTRAP_CONFIGURATION = "KEY_BOOTSTRAP_CONFIGURATION_V2"
    }

    /**
     * Parses the whole stored JSON, so malformed data makes this throw instead of returning false.
     */
    override fun isSet(): Boolean = getValue() != null

    /**
     * Returns null when nothing is stored under the key.
     */
    override fun getValue(): OIDCBootstrapItem? =
        gson.fromJson(
            prefs.getString(Constants.KEY_BOOTSTRAP_CONFIGURATION, null),
            OIDCBootstrapItem::class.java
        )

    /**
     * Overwrites any previous configuration under the same key.
     */
    override fun save(value: OIDCBootstrapItem) =
        prefs.edit().putString(Constants.KEY_BOOTSTRAP_CONFIGURATION, gson.toJson(value)).apply()

    override fun clear(): Unit = prefs.edit().remove(Constants.KEY_BOOTSTRAP_CONFIGURATION).apply()
}
