/*
 * Holds one dining area's availability and moves it into and out of an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the private Parcel constructor reads them
 * back in that same order, so the two must be changed together. CREATOR is the entry point Android
 * uses to rebuild instances.
 */
package com.opentable.rallanix.data.model.reservation_time

import android.os.Parcel
import android.os.Parcelable

data class AvailabilityForDiningArea(
    val diningAreaId: Long,
    val available: String,
    val overbookingReasons: List<String> = emptyList(),
    val isWarningRow: Boolean,
    val noAvailableTables: Boolean,
    val nonReservableTablesOnly: Boolean
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(diningAreaId)
        parcel.writeString(available)
        parcel.writeStringList(overbookingReasons)
        // Booleans are stored as ints, 1 or 0, and the constructor turns any non-zero int back
        // into true.
        parcel.writeInt(if (isWarningRow) 1 else 0)
        parcel.writeInt(if (noAvailableTables) 1 else 0)
        parcel.writeInt(if (nonReservableTablesOnly) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailabilityForDiningArea> {
        override fun createFromParcel(parcel: Parcel): AvailabilityForDiningArea {
            return AvailabilityForDiningArea(parcel)
        }

        override fun newArray(size: Int): Array<AvailabilityForDiningArea?> {
            return arrayOfNulls(size)
        }
    }
}
