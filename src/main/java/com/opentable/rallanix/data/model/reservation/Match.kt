/*
 * Carries a match id, a primary flag and a primary guest id through an Android Parcel.
 * writeToParcel writes them as a string, an int (1 or 0) and a string. The Parcel constructor
 * reads them back in that exact order.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class Match(
    val matchId: String?,
    val isPrimary: Boolean,
    val primaryGuestId: String?

) : Parcelable {

    constructor( parcel: Parcel
    ) : this(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Match> {
            override fun createFromParcel(parcel: Parcel): Match =
                Match(parcel)

            override fun newArray(size: Int): Array<Match?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(matchId)
        parcel.writeInt(if (isPrimary) 1 else 0)
        parcel.writeString(primaryGuestId)
    }
}
