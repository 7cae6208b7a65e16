/*
 * Pairs a notable date type with an optional LocalDate and parcels them as the enum constant's
 * name followed by the serialized date.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class NotableDate(
    val type: NotableDateType,
    val day: LocalDate?
) : Parcelable {

    constructor(parcel: Parcel
    ) : this(
        NotableDateType.valueOf(parcel.readString()!!),
        parcel.readSerializable() as LocalDate?
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotableDate> {
            override fun createFromParcel(parcel: Parcel): NotableDate =
                NotableDate(parcel)

            override fun newArray(size: Int): Array<NotableDate?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeSerializable(day)
    }
}
