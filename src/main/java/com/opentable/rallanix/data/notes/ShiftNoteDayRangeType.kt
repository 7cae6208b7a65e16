package com.opentable.rallanix.data.notes

/**
 * mapNoteDayRange tests these in this order: SHIFT first, then DAY, with MULTI_DAY as the
 * fallback.
 */
enum class ShiftNoteDayRangeType {
    /**
     * The range represents the displayed shift, e.g. if they're selecting shift "Lunch" on 6/10/2019,
     * the range will be 6/10/2019 - 6/10/2019. This will not be labeled as a "one day" duration type.
     */
    SHIFT,
    /**
     * The range represents at most a day from midnight to midnight, not the selected shift,
     * e.g. 6/10/2019T00:00:00.000-6/10/2019T23:00:00.000
     */
    DAY,
    /**
     * The range which represents more than a day, e.g. 6/10/2019T00:00:00.000-6/11/2019T01:00:00.000
     */
    MULTI_DAY
}
