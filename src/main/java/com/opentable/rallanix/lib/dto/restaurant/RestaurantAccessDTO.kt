/*
 * Maps the JSON key matched to a nullable list of permission names.
 */
package com.opentable.rallanix.lib.dto.restaurant

import com.google.gson.annotations.SerializedName

data class RestaurantAccessDTO(@SerializedName("matched") val matchedAccessPermissions: List<String>?)
