package com.opentable.rallanix.lib.build_config

/**
 * Build flags, version and device model are all read through functions.
 */
interface BuildConfigHelper {
    fun isDebug(): Boolean
    fun isPendoEnabled(): Boolean
    fun versionCode(): Int
    fun versionRelease(): String
    fun buildModel(): String
}
