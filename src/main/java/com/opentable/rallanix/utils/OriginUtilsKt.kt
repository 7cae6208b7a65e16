/*
 * Maps a reservation Origin to an icon drawable and a label string resource; OTHER has neither,
 * and WALKIN has a label but no icon.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.Origin

fun Origin.getIconByType(): Int? {
    return when (this) {
        Origin.WALKIN -> null
        Origin.WEB -> R.drawable.web_reso
        Origin.PHONE -> R.drawable.reso_history_client_phone
        Origin.OTHER -> null
    }
}

fun Origin.getLabel(): Int? {
    return when (this) {
        Origin.WALKIN -> R.string.walkin_format
        Origin.WEB -> R.string.web_reservation
        Origin.PHONE -> R.string.phone_reservation
        Origin.OTHER -> null
    }
}
