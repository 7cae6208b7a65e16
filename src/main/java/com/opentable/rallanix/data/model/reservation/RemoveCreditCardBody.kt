/*
 * Request body for removing a credit card, holding a device id and client time.
 */
package com.opentable.rallanix.data.model.reservation

data class RemoveCreditCardBody(
    val deviceId: String,
    val clientDateTime: String
)
