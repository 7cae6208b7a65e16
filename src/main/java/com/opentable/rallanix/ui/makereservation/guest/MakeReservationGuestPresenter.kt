package com.opentable.rallanix.ui.makereservation.guest

/**
 * Debounce window in milliseconds, declared as Long through the 300L literal.
 */
const val DEBOUNCE_MS = 300L
