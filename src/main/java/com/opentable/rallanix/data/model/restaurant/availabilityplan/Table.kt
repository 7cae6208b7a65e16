/*
 * A table with party-size bounds, a reservable flag, and an optional id, physical table and
 * category.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

data class Table(
    val id: String?,
    val name: String,
    val physicalTable: PhysicalTable?,
    val minimumPartySize: Int,
    val maximumPartySize: Int,
    val reservable: Boolean,
    val category: String?
)
