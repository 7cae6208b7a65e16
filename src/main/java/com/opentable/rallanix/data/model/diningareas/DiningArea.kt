/*
 * Pairs a dining area's required numeric id with its name.
 */
package com.opentable.rallanix.data.model.diningareas

data class DiningArea(
    val id: Long,
    val name: String,
)
