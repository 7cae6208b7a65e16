package com.opentable.rallanix.lib.build_config

/**
 * Build flags are properties, while version and device model are read through functions.
 */
interface BuildConfigHelper {
    val isDebug: Boolean
    val isPendoEnabled: Boolean
    fun versionCode(): Int
    fun versionRelease(): String
    fun buildModel(): String
}
