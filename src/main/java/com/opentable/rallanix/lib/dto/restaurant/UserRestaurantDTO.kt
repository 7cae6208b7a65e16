/*
 * Describes a restaurant linked to a user: location, language, group, test flag, identifiers and
 * supported products. Each @SerializedName fixes the JSON key Gson reads and writes for its
 * property, so renaming a Kotlin property leaves the JSON format unchanged.
 */
package com.opentable.rallanix.lib.dto.restaurant

import com.google.gson.annotations.SerializedName

/**
 * No property is nullable, so callers read every field without null checks.
 */
data class UserRestaurantDTO(@SerializedName("city") val city: String,
                             @SerializedName("countryID") val countryID: Int,
                             @SerializedName("countryCode") val countryCode: String,
                             @SerializedName("groupName") val groupName: String,
                             @SerializedName("isTestRestaurant") val isTestRestaurant: Boolean,
                             @SerializedName("languageCode") val languageCode: String,
                             @SerializedName("restaurantName") val restaurantName: String,
                             @SerializedName("rid") val rid: Long,
                             @SerializedName("romsId") val romsId: Int,
                             @SerializedName("stateName") val stateName: String,
                             @SerializedName("supportedProducts") val supportedProducts: List<String>)
