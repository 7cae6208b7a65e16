/*
 * Callback the host activity implements to receive an edited guest.
 */
package com.opentable.rallanix.ui.reservation.guest

import com.opentable.rallanix.data.model.reservation.Guest

interface GuestDetailsListener {
    fun onGuestUpdated(guest: Guest)
}
