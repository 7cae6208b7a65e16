package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.model.Tag

/**
 * A selector for tag categories that orders [Tag]s by the ordinal of their category id.
 */
private val DisplayGuestAndVisitTagsCategoryKey = { tag: Tag -> tag.categoryId.ordinal }
