/*
 * Describes a dining area choice; id and name may be null, selection cannot.
 */
package com.opentable.rallanix.data.model.diningareas

data class DiningAreaDetails(
    val id: Long?,
    val name: String?,
    val selection: DiningAreaSelection,
)
