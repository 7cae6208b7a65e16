/*
 * Parcelable set of six booking flags, flattened to one int each and rebuilt by position.
 */
package com.opentable.rallanix.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Why a chosen slot can't be booked normally; sent with the slot lock and the new reservation.
 */
data class BookingContext(
    val onlyNonReservableTablesAvailable: Boolean = false,
    val noTablesAvailable: Boolean = false,
    val eachAvailableTableViolatesATurnControl: Boolean = false,
    val noTablesAvailableForExperience: Boolean = false,
    val partySizeViolatesExperience: Boolean = false,
    val timeViolatesExperience: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flags are written as 1 or 0 in declaration order; adding or reordering a flag needs the
        // same change in createFromParcel, or values shift into the wrong fields.
        parcel.writeInt(if (onlyNonReservableTablesAvailable) 1 else 0)
        parcel.writeInt(if (noTablesAvailable) 1 else 0)
        parcel.writeInt(if (eachAvailableTableViolatesATurnControl) 1 else 0)
        parcel.writeInt(if (noTablesAvailableForExperience) 1 else 0)
        parcel.writeInt(if (partySizeViolatesExperience) 1 else 0)
        parcel.writeInt(if (timeViolatesExperience) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BookingContext> {
        override fun createFromParcel(parcel: Parcel): BookingContext {
            // Any non-zero int reads as true, so a 1 written for noTablesAvailable comes back as
            // true in the second position.
            return BookingContext(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BookingContext?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingContext> = Creator()
    }
}
