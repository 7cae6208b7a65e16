/*
 * Carries one nullable read flag, left null when the constructor omits it.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingReadReceiptDTO(

		var isRead: Boolean? = null
)
