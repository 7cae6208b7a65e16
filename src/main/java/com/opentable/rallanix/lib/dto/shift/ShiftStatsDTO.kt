package com.opentable.rallanix.lib.dto.shift

/**
 * Covers summary of a shift's day of week; the keys are the service's snake_case names.
 */
data class ShiftStatsDTO(val data: Data) {
    data class Data(val average_covers: Float, val average_parties: Float)
}
