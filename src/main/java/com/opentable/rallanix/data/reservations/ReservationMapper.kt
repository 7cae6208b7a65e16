package com.opentable.rallanix.data.reservations

/**
 * A const value is inlined at each use, so changing it means recompiling the callers.
 */
const val NO_YEAR = 0
