/*
 * Without annotations, Gson uses the property names as JSON keys.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class RestaurantPatchCommitRequestDTO(
    val type: String,
    val body: Any?
)
