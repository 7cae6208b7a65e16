package com.opentable.rallanix.ui.reservation

/**
 * Extra key for the reservation id; its value equals its own name.
 */
private const val EXTRA_RESERVATION_ID: String = "EXTRA_RESERVATION_ID"
