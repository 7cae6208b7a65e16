/*
 * Sorts tags by the declaration order of their category enum constant.
 */
package com.opentable.rallanix.ui.reservation.details

import com.opentable.rallanix.data.model.Tag

internal object TagCategorySortKey : (Tag) -> Comparable<*>? {
    override fun invoke(tag: Tag) = tag.categoryId.ordinal
}
