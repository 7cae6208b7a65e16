/*
 * A tag as a nullable id and name pair, used in ProfileDTO tag lists.
 */
package com.opentable.rallanix.lib.dto.guest

data class SharedTagDTO(
        val id: String?,
        val name: String?
)
