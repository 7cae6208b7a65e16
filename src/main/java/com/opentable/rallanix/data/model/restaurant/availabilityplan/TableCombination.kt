/*
 * Immutable description of a named set of tables that is reservable as one unit for parties within
 * a minimum and maximum size.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

data class TableCombination(val id: String?,
                            val name: String,
                            val minimumPartySize: Int,
                            val maximumPartySize: Int,
                            val reservable: Boolean,
                            val category: String?,
                            val tables: List<Table>) {

}
