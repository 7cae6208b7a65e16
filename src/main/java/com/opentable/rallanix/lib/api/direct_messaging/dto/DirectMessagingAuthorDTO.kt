/*
 * Holds an author's names, email and ids; each field is nullable and defaults to null.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingAuthorDTO(
    val firstName: String? = null,
    val lastName: String? = null,
    val primaryEmail: String? = null,
    val publicId: String? = null,
    val urn: String? = null
)
