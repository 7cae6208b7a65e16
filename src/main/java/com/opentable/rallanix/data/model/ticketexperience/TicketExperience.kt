/*
 * Flattens a ticketed experience and its ticket types into a Parcel and rebuilds it from one. The
 * nullable version id sits behind an int flag. The ticket list is written as a count followed by
 * each TicketType inline, so reading must follow the exact write order.
 */
package com.opentable.rallanix.data.model.ticketexperience

import android.os.Parcel
import android.os.Parcelable

data class TicketExperience(
    val experienceId: Long,
    val versionId: Long?,
    val title: String,
    val description: String,
    val currency: String,
    val tickets: List<TicketType>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * For two tickets, the end of the parcel is the int 2, then the long and int of the first
     * ticket, then the long and int of the second.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeLong(experienceId); if (versionId == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeLong(versionId) }; parcel.writeString(title); parcel.writeString(description); parcel.writeString(currency); parcel.writeInt(tickets.size); tickets.forEach { it.writeToParcel(parcel, flags) } }

    class Creator : Parcelable.Creator<TicketExperience> {
        override fun createFromParcel(parcel: Parcel): TicketExperience {
            val experienceId = parcel.readLong()
            // a leading 0 marks an absent version id
            val versionId = if (parcel.readInt() == 0) null else parcel.readLong()
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val currency = parcel.readString()!!
            // This count sets how many TicketType records follow. A count of zero gives an empty
            // list.
            val count = parcel.readInt()
            val tickets = ArrayList<TicketType>(count)
            var index = 0
            while (index != count) {
                tickets.add(TicketType.CREATOR.createFromParcel(parcel))
                index++
            }
            return TicketExperience(experienceId, versionId, title, description, currency, tickets)
        }

        override fun newArray(size: Int): Array<TicketExperience?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketExperience> = Creator()
    }
}
