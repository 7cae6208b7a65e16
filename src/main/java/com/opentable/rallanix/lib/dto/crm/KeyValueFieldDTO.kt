/*
 * One labelled value with an id; every property may be null.
 */
package com.opentable.rallanix.lib.dto.crm

data class KeyValueFieldDTO(
    val id: String?,
    val label: String?,
    val value: String?
)
