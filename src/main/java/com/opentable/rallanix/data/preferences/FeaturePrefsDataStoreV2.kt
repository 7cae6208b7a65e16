package com.opentable.rallanix.data.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.opentable.rallanix.lib.storage.DataStore

/**
 * Stores the Feature Set for this app
 *
 * @property prefs Where the data will be stored.
 * @property gson Converts the value to and from JSON
 */
class FeaturePrefsDataStoreV2(private val prefs: SharedPreferences, private val gson: Gson) :
    DataStore<AppFeatureSet> {

    /**
     * Contains the constants used for this object
     *
     */
    object Constants {
        const val KEY_APP_FEATURE_SET = "KEY_APP_FEATURE_SET_V2"
    }

    /**
     * Parses the stored JSON, so malformed data throws instead of returning false.
     */
    override fun isSet(): Boolean = getValue() != null

    /**
     * A missing key gives null, not AppFeatureSet's all-false default; callers must supply the
     * fallback.
     */
    override fun getValue(): AppFeatureSet? =
        gson.fromJson(
            prefs.getString(Constants.KEY_APP_FEATURE_SET, null),
            AppFeatureSet::class.java
        )

    override fun save(value: AppFeatureSet) =
        prefs.edit().putString(Constants.KEY_APP_FEATURE_SET, gson.toJson(value)).apply()

    override fun clear(): Unit = prefs.edit().remove(Constants.KEY_APP_FEATURE_SET).apply()
}
