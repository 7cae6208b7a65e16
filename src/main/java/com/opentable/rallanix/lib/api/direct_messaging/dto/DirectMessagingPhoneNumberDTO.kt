/*
 * Holds a phone number with its label and primary flag, all nullable.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingPhoneNumberDTO (
    val label: String?,
    val number: String?,
    val primary: Boolean?
)
