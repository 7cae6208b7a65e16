package com.opentable.rallanix.data.model.shift

/**
 * Simple model for shift stats.
 */
data class ShiftStats(val averageCovers: Float, val averageParties: Float)
