/*
 * Holds one restaurant tag as an immutable value; CategoryId, Label and AppliesTo may be null.
 */
package com.opentable.rallanix.lib.dto.tag

data class RestaurantTagDTO(
    val TagId: String,
    val RID: Long,
    val CategoryId: String?,
    val Label: String?,
    val AppliesTo: List<String>?,
    val Visible: Boolean,
    val Custom: Boolean,
    val SequenceId: Long
)
