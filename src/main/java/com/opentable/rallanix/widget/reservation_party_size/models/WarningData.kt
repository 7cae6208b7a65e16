/*
 * A data class that carries a time slot's seat counts, table flags, overbooking reasons and
 * availability text, and passes them all up to SectionItemViewModel. It is made Parcelable by
 * writing each field in a fixed order in writeToParcel and reading them back in the same order
 * through the private constructor, which the nested Creator calls. Booleans travel as ints.
 */
package com.opentable.rallanix.widget.reservation_party_size.models

import android.os.Parcel
import android.os.Parcelable
import com.opentable.rallanix.data.model.reservation_time.SectionItemViewModel

data class WarningData(
    val availableSeats: Int,
    val reservedSeats: Int,
    val noAvailableTables: Boolean,
    val nonReservableTablesOnly: Boolean,
    val hasOverpacing: Boolean,
    val overbookingReasons: List<String>,
    val available: String,
    val hasOnlyRegularTables: Boolean
) : SectionItemViewModel(
    availableSeats,
    reservedSeats,
    noAvailableTables,
    nonReservableTablesOnly,
    hasOverpacing,
    overbookingReasons,
    available,
    hasOnlyRegularTables
) {
    /**
     * Reads must match the write order in writeToParcel exactly, so reordering or adding a field
     * means changing both. Any non-zero int reads as true, and the !! calls throw if the list or
     * string comes back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean is written as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(availableSeats)
        out.writeInt(reservedSeats)
        out.writeInt(if (noAvailableTables) 1 else 0)
        out.writeInt(if (nonReservableTablesOnly) 1 else 0)
        out.writeInt(if (hasOverpacing) 1 else 0)
        // Read back by createStringArrayList in the constructor.
        out.writeStringList(overbookingReasons)
        out.writeString(available)
        out.writeInt(if (hasOnlyRegularTables) 1 else 0)
    }

    class Creator : Parcelable.Creator<WarningData> {
        override fun createFromParcel(parcel: Parcel): WarningData {
            return WarningData(parcel)
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<WarningData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarningData> = Creator()
    }
}
