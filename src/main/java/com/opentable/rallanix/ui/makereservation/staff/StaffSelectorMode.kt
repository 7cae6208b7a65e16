package com.opentable.rallanix.ui.makereservation.staff

/**
 * Staff display mode
 * ALL - display all staff in the database
 * FILTERED - currently used for search mode
 * RECENT - display recently used staff
 */
enum class StaffSelectorMode {
    /** All users regardless of how recent they are used */
    ALL,
    /** Recently used users */
    RECENT,
    /** Filtered users perhaps due to search */
    FILTERED
}
