/*
 * Wraps a single flag telling whether the standard dining area is offered.
 */
package com.opentable.rallanix.data.model.restaurant.availability

data class StandardDiningAreaInfo(
        val isOffered: Boolean
)
