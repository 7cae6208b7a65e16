/*
 * Parcelable pairing of a party size with a count, with the parceling code generated by Parcelize.
 */
package com.opentable.rallanix.data.model.restaurant.availability

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartyPacingCount(
    val partySize: Int,
    val count: Int
) : Parcelable
