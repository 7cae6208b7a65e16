/*
 * Holds a stored set of shift filters for Gson; @SerializedName pins each JSON key, so renaming a
 * Kotlin property keeps previously saved data readable.
 */
package com.opentable.rallanix.features.shift_filters.storage.model

import com.google.gson.annotations.SerializedName

data class StorageShiftFilters(
    @SerializedName("type") val type: String,
    @SerializedName("groupByReservationStatus") val groupByReservationStatus: Boolean,
    @SerializedName("reservationStatusFilters") val reservationStatusFilters: Set<String>,
    @SerializedName("reservationTypeFilters") val reservationTypeFilters: Set<String>,
    @SerializedName("overviewFilters") val overviewFilters: Set<String>
)
