package com.opentable.rallanix.ui.shift.overview.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.opentable.rallanix.R

/**
 * The sections of the shift overview. stringResource is the header title, formatted with the
 * section's count; the icon is the one the stats tab shows for the same group, if any.
 */
enum class OverviewSectionType(@StringRes val stringResource: Int, @DrawableRes private val icon: Int? = null) {
    LARGE_PARTY(R.string.shift_overview_section_large_parties, R.drawable.otkit_ic_party_count_fill_ash),
    GUEST_REQUEST(R.string.shift_overview_section_guest_requests),
    RESERVATION_NOTE(R.string.shift_overview_section_reservation_notes),
    GENERAL_NOTE(R.string.shift_overview_section_general_notes),
    SPECIAL_GUEST(R.string.shift_overview_section_special_guests, R.drawable.otkit_ic_vip_fill_yellow_light),
    SPECIAL_EVENT(R.string.shift_overview_section_special_events, R.drawable.ic_specials_fill),
    SEATING_REQUEST(R.string.shift_overview_section_seating_requests, R.drawable.otkit_ic_seated_fill_purple_light),
    DIETARY_NEED(R.string.shift_overview_section_dietary_needs, R.drawable.otkit_ic_food_drink_fill_teal_light),
    SPECIAL_DAY(R.string.shift_overview_section_special_day),
    GENERAL_NOTES(R.string.shift_overview_section_shift_notes),
    EXPERIENCES(R.string.shift_overview_section_experiences, R.drawable.ic_experiences);

    fun getIcon(): Int? = icon
}
