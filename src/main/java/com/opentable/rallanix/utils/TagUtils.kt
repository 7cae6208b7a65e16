/*
 * Picks a drawable for a Tag from its category id, using tag predicates to choose within two
 * categories, and resolves the tag's label text.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.TagCategory

fun Tag.getIconByCategoryId(): Int {
    return when (categoryId) {
        TagCategory.dietary_needs -> R.drawable.dietary_needs
        TagCategory.seating_requests -> R.drawable.seating_requests
        TagCategory.special_guests -> R.drawable.otkit_ic_vip_fill_yellow_light
        TagCategory.special_events_and_promos -> {
            when {
                // Birthday is tested before anniversary, so a tag matching both gets the birthday
                // icon.
                isBirthday() -> R.drawable.special_events
                isAnniversary() -> R.drawable.ic_anniversary_fill
                else -> R.drawable.ic_specials_fill
            }
        }
        TagCategory.other -> {
            when {
                isWarning() -> R.drawable.otkit_ic_warning_yellow
                isVerifiedForEntry() -> R.drawable.ic_verified_for_entry
                else -> R.drawable.ic_need_icon_here_24dp
            }
        }
        else -> R.drawable.ic_need_icon_here_24dp
    }
}

fun Tag.getLabel(resourceHelper: ResourceHelper): String {
    // A non-null label wins; otherwise the string resource id is converted with toInt and looked
    // up; with neither, the result is an empty string.
    return label ?: labelStringResource?.let { resourceHelper.getString(it.toInt()) } ?: ""
}
