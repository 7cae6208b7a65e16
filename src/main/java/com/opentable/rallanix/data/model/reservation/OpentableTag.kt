/*
 * A Parcelable tag with an id, a type that defaults to UnknownTag, and a label. @Parcelize
 * generates the parcel code.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpentableTag(
    val tagId: String,
    val tagType: OpentableTagType = OpentableTagType.UnknownTag,
    val label: String

) : Parcelable {
    /**
     * True only for POP, PromotedResults and PremiumAccess.
     */
    fun isOpenTablePromotionalTag(): Boolean {
        return tagType == OpentableTagType.POP ||
            tagType == OpentableTagType.PromotedResults ||
            tagType == OpentableTagType.PremiumAccess
    }
}
