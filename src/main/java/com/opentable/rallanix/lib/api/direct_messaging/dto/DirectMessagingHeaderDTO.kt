/*
 * Holds a message's header metadata, with the sender, the read receipt and the flags all nullable.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingHeaderDTO (
    val sanitized: Boolean?,
    val unseen: Boolean?,
    val messageId: String?,
    val from: DirectMessagingFromDTO?,
    val receivedUtc: String?,
    val isUnseen: Boolean?,
    val isSanitized: Boolean?,
    val contentType: String?,
    val authorPublicId: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val readReceipt: DirectMessagingReadReceiptDTO?
)
