/*
 * Holds an optional area id plus selection, passable through Android Bundles and Intents.
 */
package com.opentable.rallanix.data.model.diningareas

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReservationDiningArea(
    val id: Long?,
    val selection: DiningAreaSelection,
) : Parcelable
