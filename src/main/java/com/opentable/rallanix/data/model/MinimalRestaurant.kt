/*
 * Restaurant summary keyed by rid; only isGroceryEnabled can change after construction.
 */
package com.opentable.rallanix.data.model

data class MinimalRestaurant(
    val rid: Long,
    val name: String,
    val address: StreetAddress = StreetAddress(),
    val isTest: Boolean = false,
    val isConnect: Boolean = false,
    var isGroceryEnabled: Boolean = false
)
