/*
 * Holds a ticket type id and a quantity, either of which may be null, and passes them through an
 * Android Parcel. writeToParcel writes an int flag before each field (0 for null, 1 for present)
 * and the value only when present. The Parcel constructor must read in that same order.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class LineItem(
    val ticketTypeId: Long?,
    val quantity: Int?
) : Parcelable {

    constructor( parcel: Parcel
    ) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineItem> {
            override fun createFromParcel(parcel: Parcel): LineItem =
                LineItem(parcel)

            override fun newArray(size: Int): Array<LineItem?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ticketTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ticketTypeId)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
    }
}
