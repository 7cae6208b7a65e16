/*
 * Carries the device id and client time for a card removal; both fields are required.
 */
package com.opentable.rallanix.lib.dto.reservation

data class RemoveCreditCardRequestDTO(
    val deviceId: String,
    val clientDateTime: String
)
