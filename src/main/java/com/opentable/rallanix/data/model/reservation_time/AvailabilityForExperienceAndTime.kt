/*
 * Holds availability for one experience at one time, with a nested list of per-dining-area rows,
 * and moves it through an Android Parcel. writeToParcel writes the scalar fields, then a count,
 * then each dining-area row in turn. The private Parcel constructor reads them back in exactly
 * that sequence, so adding or reordering a field means editing both.
 */
package com.opentable.rallanix.data.model.reservation_time

import android.os.Parcel
import android.os.Parcelable

data class AvailabilityForExperienceAndTime(
    val experienceId: Long,
    val available: String,
    val overbookingReasons: List<String> = emptyList(),
    val isWarningRow: Boolean,
    val noAvailableTables: Boolean,
    val nonReservableTablesOnly: Boolean,
    val price: String,
    val availabilityForDiningAreas: List<AvailabilityForDiningArea>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.let {
            // Reads the count written before the rows; a count of 3 reads three dining-area
            // records and sizes the list to 3.
            val size = parcel.readInt()
            ArrayList<AvailabilityForDiningArea>(size).apply {
                repeat(size) {
                    add(AvailabilityForDiningArea.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(experienceId)
        parcel.writeString(available)
        parcel.writeStringList(overbookingReasons)
        parcel.writeInt(if (isWarningRow) 1 else 0)
        parcel.writeInt(if (noAvailableTables) 1 else 0)
        parcel.writeInt(if (nonReservableTablesOnly) 1 else 0)
        parcel.writeString(price)
        // The rows follow inline with no separator, so this count is what tells the reader where
        // they end.
        parcel.writeInt(availabilityForDiningAreas.size)
        availabilityForDiningAreas.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailabilityForExperienceAndTime> {
        override fun createFromParcel(parcel: Parcel): AvailabilityForExperienceAndTime {
            return AvailabilityForExperienceAndTime(parcel)
        }

        override fun newArray(size: Int): Array<AvailabilityForExperienceAndTime?> {
            return arrayOfNulls(size)
        }
    }
}
