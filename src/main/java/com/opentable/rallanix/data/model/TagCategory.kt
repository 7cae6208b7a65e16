/*
 * Tag categories, with no_category for tags outside the named groups.
 */
package com.opentable.rallanix.data.model

enum class TagCategory {
    special_guests,
    other,
    seating_requests,
    dietary_needs,
    special_events_and_promos,
    opentable_internal,
    no_category
}
