/*
 * Wraps the guest ID list of one request; an empty list isn't rejected.
 */
package com.opentable.rallanix.lib.dto.tag

data class AutoTagRequestDTO(val guestIds: List<String>)
