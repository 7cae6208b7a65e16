/*
 * Extra keys that Deeplink uses both to write and to read intents.
 */
package com.opentable.rallanix.ui.start

const val DEEPLINK_EXTRA_RESERVATION_ID = "ReservationId"
const val DEEPLINK_EXTRA_RID = "RID"
