/*
 * Contract for remote key-value settings: register defaults, fetch settings, and read typed values
 * that may be null.
 */
package com.opentable.rallanix.lib.remote_config

interface RemoteConfig {
    fun initializeDefaults(xmlResId: Int)
    fun loadSettings()
    fun getBoolean(key: String): Boolean?
    fun getString(key: String): String?
    fun getLong(key: String): Long?
}
