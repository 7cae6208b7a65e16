/*
 * Holds a restaurant's toggles, permissions, features and polling intervals, each nullable when
 * absent.
 */
package com.opentable.rallanix.lib.dto.restaurant

import com.google.gson.annotations.SerializedName

/**
 * Only pollingIntervals differs from its Kotlin property name.
 */
data class RestaurantConfigurationDTO(
        @SerializedName("toggles") val toggles: List<String>?,
        @SerializedName("permissions") val permissions: List<String>?,
        @SerializedName("features") val features: List<String>?,
        @SerializedName("pollingIntervals") val pollingIntervalsDTO: PollingIntervalsDTO?)
