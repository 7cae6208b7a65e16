/*
 * Amount, title and optional subtitle as strings, serialized under their own field names.
 */
package com.opentable.rallanix.lib.dto.experiences

data class BreakdownDTO(
    var amount: String,
    var title: String,
    var subtitle: String?,
)
