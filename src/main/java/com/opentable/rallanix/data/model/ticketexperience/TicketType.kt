/*
 * Parcels a ticket type as its id, a long, followed by its per-cover price, an int.
 */
package com.opentable.rallanix.data.model.ticketexperience

import android.os.Parcel
import android.os.Parcelable

data class TicketType(val id: Long, val pricePerCover: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeLong(id); parcel.writeInt(pricePerCover) }

    class Creator : Parcelable.Creator<TicketType> {
        /**
         * Reads must stay in write order, long then int. TicketExperience reads these records back
         * to back with nothing between them.
         */
        override fun createFromParcel(parcel: Parcel): TicketType {
            return TicketType(parcel.readLong(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TicketType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketType> = Creator()
    }
}
