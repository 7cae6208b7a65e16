/*
 * Implements RemoteConfig on Firebase Remote Config. initializeDefaults sets the minimum fetch
 * interval and the XML defaults. loadSettings fetches and activates in the background, and its
 * only feedback is logging. The three typed getters share one path that logs the key, the value
 * and its source, then converts the value. A conversion that throws IllegalArgumentException is
 * logged and returns null.
 */
package com.opentable.rallanix.lib.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import timber.log.Timber

@Suppress("ktPropertyNaming")
class RemoteConfigImpl(
    private val firebase: FirebaseRemoteConfig,
    private val interval: Long
) : RemoteConfig {

    object Constants {
        const val PP_REFRESH_INTERVAL_SECONDS: Long = 300L // 5 minutes
        const val PROD_REFRESH_INTERVAL_SECONDS: Long = 3600L // 1 hour
    }

    /** Initialize local params and defaults in remote config. Point to default file in res/xml. */
    override fun initializeDefaults(xmlResId: Int) {
        // minimum fetch interval is taken from the configured interval
        firebase.setConfigSettingsAsync(
            remoteConfigSettings {
                minimumFetchIntervalInSeconds = interval
            }
        )

        // defaults come from the given xml resource
        firebase.setDefaultsAsync(xmlResId)

        // Neither async task is awaited, so this log can appear before the settings or defaults
        // are applied.
        Timber.d("RemoteConfig initialized with defaults.")
    }

    /** Load latest settings from Remote Config. */
    override fun loadSettings() {
        // Getters called before this task completes read the defaults or earlier activated values.
        firebase.fetchAndActivate()
            .addOnCompleteListener { task ->
                Timber.d(
                    "RemoteConfigEnabled=[${task.isSuccessful}]"
                )
            }
            .addOnFailureListener { e -> Timber.d(e, "RemoteConfig Failed to load") }
    }

    override fun getBoolean(key: String): Boolean? = getNullableT(key) { it.asBoolean() }

    override fun getLong(key: String): Long? = getNullableT(key) { it.asLong() }

    override fun getString(key: String): String? = getNullableT(key) { it.asString() }

    /**
     * For example, asBoolean on a value that is not a boolean string throws, and the caller gets
     * null instead of an exception.
     */
    private fun <T> getNullableT(key: String, block: (FirebaseRemoteConfigValue) -> T?): T? = try {
        block(getValue(key))
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
        null
    }

    private fun getValue(key: String): FirebaseRemoteConfigValue {
        return firebase[key].also {
            Timber.d(
                "RemoteConfigKey=[$key] " +
                    "RemoteConfigValue=[${it.asString()}] " +
                    "RemoteConfigSource=[${it.source}]"
            )
        }
    }
}
