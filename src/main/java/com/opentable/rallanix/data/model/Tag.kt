/*
 * Tag is a parcelable guest or visit tag with a string id, a category and an optional label or
 * string resource. Its predicates compare tagId with fixed ids, and visible and disabled can
 * change after creation.
 */
package com.opentable.rallanix.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tag(val tagId: String,
               val categoryId: TagCategory,
               val label: String? = null,
               val labelStringResource: Int? = null,
               val appliesTo: List<TagType>? = null,
               val guestId: String? = null,
               val custom: Boolean = false,
               var visible: Boolean = true,
               var disabled: Boolean = false) : Parcelable {

    /**
     * Only visible is copied from the other tag. The id, label, category and disabled flag stay
     * unchanged.
     */
    fun updateWith(tag: Tag) {
        visible = tag.visible
    }

    fun isBirthday(): Boolean {
        return tagId == "gc:service/birthday"
    }

    fun isAnniversary(): Boolean {
        return tagId == "gc:service/anniversary"
    }

    /**
     * A birthday or anniversary tag is excluded even when it falls in special_events_and_promos,
     * so only the other tags in that category count as special occasions.
     */
    fun isSpecialOccasion(): Boolean {
        return this.categoryId == TagCategory.special_events_and_promos && !this.isAnniversary() && !this.isBirthday()
    }

    fun isPremiumAccess() = tagId == "ot:premium_access"

    fun isPromotedResults() = tagId == "ot:promoted_results"

    fun isPOP() = tagId == "ot:pop"

    fun isWarning() = tagId == "gc:other/warning"

    fun isVerifiedForEntry() = tagId == "gc:other/verified_for_entry"
}
