/*
 * Builds a synthetic seating-request tag for a reservation whose dining area selection is CUSTOM.
 */
package com.opentable.rallanix.features.tags.legacy

import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.TagCategory
import com.opentable.rallanix.data.model.diningareas.DiningAreaSelection
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea

private const val TagIdVirtualDiningArea = "internal:diningArea"

/**
 * A null receiver counts as selection NONE and yields null, as does a null tagName. For example,
 * tagName "Patio" and booked "booked" give id "internal:diningArea/Patio" and label "Patio
 * booked".
 */
fun ReservationDiningArea?.getDiningAreaTag(tagName: String?, booked: String) : Tag? =
        if((this?.selection ?: DiningAreaSelection.NONE)==DiningAreaSelection.CUSTOM && tagName != null)
            Tag("$TagIdVirtualDiningArea/$tagName",TagCategory.seating_requests, "$tagName $booked")
        else null
