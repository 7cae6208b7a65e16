/*
 * Holds one party-size row (size, table type, optional turn time, optional warning data, pacing)
 * and lets Android pass it in a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so both must change together. ReservationPartySizeModel writes and
 * reads these rows inline inside its own parcel.
 */
package com.opentable.rallanix.widget.reservation_party_size.models

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Duration

data class ReservationPartySizeItemViewModel(
        val partySize: Int,
        @PartyPacing val tableType: String,
        val turnTime: Duration?,
        val warningData: WarningData?,
        val partyPacing: @PartyPacing String
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readSerializable() as Duration?,
            if (parcel.readInt() == 0) null else WarningData.CREATOR.createFromParcel(parcel),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(partySize)
        parcel.writeString(tableType)
        parcel.writeSerializable(turnTime)
        // A 0 flag marks a null warning. A 1 flag is followed by the WarningData fields, which the
        // constructor decodes only after a nonzero flag.
        when (warningData) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                warningData.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(partyPacing)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservationPartySizeItemViewModel> {
            override fun createFromParcel(parcel: Parcel): ReservationPartySizeItemViewModel = ReservationPartySizeItemViewModel(parcel)

            override fun newArray(size: Int): Array<ReservationPartySizeItemViewModel?> = arrayOfNulls(size)
        }
    }
}
