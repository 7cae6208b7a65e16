/*
 * Maps a table type to the string resource id used as its title.
 */
package com.opentable.rallanix.data.availability

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.TableType

fun TableType.getTitle(isGroceryEnabled: Boolean = false): Int {
    return when (this) {
        TableType.STANDARD -> R.string.table_type_standard
        // When grocery is enabled, a high-top table takes the restricted title instead. The flag
        // changes no other type.
        TableType.HIGHTOP -> {
            if (isGroceryEnabled) {
                R.string.table_type_restricted
            } else {
                R.string.table_type_high_top
            }
        }
        TableType.COUNTER -> R.string.table_type_counter
        TableType.BAR -> R.string.table_type_bar
        TableType.OUTDOOR -> R.string.table_type_outdoor
        else -> R.string.table_type_other
    }
}
