package com.opentable.rallanix.data.model.restaurant.availability

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param minPartySize party size lower boundary
 * @param maxPartySize party size upper boundary
 * @param limit availability limit
 */
@Parcelize
data class PartyPacingLimit(
    val minPartySize: Int,
    val maxPartySize: Int,
    val limit: Int
) : Parcelable
