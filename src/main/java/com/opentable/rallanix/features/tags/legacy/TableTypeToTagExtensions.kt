/*
 * Maps the table types BAR, COUNTER, HIGHTOP and OUTDOOR to virtual seating-request tags whose
 * labels are string resources. Every other table type maps to null, so callers get a nullable Tag.
 */
package com.opentable.rallanix.features.tags.legacy

import com.opentable.rallanix.data.model.TableType
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.TagCategory
import com.opentable.guestcenter.features.tags.R

/**
 * The "internal:" prefix sets these ids apart from the "gc:" and "ot:" ids; TagMapper keys the
 * same strings in its label lookup.
 */
const val TagIdVirtualTableCategoryBar = "internal:seating/bar_booked"
const val TagIdVirtualTableCategoryCounter = "internal:seating/counter_booked"
const val TagIdVirtualTableCategoryHighTop = "internal:seating/hightop_booked"
const val TagIdVirtualTableCategoryOutdoor = "internal:seating/outdoor_booked"

fun TableType.toTag(isGroceryEnabled: Boolean? = false) =
        when (this){
            TableType.BAR -> Tag(TagIdVirtualTableCategoryBar, TagCategory.seating_requests,labelStringResource = R.string.bar_booked)
            TableType.COUNTER -> Tag(TagIdVirtualTableCategoryCounter, TagCategory.seating_requests,labelStringResource = R.string.counter_booked)
            // The grocery flag is read only for HIGHTOP, where true picks the restricted-booked
            // label instead of the high-top one.
            TableType.HIGHTOP -> Tag(TagIdVirtualTableCategoryHighTop, TagCategory.seating_requests,labelStringResource =
            if (isGroceryEnabled!!) R.string.global_tag_label_restricted_booked else R.string.high_top_booked)
            TableType.OUTDOOR -> Tag(TagIdVirtualTableCategoryOutdoor, TagCategory.seating_requests,labelStringResource = R.string.outdoor_booked)
            else -> null
        }
