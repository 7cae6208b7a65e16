/*
 * Carries optional guest and reservation id strings; either may be null.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class RestaurantPatchCommitContextDTO(val guestId: String?, val reservationId: String?)
