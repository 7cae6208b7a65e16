/*
 * Kinds of tag; UnknownTag serves as the tag model's default type.
 */
package com.opentable.rallanix.data.model.reservation

enum class OpentableTagType {
    POP,
    RemoteWaitlist,
    PremiumAccess,
    PromotedResults,
    CapitalOne,
    UnknownTag
}
